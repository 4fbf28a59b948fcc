package com.spire.pdf.packages;

import java.security.cert.CertPath;
import java.security.cert.PKIXParameters;
import java.util.Date;

/**
 * The date a certification path is validated at.
 */
public final class ValidationDate
{
    private ValidationDate()
    {
    }

    /**
     * The date the certificate at <code>index</code> of <code>certPath</code> (the target, when the
     * path is null) is checked at. Under the PKIX validity model every certificate of a path is
     * checked at one date: the parameters' date, or the present time when they give none.
     */
    public static Date resolveDate(PKIXParameters params, CertPath certPath, int index)
    {
        // certPath and index do not change the result; every certificate gets the same date.
        Date date = params.getDate();
        // A new Date on each call, so calls during one validation may differ slightly.
        return date != null ? date : new Date();
    }
}
