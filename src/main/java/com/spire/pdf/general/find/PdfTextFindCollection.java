/*
 * Keeps an ordered list of PdfTextFind results that callers add, remove, clear and read back as an
 * array.
 */
package com.spire.pdf.general.find;

import com.spire.ms.System.Collections.Generic.List;

public class PdfTextFindCollection {

    private List<PdfTextFind> finds = new List<PdfTextFind>();
    
    public void addFind(PdfTextFind find)
    {
        this.finds.add(find);
    }

    public void clearFinds()
    {
        finds.clear();
    }

    /**
     * Builds a new array holding the current finds in list order, casting each element of the
     * untyped toArray result; an empty list gives a zero-length array.
     */
    public PdfTextFind[] getFinds()
    {
        if (finds == null)
        {
            finds = new List<PdfTextFind>();
        }

        Object[] arr = finds.toArray();
        PdfTextFind[] fs = new PdfTextFind[arr.length];
        for (int i = 0 ; i < arr.length ; i++)
        {
            fs[i] = (PdfTextFind)arr[i];
        }

        return fs;
    }

    public void addFinds(PdfTextFind[] finds)
    {
        this.finds.addRange(finds);
    }

    /**
     * A find that is not in the list leaves the list unchanged.
     */
    public void removeFind(PdfTextFind find)
    {
        if (finds.contains(find))
        {
            finds.remove(find);
        }
    }

}
