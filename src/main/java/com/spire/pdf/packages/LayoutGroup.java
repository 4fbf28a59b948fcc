/*
 * Layout element that keeps a Hashtable of items, a bounds rectangle and a LayoutNode style.
 * Position, corner, bounds and center all come from the stored rectangle. Most other overrides
 * return fixed values, such as zero margin, zero rotation, scale 1, invisible, inactive and empty
 * text. getValue, checkState and reset always throw IllegalStateException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerator;

public class LayoutGroup extends LayoutElement {
    @Override
    public void setPosition(FloatPoint value) {
        // Sets the location on the stored rectangle itself. This is the only shown way the stored
        // bounds change.
        bounds.setLocation(value);
    }
    public void addItem2(BorderLine element, int index) {
        // Delegates to the item table's own addItem with the given index.
        getItems().addItem(element, index);
    }
    @Override
    public FloatPoint getCorner() {
        return bounds.getLocation();
    }
    @Override
    public IEnumerator iterator() {
        return getItems().iterator();
    }
    private Hashtable items = new Hashtable();
    @Override
    public String getText() {
        return "";
    }
    private FloatRect bounds;
    private LayoutNode style;
    public LayoutGroup() {
        style = new LayoutNode();
        // A clone is taken so that setPosition works on a private copy instead of the shared
        // FloatRect.EMPTY instance.
        bounds = FloatRect.EMPTY.Clone();
    }

    @Override
    public float getMargin() {
        return 0;
    }

    public Object getValue() {
        throw new IllegalStateException(TypeFlags.decode(""));
    }
    public void setStyle(LayoutNode style) {
        this.style = style;
    }
    @Override
    public float getRotation() {
        return 0;
    }
    public LayoutNode getStyle3() {
        return style;
    }
    public Hashtable getItems() {
        return items;
    }
    @Override
    public FloatRect getBounds() {
        // Returns a copy, so callers cannot alter the stored rectangle through the result.
        return bounds.Clone();
    }

    @Override
    public void setBounds(FloatRect value) {
    }

    @Override
    public void remove() {
    }

    @Override
    public void accept(Page2 targetPage) {
    }
    @Override
    public FloatPoint getCenter() {
        // Center is (x + width/2, y + height/2). For bounds at (10, 20) with size 100 by 50, that
        // gives (60, 45). Each getBounds call here makes a fresh clone.
        return new FloatPoint(getBounds().getWidth()/2 + getBounds().getX(),getBounds().getHeight()/2 + getBounds().getY());
    }

    @Override
    public FloatRect getLayoutBounds() {
        // Derived from Rect.EMPTY, so the result does not depend on the stored bounds or position.
        return FloatRect.fromRectSource(Rect.EMPTY);
    }

    @Override
    public Object next() {
        return null;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public float getZOrder() {
        return 0;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
    @Override
    public Alignment3 getStyle() {
        return Alignment3.DEFAULT;
    }

    @Override
    public String getKey() {
        return "";
    }
    public boolean checkState() {
        throw new IllegalStateException(TextHelper.decode(""));
    }

    @Override
    public void reset() {
        throw new IllegalStateException(TypeFlags.decode(""));
    }

    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
