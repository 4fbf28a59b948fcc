/*
 * Collects raster pixel bytes across chunks and decodes them once ChunkedBuffer.append returns
 * true: the first call sizes the buffer to length, and later calls get the same PixelData back.
 * Decoding rereads the whole buffer from an in-memory stream, taking a region first for indexed
 * formats, then copying rows without their stride padding.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ChunkedBuffer;
import com.aspose.email.internal.emfdata.PixelData;
import com.aspose.email.internal.emfdata.RasterImageData;
import com.aspose.email.internal.emftypes.PixelFormatHelper;
import com.aspose.email.internal.exceptions.MetafileException;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

class ImageDecoder {

    private final RasterImageData imageHeader;
    private final PixelData blob;
    private final int offset;
    private final int length;

    public ImageDecoder(RasterImageData imageHeader, PixelData blob, int offset, int length) {
        this.imageHeader = imageHeader;
        this.blob = blob;
        this.offset = offset;
        this.length = length;
    }

    public final PixelData decode(MapiStreamReader reader) {
        PixelData result;
        
        if (blob == null) {
            result = new PixelData();
            result.setBuffer(new ChunkedBuffer(length));
        } else {
            result = blob;
        }
        
        // decode only once the buffer has collected all chunks
        ChunkedBuffer blob = result.getBuffer();
        if (blob.append(reader.readBytes(offset))) {
            MemoryStream ms = new MemoryStream(blob.getBytes());
            try {
                // On completion the newly parsed PixelData is returned, not the buffering object;
                // until then the caller gets the partial one to pass back with the next chunk.
                return readPixels(new MapiStreamReader(ms));
            } finally {
                if(ms != null)
                    ms.dispose();
            }
        }
        return result;
    }
    
    private PixelData readPixels(MapiStreamReader reader) {
        PixelData blob = new PixelData();
        int pixelSize = 0;
        
        if (PixelFormatHelper.isIndexed(imageHeader.getPixelFormat())) {
            blob.setRegion(RegionReader.readRegion(reader));
        }
        
        // Row size is computed in long and truncated by integer division; e.g. 24 bits per pixel
        // and width 10 give 30 bytes, while 4 bits and width 3 give 1.
        long rowSize = (long) PixelFormatHelper.getBitsPerPixel(imageHeader.getPixelFormat()) * imageHeader.getWidth() / 8;
        long available = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // Negative height or row size and any total beyond the remaining bytes are rejected before
        // allocating, so the int product below cannot exceed the buffer.
        if (imageHeader.getHeight() < 0 || rowSize < 0 || rowSize > Integer.MAX_VALUE
                || rowSize * imageHeader.getHeight() > available) {
            throw new MetafileException("Image dimensions exceed the pixel data");
        }
        pixelSize = (int) rowSize;
        // Stride minus row size is skipped after each row; e.g. stride 32 with 30-byte rows skips
        // 2 bytes.
        int paddingSize = imageHeader.getStride() - pixelSize;
        byte[] pixels = new byte[imageHeader.getHeight() * pixelSize];

        // copy each row and skip its stride padding (origin 1 is the current position)
        int pixelOffset = 0;
        for (int i = 0; i < imageHeader.getHeight(); i++) {
            reader.read(pixels, pixelOffset, pixelSize);
            pixelOffset += pixelSize;
            reader.getBaseStream().seek(paddingSize, 1);
        }
        
        blob.setPixels(pixels);
        return blob;
    }
}
