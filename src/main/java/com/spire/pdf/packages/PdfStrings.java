package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

/**
 * Collection helper of the CMS builders.
 */
public final class PdfStrings
{
    private PdfStrings() {
    }

    /** Adds every item of the collection to the list. */
    public static void addAll(IList list, ICollection items)
    {
        // Items are added in the collection's order, duplicates kept. A null collection throws
        // NullPointerException.
        for (Object item : items)
        {
            list.addItem(item);
        }
    }
}
