package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers for certificate and revocation-list holders and builders: the OIDs of their
 * extensions, the comparison of algorithm identifiers and flags packed into a bit string.
 */
public final class Processor {

    private Processor() {
    }

    /** Gets the OIDs of the critical extensions (an empty set when there are no extensions). */
    public static Set getCriticalOids(TaggedSet extensions) {
        // The empty set is shared and cannot be changed.
        if (extensions == null) {
            return Collections.EMPTY_SET;
        }
        // Copied into a set, so a repeated OID appears once, and wrapped so callers cannot change
        // it.
        return Collections.unmodifiableSet(new HashSet(Arrays.asList(extensions.getCriticalOids())));
    }

    /** Gets the OIDs of the extensions that are not critical (an empty set when there are none). */
    public static Set getNonCriticalOids(TaggedSet extensions) {
        if (extensions == null) {
            return Collections.EMPTY_SET;
        }
        return Collections.unmodifiableSet(new HashSet(Arrays.asList(extensions.getNonCriticalOids())));
    }

    /** Gets the OIDs of all the extensions in encoded order (an empty list when there are none). */
    public static List getExtensionList(TaggedSet extensions) {
        if (extensions == null) {
            return Collections.EMPTY_LIST;
        }
        // A read-only list over the extensions' array, in the order they were encoded.
        return Collections.unmodifiableList(Arrays.asList(extensions.getExtensionOids()));
    }

    /**
     * Tells whether two algorithm identifiers are the same: the same OID, and the same
     * parameters, where absent parameters and an ASN.1 NULL count as the same.
     */
    public static boolean sameAlgorithm(AlgorithmId2 id1, AlgorithmId2 id2) {
        // OIDs are compared first; different OIDs never match, whatever the parameters are.
        if (!id1.getAlgorithm().equals(id2.getAlgorithm())) {
            return false;
        }
        PropertyHolder2 p1 = id1.getParameters();
        PropertyHolder2 p2 = id2.getParameters();
        // Absent on one side matches only absent or NULL on the other.
        if (p1 == null) {
            return p2 == null || isNull(p2);
        }
        if (p2 == null) {
            return isNull(p1);
        }
        // Both present: the parameter values must be equal.
        return p1.getResources().equals(p2.getResources());
    }

    /**
     * Packs flags into a BIT STRING, the first flag in the high bit of the first byte, with the
     * unused bits of the last byte counted as padding.
     */
    public static BitStringValue packBits(boolean[] flags) {
        // Rounds up to whole bytes: 10 flags take 2 bytes.
        byte[] bytes = new byte[(flags.length + 7) / 8];
        for (int i = 0; i != flags.length; i++) {
            if (flags[i]) {
                bytes[i / 8] |= (byte) (1 << (7 - (i % 8)));
            }
        }
        // With 10 flags, pad is 2, so the last byte has 6 unused bits; a multiple of 8, or no
        // flags at all, needs no padding.
        int pad = flags.length % 8;
        if (pad == 0) {
            return new BitStringValue(bytes);
        }
        return new BitStringValue(bytes, 8 - pad);
    }

    /** Adds an extension, its value given as an ASN.1 object, to the extensions being built. */
    public static void addEntry(OrderedEntryMap extensions, AlgorithmId oid, boolean critical, PropertyHolder2 value)
            throws EncryptionException {
        extensions.addEntry(oid, critical, value);
    }

    /**
     * Signs a certificate body with the signer and gives the certificate: the body, the signer's
     * algorithm and the signature as a bit string.
     */
    public static CertificateHolder finish(CipherOutput2 signer, Header tbsCertificate) {
        byte[] signature;
        try {
            // The whole encoded body goes to the signer, and the stream is closed before the
            // signature is taken.
            OutputStream sOut = signer.getOutputStream();
            sOut.write(tbsCertificate.getEncoded());
            sOut.close();
            signature = signer.getSignature();
        } catch (IOException e) {
            // Rethrown unchecked, keeping the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // The certificate is the body, then the algorithm, then the signature, in that order.
        ElementList v = new ElementList();
        v.add(tbsCertificate);
        v.add(signer.getAlgorithm());
        v.add(new BitStringValue(signature));
        return new CertificateHolder(TriadValue.from(new EncodedArray(v)));
    }

    private static boolean isNull(PropertyHolder2 p) {
        return p.getResources() instanceof NullObject;
    }
}
