/*
 * Parses a binary record header. After the base constructor runs, it reads a 16-byte value into
 * decoderProps, one byte into firstByte and getHeaderSize() - 5 more bytes into data, starting
 * getHeaderSize() bytes before the offset the base left.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.io.MemoryStream;

class CompressedStreamHeader extends com.aspose.email.BinaryRecord
{
    private byte[] data;
    private ProxyAddress decoderProps;
    private int firstByte;

    public CompressedStreamHeader() {
    }

    public CompressedStreamHeader(byte[] source, int[] sourceOffset, int[] sourceLength) {
        super(source, sourceOffset, sourceLength);
        int so = sourceOffset[0];
        int sl = sourceLength[0];
        // Widens the window at the front by getHeaderSize(), so reading starts that many bytes
        // earlier.
        sourceOffset[0] -= super.getHeaderSize();
        sourceLength[0] += super.getHeaderSize();
        final MemoryStream decodedStream = new MemoryStream(source, sourceOffset[0], sourceLength[0]);
        try {
            MapiStreamReader reader = new MapiStreamReader(decodedStream);
            try {
                this.decoderProps = new ProxyAddress(reader.readBytes(16), 0L);
                // Masked so the stored value is 0..255 rather than a signed byte.
                this.firstByte = reader.readByte() & 255;
                this.data = reader.readBytes(super.getHeaderSize() - 5);
                sourceOffset[0] += super.getHeaderSize();
                sourceLength[0] -= super.getHeaderSize();
            }
            finally {
                if (reader != null) reader.dispose();
            }
        }
        finally {
            if (decodedStream != null) decodedStream.dispose();
        }
        // Puts the caller's arrays back to the values the base constructor left, undoing both
        // adjustments made here.
        sourceOffset[0] = so;
        sourceLength[0] = sl;
    }

}
