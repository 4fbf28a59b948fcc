package com.spire.pdf.packages;

public class LengthPrefixedList extends StreamContent {

    public CharacterRunList entries;
    private short count;
    private short maxCount;

    public LengthPrefixedList(){
        entries = new CharacterRunList();
    }
    public short getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(short mCount) {
        maxCount = mCount;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public short getCount() {
        return count;
    }

    /**
     * Read the contents
     *
     * @param reader
     */
    @Override
    public void readContent(ByteStreamReader reader) {
        // Num Values
        try {
            setCount(AttributeNameTable.readShort(reader));
        } catch (Exception e) {
            // A failed read is printed and reading continues with whatever count already holds.
            e.printStackTrace();
        }
        // Max Count if it is 0
        if (getCount() == 0) {

            try {
                setMaxCount(AttributeNameTable.readShort(reader));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Table Length
        entries.setTotalLength((getCount() != 0) ? 2 * getCount() - 1 : 2 * getMaxCount());
        // Read Content
        entries.readWith(reader);
    }

    /**
     * Write the contents
     *
     * @param writer
     */
    @Override
    public void writeContent(PdfWriter2 writer) {
        // Num Values
        setCount((short) ((entries.getTotalLength() / 2) + 1));
        try {
            AttributeNameTable.writeShort(writer, getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Write Content
        entries.writeWith(writer);
    }
}
