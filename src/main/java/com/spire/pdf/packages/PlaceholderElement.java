package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.NoSuchElementException;

/**
 * What stays in a layout slot whose element was taken out: it has no content, no extent and is
 * never active, so searches and drawing pass over it, and a later clean-up drops it.
 */
public class PlaceholderElement extends LayoutElement {
    public PlaceholderElement() {
    }

    @Override
    public boolean isActive() {
        // Never active, so searches skip it and a later clean-up can drop it.
        return false;
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        // hasNext is always false, so callers that check it first never reach this throw.
        throw new NoSuchElementException();
    }

    @Override
    public void reset() {
        // no children to go back over
    }

    @Override
    public IEnumerator iterator() {
        // The element is its own enumerator. Since it yields nothing, reset has nothing to rewind.
        return this;
    }

    @Override
    public void setPosition(FloatPoint value) {
        // a placeholder has no position to move
    }

    @Override
    public void setBounds(FloatRect value) {
        // a placeholder has no extent
    }

    @Override
    public float getZOrder() {
        return 0;
    }

    @Override
    public FloatPoint getAnchor() {
        // A new zero point on each call, so no two callers share one.
        return new FloatPoint();
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public float getScale() {
        // Scale 1 is the neutral factor. A placeholder shrinks or grows nothing.
        return 1;
    }

    @Override
    public FloatRect getLayoutBounds() {
        // Empty bounds, so hit tests and layout find no extent here.
        return FloatRect.EMPTY.Clone();
    }

    @Override
    public FloatRect getBounds() {
        return FloatRect.EMPTY.Clone();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void accept(Page2 targetPage) {
        // nothing to draw
    }

    @Override
    public FloatPoint getCorner() {
        return new FloatPoint();
    }

    @Override
    public float getMargin() {
        return 0;
    }

    @Override
    public Alignment3 getStyle() {
        // The default style, since a placeholder has no style of its own.
        return Alignment3.DEFAULT;
    }
}
