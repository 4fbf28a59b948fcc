/*
 * Wraps a shared CursorTable as a value-type cursor, and every accessor reads the item at the
 * table's current itemIndex. Copies share the table reference, so moving the index in the table
 * changes what every copy reports. Equality and hashing depend only on that reference.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class ArrayCursorStruct extends Struct {
    /**
     * Leaves state null, so every accessor throws NullPointerException until copyTo or CloneTo
     * assigns a table from another cursor.
     */
    public ArrayCursorStruct() {
    }

    ArrayCursorStruct(CursorTable state) {
        this.state = state;
    }

    final boolean isPresent() {
        return this.state.items[this.state.itemIndex].isPresent();
    }

    final short getCode() {
        return this.state.items[this.state.itemIndex].code;
    }

    final boolean isAbsent() {
        return !this.state.items[this.state.itemIndex].names.isEmpty();
    }

    final CursorTable.NameRange getNameRange() {
        return new CursorTable.NameRange(this.state);
    }

    final boolean isMissing() {
        return !this.state.items[this.state.itemIndex].values.isEmpty();
    }

    final CursorTable.ItemValueRange getValueRange() {
        return new CursorTable.ItemValueRange(this.state);
    }

    final byte getType() {
        return this.state.items[this.state.itemIndex].type;
    }

    /**
     * Returns false when the current item's flags are nonzero and true when it is the final item;
     * otherwise it is true only if the next item's flags are zero. For example, with itemCount 3,
     * itemIndex 1 and next flags 2, the result is false.
     */
    final boolean isLastSibling() {
        if (this.state.items[this.state.itemIndex].flags != (byte) 0) {
            return false;
        }
        if (this.state.itemCount != (this.state.itemIndex + 1)) {
            return this.state.items[this.state.itemIndex + 1].flags == (byte) 0;
        }
        return true;
    }

    final byte getFlags() {
        return this.state.items[this.state.itemIndex].flags;
    }

    /**
     * Copies only the table reference, not the table, so the target and this cursor read the same
     * items at the same index.
     */
    public void copyTo(ArrayCursorStruct target) {
        target.state = this.state;
    }

    public ArrayCursorStruct copy() {
        ArrayCursorStruct target = new ArrayCursorStruct();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(ArrayCursorStruct object) {
        if (!ObjectEquality.areEqual(object.state, this.state)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ArrayCursorStruct)) {
            return false;
        }
        return this.isEqualTo((ArrayCursorStruct) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((ArrayCursorStruct) target);
    }

    private CursorTable state;
}
