/*
 * Static entry points over one shared DeflateStreamCodec, which all methods use. The string
 * methods go through writeString, the encode methods through writeBytes and the decode methods
 * through writeChunk, always over the whole input. The OutputStream variants return the codec's
 * int result and let IOException propagate. The byte-array variants collect output in memory and
 * rethrow any exception as an unchecked exception that keeps the original as its cause and appends
 * its message.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StreamCodecs {
    private static final StreamEncoder codec = new DeflateStreamCodec();
    
    public static int writeDecoded(String encodedString, OutputStream outcome) throws IOException {
        return codec.writeString(encodedString, outcome);
    }
    
    public static byte[] decodeToBytes(String encodedString) {
        ByteArrayOutputStream outcome = new ByteArrayOutputStream();
        try {
            codec.writeString(encodedString, outcome);
        } catch (Exception e) {
            throw new CompressionException(MessageTexts.unscramble("") + e.getMessage(), e);
        }
        return outcome.toByteArray();
    }
    
    /**
     * A null array throws NullPointerException when its length is read, before the codec is
     * called.
     */
    public static int encodeTo(byte[] plainData, OutputStream outcome) throws IOException {
        return codec.writeBytes(plainData, 0, plainData.length, outcome);
    }
    
    public static int decodeTo(byte[] encodedData, OutputStream outcome) throws IOException {
        return codec.writeChunk(encodedData, 0, encodedData.length, outcome);
    }
    
    public static byte[] decodeBytes(byte[] encodedData) {
        ByteArrayOutputStream outcome = new ByteArrayOutputStream();
        try {
            codec.writeChunk(encodedData, 0, encodedData.length, outcome);
        } catch (Exception e) {
            throw new WrappedStateException(SafeRunner.unscramble("") + e.getMessage(), e);
        }
        return outcome.toByteArray();
    }
    
    public static byte[] encodeBytes(byte[] plainData) {
        ByteArrayOutputStream outcome = new ByteArrayOutputStream();
        try {
            codec.writeBytes(plainData, 0, plainData.length, outcome);
        } catch (Exception e) {
            throw new CompressionException(MessageTexts.unscramble("") + e.getMessage(), e);
        }
        return outcome.toByteArray();
    }
}
