/*
 * Wraps a single int, reported as text by describe and as one label pair by getLabels, with an
 * empty segment array.
 */
package com.spire.pdf.packages;

public class PdfValue5 implements ItemSource2, Describable {
	private int value;

	public PdfValue5() {
	}

	public PdfValue5(int value) {
		this.value = value;
	}

	public float getScaled() {
		// Divides as float so that fractions survive; a value of 30 gives 1.5, not the integer 1.
		return (float) value / 20f;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String describe() {
		return Integer.toString( value );
	}

	@Override
	public Attribute2[] getSegments() {
		return new Attribute2[0];
	}

	@Override
	public NamedProperty[] getLabels() {
		return new NamedProperty[] { new NamedProperty( ByteUtils2.transformString( "" ), Integer.toString( value ) ) };
	}

	public void setValue(int value) {
		this.value = value;
	}
}
