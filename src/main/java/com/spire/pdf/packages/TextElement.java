/*
 * Base for a piece of laid-out text belonging to a run, which supplies the document source used
 * for metrics and fonts. Construction stores the run, text and part type, then loads the catalog's
 * text metrics and calls the subclass layout. Ascent, descent and advance come from those metrics,
 * while width and height are plain fields that layout or callers set. getStyle combines these into
 * a PdfTextFragment for drawing.
 */
package com.spire.pdf.packages;

public abstract class TextElement implements Dimensions {

	public TextElement(NamedItem run, String text, PartType partType) {
		this.run = run;
		this.text = text;
		this.partType = partType;
		// Runs layout from inside this constructor, so a subclass's own field initializers and
		// constructor body have not yet run when its layout executes; run must be set first
		// because loading metrics reads it.
		this.initialize();
	}
	
	public abstract void layout();

	@Override
	public PdfTextFragment getStyle() {
		// The fragment's size pairs the height with the ascent, and its location uses the width as
		// x with y at 0.
		FloatSize sz = new FloatSize((float) getHeight(), (float) getAscent());
		double width = getFontRef().getResources().measureWidth(this);
		FloatPoint loc = new FloatPoint((float) getWidth(), 0);
		Color3 fontSet = getFontRef().getImageSet();
		Color3 pdfFont = getFontRef().getFontSet();
		PdfTextFragment result = new PdfTextFragment(metrics, fontSet, pdfFont,loc, getText(), sz,
				(float) width);

		// Render-mode styling applies only when the font source is a ConverterContext; otherwise
		// the fragment keeps its default decoration style.
		ConverterContext converter = VariantConverter.castTo(this.getFontRef(), ConverterContext.class);

		if (converter != null) {
			switch (converter.getSettings().getRenderMode()) {
			case 2: {
				result.decorationStyle = 1;
				break;
			}
			case 3: {
				result.decorationStyle = 2;
				break;
			}
			}

			if (converter.getSettings().getRenderMode() != 0) {
				result.decorationStyle = 99;
			}
		}

		return result;
	}

	private void initialize() {
		this.loadBounds();
		this.layout();
	}

	private void loadBounds() {
		DocumentSource2 converter = this.getFontRef();
		metrics = converter.getCatalog();
		if (metrics == null) {
			return;
		}
	}

	public TextMetrics getBounds() {
		return metrics;
	}

	@Override
	public double getAscent() {
		return metrics.getAscent();
	}

	@Override
	public double getBottom() {
		// Bottom is the ascent plus the descent taken from the metrics.
		return this.getAscent() + this.getHeight3();
	}

	@Override
	public double getHeight3() {
		return metrics.getDescent();
	}

	@Override
	public PartType getLocation() {
		return partType;
	}

	@Override
	public void setWidth(double width) {
		this.width = width;
	}

	@Override
	public double getWidth() {
		return width;
	}

	@Override
	public double getWidth4() {
		return this.metrics.getAdvance();
	}
	public abstract String getText();

	public String toString() {

		return this.getText();

	}

	public NamedItem getRun() {
		return run;
	}

	public void setRun(NamedItem nameItem) {
		this.run = nameItem;
	}

	@Override
	public double getHeight() {
		return height;
	}

	public DocumentSource2 getFontRef() {
		return this.run.getSource();
	}

	public String text;
	public double height;

	private PartType partType;

	public TextMetrics metrics;
	private NamedItem run;
	private double width;
}
