/*
 * Keeps gradient stop colours, matched by index with ShadingBase's stop positions, and turns them
 * into PDF shading functions. buildShadingFunction fills a builder with the inner stop positions,
 * an encode array and one two-colour interpolation per adjacent pair of colours.
 * createSampledFunction evaluates the gradient at evenly spaced inputs through sampleColor and
 * findStopIndices, then packs the colours as bytes for the chosen colour space. That path needs
 * colors to be set and at least as many positions as colors.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfRGBColor;

public final class GradientColorStops extends ShadingBase implements Cloneable {

	/**
	 * Null until setColors or copy assigns it; entry i is the colour for getPositions()[i].
	 */
	private PdfRGBColor[] colors;
	private PdfBrush brush;

	public GradientColorStops(PdfBrush brush) {
		this.brush = brush;
	}

	public GradientColorStops() {
		super();
	}

	public GradientColorStops(int length) {
		super(length);
	}

	/**
	 * Rethrows the checked CloneNotSupportedException from clone() as an unchecked
	 * IllegalStateException.
	 */
	public Object cloneObject() {
		try {
			Object copy = clone();
			return copy;
		} catch (CloneNotSupportedException e) {

			throw new IllegalStateException(e);
		}
	}

	public PdfRGBColor[] getColors() {
		return colors;
	}

	/**
	 * A null argument throws NullPointerException; any other array passes through
	 * ArrayUtil.copyArray and copyValues before it is cast back and stored.
	 */
	public void setColors(PdfRGBColor[] value) {
		if (value == null) {
			throw new NullPointerException("");

		} else {
			PdfRGBColor[] shallowCopy = (PdfRGBColor[]) ArrayUtil.copyArray(value);
			this.colors = VariantConverter.castTo(copyValues(shallowCopy), PdfRGBColor[].class);
		}
	}

	/**
	 * Needs at least two transitions, and the first and last are dropped. Three colours with
	 * transitions {0, 0.5, 1} give stops {0.5}, encode {0, 1, 0, 1} and two interpolations: colour
	 * 0 to 1 and colour 1 to 2.
	 */
	public PdfFunction buildShadingFunction(PdfRGBColor[] colours, Float[] transitions) {

		ShadingFunctionBuilder builder = new ShadingFunctionBuilder();

		float[] stops = new float[transitions.length - 2];
		for (int i = 1; i < transitions.length - 1; i++) {
			stops[i - 1] = transitions[i];

		}
		builder.setStops(stops);

		int colourCount = colours.length;
		float[] encode = new float[2 * colourCount - 2];
		for (int i = 0; i < encode.length; i++) {
			if (i % 2 == 0)
				encode[i] = 0;
			else
				encode[i] = 1;
		}

		builder.setEncode(encode);

		for (int i = 0; i < colourCount - 1; i++) {
			PdfFunction function = createInterpolation(colours[i], colours[i + 1]);
			builder.getFunctions().add(new PdfReference2(function));

		}

		return builder;

	}

	/**
	 * Holds one 0,1 pair per component, so three components give {0, 1, 0, 1, 0, 1}; it is used as
	 * the sampled function's range.
	 */
	private static float[] createDomain(int nrComponents, float maxValue) {
		float[] domain = new float[nrComponents * 2];
		for (int i = 0; i < nrComponents; i++) {
			domain[i * 2] = 0;
			domain[i * 2 + 1] = 1;
		}
		return domain;
	}

	public PdfFunction createSampledFunction(final ColorSpaceType type) {
		final float[] domain = new float[] { 0f, 1f };
		final int nrComponents = getComponentCount(type);
		int maxVal = getMaxComponentValue(type);
		final float[] range = createDomain(nrComponents, maxVal);

		float sampleResolution = 1f;
		final int[] size = new int[1];
		// Two positions need only two samples, at inputs 0 and 1. Otherwise the step comes from
		// minStep over the gaps between positions. A step of 0.25 gives (int) 4 + 2 = 6 samples at
		// inputs 0, 0.25, ..., 1.25, and toSampleBytes receives that step as its range argument.
		if (this.getPositions().length == 2) {
			size[0] = 2;
		} else {
			float[] diffs = getDifferences(this.getPositions());
			sampleResolution = minStep(diffs);
			size[0] = (int) (1f / sampleResolution) + 2;
		}

		final byte[] samples = this.toSampleBytes(type, size[0], maxVal, sampleResolution);
		return new SampledFunction(domain, range, size, samples);
	}

	public float[] toFloatArray(final PdfArray array) {
		float[] index = new float[array.size()];
		for (int i = 0; i < array.size(); i++) {
			index[i] = VariantConverter.castTo(array.get(i), PdfNumber.class).floatValue();

		}
		return index;
	}

	private static int getComponentCount(ColorSpaceType type) {
		switch (type) {
		case GRAY:
			return 1;

		case CMYK:
			return 4;

		case RGB:
			return 3;
		default:
			throw new IllegalArgumentException(new StringBuilder()
					.append(ErrorMessages23.getText(""))
					.append(type)
					.append(ExceptionTextPrefix.getText(""))
					.append(ErrorMessages23.getText(""))
					.toString());
		}
	}

	/**
	 * The input is inputValue * range. An input that hits a stop exactly, or lies outside the
	 * stops, returns that stop's colour. Otherwise positions {0, 0.5, 1} with input 0.25 give
	 * indices 0 and 1 and a fraction of 0.5 for interpolate.
	 */
	private PdfRGBColor sampleColor(int inputValue, float range, ColorSpaceType type) {
		float input = inputValue * range;
		int[] indexLow = new int[] { 0 };
		int[] indexHi = new int[] { 0 };
		this.findStopIndices(input, indexLow, indexHi);
		if (indexLow[0] == indexHi[0]) {
			return colors[indexLow[0]];
		}
		float low = getPositions()[indexLow[0]];
		float hi = getPositions()[indexHi[0]];

		PdfRGBColor c0 = colors[indexLow[0]];
		PdfRGBColor c1 = colors[indexHi[0]];
		float position = (input - low) / (hi - low);

		return interpolate(position, c0, c1, type);
	}

	public PdfFunction createInterpolation(PdfRGBColor start, PdfRGBColor end) {
		FunctionBuilder builder = new FunctionBuilder(true);

		builder.setStartColor(toFloatArray(start.toRgbPdfArray()));
		builder.setEndColor(toFloatArray(end.toRgbPdfArray()));

		return builder;

	}

	private byte[] toSampleBytes(ColorSpaceType type, int sampleCount, int maxValue, float range) {

		switch (type) {
		case GRAY:
			return toGrayBytes(sampleCount, maxValue, range);

		case RGB:
			return toRgbBytes(sampleCount, maxValue, range);

		case CMYK:
			return toCmykBytes(sampleCount, maxValue, range);
		default:
			throw new IllegalArgumentException(new StringBuilder()
					.append(ExceptionTextPrefix.getText(""))
					.append(type)
					.append(ErrorMessages23.getText(""))
					.append(ExceptionTextPrefix.getText(""))
					.toString());
		}

	}

	/**
	 * Returns the gaps between neighbouring entries, so {0, 0.25, 1} gives {0.25, 0.75}.
	 */
	private float[] getDifferences(float[] position2) {
		float[] separations = new float[position2.length - 1];
		float last = position2[0];

		for (int i = 1; i < position2.length; i++) {
			float current = position2[i];
			separations[i - 1] = current - last;
			last = current;

		}

		return separations;
	}

	/**
	 * Results come back through the one-element arrays. Positions are scanned by index up to
	 * colors.length and are assumed to ascend. With {0, 0.5, 1}, an input of 0.75 ends at low 1
	 * and high 2, 0.5 sets both to 1, and 2 leaves both at 2.
	 */
	private void findStopIndices(float input, int[] indexLow, int[] indexHi) {
		int lo = 0;
		int hi = 0;
		float[] positions = this.getPositions();

		indexLow[0] = lo;
		indexHi[0] = hi;
		for (int i = lo; i < colors.length; i++) {
			float pos = positions[i];

			if (pos == input) {
				indexHi[0] = i;
				indexLow[0] = i;
				return;
			} else if (pos > input) {
				indexHi[0] = i;
				return;
			}
			indexLow[0] = i;
			indexHi[0] = i;

		}
	}

	/**
	 * GRAY uses the 16-bit range that toGrayBytes writes; the other types use 8-bit values.
	 */
	private int getMaxComponentValue(ColorSpaceType type) {
		switch (type) {
		case GRAY:
			return 65535;
		case RGB:
			return 255;
		case CMYK:
			return 255;
		default:
			throw new IllegalArgumentException(new StringBuilder()
					.append(ExceptionTextPrefix.getText(""))
					.append(type)
					.append(ErrorMessages23.getText(""))
					.append(ExceptionTextPrefix.getText(""))
					.toString());
		}
	}

	private byte[] toGrayBytes(int sampleCount, int maxValue, float range) {
		// Two bytes per sample, in the order shortToBytes returns them. A gray of 1.0 gives 65535,
		// which narrows to short -1, bits 0xFFFF.
		int size = sampleCount * 2; // 16-bit gray
		byte[] result = new byte[size];
		int offset = 0;
		for (int i = 0; i < sampleCount; i++) {
			offset = i * 2;
			PdfRGBColor color = this.sampleColor(i, range, ColorSpaceType.GRAY);
			byte[] array = ByteConverter2.shortToBytes((short) (color.getGray() * maxValue));
			result[offset] = array[0];
			result[offset + 1] = array[1];

		}
		return result;
	}

	private byte[] toRgbBytes(int sampleCount, int maxValue, float range) {
		int size = sampleCount * 3;
		byte[] result = new byte[size];
		int offset = 0;
		for (int i = 0; i < sampleCount; i++) {
			offset = i * 3;
			PdfRGBColor color = this.sampleColor(i, range, ColorSpaceType.RGB);

			result[offset] = color.getR();
			result[offset + 1] = color.getG();
			result[offset + 2] = color.getB();

		}
		return result;
	}

	private byte[] toCmykBytes(int sampleCount, int maxValue, float range) {
		int size = sampleCount * 4;
		byte[] result = new byte[size];
		int offset = 0;
		for (int i = 0; i < sampleCount; i++) {
			offset = i * 4;
			PdfRGBColor color = this.sampleColor(i, range, ColorSpaceType.CMYK);

			// Each component is scaled by maxValue and narrowed, so 1.0 becomes 255 and is stored
			// as byte -1 (0xFF).
			result[offset] = (byte) (color.getC() * maxValue);
			result[offset + 1] = (byte) (color.getM() * maxValue);
			result[offset + 2] = (byte) (color.getY() * maxValue);
			result[offset + 3] = (byte) (color.getK() * maxValue);

		}

		return result;

	}

	/**
	 * Gives the copy its own cloned colors and positions arrays; null arrays stay as clone() left
	 * them.
	 */
	public GradientColorStops copy() {
		GradientColorStops copy = VariantConverter.castTo(this.cloneObject(), GradientColorStops.class);

		if (colors != null) {
			copy.setColors(VariantConverter.castTo(colors.clone(), PdfRGBColor[].class));
		}
		if (getPositions() != null) {
			copy.setPositions(VariantConverter.castTo(getPositions().clone(), float[].class));
		}

		return copy;
	}
}
