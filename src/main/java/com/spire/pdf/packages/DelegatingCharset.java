package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * A character set under the library's names whose coding is done by a JDK character set.
 */
public abstract class DelegatingCharset extends Charset {
    private final Charset jdk;

    protected DelegatingCharset(String canonicalName, String[] aliases, String jdkName) {
        super(canonicalName, aliases);
        // Charset.forName throws when the JDK lacks jdkName, so an unsupported name fails at
        // construction.
        this.jdk = Charset.forName(jdkName);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs == this || this.jdk.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        // The coders come from the JDK set, so their charset() reports the JDK set, not this one.
        return this.jdk.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return this.jdk.newEncoder();
    }
}
