package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The borders a table cell is given by sprmTSetBrc: a BRC for each side the operand names (top,
 * left, bottom, right, and the two it calls start and end). The cell writes its top, left, bottom
 * and right borders as cell borders.
 */
public class Paddings implements ItemSource2 {
    private BorderProperty top;
    private BorderProperty left;
    private BorderProperty bottom;
    private BorderProperty right;
    private BorderProperty start;
    private BorderProperty end;

    public void setTop(BorderProperty value) {
        top = value;
    }

    public void setLeft(BorderProperty value) {
        left = value;
    }

    public void setBottom(BorderProperty value) {
        bottom = value;
    }

    public void setRight(BorderProperty value) {
        right = value;
    }

    public void setStart(BorderProperty value) {
        start = value;
    }

    public void setEnd(BorderProperty value) {
        end = value;
    }

    /** Writes the cell's own borders on its element. */
    public void writeTo(ElementNode style, CommonAttributes attrs, DocumentPartWriter table, TableRow row,
                        TableCellWriter cell) {
        // Sides that were never set stay null and write nothing. Start and end are never written
        // here; only getLabels exposes them.
        if (top != null) {
            CellBorders.applyBorderDirection(style, top, true, table, row, cell, "top");
        }
        if (left != null) {
            CellBorders.applyBorderDirection(style, left, true, table, row, cell, "left");
        }
        if (bottom != null) {
            CellBorders.applyBorderDirection(style, bottom, true, table, row, cell, "bottom");
        }
        if (right != null) {
            CellBorders.applyBorderDirection(style, right, true, table, row, cell, "right");
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // There are no segments; all six sides are exposed through getLabels instead.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        // Every side is listed, null ones included, always in the order top, left, bottom, right,
        // start, end.
        ArrayList<NamedProperty> list = new ArrayList<NamedProperty>();
        msArrayList.add(list, new NamedProperty("top", top));
        msArrayList.add(list, new NamedProperty("left", left));
        msArrayList.add(list, new NamedProperty("bottom", bottom));
        msArrayList.add(list, new NamedProperty("right", right));
        msArrayList.add(list, new NamedProperty(StringTable.unscrambleString(""), start));
        msArrayList.add(list, new NamedProperty(StringPool.unscrambleString(""), end));
        return (NamedProperty[]) msArrayList.toArray(list, NamedProperty.class);
    }
}
