package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ChunkedBuffer;
import com.aspose.email.internal.emfdata.PixelData;
import com.aspose.email.internal.emfdata.RasterImageData;
import com.aspose.email.internal.io.MapiStreamReader;

class RasterImageDataReader {

    // width, height, stride, pixel format and type
    private static final int HEADER_SIZE = 20;

    private final RasterImageData image;
    private final int dataOffset;
    private final int dataEnd;

    /**
     * @param image      the bitmap read from the earlier chunks, or null for the first chunk
     * @param dataOffset the number of bytes of this chunk
     * @param dataEnd    the size of the whole bitmap data
     */
    public RasterImageDataReader(RasterImageData image, int dataOffset, int dataEnd) {
        this.image = image;
        this.dataOffset = dataOffset;
        this.dataEnd = dataEnd;
    }

    public final RasterImageData read(MapiStreamReader reader) {
        RasterImageData result;
        int chunk;
        int total;

        // Only the first chunk carries the header. Later chunks continue the image read before.
        if (this.image == null) {
            result = new RasterImageData();
            result.setWidth(reader.readInt32());
            result.setHeight(reader.readInt32());
            result.setStride(reader.readInt32());
            result.setPixelFormat(reader.readInt32());
            result.setType(reader.readInt32());
            // The header's five ints take 20 bytes of the first chunk. With dataOffset 1020 and
            // dataEnd 4020, 1000 data bytes follow and 4000 are expected in all.
            chunk = dataOffset - HEADER_SIZE;
            total = dataEnd - HEADER_SIZE;
        } else {
            result = this.image;
            chunk = dataOffset;
            total = dataEnd;
        }

        // Later chunks take the type from the image kept since the first chunk.
        if (result.getType() == 0) {
            // uncompressed pixels: decoded once all chunks are in
            result.setPixelData(new ImageDecoder(result, result.getPixelData(), chunk, total).decode(reader));
        } else {
            // compressed (PNG, JPEG, GIF, TIFF...): the bytes are kept as they are
            PixelData data = result.getPixelData();

            if (data == null) {
                data = new PixelData();
                // The buffer is made once, sized to the whole data. Later chunks append to it.
                data.setBuffer(new ChunkedBuffer(total));
            }

            data.getBuffer().append(reader.readBytes(chunk));
            result.setPixelData(data);
        }

        return result;
    }
}
