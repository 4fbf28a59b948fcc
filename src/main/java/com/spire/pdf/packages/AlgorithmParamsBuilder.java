/*
 * Turns an algorithm identifier into JCA AlgorithmParameters. The current helper creates a
 * parameters object for the identifier's algorithm, and the identifier's own parameters are then
 * loaded into it. Each setter replaces the helper, so whichever setter was called last decides how
 * parameters are created.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;

public class AlgorithmParamsBuilder {
    /**
     * Default helper, used until either setter replaces it.
     */
    private JceHelper engine = new JceHelper(new JceAlgorithms());
    private SecureRandom random;

    public AlgorithmParamsBuilder setAlgorithm(String algorithm) {
        this.engine = new JceHelper(new SignatureHandler(algorithm));
        return this;
    }

    public AlgorithmParamsBuilder setProvider(Provider provider) {
        this.engine = new JceHelper(new ProviderCipherProvider(provider));
        return this;
    }

    public AlgorithmParameters createParameters(AlgorithmId2 algorithmId2) throws AlgorithmParametersException {
        // Identifiers without parameters yield null, not an empty parameters object, so callers
        // must check for null.
        if (algorithmId2.getParameters() == null) {
            return null;
        }
        try {
            AlgorithmParameters params = engine
                    .createAlgorithmParameters(
                            algorithmId2.getAlgorithm());
            AlgorithmParametersHelper.encodeParameters(params,
                    algorithmId2.getParameters());
            return params;

        } catch (NoSuchAlgorithmException e) {
            // Algorithm or provider lookup failures are rethrown as AlgorithmParametersException
            // with the original exception kept as cause.
            throw new AlgorithmParametersException(
                    ColorSpaces.xorDecode(""),
                    e);
        } catch (NoSuchProviderException e) {
            throw new AlgorithmParametersException(StringCipherC.unscramble(""),
                    e);
        }
    }
}
