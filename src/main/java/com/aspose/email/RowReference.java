/*
 * A value-type reference to one row of style data reached through a Context2 object. setValue puts
 * cells into the context's shared table state, and commit flattens that state into the row's
 * attributes, bit set and flags. Equality and hashing compare the context and the row index.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class RowReference extends Struct {
    
    public RowReference() {
    }
    
    RowReference(Context2 context, int rowIndex) {
        this.context = context;
        row = rowIndex;
    }
    
    private Context2 context;
    
    private int row;
    
    /**
     * Always writes to column 0 of the table state, whatever the row, so every value set for a row
     * lands in one column.
     */
    final void setValue(int column, TypedValue value) {
        context.tableState.setCell(0, column, value.copy());
    }
    
    /**
     * One-element arrays serve as in/out slots for exportTo. It replaces the attributes array,
     * which is null when no cells were set, and produces flag sets that are then copied into the
     * row's existing objects. exportTo also clears the shared table state, so a row's setValue
     * calls must be followed by its commit before another row uses that state.
     */
    final void commit() {
        CellFormat[][] p = new CellFormat[][] { context.getSink().styles[row].attributes };
        PairedBitSet[] f = new PairedBitSet[] { context.getSink().styles[row].bits };
        BitFlags[] n = new BitFlags[] { context.getSink().styles[row].flags };
        context.tableState.exportTo(p, f, n);
        context.getSink().styles[row].attributes = p[0];
        f[0].copyTo(context.getSink().styles[row].bits);
        n[0].copyTo(context.getSink().styles[row].flags);
    }
    
    /**
     * Shallow copy: the target refers to the same context and row.
     */
    public void copyTo(RowReference target) {
        RowReference target2 = (RowReference)target;
        target2.context = context;
        target2.row = row;
    }
    
    
    public RowReference copy() {
        RowReference newStruct = new RowReference();
        copyTo(newStruct);
        return newStruct;
    }
    
    @Override
    public Object clone() {
        return copy();
    }
    
    
    
    
    private boolean sameAs(RowReference other) {
        return ObjectEquality.areEqual((Object)other.context, (Object)context) && other.row == row
        ;
    }
    
    
    /**
     * Hash built from the context and the row, the same fields sameAs compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((context == null) ? 0 : context.hashCode());
        result = prime * result + row;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectEquality.sameReference((Object)null, obj)) {
            return false;
        }
        if (ObjectEquality.sameReference((Object)this, obj)) {
            return true;
        }
        if (!(obj instanceof RowReference)) {
            return false;
        }
        return sameAs((RowReference) obj);
    }
    
    @Override
    public Object Clone() {
        return (RowReference)copy();
    }
    
    @Override
    public void CloneTo(Object target) {
        copyTo((RowReference)target);
    }

}
