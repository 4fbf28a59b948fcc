package com.spire.pdf.packages;

public class ElementPointer
{
    private static int NO_INDEX = -1;

    private ElementLayout table;
    private int rowIndex = NO_INDEX;
    private int colIndex = NO_INDEX;

    public  ElementPointer(int rowIndex_, int colIndex_, ElementLayout table_)
    {
        rowIndex = rowIndex_;
        colIndex = colIndex_;
        table = table_;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(obj == null || ObjectUtils.isEqual(VariantConverter.castTo(obj, ElementPointer.class), null))
        {
            return false;
        }

        ElementPointer p = VariantConverter.castTo(obj, ElementPointer.class);
        if(p != null)
        {
            return (table == p.table &&
                    getRowIndex() == p.getRowIndex() &&
                    getColIndex() == p.getColIndex());
        }

        return false;
    }

    public boolean isInBounds()
    {
        if (!isRowValid())
            return false;

        return colIndex >= 0 && colIndex < table.getLine(rowIndex).size();
    }

    public static boolean equalsRef(ElementPointer ptr1, ElementPointer ptr2)
    {
        if(ptr1 == null)
        {
            return (ptr2 == null);
        }

        return ptr1.equals(ptr2);
    }
    public boolean isRowValid()
    {
        return rowIndex >= 0 && rowIndex < table.getLineCount();
    }

    public int getRowIndex()
    {
        return rowIndex;
    }

    public int getColIndex()
    {
        return colIndex;
    }

    // The element's place in its line: its column.
    public int getIndex()
    {
        return colIndex;
    }

    public TextFragmentList getRow()
    {
        return new TextFragmentList(table.getLine(rowIndex));
    }

    public LayoutElement getCell()
    {
        return (LayoutElement) table.getLine(rowIndex).get(colIndex);
    }

    public void setCell(LayoutElement el)
    {
        table.getLine(rowIndex).set(colIndex, el);
    }

    public void clear()
    {
        setCell(new PlaceholderElement());
        getCell().invalidate();
    }

    public void clearIfEmpty()
    {
        if ((getCell() instanceof ElementGroup) &&
                ((ElementGroup)getCell()).countElements() == 0)
        {
            clear();
        }
    }

    public static boolean notEquals(ElementPointer ptr1, ElementPointer ptr2)
    {
        return !equalsRef(ptr1, ptr2);
    }

    @Override
    public int hashCode()
    {
        return getRowIndex() ^ getColIndex() ^ table.hashCode();
    }

    // In range and not on a placeholder left by clear.
    public boolean isValid()
    {
        return isInBounds() && !(getCell() instanceof PlaceholderElement);
    }
}
