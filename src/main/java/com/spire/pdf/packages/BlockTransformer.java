package com.spire.pdf.packages;

public class BlockTransformer extends BlockTransformBase {

	private final PdfColor transformer;

	public BlockTransformer(int inColorSpace, int outColorSpace,
			int intent, DataType inType, Rect inDimensions, DataType outType,
			int flags, PdfColor transformer) {
		super(inColorSpace, outColorSpace, intent, inType, inDimensions.Clone(), outType, flags);

		if (transformer == null) {
			throw new NullArgumentException(SprmFlags.decodeText(""));
		}

		this.transformer = transformer;
	}

	@Override
	public void transformBlock(byte[] inBlock, int inOffset, int inStride, int inRows, 
			int inCols, byte[] outBlock, int outOffset, int outStride) {
		this.transformer.transform(inputType,
				inBlock, inOffset, inStride, inRows, inCols,
				outputType, outBlock, outOffset);
	}

}
