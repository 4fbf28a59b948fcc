/*
 * Holds RSA-PSS parameters for the AlgorithmParameters framework and converts between a
 * PSSParameterSpec and a four-field ASN.1 structure built as PkcsInfo. The fields are the hash
 * identifier, the MGF1 identifier, the salt length and the trailer field. Either engineInit
 * overload sets pssSpec, which engineGetEncoded and createParameterSpec then read.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class PssParametersSpi extends RsaPaddingParametersSpi
{
    public PSSParameterSpec pssSpec;

    @Override
    public void engineInit(byte[] params, String format)
        throws IOException
    {
        // Decoding accepts a null format through matchesAlgorithm, while engineGetEncoded(String)
        // compares names directly, so a null format decodes here but throws NullPointerException
        // when encoding.
        if (matchesAlgorithm(format) || format.equalsIgnoreCase(PssNames.getText("")))
        {
            engineInit(params);
        }
        else
        {
            throw new IOException(StringPool.getText("") + format);
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        if (!(paramSpec instanceof PSSParameterSpec))
        {
            throw new InvalidParameterSpecException(PssNames.getText(""));
        }

        this.pssSpec = (PSSParameterSpec)paramSpec;
    }

    @Override
    public byte[] engineGetEncoded(String format)
        throws IOException
    {
        if (format.equalsIgnoreCase(StringPool.getText("")) || format.equalsIgnoreCase(PssNames.getText("")))
        {
            return engineGetEncoded();
        }

        return null;
    }

    @Override
    public void engineInit(byte[] params)
        throws IOException
    {
        try
        {
            PkcsInfo ctx = PkcsInfo.getInstance(params);

            // The PkcsInfo fields are read by position in the order engineGetEncoded writes them.
            // The first gives the digest name, the second gives the MGF name and, through its
            // parameters, the MGF1 digest, the third gives the salt length and the fourth gives
            // the trailer field.
            pssSpec = new PSSParameterSpec(ctx.getCurve().getAlgorithm().getIdentifier(),
                                           ctx.getGenerator().getAlgorithm().getIdentifier(),
                                           new MGF1ParameterSpec(AlgorithmId2.getInstance(ctx.getGenerator().getParameters()).getAlgorithm().getIdentifier()),
                                           ctx.getOrder().intValue(),
                                           ctx.getCofactor().intValue());
        }
        catch (ClassCastException e)
        {
            // Malformed input that causes a ClassCastException or ArrayIndexOutOfBoundsException
            // is reported as IOException.
            throw new IOException(StringPool.getText(""));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IOException(PssNames.getText(""));
        }
    }

    @Override
    public AlgorithmParameterSpec createParameterSpec(Class paramSpecClass)
        throws InvalidParameterSpecException
    {
        if (paramSpecClass == PSSParameterSpec.class && pssSpec != null)
        {
            return pssSpec;
        }

        throw new InvalidParameterSpecException(StringPool.getText(""));
    }

    @Override
    public byte[] engineGetEncoded()
        throws IOException
    {
        // The local variable shadows the field; if no init has run, it is null and the first use
        // throws NullPointerException.
        PSSParameterSpec pssSpec = this.pssSpec;

        AlgorithmId2 hashAlg = new AlgorithmId2(DigestRegistry.getDigest(pssSpec.getDigestAlgorithm()), NullObject.INSTANCE);
        MGF1ParameterSpec mgfParameters = (MGF1ParameterSpec)pssSpec.getMGFParameters();
        AlgorithmId2 mfgHashAlg = new AlgorithmId2(DigestRegistry.getDigest(mgfParameters.getDigestAlgorithm()), NullObject.INSTANCE);

        AlgorithmId2 maskGenAlgorithm = new AlgorithmId2(AlgorithmIds.ID_MGF1, mfgHashAlg);


        // Salt length and trailer field are written as ASN.1 integers; for example, salt length 32
        // and trailer 1 become two integer fields after the two algorithm identifiers.
        PkcsInfo params = new PkcsInfo(hashAlg, maskGenAlgorithm, new Asn1Integer(pssSpec.getSaltLength()), new Asn1Integer(pssSpec.getTrailerField()));

        return params.getEncoded("");
    }

    @Override
    public String engineToString()
    {
        return PssNames.getText("");
    }
}
