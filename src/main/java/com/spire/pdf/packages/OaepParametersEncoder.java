/*
 * Builds AlgorithmId2 values that pair an algorithm OID with ASN.1 parameters for RSA-OAEP. They
 * come either from an AlgorithmParameters object's encoding or from an OAEPParameterSpec, which is
 * mapped field by field into RsaesOaepParams.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepParametersEncoder {

    /**
     * params.getEncoded() yields the parameters' primary encoding, which AsnPrimitive.fromBytes
     * parses. An IOException from either step is rethrown with its message appended.
     */
    public AlgorithmId2 fromAlgorithmParameters(AlgorithmId oid, AlgorithmParameters params)
            throws InvalidAlgorithmParameterException {
        try {
            AsnPrimitive value = AsnPrimitive.fromBytes(params.getEncoded());
            return new AlgorithmId2(oid, value);
        } catch (IOException ex) {
            throw new InvalidAlgorithmParameterException(
                    ParseMessages.message("") + ex.getMessage());
        }
    }

    public AlgorithmId2 fromParameterSpec(AlgorithmId oid, AlgorithmParameterSpec spec)
            throws InvalidAlgorithmParameterException {
        if (spec instanceof OAEPParameterSpec) {
            // A spec equal to OAEPParameterSpec.DEFAULT maps directly to the RsaesOaepParams
            // default hash, MGF and P source.
            if (spec.equals(OAEPParameterSpec.DEFAULT)) {
                return new AlgorithmId2(oid,
                        new RsaesOaepParams(
                                RsaesOaepParams.DEFAULT_HASH,
                                RsaesOaepParams.DEFAULT_MGF,
                                RsaesOaepParams.DEFAULT_P_SOURCE));
            } else {
                OAEPParameterSpec oaepParams = (OAEPParameterSpec) spec;
                PSource pSource = oaepParams.getPSource();

                // The MGF name must match "MGF1" exactly, because String.equals is case-sensitive.
                // A spec naming "mgf1" is therefore rejected.
                if (!oaepParams.getMGFAlgorithm()
                        .equals(OAEPParameterSpec.DEFAULT.getMGFAlgorithm())) {
                    throw new InvalidAlgorithmParameterException(
                            ErrorMessagesB.message("")
                                    + OAEPParameterSpec.DEFAULT.getMGFAlgorithm()
                                    + ParseMessages.message(""));
                }

                AlgorithmId2 digestAlg = new AlgorithmRegistry2()
                        .resolveName(oaepParams.getDigestAlgorithm());
                // This cast assumes the MGF parameters are an MGF1ParameterSpec. Any other type
                // throws ClassCastException.
                AlgorithmId2 mgfSpecAlg = new AlgorithmRegistry2()
                        .resolveName(((MGF1ParameterSpec) oaepParams.getMGFParameters())
                                .getDigestAlgorithm());
                // The MGF digest is wrapped under MGF1_OID, and the label bytes from the PSource
                // are wrapped as an octet string under P_SPECIFIED_OID.
                return new AlgorithmId2(oid, new RsaesOaepParams(
                        digestAlg,
                        new AlgorithmId2(AlgorithmId.MGF1_OID, mgfSpecAlg),
                        new AlgorithmId2(AlgorithmId.P_SPECIFIED_OID,
                                new OctetStringValue(((PSource.PSpecified) pSource).getValue()))));
            }
        } else {
            // Any spec type other than OAEPParameterSpec is rejected.
            throw new InvalidAlgorithmParameterException(
                    ErrorMessagesB.message(""));
        }
    }
}
