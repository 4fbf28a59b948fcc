/*
 * Describes one property slot as a 32-bit key, a 16-bit type and two flag bytes, built either from
 * those parts directly or by splitting one packed 64-bit code.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class PropertyEntry
{
    
    private final long key;

    public final long getKey() {
        return key;
    }
    
    private final int type;

    public final int getType() {
        return type;
    }
    
    private final byte flag1;

    public final byte getFlag1() {
        return flag1;
    }
    
    private final byte flag2;

    public final byte getFlag2() {
        return flag2;
    }

    /**
     * Gets the 16 bits property identifier.
     *
     * @return The property identifier.
     */
    public final int getPropertyId() {
        // Keeps only the low 16 bits of the key, so a key of 0x8005001F yields 0x001F.
        return (int)(this.key & 0xFFFFFFFFL & 0xFFFF);
    }

    public PropertyEntry(long key, int type, byte flag1, byte flag2) {
        this.key = key;
        this.type = type;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
    
    public PropertyEntry(long code) {
        // The code's bytes are split by offset: bytes 0 to 3 form the key, bytes 4 and 5 the type,
        // and bytes 6 and 7 the two flags.
        byte[] data = BitConverter.getBytesUInt64(code);
        
        this.key = BitConverter.toUInt32(data, 0);
        this.type = BitConverter.toUInt16(data, 4);
        this.flag1 = data[6];
        this.flag2 = data[7];
    }
}
