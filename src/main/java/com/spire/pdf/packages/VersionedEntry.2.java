/*
 * Models an encoded entry made of an optional algorithm identifier, an optional parameter block,
 * and one optional other element. These are followed by a required tagged element, whose tag
 * number is the version and whose content is the tail. It can be built from parts or parsed from
 * an element list. Encoding writes whichever optional parts are present, then the tagged element,
 * and wraps all of them in a single tagged container. Hashing and matching ignore the version.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class VersionedEntry extends AsnPrimitive {
    private AlgorithmId first;
    private ParamBlock second;
    private AsnPrimitive extra;
    private int version;
    private AsnPrimitive tail;

    public AlgorithmId getFirst() {
        return first;
    }

    private void setFirst(AlgorithmId first) {
        this.first = first;
    }

    public ParamBlock getSecond() {
        return second;
    }

    private void setSecond(ParamBlock second) {
        this.second = second;
    }

    public AsnPrimitive getExtra() {
        return extra;
    }

    private void setExtra(AsnPrimitive extra) {
        this.extra = extra;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The version must lie in 0 to 2 inclusive. Any other value throws, with the rejected number
     * appended to the message.
     */
    private void setVersion(int version) {
        if (version < 0 || version > 2) {
            throw new IllegalArgumentException(VersionErrors.message("") + version);
        }
        this.version = version;
    }

    public AsnPrimitive getTail() {
        return tail;
    }

    private void setTail(AsnPrimitive tail) {
        this.tail = tail;
    }

    public VersionedEntry(AlgorithmId first, ParamBlock second, AsnPrimitive extra, int version, AsnPrimitive tail) {
        setFirst(first);
        setSecond(second);
        setExtra(extra);
        setVersion(version);
        // The tail is stored in primitive form so it compares and encodes consistently with parsed
        // instances.
        setTail(tail.toPrimitive());
    }

    public VersionedEntry(ElementList elements) {
        // n counts the optional elements consumed. Each one that is present moves data to the next
        // element, and elementAt throws if the list runs out.
        int n = 0;
        AsnPrimitive data = elementAt(elements, n);
        if (data instanceof AlgorithmId) {
            first = (AlgorithmId) data;
            data = elementAt(elements, ++n);
        }
        if (data instanceof ParamBlock) {
            second = (ParamBlock) data;
            data = elementAt(elements, ++n);
        }
        // Any element that is not tagged is taken as the extra part, so at most one such element
        // is allowed before the tagged one.
        if (!(data instanceof TaggedElement)) {
            extra = data;
            data = elementAt(elements, ++n);
        }
        // The list must end right after the current element. For [AlgorithmId, TaggedElement with
        // tag 1], n is 1, the size is 2, and the version becomes 1.
        if (elements.size() != n + 1) {
            throw new IllegalArgumentException(TextCursor.scramble(""));
        }
        if (!(data instanceof TaggedElement)) {
            throw new IllegalArgumentException(VersionErrors.message(""));
        }
        TaggedElement extended = (TaggedElement) data;
        setVersion(extended.getTagNumber());
        tail = extended.getExtra();
    }

    public VersionedEntry(AlgorithmId first, ParamBlock second, AsnPrimitive extra, TaggedElement extended) {
        // The tagged element's own tag supplies the version, and its primitive form becomes the
        // tail.
        this(first, second, extra, extended.getTagNumber(), extended.toPrimitive());
    }

    @Override
    public int encodedLength() throws IOException {
        // The length is found by fully encoding the entry and measuring the resulting bytes.
        return this.getEncoded().length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (first != null) {
            bytes.write(first.toBytes(""));
        }
        if (second != null) {
            bytes.write(second.toBytes(""));
        }
        if (extra != null) {
            bytes.write(extra.toBytes(""));
        }
        // The version is written as the tag number of an explicitly tagged wrapper around the
        // tail, mirroring how the list constructor reads it back.
        bytes.write((new TaggedElement(true, version, tail)).toBytes(""));
        out.writeTagged(32, 8, bytes.toByteArray());
    }

    @Override
    public boolean isDirect() {
        return true;
    }

    private AsnPrimitive elementAt(ElementList elem, int i) {
        if (elem.size() <= i) {
            throw new IllegalArgumentException(TextCursor.scramble(""));
        }
        return elem.get(i).toPrimitive();
    }

    @Override
    public int hashCode() {
        int m = 0;
        if (first != null) {
            m = first.hashCode();
        }
        if (second != null) {
            m ^= second.hashCode();
        }
        if (extra != null) {
            m ^= extra.hashCode();
        }
        // The tail is assumed non-null. Absent optional parts simply contribute nothing to the
        // XOR.
        m ^= tail.hashCode();
        return m;
    }

    @Override
    public boolean matches(AsnPrimitive obj) {
        if (!(obj instanceof VersionedEntry)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        VersionedEntry other = (VersionedEntry) obj;
        // A part that is null on this side is not compared, so this entry can match another that
        // has that part set.
        if (first != null && (other.first == null || !other.first.equals(first))) {
            return false;
        }
        if (second != null && (other.second == null || !other.second.equals(second))) {
            return false;
        }
        if (extra != null && (other.extra == null || !other.extra.equals(extra))) {
            return false;
        }
        return tail.equals(other.tail);
    }
}
