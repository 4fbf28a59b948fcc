/*
 * Orders ElementPointer objects by the Y of their cell bounds, with the larger Y first. Y values
 * within isEqualFloat tolerance and any placeholder cell both give 0.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class OffsetAscendingComparator implements Comparator {
    private OffsetAscendingComparator() {
    }

    @Override
    public int compare(Object object1, Object object2) {
        ElementPointer pointer1 = VariantConverter.castTo(object1, ElementPointer.class);
        ElementPointer pointer2 = VariantConverter.castTo(object2, ElementPointer.class);
        if (pointer1 != null && pointer2 != null) {
            if (!(pointer1.getCell() instanceof PlaceholderElement) && !(pointer2.getCell() instanceof PlaceholderElement)) {
                if (TextElementComparer.isEqualFloat(pointer1.getCell().getBounds().getY(),
                        pointer2.getCell().getBounds().getY())) {
                    return 0;
                } else if (pointer1.getCell().getBounds().getY() < pointer2.getCell().getBounds().getY()) {
                    // A smaller Y returns 1, so it sorts after the larger one. For example, Y 10
                    // against Y 40 gives 1, and the cell at 40 comes first.
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return 0;
            }
        } else {
            // Reached when either cast yields null.
            throw new IllegalArgumentException(RegistryKeyA.decodeString(""));
        }
    }
}
