/*
 * Writes a fixed marker to the sink on every call, then tracks one candidate integer taken from
 * the holder's parsed content, along with a countdown. A later candidate replaces the stored one
 * only when it reports isNegative() and has a smaller value. Calls that bring no candidate count
 * down once one is stored. copy and copyFrom carry the tracked state between instances.
 */
package com.spire.pdf.packages;


import java.math.BigInteger;

public class BestCandidateTracker implements ContentWriter2 {
    /**
     * When true, writeTo throws if no candidate has been stored by the end of the call.
     */
    private boolean required;
    private IntegerValue3 best;
    /**
     * Countdown that starts at the stored candidate's int value and drops by one for each later
     * call without a candidate.
     */
    private int remaining;

    /**
     * The no-argument form makes a stored candidate mandatory.
     */
    public BestCandidateTracker() {
        this(true);
    }

    public BestCandidateTracker(boolean required) {
        this.required = required;
    }

    @Override
    public void writeTo(OutputTargetContext sink, CertificateHolder holder) throws WriteException {
        // The check runs before anything is written. For example, a stored value of 3 falls to 2,
        // 1, 0 and then -1 over four calls without a candidate; the call that reaches -1 still
        // writes, and the next call throws.
        if (this.remaining < 0) {
            throw new WriteException(StringPool.decodeString(""));
        }

        sink.write(CacheEntry.OID_08);

        IntegerValue3 candidate = IntegerValue3.getOptional(holder.getParsed());

        if (candidate != null) {
            if (this.best == null) {
                this.best = candidate;

                if (this.best.isNegative()) {
                    this.remaining = this.best.getValue().intValue();
                }
            } else {
                BigInteger candidateValue;

                // Any candidate whose isNegative() is false is ignored once a candidate is stored.
                if (candidate.isNegative() && (candidateValue = candidate.getValue()) != null) {
                    int value = candidateValue.intValue();

                    // This is a strict comparison, so a candidate whose value equals the countdown
                    // does not replace the stored one.
                    if (value < this.remaining) {
                        this.remaining = value;
                        this.best = candidate;
                    }
                }
            }
        } else if (this.best != null) {
            this.remaining--;
        }

        // A first call whose holder yields no candidate fails here when a candidate is required.
        if (this.required && this.best == null) {
            throw new WriteException(PdfException7.xorDecode(""));
        }
    }

    @Override
    public Copyable copy() {
        BestCandidateTracker result = new BestCandidateTracker(this.required);

        // The copy refers to the same candidate object rather than a duplicate.
        result.best = this.best;
        result.remaining = this.remaining;
        return result;
    }

    @Override
    public void copyFrom(Copyable other) {
        // This cast throws ClassCastException if other is not a BestCandidateTracker.
        BestCandidateTracker source = (BestCandidateTracker) other;

        this.required = source.required;
        this.best = source.best;
        this.remaining = source.remaining;
    }
}
