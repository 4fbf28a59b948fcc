package com.spire.pdf.packages;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Helpers for the responses of an online certificate status service: their times as dates, the
 * OIDs of their extensions and the empty certificate list.
 */
public final class SecurityUtils {

    /**
     * Zero length, so one shared instance serves every caller with no certificates.
     */
    public static final CertificateHolder[] EMPTY_HOLDERS = new CertificateHolder[0];

    private SecurityUtils() {
    }

    /**
     * The date of a Timestamp2. A null time throws NullPointerException.
     */
    public static Date toDate(Timestamp2 time) {
        // A parse failure becomes an unchecked IllegalStateException carrying only the message.
        try {
            return time.toDate();
        } catch (ParseException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** The date of a generalized time (a response's produced-at, a revocation time). */
    public static Date toDate(CatalogSpec time) {
        try {
            // A parse failure becomes an unchecked IllegalStateException carrying only the
            // message.
            return time.toDate();
        } catch (ParseException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** The OIDs of the critical extensions. */
    public static Set getKeys(TaggedSet extensions) {
        return Processor.getCriticalOids(extensions);
    }

    /** The OIDs of the extensions that are not critical. */
    public static Set getNames(TaggedSet extensions) {
        return Processor.getNonCriticalOids(extensions);
    }

    /** The OIDs of all the extensions, in encoded order. */
    public static List getList(TaggedSet extensions) {
        return Processor.getExtensionList(extensions);
    }
}
