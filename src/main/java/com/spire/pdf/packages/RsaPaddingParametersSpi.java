/*
 * Base for the OAEP and PSS parameter classes: it supplies the shared format-name check and sends
 * engineGetParameterSpec through a null check to the subclass's createParameterSpec.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public abstract class RsaPaddingParametersSpi extends AlgorithmParametersSpi
{
    public boolean matchesAlgorithm(String algorithm)
    {
        // Returns true for null or for one exact name; unlike the subclasses' equalsIgnoreCase
        // checks, this comparison is case-sensitive.
        if (algorithm == null || algorithm.equals(ErrorStrings.getText("")))
        {
            return true;
        }

        return false;
    }

    @Override
    public AlgorithmParameterSpec engineGetParameterSpec(Class paramSpecClass)
        throws InvalidParameterSpecException
    {
        if (paramSpecClass == null)
        {
            throw new NullPointerException(ExceptionTexts.getText(""));
        }

        return createParameterSpec(paramSpecClass);
    }

    public abstract AlgorithmParameterSpec createParameterSpec(Class paramSpecClass)
        throws InvalidParameterSpecException;
}
