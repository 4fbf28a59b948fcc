/*
 * Orders ElementPointer objects by the width-to-height ratio of their cell bounds, highest ratio
 * first. Placeholder cells give 0, and ratios within isEqualFloat tolerance tie. Empty bounds or a
 * failed cast raise IllegalArgumentException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

import java.util.Comparator;

public class RatioComparator implements Comparator {
    private RatioComparator() {

    }

    @Override
    public int compare(Object object1, Object object2) {
        ElementPointer pointer1 = VariantConverter.castTo(object1, ElementPointer.class);
        ElementPointer pointer2 = VariantConverter.castTo(object2, ElementPointer.class);
        if (pointer1 != null && pointer2 != null) {
            if (!(pointer1.getCell() instanceof PlaceholderElement) && !(pointer2.getCell() instanceof PlaceholderElement)) {
                // The isEmpty check runs before either division, so empty bounds raise an
                // exception instead of producing a ratio.
                if (!pointer1.getCell().getBounds().isEmpty() && !pointer2.getCell().getBounds().isEmpty()) {
                    float ratio1 = pointer1.getCell().getBounds().getWidth() / pointer1.getCell().getBounds().getHeight();
                    float ratio2 = pointer2.getCell().getBounds().getWidth() / pointer2.getCell().getBounds().getHeight();
                    if (TextElementComparer.isEqualFloat(ratio1, ratio2)) {
                        return 0;
                    } else if (ratio1 < ratio2) {
                        // A smaller ratio returns 1, so wider shapes sort first. For example, a 4
                        // by 2 cell (ratio 2) against a 3 by 3 cell (ratio 1) gives -1 for the 4
                        // by 2 cell.
                        return 1;
                    } else {
                        return -1;
                    }


                } else {
                    throw new IllegalArgumentException(ArrayUtils.decodeText(""));
                }
            } else {
                return 0;
            }
        } else {
            // Reached when either cast yields null.
            throw new IllegalArgumentException(PdfListWidgetItem.xorDecode(""));
        }
    }
}
