/*
 * Lets callers enumerate PropertyItem values by wrapping an enumerator over PropertyEntry values
 * and returning each entry's property. Removal is not supported, and reset is passed on to the
 * wrapped enumerator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public class PropertyEnumerator implements IGenericEnumerator<PropertyItem>
{
    private IGenericEnumerator<PropertyEntry> entries;

    @Override
    public PropertyItem next() {
        return this.entries.next().getProperty();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * After dispose the wrapped enumerator is gone, so any later call fails with a
     * NullPointerException.
     */
    @Override
    public void dispose() {
        this.entries = null;
    }

    @Override
    public void reset() {
        this.entries.reset();
    }

    public PropertyEnumerator(final IGenericEnumerable<PropertyEntry> genericEnumerable) {
        this.entries = genericEnumerable.iterator();
    }
}
