/*
 * Holds a column and row index with value equality, a matching hash and field copying. Clone
 * builds an empty instance and copies both indexes into it through CloneTo.
 */
package com.spire.pdf.packages;

/**
 * object used to describe a position in a table
 */
public class TablePosition extends AbstractNumeric<TablePosition>
{
	public int rowIndex;
	public int colIndex;
	
	
	
	/**
	 * The column comes first here, the reverse of the field order.
	 */
	public TablePosition(int col, int row){
		this.colIndex = col;
		this.rowIndex = row;
	}
	
	@Override
	public void CloneTo(TablePosition obj) {
		obj.rowIndex = this.rowIndex;
		obj.colIndex = this.colIndex;
		
	}
	
	@Override
	public TablePosition Clone() {
		TablePosition th = new TablePosition();
		CloneTo(th);
		return th;
	}
	@Override
	public Object clone() {
		return Clone();
	}

	public TablePosition() {
			
	}
	
	private boolean fieldsEqual(TablePosition pos)
	{
		 return pos.rowIndex == rowIndex && pos.colIndex == colIndex;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		 // With assertions enabled, a null argument throws AssertionError here instead of
		 // returning false.
		 assert obj != null;
		 if (ObjectUtils.isSameReference(null, obj)) {
            return false;
        }
        if (ObjectUtils.isSameReference(this, obj)) {
            return true;
        }
        if (!(obj instanceof TablePosition)) {
            return false;
        }
        return fieldsEqual((TablePosition) obj);
	}
	
	public static boolean areEqual(TablePosition first, TablePosition second) {
	       // first must be non-null.
	       return first.equals(second); 
	}
	@Override
	public int hashCode()
	{
		 // For example, column 2 and row 1 give 33. Distinct positions can collide: column 31 and
		 // row 0 also give 31, as do column 0 and row 1.
		 return 31 * rowIndex + colIndex;
	}
}
