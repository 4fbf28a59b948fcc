/*
 * Async state that carries its owning document reference, plus the byte array and count filled in
 * when a read completes.
 */
package com.spire.pdf.packages;

public class ByteAsyncState extends AsyncState {
    private PdfDocumentRef owner;
    /**
     * Stored by reference. ChunkReadCallback sets it to the whole read buffer and puts the count
     * reported by the read into count.
     */
    private byte[] data;
    private int count;

    public ByteAsyncState(PdfDocumentRef owner, Object value) {
        super(value);
        this.owner = owner;
    }

    public PdfDocumentRef getOwner() {
        return this.owner;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    public int getCount() {
        return this.count;
    }
    public void setCount(int value) {
        this.count = value;
    }
}
