package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The recipient id of a CMS key-agreement recipient (RFC 5652, 6.2.2): the issuer and serial
 * number of its certificate, or its subject key identifier.
 */
public class Reference extends KindBase {
    private final KeyImpl key;

    public Reference(Algorithm issuer, BigInteger serialNumber) {
        // Exactly one form is set: issuer and serial number here, and a null key identifier.
        this(new KeyImpl(issuer, serialNumber, null));
    }

    public Reference(byte[] subjectKeyId) {
        this(new KeyImpl(null, null, subjectKeyId));
    }

    private Reference(KeyImpl key) {
        super(KIND_2);
        this.key = key;
    }

    @Override
    public boolean matches(Object obj) {
        if (obj instanceof PageElement) {
            // A PageElement matches when its resources equal this reference, by the equals of the
            // resources object.
            return ((PageElement) obj).getResources().equals(this);
        }
        return key.matches(obj);
    }

    @Override
    public Object clone() {
        // The clone shares the same key instance; no copy is made.
        return new Reference(key);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash both follow the key alone, so they stay consistent.
        return obj instanceof Reference && key.equals(((Reference) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
