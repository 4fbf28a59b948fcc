/*
 * A record that describes an embedded stream. writeContent emits length, type code, a flags short
 * and position, and readContent reads them back in the same order. Failures in the long and short
 * helpers are only printed. That value is then left unwritten or its field unchanged, and the
 * remaining fields are still processed.
 */
package com.spire.pdf.packages;

public class StreamRecord extends StreamContent
{
    private long position;
    private boolean padded;
    private boolean compressed;
    private short typeCode;
    private long length;
    public StreamBase linkedObject = null;

    @Override
    public void writeContent(PdfWriter2 w)
    {
        try {
            AttributeNameTable.writeLong(w, getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AttributeNameTable.writeShort(w, getTypeCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bit 0 is padded and bit 1 is compressed, so both set gives 3.
        int i = (short)((isPadded() ? 1 : 0) | (isCompressed() ? 2 : 0));
        w.writeShort((short)i);
        try {
            AttributeNameTable.writeLong(w, getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readContent(ByteStreamReader br) {
        try {
            setLength(AttributeNameTable.readLong(br));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTypeCode(br.readShort());
        int i = br.readShort();
        setPadded((i & 0x1) == 1);
        setCompressed((i & 0x2) == 2);
        try {
            setPosition(AttributeNameTable.readLong(br));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeLinkedObject(PdfWriter2 w) throws Exception {
        if (this.linkedObject != null)
        {
            // The length recorded is the stream's length measured before the copy. writeContent
            // has to run after this call for the record to carry it.
            setLength(w.getStream().getLength());
            StringUtils2.copyStream(this.linkedObject, w.getStream());
        }
    }

    public void setPadded(boolean value)
    {
        this.padded = value;
    }

    public boolean isPadded()
    {
        return this.padded;
    }

    public void setCompressed(boolean value)
    {
        this.compressed = value;
    }

    public boolean isCompressed()
    {
        return this.compressed;
    }

    public short getTypeCode()
    {
        return this.typeCode;
    }

    public void setTypeCode(short value)
    {
        this.typeCode = value;
    }

    public long getLength()
    {
        return this.length;
    }

    public void setLength(long value)
    {
        this.length = value;
    }

    public long getPosition()
    {
        return this.position;
    }

    public void setPosition(long value)
    {
        this.position = value;
    }
}
