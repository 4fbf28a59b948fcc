/*
 * Holds RSA-OAEP parameters for the Java AlgorithmParameters framework and converts between an
 * OAEPParameterSpec and its ASN.1 encoding. Either engineInit overload sets oaepSpec, and
 * engineGetEncoded and createParameterSpec read it back, so an init must come first. Encoding
 * turns digest names into identifiers through DigestRegistry, wraps the hash, the MGF1 mask
 * generator and the specified P source as algorithm identifiers, and encodes them as
 * RsaesOaepParams. Decoding walks the same structure back into a spec.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepParametersSpi extends RsaPaddingParametersSpi
{
    /**
     * Null until an engineInit runs; while it is null, createParameterSpec throws.
     */
    public OAEPParameterSpec oaepSpec;

    @Override
    public byte[] engineGetEncoded(String format)
    {
        // A null format passes matchesAlgorithm and never reaches equalsIgnoreCase; a non-null
        // format that matches neither name returns null instead of throwing.
        if (matchesAlgorithm(format) || format.equalsIgnoreCase(FloatGrid.decodeText("")))
        {
            return engineGetEncoded();
        }

        return null;
    }

    @Override
    public void engineInit(byte[] params, String format)
        throws IOException
    {
        // A null format throws NullPointerException here, because equalsIgnoreCase is called on it
        // directly; an unmatched format throws IOException with the format appended to the
        // message.
        if (format.equalsIgnoreCase(LightRigNamesOdd.getText("")) || format.equalsIgnoreCase(FloatGrid.decodeText("")))
        {
            engineInit(params);
        }
        else
        {
            throw new IOException(LightRigNamesOdd.getText("") + format);
        }
    }

    @Override
    public AlgorithmParameterSpec createParameterSpec(Class paramSpecClass)
        throws InvalidParameterSpecException
    {
        if (paramSpecClass == OAEPParameterSpec.class && oaepSpec != null)
        {
            return oaepSpec;
        }

        throw new InvalidParameterSpecException(FloatGrid.decodeText(""));
    }

    @Override
    public String engineToString()
    {
        return LightRigNamesOdd.getText("");
    }

    @Override
    public byte[] engineGetEncoded()
    {
        // Each digest identifier carries NullObject.INSTANCE as its parameters, both for the main
        // hash and for the MGF1 hash.
        AlgorithmId2 hashAlg = new AlgorithmId2(DigestRegistry.getDigest(oaepSpec.getDigestAlgorithm()), NullObject.INSTANCE);
        // The cast requires MGF parameters of type MGF1ParameterSpec; any other type throws
        // ClassCastException.
        MGF1ParameterSpec mgfParameters = (MGF1ParameterSpec)oaepSpec.getMGFParameters();
        AlgorithmId2 mfgHashAlg = new AlgorithmId2(DigestRegistry.getDigest(mgfParameters.getDigestAlgorithm()), NullObject.INSTANCE);

        AlgorithmId2 maskGenAlgorithm = new AlgorithmId2(AlgorithmIds.ID_MGF1, mfgHashAlg);
        // Likewise the P source must be a PSource.PSpecified, whose bytes are wrapped as an octet
        // string.
        PSource.PSpecified pSource = (PSource.PSpecified)oaepSpec.getPSource();
        AlgorithmId2 pSourceAlgorithm = new AlgorithmId2(AlgorithmIds.ID_PSPECIFIED, new OctetStringValue(pSource.getValue()));

        RsaesOaepParams params = new RsaesOaepParams(hashAlg, maskGenAlgorithm, pSourceAlgorithm);

        try
        {
            return params.getEncoded("");
        }
        catch (IOException e)
        {
            // The checked IOException from encoding is rethrown unchecked, so callers of this
            // overload need not handle it.
            throw new RuntimeException(FloatGrid.decodeText(""));
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        if (!(paramSpec instanceof OAEPParameterSpec))
        {
            throw new InvalidParameterSpecException(LightRigNamesOdd.getText(""));
        }

        this.oaepSpec = (OAEPParameterSpec)paramSpec;
    }

    @Override
    public void engineInit(byte[] params)
        throws IOException
    {
        try
        {
            // The hash and mask-generator identifiers become the spec's names, the MGF1 digest
            // comes from the mask generator's own parameters, and P comes from the P source's
            // octets; malformed input that causes a ClassCastException or
            // ArrayIndexOutOfBoundsException surfaces as IOException.
            RsaesOaepParams oaepParams = RsaesOaepParams.getInstance(params);

            oaepSpec = new OAEPParameterSpec(oaepParams.getHashAlgorithm().getAlgorithm().getIdentifier(),
                oaepParams.getMaskGenAlgorithm().getAlgorithm().getIdentifier(),
                new MGF1ParameterSpec(AlgorithmId2.getInstance(oaepParams.getMaskGenAlgorithm().getParameters()).getAlgorithm().getIdentifier()),
                new PSource.PSpecified(Asn1OctetString.getInstance(oaepParams.getPSource().getParameters()).getOctets()));
        }
        catch (ClassCastException e)
        {
            throw new IOException(FloatGrid.decodeText(""));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IOException(LightRigNamesOdd.getText(""));
        }
    }
}
