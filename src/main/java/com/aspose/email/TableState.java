/*
 * Collects cell values for one row of style data across several columns, then flattens them into a
 * single array ordered by cell type. columnIndex maps a column id to a slot, keeps the columns
 * sorted by id and caches the last slot used. putCell stores each cell either as a flag bit or as
 * a typed value, and a cell already held by an earlier column beats later ones. exportTo merges
 * the columns, hands back the cells, flags and name set, and then clears the state while keeping
 * the column objects for reuse. Textual operands are retained and released through the owning
 * TextRope as cells are added, replaced or removed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class TableState extends Struct {
    
    public TableState() {
    }
    
    TableState(TextRope table) {
        this.table = table;
        names = new BitFlags();
        columns = null;
        columnCount = 0;
        lastIndex = -1;
        cellCount = 0;
    }
    
    TextRope table;
    
    /**
     * Set of every type stored as a value cell. removeCell leaves its bit set, so a set bit only
     * means find must search, while a clear bit lets putCell skip the search entirely.
     */
    BitFlags names = new BitFlags();
    
    /**
     * Slots beyond columnCount keep their column objects after clear, and ensureColumn reuses
     * them.
     */
    private TableColumn[] columns;
    private int columnCount;
    /**
     * Slot returned by the last columnIndex call, or -1 after construction or clear.
     */
    private int lastIndex;
    /**
     * Total number of value cells across all columns. exportTo sizes its output array from this
     * count.
     */
    private int cellCount;
    
    /**
     * Only counts and bits are reset; the column objects and their cell arrays stay for the next
     * row.
     */
    final void clear() {
        names.reset();
        columnCount = 0;
        lastIndex = -1;
        cellCount = 0;
    }
    
    /**
     * Allocates four slots on first use and doubles the array when index reaches its length, e.g.
     * 4 to 8. A slot that already holds a column is reset rather than replaced, so its cell array
     * is reused.
     */
    private void ensureColumn(int index, int column) {
        if (columns == null) {
            columns = new TableColumn[4];
        }
        else if (index == columns.length) {
            TableColumn[] tmp = new TableColumn[columns.length * 2];
            Array.copy(Array.boxing(columns), 0, Array.boxing(tmp), 0, columns.length);
            columns = tmp;
        }
        if (columns[index] == null) {
            columns[index] = new TableColumn(column);
        }
        else {
            columns[index].reset(column);
        }
    }
    
    // Finds or inserts the column, keeping the columns ordered by their id
    private int columnIndex(int column) {
        int i = lastIndex;
        // lastIndex is -1 only right after construction or clear, when columnCount is 0, so the
        // new column takes slot 0.
        if (i == -1) {
            i = columnCount++;
            ensureColumn(i, column);
        }
        else if (columns[i].column != column) {
            // Scans back from the end for the last id below the requested one; the slot after it
            // is where the id is or belongs. Example: for ids [2,5] and a request for 3, the scan
            // stops at 2 and i becomes 1. Since 5 is not 3, a column is built in slot 2 and
            // rotated into slot 1, giving [2,3,5].
            for (i = columnCount - 1; i >= 0; i--) {
                if (columns[i].column < column) {
                    break;
                }
            }
            i++;
            if (i == columnCount || columns[i].column != column) {
                // The new column is built in the spare slot at the end and then shifted into
                // place, so ids stay ascending.
                ensureColumn(columnCount, column);
                if (i < columnCount) {
                    TableColumn tmp = columns[columnCount];
                    for (int k = columnCount - 1; k >= i; k--) {
                        columns[k + 1] = columns[k];
                    }
                    columns[i] = tmp;
                }
                columnCount++;
            }
        }
        lastIndex = i;
        return i;
    }
    
    private void insertCell(int column, int cell, TypedValue value) {
        int k;
        // Insertion step: cells with a larger low-16-bit type move up one place until the new
        // cell's spot is found. Cells of an equal type stay ahead of the new one.
        for (k = columns[column].count - 1; k >= 0; k--) {
            if ((columns[column].cells[k].getType() & (char)0xFFFF) <= (cell & (char)0xFFFF)) {
                break;
            }
            columns[column].cells[k].copyTo(columns[column].cells[k + 1]);
        }
        columns[column].count++;
        columns[column].cells[k + 1].setTypeAndValue(cell, value.copy());
        // Records the type in both the column's id set and the shared names set, so find can skip
        // columns that lack it.
        columns[column].cellIds.set(cell);
        names.set(cell);
        cellCount++;
    }
    
    private void removeCell(int column, int index) {
        // Clears only the column's id bit; names keeps its bit, which at worst costs find a wasted
        // scan.
        columns[column].cellIds.clear(columns[column].cells[index].getType());
        // A textual value holds a reference on the table's operand, so that reference is released
        // before the cell is dropped.
        if (columns[column].cells[index].getValue().isTextual()) {
            table.releaseOperand(columns[column].cells[index].getValue().copy());
        }
        columns[column].count--;
        for (int k = index; k < columns[column].count; k++) {
            columns[column].cells[k + 1].copyTo(columns[column].cells[k]);
        }
        cellCount--;
    }
    
    /**
     * column and index act as one-element out parameters. Each column's cursor sits just past its
     * last hit, so lookups in rising type order, as in exportTo, usually match at the cursor
     * without scanning. Otherwise the scan starts after the cursor if the cursor's cell is
     * smaller, or from 0 if not, and stops once the types pass the one sought. On a miss index[0]
     * becomes -1.
     */
    private boolean find(int cell, int[] column, int[] index) {
        for (column[0] = 0; column[0] < columnCount; column[0]++) {
            if (columns[column[0]].cellIds.isSet(cell)) {
                int ofs = 0;
                int len = columns[column[0]].count;
                CellFormat[] data = columns[column[0]].cells;
                index[0] = columns[column[0]].cursor;
                if (index[0] < len) {
                    if ((data[index[0]].getType() & (char)0xFFFF) == (cell & (char)0xFFFF)) {
                        columns[column[0]].cursor++;
                        return true;
                    }
                    else if ((data[index[0]].getType() & (char)0xFFFF) < (cell & (char)0xFFFF)) {
                        ofs = index[0] + 1;
                    }
                }
                for (index[0] = ofs; index[0] < len; index[0]++) {
                    if ((data[index[0]].getType() & (char)0xFFFF) == (cell & (char)0xFFFF)) {
                        columns[column[0]].cursor = index[0] + 1;
                        return true;
                    }
                    else if ((data[index[0]].getType() & (char)0xFFFF) > (cell & (char)0xFFFF)) {
                        break;
                    }
                }
            }
        }
        index[0] = -1;
        return false;
    }
    
    private void putCell(int column, int cell, TypedValue value) {
        // Types that PairedBitSet accepts as indexes are kept only as a bit in the column's flags,
        // set when the value has one. They never count toward cellCount.
        if (PairedBitSet.isValidIndex(cell)) {
            columns[column].flags.setFlag(cell, value.hasValue());
        }
        else {
            int ncolumn = 0;
            int index = 0;
            final int[] columnOut = new int[] { ncolumn };
            final int[] indexOut = new int[] { index };
            // The names check avoids scanning the columns for a type that was never stored.
            boolean found = names.isSet(cell) && find(cell, columnOut, indexOut);
            ncolumn = columnOut[0];
            index = indexOut[0];
            if (found) {
                // A cell already held by an earlier column wins
                if (ncolumn < column) {
                    return;
                }
                // Overwriting in the same column first releases an old textual value. Two unit
                // values are added rather than replaced, e.g. sequences 2 and 3 give a new value
                // with sequence 5.
                if (ncolumn == column) {
                    if (columns[column].cells[index].getValue().isTextual()) {
                        table.releaseOperand(columns[column].cells[index].getValue().copy());
                    }
                    else if (columns[column].cells[index].getValue().isUnits() && value.isUnits()) {
                        value = new TypedValue((byte)16, columns[column].cells[index].getValue().getSequence() + value.getSequence());
                    }
                    columns[column].cells[index].copyValueTo(value.copy());
                    return;
                }
                // Found in a later column: the cell is removed there and inserted here, so the
                // earlier column owns it.
                removeCell(ncolumn, index);
            }
            insertCell(column, cell, value.copy());
        }
    }
    
    final void setCell(int column, int cell, TypedValue value) {
        // column is an id, not a slot; columnIndex maps it and may insert a new column first.
        putCell(columnIndex(column), cell, value.copy());
    }
    
    /**
     * Narrows the column's flags to the style's flags, then adds each of the style's cells by
     * type. Textual operands are retained first, because the stored cell releases them when it is
     * later replaced or removed.
     */
    final void setRowStyle(int column, int type) {
        CellFormat[] p;
        int ncolumn = columnIndex(column);
        Row frow = table.styleOf(type);
        columns[ncolumn].flags.intersectWith(frow.getFlags().copy());
        if ((p = frow.getCells()) == null) {
            return;
        }
        for (CellFormat t : p) {
            if (t.getValue().isTextual()) {
                table.retainOperand(t.getValue().copy());
            }
            putCell(ncolumn, t.getType(), t.getValue().copy());
        }
    }
    
    /**
     * Works like setRowStyle, but the caller supplies the flags and cells; p may be null to change
     * only the flags.
     */
    final void setRowFlags(int column, PairedBitSet flags, CellFormat[] p) {
        int ncolumn = columnIndex(column);
        columns[ncolumn].flags.intersectWith(flags.copy());
        if (p != null) {
            for (int index = 0; index < p.length; index++) {
                CellFormat t = p[index].copy();
                if (t.getValue().isTextual()) {
                    table.retainOperand(t.getValue().copy());
                }
                putCell(ncolumn, t.getType(), t.getValue().copy());
            }
        }
    }
    
    // Writes the cells of all columns, ordered by type, into p[0] and resets this state
    final void exportTo(CellFormat[][] p, PairedBitSet[] flags, BitFlags[] names2) {
        // The combined flags start from a fresh set and are intersected with each column's flags.
        // The name set is copied into the caller's existing object rather than replaced.
        flags[0] = new PairedBitSet();
        names.copyTo(names2[0]);
        for (int column = 0; column < columnCount; column++) {
            flags[0].intersectWith(columns[column].flags.copy());
        }
        if (cellCount != 0) {
            p[0] = (CellFormat[])Array.unboxing(Array.createInstance(ArrayHelper.typeOf(CellFormat.class), cellCount));
            // A single column is already sorted, so its first cellCount cells are copied as they
            // stand.
            if (columnCount == 1) {
                Array.copy(Array.boxing(columns[0].cells), 0, Array.boxing(p[0]), 0, cellCount);
            }
            else {
                // Two columns are merged by the low 16 bits of type, and on a tie the first
                // column's cell goes first.
                if (columnCount == 2) {
                    CellFormat[] p1 = columns[0].cells;
                    CellFormat[] p2 = columns[1].cells;
                    int i1 = 0;
                    int i2 = 0;
                    int len1 = columns[0].count;
                    int len2 = columns[1].count;
                    int index = 0;
                    while (true) {
                        if (i1 < len1) {
                            if (i2 == len2 || (p1[i1].getType() & (char)0xFFFF) <= (p2[i2].getType() & (char)0xFFFF)) {
                                p1[i1++].copyTo(p[0][index++]);
                                continue;
                            }
                        }
                        else if (i2 >= len2) {
                            break;
                        }
                        p2[i2++].copyTo(p[0][index++]);
                    }
                    clear();
                    return;
                }
                // With three or more columns, types are looked up in rising order and each found
                // cell is appended. Because of the pre-increment, the first id tested is 17 and
                // the last is 0x33 (51).
                int cellID = 16;
                for (int index = 0; (cellID & (char)0xFFFF) < 0x33; ) {
                    int ncolumn = 0;
                    int nindex = 0;
                    final int[] columnOut = new int[] { ncolumn };
                    final int[] indexOut = new int[] { nindex };
                    boolean found = names.isSet(++cellID) && find(cellID, columnOut, indexOut);
                    ncolumn = columnOut[0];
                    nindex = indexOut[0];
                    if (found) {
                        columns[ncolumn].cells[nindex].copyTo(p[0][index++]);
                    }
                }
            }
        }
        else {
            // With no value cells, the caller's attributes become null.
            p[0] = null;
        }
        clear();
    }
    
    /**
     * The columns array is shared, not duplicated, so the source and the copy work on the same
     * column objects. names is copied into the target's existing set.
     */
    public void copyTo(TableState target) {
        TableState target2 = (TableState)target;
        target2.table = table;
        names.copyTo(target2.names);
        target2.columns = columns;
        target2.columnCount = columnCount;
        target2.lastIndex = lastIndex;
        target2.cellCount = cellCount;
    }
    
    
    public TableState copy() {
        TableState newStruct = new TableState();
        copyTo(newStruct);
        return newStruct;
    }
    
    @Override
    public Object clone() {
        return copy();
    }
    
    
    
    
    private boolean sameState(TableState other) {
        return ObjectEquality.areEqual((Object)other.table, (Object)table) && ObjectEquality.areEqual(other.names, names)
            && ObjectEquality.areEqual(other.columns, columns)
            && other.columnCount == columnCount
            && other.lastIndex == lastIndex
            && other.cellCount == cellCount
        ;
    }
    
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + lastIndex;
        // Arrays.hashCode uses each TableColumn's identity hash, because TableColumn does not
        // override hashCode, so two states hash alike only when they share column objects.
        result = prime * result + Arrays.hashCode(columns);
        result = prime * result + cellCount;
        result = prime * result + ((names == null) ? 0 : names.hashCode());
        result = prime * result + ((table == null) ? 0 : table.hashCode());
        result = prime * result + columnCount;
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
        if (!(obj instanceof TableState)) {
            return false;
        }
        return sameState((TableState) obj);
    }
    
    @Override
    public Object Clone() {
        return (TableState)copy();
    }
    
    @Override
    public void CloneTo(Object target) {
        copyTo((TableState)target);
    }
    
    
    
    /**
     * One column's value cells, sorted by the low 16 bits of type, with room for 50. flags holds
     * the bit-only types and cellIds the types stored as values.
     */
    private static class TableColumn {
        
        TableColumn(int column) {
            this.column = column;
            cells = (CellFormat[])Array.unboxing(Array.createInstance(ArrayHelper.typeOf(CellFormat.class), 50));
        }
        
        int column;
        
        /**
         * Index just past the cell find last matched, used as the starting hint for the next
         * lookup; reset sets it back to 0.
         */
        int cursor;
        
        int count;
        
        PairedBitSet flags = new PairedBitSet();
        
        final CellFormat[] cells;
        
        BitFlags cellIds = new BitFlags();
        
        final void reset(int column) {
            this.column = column;
            flags.clear();
            cellIds.reset();
            count = 0;
            cursor = 0;
        }
    
    }
    
}
