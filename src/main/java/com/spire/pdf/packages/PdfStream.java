package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.exporting.xps.schema.ImageBrush;

import java.util.Iterator;

public class PdfStream extends PdfDictionary implements IPdfWrappable {
    private static final StringIndex SUPPORTED_FILTERS;
    private static final String streamKeyword = "stream";
    private static final String endStreamKeyword = "endstream";
    private boolean compressed;
    private boolean encrypted;
    private int generation2;
    private ObjectList3 values;
    private Annotation3D reference;
    private byte[] rawData;
    private String onInstantiate;
    private boolean encryptionDisabled;
    private ByteArrayStream buffer;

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

    public ObjectList3 getValues2() {
        return values;
    }

    static {
        SUPPORTED_FILTERS = new StringIndex("FlateDecode", "LZWDecode", "DCTDecode");
    }

    public PdfStream(PdfDictionary dictionary, byte[] data) {
        super(dictionary);
        buffer = new ByteArrayStream(data.length);
        replaceContent(data);
        compressed = false;
    }

    public ByteArrayStream getBuffer() {
        return this.buffer;
    }

    public static byte[] decodeStream(ReadableStream stream) {
        byte[] buffer = readStream(stream);
        buffer = CodePage2.transcode(CodePage2.getUtf16Encoding(), CodePage2.getUtf16BeEncoding(), buffer);
        return buffer;
    }

    public static byte[] readStream(ReadableStream stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        return readStreamBytes(stream, false);
    }

    public static byte[] readStreamBytes(ReadableStream stream, boolean writeWholeStream) {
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
        stream.setPosition(lowSize);
        stream.readBytes(buffer, 0, hightSize);
        stream.setPosition(streamOriginalPosition);
        return buffer;
    }

    public PdfStream() {
        buffer = new ByteArrayStream(100);
        compressed = true;
        values = new ObjectList3();
    }

    @Override
    public void clearAll() {
        getBuffer().setLength(0);
        getBuffer().setPosition(0);
        remove("Filter");
        compressed = true;
        markModified();
    }

    @Override
    public boolean isValid() {
        try {
            throw new Exception(ImageBrush.spr_________________3(""));
        } catch (Exception a) {
            a.printStackTrace();
            return false;
        }
    }

    private void addFilter(String filterName) {
        PdfObject2 filters = get("Filter");
        if (filters instanceof PdfReference2) {
            PdfReference2 reference = VariantConverter.castTo(filters, PdfReference2.class);
            filters = reference.getTarget();
        }
        PdfArray array = VariantConverter.castTo(filters, PdfArray.class);
        PdfName name = VariantConverter.castTo(filters, PdfName.class);
        if (name != null) {
            array = new PdfArray();
            array.insert(0, name);
            this.setPrimitive("Filter", array);
        }
        name = new PdfName(filterName);
        if (array == null) {
            setPrimitive("Filter", name);
        } else {
            array.insert(0, name);
        }
    }

    @Override
    public boolean isEncrypted2() {
        return encrypted;
    }

    public byte[] getData() {
        return buffer.toByteArray();
    }

    public void disableEncryption() {
        encryptionDisabled = true;
    }

