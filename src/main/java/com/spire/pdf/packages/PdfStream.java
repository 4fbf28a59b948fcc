package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.exporting.xps.schema.ImageBrush;

import java.util.Iterator;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.exporting.xps.schema.FixedDocument;

/**
 * Models a PDF stream object as a dictionary paired with a byte buffer that holds the stream body.
 * Content comes in through replaceContent, setBytes, appendData, writeBytes and writeText, and
 * every one of them calls markModified. Decoding follows the Filter entry, which may be a name, an
 * array, or a reference to either. Each named filter comes from createFilter, and after it runs,
 * any FlateDecode predictor given in DecodeParms is undone. writeTo picks compressed or plain
 * bytes and adds 3D entries when the 3D fields are set. It then encrypts when the document's
 * handler requires it, writes Length, the dictionary, the stream and endstream keywords and the
 * body, and raises save events before and after.
 */
public class PdfStream extends PdfDictionary implements IPdfWrappable {
    private static final StringIndex SUPPORTED_FILTERS;
    private static final String streamKeyword = "stream";
    private static final String endStreamKeyword = "endstream";
    /**
     * decompress and setCompressed set this flag. In the 3D write path compressContent
     * Flate-encodes only while it is true. writeTo also removes the Filter entry after writing
     * while it is true.
     */
    private boolean compressed;
    /**
     * decrypt sets this on its first call that has an encryptor, so later decrypt calls do
     * nothing. isDecrypted and isChanged both return it.
     */
    private boolean encrypted;
    /**
     * The 3D write path writes this value as a number entry.
     */
    private int generation2;
    /**
     * The 3D write path writes each element as a reference inside an array entry. A non-null list
     * also marks the stream as 3D.
     */
    private java.util.List<PdfObject2> values;
    /**
     * When set, writeTo writes this as a reference entry and treats the stream as 3D.
     */
    private Annotation3D reference;
    /**
     * load copies these bytes into the buffer when the buffer is missing or empty.
     */
    private byte[] rawData;
    private String onInstantiate;
    /**
     * disableEncryption sets this. While it is true, the write path leaves the body unencrypted
     * even when the document's handler restricts permissions.
     */
    private boolean encryptionDisabled;
    /**
     * Holds the stream body. disposeBuffer sets it to null. load, setBuffer and loadFromWriter
     * give it a new buffer.
     */
    private ByteBuffer2 buffer;

    public boolean hasModifiedChild() {
        return compressed;
    }

    public String getOnInstantiate() {
        return onInstantiate;
    }

    public void setOnInstantiate(String value) {
        onInstantiate = value;
    }

    public void setGeneration2(int value) {
        generation2 = value;
    }

    public int getGeneration2() {
        return generation2;
    }

    public Annotation3D getReference() {
        return reference;
    }

