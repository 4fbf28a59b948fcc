/*
 * Parses a record that holds a two-byte body type followed by an encoded name. It rewinds to the
 * start of the data the base record consumed, then reads both fields. Before returning, it puts
 * the caller's offset and length back to the values the base constructor left.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

class EncodedTextBlock extends BinaryRecord {
    private String body;
    private int bodyType;
    public EncodedTextBlock() {}

    public EncodedTextBlock(final byte[] bytes, int[] offset, int[] length) {
        super(bytes, offset, length);

        int oldOff=offset[0];
        int oldLen=length[0];

        // Moves back by the base record's data length so the fields are read from the start of
        // that data, not from the position after it.
        offset[0] -= super.getDataLength();
        length[0] += super.getDataLength();

        MapiStreamReader reader = new MapiStreamReader(new MemoryStream(bytes, offset[0], length[0]));
        try {
            bodyType = DnsNameCodec.readUnsignedShort(reader);
            // Advances past the unsigned short so that readName starts on the name bytes, using
            // the same shared offset and length arrays.
            offset[0] += 2;
            length[0] -= 2;
            this.body = DnsNameCodec.NameReader.readName(bytes, offset, length);
        }
        finally{
            if(reader!=null)
                reader.dispose();
        }
        // Restores the caller's cursor, so whatever readName consumed does not shift the position
        // seen by the caller.
        offset[0]=oldOff;
        length[0]=oldLen;
    }
}
