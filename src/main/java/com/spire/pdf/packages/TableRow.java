/*
 * Models one table row, holding its border formatting, row height properties and a list of cell
 * writers, and writes the row as a table-row element under a parent node. render sets the row's
 * own attributes first and then hands each cell to its writer, passing the row itself along.
 * getLabels exposes the same state as labelled properties.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TableRow implements ItemSource2 {
    private FormatProperties borders;
    /**
     * Holds TableCellWriter objects, because render and getLabels cast each entry to that type.
     */
    private ArrayList cells = new ArrayList();
    private SprmList rowHeight;

    public ArrayList getCells() {
        return cells;
    }

    public void setCells(ArrayList cells) {
        this.cells = cells;
    }

    public void render(ElementNode parentElement, CommonAttributes parentBorders, DocumentPartWriter table,
                       WordStyle style) {
        ElementNode element = new ElementNode("table-row");
        parentElement.addElement(ElementNode.getNode(element));

        // A height attribute is written only when nested properties exist and use the POSITIVE
        // rule; BorderWidthUtil converts the measured value to the attribute string.
        if (rowHeight != null && rowHeight.getNestedProperties() != null
                && rowHeight.getNestedProperties().getRule() == MeasureRule.POSITIVE) {
            String hValue =
                    BorderWidthUtil.convert(rowHeight.getNestedProperties().getValue().getValue());
            element.addAttribute(new Attribute2("height", hValue));
        }

        // Attributes go onto the element in a fixed order: the default table style, then the given
        // style, then the row borders, then the row height properties.
        if (parentBorders.getDefaultTableStyle() != null) {
            parentBorders.getDefaultTableStyle().applyCommon(element, parentBorders);
        }

        if (style != null) {
            style.applyCommon(element, parentBorders);
        }

        if (borders != null) {
            borders.writeTo(element);
        }

        if (rowHeight != null) {
            rowHeight.applyTo(element);
        }

        // Cells are written in list order, each one under this row's element.
        for (Iterator cellItr = getCells().iterator(); cellItr.hasNext(); ) {
            TableCellWriter cell = (TableCellWriter) cellItr.next();
            cell.writeCell(element, parentBorders, table, this, style);
        }
    }


    @Override
    public NamedProperty[] getLabels() {
        // Entries follow a fixed order: borders, row height, then one entry per cell in list
        // order; a null borders or height value is still added.
        java.util.ArrayList pairs = new java.util.ArrayList();

        msArrayList.add(pairs, new NamedProperty(ScrambledReader.unscramble(""), borders));
        msArrayList.add(pairs, new NamedProperty(GdiCompositingQualities.decodeText(""),
                rowHeight));

        for (Iterator itr = cells.iterator(); itr.hasNext(); ) {
            TableCellWriter cell = (TableCellWriter) itr.next();
            msArrayList.add(pairs, new NamedProperty(ScrambledReader.unscramble(""), cell));

        }

        return (NamedProperty[]) msArrayList.toArray(pairs, NamedProperty.class);
    }

    public void setBorders(FormatProperties borders) {
        this.borders = borders;
    }

    public FormatProperties getBorders() {
        return borders;
    }

    public void setRowHeight(SprmList rowHeight) {
        this.rowHeight = rowHeight;
    }

    public SprmList getRowHeight() {
        return rowHeight;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }
}
