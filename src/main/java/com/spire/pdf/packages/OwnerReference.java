/*
 * Checks each written certificate against the stores registered for the current owner and then
 * moves the owner forward. writeTo keeps only the stores whose info equals the owner. It rejects
 * the certificate if no such store exists or if any of them already holds its serial number.
 * Otherwise the certificate's subject becomes the owner, so the next call is checked against
 * stores for that subject.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateException;
import java.util.Collection;

public class OwnerReference implements ContentWriter2
{

    private Algorithm owner;
    private ElementSource registry;

    @Override
    public Copyable copy()
    {
        // The copy shares the same owner and registry objects rather than duplicating them.
        return new OwnerReference(owner, registry);
    }

    @Override
    public void copyFrom(Copyable other)
    {
        OwnerReference ors = (OwnerReference)other;
        owner = ors.owner;
        registry = ors.registry;
    }

    public OwnerReference(Algorithm owner, ElementSource registry)
    {
        this.owner = owner;
        this.registry = registry;
    }

    public static Algorithm getOwner(OwnerReference arg0)
    {
        return arg0.owner;
    }

    @Override
    public void writeTo(OutputTargetContext writer, CertificateHolder cert)
            throws CertificateException
    {
        Collection certStores = registry.collect(new KeyMaterial() {

            @Override
            public boolean matches(Object t)
            {
                CertificateStore2 g = (CertificateStore2)t;
                return g.getInfo().equals(OwnerReference.getOwner(OwnerReference.this));
            }

            @Override
            public Object clone()
            {
                // The matcher keeps no state of its own, so clone returns the same instance.
                return this;
            }

        });
        // No matching store means the owner is unknown to the registry, and the error message
        // names that owner.
        if(certStores.isEmpty())
            throw new CertificateException((new StringBuilder())
                    .insert(0, TagHelper.transformChars(""))
                    .append(owner).append(StringDecoder5.decodeString("")).toString());
        for(CertificateStore2 store : (Collection<CertificateStore2>)certStores)
        {
            // A serial already present in any matching store is rejected, so each serial can be
            // accepted once per owner.
            if(store.findBySerial(cert.getSerialNumber()) != null)
                throw new CertificateException(TagHelper.transformChars(""));
        }

        // Later calls now match stores against this subject instead of the previous owner.
        owner = cert.getSubject();
    }
}
