package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;

/**
 * Loads JCA algorithm parameters from their ASN.1 form, as the DER encoding in the "ASN.1" format
 * or, where a provider does not name that format, in its default one, and gets that form back.
 */
public final class AlgorithmParametersHelper
{
    private AlgorithmParametersHelper()
    {
    }

    public static void encodeParameters(AlgorithmParameters params, PropertyHolder2 encoding)
    {
        try
        {
            loadParameters(params, encoding);
        }
        catch (IOException e)
        {
            // Turns the checked IOException into an unchecked one and keeps it as the cause.
            throw new AlgorithmParametersException("The algorithm parameters cannot be read: " + e.getMessage(), e);
        }
    }

    /** Loads the parameters from the DER encoding of their ASN.1 form. */
    public static void loadParameters(AlgorithmParameters params, PropertyHolder2 encoding) throws IOException
    {
        // params must not be initialized yet: JCA lets init run once, and on an initialized object
        // both tries below throw.
        byte[] der = encoding.getResources().getEncoded();
        try
        {
            params.init(der, "ASN.1");
        }
        catch (IOException e)
        {
            // Reached when the provider rejects the "ASN.1" format name. An IOException from this
            // second try reaches the caller.
            params.init(der);
        }
    }

    /** Gets the ASN.1 form of the parameters, from their "ASN.1" encoding or their default one. */
    public static PropertyHolder2 extractParameters(AlgorithmParameters params) throws IOException
    {
        try
        {
            return AsnPrimitive.fromBytes(params.getEncoded("ASN.1"));
        }
        catch (IOException e)
        {
            // The default encoding, for providers that do not name "ASN.1". Both calls need params
            // to be initialized.
            return AsnPrimitive.fromBytes(params.getEncoded());
        }
    }
}
