/*
 * Identifies a certificate through one IssuerAndSerialHolder, which is built in one of several
 * forms. These forms are an issuer name with a serial number, a version with two identifiers and a
 * hash, an issuer name alone, or a parsed sequence. The accessors read back whichever form is
 * present and return null or -1 when it is absent. The same form decides which test match runs
 * against an X509Certificate. Equality, hashing and cloning all go through the holder, so two
 * selectors built from the same content compare equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PrincipalUtil;
import org.bouncycastle.jce.X509Principal;

public class CertificateSelector4 implements CertSelector, KeyMaterial {
    /**
     * The only state; it is final, so a selector never changes after construction and hashCode
     * stays stable.
     */
    public final IssuerAndSerialHolder data;

    /**
     * BouncyCastle reads the certificate's issuer, and any failure is rethrown as
     * CertificateParsingException carrying only the original message.
     */
    public CertificateSelector4(X509Certificate cert) throws CertificateParsingException 
    {
        X509Principal issuerName;
		try {
			issuerName = PrincipalUtil.getIssuerX509Principal(cert);
		} catch (Exception e) {
			throw new CertificateParsingException(e.getMessage());
		}
        // Pairs the encoded issuer name with the certificate's serial number, which is the form
        // that the serial-number branch of match tests.
        data = new IssuerAndSerialHolder(new RsaKeyStructure(this.toIssuerName(issuerName),
                new Asn1Integer(cert.getSerialNumber())));
    }

    public CertificateSelector4(X500Principal issuer, BigInteger serialNumber) {
        // The converted principal goes to the X509Principal overload, so both principal types end
        // up in the same issuer-and-serial form.
        this(CipherFactory6.toX500Name(issuer), serialNumber);
    }

    public CertificateSelector4(X509Principal issuer, BigInteger serialNumber) {
        this.data = new IssuerAndSerialHolder(new RsaKeyStructure(
                this.toIssuerName(issuer),
                new Asn1Integer(serialNumber)));
    }

    /**
     * Wraps the principal's encoded bytes as a single-entry name set; toPrincipals and
     * hasAlgorithmSet later unpack such sets entry by entry.
     */
    private AlgorithmSet toIssuerName(X509Principal principal) {
        return new AlgorithmSet(new AlgorithmWrapper(Algorithm.getInstance(principal.getEncoded())));
    }

    /**
     * Builds the digest form. The first identifier comes from entropyBits, the second wraps
     * serialNumber, and the hash array is cloned so that later changes to the caller's array do
     * not alter this selector.
     */
    public CertificateSelector4(int versionNumber, String serialNumber, String entropyBits, byte[] commitmentHash) {
        this.data = new IssuerAndSerialHolder(new CertificateBody(
                versionNumber,
                new AlgorithmId(entropyBits), new AlgorithmId2(new AlgorithmId(serialNumber)), ByteArrays.clone(commitmentHash)));
    }

    public CertificateSelector4(X500Principal principal) {
        this(CipherFactory6.toX500Name(principal));
    }

    /**
     * Name-only form; match then compares the certificate's subject against these names.
     */
    public CertificateSelector4(X509Principal issuer) {
        this.data = new IssuerAndSerialHolder(this.toIssuerName(issuer));
    }

    /**
     * Rebuilds the holder from an encoded sequence; clone relies on this constructor.
     */
    public CertificateSelector4(PdfArray7 primitive) {
        this.data = IssuerAndSerialHolder.getInstance(primitive);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof CertificateSelector4)) {
            return false;
        }

        CertificateSelector4 otherData = (CertificateSelector4) o;

        return this.data.equals(otherData.data);
    }

    @Override
    public Object clone() {
        // Round-trips the holder through its sequence encoding, so the copy is equal to this
        // selector under equals but shares no wrapper object.
        return new CertificateSelector4((PdfArray7) this.data.toSequence());
    }

    /**
     * Returns the octets that match compares with the computed digest, or null when the selector
     * is not in the digest form.
     */
    public byte[] getKeyIdentifier() {
        if (this.data.getIssuerKey() != null) {
            return this.data.getIssuerKey().getModulus().getOctets();
        }
        return null;
    }

    /**
     * The returned number picks what match hashes: 0 means the encoded public key and 1 means the
     * whole encoded certificate.
     */
    public int getVersion() {
        if (this.data.getIssuerKey() != null) {
            return this.data.getIssuerKey().getParameters().getValue().intValue();
        }
        return -1;
    }

    /**
     * match uses this identifier as the algorithm name passed to MessageDigest.getInstance.
     */
    public String getIssuerDn() {
        if (this.data.getIssuerKey() != null) {
            return this.data.getIssuerKey().getAlgorithmName().getAlgorithm().getIdentifier();
        }
        return null;
    }

    public String getSubjectDn() {
        if (this.data.getIssuerKey() != null) {
            return this.data.getIssuerKey().getAlgorithm().getIdentifier();
        }
        return null;
    }

    /**
     * Only the issuer-and-serial form has a serial number; the other forms give null.
     */
    public BigInteger getSerialNumber() {
        if (this.data.getSubjectKey() != null) {
            return this.data.getSubjectKey().getModulus().getValue();
        }
        return null;
    }

    public Principal[] getIssuerPrincipals() {
        if (this.data.getIssuerName() != null) {
            return this.toPrincipals(this.data.getIssuerName());
        }

        return null;
    }

    public Principal[] getSubjectPrincipals() {
        if (this.data.getSubjectKey() != null) {
            return this.toPrincipals(this.data.getSubjectKey().getAlgorithm());
        }

        return null;
    }

    /**
     * Entries whose tag number is 4 are turned into X500Principal from their encoded name, and all
     * other entries are skipped. An IOException is rethrown unchecked, which is unlike
     * hasAlgorithmSet, which skips entries it cannot read.
     */
    private Object[] toX500Principals(
            AlgorithmWrapper[] names) {
        List list = new ArrayList(names.length);

        for (int i = 0; i != names.length; i++) {
            if (names[i].getTagNo() == 4) {
                try {
                    list.add(new X500Principal(names[i].getName().getEncoded()));
                } catch (IOException e) {
                    throw new RuntimeException(ResourceStrings.decode(""));
                }
            }
        }

        return list.toArray(new Object[list.size()]);
    }

    /**
     * Keeps only the entries that are Principal. The result is an empty array, not null, when no
     * entry has tag 4.
     */
    private Principal[] toPrincipals(
            AlgorithmSet dirName) {
        AlgorithmWrapper[] names = dirName.getAlgorithms();
        Object[] p = this.toX500Principals(names);
        List list = new ArrayList();

        for (int i = 0; i != p.length; i++) {
            if (p[i] instanceof Principal) {
                list.add(p[i]);
            }
        }
        return (Principal[]) list.toArray(new Principal[list.size()]);
    }

    @Override
    public boolean matches(Object obj) {
        if (obj instanceof X509Certificate) {
            return this.match((Certificate) obj);
        }

        return false;
    }

    @Override
    public boolean match(Certificate obj) {
        if (!(obj instanceof X509Certificate)) {
            return false;
        }

        X509Certificate c = (X509Certificate) obj;

        try {
            // When this form is present it alone decides the outcome. Both the serial number and
            // the certificate's issuer must match one of the stored names, and otherwise the
            // result is false without trying the later forms.
            if (this.data.getSubjectKey() != null) {
                if (this.data.getSubjectKey().getModulus().getValue().equals(c.getSerialNumber())) {
                    if (this.hasAlgorithmSet(PrincipalUtil.getIssuerX509Principal(c),
                            this.data.getSubjectKey().getAlgorithm())) {
                        return true;
                    }
                }

                return false;
            }

            // Here the certificate's subject, not its issuer, is tested against the stored names.
            if (this.data.getIssuerName() != null) {
                if (this.hasAlgorithmSet(PrincipalUtil.getSubjectX509Principal(c),
                        this.data.getIssuerName())) {
                    return true;
                }
            }

            // Digest form: the certificate is hashed and compared with the stored key identifier.
            if (this.data.getIssuerKey() != null) {
                MessageDigest dig;

                try {
                    // If no digest can be obtained for the stored algorithm name, the result is
                    // false and no exception is thrown.
                    dig = MessageDigest.getInstance(this.getIssuerDn(), "");
                } catch (Exception e) {
                    return false;
                }

                // Version 0 hashes only the public key encoding, and version 1 hashes the full
                // certificate encoding. Any other value, such as -1, hashes nothing, so the digest
                // is the digest of empty input.
                switch (this.getVersion()) {
                    case 0:
                        dig.update(c.getPublicKey().getEncoded());
                        break;
                    case 1:
                        dig.update(c.getEncoded());
                        // falls through
                    default:
                        break;
                }

                if (!ByteArrays.areEqual(dig.digest(), this.getKeyIdentifier())) {
                    return false;
                }
            }
        } catch (CertificateEncodingException e) {
            return false;
        }

        return false;
    }

    /**
     * Returns true as soon as any entry with tag 4 re-parses into an X509Principal equal to the
     * given one. Entries that fail to parse are skipped, and an empty name set gives false.
     */
    private boolean hasAlgorithmSet(
            X509Principal encodedObject,
            AlgorithmSet principal) {
        AlgorithmWrapper[] names = principal.getAlgorithms();

        for (int i = 0; i != names.length; i++) {
            if (names[i].getTagNo() == 4) {
                try {
                    if ((new X509Principal(names[i].getName().getEncoded())).equals(
                            encodedObject)) {
                        return true;
                    }
                } catch (IOException ignored) {
                    continue;
                }
            }
        }

        return false;
    }
}
