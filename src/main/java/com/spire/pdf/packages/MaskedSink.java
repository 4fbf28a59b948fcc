package com.spire.pdf.packages;

/**
 * The JPEG encoder's sink for a source with a background colour: JPEG keeps no alpha, so each
 * pixel within the bounds is laid over the background colour by its alpha before it goes on to
 * the next sink (an opaque pixel goes on as it is).
 */
public class MaskedSink implements LayoutOptions {
    private final int background;
    private final Rect bounds;
    private final LayoutOptions next;

    public MaskedSink(int background, Rect bounds, LayoutOptions next) {
        this.background = background;
        this.bounds = bounds;
        this.next = next;
    }

    @Override
    public void accept(Rect area, int[] values, BlockOptions start, BlockOptions end) {
        int width = area.getWidth();
        for (int i = 0; i < values.length; i++) {
            // Index i runs row by row over area; a zero width puts every value at the area's
            // origin.
            int x = area.getX() + (width > 0 ? i % width : 0);
            int y = area.getY() + (width > 0 ? i / width : 0);
            // Pixels outside bounds go on unchanged.
            if (x < bounds.getLeft() || x >= bounds.getRight() || y < bounds.getTop() || y >= bounds.getBottom())
                continue;
            int argb = values[i];
            int alpha = (argb >>> 24) & 0xFF;
            if (alpha == 0xFF)
                continue;
            int red = blend((argb >> 16) & 0xFF, (background >> 16) & 0xFF, alpha);
            int green = blend((argb >> 8) & 0xFF, (background >> 8) & 0xFF, alpha);
            int blue = blend(argb & 0xFF, background & 0xFF, alpha);
            // The array is changed in place, and the result is always opaque.
            values[i] = 0xFF000000 | (red << 16) | (green << 8) | blue;
        }
        next.accept(area, values, start, end);
    }

    private static int blend(int color, int back, int alpha) {
        // Adding 127 rounds to nearest: color 255, back 0, alpha 128 gives 32767/255 = 128.
        return (color * alpha + back * (255 - alpha) + 127) / 255;
    }
}
