package com.spire.pdf.packages;

/**
 * The issuer of an attribute certificate (RFC 5755 AttCertIssuer): the version 1 form, a
 * GeneralNames, or the version 2 form [0], held in its ASN.1 form. Issuers are equal when their
 * encodings are.
 */
public class CertificatePolicy
{
    private final ASN1Object form;

    /**
     * A null form is accepted here, but then equals and hashCode throw NullPointerException.
     */
    public CertificatePolicy(ASN1Object form)
    {
        this.form = form;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof CertificatePolicy))
        {
            return false;
        }
        return this.form.equals(((CertificatePolicy)obj).form);
    }

    @Override
    public int hashCode()
    {
        return this.form.hashCode();
    }
}
