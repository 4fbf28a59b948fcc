package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads ASN.1 objects from BER or DER encoded input, one whole object (with all it holds) a call.
 * Definite-length encodings are built here; indefinite-length ones are read element by element up
 * to their end-of-contents octets.
 */
public class ContentStream extends FilterInputStream {
    private static final int CONSTRUCTED = 0x20;
    private static final int APPLICATION = 0x40;
    private static final int TAGGED = 0x80;

    /**
     * Universal tag numbers, compared against the low five bits or a decoded high tag number.
     */
    private static final int BOOLEAN = 0x01;
    private static final int INTEGER = 0x02;
    private static final int BIT_STRING = 0x03;
    private static final int OCTET_STRING = 0x04;
    private static final int NULL = 0x05;
    private static final int OBJECT_IDENTIFIER = 0x06;
    private static final int ENUMERATED = 0x0a;
    private static final int UTF8_STRING = 0x0c;
    private static final int SEQUENCE = 0x10;
    private static final int SET = 0x11;
    private static final int NUMERIC_STRING = 0x12;
    private static final int PRINTABLE_STRING = 0x13;
    private static final int T61_STRING = 0x14;
    private static final int IA5_STRING = 0x16;
    private static final int UTC_TIME = 0x17;
    private static final int GENERALIZED_TIME = 0x18;
    private static final int GENERAL_STRING = 0x1b;
    private static final int UNIVERSAL_STRING = 0x1c;
    private static final int BMP_STRING = 0x1e;

    private final int limit;
    private final boolean lazyEvaluate;
    private final byte[][] cache;

    public ContentStream(InputStream is) {
        this(is, LengthCoder.limitOf(is));
    }

    public ContentStream(byte[] input) {
        // The limit is the whole input length, so no encoded length may reach it.
        this(new ByteArrayInputStream(input), input.length);
    }

    public ContentStream(byte[] input, boolean lazyEvaluate) {
        this(new ByteArrayInputStream(input), input.length, lazyEvaluate);
    }

    public ContentStream(InputStream input, int limit) {
        this(input, limit, false);
    }

    /**
     * @param lazyEvaluate when true, a definite-length SEQUENCE is kept as its encoding and parsed
     *                     only when its elements are asked for.
     */
    public ContentStream(InputStream input, boolean lazyEvaluate) {
        this(input, LengthCoder.limitOf(input), lazyEvaluate);
    }

    public ContentStream(InputStream input, int limit, boolean lazyEvaluate) {
        super(input);
        this.limit = limit;
        this.lazyEvaluate = lazyEvaluate;
        this.cache = new byte[11][];
    }

    public int getLimit() {
        return limit;
    }

    /**
     * The next object of the input, or null at its end.
     */
    public AsnPrimitive readObject() throws IOException {
        int tag = read();
        // A tag of -1 is the end of input and ends the readVector loop; a zero tag octet reaching
        // this point is an error.
        if (tag <= 0) {
            if (tag == 0) {
                throw new IOException("unexpected end-of-contents marker");
            }
            return null;
        }
        // inside an indefinite-length encoding, zero octets of the tag and length are no end marker
        if (in instanceof FlushableInputStream) {
            ((FlushableInputStream) in).setEnabled(false);
        }

        int tagNo = readTagNumber(this, tag);
        // Bit 6 of the identifier octet marks a constructed encoding, and only constructed
        // encodings may use the indefinite length.
        boolean isConstructed = (tag & CONSTRUCTED) != 0;
        int length = readLength(this, limit);

        if (length < 0) {
            if (!isConstructed) {
                throw new IOException("indefinite-length primitive encoding encountered");
            }
            // Elements are read through a stream bounded by the end-of-contents octets, keeping
            // the same limit and laziness.
            FlushableInputStream indIn = new FlushableInputStream(in, limit);
            ContentStream sub = new ContentStream(indIn, limit, lazyEvaluate);
            ElementList v = sub.readVector();
            // Application is tested before context-specific, so a private-class tag, with both
            // bits set, is built as application.
            if ((tag & APPLICATION) != 0) {
                return new TaggedObject(tagNo, v);
            }
            if ((tag & TAGGED) != 0) {
                // One element is taken as explicit tagging; several elements are kept as an
                // implicitly tagged sequence.
                return v.size() == 1
                    ? new BerTaggedObject(true, tagNo, v.get(0))
                    : new BerTaggedObject(false, tagNo, new EncodedArray(v));
            }
            return buildConstructed(tagNo, v);
        }

        // A malformed value that a constructor rejects is reported as IOException, so callers
        // handle one failure type.
        try {
            return buildObject(tag, tagNo, length);
        } catch (IllegalArgumentException e) {
            throw new IOException("corrupted stream detected: " + e.getMessage(), e);
        }
    }

