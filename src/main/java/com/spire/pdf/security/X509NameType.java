package com.spire.pdf.security;

/**
 * Which name of a certificate's subject or issuer to read: the simple (common) name, the e-mail
 * address, the UPN, the DNS name (also taken from the alternative names) or the URL.
 */
public enum X509NameType {
    /**
     * Values run 0 to 5 in declaration order; fromValue relies on each being unique.
     */
    SimpleName(0),
    EmailName(1),
    UpnName(2),
    DnsName(3),
    DnsFromAlternativeName(4),
    UrlName(5);

    private final int value;

    X509NameType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue; a value outside 0 to 5 throws IllegalArgumentException.
     */
    public static X509NameType fromValue(int value) {
        for (X509NameType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("name type " + value);
    }
}
