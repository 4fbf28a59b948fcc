/*
 * Layout element that wraps an Image2. Its bounds are built from the image's origin and size, and
 * accept adds a new Image2 with the same origin, size and bytes to a Page2. Many inherited members
 * return fixed values (scale 1, z-order 0, empty text and key), and setBounds ignores its
 * argument. reset, getPayload, iterator and hasNext throw IllegalStateException. setPosition moves
 * the stored bounds in place.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class ParagraphElement extends LayoutElement
{

    public static final int STATUS_OK = 1;

    private Image2 page;
    private boolean visible = false;
    private int index = -1;
    private FloatRect bounds;

    public ParagraphElement(Image2 source)
    {
        page = source;
        FloatSize size = source.getImageSize();
        // Dividing by 1 leaves width and height unchanged, so the bounds match the image size.
        size.setWidth(size.getWidth() / 1);
        size.setHeight(size.getHeight() / 1);
        bounds = new FloatRect(source.getOrigin(), size);
    }

    public ParagraphElement(Image2 source, int zId)
    {
        page = source;
        FloatSize size = source.getImageSize();
        size.setWidth(size.getWidth() / 1);
        size.setHeight(size.getHeight() / 1);
        // zId is kept as the index; the one-argument constructor leaves it at -1.
        index = zId;
        bounds = new FloatRect(source.getOrigin(), size);
    }


    @Override
    public FloatRect getBounds()
    {
        return bounds.Clone();
    }

    @Override
    public void setBounds(FloatRect value)
    {
    }


    public void setVisible(boolean value)
    {
        visible = value;
    }

    @Override
    public FloatRect getLayoutBounds()
    {
        // Layout bounds are always the empty rectangle, whatever the image bounds are.
        return FloatRect.fromRectSource(Rect.EMPTY.Clone());
    }

    public int getIndex() { return index; }


    @Override
    public FloatPoint getCenter()
    {
        // Center is the corner plus half the size. Bounds at (10, 20) sized 100 by 50 give (60,
        // 45).
        return new FloatPoint(getBounds().getWidth() / 2 + getBounds().getX(),
                getBounds().getHeight() / 2 + getBounds().getY());
    }


    @Override
    public void setPosition(FloatPoint value)
    {
        // Only the location changes; width and height stay as they were taken from the image.
        bounds.setLocation(value);
    }

    @Override
    public float getScale() { return 1; }

    @Override
    public float getZOrder() { return 0; }

    @Override
    public float getRotation() { return 0; }

    public boolean isDirty() { return false; }

    @Override
    public void reset()
    {
        throw new IllegalStateException(MessageDecoder.decodeString(""));
    }
    
    @Override
    public void remove()   { }

    @Override
    public boolean isActive() { return false; }

    public boolean isVisible() { return visible; }

    @Override
    public String getText() { return ""; }


    @Override
    public float getMargin() { return 0; }

    @Override
    public FloatPoint getCorner()
    {
        return bounds.getLocation().Clone();
    }

    public Object getPayload() {
        throw new IllegalStateException(TextDecoder.decodeString(""));
    }
    @Override
    public IEnumerator iterator()
    {
        throw new IllegalStateException(MessageDecoder.decodeString(""));
    }
    
    @Override
    public boolean hasNext() {
        throw new IllegalStateException(TextDecoder.decodeString(""));
    }

    @Override
    public Object next() {
        // Returns null instead of throwing, unlike hasNext.
        return null;
        }

    @Override
    public String getKey() { return ""; }

    @Override
    public Alignment3 getStyle()
    {
        return Alignment3.SINGLE;
    }

    @Override
    public void accept(Page2 template) {
        FloatSize size = page.getImageSize();
        size.setWidth(size.getWidth() / 1);
        size.setHeight(size.getHeight() / 1);
        try {
            template.addChild(new Image2(page.getOrigin(), size, page.getImageBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] getContents() { return page.getImageBytes(); }

    public static final int MODE_FULL = 1;
    public static final int MODE_SINGLE = 1;
}
