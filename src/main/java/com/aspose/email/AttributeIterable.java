/*
 * Enumerates the formats recorded for one record as CellFormat values, reusing a single current
 * object. It first walks flag positions 1 to 16 and yields one boolean-valued entry for each
 * position whose high flag is set. It then yields copies of the record's attribute items in array
 * order. Each hasNext call does the advancing and fills current, and next only returns current, so
 * hasNext must be called before each next.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class AttributeIterable implements IGenericEnumerable<CellFormat>, IGenericEnumerator
{
    /**
     * Copied from the record's flags at construction; for each position the high flag marks
     * presence and the low flag holds the boolean value.
     */
    PairedBitSet bits = new PairedBitSet();
    CellFormat[] items;
    /**
     * 0 before the first hasNext, 1 to 16 while walking flags, and 17+i while items[i] is current.
     */
    int position;
    CellFormat current = new CellFormat();

    AttributeIterable(RecordRef recordRef)
    {
        recordRef.getFlags().copyTo(bits);
        this.items = recordRef.table.records[recordRef.getRecordIndex()].attributes;
        this.position = 0;
        CellFormat.defaultInstance.copyTo(current);
    }

    @Override
    public final IGenericEnumerator<CellFormat> iterator()
    {
        return this;
    }

    public final CellFormat getCurrent()
    {
        return current;
    }

    @Override
    public final boolean hasNext()
    {
            // The increment comes before the test, so positions 1 through 16 are examined and 0
            // never is.
            while(position < 16)
            {
                position++;
                if (bits.hasHighFlag(position))
                {
                    this.current.setTypeAndValue(this.position, new TypedValue(bits.hasLowFlag(position)));
                    return true;
                }
            }
            // A null or used-up items array ends enumeration; position stops at 17+length, so
            // later calls keep returning false with current reset to the default.
            if(items != null && position < 17 + items.length)
            {
                position++;
                if (position < 17 + items.length)
                {
                    items[position - 17].copyTo(current);
                    return true;
                }
            }
        CellFormat.defaultInstance.copyTo(current);
        return false;

    }

    @Override
    public final void reset()
    {
        this.position = 0;
        CellFormat.defaultInstance.copyTo(current);
    }

    @Override
    public final void dispose()
    {

    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next()
    {
        return this.getCurrent();
    }
}
