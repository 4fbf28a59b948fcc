/*
 * Turns a JDK X509CertSelector into a KeyMaterial by copying the selector's criteria onto a new
 * instance. After that, matching runs through the JDK's own certificate checks.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;

/**
 * An {@link X509CertSelector} that is a {@link KeyMaterial}: it matches X.509 certificates by the
 * criteria of the selector it was made from, and nothing else.
 */
public class CertSelectorWrapper extends X509CertSelector implements KeyMaterial
{
    @Override
    public boolean matches(Object obj)
    {
        // Objects that are not X.509 certificates are rejected here, so the cast below cannot
        // fail.
        if (!(obj instanceof X509Certificate))
        {
            return false;
        }
        return super.match((X509Certificate) obj);
    }

    @Override
    public Object clone()
    {
        // Object.clone keeps the runtime class, so the copy is still a CertSelectorWrapper with
        // the same criteria.
        return super.clone();
    }

    /**
     * Makes a selector with the criteria of <code>selector</code>.
     */
    public static CertSelectorWrapper wrap(X509CertSelector selector)
    {
        if (selector == null)
        {
            throw new NullArgumentException("selector");
        }
        // A new selector has no criteria and matches any certificate; each setter below narrows it
        // to the source's criteria.
        CertSelectorWrapper wrapper = new CertSelectorWrapper();
        wrapper.setAuthorityKeyIdentifier(selector.getAuthorityKeyIdentifier());
        wrapper.setBasicConstraints(selector.getBasicConstraints());
        wrapper.setCertificate(selector.getCertificate());
        wrapper.setCertificateValid(selector.getCertificateValid());
        wrapper.setMatchAllSubjectAltNames(selector.getMatchAllSubjectAltNames());
        // These setters can throw IOException if an encoded value or name fails to parse.
        try
        {
            wrapper.setPathToNames(selector.getPathToNames());
            wrapper.setExtendedKeyUsage(selector.getExtendedKeyUsage());
            wrapper.setNameConstraints(selector.getNameConstraints());
            wrapper.setPolicy(selector.getPolicy());
            wrapper.setSubjectPublicKeyAlgID(selector.getSubjectPublicKeyAlgID());
            wrapper.setSubjectAlternativeNames(selector.getSubjectAlternativeNames());
        }
        catch (IOException e)
        {
            // The exception is rethrown unchecked, so wrap declares no checked exception.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // getIssuer returns an X500Principal, so this overload throws no IOException and can sit
        // outside the try.
        wrapper.setIssuer(selector.getIssuer());
        wrapper.setKeyUsage(selector.getKeyUsage());
        wrapper.setPrivateKeyValid(selector.getPrivateKeyValid());
        wrapper.setSerialNumber(selector.getSerialNumber());
        wrapper.setSubject(selector.getSubject());
        wrapper.setSubjectKeyIdentifier(selector.getSubjectKeyIdentifier());
        wrapper.setSubjectPublicKey(selector.getSubjectPublicKey());
        return wrapper;
    }
}
