/*
 * Assembles partial image regions into one buffer covering the whole area, then passes that buffer
 * to the next handler. blockInfo fixes the size of the area; buffer is created on the first
 * partial region, and bytesWritten counts the bytes received so far. A region that already covers
 * the whole area skips the buffer. Only decrypt is supported; encrypt always throws.
 */
package com.spire.pdf.packages;

/**
 * Buffer writing filter (for block-based codecs).
 */
public class BlockWriter3 implements CipherHandler {

	private byte[] buffer;

	private int bytesWritten;

	/**
	 * Output sink for decoded blocks.
	 */
	private final CipherHandler next;

	private final PngImageHeader sourceParams;

	/**
	 * Layout of the whole buffered area.
	 */
	private Rect blockInfo = new Rect();

	/**
	 * Initializes a new instance of the BlockWriter3 class.
	 */
	public BlockWriter3(PngImageHeader params, CipherHandler target) {
		this.sourceParams = params;
		this.next = target;

		// The size of the whole area comes from the header's stream position and data length, each
		// converted to int. The same two values are reused as the target region when the full
		// buffer is passed on.
		blockInfo = new Rect(
				new BlockOptions(),
				new FloatSize(VariantConverter.toInt(Long.valueOf(sourceParams.getStreamPosition()), 10),
                        VariantConverter.toInt(Long.valueOf(sourceParams.getDataLength()), 10))); 
	}

	@Override
	public void encrypt(Rect g, byte[] data, BlockOptions codecRegion,
                        BlockOptions blockRegion, CodecContext c) {
		throw new NotSupportedException2();
	}

	@Override
	public void decrypt(Rect g, byte[] data, BlockOptions codecRegion,
                        BlockOptions blockRegion) {
		// A region as wide and tall as the whole area needs no assembly, so it goes straight to
		// next and the buffer is left alone.
		if (g.getWidth() == blockInfo.getWidth()
				&& g.getHeight() == blockInfo.getHeight()) {
			next.decrypt(g.Clone(), data, codecRegion.Clone(), blockRegion
					.Clone());
			return;
		}

		if (buffer == null) {
			try {
				// The buffer holds height × bytes per pixel × width; for example, 100 × 3 × 200
				// gives 60000 bytes. If allocation runs out of memory, the error is rethrown as
				// ImageException with the error as its cause.
				buffer = new byte[blockInfo.getHeight()
						* sourceParams.getBytesPerPixel()
						* blockInfo.getWidth()];
			} catch (OutOfMemoryError e) {
				throw new ImageException(
                        ResourceStrings.decode(""), e);
			}
		}

		// Row i of data is placed at row top+i of the buffer, shifted right by the byte width of
		// the left offset. Each row copy uses the row byte width of the whole area.
		for (int i = 0; i < g.getHeight(); i++) {
			System.arraycopy(
					data,
					(i * sourceParams.computeRowBytes(blockInfo.getWidth())),
					buffer,
					((g.getTop() + i) * sourceParams.computeRowBytes(blockInfo
							.getWidth()))
							+ sourceParams.computeRowBytes(g.getLeft()),
					sourceParams.computeRowBytes(blockInfo.getWidth()));
		}

		bytesWritten += data.length;

		// When the counted bytes equal the buffer size, the assembled buffer is sent on as a
		// single region covering the whole area.
		if (bytesWritten == buffer.length) {
			next.decrypt(blockInfo.Clone(), buffer, new BlockOptions(), new BlockOptions(
					VariantConverter.toInt(Long.valueOf(sourceParams.getStreamPosition()), 10),
					VariantConverter.toInt(Long.valueOf(sourceParams.getDataLength()), 10)));
		}
	}

}
