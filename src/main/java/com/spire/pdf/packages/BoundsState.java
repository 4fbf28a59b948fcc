/*
 * Holds three counters that shrink as certificates are processed, each starting at allowedLevels +
 * 1, or at 0 when its skip flag is set. When out is not empty, writeTo takes each certificate that
 * is not self-issued and lowers every counter by one, never below zero. It then lowers a counter
 * further to any smaller limit in the certificate's policy constraints or its OID_23 extension.
 * copy snapshots all three values.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BoundsState implements ContentWriter2 {
    private int topBound;
    private int prefixBound;
    private int suffixBound;

    @Override
    public void copyFrom(Copyable source) {
        BoundsState other = (BoundsState) source;
    }

    /**
     * Each flag controls one bound: skipPrefixPolicy the prefix, skipTopPolicy the top and
     * noPolicyMapping the suffix; allowedLevels 3 with only skipTopPolicy set gives prefix 4, top
     * 0, suffix 4.
     */
    public BoundsState(int allowedLevels, boolean skipPrefixPolicy, boolean skipTopPolicy, boolean noPolicyMapping) {
        if (skipPrefixPolicy) {
            this.prefixBound = 0;
            skipPrefixPolicy = skipTopPolicy;
        } else {
            this.prefixBound = allowedLevels + 1;
            skipPrefixPolicy = skipTopPolicy;
        }

        if (skipPrefixPolicy) {
            this.topBound = 0;
            skipTopPolicy = noPolicyMapping;
        } else {
            this.topBound = allowedLevels + 1;
            skipTopPolicy = noPolicyMapping;
        }

        if (skipTopPolicy) {
            this.suffixBound = 0;
        } else {
            this.suffixBound = allowedLevels + 1;
        }

    }

    @Override
    public void writeTo(OutputTargetContext out, CertificateHolder cert) throws ValidationException {
        out.writeObjectId(CacheEntry.OID_20);
        out.writeObjectId(CacheEntry.OID_23);
        if (!out.isEmpty() && !StringMatch.isSelfIssued(cert)) {
            // The decrement runs before the certificate limits, so a limit can only lower a bound:
            // a prefix of 4 with requireExplicitPolicy 1 becomes 3, then 1.
            this.prefixBound = this.decrementClamped(this.prefixBound);
            this.suffixBound = this.decrementClamped(this.suffixBound);
            this.topBound = this.decrementClamped(this.topBound);
            PolicyConstraints pc;
            if ((pc = PolicyConstraints.getInstance(cert.getParsed())) != null) {
                BigInteger bi;
                if ((bi = pc.getRequireExplicitPolicy()) != null) {
                    int val = bi.intValue();
                    if (val < this.prefixBound) {
                        this.prefixBound = val;
                    }
                }

                if ((bi = pc.getInhibitPolicyMapping()) != null) {
                    int val = bi.intValue();
                    if (val < this.suffixBound) {
                        this.suffixBound = val;
                    }
                }
            }

            CacheEntry ext;
            if ((ext = cert.findExtension(CacheEntry.OID_23)) != null) {
                int val = Asn1Integer.getInstance(ext.toAsn1Object()).getValue().intValue();
                if (val < this.topBound) {
                    this.topBound = val;
                }
            }

        }
    }

    /**
     * The copy holds the current values of all three bounds.
     */
    @Override
    public Copyable copy() {
        // The values the constructor sets are all overwritten below.
        BoundsState c = new BoundsState(0);
        c.topBound = this.topBound;
        c.prefixBound = this.prefixBound;
        c.suffixBound = this.suffixBound;
        return c;
    }

    public BoundsState(int allowedLevels) {
        this(allowedLevels, false, false, false);
    }

    /**
     * Zero stays zero, so a bound never goes negative.
     */
    private int decrementClamped(int bound) {
        return bound != 0 ? bound - 1 : 0;
    }
}
