package com.aspose.email;

class Markers {

    static final String PRIMARY_MARKER;

    static final String SECONDARY_MARKER;

    static final String TERTIARY_MARKER;

    static final String LEADING_PART;

    static final String TRAILING_PART;

    static final String COMBINED_MARKER;

    static final String AUXILIARY_MARKER;

    static final String SUPPLEMENTARY_MARKER;


    static {
        PRIMARY_MARKER = MessageDecoder.decode(new byte[]{});
        SECONDARY_MARKER = MessageDecoder.decode(new byte[]{});
        TERTIARY_MARKER = MessageDecoder.decode(new byte[]{});
        LEADING_PART = MessageDecoder.decode(new byte[]{});
        TRAILING_PART = MessageDecoder.decode(new byte[]{});
        COMBINED_MARKER = LEADING_PART + MessageDecoder.decode(new byte[]{}) + TRAILING_PART;
        AUXILIARY_MARKER = MessageDecoder.decode(new byte[]{});
        SUPPLEMENTARY_MARKER = MessageDecoder.decode(new byte[]{});
    }

    static final String PRODUCT_NAME = StringDecoder.decode(new byte[]{});
}
