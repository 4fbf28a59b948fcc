package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ExtensionSet implements KeyMaterial
{
    public final PropertyHolder2 value;

    public ExtensionSet(PdfSequenceObject sequence)
    {
        this.value = sequence.getPrimitive();
    }

    public ExtensionSet(Algorithm alIdAlg)
    {
        this.value = new CrlDistributionPoint(new AlgorithmSet(new AlgorithmWrapper(alIdAlg)));
    }
/**
 * The return type is Algorithm[], which means get Algorithm[].
 * @return Algorithm[]
 * */
    public Algorithm[] getExtensions()
    {
        AlgorithmSet alIssuer = (value instanceof CrlDistributionPoint) ? ((CrlDistributionPoint)value).getIssuer() : (AlgorithmSet)value;
        AlgorithmWrapper[] altNames = alIssuer.getAlgorithms();

        List list = new ArrayList(altNames.length);
        for (int i = 0; i != altNames.length; i++)
        {
            if (altNames[i].getTagNo() == 4)
            {
                list.add(Algorithm.getInstance(altNames[i].getName()));

            }
        }
        return (Algorithm[])list.toArray(new Algorithm[list.size()]);
    }
/**
 * The return type is boolean, which means if extensions match.
 * @return boolean
 * */
    @Override
    public boolean matches(Object match)
    {
        if (!(match instanceof CertificateHolder))
        {
            return false;
        }

        CertificateHolder X509CertHldr = (CertificateHolder)match;

        if (value instanceof CrlDistributionPoint)
        {
            CrlDistributionPoint crldp = ((CrlDistributionPoint)value);
            if (crldp.getDistributionPoint() != null)
            {
                if (crldp.getDistributionPoint().getModulus().getValue().equals(X509CertHldr.getSerialNumber())
                    && containsExtension(X509CertHldr.getIssuer(), crldp.getDistributionPoint().getAlgorithm()))
                {
                    return true;
                }
            }
            else
            {
                AlgorithmSet altIssuer = crldp.getIssuer();
                if (containsExtension(X509CertHldr.getSubject(), altIssuer))
                {
                    return true;
                }
            }
        }
        else
        {
            AlgorithmSet altSubject = (AlgorithmSet)value;
            if (containsExtension(X509CertHldr.getSubject(), altSubject))
            {
                return true;
            }
        }

        return false;
    }
/**
 * The return type is boolean, which means if algorithm contains algorithm extension.
 * @param algorithm
 * @param altNames
 * @return boolean
 * */
    private boolean containsExtension(Algorithm algorithm, AlgorithmSet altNames)
    {
        AlgorithmWrapper[] gNames = altNames.getAlgorithms();
        for (int i = 0; i != gNames.length; i++)
        {
            AlgorithmWrapper gn = gNames[i];
            if (gn.getTagNo() == 4)
            {
                if (Algorithm.getInstance(gn.getName()).equals(algorithm))
                {
                    return true;
                }
            }
        }
        return false;
    }
/**
 * The return type is int, which means hash code.
 * @return int
 * */
    @Override
    public int hashCode()
    {
        return value.hashCode();
    }
/**
 * The return type is boolean, which means if sets equals.
 * @param o
 * @return boolean
 * */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof ExtensionSet))
        {
            return false;
        }

        ExtensionSet other = (ExtensionSet)o;

        return value.equals(other.value);
    }
/**
 * The return type is Object, which means clone.
 * @return Object
 * */
    @Override
    public Object clone()
    {
        return new ExtensionSet(PdfSequenceObject.getInstance(value));
    }
}
