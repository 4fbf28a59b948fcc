/*
 * Decodes a flat property stream, found by a directory entry's name, into MapiProperty objects on
 * a container. parseProperties first runs parseHeader, which walks a fixed header and records one
 * byte of it. It then reads 16-byte entries until another full entry would reach the end of the
 * data, setting only fixed-size values stored inline and skipping variable-size ones. The helpers
 * share the current offset through a one-element int array. advance throws
 * MapiMessageParseException when the data runs out; writeProperty swallows it, and properties
 * already set stay on the container.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;

class ContainerPropertyParser extends PropertyHandler {
    
    @Override
    public long getSize() {
        return 9223372036854774807L;
    }
    
    @Override
    public void writeProperty(MapiPropertyContainer container, DirectoryEntry identifier, PropertyDictionary properties) {
        ArgumentGuard.checkNotNull(properties, StringDecoder.decode(new byte[] {}));
        try {
            parseProperties(container, properties.getStream(identifier.getName()).getBuffer());
        } catch (MapiMessageParseException ex) {
            // A malformed property stream is ignored
        }
    }

    /**
     * Assembles four bytes little-endian: the bytes at offset+3 down to offset are shifted in, so
     * bytes 01 02 03 04 give 0x04030201. The sum is built in an int before it is widened to long.
     */
    public static long readLittleEndian(byte[] data, int offset) {
        int value = ((data[offset + 3]) & (0xFF));

        for (int i = 1; i < 4; i++) {
            value = (value << (8)) + ((data[offset + 3 - i]) & (0xFF));
        }

        return value;
    }

    public void parseHeader(MapiPropertyContainer container, byte[] data, int[] offset) {
        int offsetLimit = data.length;

        // The offset goes 0, 8, 12, 23, and then 31 if the 8 bytes at 23 are all zero. Each step
        // throws if it would reach the end of the data.
        advance(offset, 8, offsetLimit);
        // Only the low byte of the value at offset 8 is kept, and it is stored as an 8-byte value.
        long headerByte = ((readLittleEndian(data, offset[0])) & (0xFF));
        container.setProperty(new MapiProperty(1717698563L, 6L, BitConverter.getBytesInt64(headerByte)));

        advance(offset, 4, offsetLimit);
        // The value at offset 12 is read but not used.
        readLittleEndian(data, offset[0]);
        advance(offset, 11, offsetLimit);
        boolean zeroFilled = true;
        for (int i = 0; i < 8; i++) {
            if (data[offset[0] + i] != 0) {
                zeroFilled = false;
            }
        }

        if (zeroFilled) {
            advance(offset, 8, offsetLimit);
        }
    }

    public void parseProperties(MapiPropertyContainer container, byte[] data) {
        int offsetLimit = data.length;
        int[] offset = new int[] { 0 };

        parseHeader(container, data, offset);
        int cur = offset[0];

        // Each entry is 16 bytes: tag, flags, then an 8-byte inline value
        while (true) {
            // cur holds the end of the last entry. tryAdvance leaves the offset unchanged and
            // returns false once another 16 bytes would reach the end of the data.
            offset[0] = cur;
            if (!tryAdvance(offset, 16, offsetLimit)) {
                break;
            }
            cur = offset[0];
            // If the header ends at 23, the first pass moves cur to 39 and offsetBase to 24. The
            // tag is then bytes 24 to 27, the type byte is 28, and the value bytes are 32 to 39.
            int offsetBase = cur - 15;

            long kindType = ((data[offsetBase + 3]) & (0xFF));
            for (int i = 2; i >= 0; i -= 1) {
                kindType = ((kindType) << (8)) + ((data[offsetBase + i]) & (0xFF));
            }
            int normalValueType = (data[offsetBase + 4]) & (0xFF);
            // The low 16 bits of the tag hold the type code tested here.
            if (!MapiProperty.isVariableSizeType(kindType & (0xFFFF))) {
                container.setProperty(createProperty(data, offsetBase + 8, 8L, normalValueType, kindType));
            }
        }

    }

    /**
     * Copies length bytes from offset into a new buffer that becomes the property value.
     */
    static MapiProperty createProperty(byte[] data, long offset, long length, long propertyType, long kindType) {
        byte[] valueBuffer = new byte[(int) length];
        Array.copy(Array.boxing(data), offset, Array.boxing(valueBuffer), 0L, length);
        return new MapiProperty(kindType, propertyType, valueBuffer);
    }

    /**
     * The test is strict: a step that lands exactly on limit also throws.
     */
    public static void advance(int[] offset, int delta, int limit) {
        if (offset[0] + delta < limit) {
            offset[0] += delta;
        } else {
            throw new MapiMessageParseException();
        }
    }

    public static boolean tryAdvance(int[] offset, int delta, int limit) {
        if (offset[0] + delta < limit) {
            offset[0] += delta;
        } else {
            return false;
        }
        return true;
    }

}
