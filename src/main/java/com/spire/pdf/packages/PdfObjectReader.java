package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

/**
 * Reads ASN.1 (PDF) objects from a data stream.
 */
public class PdfObjectReader {
    private static final MarkedTokenReader tokenReader = new MarkedTokenReader(KeyProvider2.fromText(""));

    private final boolean lenient;
    private StreamBase currentSource;
    private EntryCollection entries;
    private int position;

    /**
     * Initializes a new instance of the {@link PdfObjectReader} class
     * using strict parsing mode.
     */
    public PdfObjectReader() {
        this(false);
    }

    /**
     * Initializes a new instance of the {@link PdfObjectReader} class.
     *
     * @param lenient {@code true} to allow lenient parsing if available;
     *                otherwise, {@code false}.
     */
    public PdfObjectReader(boolean lenient) {
        this.lenient = lenient;
    }

    /**
     * Wraps an ASN.1 value into its PDF object representation.
     *
     * @param wrapper Value to wrap.
     * @return Wrapped PDF object.
     */
    public PdfObject wrap(ValueWrapper wrapper) {
        return new PdfObject(wrapper);
    }

    /**
     * Reads the next ASN.1 object from the supplied stream.
     *
     * @param stream Source stream.
     * @return Parsed PDF object or {@code null} when no further object is available.
     */
    public PdfObject readNext(StreamBase stream) {
        if (stream == null) {
            throw new NullArgumentException(StringDecoder.decode(""));
        }
        if (!stream.canRead()) {
            throw new ArgumentException2(KeyProvider2.fromText(""), 
                StringDecoder.decode(""));
        }

        // A new source discards any entries left over from the previous one
        if (currentSource != stream) {
            currentSource = stream;
            entries = null;
            position = 0;
        }
        try {
            if (entries != null) {
                if (position != entries.size()) {
                    return nextFromEntries();
                } else {
                    entries = null;
                    position = 0;
                    return null;
                }
            } else {
                PdfLexer lexer = new PdfLexer(stream);
                int k = lexer.read();
                if (k < 0) {
                    return null;
                }
                lexer.unread(k);

                // 48 (0x30) starts a binary sequence; anything else goes through the token reader
                if (k == 48) {
                    return readFrom(new ContentStream(lexer.getInput(), lenient));
                }
                return readSequence(lexer);
            }
        } catch (PdfParseException parseException) {
            throw parseException;
        } catch (RuntimeException exception) {
            throw new PdfParseException(exception.toString());
        }
    }

    public ICollection readAll(StreamBase input) {
        IList list = CollectionHelper.createList();
        for (PdfObject object = null; (object = readNext(input)) != null; ) {
            list.addItem(object);
        }
        return list;
    }

    public ICollection readAll(byte[] data) {
        return readAll(new ByteBuffer2(data, false));
    }

    public PdfObject readNext(byte[] data) {
        return readNext(new ByteBuffer2(data, false));
    }

    private PdfObject readFrom(ContentStream content) {
        try {
            PdfArray7 array = (PdfArray7) content.readObject();
            if (array.size() > 1 && VariantConverter.isInstanceOf(array.get(0), AlgorithmId.class)
                    && array.get(0).equals(AlgorithmIds.SIGNED_DATA)) {
                PdfArray7 base = PdfArray7.fromContent((PdfPrimitive) array.get(1), true);
                entries = TaggedSequenceRecord.getInstance(base).getOptionalOneField();
                return nextFromEntries();
            }
            return wrap(ValueWrapper.of(array));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    private PdfObject nextFromEntries() {
        if (entries != null && position < entries.size()) {
            ValueWrapper wrapper = ValueWrapper.of(entries.get(position++));
            return wrap(wrapper);
        }
        return null;
    }

    private PdfObject readSequence(StreamBase stream) {
        PdfArray7 sequence = tokenReader.parse(stream);
        if (sequence == null) {
            return null;
        }
        return wrap(ValueWrapper.of(sequence));
    }
}
