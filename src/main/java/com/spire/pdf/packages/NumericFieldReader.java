/*
 * Holds drawing state for a subclass (renderer, brush, stroke width, flags, arbitrary data and
 * tag) along with a cache that the subclass builds on demand through createCache. The renderer and
 * brush setters reject null, and reset drops the renderer and the cache so that the next getCache
 * builds a fresh one. readValue decodes one number from a byte array, choosing short or float
 * decoding by comparing the step with element sizes measured once in the static initializer.
 */
package com.spire.pdf.packages;

public abstract class NumericFieldReader{
    public static final byte SHORT_STEP = 2;
    public static final byte FLOAT_STEP = 4;
    private GraphicsRenderer renderer;
    private float strokeWidth;
    private int flags;
    private Brush7 brush;
    private Object data;
    private Cache cache;
    private Object tag;

    public Object getData() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public int getFlags() {
        return flags;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public Brush7 getBrush() {
        return brush;
    }

    public GraphicsRenderer getRenderer() {
        return renderer;
    }

    /**
     * Creates the cache on first use and again after reset, since reset sets it back to null.
     */
    public Cache getCache() {
        if (this.cache == null) {
            this.cache = this.createCache();
        }
        return this.cache;
    }

    public abstract int getType();

    public abstract Cache createCache();

    public void setBrush(Brush7 value) {
        if (value == null) {
            throw new NullPointerException(AllocationLimitException.xorDecode(""));
        }
        else if (this.brush != value) {
            this.brush = value;
        }
    }

    public void setRenderer(GraphicsRenderer value) {
        if (value == null) {
            throw new NullPointerException(ArgumentMessages6.decode(""));
        }
        else if (this.renderer != value) {
            this.renderer = value;
        }
    }

    public void setStrokeWidth(float value) {
        this.strokeWidth = value;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public void setTag(Object value) {
        if (this.tag != value) {
            this.tag = value;
        }
    }

    public void setData(Object value) {
        if (this.data != value) {
            this.data = value;
        }
    }

    /**
     * After this, getRenderer returns null until setRenderer is called again; brush, stroke width,
     * flags, data and tag keep their values.
     */
    public void reset() {
        this.renderer = null;
        this.cache = null;
    }

    // Intentionally does nothing.
    public static void consume(boolean result) {
    }

    public static int intSize;
    public static int shortSize;
    public static int floatSize;

    /**
     * Leaves the renderer null; only the other constructor and setRenderer require one.
     */
    public NumericFieldReader() {
    }

    public NumericFieldReader(GraphicsRenderer renderer) {
        if (renderer == null) {
            throw new NullPointerException(AllocationLimitException.xorDecode(""));
        }
        this.renderer = renderer;
    }

    // Reads a short or a float at index, chosen by the element size passed as step.
    public float readValue(byte[] data, int index, int step) {
        if (data == null) {
            throw new NullPointerException("");
        }
        float result = 0;
        // The short size is tested first; a step that matches neither size returns 0 without
        // reading.
        if (step == NumericFieldReader.shortSize) {
            return result = ByteArrayDecoder.readShort(data, index);
        }
        if (step == NumericFieldReader.floatSize) {
            return result = ByteArrayDecoder.readFloat(data, index);
        }
        return result;
    }

    static {
        // Runs once when the class loads, so all three sizes are set before any readValue call
        // compares against them.
        intSize = ArrayBufferAccess.elementSize(int.class);
        shortSize = ArrayBufferAccess.elementSize(short.class);
        floatSize = ArrayBufferAccess.elementSize(float.class);
    }
}
