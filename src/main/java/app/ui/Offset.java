/*
 * AdCallback subclass that carries a mutable float x and y offset, both 0 until set; the fields
 * are public, so the accessors are optional.
 */
package app.ui;

public class Offset extends AdCallback {
    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float offsetY ;

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float offsetX ;
}
