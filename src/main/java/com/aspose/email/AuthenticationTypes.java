/*
 * Holds string constants, each decoded once by StringDecoder when the class is first initialised:
 * nine numbered ones and four named ones. Three further aliases reuse already decoded values
 * instead of decoding again. The values are computed at run time, so they are not compile-time
 * constants and are not inlined into callers.
 */
package com.aspose.email;

class AuthenticationTypes {
    public static final String CONSTANT_01 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_02 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_03 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_04 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_05 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_06 = StringDecoder.decode(new byte[] {});

    public static final String CONSTANT_07 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_08 = StringDecoder
            .decode(new byte[] {});

    public static final String CONSTANT_09 = StringDecoder
            .decode(new byte[] {});

    public static final String PLAIN = StringDecoder.decode(new byte[] {});

    public static final String SSPI = StringDecoder.decode(new byte[] {});

    public static final String XOAUTH2 = StringDecoder.decode(new byte[] {});

    public static final String XOAUTH2_ALIAS = StringDecoder.decode(new byte[] {});

    /**
     * OAUTH_MECHANISM and OAUTH_PRIMARY hold the same string as XOAUTH2, and OAUTH_SECONDARY holds
     * the same string as XOAUTH2_ALIAS, so callers can compare against either name.
     */
    public static final String OAUTH_MECHANISM = XOAUTH2;

    public static final String OAUTH_PRIMARY = XOAUTH2;

    public static final String OAUTH_SECONDARY = XOAUTH2_ALIAS;
}
