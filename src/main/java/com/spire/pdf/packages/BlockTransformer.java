/*
 * Adapts a ColorBlockTransform to the BaseColorConverter contract. The constructor passes the
 * color spaces, intent, types, a Clone of the input dimensions and the flags to the base, and
 * rejects a null transformer. convert hands each block to that transformer together with the
 * base's source and target types.
 */
package com.spire.pdf.packages;

public class BlockTransformer extends BaseColorConverter {

	private final ColorBlockTransform transformer;

	public BlockTransformer(int inColorSpace, int outColorSpace,
			int intent, DataType inType, Rect inDimensions, DataType outType,
			int flags, ColorBlockTransform transformer) {
		super(inColorSpace, outColorSpace, intent, inType, inDimensions.Clone(), outType, flags);

		if (transformer == null) {
			throw new NullArgumentException(SprmFlags.decodeText(""));
		}

		this.transformer = transformer;
	}

	@Override
	public void convert(byte[] inBlock, int inOffset, int inStride, int inRows, 
			int inCols, byte[] outBlock, int outOffset, int outStride) {
		this.transformer.transform(sourceType,
				inBlock, inOffset, inStride, inRows, inCols,
				targetType, outBlock, outOffset);
	}

}
