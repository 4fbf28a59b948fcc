/*
 * Callback interface for a drawing target: building paths, saving and restoring state, transforms
 * such as translate, scale and rotate, paint and brush taken from a BufferSink, and output of
 * glyphs and objects. All coordinates and sizes are passed as long values.
 */
package com.spire.pdf.packages;

public interface OutputSink {
    public void beginPath();

    public void moveTo(long x, long y);

    public void setPaint(BufferSink sink);

    public void drawObject(Object item, long position);

    public void endPath();

    public void setTransform(long first, long second, Object item, long third, long fourth, long fifth);

    public void lineTo(long x, long y);

    public void pushState(Object state);

    public void popState(Object state);

    public void setWidth(long width);

    public void setBrush(BufferSink sink);

    public void drawGlyph(long x, long y, Object glyph);

    public void attachPair(Object key, Object value);

    public void setOpacity(long opacity);

    public void translate(long x, long y);

    public void scale(long x, long y);

    public void removeItem(Object item);

    public void rotate(long angle);

    public void bindValue(long key, Object value);
}
