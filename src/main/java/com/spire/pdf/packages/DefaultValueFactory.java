package com.spire.pdf.packages;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * The default style of X.500 names: turns the text of an attribute into its ASN.1 value the way
 * Bouncy Castle's BCStyle does ("#" and hex for an encoded value; IA5String for e-mail addresses and
 * domain components, PrintableString for country, serial number, DN qualifier and telephone number,
 * GeneralizedTime for the date of birth, UTF8String for the rest).
 */
public class DefaultValueFactory {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    protected DefaultValueFactory() {
    }

    /**
     * An identifier that is not a dotted OID fails in ASN1ObjectIdentifier; an encoding failure
     * also ends as IllegalArgumentException.
     */
    public PropertyHolder2 createValue(AlgorithmId type, String text) {
        try {
            // The value is encoded to DER and read back, so it comes out as this library's ASN.1
            // type.
            return AsnPrimitive.fromBytes(BCStyle.INSTANCE
                    .stringToValue(new ASN1ObjectIdentifier(type.getIdentifier()), text)
                    .toASN1Primitive().getEncoded());
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot encode the value of " + type + ": " + e.getMessage(), e);
        }
    }
}