    // The object whose definite-length contents follow.
    protected AsnPrimitive buildObject(int tag, int tagNo, int length) throws IOException {
        boolean isConstructed = (tag & CONSTRUCTED) != 0;
        // read from the underlying stream, so that its end-of-contents check is turned back on
        // once these contents are read
        DefiniteInputStream defIn = new DefiniteInputStream(in, length);

        if ((tag & APPLICATION) != 0) {
            return new TaggedObject(isConstructed, tagNo, defIn.readRemaining());
        }
        if ((tag & TAGGED) != 0) {
            if (!isConstructed) {
                // implicitly tagged primitive: the content octets stand as an OCTET STRING
                return new PdfPrimitive(false, tagNo, new OctetStringValue(defIn.readRemaining()));
            }
            ElementList v = readVector(defIn);
            // As above: exactly one element means explicit tagging, otherwise an implicit
            // SEQUENCE; zero elements give an empty one.
            return v.size() == 1
                ? new PdfPrimitive(true, tagNo, v.get(0))
                : new PdfPrimitive(false, tagNo, new EncodedArray(v));
        }
        if (isConstructed) {
            // With lazyEvaluate the SEQUENCE bytes are kept unparsed; SET and the other
            // constructed types are always parsed now.
            if (tagNo == SEQUENCE && lazyEvaluate) {
                return new LazyObjectArray(defIn.readRemaining());
            }
            return buildConstructed(tagNo, readVector(defIn));
        }
        return readPrimitive(tagNo, defIn, cache);
    }

    // A constructed universal object from its elements.
    private static AsnPrimitive buildConstructed(int tagNo, ElementList v) throws IOException {
        switch (tagNo) {
            case OCTET_STRING: {
                // the segments of a constructed OCTET STRING, joined
                ByteArrayOutputStream octets = new ByteArrayOutputStream();
                for (int i = 0; i != v.size(); i++) {
                    PropertyHolder2 segment = v.get(i);
                    if (!(segment instanceof Asn1OctetString)) {
                        throw new IOException("unknown object in constructed OCTET STRING");
                    }
                    octets.write(((Asn1OctetString) segment).getOctets());
                }
                return new OctetStringValue(octets.toByteArray());
            }
            case SEQUENCE:
                return new EncodedArray(v);
            case SET:
                // kept in the order read; written through a DER sink it is sorted
                return new AesSecurityHandler(v);
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }

    // All objects of the definite-length contents.
    public ElementList readVector(DefiniteInputStream dIn) throws IOException {
        // The sub-reader's limit is what remains of these contents, so no nested length may reach
        // past them.
        return new ContentStream(dIn, dIn.getRemaining(), lazyEvaluate).readVector();
    }

    // All objects left in this input.
    public ElementList readVector() throws IOException {
        ElementList v = new ElementList();
        AsnPrimitive o;
        while ((o = readObject()) != null) {
            v.add(o);
        }
        return v;
    }

    /**
     * The tag number of an identifier octet, reading the further octets of a high tag number.
     */
    public static int readTagNumber(InputStream s, int tag) throws IOException {
        // The low five bits give the tag number, and 0x1f announces the high-number form. Example:
        // 0xA3 gives tag 3.
        int tagNo = tag & 0x1f;

        // with tagged types the high tag number form may be used
        if (tagNo == 0x1f) {
            tagNo = 0;

            int b = s.read();

            // X.690-0207 8.1.2.4.2: "c) bits 7 to 1 of the first subsequent octet shall not all be zero."
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }

            // Each octet adds seven bits, and a set high bit means more octets follow. Example:
            // 0x81 0x01 gives 1 << 7 | 1 = 129.
            while ((b >= 0) && ((b & 0x80) != 0)) {
                tagNo |= (b & 0x7f);
                tagNo <<= 7;
                b = s.read();
            }

            if (b < 0) {
                throw new EOFException("EOF found inside tag value.");
            }

            tagNo |= (b & 0x7f);
        }

        return tagNo;
    }

