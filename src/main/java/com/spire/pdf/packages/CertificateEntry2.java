package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigInteger;

/**
 * An X.509 attribute certificate, as a selector matches it: its serial number, its holder, its
 * issuer, its validity period and its extensions.
 */
public interface CertificateEntry2 {

    /**
     * Under X.509 rules the serial number is unique per issuer, so a selector pairs it with
     * getPolicy.
     */
    BigInteger getSerialNumber();

    /** Gets the holder the attributes are bound to. */
    CertificateHolder2 getValidityFilter();

    /** Gets the issuer of the attribute certificate. */
    CertificatePolicy getPolicy();

    /** Tells whether the given time lies in the certificate's validity period. */
    boolean isValidAt(DateTime time);

    /** Gets the value of the extension with the given OID, or null. */
    Asn1OctetString getExtensionValue(AlgorithmId oid);
}
