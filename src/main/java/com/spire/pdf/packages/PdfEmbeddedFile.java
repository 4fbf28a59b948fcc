/*
 * Keeps an attached file's bytes, name and MIME type, and mirrors the bytes into the compressed
 * stream and its params; setData keeps the array, the stream content and the params in step, and
 * getElement hands out that stream.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * An embedded file stream (/Type /EmbeddedFile): the bytes of a file attached to the document,
 * its MIME type as the /Subtype name and its parameter dictionary (size, dates, checksum).
 */
public class PdfEmbeddedFile implements IPdfWrapper {
    private final PdfStream stream = new PdfStream();
    private final EmbeddedFileParams params = new EmbeddedFileParams();
    private String fileName;
    private String mimeType;
    private byte[] data = new byte[0];

    public PdfEmbeddedFile(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        this.fileName = fileName;
        stream.setName("Type", "EmbeddedFile");
        stream.setItem("Params", params.getElement());
        stream.setCompressed(true);
        // Runs setData on the empty array so the params are filled even for an empty file.
        setData(data);
    }

    public PdfEmbeddedFile(String fileName, byte[] data) {
        this(fileName);
        if (data == null) {
            throw new NullPointerException("data");
        }
        // Replaces the empty data that the chained constructor set.
        setData(data);
    }

    /** Reads the file's bytes from the source until it has no more. */
    public PdfEmbeddedFile(String fileName, ByteSource source) {
        this(fileName);
        if (source == null) {
            throw new NullPointerException("source");
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        // Each pass reuses the 8192-byte chunk and copies only the count that readBytes reports.
        while (source.ensureData()) {
            int count = source.readBytes(chunk, chunk.length);
            bytes.write(chunk, 0, count);
        }
        setData(bytes.toByteArray());
    }

    public String getFileName() {
        return fileName;
    }

    public void setName(String value) {
        fileName = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
        // Clearing first makes new bytes replace the stream content rather than add to it; an
        // empty array leaves the stream empty. A null value fails at value.length.
        stream.clearAll();
        if (value.length > 0) {
            stream.appendData(value);
        }
        params.setData(value);
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        mimeType = value;
        // A null type drops the /Subtype entry instead of writing an empty name.
        if (value == null) {
            stream.remove("Subtype");
        } else {
            stream.setEscapedName("Subtype", value, false);
        }
    }

    public EmbeddedFileParams getParams() {
        return params;
    }

    @Override
    public PdfObject2 getElement() {
        return stream;
    }
}
