package com.spire.pdf.packages;

// Hidden-string holder: setSignatureName is a stand-in that returns the empty string.

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

public class AsymmetricKeyFormatter extends Delimiters {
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

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String setSignatureName(String s) {
        return "";
    }
}
