/*
 * Orders ByteSource2 items first by ascending category index, then by descending kind value; when
 * the first item has the DEFAULT kind and the categories match, the pair compares as equal.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ItemComparator implements Comparator
{
    @Override
    public int compare(final Object x, final Object y) {
        final ByteSource2 item_x = VariantConverter.castTo(x, ByteSource2.class);
        final ByteSource2 item_y = VariantConverter.castTo(y, ByteSource2.class);
        // Both arguments must convert to ByteSource2, otherwise the check fails.
        Assert.check(item_x != null);
        Assert.check(item_y != null);
        if (item_x.getCategory() != item_y.getCategory()) {
            return item_x.getCategory().getIndex() - item_y.getCategory().getIndex();
        }
        if (item_x.getKind() == ElementKind.DEFAULT) {
            return 0;
        }
        return item_y.getKind().getValue() - item_x.getKind().getValue();
    }
}
