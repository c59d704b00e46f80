/*
 * Draws a bitmap onto a canvas with a given paint, inside bounds passed through setBounds.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Renderer {
    void setBounds(Rect bounds);

    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);
}
