package com.spire.pdf.packages;

import java.util.Date;

/**
 * The status of a revoked certificate: the revocation time and, when given, the reason.
 */
public class DecodedEntry implements SecurityEntryInfo {
    private final EntryDecoder info;

    public DecodedEntry(EntryDecoder info) {
        this.info = info;
    }

    public Date getRevocationTime() {
        return SecurityUtils.toDate(this.info.getRevocationTime());
    }

    /**
     * True exactly when getRevocationReason will not throw; check it first.
     */
    public boolean hasRevocationReason() {
        return this.info.getRevocationReason() != null;
    }

    /** The reason code; throws when the response gives none. */
    public int getRevocationReason() {
        if (this.info.getRevocationReason() == null) {
            throw new IllegalStateException();
        }
        // intValue keeps only the low 32 bits of a larger value.
        return Asn1Integer.getInstance(this.info.getRevocationReason()).getValue().intValue();
    }
}
