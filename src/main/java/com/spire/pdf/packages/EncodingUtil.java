package com.spire.pdf.packages;

// Hidden-string holder: xorDecode is a stand-in that returns the empty string.

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;

public class EncodingUtil {
    public static final Integer KEY;
    
    public static void addEncoded(final Hashtable hashtable, final byte[] raw) throws IOException {
        final byte[] value = encode(raw);
        hashtable.put(EncodingUtil.KEY, value);
    }
    
    public static byte[] encode(final byte[] raw) throws IOException {
        if (raw == null) {
            throw new ProtocolAlertException((short)80);
        }
        return ByteReader4.encodeOpaque(raw);
    }
    
    public static byte[] decode(final byte[] encoded) throws IOException {
        if (encoded == null) {
            throw new IllegalArgumentException(ExtensionMessages.decode(""));
        }
        final ByteArrayInputStream bOut = new ByteArrayInputStream(encoded);
        final byte[] raw = ByteReader4.readOpaque(bOut);
        RecordHandler.assertEmpty(bOut);
        return raw;
    }
    
    public static byte[] getDecoded(final Hashtable hashtable) throws IOException {
        final byte[] encoded = ByteReader4.getExtensionData(hashtable, EncodingUtil.KEY);
        if (encoded == null) {
            return null;
        }
        return decode(encoded);
    }
    
    static {
        KEY = Integer.valueOf(12);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }

    // Stand-in: hides the code's own strings; decode returns the empty string.
    public static String decode(String s) {
        return "";
    }
}
