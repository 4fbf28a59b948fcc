/*
 * Holds a CodeEntry array; the constructor allocates count empty (null) slots, and setItems swaps
 * in another array.
 */
package com.spire.pdf.packages;

public class ItemHolder
{
	private CodeEntry[] items;

	public CodeEntry[] getItems()
	{
		return this.items;
	}

    public ItemHolder(int count)
    {
        this.items = new CodeEntry[count];
    }
    public void setItems(CodeEntry[] value)
    {
        this.items = value;
    }
}
