/*
 * Extends the standard X509CRLSelector with extra CRL tests: whether a CRL number extension must
 * be present or absent, an upper bound on that number, and a comparison of the authority key
 * identifier extension bytes. match(Object) applies these tests first and then defers to the
 * inherited match for the issuer, date and CRL-number range criteria. fromSelector copies the
 * standard criteria out of any X509CRLSelector, and clone builds on it before copying the extra
 * fields.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;

import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.x509.X509AttributeCertificate;

public class PdfCrlSelector extends X509CRLSelector implements
        CertPathParameter {
    /**
     * Setting both requireCrlNumber and excludeCrlNumber rejects every CRL, since one test fails
     * when the number is missing and the other when it is present.
     */
    private boolean requireCrlNumber = false;
    private boolean excludeCrlNumber = false;
    /**
     * Separate from the inherited getMaxCRL bound; null means this field sets no limit.
     */
    private BigInteger maxCrlNumber = null;
    private byte[] keyIdentifier = null;
    private boolean checkCrlExtension;
    private X509AttributeCertificate issuerFilter;

    public boolean getRequireCrlNumber() {
        return this.requireCrlNumber;
    }

    public void setRequireCrlNumber(boolean requireCrlNumber) {
        this.requireCrlNumber = requireCrlNumber;
    }

    public boolean getExcludeCrlNumber() {
        return this.excludeCrlNumber;
    }

    public void setExcludeCrlNumber(boolean value) {
        this.excludeCrlNumber = value;
    }

    public X509AttributeCertificate getIssuerFilter() {
        return this.issuerFilter;
    }

    public void setIssuerFilter(X509AttributeCertificate value) {
        this.issuerFilter = value;
    }

    public byte[] getKeyIdentifier() {
        return ByteArrays.copy(keyIdentifier);
    }

    public void setKeyIdentifier(byte[] keyIdentifier) {
        this.keyIdentifier = ByteArrays.copy(keyIdentifier);
    }

    public boolean getCheckCrlExtension() {
        return this.checkCrlExtension;
    }

    public void setCheckCrlExtension(boolean checkCrlExtension) {
        this.checkCrlExtension = checkCrlExtension;
    }

    public BigInteger getMaxCrlNumber() {
        return this.maxCrlNumber;
    }

    public void setMaxCrlNumber(BigInteger maxCrlNumber) {
        this.maxCrlNumber = maxCrlNumber;
    }

    @Override
    public Object clone() {
        PdfCrlSelector selector = fromSelector(this);
        selector.requireCrlNumber = this.requireCrlNumber;
        selector.excludeCrlNumber = this.excludeCrlNumber;
        selector.maxCrlNumber = this.maxCrlNumber;
        selector.issuerFilter = this.issuerFilter;
        selector.checkCrlExtension = this.checkCrlExtension;
        selector.keyIdentifier = ByteArrays.copy(keyIdentifier);
        return (Object) selector;
    }

    @Override
    public boolean match(CRL crl) {
        // The cast selects match(Object); calling match(crl) here would resolve to this same
        // method and recurse.
        return match((Object) crl);
    }

    public PdfCrlSelector() {
        this.checkCrlExtension = false;
    }

    public static PdfCrlSelector fromSelector(X509CRLSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException(InvalidKeyMessage.decodeString(""));
        }

        PdfCrlSelector originalSelector = new PdfCrlSelector();
        originalSelector.setCertificateChecking(selector
                .getCertificateChecking());
        originalSelector.setDateAndTime(selector.getDateAndTime());
        try {
            originalSelector.setIssuerNames(selector.getIssuerNames());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        originalSelector.setIssuers(selector.getIssuers());
        // Minimum and maximum CRL numbers go to the inherited criteria, not to maxCrlNumber.
        originalSelector.setMaxCRLNumber(selector.getMaxCRL());
        originalSelector.setMinCRLNumber(selector.getMinCRL());

        return originalSelector;
    }

    @Override
    public boolean match(Object where) {
        if (!(where instanceof X509CRL))
            return false;

        X509CRL crl = (X509CRL) where;
        CRLNumber crlNum = null;

        // A CRL number extension that fails to parse makes the CRL not match instead of throwing.
        try {
            byte[] sub = crl
                    .getExtensionValue(Extension.cRLNumber.getId());
            if (sub != null) {
                crlNum = CRLNumber.getInstance(JcaX509ExtensionUtils
                        .parseExtensionValue(sub));
            }
        } catch (Exception e) {
            return false;
        }

        if (getRequireCrlNumber() && crlNum == null)
            return false;

        if (getExcludeCrlNumber() && crlNum != null)
            return false;

        if (crlNum != null && maxCrlNumber != null) {
            // Only a strictly greater number is rejected: with maxCrlNumber 10, CRL number 10
            // passes and 11 fails.
            if (crlNum.getCRLNumber().compareTo(maxCrlNumber) == 1)
                return false;
        }

        // The raw extension value is compared with keyIdentifier through ByteArrays.areEqual; when
        // keyIdentifier is null, only CRLs without an authority key identifier extension pass.
        if (this.checkCrlExtension) {
            byte[] sub = crl
                    .getExtensionValue(Extension.authorityKeyIdentifier
                            .getId());
            if (keyIdentifier == null) {
                if (sub != null)
                    return false;
            } else if (!ByteArrays.areEqual(sub, keyIdentifier))
                return false;
        }
        // Calls the inherited X509CRLSelector check for the standard criteria, which does not
        // route back into the overrides here.
        return super.match((X509CRL) where);
    }
}
