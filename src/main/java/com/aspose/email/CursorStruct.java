/*
 * Exposes the node at a shared CursorTable's nodeIndex as a value-type cursor. Every read goes
 * through that table, so advancing nodeIndex changes what every copy sees. Equality and hashing
 * use only the table reference, and a null state gives a hash of 31.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class CursorStruct extends Struct {
    /**
     * Leaves state null, so accessors throw NullPointerException until copyTo or CloneTo assigns a
     * table.
     */
    public CursorStruct() {
    }

    CursorStruct(CursorTable state) {
        this.state = state;
    }

    final boolean isDefined() {
        return this.state.nodes[this.state.nodeIndex].isDefined();
    }

    final boolean hasValue() {
        return this.state.nodes[this.state.nodeIndex].hasValue();
    }

    final boolean isSet() {
        return this.state.nodes[this.state.nodeIndex].isSet();
    }

    final int getDepth() {
        return this.state.nodes[this.state.nodeIndex].depth;
    }

    final boolean hasMore() {
        // True when the current node's keys are non-empty; getKeyRange builds a range over the
        // same table.
        return !this.state.nodes[this.state.nodeIndex].keys.isEmpty();
    }

    final CursorTable.KeyRange getKeyRange() {
        return new CursorTable.KeyRange(this.state);
    }

    final boolean hasMoreValues() {
        return !this.state.nodes[this.state.nodeIndex].values.isEmpty();
    }

    final CursorTable.ValueRange getValueRange() {
        return new CursorTable.ValueRange(this.state);
    }

    /**
     * Shares the table rather than duplicating it, so the copy stays bound to the same current
     * node.
     */
    public void copyTo(CursorStruct target) {
        target.state = this.state;
    }

    public CursorStruct copy() {
        CursorStruct target = new CursorStruct();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(CursorStruct object) {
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
        // This only has effect with assertions enabled; without them, a null argument returns
        // false from the check below.
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof CursorStruct)) {
            return false;
        }
        return this.isEqualTo((CursorStruct) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((CursorStruct) target);
    }

    private CursorTable state;
}
