/*
 * Holds a table header, made of a type byte, four int flags, a key and a packed date used as the
 * table id, together with an array of PropertyEntry slots, and serializes it all with toBytes. The
 * type byte, read unsigned, also fixes the number of entry slots. toBytes reads every slot, so
 * callers must fill each one first.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class PropertyTable
{
    
    private final byte type;

    public final byte getType() {
        return type;
    }

    private final int[] flags;

    public final int[] getFlags() {
        return flags;
    }

    private final long key;

    public final long getKey() {
        return key;
    }

    private PackedDateTime tableId;

    public final PackedDateTime getTableId() {
        return tableId;
    }

    public final void setTableId(long value) {
        tableId = new PackedDateTime(value);
    }

    private final PropertyEntry[] entries;

    public final PropertyEntry[] getEntries() {
        return entries;
    }

    public PropertyTable(byte type, long key, long ptr) {
        flags = new int[4];
        
        this.type = type;
        this.key = key;
        this.tableId = new PackedDateTime(ptr);
        // Masking with 0xFF keeps large types positive: a type of (byte)0xC8 gives 200 slots
        // rather than a negative length.
        entries = new PropertyEntry[(((int)getType())) & 0xFF];
    }

    public final byte[] toBytes() {
        MemoryStream memoryStream = new MemoryStream();
        
        try {
            com.aspose.email.internal.io.BinaryWriter w = new com.aspose.email.internal.io.BinaryWriter(memoryStream);
            
            // Output order is a marker byte 124, the type, the four flags, the key, the table id
            // bits and a zero long, then for each entry its key, type and two flags.
            w.write((byte) 124);
            w.write(this.getType());
            
            for (int f : this.getFlags()) {
                w.write(f);
            }
            
            w.write(this.key);
            w.write(this.tableId.getBits());
            w.write(0L);
           
            for (PropertyEntry e : this.getEntries()) {
                w.write(e.getKey());
                w.write(e.getType());
                w.write(e.getFlag1());
                w.write(e.getFlag2());
            }
            
            w.flush();
            
            // The byte array is taken here, before the finally block disposes the stream.
            return memoryStream.toArray();
        } finally {
            if (memoryStream != null)
                memoryStream.dispose();
        }
    }
}
