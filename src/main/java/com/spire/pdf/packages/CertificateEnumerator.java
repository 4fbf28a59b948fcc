/*
 * Steps through a shared list by index; reset returns to the start.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * Walks the certificates of a {@link CertificateList} in order.
 */
public class CertificateEnumerator implements IEnumerator
{
    private final ArrayList certificates;
    /**
     * Position of the next item; it starts at 0 and rises by one with each next call.
     */
    private int index;

    public CertificateEnumerator(ArrayList certificates)
    {
        this.certificates = certificates;
    }

    @Override
    public boolean hasNext()
    {
        return index < certificates.size();
    }

    @Override
    public Object next()
    {
        // Past the end, next throws instead of returning null.
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        return certificates.get_Item(index++);
    }

    @Override
    public void reset()
    {
        index = 0;
    }
}