    public void decompress() {
        PdfObject2 filters = get("Filter");
        if (filters instanceof PdfReference2) {
            PdfReference2 reference = VariantConverter.castTo(filters, PdfReference2.class);
            filters = reference.getTarget();
        }
        if (filters != null) {
            if (filters instanceof PdfName) {
                PdfName filter = VariantConverter.castTo(filters, PdfName.class);
                byte[] decompressed = encodeData(this.getData(), filter.getName());
                this.replaceContent(decompressed);
            } else if (filters instanceof PdfArray) {
                PdfArray array = VariantConverter.castTo(filters, PdfArray.class);
                Iterator iterator = array.iterator();
                while (iterator.hasNext()) {
                    PdfObject2 filter2 = (PdfObject2) iterator.next();
                    String name = VariantConverter.castTo(filter2, PdfName.class).getName();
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
        remove("Filter");
        compressed = true;
    }

    public void replaceContent(byte[] value) {
        buffer.setLength(0);
        buffer.write(value, 0, value.length);
        markModified();
    }

    private byte[] compressContent(PdfWriter writer) {
        writer.getDocument().setCompressionLevel(PdfCompressionLevel.spr_________________________________2);
        PdfCompressionLevel compressionLevel = writer.getDocument().getCompressionLevel();
        boolean compress = compressionLevel != PdfCompressionLevel.spr_________________________________6;
        byte[] data = getData();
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
        if (text.length() <= 0) {
            throw new IllegalArgumentException(ImageBrush.spr_________________3(""));
        }
        byte[] data = CodePage2.getEncoder().encode(text);
        appendData(data);
    }

    public void appendChar(char symbol) {
        setText(Character.toString(symbol));
    }

    public void appendData(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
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
        if (data.length == 0) {
            return data;
        }
        PdfFilter pdfFilter = createFilter(filter);
        byte[] encoded = pdfFilter.decode(data);
        return applyPredictor(encoded, filter);
    }

    private PdfFilter createFilter(String filter) {
        if (filter == null) {
            throw new NullPointerException("filter");
        }
        switch (SUPPORTED_FILTERS.indexOf(filter)) {
            case 0:
                return new FlateEncoder();
            case 1:
                return new LzwDecoder();
            default:
                throw new PdfException(ImageBrush.spr_________________3("") + filter + ErrorMessages38.unscrambleLiteral(""));
        }
    }

    private byte[] applyPredictor(byte[] data, String filter) {
        String flateDecode = "FlateDecode";
        if (flateDecode.equals(filter)) {
            PdfObject2 item = this.get("DecodeParms");
            if (item == null) {
                return data;
            }
            PdfDictionary parms = VariantConverter.castTo(item, PdfDictionary.class);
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
                    throw new PdfException(ImageBrush.spr_________________3(""));
            }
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
                return PngPredictor2.apply(data, colors, columns, bitsPerComponent);
            }
            throw new PdfException(ErrorMessages38.unscrambleLiteral("") + Integer.toString(predictor));
        }
        return data;
    }

    private void simplifyFilter() {
        PdfArray filters = VariantConverter.castTo(get("Filter"), PdfArray.class);
        if (filters != null && filters.size() == 1) {
            this.setPrimitive("Filter", filters.get(0));
        }
    }

    @Override
    public void encrypt(PdfEncryptor encryptor, long currObjNumber) {
        if (encryptor != null && !this.encrypted) {
            this.encrypted = true;
            byte[] encryptedContent = encryptor.encryptObject(currObjNumber, this.getData(), false);
            this.replaceContent(encryptedContent);
        }
    }

    private byte[] encryptData(byte[] data, PdfWriter writer) {
        PdfDocumentBase doc = writer.getDocument();
        PdfEncryptor encryptor = doc.getSecurity().spr_________________________________13();
        if (encryptor.isEnabled() && !encryptionDisabled) {
            data = encryptor.encryptObject(doc.spr_________________24().spr_________________________________5, data, true);
        }
        return data;
    }

    @Override
    public void write(PdfWriter writer) {
        SaveEvent beginEventArgs = new SaveEvent(writer);
        raiseBeginSave(beginEventArgs);
        byte[] data = compressContent(writer);
        this.setPrimitive("Type", new PdfName(""));
        this.setPrimitive("Subtype", new PdfName(""));
        if (reference != null) {
            PdfReference2 reference2 = new PdfReference2(reference);
            setPrimitive("", reference2);
        }
        this.setPrimitive("", new PdfNumber(generation2));
        if (values != null && values.size() > 0) {
            PdfArray array = new PdfArray();
            int i = 0;
            while (i < values.size()) {
                array.insert(i, new PdfReference2(values.get(i++)));
            }
            this.setPrimitive("", new PdfArray(array));
        }
        if (onInstantiate != null) {
            PdfReference2 reference = new PdfReference2(new PdfString2(onInstantiate));
            this.setPrimitive("OnInstantiate", reference);
        }
        this.setPrimitive("Length", new PdfNumber(data.length));
        super.writeDictionary(writer, false);
        writer.setTitle("stream");
        writer.setTitle("\r\n");
        if (data.length > 0) {
            writer.setData(data);
            writer.setTitle("\r\n");
        }
        writer.setTitle("endstream");
        writer.setTitle("\r\n");
        SaveEvent endEventArgs = new SaveEvent(writer);
        this.raiseEndSave(endEventArgs);
        // The filter added for compression applies only to the written output
        if (compressed) {
            remove("Filter");
        }
    }
}
