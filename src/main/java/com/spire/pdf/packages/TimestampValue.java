/*
 * Holds exactly one of two forms, a GeneralizedTime or a CMS content, and encodes as whichever it
 * holds, with nothing around it.
 */
package com.spire.pdf.packages;

import java.util.Date;

/**
 * The time of a data validation request or response: a generalized time, or a time-stamp token
 * (a CMS content).
 */
public class TimestampValue extends ASN1Object {
    private final Timestamp2 time;
    private final ContentEnvelope token;

    /**
     * The Date is written in UTC to the whole second, as Timestamp2 encodes it.
     */
    public TimestampValue(Date time) {
        this.time = new Timestamp2(time);
        this.token = null;
    }

    private TimestampValue(Timestamp2 time) {
        this.time = time;
        this.token = null;
    }

    private TimestampValue(ContentEnvelope token) {
        this.time = null;
        this.token = token;
    }

    public static TimestampValue getInstance(Object obj) {
        if (obj == null || obj instanceof TimestampValue) {
            return (TimestampValue) obj;
        }
        if (obj instanceof Timestamp2) {
            return new TimestampValue((Timestamp2) obj);
        }
        return new TimestampValue(ContentEnvelope.getInstance(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Exactly one field is non-null, because each constructor sets one of them and leaves the
        // other null.
        return this.time != null ? this.time.toASN1Primitive() : this.token.toASN1Primitive();
    }
}
