/*
 * Maps signature algorithm identifiers to algorithm names and applies encoded algorithm parameters
 * to a java.security.Signature. getSignatureAlgorithm builds a name from the parameters only for
 * RSASSA-PSS and one ECDSA identifier, with toDigestName supplying the digest part; otherwise it
 * returns the identifier string as is. applyParams decodes the parameters into AlgorithmParameters
 * for the signature's own algorithm and provider, and sets them as a PSSParameterSpec when the
 * algorithm name ends with a fixed suffix. Both methods treat null and an ASN.1 NULL as no
 * parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.PSSParameterSpec;

public class SignatureParams {
    /**
     * Parameters equal to this ASN.1 NULL count as absent in both public methods.
     */
    private static final Asn1Object DEFAULT_PARAMS = NullObject.INSTANCE;

    /**
     * Each recognized digest identifier gets a fixed name, and an unrecognized one falls back to
     * its identifier string, so an unknown digest still yields a name.
     */
    private static String toDigestName(AlgorithmId digestAlgorithm) {
        if (AlgorithmIds.MD5.equals(digestAlgorithm)) {
            return "";
        }
        if (AlgorithmConstants.SHA1.equals(digestAlgorithm)) {
            return "SHA1";
        }
        if (AlgorithmConstants.SHA224.equals(digestAlgorithm)) {
            return ResourceStrings.decode("");
        }
        if (AlgorithmConstants.SHA256.equals(digestAlgorithm)) {
            return "SHA256";
        }
        if (AlgorithmConstants.SHA384.equals(digestAlgorithm)) {
            return "SHA384";
        }
        if (AlgorithmConstants.SHA512.equals(digestAlgorithm)) {
            return "SHA512";
        }
        if (AlgorithmIds.RIPEMD128.equals(digestAlgorithm)) {
            return Labels.labelOf("");
        }
        if (AlgorithmIds.RIPEMD160.equals(digestAlgorithm)) {
            return "RIPEMD160";
        }
        if (AlgorithmIds.RIPEMD256.equals(digestAlgorithm)) {
            return ResourceStrings.decode("");
        }
        if (AlgorithmIds.GOST_R3411.equals(digestAlgorithm)) {
            return Labels.labelOf("");
        }
        return digestAlgorithm.getIdentifier();
    }

    public static String getSignatureAlgorithm(AlgorithmId2 sig) {
        PropertyHolder2 parameters;

        if ((parameters = sig.getParameters()) != null && !DEFAULT_PARAMS.equals(parameters)) {
            if (sig.getAlgorithm().equals(AlgorithmIds.ID_RSASSA_PSS)) {
                // For PSS, the digest comes from the parsed parameter structure through
                // getCurve().getAlgorithm(), and a fixed suffix is appended to its name.
                PkcsInfo pss = PkcsInfo.getInstance(parameters);

                return new StringBuilder().insert(0, toDigestName(pss.getCurve().getAlgorithm())).append(ResourceStrings.decode("")).toString();
            } else if (sig.getAlgorithm().equals(AlgorithmIds.ECDSA_WITH_SHA2)) {
                PdfArray7 dsaParams = PdfArray7.cast(parameters);

                // For this ECDSA form, the parameters are read as a sequence whose first element
                // is the digest algorithm identifier.
                return new StringBuilder().insert(0, toDigestName(AlgorithmId.fromObject(dsaParams.get(0)))).append(Labels.labelOf("")).toString();
            }
        }

        return sig.getAlgorithm().getIdentifier();
    }

    public static void applyParams(Signature sig, PropertyHolder2 params) throws NoSuchAlgorithmException, SignatureException, InvalidKeyException {
        PropertyHolder2 parameters;

        if ((parameters = params) != null && !DEFAULT_PARAMS.equals(parameters)) {
            // JCA throws NoSuchAlgorithmException here when the provider offers no parameter
            // support for this algorithm, and it reaches the caller unchanged.
            AlgorithmParameters ap = AlgorithmParameters.getInstance(sig.getAlgorithm(), sig.getProvider());

            try {
                // Decoding failures are rethrown as SignatureException with the original message
                // appended, so callers handle only the declared exceptions.
                ap.init(params.getResources().getEncoded());
            } catch (IOException ex) {
                throw new SignatureException(new StringBuilder().insert(0, Labels.labelOf("")).append(ex.getMessage()).toString());
            }
            // The spec is set only for names with this suffix; for other algorithms the decoded
            // parameters are not passed to the signature.
            if (sig.getAlgorithm().endsWith(ResourceStrings.decode(""))) {
                try {
                    sig.setParameter(ap.getParameterSpec(PSSParameterSpec.class));
                } catch (GeneralSecurityException ge) {
                    throw new SignatureException(new StringBuilder().insert(0, Labels.labelOf("")).append(ge.getMessage()).toString());
                }
            }
        }
    }
}
