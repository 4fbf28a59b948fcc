/*
 * Selects X.509 certificates by comparing them with a wrapped name structure, which is either a
 * CrlDistributionPoint or a bare AlgorithmSet of names. The constructors build that structure from
 * a sequence object, from an X500Principal's encoding, or from one parsed name. match branches on
 * the wrapped type: with a distribution point it checks serial number and issuer, otherwise the
 * certificate's subject. Only name entries with tag number 4 are decoded into X500Principal, both
 * in containsName and in getPrincipals.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class CertificateSelector
    implements CertSelector, KeyMaterial
{
    /**
     * Holds either a CrlDistributionPoint or an AlgorithmSet. match and getX500Names cast to
     * AlgorithmSet whenever it is not the former, so any other type makes them throw
     * ClassCastException.
     */
    public final PropertyHolder2 wrapped;

    public CertificateSelector(PdfSequenceObject issuer)
    {
        wrapped = issuer.getPrimitive();
    }

    /**
     * @param   issuerName X500 representation of the issuer's name
     * @throw   IOException if the issuer decoding fails
     */
    public CertificateSelector(
        X500Principal    issuerName)
        throws IOException
    {
        // The name's DER encoding is parsed and handed to the Algorithm constructor, so it becomes
        // the single entry wrapped there.
        this(Algorithm.getInstance(issuerName.getEncoded()));
    }

    public CertificateSelector(
        Algorithm serial)
    {
        // One name goes into an AlgorithmWrapper inside a one-element EncodedArray, and that set
        // is wrapped in a CrlDistributionPoint, so match takes that branch for selectors built
        // this way.
        wrapped = new CrlDistributionPoint(AlgorithmSet.getInstance(new EncodedArray(new AlgorithmWrapper(serial))));
    }

    public Object clone()
    {
        return new CertificateSelector(PdfSequenceObject.getInstance(wrapped));
    }

    public int hashCode()
    {
        return wrapped.hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof CertificateSelector))
        {
            return false;
        }

        CertificateSelector  other = (CertificateSelector)obj;

        // Equality, like hashCode, rests only on the wrapped value.
        return this.wrapped.equals(other.wrapped);
    }

    public boolean match(Certificate certificate)
    {
        if (certificate instanceof X509Certificate)
        {
            X509Certificate   x509Cert = (X509Certificate)certificate;

            if (wrapped instanceof CrlDistributionPoint)
            {
                CrlDistributionPoint   ias = (CrlDistributionPoint)wrapped;

                // With a distribution point, a differing serial number rejects at once. A matching
                // serial still needs the certificate's issuer among the CRL issuer names,
                // otherwise the result is false.
                if (ias.getDistributionPoint() != null)
                {
                    if (!ias.getDistributionPoint().getFullName().getSerialNumber().equals(x509Cert.getSerialNumber()))
                    {
                        return false;
                    }

                    if (containsName(x509Cert.getIssuerX500Principal(), ias.getDistributionPoint().getCRLIssuer()))
                    {
                        return true;
                    }
                }
                else
                {
                    // Without a distribution point, the names are compared with the certificate's
                    // subject rather than its issuer; the bare name set below does the same.
                    AlgorithmSet    name = ias.getIssuer();
                    if (containsName(x509Cert.getSubjectX500Principal(), name))
                    {
                        return true;
                    }
                }
            }
            else
            {
                AlgorithmSet   name = (AlgorithmSet)wrapped;
                if (containsName(x509Cert.getSubjectX500Principal(), name))
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean matches(Object obj)
    {
        if (!(obj instanceof X509Certificate))
        {
            return false;
        }

        return match((Certificate)obj);
    }

    private Object[] getX500Names()
    {
        AlgorithmSet name;
        if (wrapped instanceof CrlDistributionPoint)
        {
            name = ((CrlDistributionPoint)wrapped).getIssuer();
        }
        else
        {
            name = (AlgorithmSet)wrapped;
        }

        AlgorithmWrapper[] names = name.getAlgorithms();
        List list = new ArrayList(names.length);

        for (int i = 0; i != names.length; i++)
        {
            AlgorithmWrapper       ava = names[i];
            
            // Entries with other tag numbers are skipped, so the result can be shorter than the
            // name set or empty.
            if (ava.getTagNo() == 4)
            {
                try
                {
                    list.add(new X500Principal(ava.getName().toPrimitive().getEncoded()));
                }
                catch (IOException e)
                {
                    // Unlike containsName, a decoding failure here aborts the whole list with a
                    // RuntimeException.
                    throw new RuntimeException(NameTable.toText(""));
                }
            }
        }

        return list.toArray(new Object[list.size()]);
    }


    public Principal[] getPrincipals()
    {
        Object[]    n = getX500Names();
        List        l = new ArrayList();

        for (int i = 0; i != n.length; i++)
        {
            // getX500Names only adds X500Principal objects, which implement Principal, so this
            // check keeps all of them.
            if (n[i] instanceof Principal)
            {
                l.add(n[i]);
            }

        }

        return (Principal[])l.toArray(new Principal[l.size()]);
    }

    private boolean containsName(
        X500Principal principal,
        AlgorithmSet x500Name)
    {
        AlgorithmWrapper[] names = x500Name.getAlgorithms();
        for (int i = 0; i != names.length; i++)
        {
            AlgorithmWrapper ava = names[i];
            // An entry that fails to decode is ignored so later entries can still match.
            if (ava.getTagNo() == 4)
            {
                try
                {
                    X500Principal p = new X500Principal(ava.getName().toPrimitive().getEncoded());

                    if (p.equals(principal))
                    {
                        return true;
                    }
                }
                catch (IOException e)
                {
                }
            }
        }
        // False for an empty name set or when no tag 4 entry equals the principal.
        return false;
    }
}
