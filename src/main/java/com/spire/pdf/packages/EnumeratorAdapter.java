/*
 * Wraps the iterator taken from an enumerable and forwards hasNext, next and reset to it, casting
 * each element to CollectionElement; remove is always refused.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public final class EnumeratorAdapter implements IEnumerator
{
    private IEnumerator wrapped;

    public EnumeratorAdapter(IEnumerable enumerable)
    {
        this.wrapped = enumerable.iterator();
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public CollectionElement next()
    {
        // Throws ClassCastException if the wrapped sequence yields anything that is not a
        // CollectionElement.
        return (CollectionElement)wrapped.next();
    }

    @Override
    public boolean hasNext()
    {
        return wrapped.hasNext();
    }

    @Override
    public void reset()
    {
        wrapped.reset();
    }
}
