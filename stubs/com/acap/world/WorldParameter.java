/*
 * Stand-in for com.acap.world's WorldParameter (an unpublished library whose member names are
 * obfuscated): the size of the "world" a WorldBufferView scrolls over.
 */
package com.acap.world;

public class WorldParameter {
    private int width;
    private int height;

    /** Sets the world's size in pixels. */
    public void OooOoO(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