    public void setReference(Annotation3D value) {
        reference = value;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] value) {
        rawData = value;
    }

    public java.util.List<PdfObject2> getValues2() {
        return values;
    }

    static {
        SUPPORTED_FILTERS = new StringIndex("FlateDecode", "LZWDecode", "DCTDecode");
    }

    /**
     * A null data array fails at data.length. modified is cleared after replaceContent, so the
     * bytes given here count as already prepared, and prepareBytes will not Flate-encode them
     * until something sets modified again.
     */
    public PdfStream(PdfDictionary dictionary, byte[] data) {
        super(dictionary);
        buffer = new ByteBuffer2(data.length);
        replaceContent(data);
        compressed = false;
        streamKind = StreamKind.Unknown;
        modified = false;
    }

    /**
     * Reads in the stream's data: bytes given as raw data become its content when it holds none
     * yet.
     */
    public void load() {
        // When rawData is null, or the buffer already holds bytes, load leaves the stream as it
        // is.
        if (rawData != null && (buffer == null || buffer.toByteArray().length == 0)) {
            if (buffer == null) {
                buffer = new ByteBuffer2(rawData.length);
            }
            replaceContent(rawData);
        }
    }

    public ByteBuffer2 getBuffer() {
        return this.buffer;
    }

    public static byte[] decodeStream(StreamBase stream) {
        // After reading the bytes exactly as readStream does, the method converts them between the
        // two encodings that CodePage2 supplies.
        byte[] buffer = readStream(stream);
        buffer = CodePage2.transcode(CodePage2.getUtf16Encoding(), CodePage2.getUtf16BeEncoding(), buffer);
        return buffer;
    }

    public static byte[] readStream(StreamBase stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        return readStreamBytes(stream, false);
    }

    /**
     * For example, a stream at position 10 gives a 10-byte array holding bytes 0 to 9, and the
     * position returns to 10 afterwards. A stream at position 0 is sized by remaining(). With
     * writeWholeStream set, remaining() gives the size whatever the position is.
     */
    public static byte[] readStreamBytes(StreamBase stream, boolean writeWholeStream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        long streamOriginalPosition = stream.getPosition();
        // Reads up to the current position unless it is at the start or the whole stream is requested
        long size = (stream.getPosition() != 0) ? stream.getPosition() : stream.remaining();
        size = writeWholeStream ? stream.remaining() : size;
        byte[] buffer = new byte[(int) size];
        int hightSize = buffer.length;
        int lowSize = 0;
        // Reading always starts at offset 0, not at the current position, and the position is put
        // back afterwards so the caller's stream is left where it was.
        stream.setPosition(lowSize);
        stream.readBytes(buffer, 0, hightSize);
        stream.setPosition(streamOriginalPosition);
        return buffer;
    }
    
    /**
     * modified starts as true, so content written later is Flate-encoded on save when the
     * document's compression level allows it.
     */
    public PdfStream() {
        this.streamKind = StreamKind.Unknown;
        this.buffer = new ByteBuffer2();
        this.modified = true;
    }
    
    @Override
    public void clearAll() {
        this.getBuffer().setLength(0L);
        this.getBuffer().setPosition(0L);
        // An empty body has nothing left to decode, so a Filter entry kept here would describe
        // data that no longer exists.
        super.remove("Filter");
        this.modified = true;
        this.markModified();
    }

    public boolean isValid() {
        try {
            throw new Exception(ImageBrush.spr_________________3(""));
        } catch (Exception a) {
            a.printStackTrace();
            return false;
        }
    }

    /**
     * Examples: with no Filter, the entry becomes the new name. With a single name /A, it becomes
     * the array [new, A]. With an array, the new name goes in front. The filter applied last must
     * come first, because readers apply the listed filters in order. A reference is followed
     * first, so an array it points to is changed in place.
     */
    private void addFilter(String filterName) {
        PdfObject2 filters = get("Filter");
        if (filters instanceof PdfReference2) {
            PdfReference2 reference = VariantConverter.castTo(filters, PdfReference2.class);
            filters = reference.getTarget();
        }
        PdfArray array = VariantConverter.castTo(filters, PdfArray.class);
        PdfName2 name = VariantConverter.castTo(filters, PdfName2.class);
        if (name != null) {
            array = new PdfArray();
            array.insert(0, name);
            this.setPrimitive("Filter", array);
        }
        name = new PdfName2(filterName);
        if (array == null) {
            setPrimitive("Filter", name);
        } else {
            array.insert(0, name);
        }
    }

    @Override
    public boolean isDecrypted() {
        return encrypted;
    }

    public byte[] getData() {
        return buffer.toByteArray();
    }

    public void disableEncryption() {
        encryptionDisabled = true;
    }

    /**
     * Each filter runs in array order, and each step's output becomes the buffer that the next
     * step reads. encodeData decompresses despite its name. DecodeParms is read only as a
     * dictionary here, through applyPredictor, whereas decodeFilters also accepts an array.
     */
    public void decompress() {
        PdfObject2 filters = get("Filter");
        if (filters instanceof PdfReference2) {
            PdfReference2 reference = VariantConverter.castTo(filters, PdfReference2.class);
            filters = reference.getTarget();
        }
        if (filters != null) {
            if (filters instanceof PdfName2) {
                PdfName2 filter = VariantConverter.castTo(filters, PdfName2.class);
                byte[] decompressed = encodeData(this.getData(), filter.getName());
                this.replaceContent(decompressed);
            } else if (filters instanceof PdfArray) {
                PdfArray array = VariantConverter.castTo(filters, PdfArray.class);
                Iterator iterator = array.iterator();
                while (iterator.hasNext()) {
                    PdfObject2 filter2 = (PdfObject2) iterator.next();
                    // An entry that is not a name fails on getName, before the null check can run.
                    String name = VariantConverter.castTo(filter2, PdfName2.class).getName();
                    if (name == null) {
                        throw new PdfException("Invalid/Unknown/Unsupported format");
                    }
                    byte[] decompressed = encodeData(this.getData(), name);
                    this.replaceContent(decompressed);
                }
            } else {
                throw new PdfException(ErrorMessages38.unscrambleLiteral(""));
            }
        }
        // The buffer now holds decoded bytes, so the Filter entry is dropped. compressed then lets
        // the 3D write path encode again and remove the added filter once writing ends.
        remove("Filter");
        compressed = true;
    }

    /**
     * Replaces the whole body, unlike appendData and writeBytes, which add to it.
     */
    public void replaceContent(byte[] value) {
        buffer.setLength(0);
        buffer.write(value, 0, value.length);
        markModified();
    }

    private byte[] compressContent(PdfWriter writer) {
        // The document's compression level is overwritten before it is read back. The level used
        // here is therefore always that fixed value, and the change stays on the document for
        // everything written after this point.
        writer.getDocument().setCompressionLevel(PdfCompressionLevel.spr_________________________________2);
        PdfCompressionLevel compressionLevel = writer.getDocument().getCompressionLevel();
        boolean compress = compressionLevel != PdfCompressionLevel.spr_________________________________6;
        byte[] data = getData();
        // Encoding happens only when the compressed flag is set, so a 3D stream that was never
        // decompressed or marked is written as it is.
        if (compress && compressed) {
            FlateEncoder encoder = new FlateEncoder(compressionLevel);
            data = encoder.encode(data);
            addFilter("FlateDecode");
        }
        return data;
    }

    public void setText(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        // An empty string is rejected rather than ignored. setText appends ASCII-encoded bytes,
        // whereas writeText uses CharsetDecoder2's default encoding.
        if (text.length() <= 0) {
            throw new IllegalArgumentException(ImageBrush.spr_________________3(""));
        }
        byte[] data = CodePage2.getAsciiEncoding().encode(text);
        appendData(data);
    }

    public void appendChar(char symbol) {
        // A char goes through setText, so it too is ASCII-encoded and appended.
        setText(Character.toString(symbol));
    }

    public void appendData(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        // As with setText, an empty array throws IllegalArgumentException instead of leaving the
        // body unchanged.
        if (data.length <= 0) {
            throw new IllegalArgumentException(ErrorMessages38.unscrambleLiteral(""));
        }
        buffer.write(data, 0, data.length);
        markModified();
    }

    public void setCompressed(boolean value) {
        compressed = value;
        markModified();
    }

    private byte[] encodeData(byte[] data, String filter) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        if (filter == null) {
            throw new NullPointerException("filter");
        }
        // An empty body is returned before createFilter runs, so an unsupported filter name on an
        // empty stream does not throw.
        if (data.length == 0) {
            return data;
        }
        PdfFilter pdfFilter = createFilter(filter);
        byte[] encoded = pdfFilter.decompressBytes(data);
        return applyPredictor(encoded, filter);
    }
    
    private PdfFilter createFilter(final String name) {
        if (name == null) {
            throw new NullPointerException("filter");
        }
        // Indices come in pairs: 0 and 1 select FlateEncoder, 2 and 3 LzwDecoder, 4 and 5
        // Ascii85Codec, 6 and 7 AsciiHexCodec. DCTDecode sits at index 8, outside these cases, so
        // it reaches the default and throws.
        switch (PdfStream.FILTER_NAMES.indexOf(name)) {
            case 0:
            case 1: {
                return new FlateEncoder();
            }
            case 2:
            case 3: {
                return new LzwDecoder();
            }
            case 4:
            case 5: {
                return new Ascii85Codec();
            }
            case 6:
            case 7: {
                return new AsciiHexCodec();
            }
            default: {
                throw new PdfException(ErrorMessages10.getMessage("") + name + FixedDocument.getMessage(""));
            }
        }
    }

    /**
     * Only FlateDecode output is post-processed, so DecodeParms is ignored for the other filters.
     * For example, Predictor 12 with Columns 5 calls decodePredictor(data, 1, 5, 8), taking the
     * defaults of 1 color and 8 bits per component.
     */
    private byte[] applyPredictor(byte[] data, String filter) {
        String flateDecode = "FlateDecode";
        if (flateDecode.equals(filter)) {
            PdfObject2 item = this.get("DecodeParms");
            if (item == null) {
                return data;
            }
            PdfDictionary parms = VariantConverter.castTo(item, PdfDictionary.class);
            // A DecodeParms value that is not a dictionary, such as the array form, is rejected
            // here.
            if (parms == null) {
                throw new PdfException("Invalid/Unknown/Unsupported format");
            }
            int predictor = 1;
            item = parms.get("Predictor");
            if (item != null) {
                predictor = VariantConverter.castTo(item, PdfNumber.class).intValue();
            }
            switch (predictor) {
                case 1:
                    return data;
                case 2:
                    // Predictor 2 is rejected rather than decoded.
                    throw new PdfException(ImageBrush.spr_________________3(""));
            }
            // Values 3 to 15 go through the PNG predictor. 0, negative values and 16 or more reach
            // the exception below.
            if (predictor < 16 && predictor > 2) {
                int colors = 1;
                int columns = 1;
                int bitsPerComponent = 8;
                item = parms.get("Colors");
                if (item != null) {
                    colors = VariantConverter.castTo(item, PdfNumber.class).intValue();
                }
                item = parms.get("Columns");
                if (item != null) {
                    columns = VariantConverter.castTo(item, PdfNumber.class).intValue();
                }
                item = parms.get("BitsPerComponent");
                if (item != null) {
                    bitsPerComponent = VariantConverter.castTo(item, PdfNumber.class).intValue();
                }
                return PngPredictor2.decodePredictor(data, colors, columns, bitsPerComponent);
            }
            throw new PdfException(ErrorMessages38.unscrambleLiteral("") + Integer.toString(predictor));
        }
        return data;
    }

    /**
     * A one-element Filter array becomes its single name. Arrays of any other size, and non-array
     * entries, are left alone. flattenFilter does the same.
     */
    private void simplifyFilter() {
        PdfArray filters = VariantConverter.castTo(get("Filter"), PdfArray.class);
        if (filters != null && filters.size() == 1) {
            this.setPrimitive("Filter", filters.get(0));
        }
    }
    
    @Override
    public void decrypt(final PdfEncryptor encryptor, final long currObjNumber) {
        // The flag is set before any processing, so a Metadata stream that is skipped below still
        // counts as handled.
        if (encryptor != null && !this.encrypted) {
            this.encrypted = true;
            boolean isEncryptable = true;
            // When the encryptor leaves metadata unencrypted, a stream with /Type /Metadata keeps
            // its bytes.
            if (!encryptor.isEncryptMetadata()) {
                if (super.hasKey("Type")) {
                    final PdfName2 type = VariantConverter.castTo(super.get("Type"), PdfName2.class);
                    if (type != null && "Metadata".equals(type.getName())) {
                        isEncryptable = false;
                    }
                }
            }
            if (isEncryptable) {
                final byte[] data = this.getBytes();
                // The flag passed here is false, whereas the write path passes true.
                final byte[] enc = encryptor.processObject(currObjNumber, data, false);
                this.setBytes(enc);
            }
        }
    }

    /**
     * Encrypts under the document's current object number unless encryption is disabled. writeTo
     * calls encryptIfNeeded, which also tolerates a missing document, security object or handler.
     */
    private byte[] encryptData(byte[] data, PdfWriter writer) {
        PdfDocumentBase doc = writer.getDocument();
        PdfEncryptor encryptor = doc.getSecurity().getHandler();
        if (encryptor.isPermissionRestricted() && !encryptionDisabled) {
            data = encryptor.processObject(doc.getObjectCounter().current, data, true);
        }
        return data;
    }

    @Override
    public void writeTo(PdfWriter writer) {
        SaveEventArgs beginEventArgs = new SaveEventArgs(writer);
        raiseBeginSave(beginEventArgs);
        // the 3D stream's entries (its annotation, default view, views, OnInstantiate) and its
        // compression stand here with the plain stream's save: they are for a stream that holds
        // 3D parts only; a plain stream compresses as the document's level asks (prepareBytes)
        boolean is3D = reference != null || values != null || onInstantiate != null;
        // This is captured before prepareBytes can add FlateDecode, so the cleanup at the end can
        // tell a filter added for this write from one the stream already had.
        boolean hadFilter = hasKey("Filter");
        byte[] data = is3D ? compressContent(writer) : prepareBytes(writer);
        if (is3D) {
        this.setPrimitive("Type", new PdfName2(""));
        this.setPrimitive("Subtype", new PdfName2(""));
        }
        if (reference != null) {
            PdfReference2 reference2 = new PdfReference2(reference);
            setPrimitive("", reference2);
        }
        // The generation number is written only for 3D streams.
        if (is3D)
        this.setPrimitive("", new PdfNumber(generation2));
        if (values != null && values.size() > 0) {
            PdfArray array = new PdfArray();
            int i = 0;
            // The index is advanced inside the call, so each element i is inserted at position i.
            while (i < values.size()) {
                array.insert(i, new PdfReference2(values.get(i++)));
            }
            this.setPrimitive("", new PdfArray(array));
        }
        if (onInstantiate != null) {
            PdfReference2 reference = new PdfReference2(new PdfString(onInstantiate));
            this.setPrimitive("OnInstantiate", reference);
        }
        // Encryption runs on the already compressed bytes, and Length is set afterwards, so it
        // counts exactly the bytes written.
        data = this.encryptIfNeeded(data, writer);
        this.setPrimitive("Length", new PdfNumber(data.length));
        super.writeDictionary(writer, false);
        // The keywords and line breaks go out through setTitle and the body through setData.
        writer.setTitle("stream");
        writer.setTitle("\r\n");
        // An empty body writes the stream keyword, its line break and endstream, with no blank
        // line between them.
        if (data.length > 0) {
            writer.setData(data);
            writer.setTitle("\r\n");
        }
        writer.setTitle("endstream");
        writer.setTitle("\r\n");
        SaveEventArgs endEventArgs = new SaveEventArgs(writer);
        this.raiseEndSave(endEventArgs);
        // The filter added for compression applies only to the written output
        if (compressed || (!is3D && !hadFilter)) {
            remove("Filter");
        }
    }

    private static final String STREAM_KEYWORD;
    private static final String END_STREAM_KEYWORD;
    // Filter names are looked up by index; each filter occupies two consecutive entries
    private static final StringIndex FILTER_NAMES;
    private StreamKind streamKind;
    /**
     * Marks the body as changed since it was last prepared. prepareBytes and getCompressedBytes
     * Flate-encode only while it is true. The copying constructor, refresh, setModified(false) and
     * loadFromWriter clear it, and the other constructors and decodeFilters set it.
     */
    private boolean modified;

    /**
     * After this call buffer is null, and only load, setBuffer or loadFromWriter supply a new one.
     */
    public void disposeBuffer() {
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
    }
    
    public byte[] getBytes() {
        return buffer.toByteArray();
    }
    
    /**
     * Unlike applyPredictor, this accepts DecodeParms either as a dictionary or as an array. For
     * an array, the first entry supplies the parameters unless it is PdfNull, in which case the
     * predictor stays at 1 and the bytes come back unchanged.
     */
    private byte[] undoPredictor(final byte[] bytes, final String filter) {
        if ("FlateDecode".equals(filter)) {
            final PdfObject2 obj = this.get("DecodeParms");
            if (obj == null) {
                return bytes;
            }
            PdfDictionary dictionary = VariantConverter.castTo(obj, PdfDictionary.class);
            final PdfArray array = VariantConverter.castTo(obj, PdfArray.class);
            if (dictionary == null && array == null) {
                throw new PdfException("Invalid/Unknown/Unsupported format");
            }
            int predictor = 1;
            // A dictionary without a Predictor key leaves predictor at 1, so the bytes return
            // unchanged.
            if (dictionary != null && dictionary.hasKey("Predictor")) {
                predictor = VariantConverter.castTo(dictionary.get("Predictor"), PdfNumber.class).getIntValue();
            }
            else if (array != null && !(array.get(0) instanceof PdfNull)) {
                // the first entry of a DecodeParms array holds the decode parameters
                dictionary = VariantConverter.castTo(array.get(0), PdfDictionary.class);
                predictor = dictionary.getInt("Predictor");
            }
            if (predictor == 1) {
                return bytes;
            }
            if (predictor == 2) {
                throw new PdfException(ErrorMessages10.getMessage(""));
            }
            // Once 1 and 2 have been handled, only 3 to 15 get past this check.
            if (predictor >= 16 || predictor <= 2) {
                throw new PdfException(FixedDocument.getMessage("") + Integer.toString(predictor));
            }
            int colors = 1;
            int columns = 1;
            int bitsPerComponent = 8;
            PdfObject2 colorsObj;
            if ((colorsObj = dictionary.get("Colors")) != null) {
                colors = VariantConverter.castTo(colorsObj, PdfNumber.class).getIntValue();
            }
            PdfObject2 columnsObj;
            if ((columnsObj = dictionary.get("Columns")) != null) {
                columns = VariantConverter.castTo(columnsObj, PdfNumber.class).getIntValue();
            }
            PdfObject2 bitsPerComponentObj;
            if ((bitsPerComponentObj = dictionary.get("BitsPerComponent")) != null) {
                bitsPerComponent = VariantConverter.castTo(bitsPerComponentObj, PdfNumber.class).getIntValue();
            }
            return PngPredictor2.decodePredictor(bytes, colors, columns, bitsPerComponent);
        }
        else {
            return bytes;
        }
    }
    
    private byte[] prepareBytes(final PdfWriter writer) {
        // With no document, the level stays None and no conformance rule applies.
        PdfCompressionLevel level = PdfCompressionLevel.None;
        if (writer.getDocument() != null) {
            level = writer.getDocument().getCompressionLevel();
            if (writer.getDocument() instanceof PdfNewDocument) {
                final PdfNewDocument doc = VariantConverter.castTo(writer.getDocument(), PdfNewDocument.class);
                // PDF/A-1 and PDF/X-1a forbid LZW compression, so for these two levels any
                // LZW-filtered body is decoded first. That step sets modified, which makes the
                // body eligible for Flate below.
                if (doc.getConformance() == PdfConformanceLevel.Pdf_A_1_B || doc.getConformance() == PdfConformanceLevel.Pdf_X_1_A_2001) {
                    this.removeLzwFilter();
                }
            }
        }
        final boolean compressNeeded = level != PdfCompressionLevel.None;
        byte[] data;
        data = this.getBytes();
        // Compression needs all three: a level other than None, a body changed since it was
        // prepared, and at least one byte. Example: a modified 200-byte body at level Normal is
        // Flate-encoded and FlateDecode is put at the front of Filter.
        if (compressNeeded && this.modified && this.getBytes().length > 0) {
            final FlateEncoder encoder = new FlateEncoder(level);
            data = encoder.encode(data);
            this.addFilter("FlateDecode");
        }
        else if (!compressNeeded && writer.getDocument() instanceof PdfNewDocument) {
            final PdfNewDocument doc2 = VariantConverter.castTo(writer.getDocument(), PdfNewDocument.class);
            if (doc2.getConformance() != PdfConformanceLevel.Pdf_A_1_B && doc2.getConformance() != PdfConformanceLevel.Pdf_X_1_A_2001 && !this.hasKey("Filter") && this.hasKey("Subtype")) {
                final PdfName2 name = VariantConverter.castTo(this.get("Subtype"), PdfName2.class);
                if (name != null && "Image".equals(name.getName())) {
                    data = new FlateEncoder(PdfCompressionLevel.Normal).encode(data);
                    this.addFilter("FlateDecode");
                }
            }
        }
        return data;
    }
    
    /**
     * The old buffer is disposed before the new one is stored, so callers must not keep using it.
     */
    public void setBuffer(final ByteBuffer2 value) {
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = value;
    }
    
    public StreamKind getStreamKind() {
        return this.streamKind;
    }
    
    /**
     * Same reading rules as the StreamBase overload.
     */
    public static byte[] readStream(final SeekableStream reader) {
        if (reader == null) {
            throw new NullPointerException("stream");
        }
        return readStreamBytes(reader, false);
    }
    
    /**
     * Decodes the body in place through every filter in order, then removes Filter. Setting
     * modified lets prepareBytes compress the decoded bytes again on save. Unlike decompress, this
     * leaves compressed unchanged and follows references through getObject.
     */
    public void decodeFilters() {
        PdfObject2 filter = this.get("Filter");
        if (filter instanceof PdfReference2) {
            final PdfReference2 reference = VariantConverter.castTo(filter, PdfReference2.class);
            filter = reference.getObject();
        }
        if (filter != null) {
            if (filter instanceof PdfName2) {
                final PdfName2 name = VariantConverter.castTo(filter, PdfName2.class);
                this.setBytes(this.decodeBytes(this.getBytes(), name.getName()));
            }
            else {
                if (!(filter instanceof PdfArray)) {
                    throw new PdfException(ErrorMessages10.getMessage(""));
                }
                final PdfArray arr = VariantConverter.castTo(filter, PdfArray.class);
                final Iterator iterator = arr.iterator();
                while (iterator.hasNext()) {
                    final String name3 = VariantConverter.castTo((PdfObject2)iterator.next(), PdfName2.class).getName();
                    if (name3 == null) {
                        throw new PdfException("Invalid/Unknown/Unsupported format");
                    }
                    this.setBytes(this.decodeBytes(this.getBytes(), name3));
                }
            }
        }
        super.remove("Filter");
        this.modified = true;
    }
    
    /**
     * The rules match encodeData: null arguments throw, an empty body comes back at once, and
     * after decoding the predictor is undone through undoPredictor, which also reads a DecodeParms
     * array.
     */
    public byte[] decodeBytes(byte[] data, final String name) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        if (name == null) {
            throw new NullPointerException("filter");
        }
        if (data.length == 0) {
            return data;
        }
        final PdfFilter filter = this.createFilter(name);
        data = filter.decompressBytes(data);
        return this.undoPredictor(data, name);
    }
    
    /**
     * The given buffer is stored as it is, not copied, so later writes to it change this stream's
     * body.
     */
    public PdfStream(final ByteBuffer2 stream) {
        this.streamKind = StreamKind.Unknown;
        this.buffer = stream;
        this.modified = true;
    }
    
    private void flattenFilter() {
        final PdfArray filter = VariantConverter.castTo(super.get("Filter"), PdfArray.class);
        if (filter != null && filter.size() == 1) {
            super.setPrimitive("Filter", filter.get(0));
        }
    }
    
    public void writeText(final String text) {
        // grow large buffers in fixed steps when the write would overflow them
        if (this.buffer.getRemainingCapacity() >= 4194304 && this.buffer.getRemainingCapacity() < this.buffer.getPosition() + text.length()) {
            this.buffer.setCapacity(this.buffer.getRemainingCapacity() + 51200);
        }
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (text.length() <= 0) {
            throw new IllegalArgumentException(FixedDocument.getMessage(""));
        }
        // Text is encoded with CharsetDecoder2's default encoding, not ASCII as in setText.
        final CharsetDecoder2 encoding = CharsetDecoder2.getDefaultEncoding();
        byte[] bytes = encoding.getBytes(text);
        this.writeBytes(bytes);
        bytes = null;
    }
    
    /**
     * Returns the decoded body without changing the buffer or the Filter entry. A single filter
     * name returns straight from decodeBytes, and an array feeds each step's output into the next.
     */
    public byte[] getDecodedBytes() {
        byte[] data = this.buffer.toByteArray();
        PdfObject2 filter = this.get("Filter");
        if (filter instanceof PdfReference2) {
            final PdfReference2 reference = VariantConverter.castTo(filter, PdfReference2.class);
            filter = reference.getObject();
        }
        if (filter != null) {
            if (filter instanceof PdfName2) {
                final PdfName2 name = VariantConverter.castTo(filter, PdfName2.class);
                return data = this.decodeBytes(data, name.getName());
            }
            if (!(filter instanceof PdfArray)) {
                throw new PdfException(ErrorMessages10.getMessage(""));
            }
            final PdfArray arr = VariantConverter.castTo(filter, PdfArray.class);
            final Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                final String name3 = VariantConverter.castTo((PdfObject2)iterator.next(), PdfName2.class).getName();
                if (name3 == null) {
                    throw new PdfException("Invalid/Unknown/Unsupported format");
                }
                data = this.decodeBytes(data, name3);
            }
        }
        return data;
    }
    
    public static byte[] readDecodedBytes(final StreamBase reader) {
        // Works like decodeStream, except that the conversion goes through CharsetDecoder2 instead
        // of CodePage2.
        byte[] bytes = readStream(reader);
        bytes = CharsetDecoder2.convert(CharsetDecoder2.getUtf16Encoding(), CharsetDecoder2.getUtf16BeEncoding(), bytes);
        return bytes;
    }
    
    /**
     * Reports whether a filter name is one that this class treats as LZW, which drives
     * removeLzwFilter.
     */
    private boolean isLzwFilter(final String filter) {
        boolean result = false;
        if ("LZWDecode".equals(filter) || "".equals(filter)) {
            result = true;
        }
        return result;
    }
    
    public void writeChar(final char symbol) {
        if (this.buffer.getRemainingCapacity() >= 4194304 && this.buffer.getRemainingCapacity() < this.buffer.getPosition() + 1L) {
            this.buffer.setCapacity(this.buffer.getRemainingCapacity() + 51200);
        }
        // A single char goes through writeText, so it uses the default encoding and the same
        // growth check.
        final String str = Character.toString(symbol);
        this.writeText(str);
    }
    
    /**
     * Besides storing the flag, this always calls markModified, even when value is false.
     */
    public void setModified(final boolean value) {
        this.modified = value;
        this.markModified();
    }

    /** Takes the bytes set as they stand: the writer does not compress them again. */
    public void refresh() {
        this.setModified(false);
    }
    
    public boolean checkEncryptable() {
        try {
            throw new Exception(FixedDocument.getMessage(""));
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    public void setStreamKind(final StreamKind value) {
        this.streamKind = value;
    }
    
    /**
     * The bytes are Flate-encoded only if modified is set, in which case FlateDecode is added.
     * They then replace the buffer. Clearing modified keeps the writer from encoding these bytes a
     * second time.
     */
    public void loadFromWriter(final PdfWriter writer) {
        final byte[] data = this.getCompressedBytes(writer);
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = new ByteBuffer2();
        this.buffer.setPosition(0L);
        this.buffer.write(data, 0, data.length);
        this.modified = false;
    }
    
    private byte[] encryptIfNeeded(byte[] data, final PdfWriter writer) {
        final PdfDocumentBase doc = writer.getDocument();
        // With no document or no security object, the bytes pass through unencrypted.
        if (doc == null || doc.getSecurity() == null) {
            return data;
        }
        final PdfEncryptor encryptor = doc.getSecurity().getHandler();
        // Encryption needs a handler that restricts permissions and must not have been disabled on
        // this stream. The bytes are processed under the document's current object number.
        if (encryptor != null && encryptor.isPermissionRestricted() && !this.encryptionDisabled) {
            data = encryptor.processObject(doc.getObjectCounter().current, data, true);
        }
        return data;
    }
    
    /**
     * Same effect as replaceContent: the body is truncated and rewritten, then markModified is
     * called.
     */
    public void setBytes(final byte[] value) {
        this.buffer.setLength(0L);
        this.buffer.write(value, 0, value.length);
        this.markModified();
    }
    
    /**
     * The writer argument is not read. Encoding always uses level Normal and happens only while
     * modified is set.
     */
    private byte[] getCompressedBytes(final PdfWriter writer) {
        byte[] data = this.getBytes();
        if (this.modified) {
            data = new FlateEncoder(PdfCompressionLevel.Normal).encode(data);
            this.addFilter("FlateDecode");
        }
        return data;
    }
    
    /**
     * Same sizing and position rules as the StreamBase overload: read from offset 0, then restore
     * the position.
     */
    public static byte[] readStreamBytes(final SeekableStream reader, final boolean writeWholeStream) {
        if (reader == null) {
            throw new NullPointerException("stream");
        }
        final long currentPosition = reader.getPosition();
        long length = (reader.getPosition() != 0L) ? reader.getPosition() : reader.remaining();
        length = (writeWholeStream ? reader.remaining() : length);
        final byte[] data = new byte[(int)length];
        reader.setPosition(0L);
        reader.readBytes(data, 0, (int)length);
        reader.setPosition(currentPosition);
        return data;
    }
    
    /**
     * If any filter in the chain is LZW, the whole chain is decoded, not only the LZW step, and
     * the body is left unfiltered. The array scan stops at the first LZW name.
     */
    private void removeLzwFilter() {
        PdfObject2 filter = this.get("Filter");
        if (filter instanceof PdfReference2) {
            final PdfReference2 reference = VariantConverter.castTo(filter, PdfReference2.class);
            filter = reference.getObject();
        }
        boolean hasLzwFilter = false;
        if (filter instanceof PdfName2) {
            final PdfName2 name = VariantConverter.castTo(filter, PdfName2.class);
            if (this.isLzwFilter(name.getName())) {
                hasLzwFilter = true;
            }
        }
        else if (filter instanceof PdfArray) {
            final PdfArray arr = VariantConverter.castTo(filter, PdfArray.class);
            final Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                final String name3 = VariantConverter.castTo((PdfObject2)iterator.next(), PdfName2.class).getName();
                if (name3 == null) {
                    throw new PdfException("Invalid/Unknown/Unsupported format");
                }
                hasLzwFilter = this.isLzwFilter(name3);
                if (hasLzwFilter) {
                    break;
                }
            }
        }
        if (hasLzwFilter) {
            this.decodeFilters();
            super.remove("Filter");
        }
    }
    
    public boolean isChanged() {
        // Returns the same flag as isDecrypted.
        return this.encrypted;
    }
    
    public void writeBytes(final byte[] data) {
        // The capacity check reads data.length before the null check, so a null array fails there
        // with a NullPointerException.
        if (this.buffer.getRemainingCapacity() >= 4194304 && this.buffer.getRemainingCapacity() < this.buffer.getPosition() + data.length) {
            this.buffer.setCapacity(this.buffer.getRemainingCapacity() + 51200);
        }
        if (data == null) {
            throw new NullPointerException("data");
        }
        if (data.length <= 0) {
            throw new IllegalArgumentException(ErrorMessages10.getMessage(""));
        }
        this.buffer.write(data, 0, data.length);
        this.markModified();
    }
    
    static {
        STREAM_KEYWORD = "stream";
        END_STREAM_KEYWORD = "endstream";
        // Pairs by index: 0-1 FlateDecode, 2-3 LZWDecode, 4-5 the Ascii85Codec slot, 6-7
        // ASCIIHexDecode, 8-9 DCTDecode. Adding a filter means appending a pair here and a
        // matching case in createFilter.
        FILTER_NAMES = new StringIndex("FlateDecode", "", "LZWDecode", "", "", "", "ASCIIHexDecode", "", "DCTDecode", "");
    }
}
