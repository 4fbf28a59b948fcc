/*
 * Decodes a byte array into a String in one of two ways. If a Charset was given, the Charset does
 * the decoding; otherwise each byte is looked up in a caller-supplied table of characters. Which
 * constructor was called decides which way is used.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

/**
 * The two constructors each set only one of charset and charTable, so decodeBytes picks its branch
 * by whichever field is non-null.
 */
public class ByteStringDecoder {

    public char[] charTable = null;
    public int bytesPerChar = 1;
    public Charset charset = null;

    public ByteStringDecoder(char[] charTable) throws EncodingException
    {
        this.charTable = charTable;
    }


    public ByteStringDecoder(Charset charset) throws EncodingException {
        this.charset = charset;
    }

    public String decodeBytes(byte[] bytes) {
        String results;
        if(this.charset != null){
            CharBuffer buffer = this.charset.decode(ByteBuffer.wrap(bytes,0,bytes.length));
            results = buffer.toString();
        } else {
            // Map each byte through the single-byte character table
            char[] chars = new char[bytes.length];
            for (int i=0;i<bytes.length;i++)
                chars[i] = charTable[(int)bytes[i] & 0xFF];
            results = new String(chars);
        }
        return results;
    }


}
