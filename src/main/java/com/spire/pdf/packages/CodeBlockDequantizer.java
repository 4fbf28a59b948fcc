/*
 * Turns code-block samples pulled from the source into dequantized values for one component.
 * transformPoint reads each sample as sign-magnitude, with the sign in bit 31. Kind 3 blocks come
 * through computeDateCached and are rewritten in place as ints. Kind 4 blocks come through
 * computeDate into the reused subbandData and are written to a dense float buffer. Reversible data
 * is only shifted down to integers, while other data is multiplied by a step derived from the
 * quantization table, and transformChecked just forwards to transformPoint.
 */
package com.spire.pdf.packages;

public class CodeBlockDequantizer extends AbstractTileComponent {

	/**
	 * Supplies the quantization table for each tile position and component through lookupTable.
	 */
	private Dequantizer dequantizer;

	private Resampler transformer;

	/**
	 * Answers, per position and component, whether the data is reversible and whether
	 * floating-point output is wanted.
	 */
	private ColorConverter2 quantizer;

	/**
	 * Source buffer for kind 4 blocks, kept across calls and handed back to computeDate so it can
	 * be reused.
	 */
	private DefaultColorOutput subbandData;

	/**
	 * Set from the incoming block's getKind on every call: 3 means int samples changed in place, 4
	 * means float samples copied into the output.
	 */
	private int codingMode;

	@Override
	public int mapCode(int code) {
		return 0;
	}

	public CodeBlockDequantizer(DateComputer source, int[] filterSize, FilterChain2 specs) {
		super(source, filterSize, specs);
		// The filter size array must have one entry for each value that the source's readHeader
		// reports.
		if (filterSize.length != source.readHeader()) {
			throw new ArgumentException2(TextFactory
					.decodeText(""));
		}

		this.dequantizer = specs.decoder;
		this.quantizer = specs.colorTransform;
		this.transformer = specs.encoder;

	}

	@Override
	public ColorOutput transformPoint(int component, int x,
			int y, Block pos, ColorOutput cb) {
		ColorOutput output = cb;
		boolean reversible = this.quantizer.isReversible(this.position, component);
		boolean floatOutput = this.quantizer.isFloatingPoint(this.position,
				component);
		TableData quantizationTable = (TableData) this.dequantizer
				.lookupTable(this.position, component);
		// The looked-up value is not used
		((Integer) this.transformer.lookupValue(
				this.position, component)).intValue();
		this.codingMode = cb.getKind();
		// Reversible data is handled only on the int path, because that is the path that rewrites
		// intcb.
		if (reversible && (this.codingMode != 3)) {
			throw new ArgumentException2(StringScrambler2
					.decode(""));
		}

		int[] intcb = null;
		float[] floatcb = null;

		int[] samples = null;
		switch (this.codingMode) {
		case 3:
			int calculator = 0;
			while (calculator == 0) {
				output = this.source.computeDateCached(component, x, y, pos,
						cb);
				intcb = (int[]) output.getData();
				break;
			}
			break;
		case 4:
			this.subbandData = (DefaultColorOutput) this.source.computeDate(component,
					x, y, pos, this.subbandData);
			samples = this.subbandData.getValues();
			if (cb == null) {
				// With no caller block a new float block is made; otherwise the fields and buffer
				// of cb are overwritten.
				output = new FloatCodeBlock();
			}
			output.x = this.subbandData.x;
			output.y = this.subbandData.y;
			output.width = this.subbandData.width;
			output.height = this.subbandData.height;
			// Offset 0 and a stride equal to the width make the output dense, while the source
			// stride may be wider.
			output.offset = 0;
			output.stride = (output.width);
			output.shift = this.subbandData.shift;
			floatcb = (float[]) output.getData();
			// The float buffer is reused when it is large enough, and replaced when it is missing
			// or shorter than width*height.
			if ((floatcb == null)
					|| (floatcb.length < (output.width * output.height))) {
				floatcb = new float[output.width * output.height];
				output.setData(floatcb);
			}
			break;
		}
		int bits = pos.rangeShift;
		int i;
		int n;
		if (reversible) {
			// The magnitude sits in the top bits below the sign, so shifting by 31-bits keeps it.
			// Example: with bits 5 the shift is 26, and 0x8C000000 has the sign set and magnitude
			// 3<<26, giving -3.
			int shift = 31 - bits;
			n = intcb.length;
			for (i = n - 1; i >= 0;) {
				int v = intcb[i];
				intcb[i] = v >= 0 ? (v >> shift) : -((v & 0x7fffffff) >> shift);
				i--;
			}

		} else {
			float fval = 0F;
			if (floatOutput) {
				int mantissaBits = this.source.createSegment(
						this.getBitCount(), component).level;
				// Scale from the first table entry, adjusted by the output bit depth and level
				fval = quantizationTable.floatMatrix[0][0] * (1L << (this.outputValues[component] + pos.extraBits + mantissaBits - pos.numChildren));
			} else {
				// Otherwise the step comes from the table at the block's level and position, times
				// 2 to the power of the component's output value plus extraBits.
				fval = quantizationTable.floatMatrix[pos.level][pos.position]
						* (1L << (this.outputValues[component] + pos.extraBits));
			}
			int shift = 31 - bits;
			// Dividing by 2^(31-bits) folds the magnitude shift into the step. Example: step 0.5,
			// output value 8 and extraBits 1 give 256, and bits 5 divide that by 2^26, so fval is
			// 2^-18.
			fval /= (float) (1 << shift);
			int v;
			switch (this.codingMode) {
			case 3:
				int flag = 0;
				while (flag == 0)
				{
					samples = intcb;
					n = samples.length;
					for (i = n - 1; i >= 0; i--) {
						v = intcb[i];
						if (v >= 0) {
							v = v;
						} else {
							v = -(v & 0x7FFFFFFF);
						}
						intcb[i] = (int) (v * fval);
					}
					break;
				}
				break;
			case 4:
				int w = output.width;
				int h = output.height;
				n = w * h - 1;
				// i starts at the source's last sample. Example: w 3, h 2, stride 5, offset 0: n
				// 5..3 read i 7..5, then i drops from 4 by stride-w to 2, and n 2..0 read i 2..0.
				i = subbandData.offset + (h - 1) * subbandData.stride + w - 1;
				int rowStart = w * (h - 1);
				// Walk rows from the last one up, skipping the source stride padding
				while (n >= 0) {
					for (; n >= rowStart; n--) {
						v = samples[i--];
						if (v >= 0) {
							v = v;
						} else {
							v = -(v & 0x7FFFFFFF);
						}
						floatcb[n] = v * fval;
					}
					i -= subbandData.stride - w;
					rowStart -= w;
				}
				break;
			}

		}
		return output;
	}

	/**
	 * Adds nothing over transformPoint and returns its result.
	 */
	@Override
	public ColorOutput transformChecked(int component, int x,
			int y, Block pos, ColorOutput cb) {
		return this.transformPoint(component, x, y, pos, cb);
	}
}
