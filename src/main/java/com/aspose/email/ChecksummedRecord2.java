/*
 * Parses and builds a checksummed record. Its layout is a one-byte payload length, the payload, a
 * version byte, then big-endian startOffset, totalLength, flags, sequenceNumber and timestamp, and
 * last a CRC-16 over all the bytes before it. The byte constructor checks length, range and
 * checksum before it reads the fields. toBytes writes the same layout and recomputes the checksum,
 * so its output passes those checks when version is 0 and the payload has 1 to 63 bytes. copy
 * gives a duplicate with its own payload array.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;

class ChecksummedRecord2 implements Cloneable {
    private long sequenceNumber;
    private int totalLength;
    private byte[] payload;
    private int payloadLength;
    private int startOffset;
    private int flags;
    private int checksum;
    private long timestamp;
    private int version;

    public ChecksummedRecord2() {}

    public ChecksummedRecord2(byte[] data) {
        ArgumentValidator.checkNotNull(data, StringDecoder.decode(new byte[] {}));
        // 22 bytes of fixed fields plus at least one payload byte.
        if (data.length < 23) throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        int size = data[0] & 0xff;
        // Example: a size of 10 needs at least 32 bytes.
        if (data.length - 22 < size) throw new CorruptedDataException(StringDecoder.decode(new byte[] {}));
        if (63 < size || 1 > size) throw new CorruptedDataException(StringDecoder.decode(new byte[] {}));
        int total = 0;
        // The stored CRC-16 follows the 18 bytes of fixed fields after the payload.
        if (Crc16Util.crc16Of(data, 2 + size + 18) != (total = Crc16Util.readUint16(data, 2 + size + 18))) throw new CorruptedDataException(StringDecoder.decode(new byte[] {}));
        // The byte after the payload must be zero, and version is then read from this same byte.
        if (data[1 + size] != 0) throw new CorruptedDataException(StringDecoder.decode(new byte[] {}));
        this.payloadLength = size;
        this.payload = new byte[this.payloadLength];
        {
            final int i = 0;
            for (int j = 0; j < this.payloadLength; j++) {
                this.payload[j] = data[1 + i + j];
            }
        }
        this.version = data[this.payloadLength + 1] & 0xff;
        {
            final int i = 0;
            // For size 10 these fields start at bytes 12, 16, 20, 22 and 26.
            this.startOffset = (int) Crc16Util.readUint32(data, i + 1 + this.payloadLength + 1);
            this.totalLength = (int) Crc16Util.readUint32(data, i + 1 + this.payloadLength + 1 + 4);
            this.flags = (int) (Crc16Util.readUint16(data, i + 1 + this.payloadLength + 1 + 4 + 4) & 0xffff);
            this.sequenceNumber = Crc16Util.readUint32(data, i + 1 + this.payloadLength + 1 + 4 + 4 + 2);
            this.timestamp = Crc16Util.readUint32(data, i + 1 + this.payloadLength + 1 + 4 + 4 + 2 + 4);
            this.checksum = total;
        }
    }
    /**
     * cloneObject gives a shallow copy, so the payload is deep-cloned to keep the two arrays
     * separate.
     */
    public final ChecksummedRecord2 copy() {
        ChecksummedRecord2 dest = (ChecksummedRecord2)cloneObject();
        dest.payload = this.payload == null ? null : com.aspose.email.internal.runtime.ArrayHelper.castOrNull(Array.boxing(this.payload).deepClone(), byte[].class);
        return dest;
    }

    public final byte[] toBytes() {
        // The length is the payload plus 22 bytes, the same total the constructor accepts.
        byte[] data = new byte[1 + this.getPayloadLength() + 1 + 4 + 4 + 2 + 4 + 4 + 2];
        {
            final int i = 0;
            final int count1 = 1;
            data[i] = (byte)this.payloadLength;
            com.aspose.email.internal.numerics.ArrayCopier.copy(Array.boxing(this.payload), 0, Array.boxing(data), i + count1, this.payloadLength);
            data[i + count1 + this.getPayloadLength()] = (byte)this.version;
            final int count2 = 1 + this.getPayloadLength() + 1;
            final int count3 = count2 + Crc16Util.writeUint32(data, i + count2, this.startOffset);
            final int count4 = count3 + Crc16Util.writeUint32(data, i + count3, this.totalLength);
            final int count5 = count4 + Crc16Util.writeUint16(data, i + count4, this.flags);
            final int count6 = count5 + Crc16Util.writeUint32(data, i + count5, this.sequenceNumber);
            final int count7 = count6 + Crc16Util.writeUint32(data, i + count6, this.timestamp);
            // count7 is the payload length plus 20, the end of the last field, which matches the
            // range the constructor checks.
            this.checksum = Crc16Util.crc16Of(data, i + count7);
            Crc16Util.writeUint16(data, i + count7, this.checksum);
        }
        return data;
    }

    public final long getSequenceNumber() {
        return sequenceNumber;
    }

    public final int getPayloadLength() {
        return payloadLength;
    }

    public final long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Wraps Object.clone. The class implements Cloneable, and the catch is there only for the
     * checked exception.
     */
    protected Object cloneObject() {
    	try {
    		return clone();
    	} catch (CloneNotSupportedException cnse) {
    		throw new IllegalStateException(cnse);
    	}
    }
}
