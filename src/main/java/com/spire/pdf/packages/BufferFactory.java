package com.spire.pdf.packages;

/**
 * Makes the pixel blocks images are processed in: a block covers the requested area when it
 * fits in {@link ImageDecoder3#getMaxBufferSize()} pixels (0 means no limit), else as many whole
 * rows as fit, else a part of one row. Its callers walk the area block by block.
 */
public final class BufferFactory {
    private BufferFactory() {
    }

    public static CloneableBuffer createBuffer(Rect area) {
        int width = area.getWidth();
        int height = area.getHeight();
        int limit = ImageDecoder3.getMaxBufferSize();
        if (limit > 0 && (long) width * height > limit) {
            if (width <= limit) {
                height = limit / width;
            } else {
                width = limit;
                height = 1;
            }
        }
        Rect block = new Rect(area.getX(), area.getY(), width, height);
        return new CloneableBuffer(block, new int[Math.max(0, width) * Math.max(0, height)]);
    }
}
