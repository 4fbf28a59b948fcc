package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Selector that matches certificate entries against a set of optional criteria.
 * <p>
 * {@code CertificateSelector3} supports selecting certificates based on:
 * </p>
 * <ul>
 *     <li>an exact certificate entry and serial number</li>
 *     <li>a {@link CertificateHolder2} and a {@link CertificatePolicy}</li>
 *     <li>validity at the time held by a {@link TimeSnapshot}</li>
 *     <li>allowed certificates and issuers found in an extension of the entry</li>
 * </ul>
 *
 * @see AlgorithmWrapper
 * @see CertificateHolder2
 * @see CertificatePolicy
 * @see TimeSnapshot
 */
public class CertificateSelector3 implements ObjectMatcher {
    private TimeSnapshot chain;

    private CertificateHolder2 validityFilter;

    private ICollection2 issuers;

    private CertificatePolicy policy;

    private ICollection2 certificates = new ObjectHashSet();

    private BigInteger serialNumber;

    private CertificateEntry2 certificate;


    /**
     * Sets the serial number for exact serial number matching.
     *
     * @param value The certificate serial number to match.
     */
    public void setSerialNumber(BigInteger value) {
        serialNumber = value;
    }


    /**
     * Gets the time snapshot at which matched certificates must be valid.
     *
     * @return The time snapshot, or {@code null} if not set.
     */
    public TimeSnapshot getChain() {
        return chain;
    }

    /**
     * Adds a certificate to the set of allowed certificates for matching.
     * <p>
     * When the entry carries the checked extension, at least one of these
     * certificates must be present in it for a match to succeed.
     * </p>
     *
     * @param value The certificate to add to the allowed set.
     */
    public void addCertificate(AlgorithmWrapper value) {
        certificates.add(value);
    }

