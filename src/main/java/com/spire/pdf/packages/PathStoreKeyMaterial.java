package com.spire.pdf.packages;

import org.bouncycastle.x509.X509AttributeCertStoreSelector;
import org.bouncycastle.x509.X509AttributeCertificate;

/**
 * The target constraints of an attribute certificate path validation: a selector of attribute
 * certificates (Bouncy Castle's), whose attribute certificate is the one the path is validated for.
 */
public class PathStoreKeyMaterial implements KeyMaterial
{
    private final X509AttributeCertStoreSelector selector;

    public PathStoreKeyMaterial(X509AttributeCertStoreSelector selector)
    {
        this.selector = selector;
    }

    /** The attribute certificate to validate. */
    public X509AttributeCertificate getPathStore()
    {
        // Null when the selector names no attribute certificate.
        return selector.getAttributeCert();
    }

    @Override
    public boolean matches(Object obj)
    {
        // The match rules are entirely the selector's.
        return selector.match(obj);
    }

    @Override
    public Object clone()
    {
        // The selector is cloned, so a change made to the copy's selector does not reach this one.
        return new PathStoreKeyMaterial((X509AttributeCertStoreSelector) selector.clone());
    }
}
