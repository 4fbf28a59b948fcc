package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A JPEG Huffman table (ITU T.81, B.2.4.2): its class (0 for DC, 1 for AC), its identifier, the
 * number of codes of each length 1 to 16 and the symbols in code order; and, for encoding, the
 * code and code length of each symbol (T.81, Annex C).
 */
public class CodeDef {
    /** The table's key among all Huffman tables: class in the high four bits, identifier in the low. */
    public int key;

    private byte tableId;
    private byte tableClass;
    private byte[] bits;
    private byte[] values;
    private int[] codes;
    private int[] codeLengths;
    private boolean written;

    public CodeDef(byte tableId, byte tableClass, byte[] bits, byte[] values) {
        this.tableId = tableId;
        this.tableClass = tableClass;
        this.bits = bits;
        this.values = values;
        updateKey();
    }

    private void updateKey() {
        // An AC table (class 1) with id 0 gives key 0x10, and a DC table with id 1 gives 0x01; the
        // key is recomputed whenever the class or id changes.
        key = (tableClass & 0x0F) << 4 | (tableId & 0x0F);
    }

    public byte getTableId() {
        return tableId;
    }

    public byte getIdentifier() {
        return tableId;
    }

    public void setTableId(byte value) {
        tableId = value;
        updateKey();
    }

    public byte getTableClass() {
        return tableClass;
    }

    public void setTableClass(byte value) {
        tableClass = value;
        updateKey();
    }

    /** The number of codes of each length 1 to 16. */
    public byte[] getBits() {
        return bits;
    }

    /** The symbols, in order of their codes. */
    public byte[] getValues() {
        return values;
    }

    /** The code of each symbol (0 to 255). */
    public int[] getCodes() {
        // The codes are built once, on first use; later changes to the arrays from getBits or
        // getValues do not rebuild them.
        if (codes == null) {
            buildCodes();
        }
        return codes;
    }

    /** The code length of each symbol (0 to 255); 0 for a symbol the table lacks. */
    public int[] getCodeLengths() {
        if (codeLengths == null) {
            buildCodes();
        }
        return codeLengths;
    }

    /** True once the table has been written to the output. */
    public boolean isReady() {
        return written;
    }

    /** Generates the codes in order of length (T.81, C.2) and indexes them by symbol. */
    private void buildCodes() {
        // A symbol the table lacks keeps code 0 and length 0.
        int[] byValueCode = new int[256];
        int[] byValueLength = new int[256];
        // Within one length, codes count up by one; moving to the next length doubles the next
        // code. Counts {0, 2, 1} give codes 00 and 01 for the two 2-bit symbols and 100 for the
        // 3-bit one.
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            int count = bits[length - 1] & 0xFF;
            for (int i = 0; i < count; i++, k++) {
                int symbol = values[k] & 0xFF;
                byValueCode[symbol] = code++;
                byValueLength[symbol] = length;
            }
            code <<= 1;
        }
        codes = byValueCode;
        codeLengths = byValueLength;
    }

    /** Writes the tables as one DHT segment and marks them written. */
    public static void writeDefinitions(ShortBinaryWriter sw, CodeDef[] tables) {
        // The length counts its own 2 bytes, then for each table one class/id byte, 16 counts and
        // the symbols; one table of 12 symbols gives 31.
        int length = 2;
        for (CodeDef table : tables) {
            length += 17 + table.values.length;
        }
        sw.writeByte((byte) 0xFF);
        sw.writeByte((byte) 0xC4);
        sw.writeShort(length);
        for (CodeDef table : tables) {
            sw.writeByte((byte) table.key);
            for (int i = 0; i < 16; i++) {
                sw.writeByte(table.bits[i]);
            }
            for (byte value : table.values) {
                sw.writeByte(value);
            }
            // From here on, isReady returns true for this table.
            table.written = true;
        }
    }

    /** Reads the tables of a DHT segment after its marker. */
    public static CodeDef[] read(BufferedByteReader sr) {
        int[] value = {0};
        sr.readShort(value);
        // remaining leaves out the two length bytes; tables are read until it is used up.
        int remaining = (value[0] & 0xFFFF) - 2;
        List<CodeDef> tables = new List<CodeDef>();
        while (remaining > 0) {
            sr.readUnsignedByte(value);
            int classAndId = value[0];
            byte[] bits = new byte[16];
            int total = 0;
            for (int i = 0; i < 16; i++) {
                sr.readUnsignedByte(value);
                bits[i] = (byte) value[0];
                // total is the number of symbols in the table, at most 16 * 255.
                total += value[0];
            }
            byte[] values = new byte[total];
            for (int i = 0; i < total; i++) {
                sr.readUnsignedByte(value);
                values[i] = (byte) value[0];
            }
            // The low four bits are the id and the high four the class.
            tables.addItem(new CodeDef((byte) (classAndId & 0x0F), (byte) (classAndId >> 4), bits, values));
            remaining -= 17 + total;
        }
        return tables.toArray(new CodeDef[0]);
    }
}
