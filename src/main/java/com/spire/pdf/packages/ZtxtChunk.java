/*
 * Parses and rebuilds a PNG zTXt chunk: loadData splits the raw bytes at the keyword's zero byte
 * into a Latin-1 keyword, a method byte and inflated text, and serialize writes them back in that
 * order with the text deflated again. copyFrom carries the method byte along with what the base
 * copies.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The zTXt chunk of a PNG file: a Latin-1 keyword, a zero byte, the compression method (0, zlib) and
 * the Latin-1 text compressed.
 */
public class ZtxtChunk extends NamedPackageItem
{
    public static final String ID = "zTXt";

    private int compressionMethod;

    public ZtxtChunk(ImageParameters context)
    {
        super(ID, context);
    }

    public int getCompressionMethod()
    {
        return compressionMethod;
    }

    @Override
    public void loadData(DataBlock data)
    {
        byte[] bytes = data.data;
        int zero = PngText.zeroAt(bytes, 0);
        prefix = PngText.read(bytes, 0, zero, StandardCharsets.ISO_8859_1);
        // When the data ends right after the zero byte, the method falls back to 0; the byte is
        // read unsigned, so 0xFF gives 255.
        compressionMethod = zero + 1 < bytes.length ? bytes[zero + 1] & 0xFF : 0;
        // The text begins past the separator and method byte: keyword "Title" puts the zero at 5
        // and the text at 7.
        int start = zero + 2;
        suffix = start < bytes.length
                ? new String(PngText.inflate(bytes, start, bytes.length - start), StandardCharsets.ISO_8859_1)
                : "";
    }

    @Override
    public DataBlock serialize()
    {
        byte[] keyword = PngText.latin1(prefix);
        byte[] text = PngText.deflate(PngText.latin1(suffix));
        // The block size is the keyword length plus two bytes for the separator and method, plus
        // the compressed text length.
        DataBlock block = allocate(keyword.length + 2 + text.length, true);
        System.arraycopy(keyword, 0, block.data, 0, keyword.length);
        block.data[keyword.length] = 0;
        block.data[keyword.length + 1] = (byte) compressionMethod;
        System.arraycopy(text, 0, block.data, keyword.length + 2, text.length);
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        super.copyFrom(other);
        compressionMethod = ((ZtxtChunk) other).compressionMethod;
    }
}
