/*
 * Record holding a revision number and a byte array, plus an index and locked and deleted flags
 * that are packed into one integer for reading and writing. readContent unpacks that integer into
 * the index and flags, and writeContent packs them back; readWith and writeWith simply delegate to
 * these two. Equality and cloning look only at the revision and the data bytes, so records that
 * differ only in index, flags or next compare equal.
 */
package com.spire.pdf.packages;

@ModeSet
public class ContentRecord
    extends AbstractNumeric<ContentRecord> implements ContentCodec
{

    private int revision;
    
    private byte[] data;

    
    public static boolean areEqual(ContentRecord obj1, ContentRecord obj2) {
        return obj1.equals(obj2);
    }


    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ContentRecord)) {
            return false;
        }
        return isSameContent((ContentRecord) obj);
    }


    public int getRevision() {
        return this.revision;
    }

    public void setRevision(int value) {
        this.revision = value;
    }

    
    public byte[] getData() {
        return this.data;
    }

    
    public void setData(byte[] value) {
        this.data = value;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    
    @Override
    public void CloneTo(ContentRecord target)
    {
        target.revision = this.revision;
        // The array reference is copied, not its contents, so both records share one byte array.
        target.data = this.data;
    }
    
    
    @Override
    public ContentRecord Clone() 
    {
    	// The new record keeps its default index, flags and next, because CloneTo copies only
    	// revision and data.
    	ContentRecord newRecord = new ContentRecord();
        this.CloneTo(newRecord);
        return newRecord;
    }

    

    private boolean isSameContent(ContentRecord obj) {
        // Arrays.equals compares the data element by element, so two null arrays also count as
        // equal.
        if (obj.revision == this.revision
                && java.util.Arrays.equals(obj.data, this.data)) {
            return true;
        }
        return false;
    }

    private boolean deleted;

    private boolean locked;

    private int index;

    private StreamContent next = null;

    public ContentRecord() {
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public StreamContent getNext() {
        return next;
    }

    public void setNext(StreamContent value) {
        next = value;
    }

    public void readContent(ByteStreamReader reader) {
        // Stays 0 if the read throws, which leaves index 0 and both flags false once the exception
        // is printed.
        int src = 0;
        try {
            src = AttributeNameTable.readInt(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bits 0 to 13 hold the index, bit 14 the locked flag and bit 15 the deleted flag; for
        // example 49157 (0xC005) gives index 5 with locked and deleted both true.
        setIndex(src & 16383);
        setLocked((src >> 14 & 1) == 1);
        setDeleted((src >> 15 & 1) == 1);
    }

    public PositionValue getPosition() {
        return PositionValue.of(getIndex() & 0xFFFF);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    public void writeContent(PdfWriter2 writer) {
        // The index is ORed in unmasked, so the round trip with readContent holds only for indexes
        // 0 through 16383; for example index 5, locked and not deleted, writes 16389.
        int src = getIndex() | (isLocked() ? 16384 : 0) | (isDeleted() ? 32768 : 0);
        try {
            AttributeNameTable.writeInt(writer, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads the record's content, as a codec reads it. */
    public void readWith(ByteStreamReader reader) {
        this.readContent(reader);
    }

    /** Writes the record's content, as a codec writes it. */
    public void writeWith(PdfWriter2 writer) {
        this.writeContent(writer);
    }
}
