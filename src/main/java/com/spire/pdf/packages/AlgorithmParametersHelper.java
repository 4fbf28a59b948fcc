package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;

/**
 * Loads JCA algorithm parameters from their ASN.1 form, as the DER encoding in the "ASN.1" format
 * or, where a provider does not name that format, in its default one.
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
            byte[] der = encoding.getResources().getEncoded();
            try
            {
                params.init(der, "ASN.1");
            }
            catch (IOException e)
            {
                params.init(der);
            }
        }
        catch (IOException e)
        {
            throw new AlgorithmParametersException("The algorithm parameters cannot be read: " + e.getMessage(), e);
        }
    }
}
