/*
 * Turns wavelet band coefficients from source into 32-bit sign-magnitude integers aligned to a
 * per-band bit position, and computes related bit positions and energy weights over each tile's
 * band tree. For each (cachedValue, component), sizeInfo selects range mode (hasRange), norm mode
 * (usesNorm) or the default. stepSizes gives the quantization steps and exponentTable the
 * exponents. Range-mode samples are only shifted; the other modes multiply by a factor derived
 * from the step, rounded through a packed form with a 5-bit exponent and an 11-bit mantissa.
 */
package com.spire.pdf.packages;

public class WaveletDecoder extends FilteredSource {
	private FloatArrayState cachedBand;

	/**
	 * MANTISSA_MASK keeps the 11 mantissa bits and MAX_EXPONENT the 5 exponent bits of a packed
	 * step; packStepSize also caps its exponent at MAX_EXPONENT.
	 */
	public static int MANTISSA_MASK = 0x7FF;
	public static final int GUARD_BITS = 11;
	public static final int BLOCK_EXPONENT = 5;

	public static int MAX_EXPONENT = 0x1F;
	private ScaleFilter stepSizes;
	private ColorConverter2 sizeInfo;
	private static double LOG_2;
	private GuardBits exponentTable;

	static {
		LOG_2 = Math.log(2);
	}

	/**
	 * When source.combine gives 3, integer samples come from transformInverse and are scaled in
	 * place. Otherwise a float band comes from transform into cachedBand and is written into the
	 * destination's int array, which is reused when it holds strokeWidth * clipMode entries.
	 * Returns null whenever the source call returns null.
	 */
	@Override
	public RenderState2 applyFilter(int tileIndex, RenderState2 destination) {
		int componentIndex = tileIndex;
		float[] floatBuf = null;
		int originExponent = (Integer) exponentTable.getExponent(cachedValue, componentIndex);
		boolean fixedPoint = source.combine(cachedValue, componentIndex) == 3;
		RenderState2 bufferStruct = destination;
		if (bufferStruct == null) {
			bufferStruct = new IntArrayValue3();
		}
		FloatArrayState blockInfo = cachedBand;
		int[] intBuf;
		if (!fixedPoint) {
			blockInfo = (FloatArrayState) source.transform(componentIndex, cachedBand);
			if (blockInfo == null) {
				cachedBand.setValue(null);
				return null;
			}
			cachedBand = blockInfo;
			floatBuf = (float[]) blockInfo.getValue();
			intBuf = (int[]) bufferStruct.getValue();
			if (intBuf == null || intBuf.length < blockInfo.strokeWidth * blockInfo.clipMode) {
				intBuf = new int[blockInfo.strokeWidth * blockInfo.clipMode];
				bufferStruct.setValue(intBuf);
			}
			bufferStruct.offsetY = blockInfo.offsetY;
			bufferStruct.lineStyle = blockInfo.lineStyle;
			bufferStruct.transform = blockInfo.transform;
			bufferStruct.offsetX = blockInfo.offsetX;
			bufferStruct.shapeFlag = blockInfo.shapeFlag;
			bufferStruct.strokeWidth = blockInfo.strokeWidth;
			bufferStruct.clipMode = blockInfo.clipMode;
			bufferStruct.zoom = blockInfo.zoom;
			// The int output is packed: offset 0 and a scanline stride equal to the band width.
			bufferStruct.opacity = 0;
			bufferStruct.rotation = bufferStruct.strokeWidth;
		} else {
			bufferStruct = source.transformInverse(componentIndex, bufferStruct);
			if (bufferStruct == null) {
				return null;
			}
			intBuf = (int[]) bufferStruct.getValue();
		}
		int bandWidth = bufferStruct.strokeWidth;
		int bandHeight = bufferStruct.clipMode;
		Block blockDetails = bufferStruct.transform;
		if (supportsRange(cachedValue, componentIndex)) {
			bufferStruct.fillMode = originExponent - 1 + source.getBitDepth(componentIndex) + blockDetails.extraBits;
			int shiftAmt = 31 - bufferStruct.fillMode;
			bufferStruct.scaleX = (1 << shiftAmt);
			// With fillMode 10 the shift is 21, so sample -3 is stored as 0x80000000 | (3 << 21) =
			// 0x80600000; scaleX keeps the factor 2^21.
			int pos = bandWidth * bandHeight - 1;
			while (pos >= 0) {
				int value = intBuf[pos] << shiftAmt;
				intBuf[pos] = value < 0 ? 0x80000000 | -value : value;
				pos -= 1;
			}
		} else {
			float baseStep = (Float) stepSizes.getStepSize(cachedValue, componentIndex);
			boolean isComplex = isSupported(cachedValue, componentIndex);
			float dequantScale;
			// Both branches give fillMode = originExponent - 1 - floor(log2 dequantScale), since
			// dividing by 2^rangeShift lowers the logarithm by exactly the integer rangeShift.
			if (!isComplex) {
				bufferStruct.fillMode = (originExponent - 1 - (int) (Math.floor(
						Math.log(baseStep / (blockDetails.l2Norm * (1 << blockDetails.extraBits))) / LOG_2)));
				dequantScale = baseStep / (blockDetails.l2Norm * (1 << blockDetails.extraBits));
			} else {
				bufferStruct.fillMode = (originExponent - 1 + blockDetails.rangeShift
						- (int) (Math.floor(Math.log(baseStep) / LOG_2)));
				dequantScale = baseStep / (1 << blockDetails.rangeShift);
			}
			int shiftAmt = 31 - bufferStruct.fillMode;
			// Rounds the scale to its packed form; for example, 0.3 packs as exponent 2 and
			// mantissa 410, and unpacks as about 0.30005.
			dequantScale = unpackStepSize(packStepSize(dequantScale));
			float scaleFactor = (1 << (shiftAmt - source.count(componentIndex)))
					/ (dequantScale * (1L << (source.getBitDepth(componentIndex) + blockDetails.extraBits)));
			bufferStruct.scaleX = scaleFactor;
			bufferStruct.scaleY = dequantScale * (1L << (source.getBitDepth(componentIndex) + blockDetails.extraBits));
			int pos;
			if (fixedPoint) {
				pos = bandWidth * bandHeight - 1;
				while (pos >= 0) {
					int value = (int) (intBuf[pos] * scaleFactor);
					intBuf[pos] = value < 0 ? 0x80000000 | -value : value;
					pos -= 1;
				}
			} else {
				pos = bandWidth * bandHeight - 1;
				// The float band starts at opacity with row stride rotation and is copied
				// backwards one row at a time. With width 4, height 2, opacity 10 and stride 6,
				// indices 19..16 fill 7..4; sourceOffset then drops by 6 - 4 to 13, the last
				// sample of row 0.
				int sourceOffset = blockInfo.opacity + (bandHeight - 1) * blockInfo.rotation + bandWidth - 1;
				int nextLineLimit = bandWidth * (bandHeight - 1);
				while (pos >= 0) {
					while (pos >= nextLineLimit) {
						int value = (int) (floatBuf[sourceOffset--] * scaleFactor);
						intBuf[pos--] = value < 0 ? 0x80000000 | -value : value;
					}
					sourceOffset -= blockInfo.rotation - bandWidth;
					nextLineLimit -= bandWidth;
				}
			}
		}
		return bufferStruct;
	}