    /**
     * The length that follows, or -1 for the indefinite-length form.
     */
    public static int readLength(InputStream s, int limit) throws IOException {
        int length = s.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }

        // 0x80 alone is the indefinite form; the caller decides whether that form is allowed.
        if (length == 0x80) {
            return -1; // indefinite-length encoding
        }

        // Above 127, the low seven bits count the length octets that follow, big-endian. Example:
        // 0x82 0x01 0x00 gives 256.
        if (length > 127) {
            int size = length & 0x7f;

            // note: one less than the number of bytes an int holds, to keep the length positive
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }

            length = 0;
            for (int i = 0; i < size; i++) {
                int next = s.read();

                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }

                length = (length << 8) + next;
            }

            // Four octets with the top bit set overflow int and come out negative, for example
            // 0x84 0x80 0x00 0x00 0x00.
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }

            if (length >= limit) { // after all we must have read at least 1 byte
                throw new IOException("corrupted stream - out of bounds length found");
            }
        }

        // A short-form length of 0 to 127 is returned without the limit check.
        return length;
    }

    /**
     * The primitive universal object of the given tag whose content octets follow.
     */
    public static AsnPrimitive readPrimitive(int tagNo, DefiniteInputStream defIn, byte[][] cache) throws IOException {
        switch (tagNo) {
            case BIT_STRING:
                return BitStringValue.fromBytes(defIn.readRemaining());
            case BMP_STRING:
                return new BmpString(defIn.readRemaining());
            case BOOLEAN:
                return PdfBooleanFactory.fromOctets(defIn.readRemaining());
            case ENUMERATED:
                return new EnumeratedValue(defIn.readRemaining());
            case GENERALIZED_TIME:
                return new Timestamp2(defIn.readRemaining());
            case GENERAL_STRING:
                return new GeneralStringPrimitive(defIn.readRemaining());
            case IA5_STRING:
                return new NameObject2(defIn.readRemaining());
            case INTEGER:
                return new Asn1Integer(defIn.readRemaining());
            case NULL:
                // The contents are read and dropped so that the next object starts in the right
                // place; any octets here are ignored.
                defIn.readRemaining();
                return NullObject.INSTANCE;
            case NUMERIC_STRING:
                return new NumericStringValue(defIn.readRemaining());
            case OBJECT_IDENTIFIER:
                return AlgorithmId.fromEncoded(defIn.readRemaining());
            case OCTET_STRING:
                return new OctetStringValue(defIn.readRemaining());
            case PRINTABLE_STRING:
                return new ExplicitTag(defIn.readRemaining());
            case T61_STRING:
                return new OctetString(defIn.readRemaining());
            case UTC_TIME:
                return new UtcTime2(defIn.readRemaining());
            case UTF8_STRING:
                return new NameObject(defIn.readRemaining());
            case UNIVERSAL_STRING:
                return new SetObject(defIn.readRemaining());
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }
}
