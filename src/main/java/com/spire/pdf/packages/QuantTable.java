package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A JPEG quantization table (ITU T.81, B.2.4.1): its identifier, its precision (0 for 8-bit
 * values, 1 for 16-bit ones), its 64 values in natural (row-major) order, and whether it has
 * been written.
 */
public class QuantTable {
    public byte id;

    private int precision;

    /** The 64 quantizer step sizes in natural order. */
    public int[] values;

    private boolean written;

    public QuantTable(byte id, int precision, int[] values) {
        this.id = id;
        this.precision = precision;
        this.values = values;
    }

    public int getPrecision() {
        return precision;
    }

    public int[] getValues() {
        return values;
    }

    /** True once the table has been written to the output. */
    public boolean isWritten() {
        return written;
    }

    public void setWritten(boolean value) {
        written = value;
    }

    /**
     * Scales a basic table by a percentage (as the quality setting gives it), each value kept
     * from 1 to 32767, or to 255 where the table must suit a baseline image.
     */
    public static QuantTable create(byte id, int[] basicTable, int scaleFactor, boolean forceBaseline) {
        int[] values = new int[64];
        boolean wide = false;
        for (int i = 0; i < 64; i++) {
            long value = ((long) basicTable[i] * scaleFactor + 50L) / 100L;
            if (value <= 0L) {
                value = 1L;
            }
            if (value > 32767L) {
                value = 32767L;
            }
            if (forceBaseline && value > 255L) {
                value = 255L;
            }
            if (value > 255L) {
                wide = true;
            }
            values[i] = (int) value;
        }
        return new QuantTable(id, wide ? 1 : 0, values);
    }

    /** Writes the tables as one DQT segment, the values in zig-zag order. */
    public static void applyTo(ShortBinaryWriter sw, QuantTable[] tables) {
        int length = 2;
        for (QuantTable table : tables) {
            length += 1 + 64 * (table.precision == 0 ? 1 : 2);
        }
        sw.writeByte((byte) 0xFF);
        sw.writeByte((byte) 0xDB);
        sw.writeShort(length);
        for (QuantTable table : tables) {
            sw.writeByte((byte) ((table.precision & 0x0F) << 4 | (table.id & 0x0F)));
            for (int k = 0; k < 64; k++) {
                int value = table.values[ZigZag.ORDER[k]];
                if (table.precision == 0) {
                    sw.writeByte((byte) value);
                } else {
                    sw.writeShort(value);
                }
            }
            table.written = true;
        }
    }

    /** Reads the tables of a DQT segment after its marker. */
    public static QuantTable[] read(BufferedByteReader sr) {
        int[] value = {0};
        sr.readShort(value);
        int remaining = (value[0] & 0xFFFF) - 2;
        List<QuantTable> tables = new List<QuantTable>();
        while (remaining > 0) {
            sr.readUnsignedByte(value);
            int precision = value[0] >> 4;
            byte id = (byte) (value[0] & 0x0F);
            int[] values = new int[64];
            for (int k = 0; k < 64; k++) {
                if (precision == 0) {
                    sr.readUnsignedByte(value);
                } else {
                    sr.readShort(value);
                    value[0] &= 0xFFFF;
                }
                values[ZigZag.ORDER[k]] = value[0];
            }
            tables.addItem(new QuantTable(id, precision, values));
            remaining -= 1 + 64 * (precision == 0 ? 1 : 2);
        }
        return tables.toArray(new QuantTable[0]);
    }
}
