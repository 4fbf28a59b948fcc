/*
 * Reads and writes the payload of a PNG iTXt chunk. loadData splits the bytes at zero separators
 * into the keyword (kept in the inherited prefix), the compression flag and method, the language
 * tag, the translated keyword and the text (kept in the inherited suffix); serialize lays the same
 * fields out again in that order. The text is inflated on load and deflated on write only when the
 * flag is set. Setters turn null into the empty string, so serialize can always encode every
 * field.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The iTXt chunk of a PNG file: a Latin-1 keyword, a zero byte, the compression flag and method, a
 * language tag, a zero byte, the keyword translated (UTF-8), a zero byte, and the UTF-8 text,
 * compressed with zlib when the flag is set.
 */
public class ItxtChunk extends NamedPackageItem
{
    public static final String ID = "iTXt";

    private boolean compressed;
    private int compressionMethod;
    private String languageTag = "";
    private String translatedKeyword = "";

    public ItxtChunk(ImageParameters context)
    {
        super(ID, context);
    }

    public void setKeyword(String keyword)
    {
        prefix = keyword == null ? "" : keyword;
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public void setCompressed(boolean compressed)
    {
        this.compressed = compressed;
    }

    public int getCompressionMethod()
    {
        return compressionMethod;
    }

    public String getLanguageTag()
    {
        return languageTag;
    }

    public void setLanguageTag(String languageTag)
    {
        this.languageTag = languageTag == null ? "" : languageTag;
    }

    public String getTranslatedKeyword()
    {
        return translatedKeyword;
    }

    public void setTranslatedKeyword(String translatedKeyword)
    {
        this.translatedKeyword = translatedKeyword == null ? "" : translatedKeyword;
    }

    @Override
    public void loadData(DataBlock data)
    {
        byte[] bytes = data.data;
        // The keyword runs from offset 0 up to the first separator zero. For the 14 bytes "Title",
        // 0, 0, 0, "en", 0, 0, "Hi", the zeros at 5, 10 and 11 give keyword "Title", flag 0,
        // method 0, language "en", an empty translated keyword and text "Hi".
        int end = PngText.zeroAt(bytes, 0);
        prefix = PngText.read(bytes, 0, end, StandardCharsets.ISO_8859_1);
        int i = end + 1;
        // A chunk cut short after the keyword reads as uncompressed with method 0 instead of
        // indexing past the end.
        compressed = i < bytes.length && bytes[i] != 0;
        compressionMethod = i + 1 < bytes.length ? bytes[i + 1] & 0xFF : 0;
        i += 2;
        end = PngText.zeroAt(bytes, i);
        languageTag = PngText.read(bytes, i, end, StandardCharsets.ISO_8859_1);
        i = end + 1;
        end = PngText.zeroAt(bytes, i);
        // Unlike the keyword and the language tag, the translated keyword is decoded as UTF-8.
        translatedKeyword = PngText.read(bytes, i, end, StandardCharsets.UTF_8);
        i = end + 1;
        // With nothing after the third separator the text is empty, and inflate is never handed
        // zero bytes.
        if (i >= bytes.length)
        {
            suffix = "";
        }
        else if (compressed)
        {
            suffix = new String(PngText.inflate(bytes, i, bytes.length - i), StandardCharsets.UTF_8);
        }
        else
        {
            suffix = PngText.read(bytes, i, bytes.length, StandardCharsets.UTF_8);
        }
    }

    @Override
    public DataBlock serialize()
    {
        byte[] keyword = PngText.latin1(prefix);
        byte[] language = PngText.latin1(languageTag);
        byte[] translated = translatedKeyword.getBytes(StandardCharsets.UTF_8);
        byte[] text = suffix.getBytes(StandardCharsets.UTF_8);
        // The text is deflated before sizing, so the length below counts the compressed bytes.
        if (compressed)
            text = PngText.deflate(text);
        // The 3 covers the keyword's zero, the flag and the method; each 1 covers a zero
        // separator, and the text has no terminator. For the example above: 5 + 3 + 2 + 1 + 0 + 1
        // + 2 = 14.
        DataBlock block = allocate(keyword.length + 3 + language.length + 1 + translated.length + 1 + text.length, true);
        byte[] out = block.data;
        int i = 0;
        System.arraycopy(keyword, 0, out, i, keyword.length);
        i += keyword.length;
        out[i++] = 0;
        out[i++] = (byte) (compressed ? 1 : 0);
        out[i++] = (byte) compressionMethod;
        System.arraycopy(language, 0, out, i, language.length);
        i += language.length;
        out[i++] = 0;
        System.arraycopy(translated, 0, out, i, translated.length);
        i += translated.length;
        out[i++] = 0;
        System.arraycopy(text, 0, out, i, text.length);
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        super.copyFrom(other);
        // The cast means copyFrom accepts only another ItxtChunk; any other element throws
        // ClassCastException.
        ItxtChunk source = (ItxtChunk) other;
        compressed = source.compressed;
        compressionMethod = source.compressionMethod;
        languageTag = source.languageTag;
        translatedKeyword = source.translatedKeyword;
    }
}
