/*
 * Writes a table cell's content into an element tree and lists its named parts. writeCell skips
 * cells that continue a horizontal or vertical merge. Otherwise it adds a table-cell element to
 * the row and applies the default table style, document style, table borders and table properties,
 * then the cell's own format. It then appends each paragraph child into an inner element.
 * getLabels pairs the style and each paragraph or table child with a name, and appends a
 * Normal-styled paragraph when the last child is not a paragraph.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class TableCellWriter implements ItemSource2 {
    private TableCellFormat style;
    /**
     * Mixes paragraphs and tables: writeCell writes only ParagraphNode children, while getLabels
     * also lists DocumentPartWriter children.
     */
    private ArrayList children = new ArrayList();

    public TableCellFormat getStyle() {
        return this.style;
    }

    public void setChildren(ArrayList children) {
        this.children = children;
    }

    public void setStyle(TableCellFormat style) {
        this.style = style;
    }

    /**
     * A cell contributes no segments, so an empty array is returned instead of null.
     */
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    public ArrayList getChildren() {
        return this.children;
    }

    public void writeCell(ElementNode row, CommonAttributes commonBorders, DocumentPartWriter table, TableRow rowFormat, WordStyle documentStyle) {
        ElementNode tableCell2;
        // continued parts of merged cells are not written
        if (this.style.getHorizontalMerge() != MergeType.Continue && this.style.getVerticalMerge() != MergeType.Continue) {
            ElementNode cell2 = new ElementNode("table-cell");
            row.addElement(ElementNode.getNode(cell2));
            // Only an absolute row height is copied onto the cell; other rules leave the height
            // attribute unset.
            if (rowFormat.getRowHeight() != null && rowFormat.getRowHeight().getNestedProperties() != null && rowFormat.getRowHeight().getNestedProperties().getRule() == MeasureRule.ABSOLUTE) {
                cell2.addAttribute(new Attribute2("height", BorderWidthUtil.toLengthString(rowFormat.getRowHeight().getNestedProperties().getValue().getValue())));
            }
            // Styles are applied in a fixed order, with table-wide sources first and this cell's
            // own format last.
            if (commonBorders.getDefaultTableStyle() != null) {
                commonBorders.getDefaultTableStyle().applyToTable(cell2, commonBorders, table, rowFormat, this);
            }
            if (documentStyle != null) {
                documentStyle.applyToTable(cell2, commonBorders, table, rowFormat, this);
            }
            if (table.getAction().getBorders() != null) {
                table.getAction().getBorders().applyBorders(cell2, commonBorders, table, rowFormat, this);
            }
            if (table.getAction().getTableProps() != null) {
                table.getAction().getTableProps().applyTo(cell2);
            }
            this.style.writeProperties(cell2, commonBorders, table, rowFormat, this);
            // This inner element receives the paragraph children and any rotation attribute.
            ElementNode node = new ElementNode(ExceptionMessages.get(""));
            cell2.addElement(ElementNode.getNode(node));
            if (this.style.getShading() != null && (this.style.getShading().getPattern() == TableCellFormat.ShadingPattern.ROTATED_DOWN || this.style.getShading().getPattern() == TableCellFormat.ShadingPattern.ROTATED_UP)) {
                // Rotated cells use the row height as the inner width, so this path needs the row
                // height and its nested properties to be non-null.
                node.addAttribute(new Attribute2("width", BorderWidthUtil.toLengthString(rowFormat.getRowHeight().getNestedProperties().getValue().getValue())));
                Attribute2 attribute = new Attribute2(TypeErrors.get(""));
                // The attribute value depends on the rotation direction, and both branches attach
                // it to the inner node.
                if (this.style.getShading().getPattern() == TableCellFormat.ShadingPattern.ROTATED_DOWN) {
                    attribute.setValue(ExceptionMessages.get(""));
                    tableCell2 = node;
                } else {
                    if (this.style.getShading().getPattern() == TableCellFormat.ShadingPattern.ROTATED_UP) {
                        attribute.setValue(TypeErrors.get(""));
                    }
                    tableCell2 = node;
                }
                tableCell2.addAttribute(attribute);
            }
            Iterator item = this.children.iterator();
            while (item.hasNext()) {
                // Children that do not cast to ParagraphNode are skipped, so nested tables are not
                // written here.
                ParagraphNode node2 = (ParagraphNode) VariantConverter.castTo(item.next(), ParagraphNode.class);
                if (node2 != null) {
                    node2.appendTo(node, commonBorders);
                }
            }
        }
    }

    @Override
    public NamedProperty[] getLabels() {
        // Stays false for an empty child list, so no default paragraph is added in that case.
        boolean flag = false;
        ArrayList attributeEntries = new ArrayList();
        // The style is always the first entry, ahead of any child.
        msArrayList.add(attributeEntries, new NamedProperty(ExceptionMessages.get(""), this.style));
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            Object paragraphNode = it.next();
            // tracks whether the last child is a paragraph
            flag = false;
            ParagraphNode paragraph3 = (ParagraphNode) VariantConverter.castTo(paragraphNode, ParagraphNode.class);
            if (paragraph3 != null) {
                msArrayList.add(attributeEntries, new NamedProperty(TypeErrors.get(""), paragraph3));
                flag = true;
                continue;
            }
            // A child that is neither a paragraph nor a table adds no entry but still leaves the
            // flag cleared.
            DocumentPartWriter table = (DocumentPartWriter) VariantConverter.castTo(paragraphNode, DocumentPartWriter.class);
            if (table != null) {
                msArrayList.add(attributeEntries, new NamedProperty(ExceptionMessages.get(""), table));
            }
        }
        // Example: children [paragraph, table] end with the flag false, so a Normal paragraph is
        // appended; [table, paragraph] end true and add nothing.
        if (!flag && this.children.size() > 0) {
            ParagraphNode paragraph2 = new ParagraphNode();
            paragraph2.setParagraphProps(new ParagraphPropertyApplier());
            paragraph2.getParagraphProps().setFontInfo(new StyleReference("Normal"));
            msArrayList.add(attributeEntries, new NamedProperty(TypeErrors.get(""), paragraph2));
        }
        return (NamedProperty[]) msArrayList.toArray(attributeEntries, NamedProperty.class);
    }
}