    /**
     * Adds a certificate to the allowed set from its ASN.1 encoded form.
     * <p>
     * This is a convenience method that parses the encoded bytes and adds the
     * resulting certificate to the allowed set.
     * </p>
     *
     * @param value The ASN.1 encoded certificate bytes.
     * @throws CryptoException If an I/O error occurs during decoding.
     * @see #addCertificate(AlgorithmWrapper)
     */
    public void addCertificateBytes(byte[] value) {
        try {
            addCertificate(AlgorithmWrapper.getInstance(AsnPrimitive
                    .fromBytes(value)));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    /**
     * Private copy constructor for internal use by {@link #deepClone()}.
     * <p>Creates a copy of the provided selector, including all internal state
     * and collection contents.</p>
     *
     * @param source The source selector to copy.
     */
    private CertificateSelector3(CertificateSelector3 source) {
        issuers = new ObjectHashSet();

        this.certificate = source.certificate;
        this.chain = source.chain;

        this.validityFilter = source.validityFilter;
        this.policy = source.policy;
        this.serialNumber = source.serialNumber;

        this.issuers = new ObjectHashSet(source.issuers);
        this.certificates = new ObjectHashSet(source.certificates);
    }

    /**
     * Gets the certificate policy filter.
     *
     * @return The certificate policy to match against, or {@code null} if not set.
     */
    public CertificatePolicy getPolicy() {
        return policy;
    }

    /**
     * Gets the read-only enumerable of issuers to match.
     *
     * @return An enumerable over the configured issuers.
     */
    public IEnumerable getIssuers() {
        return new ReadOnlyEnumerable(issuers);
    }

    /**
     * Creates a new, empty {@code CertificateSelector3} with no criteria configured.
     * <p>
     * A newly created selector matches all certificates by default. Configure
     * filtering criteria using the provided setter methods to narrow the selection.
     * </p>
     */
    public CertificateSelector3() {
        issuers = new ObjectHashSet();
    }

    /**
     * Determines whether this selector matches the specified entry.
     * The certificate must satisfy all configured constraints:
     * certificate, serial number, validity filter, policy,
     * time snapshot, allowed certificates and allowed issuers.
     *
     * @param obj the certificate entry to evaluate
     * @return {@code true} if the certificate matches all constraints,
     *         {@code false} otherwise
     * @throws NullArgumentException if the selected value is {@code null}
     */
    @Override
    public boolean matches(Object obj) {
        if (obj == null) {
            throw new NullArgumentException("obj");
        }

        CertificateEntry2 entry;
        if ((entry = VariantConverter.castTo(obj, CertificateEntry2.class)) == null) {
            return false;
        }

        if ((certificate != null) && (!certificate.equals(entry))) {
            return false;
        }

        if ((serialNumber != null)
                && (!entry.getSerialNumber().equals(serialNumber))) {
            return false;
        }

        if ((validityFilter != null)
                && (!entry.getValidityFilter().equals(validityFilter))) {
            return false;
        }

        if ((policy != null) && (!entry.getPolicy().equals(policy))) {
            return false;
        }

        if ((chain != null)
                && (!entry.isValidAt(chain.getTime().Clone()))) {
            return false;
        }

        ExtensionGroup[] allExtParsed;
        boolean found;
        Asn1OctetString authorityHints;

        if (((certificates.size() > 0) || (issuers.size() > 0))
                && ((authorityHints = entry
                .getExtensionValue(AlgorithmIds.TARGET_INFORMATION)) != null)) {
            ExtensionContent content;
            try {
                content = ExtensionContent
                        .getInstance(NodeValueCollector.createReader(authorityHints));
            } catch (RuntimeException e) {
                return false;
            }
            allExtParsed = content.toSequence();

            if ((certificates.size() > 0)) {
                found = false;

                for (int i = 0; (i < allExtParsed.length) && (!found); i++) {
                    AttributeTypeAndValue[] extensionValues = allExtParsed[i]
                            .toSequence();

                    for (int j = 0; j < extensionValues.length; j++) {
                        AlgorithmWrapper subject;
                        if (((subject = extensionValues[j]
                                .getSubject()) != null)
                                && (certificates.contains(subject))) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    return false;
                }
            }

            if ((issuers.size() > 0)) {
                found = false;

                for (int i = 0; (i < allExtParsed.length) && (!found); i++) {
                    AttributeTypeAndValue[] extensionValues = allExtParsed[i]
                            .toSequence();

                    for (int j = 0; j < extensionValues.length; j++) {
                        AlgorithmWrapper issuer;
                        if (((issuer = extensionValues[j].getIssuer()) != null)
                                && (issuers.contains(issuer))) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Parses a collection of objects into a collection of {@link AlgorithmWrapper} instances.
     * <p>
     * This helper method handles both direct {@link AlgorithmWrapper} instances and byte arrays
     * containing ASN.1 encoded data.
     * </p>
     *
     * @param args An enumerable containing {@link AlgorithmWrapper} instances or byte arrays.
     * @return A collection of parsed {@link AlgorithmWrapper} instances.
     * @throws CryptoException If decoding any byte array fails.
     */
    private ICollection2 parseCertificates(IEnumerable args) {
        ICollection2 tmp = new ObjectHashSet();

        if (args != null) {
            for (Object obj : args) {
                Object val;

                if ((VariantConverter.isInstanceOf(
                        val = obj, AlgorithmWrapper.class))) {
                    tmp.add(val);
                } else {
                    try {
                        tmp.add(AlgorithmWrapper.getInstance(AsnPrimitive
                                .fromBytes((byte[]) val)));
                    } catch (IOException e) {
                        throw new CryptoException(e.getMessage());
                    }
                }
            }
        }

        return tmp;
    }

    /**
     * Sets the collection of issuers to match.
     * <p>
     * Accepts enumerables whose elements may be either {@link AlgorithmWrapper}
     * instances or ASN.1 encoded byte arrays. When the entry carries the checked
     * extension, at least one of these issuers must be present in it for a match
     * to succeed.
     * </p>
     *
     * @param value The enumerable of issuers to match.
     * @throws CryptoException If an element cannot be parsed.
     */
    public void setIssuers(IEnumerable value) {
        issuers = parseCertificates(value);
    }

    /**
     * Sets the certificate policy filter.
     * <p>
     * When configured, only certificates matching this policy will be accepted.
     * </p>
     *
     * @param value The certificate policy to match against.
     */
    public void setPolicy(CertificatePolicy value) {
        policy = value;
    }

    /**
     * Gets the time snapshot at which matched certificates must be valid.
     *
     * @return The time snapshot, or {@code null} if not set.
     * @deprecated Use {@link #getChain()} instead.
     */
    @Deprecated
    public TimeSnapshot getCertificateChain() {
        return chain;
    }

    /**
     * Gets the validity filter.
     *
     * @return The validity filter, or {@code null} if not set.
     */
    public CertificateHolder2 getValidityFilter() {
        return validityFilter;
    }

    /**
     * Sets the exact certificate to match.
     * <p>
     * When configured, only a certificate that is exactly equal to this one
     * will be accepted.
     * </p>
     *
     * @param value The exact certificate entry to match.
     */
    public void setCertificate(CertificateEntry2 value) {
        certificate = value;
    }

    /**
     * Creates  a deep clone of this selector.
     * <p>
     * The cloned selector will contain all configured criteria and collection
     * contents, but modifications to the clone will not affect the original.
     * </p>
     *
     * @return A clone of this {@code CertificateSelector3} instance.
     */
    @Override
    public Object deepClone() {
        return new CertificateSelector3(this);
    }

    /**
     * Sets the time snapshot at which matched certificates must be valid.
     *
     * @param value The time snapshot to match against.
     * @deprecated Use {@link #setChain(TimeSnapshot)} instead.
     */
    @Deprecated
    public void setChainLegacy(TimeSnapshot value) {
        chain = value;
    }


    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public CertificateEntry2 getCertificate() {
        return certificate;
    }

    public void setValidityFilter(CertificateHolder2 value) {
        validityFilter = value;
    }

    /**
     * Sets the collection of allowed certificates to match.
     * <p>
     * Accepts enumerables whose elements may be either {@link AlgorithmWrapper}
     * instances or ASN.1 encoded byte arrays. When the entry carries the checked
     * extension, at least one of these certificates must be present in it for a
     * match to succeed (if no certificates are added, this check is skipped).
     * </p>
     *
     * @param value The enumerable of certificates to match.
     * @throws CryptoException If a certificate cannot be parsed.
     */
    public void setCertificates(IEnumerable value) {
        certificates = parseCertificates(value);
    }

    /**
     * Sets the time snapshot at which matched certificates must be valid.
     *
     * @param value The time snapshot to match against.
     */
    public void setChain(TimeSnapshot value) {
        chain = value;
    }

    /**
     * Adds an issuer to the set of allowed issuers for matching from its ASN.1 encoded form.
     * <p>
     * This is a convenience method that parses the encoded bytes and adds the
     * result to the allowed issuers set.
     * </p>
     *
     * @param value The ASN.1 encoded issuer bytes.
     * @throws CryptoException If an I/O error occurs during decoding.
     * @see #addIssuer(AlgorithmWrapper)
     */
    public void addIssuerBytes(byte[] value) {
        try {
            addIssuer(AlgorithmWrapper.getInstance(AsnPrimitive
                    .fromBytes(value)));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public IEnumerable getCertificates() {
        return new ReadOnlyEnumerable(certificates);
    }

    /**
     * Adds an issuer to the set of allowed issuers for matching.
     * <p>
     * When the entry carries the checked extension, at least one of these
     * issuers must be present in it for a match to succeed.
     * </p>
     *
     * @param value The issuer to add to the allowed set.
     */
    public void addIssuer(AlgorithmWrapper value) {
        issuers.add(value);
    }
}
