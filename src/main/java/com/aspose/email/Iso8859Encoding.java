/*
 * Wraps two delegate encodings chosen by code page. Every encoding-side call (byte counts,
 * getBytes, the encoder, the preamble, the maximum byte count) goes to encodingImpl, and every
 * decoding-side call (char counts, getChars, getString, the decoder) goes to decodingEncoding.
 * Only code pages 28591 and 28599 are accepted, and any other throws ArgumentException from the
 * constructor. Identity queries (getCodePage, getWebName, isSingleByte and the header, body and
 * Windows names) all report the encoding-side delegate and never the decoding one.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentException;

class Iso8859Encoding extends EncodingProvider implements Cloneable {
    public Iso8859Encoding(int codePage) {
        // super receives the requested number, but getCodePage is overridden below, so the code
        // page that callers read comes from the delegate.
        super(codePage);

        // Encodes with the ISO code page, decodes with the matching Windows code page
        switch (codePage) {
            case 28591:
                this.encodingImpl = CodePageUtils.getEncodingByCodePage(28591);
                this.decodingEncoding = CodePageUtils.getEncodingByCodePage(1252);
                break;
            case 28599:
                // For example, new Iso8859Encoding(28599) writes text with the 28599 tables and
                // reads bytes back with the 1254 tables.
                this.encodingImpl = CodePageUtils.getEncodingByCodePage(28599);
                this.decodingEncoding = CodePageUtils.getEncodingByCodePage(1254);
                break;
            default:
                throw new ArgumentException();
        }
    }

    @Override
    public Object deepClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return super.deepClone();
        }
    }

    /**
     * Both fields are final and assigned only in the constructor's switch, so every instance that
     * is constructed has both set.
     */
    private final EncodingProvider encodingImpl;
    private final EncodingProvider decodingEncoding;

    @Override
    public int getByteCount(String value) {
        return this.encodingImpl.getByteCount(value);
    }

    @Override
    public int getByteCount(char[] chars) {
        return this.encodingImpl.getByteCount(chars);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        return this.encodingImpl.getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return this.encodingImpl.getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return this.encodingImpl.getBytes(s, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int offset, int count) {
        // Char counts for incoming bytes come from the decoding delegate, so they match what
        // getChars and getString produce rather than the encoding tables.
        return this.decodingEncoding.getCharCount(bytes, offset, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return this.decodingEncoding.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public com.aspose.email.internal.text.CharDecoder getDecoder() {
        return this.decodingEncoding.getDecoder();
    }

    @Override
    public java.nio.charset.CharsetEncoder getEncoder() {
        return this.encodingImpl.getEncoder();
    }

    @Override
    public int getMaxByteCount(int charCount) {
        return this.encodingImpl.getMaxByteCount(charCount);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        return this.decodingEncoding.getMaxCharCount(byteCount);
    }

    @Override
    public byte[] getPreamble() {
        return this.encodingImpl.getPreamble();
    }

    @Override
    public String getString(byte[] bytes, int index, int count) {
        return this.decodingEncoding.getString(bytes, index, count);
    }

    @Override
    public int getCodePage() {
        return this.encodingImpl.getCodePage();
    }

    @Override
    public boolean isSingleByte() {
        return this.encodingImpl.isSingleByte();
    }

    @Override
    public String getWebName() {
        return this.encodingImpl.getWebName();
    }

    @Override
    public String getHeaderName() {
        return CodePageUtils.getEncodingName(this.encodingImpl);
    }

    @Override
    public String getBodyName() {
        return CodePageUtils.getWebName(this.encodingImpl);
    }

    @Override
    public int getWindowsCodePage() {
        return CodePageUtils.getCodePage(this.encodingImpl);
    }
}
