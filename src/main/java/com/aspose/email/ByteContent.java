/*
 * Pairs a raw byte array with an encoding kept in the TextBuilderState base, and decodes the bytes
 * to text only when toString is called.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

class ByteContent extends TextBuilderState {
    
    public ByteContent( byte[] data, EncodingProvider encoding) {
        super(encoding);
        this.data = data;
    }
    
    
    private final byte[] data;
    public final byte[] getData() { return data; }
    
    
    /**
     * Falls back to the default encoding when no state is set, and decodes a null array as a
     * zero-length one instead of passing null on.
     */
    @Override
    public String toString() {
        EncodingProvider enc = getState();
        if (enc == null) {
            enc = EncodingProvider.getDefault();
        }
        byte[] bytes = data;
        if (bytes == null) {
            bytes = new byte[0];
        }
        return enc.getString(bytes);
    }
}
