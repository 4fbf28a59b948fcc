/*
 * Holds formatting properties read from a list of property runs, and writes part of them back out
 * as element attributes. applyProperties resets the font, justify, tabs and borders parts, offers
 * each run first to those parts, and decodes the rest by property code. writeTo then emits tabs,
 * table properties, right indent and font alignment to an ElementNode, skipping any that are null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.tables.table.DataRow;

import java.util.ArrayList;

public class FormatProperties implements ItemSource2{
	public void setSpacingBefore(FilterState spacingBefore) {
		this.spacingBefore = spacingBefore;
	};
	public TextAlignment getFont() {
		return font;
	}
	public CellBorders getBorders() {
		return borders;
	}
	public FilterState getSpacingBefore() {
		return spacingBefore;
	}
	public void setJustify(JustifyMode2 justify) {
		this.justify = justify;
	}
	@Override
	public Attribute2[] getSegments() {
		return new Attribute2[0];
	}
	public Justification getJustification() {
		return this.justification;
	}
	@Override
	public NamedProperty[] getLabels() {
		// Nine entries, one per field, in a fixed order; fields that are still null are passed as
		// they are.
		final ArrayList properties = new ArrayList();
		Class<NamedProperty> cls = NamedProperty.class;
		msArrayList.add(properties, (new NamedProperty(sprdIa.spr_________________8(""), this.spacingBefore)));
		msArrayList.add(properties, (new NamedProperty(DataRow.spr_________________18(""), this.font)));
		msArrayList.add(properties, (new NamedProperty(sprdIa.spr_________________8(""), this.spacingAfter)));
		msArrayList.add(properties, (new NamedProperty(DataRow.spr_________________18(""), this.indentRight)));
		msArrayList.add(properties, (new NamedProperty(sprdIa.spr_________________8(""), this.borders)));
		msArrayList.add(properties, (new NamedProperty(DataRow.spr_________________18(""), this.tableProps)));
		msArrayList.add(properties, (new NamedProperty(sprdIa.spr_________________8(""), this.justify)));
		msArrayList.add(properties, (new NamedProperty(DataRow.spr_________________18(""), this.tabs)));
		msArrayList.add(properties, (new NamedProperty(sprdIa.spr_________________8(""), this.justification)));
		return (NamedProperty[])(NamedProperty[])msArrayList.toArray(properties, cls);
	}
	public void writeTo(final ElementNode root) {
		if (this.tabs != null) {
			tabs.appendTo(root);
		}
		if (this.tableProps != null) {
			tableProps.writeTo(root);
		}
		if (this.indentRight != null) {
			// The attribute value comes from TableCellProperties.formatWidth, using the right
			// indent's width type and value.
			root.addAttribute(new Attribute2(DataRow.spr_________________18(""), TableCellProperties.formatWidth(this.getIndentRight().getType(), this.getIndentRight().getParams().getValue())));
		}
		if (this.font != null) {
			font.writeAlignment(root);
		}
	}
    public JustifyMode2 getJustify() {
        return this.justify;
    }
	public void setJustification(final Justification justification) {
		this.justification = justification;
	}
	public void setFont(final TextAlignment font) {
		this.font = font;
	}
	public void setBorders(final CellBorders borders) {
		this.borders = borders;
	}
	public void setTabs(BorderSet tabs) {
		this.tabs = tabs;
	}
	public void setSpacingAfter(FilterState spacingAfter) {
		this.spacingAfter = spacingAfter;
	}
	public FilterState getIndentRight() {
		return this.indentRight;
	}
	public void setTableProps(TableProperties tableProps) {
		this.tableProps = tableProps;
	}
	public void applyProperties(Document2 document, com.spire.ms.System.Collections.ArrayList grpprl) throws Exception {
		// tabPosition is read from a TABLE_SPACING run and, after the loop, becomes the default
		// left and right tab width.
		short tabPosition = 0;
		short indent = 0;
		// Only these four parts and justify are reset here; indentRight, spacingBefore, tableProps
		// and justification keep any earlier value unless a run replaces them.
		this.font = new TextAlignment();
		this.justify = JustifyMode2.OFF;
		this.tabs = new BorderSet();
		this.borders = new CellBorders();
		for (Object run : grpprl) {
			final CharacterRun run2 = (CharacterRun)run;
			// A run claimed by the font, tabs or borders part is consumed there and skips the code
			// switch.
			if (this.font.readAlignment(run2)) {
				continue;
			}
			if (this.tabs.readFrom(run2)) {
				continue;
			}
			if (this.borders.parseBorders(run2)) {
				continue;
			}
			final Keys cellProp = Keys.fromCode(run2.getSprm().getCode());
			switch (cellProp) {
				case INDENT_RIGHT:
					// Operand byte 0 is the width type, masked with 0xFF so that a byte of -1
					// reads as 255; the value is the 16-bit number read from offset 1.
					indentRight = new FilterState(WidthType.fromValue(run2.getOperand()[0] & 0xFF), (short) ByteArrayDecoder.toInt16(run2.getOperand(), 1));
					continue;
				case CONTENT:
					indent = (short) ByteArrayDecoder.toInt16(run2.getOperand(), 3);
					indent += tabPosition;
					continue;
				case SPACING_BEFORE:
					spacingBefore = new FilterState(WidthType.fromValue(run2.getOperand()[0] & 0xFF), (short) ByteArrayDecoder.toInt16(run2.getOperand(), 1));
					continue;
				case ATTR_B:
					// Only an operand byte of exactly 1 turns justify ON; any other value leaves
					// the OFF that was set before the loop.
					if (run2.getOperand()[0] == 1) {
						justify = JustifyMode2.ON;
					}
					continue;
				case TABLE_PROPS:
					tableProps = new TableProperties(run2);
					continue;
				case TABLE_SPACING:
					tabPosition = (short) ByteArrayDecoder.toInt16(run2.getOperand(), 0);
					continue;
				case JUSTIFICATION:
					// The justification value is the 16-bit number at operand offset 2; offsets 0
					// and 1 are not read.
					justification = new Justification((short) ByteArrayDecoder.toInt16(run2.getOperand(), 2));
					continue;
				}
		}
		// When no run changed the tabs, both sides get tabPosition in twips; for example, a
		// TABLE_SPACING operand of 108 gives a left and right of 108.
		if (!tabs.isModified()) {
			tabs.setLeft(new FilterState(WidthType.TWIPS, tabPosition));
			tabs.setRight(new FilterState(WidthType.TWIPS, tabPosition));
		}
	}
	public TableProperties getTableProps() {
		return tableProps;
	}
	public FilterState getSpacingAfter() {
		return spacingAfter;
	}
	public void setIndentRight(FilterState indentRight) {
		this.indentRight = indentRight;
	}
	public BorderSet getTabs() {
		return tabs;
	}
	/**
	 * Stays UNSET until applyProperties sets it to OFF, and then to ON if an ATTR_B run asks for
	 * it.
	 */
	private JustifyMode2 justify = JustifyMode2.UNSET;
	private TextAlignment font;
	private FilterState indentRight;
	private FilterState spacingBefore;
	private FilterState spacingAfter;
	private Justification justification;
	private TableProperties tableProps;
	private BorderSet tabs;
	private CellBorders borders;
}
