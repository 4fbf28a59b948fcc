/*
 * Decodes byte ranges into chars through two abstract conversions that subclasses supply, plus a
 * decoder built lazily from the current text encoding. decodeAll checks both arrays, then asks
 * convertBytesChecked how many chars the input would give and halves the byte count until that
 * fits the output space. It then decodes that prefix with decodeChunk. Its results come back
 * through single-element arrays. Replacing the encoding drops the cached decoder, and flushDecoder
 * resets the decoder only once one has been built.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Story;

@AnnotationMarker
public abstract class AbstractCodec {
    private TextEncodings buffer = new UnicodeString();

    private NameLookup decoder;

    public TextEncodings getBuffer() {
        return buffer;
    }

    public void setBuffer(TextEncodings buffer) {
        if(buffer == null)
            throw new NullArgumentException();
        this.buffer = buffer;
        // Clearing the cache makes getDecoder build a decoder from the new encoding instead of
        // keeping the old one.
        decoder = null;
    }

    public abstract int convertToChars(byte[] buf, int index, int len, char[] buffer, int charIndex);

    public abstract int convertBytes(byte[] buf, int index, int len);

    public void flushDecoder() {
        if(decoder != null) {
            decoder.reset();
        }
    }

    public void decodeAll(byte[] buf, int index, int inputCount, char[] texts, int start, int outputSize, boolean flush, int[] usedBytes, int[] total, boolean[] finished)
    {
        checkByteArray(buf, index, inputCount);
        checkCharArray(texts, start);
        // The requested output space must lie fully inside texts, starting at start.
        if(outputSize < 0 || texts.length < start + outputSize) {
            throw new ArgumentOutOfRangeException2(CloseTag.createMessage(""));
        }
        // usedBytes, total and finished are out-parameters, each holding its result in element 0.
        usedBytes[0] = inputCount;
        // Halve the input until its decoded size fits into the output
        do {
            total[0] = convertBytesChecked(buf, index, usedBytes[0], flush);
            if(total[0] <= outputSize)
                break;
            // Example: if each byte gave one char, 10 bytes with outputSize 4 try 10, then 5, then
            // 2 bytes, and stop at 2.
            usedBytes[0] >>= 1;
            // Once the input has been shortened, later size checks and the final decodeChunk no
            // longer reset the decoder.
            flush = false;
        } while(true);
        // True only when no halving was needed.
        finished[0] = (usedBytes[0] == inputCount);
        decodeChunk(buf, index, usedBytes[0], texts, start, flush);
    }

    public int convertBytesChecked(byte[] buf, int index, int len, boolean flush) {
        if(flush) {
            flushDecoder();
        }
        return convertBytes(buf, index, len);

    }

    public int decodeChunk(byte[] buf, int index, int len, char[] texts, int start, boolean flush) {
        checkByteArray(buf, index, len);
        checkCharArray(texts, start);
        if(flush) {
            flushDecoder();
        }
        return convertToChars(buf, index, len, texts, start);
    }

    private void checkByteArray(byte [] buf, int index, int len) {
        if(buf == null) {
            throw new NullArgumentException("");
        }
        // index must point inside buf, so an empty array is rejected even when len is 0.
        if(index < 0 || buf.length <= index) {
            throw new ArgumentOutOfRangeException2(CloseTag.createMessage(""));
        }

        if(len < 0 || buf.length < index + len) {
            throw new ArgumentOutOfRangeException2(Story.createMessage(""));
        }
    }

    private void checkCharArray(char[] texts, int start) {
        if (texts == null) {
            throw new NullArgumentException(CloseTag.createMessage(""));
        }

        // start must be a valid position, so an empty char array is always rejected.
        if (start < 0 || texts.length <= start) {
            throw new ArgumentOutOfRangeException2(Story.createMessage(""));
        }
    }

    public NameLookup getDecoder() {
        if(decoder == null)
            decoder = buffer.getEncoding();
        return decoder;
    }
}
