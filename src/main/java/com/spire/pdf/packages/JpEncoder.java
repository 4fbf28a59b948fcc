package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * The encoder of code page 50221 (ISO-2022-JP allowing one-byte katakana), over the JDK's
 * x-windows-50221 charset: JIS X 0208 after ESC $ B, half-width katakana after ESC ( I, ASCII
 * after ESC ( B. Each call encodes its characters on their own and ends back in ASCII, so what
 * one call writes never depends on the call before; characters the code page lacks become '?'.
 */
public class JpEncoder extends Encoder
{
    /**
     * The charset is looked up once, when the class loads; an unsupported name fails class
     * initialisation.
     */
    private static final Charset CHARSET = Charset.forName(CodePageInfo.valueOf(50221).getJavaName());

    private static ByteBuffer encodeChars(char[] chars, int index, int count)
    {
        if (chars == null)
            throw new NullArgumentException("chars");
        // index may equal the array length only when count is 0.
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException2("index");
        if (count < 0 || count > chars.length - index)
            throw new ArgumentOutOfRangeException2("count");
        try
        {
            // A new encoder per call carries no shift state over. The one-shot encode also
            // flushes, so each result ends back in ASCII.
            return CHARSET.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE)
                    .encode(CharBuffer.wrap(chars, index, count));
        }
        catch (CharacterCodingException e)
        {
            throw new ArgumentException2("The characters can not be encoded in ISO-2022-JP: " + e.getMessage(), "chars");
        }
    }

    @Override
    public int encode(char[] chars, int index, int count, boolean flush)
    {
        // Counting the bytes costs a full encode. flush is ignored because every call already ends
        // in ASCII.
        return encodeChars(chars, index, count).remaining();
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        if (bytes == null)
            throw new NullArgumentException("bytes");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        ByteBuffer encoded = encodeChars(chars, charIndex, charCount);
        int count = encoded.remaining();
        // The size check comes after encoding, so a too-small array is left untouched.
        if (byteIndex + count > bytes.length)
            throw new ArgumentException2("The byte array is too small.", "bytes");
        encoded.get(bytes, byteIndex, count);
        return count;
    }
}
