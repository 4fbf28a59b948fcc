package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

/**
 * A handle to a style of a {@link TextRope}: its index in the rope's style table. A style's flags and
 * cell formats are read through the handle; a reference count of Integer.MAX_VALUE marks a style that
 * is never released.
 */
class Row extends Struct {

    public Row() {
    }

    Row(TextRope table, int index) {
        this.table = table;
        this.index = index;
    }

    TextRope table;

    int index;

    final int getIndex() {
        return index;
    }

    final PairedBitSet getFlags() {
        return table.styles[index].bits;
    }

    final CellFormat[] getCells() {
        return table.styles[index].attributes;
    }

    final void addRef() {
        // Integer.MAX_VALUE marks a permanent style, so its count never changes.
        if (table.styles[index].d != Integer.MAX_VALUE) {
            table.styles[index].d++;
        }
    }

    final void release() {
        // The style goes back to the table when its last reference is released; a copy is passed
        // because the index is reset next.
        if (table.styles[index].d != Integer.MAX_VALUE && --table.styles[index].d == 0) {
            table.releaseStyle(copy());
        }
        // The handle is invalid afterwards, even for a permanent style; getFlags or getCells would
        // then index -1.
        index = -1;
    }

    public void copyTo(Row target) {
        target.table = table;
        target.index = index;
    }

    public Row copy() {
        Row newStruct = new Row();
        copyTo(newStruct);
        return newStruct;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((table == null) ? 0 : table.hashCode());
        result = prime * result + index;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Row)) {
            return false;
        }
        Row other = (Row) obj;
        // Equal when both refer to the same table, by ObjectEquality, and the same index.
        return ObjectEquality.areEqual((Object) other.table, (Object) table) && other.index == index;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Row) target);
    }
}
