/*
 * Fifteen string constants, CONSTANT_01 to CONSTANT_15, each decoded once by StringDecoder when
 * the class is first initialised and shared through these static fields. The values are computed
 * at run time, so they are not compile-time constants and are not inlined into callers.
 */
package com.aspose.email;

class SharedStrings {
    public static final String CONSTANT_01 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_02 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_03 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_04 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_05 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_06 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_07 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_08 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_09 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_10 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_11 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_12 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_13 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_14 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_15 = StringDecoder.decode(new byte[]
    {});
}
