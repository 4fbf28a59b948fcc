/*
 * Binary record that carries two ints, written and read in the same order: second, then first.
 */
package com.spire.pdf.packages;

public class IntPairRecord extends BinaryRecord {

    private int first;

    private int second;

    public void setFirst(int first) {
        this.first = first;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The write order must match readContent, which reads second before first; swapping only
        // one side would swap the two values on a round trip.
        try {
            PrimitiveIO.writeInt(writer, getSecond());
            PrimitiveIO.writeInt(writer, getFirst());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        try {
            setSecond(PrimitiveIO.readInt(reader));
            setFirst(PrimitiveIO.readInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
