/*
 * Holds thirty-one shared string constants named token01 to token31, each produced by
 * StringDecoder.decode when the class is initialized. Each value comes from a method call, so none
 * is a compile-time constant, and other classes read the field at run time instead of inlining its
 * text. The class declares only static fields and no instance members.
 */
package com.aspose.email;

class ImapTokens {
    /**
     * Fields are set in declaration order during class initialization; a runtime exception thrown
     * by the decoder here would surface as an ExceptionInInitializerError on first use of
     * ImapTokens.
     */
    static final String token01 = StringDecoder.decode(new byte[] {});
    static final String token02 = StringDecoder.decode(new byte[] {});
    static final String token03 = StringDecoder.decode(new byte[] {});
    static final String token04 = StringDecoder.decode(new byte[] {});
    static final String token05 = StringDecoder.decode(new byte[] {});
    static final String token06 = StringDecoder.decode(new byte[] {});
    static final String token07 = StringDecoder.decode(new byte[] {});
    static final String token08 = StringDecoder.decode(new byte[] {});
    static final String token09 = StringDecoder.decode(new byte[] {});
    static final String token10 = StringDecoder.decode(new byte[] {});
    static final String token11 = StringDecoder.decode(new byte[] {});
    static final String token12 = StringDecoder.decode(new byte[] {});
    static final String token13 = StringDecoder.decode(new byte[] {});
    static final String token14 = StringDecoder.decode(new byte[] {});
    static final String token15 = StringDecoder.decode(new byte[] {});
    static final String token16 = StringDecoder.decode(new byte[] {});
    static final String token17 = StringDecoder.decode(new byte[] {});
    static final String token18 = StringDecoder.decode(new byte[] {});
    static final String token19 = StringDecoder.decode(new byte[] {});
    static final String token20 = StringDecoder.decode(new byte[] {});
    static final String token21 = StringDecoder.decode(new byte[] {});
    static final String token22 = StringDecoder.decode(new byte[] {});
    static final String token23 = StringDecoder.decode(new byte[] {});
    static final String token24 = StringDecoder.decode(new byte[] {});
    static final String token25 = StringDecoder.decode(new byte[] {});
    static final String token26 = StringDecoder.decode(new byte[] {});
    static final String token27 = StringDecoder.decode(new byte[] {});
    static final String token28 = StringDecoder.decode(new byte[] {});
    static final String token29 = StringDecoder.decode(new byte[] {});
    static final String token30 = StringDecoder.decode(new byte[] {});
    static final String token31 = StringDecoder.decode(new byte[] {});
}
