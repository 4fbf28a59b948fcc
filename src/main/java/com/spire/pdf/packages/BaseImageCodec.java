package com.spire.pdf.packages;

public abstract class BaseImageCodec extends ImageCodec {
	public BaseImageCodec(TiffImageDirectory ifd, int id, int subFileType)
	{
		super(ifd, id, subFileType);

		long [] stripOffsets = ifd.getStripOffsets();
		long [] stripByteCounts = ifd.getStripByteCounts();

		if (stripOffsets == null || stripByteCounts == null)
			throw new ImageFormatException(MessageCatalog4.getString(""));

		if (stripOffsets.length != stripByteCounts.length)
			throw new ImageFormatException(
				ErrorMessages7.getString(""));
	}

	public abstract void process(BinaryDataStream decoderStream,
			Rect inputLayout, LayoutOptions options);
}
