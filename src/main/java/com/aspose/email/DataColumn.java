package com.aspose.email;

/**
 * <p>A column of a {@link DataTable}: its name, its position and its constraints.</p>
 */
public class DataColumn
{
	private String columnName = "";
	/**
	 * -1 until the column has a position in a table. Only code in this package can set it.
	 */
	private int ordinal = -1;
	private boolean unique;
	/**
	 * A new column allows nulls and is neither unique nor read-only.
	 */
	private boolean allowDBNull = true;
	private boolean readOnly;
	private DataTable table;

	/**
	 * Initializes a new instance of the {@link DataColumn} class.
	 */
	public DataColumn()
	{
	}

	/**
	 * Initializes a new instance of the {@link DataColumn} class with a name.
	 *
	 * @param columnName The name of the column.
	 */
	public DataColumn(String columnName)
	{
		this.columnName = columnName;
	}

	public final String getColumnName()
	{
		return this.columnName;
	}

	public final void setColumnName(String value)
	{
		this.columnName = value;
	}

	/**
	 * Gets the position of the column in its table, or -1.
	 */
	public final int getOrdinal()
	{
		return this.ordinal;
	}

	final void setOrdinal(int value)
	{
		this.ordinal = value;
	}

	public final boolean getUnique()
	{
		return this.unique;
	}

	public final void setUnique(boolean value)
	{
		this.unique = value;
	}

	public final boolean getAllowDBNull()
	{
		return this.allowDBNull;
	}

	public final void setAllowDBNull(boolean value)
	{
		this.allowDBNull = value;
	}

	public final boolean getReadOnly()
	{
		return this.readOnly;
	}

	public final void setReadOnly(boolean value)
	{
		this.readOnly = value;
	}

	/**
	 * Gets the table the column belongs to, or null.
	 */
	public final DataTable getTable()
	{
		return this.table;
	}

	/**
	 * Package-private like setOrdinal, so callers outside the package cannot point a column at a
	 * table.
	 */
	final void setTable(DataTable value)
	{
		this.table = value;
	}

	@Override
	public String toString()
	{
		// Gives "" for an unnamed column, but null if the name was set to null.
		return this.columnName;
	}
}
