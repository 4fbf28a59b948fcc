/*
 * Lays out one series' row of a chart data table. addColumns builds a view for each value through
 * the table and tracks the tallest one. layoutColumns then places the title and those views into
 * one LayoutNode, left to right from titleColumnWidth. Each view is centred in its columnWidth
 * cell and in the row height. Call addColumns before layoutColumns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TableColumnLayout
{

    public LayoutNode layoutColumns(float columnWidth, float titleColumnWidth)
    {
        LayoutNode compositeElement = new LayoutNode();
        compositeElement.addChild(title.getContent());
        float cursor = titleColumnWidth;
        for (Iterator iterator = columns.iterator(); iterator.hasNext();)
        {
            ErrorMessages32 columnView = (ErrorMessages32) iterator.next();
            // Views that report content are skipped but still advance the cursor, leaving their
            // cell empty.
            if (!columnView.hasContent())
            {
                // With column width 50 and view width 30, offsetX is 10; offsetY centres the view
                // within titleWidth, which holds the row height.
                float offsetX = (columnWidth - columnView.getBounds().getWidth()) / 2.0f;
                float offsetY = (titleWidth - columnView.getBounds().getHeight()) / 2.0f;
                // The translation goes into the view node's own transform, so each further
                // layoutColumns call adds to it.
                columnView.getNode().getTransform().translate(cursor + offsetX, offsetY);
                compositeElement.addChild(columnView.getNode());
            }
            cursor += columnWidth;
        }
        return compositeElement;
    }
    public float getTitleWidth()
    {
        return this.titleWidth;
    }
    public int getIndex()
    {
        return this.index;
    }
    public TableColumnLayout(ColumnLayout2 table, ChartSeries series, ListEntryBox seriesTitle, int seriesIndex)
    {
        this.dataTable = table;
        this.series = series;
        this.title = seriesTitle;
        this.index = seriesIndex;
        // titleWidth starts as the title's height and grows to the tallest column view, so it acts
        // as the row height.
        this.titleWidth = seriesTitle.getSize().getHeight();
    }
    public void addColumns(float width, AbstractTextItem[] values, boolean reverseOrder)
    {
        for (int i = 0; i < values.length; ++i)
        {
            // reverseOrder reads values from last to first; with three values, i = 0 takes
            // values[2].
            AbstractTextItem value = reverseOrder ? values[(values.length - (1 + i))] : values[i];
            // Values of type 0 get no column view.
            if (value.getValueType() == 0)
            {
                continue;
            }
            // The column shows the series' bubble-size entry at the value's index, not the value
            // itself.
            AbstractTextItem size = series.getBubbleSizes().getPage(value.getIndex());
            ErrorMessages32 columnView = dataTable.createColumnView(width, size);
            msArrayList.add(columns, columnView);
            titleWidth = Math.max(titleWidth, columnView.getBounds().getHeight());
        }
    }
    private int index;
    private float titleWidth;
    private ListEntryBox title;
    private ChartSeries series;
    private ArrayList columns = new ArrayList();
    private ColumnLayout2 dataTable;
}
