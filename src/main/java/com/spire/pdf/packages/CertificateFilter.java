/*
 * Decides whether a value is a CRL object that meets every criterion set on this filter: a check
 * time inside its validity window, an issuer from a given set, a CRL-number range, delta-indicator
 * rules with an upper bound, and an exact issuing-distribution-point byte match. Each criterion is
 * skipped while its field is null or its flag is false. matches tests them in a fixed order and
 * returns false at the first one that fails. The copy constructor reads every field through its
 * getter, so issuers and keyId go through the same helpers the getters use.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.DateTime;

import java.math.BigInteger;
import java.util.Iterator;

public class CertificateFilter implements ObjectMatcher {

    // Fields
    private CertificateEntry issuerFilter;

    private TimeSnapshot timeSnapshot;

    private ICollection issuers;

    private BigInteger maxValue;

    private BigInteger minValue;

    private boolean requireCertificate;

    private boolean rejectCertificate;

    private BigInteger maxSerial;

    private CertificateEntry2 extraData;

    private boolean matchKeyId;

    private byte[] keyId;

    // Methods
    public CertificateEntry getIssuerFilter() {
        return this.issuerFilter;
    }

    public void setIssuerFilter(CertificateEntry value) {
        this.issuerFilter = value;
    }

    public TimeSnapshot getTimeSnapshot() {
        return this.timeSnapshot;
    }

    public void setTimeSnapshot(TimeSnapshot value) {
        this.timeSnapshot = value;
    }

    public ICollection getIssuers() {
        return CollectionHelper.copy(this.issuers);
    }

    public void setIssuers(ICollection value) {
        ICollection issuers
                = value;
        this.issuers = CollectionHelper.copy(issuers);
    }

    public BigInteger getMaxValue() {
        return this.maxValue;
    }

    public void setMaxValue(BigInteger value) {
        this.maxValue = value;
    }

    public BigInteger getMinValue() {
        return this.minValue;
    }

    public void setMinValue(BigInteger value) {
        this.minValue = value;
    }

    public boolean isRequireCertificate() {
        return this.requireCertificate;
    }

    public void setRequireCertificate(boolean value) {
        this.requireCertificate = value;
    }

    public boolean isRejectCertificate() {
        return this.rejectCertificate;
    }

    public void setRejectCertificate(boolean value) {
        this.rejectCertificate = value;
    }

    @Override
    public Object deepClone() {
        CertificateFilter filter = new CertificateFilter(this);
        return filter;
    }

    public CertificateFilter() {}

    /**
     * Fields other than issuers and keyId are plain reference assignments, so this filter and the
     * clone share those CertificateEntry, TimeSnapshot and CertificateEntry2 objects.
     */
    public CertificateFilter(CertificateFilter clone) {
        this.issuerFilter = clone.getIssuerFilter();
        this.timeSnapshot = clone.getTimeSnapshot();
        this.issuers = clone.getIssuers();
        this.maxValue = clone.getMaxValue();
        this.minValue = clone.getMinValue();
        this.requireCertificate = clone.isRequireCertificate();
        this.rejectCertificate = clone.isRejectCertificate();
        this.maxSerial = clone.getMaxSerial();
        this.extraData = clone.getExtraData();
        this.matchKeyId = clone.isMatchKeyId();
        this.keyId = clone.getKeyId();
    }

    public boolean isMatchKeyId() {
        return this.matchKeyId;
    }

    public void setMatchKeyId(boolean value) {
        this.matchKeyId = value;
    }

    public byte[] getKeyId() {
        return ByteArrays2.copyBytes(this.keyId);
    }

    public void setKeyId(byte[] value) {
        byte[] buffer1 = value;
        this.keyId = ByteArrays2.copyBytes(buffer1);
    }

    public CertificateEntry2 getExtraData() {
        return this.extraData;
    }

    public void setExtraData(CertificateEntry2 value) {
        this.extraData = value;
    }

    public BigInteger getMaxSerial() {
        return this.maxSerial;
    }

    public void setMaxSerial(BigInteger value) {
        this.maxSerial = value;
    }

    @Override
    public boolean matches(Object value) {
        boolean flag2;
        // Anything that castTo does not return as a CrlObject fails the match before any criterion
        // is checked.
        CrlObject obj2 = (CrlObject) (VariantConverter.castTo(value, CrlObject.class));
        if (obj2 == null) {
            return false;
        }
        // The check time must satisfy validFrom <= time < validUntil. A CRL with no validUntil
        // fails whenever a time is set. For example, with validFrom 10:00 and validUntil 12:00, a
        // time of 12:00 fails because compareTo returns 0.
        if (this.timeSnapshot != null) {
            DateTime time = this.timeSnapshot.getTime().Clone();
            DateTime time2 = obj2.getValidFrom().Clone();
            TimeSnapshot snapshot = obj2.getValidUntil();
            if (time.compareTo(time2.Clone()) < 0 || snapshot == null
                    || time.compareTo(snapshot.getTime().Clone()) >= 0) {
                return false;
            }
        }
        // At least one configured name must accept the CRL issuer through matches(issuer, true).
        // An empty collection therefore rejects every CRL, while a null collection skips the
        // check.
        if (this.issuers != null) {
            IssuerName issuers = obj2.getIssuer();
            flag2 = false;
            Iterator enumerator = this.issuers.iterator();
            while (enumerator.hasNext()) {
                if (!((IssuerName) enumerator.next()).matches(issuers, true)) {
                    continue;
                }
                flag2 = true;
                break;
            }
            if (!flag2) {
                return false;
            }
        }
        // Both bounds are inclusive, and a missing CRL-number extension fails whenever either
        // bound is set. For example, with min 5 and max 10, a number of 10 passes and 11 fails.
        if ((this.minValue != null) || (this.maxValue != null)) {
            BigInteger integer = null;
            Asn1OctetString octets = obj2.getExtension(AlgorithmIds.CRL_NUMBER);
            if (octets == null) {
                flag2 = false;
            } else {
                integer = BigNumber.from(NodeValueCollector.createReader(octets)).getValue();
                flag2 = ((this.maxValue == null) || (integer.compareTo(this.maxValue) <= 0)) && ((this.minValue == null) || (integer.compareTo(this.minValue) >= 0));
            }
            if (!flag2) {
                return false;
            }
        }
        BigNumber instance = null;
        // A RuntimeException while reading the delta indicator makes the match return false
        // instead of propagating the exception.
        try {
            Asn1OctetString octets2 = obj2.getExtension(AlgorithmIds.DELTA_CRL_INDICATOR);
            if (octets2 != null) {
                instance = BigNumber.from(NodeValueCollector.createReader(octets2));
            }
        } catch (RuntimeException exception) {
            return false;
        }
        // A CRL without the indicator fails only when requireCertificate is set. A CRL with it
        // fails when rejectCertificate is set, or when its value exceeds maxSerial. For example,
        // with maxSerial 7, an indicator value of 8 fails.
        if (instance == null) {
            if (isRequireCertificate()) {
                return false;
            }
        } else if (isRejectCertificate()) {
            return false;
        } else if ((this.maxSerial != null) && (instance.getValue().compareTo(this.maxSerial) > 0)) {
            return false;
        }
        // With matchKeyId set and keyId null, the issuing-distribution-point extension must be
        // absent. With keyId set, the extension's octets must equal keyId byte for byte.
        if (this.matchKeyId) {
            Asn1OctetString octets3 = obj2.getExtension(AlgorithmIds.ISSUING_DISTRIBUTION_POINT);
            if (this.keyId == null) {
                if (octets3 != null) {
                    return false;
                }
            } else if ((octets3 == null) || !ByteArrays2.bytesEqual(octets3.getOctets(), this.keyId)) {
                return false;
            }
        }
        return true;
    }
}