	// Packs a step size as an exponent above bit 11 and an 11-bit mantissa below it.
	public static int packStepSize(float stepValue) {
		// exponent is the smallest e with step * 2^e >= 1, so for steps up to 1 the scaled value
		// lies in [1, 2) and the mantissa stores its fraction in 2048ths, rounded to nearest.
		// Exponents above 31 collapse to 31 with mantissa 0.
		int exponent = (int) Math.ceil(-Math.log(stepValue) / LOG_2);
		if (exponent > MAX_EXPONENT)
			return MAX_EXPONENT << 11;
		float scale = -stepValue * (-1 << exponent); // step times 2^exponent
		float mantissaFactor = scale - 1.0F;
		int mantissa = (int) (2048 * mantissaFactor + 0.5F);
		return exponent << 11 | mantissa;
	}

	public ColorConverter2 getSizeInfo() {
		return sizeInfo;
	}

	/**
	 * Returns (1 + mantissa / 2048) / 2^exponent. Building the power as -1 << e, with both signs
	 * flipped, keeps e = 31 right, where 1 << 31 would be negative.
	 */
	private static float unpackStepSize(int packedStep) {
		int exponentBits = MAX_EXPONENT;
		int exponentValue = packedStep >> 11 & exponentBits;
		float mantissax = packedStep & MANTISSA_MASK;
		mantissax /= 2048;
		float reciprocal = 1F / (float) (-1 << exponentValue);
		return (-1F - mantissax) * reciprocal;
	}

	/**
	 * Walks the band tree and returns the largest leaf value originExponent - 1 + bitDepth +
	 * extraBits, the fillMode that applyFilter sets in range mode.
	 */
	private int findMaxBitDepth(WaveletNode bandNode, int tileIndex) {
		int maxBitW = 0;
		int originExponent = (Integer) exponentTable.getExponent(cachedValue, tileIndex);
		if (!bandNode.hasChildren) {
			return originExponent - 1 + source.getBitDepth(tileIndex) + bandNode.extraBits;
		}
		maxBitW = findMaxBitDepth(bandNode.getPrevious(), tileIndex);
		int bitWidth;
		if ((bitWidth = findMaxBitDepth(bandNode.getHighChild(), tileIndex)) > maxBitW) {
			maxBitW = bitWidth;
		}
		if ((bitWidth = findMaxBitDepth(bandNode.getFirstChild(), tileIndex)) > maxBitW) {
			maxBitW = bitWidth;
		}
		if ((bitWidth = findMaxBitDepth(bandNode.getLastChild(), tileIndex)) > maxBitW) {
			maxBitW = bitWidth;
		}
		return maxBitW;
	}

