package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/// The extended properties of a Word style: the character properties it adds, the
/// table-level sprms it writes on the style element, and the applier it runs on each table cell.
public class ExtendedStyleProps implements ItemSource2 {
	private TextProperties charProps;
	private SprmList styleApplier;
	private CellApplier applier;

	/// Writes what a style's cell formatting adds to a table cell.
	public interface CellApplier {
		void applyTo(ElementNode parent, CommonAttributes common, DocumentPartWriter tbl, TableRow tr,
				TableCellWriter cell);
	}

	/**
	 * Only the character properties are written here; with none set, nothing is written. The table
	 * sprms and the cell applier are used by other callers.
	 */
	public void applyTo(ElementNode parent, CommonAttributes common) {
		if (this.charProps != null)
			this.charProps.writeTo(parent, common);
	}

	public SprmList getStyleApplier() {
		return this.styleApplier;
	}

	public CellApplier getApplier() {
		return this.applier;
	}

	@Override
	public Attribute2[] getSegments() {
		// The extended properties have no segments, so the array is always empty.
		return new Attribute2[0];
	}

	@Override
	public NamedProperty[] getLabels() {
		// The character properties come first, then the table sprms. The cell applier is not among
		// the labels.
		ArrayList list = new ArrayList();
		msArrayList.add(list, new NamedProperty(StringWrapper.wrap(""), charProps));
		msArrayList.add(list, new NamedProperty(StringWrapper.wrap(""), styleApplier));
		return (NamedProperty[]) msArrayList.toArray(list, NamedProperty.class);
	}
}
