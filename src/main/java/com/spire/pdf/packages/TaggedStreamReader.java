/*
 * Reads BER-style tagged elements one at a time from an InputStream, decoding each tag byte's
 * class and constructed bits and its length. Constructed elements come back as objects that wrap a
 * reader over their contents, and primitive elements come back decoded. readObject is the entry
 * point. Nested content goes to new readers built on a DefiniteInputStream, or on a
 * FlushableInputStream when the length is negative. Those readers serve readAll, readTagged and
 * readTaggedObject. The limit is passed to every length read and every child reader.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TaggedStreamReader {
    private final byte[][] cache;
    private final int limit;
    private final InputStream input;

    public TaggedStreamReader(InputStream input2) {
        this(input2, LengthCoder.limitOf(input2));
    }

    public TaggedStreamReader(byte[] encoding) {
        this(new ByteArrayInputStream(encoding), encoding.length);
    }

    public TaggedStreamReader(InputStream encoding, int limit2) {
        this.input = encoding;
        this.limit = limit2;
        // Eleven slots, shared by every ContentStream.readPrimitive call made through this reader.
        this.cache = new byte[11][];
    }

    // primitive content is wrapped as an octet string; constructed content wraps a single element or a sequence
    public AsnPrimitive readTaggedObject(boolean isConstructed, int tag) throws IOException {
        // Primitive content requires the input to be a DefiniteInputStream, which holds for
        // readers built in readObject's definite-length branch; any other stream fails the cast.
        if (!isConstructed) {
            DefiniteInputStream defIn = (DefiniteInputStream) this.input;
            return new PdfPrimitive(false, tag, new OctetString(defIn.readRemaining()));
        }
        ElementList v = readAll();
        if (this.input instanceof FlushableInputStream) {
            // One child gives a PdfPrimitive with flag true that holds the child. Zero or several
            // children are wrapped as an EncodedArray with flag false.
            if (v.size() == 1) {
                return new PdfPrimitive(true, tag, v.get(0));
            }
            return new PdfPrimitive(false, tag, new EncodedArray(v));
        }
        if (v.size() == 1) {
            return new PdfPrimitive(true, tag, v.get(0));
        }
        return new PdfPrimitive(false, tag, new EncodedArray(v));
    }

    private void setIndefinite(boolean firstFlag) {
        if (this.input instanceof FlushableInputStream) {
            ((FlushableInputStream) this.input).setEnabled(firstFlag);
        }
    }

    public PropertyHolder2 readObject() throws IOException {
        PropertyHolder2 dObj;
        int tag = this.input.read();
        // End of stream before a tag byte yields null, which readAll uses as its stop signal.
        if (tag == -1) {
            return null;
        }
        setIndefinite(false);
        int tagNo = ContentStream.readTagNumber(this.input, tag);
        // Bit 32 marks constructed encoding. Bit 64 is tested before bit 128 below, so a tag byte
        // with both, such as 0xE0, is handled as application-tagged.
        boolean isConstructed = (tag & 32) != 0;
        int length = ContentStream.readLength(this.input, this.limit);
        // A negative length is handled as indefinite length, which only constructed encodings may
        // use; a primitive one throws IOException here.
        if (length < 0) {
            if (!isConstructed) {
                throw new IOException(InvalidKeyMessages.message(""));
            }
            FlushableInputStream flushableInputStream = new FlushableInputStream(this.input, this.limit);
            TaggedStreamReader sp = new TaggedStreamReader(flushableInputStream, this.limit);
            if ((tag & 64) != 0) {
                return new ApplicationTagged(tagNo, sp);
            }
            if ((tag & 128) != 0) {
                return new ConstructedTagged(true, tagNo, sp);
            }
            return sp.readPrimitive(tagNo);
        }
        // Child readers read through defIn, which is created with this element's length.
        // Application-tagged contents are instead read out whole with readRemaining.
        DefiniteInputStream defIn = new DefiniteInputStream(this.input, length);
        if ((tag & 64) != 0) {
            return new TaggedObject(isConstructed, tagNo, defIn.readRemaining());
        }
        if ((tag & 128) != 0) {
            return new ConstructedTagged(isConstructed, tagNo, new TaggedStreamReader(defIn));
        }
        // Constructed universal tags 4, 8, 16 and 17 are octet string, external, sequence and set.
        // Any other number throws IOException with the tag in its message.
        if (isConstructed) {
            switch (tagNo) {
                case 4:
                    return new ConstructedOctetString(new TaggedStreamReader(defIn));
                case 8:
                    dObj = new ConstructedExternal(new TaggedStreamReader(defIn));
                    break;
                case 16:
                    dObj = new ConstructedSequence(new TaggedStreamReader(defIn));
                    break;
                case 17:
                    dObj = new ConstructedSet(new TaggedStreamReader(defIn));
                    break;
                default:
                    throw new IOException(MessageStrings.message("") + tagNo + InvalidKeyMessages.message(""));
            }
        } else {
            switch (tagNo) {
                case 4:
                    dObj = new PrimitiveOctetString(defIn);
                    break;
                default:
                    try {
                        // ContentStream.readPrimitive decodes the other primitive tags. Its
                        // IllegalArgumentException is rethrown as SyntaxException with the cause
                        // kept.
                        dObj = ContentStream.readPrimitive(tagNo, defIn, this.cache);
                        break;
                    } catch (IllegalArgumentException e) {
                        throw new SyntaxException(MessageStrings.message(""), e);
                    }
            }
        }
        return dObj;
    }

    /**
     * Called from readObject's indefinite branch and from readTagged, so the returned object reads
     * from this reader itself. An unknown tag such as 31 throws SyntaxException with "1f"
     * appended.
     */
    public PropertyHolder2 readPrimitive(int tag) throws IOException {
        switch (tag) {
            case 4:
                return new ConstructedOctetString(this);
            case 8:
                return new ConstructedExternal(this);
            case 16:
                return new ConstructedSequence(this);
            case 17:
                return new ConstructedSet(this);
            default:
                throw new SyntaxException(InvalidKeyMessages.message("") + Integer.toHexString(tag));
        }
    }

    public PropertyHolder2 readTagged(boolean isConstructed, int tag) throws IOException {
        // On a FlushableInputStream, only constructed content is accepted and it goes through
        // readPrimitive, so tag 8 is handled there. In the other path below, constructed tag 8
        // reaches the final RuntimeException.
        if (this.input instanceof FlushableInputStream) {
            if (isConstructed) {
                return readPrimitive(tag);
            }
            throw new IOException(MessageStrings.message(""));
        } else if (isConstructed) {
            switch (tag) {
                case 4:
                    return new ConstructedOctetString(this);
                case 16:
                    return new ConstructedSequence(this);
                case 17:
                    return new ConstructedSet(this);
            }
        } else {
            // Primitive sequence and set encodings are rejected with SyntaxException. Primitive
            // tag 4 requires a DefiniteInputStream input.
            switch (tag) {
                case 4:
                    return new PrimitiveOctetString((DefiniteInputStream) this.input);
                case 16:
                    throw new SyntaxException(MessageStrings.message(""));
                case 17:
                    throw new SyntaxException(InvalidKeyMessages.message(""));
            }
        }
        throw new RuntimeException(InvalidKeyMessages.message(""));
    }

    /**
     * Collects elements in read order until readObject returns null, so an empty stream gives an
     * empty list. StreamOpener results contribute their opened stream, and other objects
     * contribute their getResources value.
     */
    public ElementList readAll() throws IOException {
        ElementList v = new ElementList();
        TaggedStreamReader o = this;
        while (true) {
            PropertyHolder2 obj = o.readObject();
            if (obj == null) {
                return v;
            }
            if (obj instanceof StreamOpener) {
                v.add(((StreamOpener) obj).openStream());
                o = this;
            } else {
                v.add(obj.getResources());
                o = this;
            }
        }
    }
}
