/*
 * Reads bitmap image data that may span several chunks: the first call creates a BitmapData
 * holding format, flags and a ChunkedBuffer, and each later call appends more raw bytes to that
 * same object.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.BitmapData;
import com.aspose.email.internal.emfdata.ChunkedBuffer;
import com.aspose.email.internal.io.MapiStreamReader;

class BitmapReader {

    private final BitmapData bitmap;
    private final int dataOffset;
    private final int dataEnd;

    public BitmapReader(BitmapData bitmap, int dataOffset, int dataEnd) {
        this.bitmap = bitmap;
        this.dataOffset = dataOffset;
        this.dataEnd = dataEnd;
    }

    public final BitmapData read(MapiStreamReader reader) {
        BitmapData result;
        int position;

        if (this.bitmap == null) {
            result = new BitmapData();
            result.setFormat(reader.readInt32());
            result.setFlags(reader.readInt32());
            // Format and flags just consumed 8 bytes, so both sizes drop by 8; e.g. dataOffset 92
            // and dataEnd 992 append 84 bytes into a 984-byte buffer.
            position = dataOffset - 8;
            int size = dataEnd - 8;
            result.setBuffer(new ChunkedBuffer(size));
        } else {
            result = this.bitmap;
            // A continuation chunk has no header, so all dataOffset bytes go into the existing
            // buffer.
            position = dataOffset;
        }

        ChunkedBuffer blob = result.getBuffer();

        if (blob.append(reader.readBytes(position))) {
        }

        return result;
    }
}
