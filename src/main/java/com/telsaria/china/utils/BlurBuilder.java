package com.telsaria.china.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps, e.g. a screenshot put behind a dialog.
 */
public final class BlurBuilder {

    private BlurBuilder() {
    }

    /**
     * Returns a blurred copy of the image, scaled by the given factor (e.g. 0.5 for half size,
     * which also makes the blur cheaper). The blur is three box-blur passes, close to a Gaussian
     * blur of the given radius in pixels of the scaled image.
     *
     * @param context the caller's context
     */
    public static Bitmap blur(Context context, Bitmap image, float scale, float radius) {
        int width = Math.max(1, Math.round(image.getWidth() * scale));
        int height = Math.max(1, Math.round(image.getHeight() * scale));
        Bitmap output = Bitmap.createScaledBitmap(image, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);

        int r = Math.round(radius);
        if (r < 1) {
            return output;
        }

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns; the edges are clamped.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        (a / window) << 24 | (red / window) << 16 | (green / window) << 8 | (blue / window);
                int add = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int remove = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
