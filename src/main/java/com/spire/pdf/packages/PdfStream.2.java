package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.exporting.xps.schema.FixedDocument;

import java.util.Iterator;

public class PdfStream extends PdfDictionary2 implements IPdfWrappable
{
    private boolean encryptionDisabled;
    private ByteBuffer2 buffer;
    private static final String STREAM_KEYWORD;
    private boolean encrypted;
    private static final String END_STREAM_KEYWORD;
    // Filter names are looked up by index; each filter occupies two consecutive entries
    private static final TokenTable FILTER_NAMES;
    private StreamKind streamKind;
    private boolean modified;

    public void disposeBuffer() {
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
    }
    
    @Override
    public void clearAll() {
        this.getBuffer().setLength(0L);
        this.getBuffer().setPosition(0L);
        super.remove("Filter");
        this.modified = true;
        this.markModified();
    }
    
    public byte[] getBytes() {
        return buffer.toByteArray();
    }
    
    private byte[] undoPredictor(final byte[] bytes, final String filter) {
        if ("FlateDecode".equals(filter)) {
            final IPdfPrimitive obj = this.get("DecodeParms");
            if (obj == null) {
                return bytes;
            }
            PdfDictionary2 dictionary = ObjectCast.castTo(obj, PdfDictionary2.class);
            final PdfArray array = ObjectCast.castTo(obj, PdfArray.class);
            if (dictionary == null && array == null) {
                throw new PdfException("Invalid/Unknown/Unsupported format");
            }
            int predictor = 1;
            if (dictionary != null && dictionary.hasKey("Predictor")) {
                predictor = ObjectCast.castTo(dictionary.get("Predictor"), PdfNumber.class).getIntValue();
            }
            else if (array != null && !(array.get(0) instanceof PdfNull)) {
                // the first entry of a DecodeParms array holds the decode parameters
                dictionary = ObjectCast.castTo(array.get(0), PdfDictionary2.class);
                predictor = dictionary.getInt("Predictor");
            }
            if (predictor == 1) {
                return bytes;
            }
            if (predictor == 2) {
                throw new PdfException(ErrorMessages10.getMessage(""));
            }
            if (predictor >= 16 || predictor <= 2) {
                throw new PdfException(FixedDocument.getMessage("") + Integer.toString(predictor));
            }
            int colors = 1;
            int columns = 1;
            int bitsPerComponent = 8;
            IPdfPrimitive colorsObj;
            if ((colorsObj = dictionary.get("Colors")) != null) {
                colors = ObjectCast.castTo(colorsObj, PdfNumber.class).getIntValue();
            }
            IPdfPrimitive columnsObj;
            if ((columnsObj = dictionary.get("Columns")) != null) {
                columns = ObjectCast.castTo(columnsObj, PdfNumber.class).getIntValue();
            }
            IPdfPrimitive bitsPerComponentObj;
            if ((bitsPerComponentObj = dictionary.get("BitsPerComponent")) != null) {
                bitsPerComponent = ObjectCast.castTo(bitsPerComponentObj, PdfNumber.class).getIntValue();
            }
            return PngPredictor2.apply(bytes, colors, columns, bitsPerComponent);
        }
        else {
            return bytes;
        }
    }
    
    public PdfStream(final PdfDictionary2 dict, final byte[] data) {
        super(dict);
        this.streamKind = StreamKind.Unknown;
        this.buffer = new ByteBuffer2(data.length);
        this.setBytes(data);
        this.modified = false;
    }
    
    private byte[] prepareBytes(final PdfWriter writer) {
        PdfCompressionLevel level = PdfCompressionLevel.None;
        if (writer.getDocument() != null) {
            level = writer.getDocument().getCompressionLevel();
            if (writer.getDocument() instanceof PdfNewDocument) {
                final PdfNewDocument doc = ObjectCast.castTo(writer.getDocument(), PdfNewDocument.class);
                if (doc.getConformance() == PdfConformanceLevel.Pdf_A_1_B || doc.getConformance() == PdfConformanceLevel.Pdf_X_1_A_2001) {
                    this.removeLzwFilter();
                }
            }
        }
        final boolean compressNeeded = level != PdfCompressionLevel.None;
        byte[] data;
        data = this.getBytes();
        if (compressNeeded && this.modified && this.getBytes().length > 0) {
            final FlateEncoder encoder = new FlateEncoder(level);
            data = encoder.encode(data);
            this.addFilter("FlateDecode");
        }
        else if (!compressNeeded && writer.getDocument() instanceof PdfNewDocument) {
            final PdfNewDocument doc2 = ObjectCast.castTo(writer.getDocument(), PdfNewDocument.class);
            if (doc2.getConformance() != PdfConformanceLevel.Pdf_A_1_B && doc2.getConformance() != PdfConformanceLevel.Pdf_X_1_A_2001 && !this.hasKey("Filter") && this.hasKey("Subtype")) {
                final PdfName2 name = ObjectCast.castTo(this.get("Subtype"), PdfName2.class);
                if (name != null && "Image".equals(name.getName())) {
                    data = new FlateEncoder(PdfCompressionLevel.Normal).encode(data);
                    this.addFilter("FlateDecode");
                }
            }
        }
        return data;
    }
    
