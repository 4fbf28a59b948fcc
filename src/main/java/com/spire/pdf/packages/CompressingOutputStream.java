/*
 * Sends each compressed write to a new ImageCompressor, which uses the compression type,
 * resolution and quality given at construction and writes its output to the base stream.
 */
package com.spire.pdf.packages;

public class CompressingOutputStream extends CompressingStreamBase
{
    private CompressionType compression;
    private float resolution;
    private int quality;
    
    public CompressingOutputStream(final StreamBase outputStream, final CompressionType compression, final float resolution, final int quality) {
        super(outputStream);
        this.compression = compression;
        this.resolution = resolution;
        this.quality = quality;
    }
    
    @Override
    public void writeCompressed(final byte[] srcBuffer, final int srcOffset, final int srcCount) {
        final ImageCompressor compressor = new ImageCompressor();
        compressor.setFilter(ImageFilterType.COMPRESSED);
        compressor.setEnabled(false);
        compressor.setDither(false);
        try {
            // Any exception is only printed, so the caller is not told that the write failed.
            compressor.compress(srcBuffer, this.compression, this.resolution, this.quality, this.baseStream);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
