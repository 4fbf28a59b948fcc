package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Sets the paragraph format of the elements of a page space: all to one format, or the paddings
 * that place each element within a given width measured from the left side of the space.
 */
public final class FormatApplier {
    private FormatApplier() {
    }

    public static void apply(ElementList2 space, DefaultFormat format) {
        // Every element gets all seven fields of the format, replacing what it had.
        Iterator iterator = space.iterator();
        while (iterator.hasNext()) {
            LayoutElement element = ((ElementPointer) iterator.next()).getCell();
            element.setAlignment(format.alignment);
            element.setOffset(format.offset);
            element.setPaddingLeft(format.paddingLeft);
            element.setPaddingRight(format.paddingRight);
            element.setSpacing(format.spacing);
            element.setBaseline(format.baseline);
            element.setLineSpacing(format.lineSpacing);
        }
    }

    /** Each element's paddings become its distances to the sides of a width-wide band at the space's left. */
    public static void apply(ElementList2 space, float width) {
        // An empty space is left as it is, before its bounds are read.
        if (space.countElements() == 0) {
            return;
        }
        float left = space.getBounds().getMinX();
        Iterator iterator = space.iterator();
        while (iterator.hasNext()) {
            LayoutElement element = ((ElementPointer) iterator.next()).getCell();
            FloatRect bounds = element.getBounds();
            // Paddings never go negative. E.g. with left 0 and width 100, an element from 10 to
            // 120 gets left 10 and right 0.
            element.setPaddingLeft(Math.max(bounds.getMinX() - left, 0.0F));
            element.setPaddingRight(Math.max(left + width - bounds.getMaxX(), 0.0F));
        }
    }
}
