/*
 * Holds string constants that are decoded once, when the class is initialized. Static initializers
 * run in textual order, so prefix and suffix are set before productName is built from prefix, a
 * middle part and suffix. PRODUCT_NAME is decoded after the static block, by StringDecoder.
 */
package com.aspose.email;

class Markers {

    static final String vendorName;

    static final String supportUrl;

    static final String releaseDate;

    static final String prefix;

    static final String suffix;

    static final String productName;

    static final String dateFormat;

    static final String SUPPLEMENTARY_MARKER;


    static {
        vendorName = MessageDecoder.decode(new byte[]{});
        supportUrl = MessageDecoder.decode(new byte[]{});
        releaseDate = MessageDecoder.decode(new byte[]{});
        prefix = MessageDecoder.decode(new byte[]{});
        suffix = MessageDecoder.decode(new byte[]{});
        productName = prefix + MessageDecoder.decode(new byte[]{}) + suffix;
        dateFormat = MessageDecoder.decode(new byte[]{});
        SUPPLEMENTARY_MARKER = MessageDecoder.decode(new byte[]{});
    }

    static final String PRODUCT_NAME = StringDecoder.decode(new byte[]{});
}
