package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes ASN.1 objects in their distinguished (DER) encoding: identifier octets, definite length, contents.
 */
public class DataSink extends FilterOutputStream {
    public DataSink(OutputStream out) {
        super(out);
    }

    /**
     * The number of octets a definite length takes.
     */
    public static int lengthOf(int length) {
        int count = 1;
        if (length > 127) {
            // One octet is counted for the length-of-length plus one per length byte, so 200 takes
            // 2 octets and 300 takes 3. Lengths up to 127 take one.
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
        }
        return count;
    }

    public void writeByte(int b) throws IOException {
        out.write(b);
    }

    public void writeLength(int length) throws IOException {
        if (length > 127) {
            int size = 1;
            // The size counts the length's own bytes: 300 (0x012C) gives 2, written as 0x82
            // followed by 0x01 0x2C.
            for (int rest = length; (rest >>>= 8) != 0; ) {
                size++;
            }
            // The high bit marks the long form, and the low bits say how many length bytes follow.
            out.write((byte) (size | 0x80));
            for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
                out.write((byte) (length >> shift));
            }
        } else {
            out.write((byte) length);
        }
    }

    public void write(int tag, byte[] bytes) throws IOException {
        writeEncoded(tag, bytes);
    }

    public void writeEncoded(int tag, byte[] bytes) throws IOException {
        out.write(tag);
        writeLength(bytes.length);
        out.write(bytes);
    }

    /**
     * Writes identifier octets: the class and form flags with the tag number, in the high-tag-number form from 31 on.
     */
    public void writeTag(int flags, int tagNo) throws IOException {
        // Tag numbers 0 to 30 fit in the low five bits of the single identifier octet.
        if (tagNo < 31) {
            out.write(flags | tagNo);
            return;
        }
        // All five low bits set means the tag number follows in base-128 octets.
        out.write(flags | 0x1f);
        byte[] stack = new byte[5];
        int pos = stack.length;
        // The octets are built from the end. The last has its high bit clear and the earlier ones
        // have it set, so tag 200 becomes 0x81 0x48; five octets hold any int.
        stack[--pos] = (byte) (tagNo & 0x7f);
        while (tagNo > 127) {
            tagNo >>>= 7;
            stack[--pos] = (byte) (tagNo & 0x7f | 0x80);
        }
        out.write(stack, pos, stack.length - pos);
    }

    public void writeTaggedBytes(int flags, int tagNo, byte[] bytes) throws IOException {
        writeTag(flags, tagNo);
        writeLength(bytes.length);
        out.write(bytes);
    }

    public void writeTagged(int flags, int tagNo, byte[] bytes) throws IOException {
        writeTaggedBytes(flags, tagNo, bytes);
    }

    /**
     * Writes an object's encoding without its identifier octets (for an implicitly tagged object).
     */
    public void writeEncoded(AsnPrimitive obj) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        new DataSink(buffer).writeObject(obj);
        byte[] encoded = buffer.toByteArray();
        // This skips the identifier octets: just one, or in the high-tag form, every octet through
        // the first one whose high bit is clear.
        int start = 1;
        if ((encoded[0] & 0x1f) == 0x1f) {
            while ((encoded[start] & 0x80) != 0) {
                start++;
            }
            start++;
        }
        out.write(encoded, start, encoded.length - start);
    }

    public void writeObject(AsnPrimitive obj) throws IOException {
        if (obj == null) {
            // A null object is written as ASN.1 NULL: tag 5 with zero length.
            out.write(5);
            out.write(0);
            return;
        }
        obj.toDer().encodeTo(this);
    }

    public void writeObject(PropertyHolder2 obj) throws IOException {
        writeObject(obj == null ? null : obj.getResources());
    }

    /**
     * A sink over the same stream, for the elements of a constructed object.
     */
    public DataSink getChildSink() {
        // The child writes straight to the same underlying stream, with no buffer of its own.
        return new DataSink(out);
    }
}
