/*
 * Sets the hash, signature, padding and cipher names once in the constructor, and passes formatter
 * creation unchanged to the parent signature description.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

public class AsymmetricKeyFormatter extends SignatureDescription {
    public AsymmetricKeyFormatter() {
        setHashName(TextUtil.decode(""));
        setSignatureName("");
        setPadding(ErrorMessages2.getMessage(""));
        setCipherName(TextUtil.decode(""));
    }

    @Override
    public HashSignatureVerifier createFormatter(AsymmetricAlgorithm asymmetricAlgorithm) {
        return super.createFormatter(asymmetricAlgorithm);
    }
}
