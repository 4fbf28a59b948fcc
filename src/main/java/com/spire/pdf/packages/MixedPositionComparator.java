/*
 * Orders ElementPointer objects by the centers of their cells: ascending X first, then ascending Y
 * when the X values are within tolerance. A placeholder on either side gives 0 before any center
 * is read.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class MixedPositionComparator implements Comparator {
    private MixedPositionComparator() {
    }

    @Override
    public int compare(Object object1, Object object2) {
        ElementPointer pointer1 = VariantConverter.castTo(object1, ElementPointer.class);
        ElementPointer pointer2 = VariantConverter.castTo(object2, ElementPointer.class);
        if (pointer1 != null && pointer2 != null) {
            if (!(pointer1.getCell() instanceof PlaceholderElement) && !(pointer2.getCell() instanceof PlaceholderElement)) {
                // 比较column 比较左边还是右边
                if (TextElementComparer.isEqualFloat(pointer1.getCell().getCenter().getX(), pointer2.getCell().getCenter().getX())) {
                    // Y decides only when the centers share X within tolerance. For example,
                    // centers (10, 5) and (10, 2) give 1, while (9, 50) and (10, 2) give -1 on X
                    // alone.
                    if (TextElementComparer.isEqualFloat(pointer1.getCell().getCenter().getY(), pointer2.getCell().getCenter().getY())) {
                        return 0;
                    } else {
                        float diff = pointer1.getCell().getCenter().getY() - pointer2.getCell().getCenter().getY();
                        if (diff < 0) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                } else {
                    // Only the sign of the difference matters: a negative value returns -1 and
                    // anything else returns 1. The near-equal case has already been handled by the
                    // tolerance check.
                    float diff = pointer1.getCell().getCenter().getX() - pointer2.getCell().getCenter().getX();
                    if (diff < 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            } else {
                return 0;
            }
        } else {
            // Reached when either cast yields null.
            throw new IllegalArgumentException(ParameterErrors.decodeMessage(""));
        }
    }
}
