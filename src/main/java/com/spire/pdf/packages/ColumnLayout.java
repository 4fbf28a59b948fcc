/*
 * Splits a page rectangle into equal-width columns and flows lines into them in order. layoutLine
 * places a line in the current column when it fits; otherwise it moves overflowCount to the next
 * column and tries again, and once every column is used the line is marked unfilled. alignColumns
 * later shifts all columns vertically, using the height of the tallest one.
 */
package com.spire.pdf.packages;

public class ColumnLayout implements FlowContext
{
    private LineBlock[] columns;
    private FloatRect pageSettings = new FloatRect();
    /**
     * Index of the column being filled; it only grows, and it reaches columns.length when every
     * column is full.
     */
    private int overflowCount;

    @Override
    public double getWidth()
    {
        // The constructor stores the band width in each column's right, so this is the width of
        // one column, not an x coordinate.
        return columns[0].getRight();
    }

    @Override
    public void alignColumns(AlignmentKind alignment)
    {
        // For a page height of 800 and a tallest column of 300, MIDDLE gives an offset of 250 and
        // BOTTOM gives 500; every column's top moves to page y plus that offset.
        double maxHeight = this.maxColumnHeight();
        double tempY = 0.0;
        switch (alignment)
        {
            case MIDDLE:
                tempY = (pageSettings.getHeight() - maxHeight) / 2;
                break;
            case BOTTOM:
                tempY = pageSettings.getHeight() - maxHeight;
                break;
            case TOP:
                tempY = 0.0;
                break;
        }

        for (LineBlock lb : columns)
        {
            lb.repositionTop(pageSettings.getY() + tempY);
        }
    }

    @Override
    public LineBlock[] getColumns()
    {
        return columns;
    }

    @Override
    public LineBlock getContext()
    {
        return currentColumn();
    }

    /** The columns, each a block of lines. */
    public LineBlock[] getLines()
    {
        return columns;
    }

    @Override
    public void setSpaceBefore(double spaceBefore)
    {
        if (currentColumn() != null)
        {
            currentColumn().addSpaceBefore(spaceBefore);
        }
    }

    /**
     * Gives 0 when every column is empty.
     */
    private double maxColumnHeight()
    {
        double maxHeight = 0;
        for (LineBlock lb : columns)
        {
            if (maxHeight < lb.getUsedHeight())
            {
                maxHeight = lb.getUsedHeight();
            }
        }
        return maxHeight;
    }

    @Override
    public void layoutLine(
            LayoutLine line,
            ValueTransform lineSpacing,
            double leftMargin,
            double rightMargin,
            Alignment alignment,
            boolean isChartShape)
    {
        if (currentColumn() == null)
        {
            line.setFilled(false);
            return;
        }

        // If a line fits neither column of a two-column layout, overflowCount goes to 1 and then
        // 2, after which currentColumn is null and the line is marked unfilled. Retries always
        // pass isChartShape as false.
        if (currentColumn().canFit(line, lineSpacing))
        {
            currentColumn().insertLine(line, lineSpacing, isChartShape);
            line.setFilled(true);
            placeLine(line, currentColumn(), alignment, leftMargin, rightMargin);
        }
        else
        {
            overflowCount++;
            layoutLineNoShape(line, lineSpacing, leftMargin, rightMargin, alignment);
        }
    }

    @Override
    public void setSpaceAfter(double spaceAfter)
    {
        if (currentColumn() != null)
        {
            currentColumn().addSpaceAfter(spaceAfter);
        }
    }

    private void placeLine(LayoutLine line, LineBlock column, Alignment alignment, double leftMargin, double rightMargin)
    {
        // The right edge is the column's left plus its width, less rightMargin.
        line.setPosition(alignment, column.getLeft() + leftMargin, column.getLeft() + column.getRight() - rightMargin);
    }

    private LineBlock currentColumn()
    {
        if (overflowCount >= columns.length)
            return null;
        return columns[overflowCount];
    }

    @Override
    public void layoutLineNoShape(
            LayoutLine line,
            ValueTransform lineSpacing,
            double leftMargin,
            double rightMargin,
            Alignment alignment)
    {
        layoutLine(line, lineSpacing, leftMargin, rightMargin, alignment, false);
    }

    /**
     * A column count of zero is treated as one. For a width of 500, spacing of 20 and 3 columns,
     * each band is (500 - 40) / 3 ≈ 153.33, and the lefts are x, x + 173.33 and x + 346.67; every
     * column spans the page's top and height.
     */
    public ColumnLayout(int columnNumber, double spaceBetweenColumns, FloatRect rect)
    {
        this.pageSettings = rect;
        if (columnNumber == 0)
            columnNumber = 1;
        double bandWidth = (this.pageSettings.getWidth()
                - spaceBetweenColumns * (columnNumber - 1))
                / columnNumber;
        columns = new LineBlock[columnNumber];

        for (int x = 0; x < columnNumber; x++)
        {
            LineBlock c = new LineBlock();
            c.setBottom(this.pageSettings.getHeight());
            c.setRight(bandWidth);
            c.setLeft(this.pageSettings.getX() + (bandWidth + spaceBetweenColumns) * x);
            c.setTop(this.pageSettings.getY());
            columns[x] = c;
        }
    }
}
