package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * An object whose text has an encoding that can be read and set.
 */
abstract class TextEncodingHolder {
    /**
     * Gets the encoding of the text, or null where none is set.
     */
    abstract EncodingProvider getEncoding();

    /**
     * Sets the encoding of the text.
     */
    abstract void setEncoding(EncodingProvider value);
}