	/**
	 * Same walk using the norm-mode fillMode formula; the exponent and step are looked up by the
	 * (tile, plane) pair as passed.
	 */
	private int findMaxBitDepthFromNorm(WaveletNode treeNode, int tile, int plane) {
		int maxW = 0;
		int caliber = (Integer) exponentTable.getExponent(tile, plane);
		if (!treeNode.hasChildren) {
			float nrml = (Float) stepSizes.getStepSize(tile, plane);
			return caliber - 1 + treeNode.rangeShift - (int) Math.floor(Math.log(nrml) / LOG_2);
		}
		maxW = findMaxBitDepthFromNorm(treeNode.getPrevious(), tile, plane);
		int gw;
		if ((gw = findMaxBitDepthFromNorm(treeNode.getHighChild(), tile, plane)) > maxW) {
			maxW = gw;
		}
		if ((gw = findMaxBitDepthFromNorm(treeNode.getFirstChild(), tile, plane)) > maxW) {
			maxW = gw;
		}
		if ((gw = findMaxBitDepthFromNorm(treeNode.getLastChild(), tile, plane)) > maxW) {
			maxW = gw;
		}
		return maxW;
	}

	public WaveletDecoder(PixelOperator imageSource, ComponentSet metadata) {
		super(imageSource);
		sizeInfo = metadata.colorConverter;
		stepSizes = metadata.scaleFilter;
		exponentTable = metadata.deflateCodec;
	}

	@Override
	public int mapIndex(int tileIndex) {
		// Picks the tree walk with the same mode tests as applyFilter, so the result is the
		// highest fillMode any leaf band of the tile can get.
		WaveletNode rootNode = readBlock(cachedValue, tileIndex);
		if (supportsRange(cachedValue, tileIndex)) {
			return findMaxBitDepth(rootNode, tileIndex);
		}
		if (isSupported(cachedValue, tileIndex)) {
			return findMaxBitDepthFromNorm(rootNode, cachedValue, tileIndex);
		}
		return this.computeMinBitDepth(rootNode, cachedValue, tileIndex);
	}

	@Override
	public void processBlock(Block block, int tileIndex) {
		// A positive scale marks a finished block, so repeat calls stop early, and internal nodes
		// get 1 after their four children. A range-mode leaf with bit depth 8 and l2Norm 1.5 gets
		// 2^-16 * 2.25; a default-mode leaf gets the squared step.
		if (block.scale > 0F)
			return;
		if (!block.hasChildren) {
			if (supportsRange(cachedValue, tileIndex)) {
				block.scale = (float) Math.pow(2, -((source.getBitDepth(tileIndex) << 1)));
				block.scale = block.scale * block.l2Norm * block.l2Norm;
				return;
			}
			float stepSize = (Float) stepSizes.getStepSize(cachedValue, tileIndex);
			if (!isSupported(cachedValue, tileIndex)) {
				block.scale = stepSize * stepSize;
				return;
			}
			int rangeShift = block.extraBits - block.rangeShift;
			block.scale = stepSize * stepSize;
			block.scale *= (float) Math.pow(2, rangeShift << 1);
			block.scale = block.scale * block.l2Norm * block.l2Norm;
			return;
		}
		processBlock((Block) block.getPrevious(), tileIndex);
		processBlock((Block) block.getFirstChild(), tileIndex);
		processBlock((Block) block.getHighChild(), tileIndex);
		processBlock((Block) block.getLastChild(), tileIndex);
		block.scale = 1F;
	}

	@Override
	public int computeOffset(int tileNumber, int component) {
		return (Integer) exponentTable.getExponent(tileNumber, component);
	}

	@Override
	public boolean supportsRange(int plane, int quadrant) {
		return sizeInfo.hasRange(plane, quadrant);
	}

	/**
	 * Returns the largest leaf value of the default-mode fillMode formula; each leaf is cast to
	 * Block to read its l2Norm.
	 */
	private int computeMinBitDepth(WaveletNode treeNode, int tileIndex, int component) {
		int maxW = 0;
		int caliber = (Integer) exponentTable.getExponent(tileIndex, component);
		if (!treeNode.hasChildren) {
			float nrml = (Float) stepSizes.getStepSize(tileIndex, component);
			return caliber - 1 - (int) Math.floor(Math.log(nrml / (((Block) treeNode).l2Norm * (1 << treeNode.extraBits))) / LOG_2);
		}
		maxW = computeMinBitDepth(treeNode.getPrevious(), tileIndex, component);
		int gw;
		if ((gw = computeMinBitDepth(treeNode.getHighChild(), tileIndex, component)) > maxW) {
			maxW = gw;
		}
		if ((gw = computeMinBitDepth(treeNode.getFirstChild(), tileIndex, component)) > maxW) {
			maxW = gw;
		}
		if ((gw = computeMinBitDepth(treeNode.getLastChild(), tileIndex, component)) > maxW) {
			maxW = gw;
		}
		return maxW;
	}

	@Override
	public boolean isSupported(int plate, int quadrant) {
		return sizeInfo.usesNorm(plate, quadrant);
	}

	@Override
	public RenderState2 decodeFilter(int tileIndex, RenderState2 destination) {
		return applyFilter(tileIndex, destination);
	}
}
