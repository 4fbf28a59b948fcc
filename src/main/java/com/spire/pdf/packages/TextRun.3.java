/*
 * Single run of text that answers layout queries about itself: it returns itself for each as* view
 * and as a one-item list, resolves alignment from numeric codes in its TextFormat, and scales the
 * format's width and height by the font scale. Margins, padding and maximum width are fixed
 * constants, and the right-to-left flag overrides both alignments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

@FeatureFlag
public class TextRun implements TextBody, Bounded, ElementProvider, Placeable,
		NamedItem, Measurable {

	@Override
	public String label() {
		return text;
	}

	@Override
	public TextFont getFont() {
		return font;
	}

	@Override
	public ValueTransform getLeftMargin() {
		return new ConstantTransform(0.0);
	}

	@Override
	public double getLeftPadding() {
		return 0;
	}

	/**
	 * Codes 0, 1 and 2 map to LEFT, CENTER and RIGHT, and any other code to LEFT; a right-to-left
	 * run is always LEFT.
	 */
	private AlignmentKind resolveAlignment(int alignEnum) {
		if (rightToLeft)
			return AlignmentKind.LEFT;

		switch (alignEnum) {
		case 0:
			return AlignmentKind.LEFT;
		case 1:
			return AlignmentKind.CENTER;
		case 2:
			return AlignmentKind.RIGHT;
		default:
			return AlignmentKind.LEFT;
		}
	}

	/**
	 * Same mapping on the vertical axis: 0 to TOP, 1 to MIDDLE, 2 to BOTTOM, with TOP for other
	 * codes and for right-to-left runs.
	 */
	private Alignment resolveLineAlign(int alignEnum) {
		if (rightToLeft)
			return Alignment.TOP;

		switch (alignEnum) {
		case 0:
			return Alignment.TOP;
		case 1:
			return Alignment.MIDDLE;
		case 2:
			return Alignment.BOTTOM;
		default:
			return Alignment.TOP;
		}
	}

	@Override
	public ValueTransform getRightMargin() {
		return new ConstantTransform(0.0);
	}

	@Override
	public AlignmentKind getHorizontalAlignment() {
		return resolveAlignment(format.getHorizontalCode());
	}

	@Override
	public Placeable asPlaceable() {
		return this;
	}

	@Override
	public Bounded asBounded() {
		return this;
	}

	@Override
	public Alignment getVerticalAlignment() {
		return resolveLineAlign(format.getVerticalCode());
	}

	@Override
	public FillPaint getLineBreak() {
		FillPaint attr;

		// Only a Brush2 background contributes its own fill paint; any other brush, null included,
		// falls back to the fixed palette value.
		if (brush instanceof Brush2)
			attr = ((Brush2) brush).getFillPaint();
		else
			attr = FillPaint.paletteColor32;

		return attr;
	}

	@Override
	public Measurable asMeasurable() {
		return this;
	}

	@Override
	public ArrayList toSingleList() {
		ArrayList l = new ArrayList(1);
		msArrayList.add(l, this);
		return l;
	}

	@Override
	public ValueTransform getMaxWidth() {
		return new ConstantTransform(1.0);
	}

	/**
	 * Creates a textual unit with the given formatting.
	 */
	public TextRun(String text, TextFormat format, StrokePaint background,
			TextFont font, boolean rightToLeft) {
		this.text = text;
		this.format = format;
		this.brush = background;
		this.font = font;
		this.rightToLeft = rightToLeft;

		// Format must be non-null, since its layout spec is read here to build the layout.
		layout = new TextLayout(format.getLayoutSpec());
	}

	@Override
	public ArrayList asList() {
		ArrayList l = new ArrayList(1);
		msArrayList.add(l, this);
		return l;
	}

	private String text;
	private TextFont font;
	private TextFormat format;
	private StrokePaint brush;
	private boolean rightToLeft;

	@Override
	public double getScaledWidth() {
		// Example: a width value of 50 with a font scale of 1.5 gives 75.
		return format.getWidthValue() * font.getScale();
	}

	@Override
	public LayoutInfo getLayout() {
		return layout;
	}

	private TextLayout layout;

	@Override
	public double getScaledHeight() {
		return format.getHeightValue() * font.getScale();
	}

	@Override
	public FillPaint getSplitMode() {
		return FillPaint.paletteColor31;
	}

}
