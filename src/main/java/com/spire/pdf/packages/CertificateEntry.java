package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

/**
 * An X.509 public-key certificate read from its ASN.1 structure ({@link TriadValue}): its serial
 * number, names, validity, extensions and public key (as cipher parameters), and its encoding.
 * Certificates are equal when their encodings are.
 */
public class CertificateEntry {

    private final TriadValue content;
    /**
     * Read on the first getContext call and then reused.
     */
    private ContextBase publicKey;

    public CertificateEntry(TriadValue content) {
        // Rejecting null here lets every getter use content without checks.
        if (content == null) {
            throw new IllegalArgumentException("content");
        }
        this.content = content;
    }

    /** Reads a certificate from its DER encoding. */
    public CertificateEntry(byte[] encoded) throws IOException {
        // Malformed encodings come out as IOException.
        this(TriadValue.from(AsnPrimitive.fromBytes(encoded)));
    }

    /** Gets the certificate's ASN.1 structure. */
    public TriadValue getContent() {
        return content;
    }

    public BigInteger getSerial() {
        return content.getCoords().getValue();
    }

    public Algorithm getIssuer() {
        return content.getHeader();
    }

    public Algorithm getSubject() {
        return content.getOutline();
    }

    public Date getNotBefore() {
        return content.getStart().getDate();
    }

    public Date getNotAfter() {
        return content.getCreated().getDate();
    }

    /** Tells whether the given time lies in the certificate's validity period. */
    public boolean isValidAt(Date time) {
        // Both bounds are inclusive: a time equal to notBefore or to notAfter counts as valid. A
        // null time throws NullPointerException.
        return !time.before(getNotBefore()) && !time.after(getNotAfter());
    }

    /** Gets the value (the contents of the OCTET STRING) of the extension with the given OID, or null. */
    public Asn1OctetString getExtension(AlgorithmId oid) {
        // A certificate without an extensions field gives null here, so every lookup on it answers
        // null.
        TaggedSet extensions = content.getFirst().getExtensions();
        if (extensions != null) {
            CacheEntry ext = extensions.findExtension(oid);
            if (ext != null) {
                return ext.getValue();
            }
        }
        return null;
    }

    /** Gets the subject's public key as cipher parameters. */
    public ContextBase getContext() {
        if (publicKey == null) {
            try {
                publicKey = KeyReader.readObject(content.getPaint());
            } catch (IOException e) {
                // A key that cannot be read becomes unchecked, and nothing is cached, so the next
                // call tries again.
                throw new IllegalArgumentException("unable to read the certificate's public key: " + e.getMessage(), e);
            }
        }
        return publicKey;
    }

    /** Gets the DER encoding of the certificate. */
    public byte[] getEncoded() {
        try {
            return content.getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException("certificate cannot be encoded: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CertificateEntry)) {
            return false;
        }
        // Compares the ASN.1 structures, which keeps equals consistent with hashCode.
        return content.equals(((CertificateEntry) other).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        // The serial is shown in hex; for example, 255 prints as "ff".
        return "[" + getSubject() + "] serial " + getSerial().toString(16);
    }
}
