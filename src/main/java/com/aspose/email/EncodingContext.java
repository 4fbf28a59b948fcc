/*
 * Holds the encoding used to decode 8-bit strings. When it is null, the readers fall back to the
 * default code page encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

final class EncodingContext {
    
    private EncodingProvider encoding;
    
    public final EncodingProvider getEncoding() {
        return encoding;
    }
    
    public final void setEncoding(EncodingProvider value) {
        encoding = value;
    }

    public EncodingContext() {
    }
}
