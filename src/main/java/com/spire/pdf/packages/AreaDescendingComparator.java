/*
 * Orders ElementPointer objects by the area of their cell bounds, largest first. It casts, handles
 * placeholders and applies the float tolerance in the same way as the ascending area comparator,
 * with the sign of the result reversed.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class AreaDescendingComparator implements Comparator {
    private AreaDescendingComparator() {
    }

    @Override
    public int compare(Object object1, Object object2) {
        ElementPointer pointer1 = VariantConverter.castTo(object1, ElementPointer.class);
        ElementPointer pointer2 = VariantConverter.castTo(object2, ElementPointer.class);
        if (pointer1 != null && pointer2 != null) {
            if (!(pointer1.getCell() instanceof PlaceholderElement) && !(pointer2.getCell() instanceof PlaceholderElement)) {
                float square1 = pointer1.getCell().getBounds().getWidth() * pointer1.getCell().getBounds().getHeight();
                float square2 = pointer2.getCell().getBounds().getWidth() * pointer2.getCell().getBounds().getHeight();
                if (TextElementComparer.isEqualFloat(square1, square2)) {
                    return 0;
                } else if (square1 < square2) {
                    // A smaller area returns 1, so it sorts after the larger one. For example,
                    // areas 6 and 8 give 1, which puts the cell with area 8 ahead.
                    return 1;
                } else {
                    return -1;
                }


            } else {
                return 0;
            }
        } else {
            // Reached when either cast yields null.
            throw new IllegalArgumentException(SprmParser.decodeName(""));
        }
    }
}
