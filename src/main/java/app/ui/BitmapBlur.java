/*
 * Blurs a bitmap's RGB channels with a stack blur: a triangle-weighted moving average run first
 * along each row, then along each column. The row pass reads packed pixels into per-channel arrays
 * r, g and b; the column pass reads those arrays and writes back into pix, which is then set on
 * the result bitmap. Both passes share one ring buffer of div entries and running sums, so each
 * step costs the same work whatever the radius.
 */
package app.ui;

import android.graphics.Bitmap;

public class BitmapBlur {
    /**
     * With canReuseInBitmap true the input is blurred in place and must be mutable for setPixels;
     * otherwise a mutable copy with the same config is made.
     */
    public static Bitmap stackBlur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        Bitmap result;
        if (canReuseInBitmap) {
            result = bitmap;
        } else {
            result = bitmap.copy(bitmap.getConfig(), true);
        }
        // A radius below 1 returns null, not a bitmap.
        if (radius < 1) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pix = new int[w * h];
        result.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // dv equals radius + 1, and the weights r1 - |i| across the window sum to dv squared:
        // radius 2 gives div 5, weights 1,2,3,2,1 and divisor 9.
        int dv = (div + 1) >> 1;
        int divisor = dv * dv;
        // Lookup table that divides a weighted sum by divisor; the largest sum is 255 times
        // divisor, so 256 * divisor entries cover every index.
        int[] dv2 = new int[256 * divisor];
        for (int i = 0; i < dv2.length; i++) {
            dv2[i] = i / divisor;
        }
        int[][] stack = new int[div][3];
        int[] outSum = new int[3];
        int[] inSum = new int[3];
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;

        // horizontal pass
        for (int y = 0; y < h; y++) {
            outSum[0] = 0;
            outSum[1] = 0;
            outSum[2] = 0;
            inSum[0] = 0;
            inSum[1] = 0;
            inSum[2] = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Window positions before the row start or past its end are clamped to the first
                // or last pixel, repeating the edge colour.
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // outSum holds the centre and left half of the window, inSum the right half;
                // sliding one pixel lowers the weighted sum by outSum and raises it by inSum.
                if (i > 0) {
                    inSum[0] = inSum[0] + sir[0];
                    inSum[1] = inSum[1] + sir[1];
                    inSum[2] = inSum[2] + sir[2];
                } else {
                    outSum[0] = outSum[0] + sir[0];
                    outSum[1] = outSum[1] + sir[1];
                    outSum[2] = outSum[2] + sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv2[rsum];
                g[yi] = dv2[gsum];
                b[yi] = dv2[bsum];
                rsum -= outSum[0];
                gsum -= outSum[1];
                bsum -= outSum[2];
                // This slot holds the leftmost pixel leaving the window; it is overwritten with
                // the pixel entering on the right.
                int[] sir2 = stack[(stackpointer - radius + div) % div];
                outSum[0] = outSum[0] - sir2[0];
                outSum[1] = outSum[1] - sir2[1];
                outSum[2] = outSum[2] - sir2[2];
                if (y == 0) {
                    // The clamped column of the entering pixel depends only on x, so it is
                    // computed on the first row and reused for the rest.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir2[0] = (p & 0xff0000) >> 16;
                sir2[1] = (p & 0xff00) >> 8;
                sir2[2] = p & 0xff;
                inSum[0] = inSum[0] + sir2[0];
                inSum[1] = inSum[1] + sir2[1];
                inSum[2] = inSum[2] + sir2[2];
                rsum += inSum[0];
                gsum += inSum[1];
                bsum += inSum[2];
                stackpointer = (stackpointer + 1) % div;
                // The new centre pixel moves from the right half's sum to the left half's.
                int[] sir3 = stack[stackpointer % div];
                outSum[0] = outSum[0] + sir3[0];
                outSum[1] = outSum[1] + sir3[1];
                outSum[2] = outSum[2] + sir3[2];
                inSum[0] = inSum[0] - sir3[0];
                inSum[1] = inSum[1] - sir3[1];
                inSum[2] = inSum[2] - sir3[2];
                yi++;
            }
            yw += w;
        }

        // vertical pass
        for (int x = 0; x < w; x++) {
            inSum[0] = 0;
            inSum[1] = 0;
            inSum[2] = 0;
            outSum[0] = 0;
            outSum[1] = 0;
            outSum[2] = 0;
            int rsum2 = 0;
            int gsum2 = 0;
            int bsum2 = 0;
            // Starts radius rows above the column; Math.max clamps those rows to row 0.
            int yp = (-radius) * w;
            for (int i5 = -radius; i5 <= radius; i5++) {
                int p = Math.max(0, yp) + x;
                int[] sir4 = stack[i5 + radius];
                sir4[0] = r[p];
                sir4[1] = g[p];
                sir4[2] = b[p];
                int rbs2 = r1 - Math.abs(i5);
                rsum2 += r[p] * rbs2;
                gsum2 += g[p] * rbs2;
                bsum2 += b[p] * rbs2;
                if (i5 > 0) {
                    inSum[0] = inSum[0] + sir4[0];
                    inSum[1] = inSum[1] + sir4[1];
                    inSum[2] = inSum[2] + sir4[2];
                } else {
                    outSum[0] = outSum[0] + sir4[0];
                    outSum[1] = outSum[1] + sir4[1];
                    outSum[2] = outSum[2] + sir4[2];
                }
                // Stops advancing at the last row, so columns shorter than the window repeat the
                // bottom pixel.
                if (i5 < hm) {
                    yp += w;
                }
            }
            int i6 = x;
            int radius3 = radius;
            for (int y = 0; y < h; y++) {
                // Keeps the original alpha byte and replaces only RGB with the averaged channels.
                pix[i6] = (pix[i6] & ~0xffffff) | (dv2[rsum2] << 16) | (dv2[gsum2] << 8) | dv2[bsum2];
                rsum2 -= outSum[0];
                gsum2 -= outSum[1];
                bsum2 -= outSum[2];
                // As in the row pass, this is the oldest entry, which leaves the window and is
                // overwritten by the entering one.
                int stackpointer2 = (radius3 - radius) + div;
                int[] sir5 = stack[stackpointer2 % div];
                outSum[0] = outSum[0] - sir5[0];
                outSum[1] = outSum[1] - sir5[1];
                outSum[2] = outSum[2] - sir5[2];
                if (x == 0) {
                    // Here vmin holds row offsets, already multiplied by w, for the entering pixel
                    // below; it is sized max(w, h) so it serves both passes.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p3 = vmin[y] + x;
                sir5[0] = r[p3];
                sir5[1] = g[p3];
                sir5[2] = b[p3];
                inSum[0] = inSum[0] + sir5[0];
                inSum[1] = inSum[1] + sir5[1];
                inSum[2] = inSum[2] + sir5[2];
                rsum2 += inSum[0];
                gsum2 += inSum[1];
                bsum2 += inSum[2];
                radius3 = (radius3 + 1) % div;
                int[] sir6 = stack[radius3];
                outSum[0] = outSum[0] + sir6[0];
                outSum[1] = outSum[1] + sir6[1];
                outSum[2] = outSum[2] + sir6[2];
                inSum[0] = inSum[0] - sir6[0];
                inSum[1] = inSum[1] - sir6[1];
                inSum[2] = inSum[2] - sir6[2];
                i6 += w;
            }
        }
        result.setPixels(pix, 0, w, 0, 0, w, h);
        return result;
    }
}