    private PdfFilter createFilter(final String name) {
        if (name == null) {
            throw new NullPointerException("filter");
        }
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
                return new DctDecoder();
            }
            default: {
                throw new PdfException(ErrorMessages10.getMessage("") + name + FixedDocument.getMessage(""));
            }
        }
    }
    
    public void setBuffer(final ByteBuffer2 value) {
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = value;
    }
    
    public StreamKind getStreamKind() {
        return this.streamKind;
    }
    
    public static byte[] readStream(final PdfInputStream reader) {
        if (reader == null) {
            throw new NullPointerException("stream");
        }
        return readStreamBytes(reader, false);
    }
    
    public void decodeFilters() {
        IPdfPrimitive filter = this.get("Filter");
        if (filter instanceof PdfReference) {
            final PdfReference reference = ObjectCast.castTo(filter, PdfReference.class);
            filter = reference.getObject();
        }
        if (filter != null) {
            if (filter instanceof PdfName2) {
                final PdfName2 name = ObjectCast.castTo(filter, PdfName2.class);
                this.setBytes(this.decodeBytes(this.getBytes(), name.getName()));
            }
            else {
                if (!(filter instanceof PdfArray)) {
                    throw new PdfException(ErrorMessages10.getMessage(""));
                }
                final PdfArray arr = ObjectCast.castTo(filter, PdfArray.class);
                final Iterator iterator = arr.iterator();
                while (iterator.hasNext()) {
                    final String name3 = ObjectCast.castTo((IPdfPrimitive)iterator.next(), PdfName2.class).getName();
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
        data = filter.decode(data);
        return this.undoPredictor(data, name);
    }
    
    public PdfStream(final ByteBuffer2 stream) {
        this.streamKind = StreamKind.Unknown;
        this.buffer = stream;
        this.modified = true;
    }
    
    private void flattenFilter() {
        final PdfArray filter = ObjectCast.castTo(super.get("Filter"), PdfArray.class);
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
        final CharsetDecoder2 encoding = CharsetDecoder2.getDefaultEncoding();
        byte[] bytes = encoding.getBytes(text);
        this.writeBytes(bytes);
        bytes = null;
    }
    
    public byte[] getDecodedBytes() {
        byte[] data = this.buffer.toByteArray();
        IPdfPrimitive filter = this.get("Filter");
        if (filter instanceof PdfReference) {
            final PdfReference reference = ObjectCast.castTo(filter, PdfReference.class);
            filter = reference.getObject();
        }
        if (filter != null) {
            if (filter instanceof PdfName2) {
                final PdfName2 name = ObjectCast.castTo(filter, PdfName2.class);
                return data = this.decodeBytes(data, name.getName());
            }
            if (!(filter instanceof PdfArray)) {
                throw new PdfException(ErrorMessages10.getMessage(""));
            }
            final PdfArray arr = ObjectCast.castTo(filter, PdfArray.class);
            final Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                final String name3 = ObjectCast.castTo((IPdfPrimitive)iterator.next(), PdfName2.class).getName();
                if (name3 == null) {
                    throw new PdfException("Invalid/Unknown/Unsupported format");
                }
                data = this.decodeBytes(data, name3);
            }
        }
        return data;
    }
    
    public static byte[] readDecodedBytes(final PdfInputStream reader) {
        byte[] bytes = readStream(reader);
        bytes = CharsetDecoder2.convert(CharsetDecoder2.getUtf16Encoding(), CharsetDecoder2.getUtf16BeEncoding(), bytes);
        return bytes;
    }
    
    private boolean isLzwFilter(final String filter) {
        boolean result = false;
        if ("LZWDecode".equals(filter) || "".equals(filter)) {
            result = true;
        }
        return result;
    }
    
    @Override
    public void encrypt(final PdfEncryptor encryptor, final long currObjNumber) {
        if (encryptor != null && !this.encrypted) {
            this.encrypted = true;
            boolean isEncryptable = true;
            if (!encryptor.isDisabled()) {
                if (super.hasKey("Type")) {
                    final PdfName2 type = ObjectCast.castTo(super.get("Type"), PdfName2.class);
                    if (type != null && "Metadata".equals(type.getName())) {
                        isEncryptable = false;
                    }
                }
            }
            if (isEncryptable) {
                final byte[] data = this.getBytes();
                final byte[] enc = encryptor.encryptBytes(currObjNumber, data, false);
                this.setBytes(enc);
            }
        }
    }
    
    public ByteBuffer2 getBuffer() {
        return this.buffer;
    }
    
    public void writeChar(final char symbol) {
        if (this.buffer.getRemainingCapacity() >= 4194304 && this.buffer.getRemainingCapacity() < this.buffer.getPosition() + 1L) {
            this.buffer.setCapacity(this.buffer.getRemainingCapacity() + 51200);
        }
        final String str = Character.toString(symbol);
        this.writeText(str);
    }
    
    public void setModified(final boolean value) {
        this.modified = value;
        this.markModified();
    }
    
    @Override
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
        if (doc == null || doc.getSecurity() == null) {
            return data;
        }
        final PdfEncryptor encryptor = doc.getSecurity().getEncryptor();
        if (encryptor != null && encryptor.isEncrypting() && !this.encryptionDisabled) {
            data = encryptor.encryptBytes(doc.getTrailer().objectNumber, data, true);
        }
        return data;
    }
    
    public PdfStream() {
        this.streamKind = StreamKind.Unknown;
        this.buffer = new ByteBuffer2();
        this.modified = true;
    }
    
    public void setBytes(final byte[] value) {
        this.buffer.setLength(0L);
        this.buffer.write(value, 0, value.length);
        this.markModified();
    }
    
    private void addFilter(final String filterName) {
        IPdfPrimitive filter = this.get("Filter");
        if (filter instanceof PdfReference) {
            final PdfReference reference = ObjectCast.castTo(filter, PdfReference.class);
            filter = reference.getObject();
        }
        PdfArray array = ObjectCast.castTo(filter, PdfArray.class);
        final PdfName2 name = ObjectCast.castTo(filter, PdfName2.class);
        if (name != null) {
            array = new PdfArray();
            array.insert(0, name);
            super.setPrimitive("Filter", array);
        }
        final PdfName2 addName = new PdfName2(filterName);
        if (array == null) {
            super.setPrimitive("Filter", addName);
        }
        else {
            array.insert(0, addName);
        }
    }
    
    public boolean hasModifiedChild() {
        return this.modified;
    }
    
    private byte[] getCompressedBytes(final PdfWriter writer) {
        byte[] data = this.getBytes();
        if (this.modified) {
            data = new FlateEncoder(PdfCompressionLevel.Normal).encode(data);
            this.addFilter("FlateDecode");
        }
        return data;
    }
    
    public static byte[] readStreamBytes(final PdfInputStream reader, final boolean writeWholeStream) {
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
    
    private void removeLzwFilter() {
        IPdfPrimitive filter = this.get("Filter");
        if (filter instanceof PdfReference) {
            final PdfReference reference = ObjectCast.castTo(filter, PdfReference.class);
            filter = reference.getObject();
        }
        boolean hasLzwFilter = false;
        if (filter instanceof PdfName2) {
            final PdfName2 name = ObjectCast.castTo(filter, PdfName2.class);
            if (this.isLzwFilter(name.getName())) {
                hasLzwFilter = true;
            }
        }
        else if (filter instanceof PdfArray) {
            final PdfArray arr = ObjectCast.castTo(filter, PdfArray.class);
            final Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                final String name3 = ObjectCast.castTo((IPdfPrimitive)iterator.next(), PdfName2.class).getName();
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
    
    @Override
    public boolean isChanged() {
        return this.encrypted;
    }
    
    public void disableEncryption() {
        this.encryptionDisabled = true;
    }
    
    public void writeBytes(final byte[] data) {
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
    
    @Override
    public void write(final PdfWriter writer) {
        final SaveEventArgs saveEventArgsBegin = new SaveEventArgs(writer);
        this.raiseBeginSave(saveEventArgsBegin);
        byte[] data = new byte[0];
        try {
            data = this.prepareBytes(writer);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        data = this.encryptIfNeeded(data, writer);
        super.setPrimitive("Length", new PdfNumber(data.length));
        try {
            super.writeDictionary(writer, false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        writer.writeText("stream");
        writer.writeText("\r\n");
        if (data.length > 0) {
            writer.setData(data);
            writer.writeText("\r\n");
        }
        writer.writeText("endstream");
        writer.writeText("\r\n");
        data = null;
        final SaveEventArgs saveEventArgsEnd = new SaveEventArgs(writer);
        this.raiseEndSave(saveEventArgsEnd);
        if (this.modified) {
            super.remove("Filter");
        }
    }
    
    static {
        STREAM_KEYWORD = "stream";
        END_STREAM_KEYWORD = "endstream";
        FILTER_NAMES = new TokenTable("FlateDecode", "", "LZWDecode", "", "", "", "ASCIIHexDecode", "", "DCTDecode", "");
    }
}
