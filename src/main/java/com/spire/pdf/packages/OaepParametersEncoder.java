package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepParametersEncoder {

    public Algorithm fromAlgorithmParameters(AlgorithmId oid, AlgorithmParameters params)
            throws InvalidAlgorithmParameterException {
        try {
            AsnPrimitive value = AsnPrimitive.fromBytes(params.getEncoded());
            return new Algorithm(oid, value);
        } catch (IOException ex) {
            throw new InvalidAlgorithmParameterException(
                    ParseMessages.message("") + ex.getMessage());
        }
    }

    public Algorithm fromParameterSpec(AlgorithmId oid, AlgorithmParameterSpec spec)
            throws InvalidAlgorithmParameterException {
        if (spec instanceof OAEPParameterSpec) {
            if (spec.equals(OAEPParameterSpec.DEFAULT)) {
                return new Algorithm(oid,
                        new RsaesOaepParams(
                                RsaesOaepParams.DEFAULT_HASH,
                                RsaesOaepParams.DEFAULT_MGF,
                                RsaesOaepParams.DEFAULT_P_SOURCE));
            } else {
                OAEPParameterSpec oaepParams = (OAEPParameterSpec) spec;
                PSource pSource = oaepParams.getPSource();

                if (!oaepParams.getMGFAlgorithm()
                        .equals(OAEPParameterSpec.DEFAULT.getMGFAlgorithm())) {
                    throw new InvalidAlgorithmParameterException(
                            ErrorMessagesB.message("")
                                    + OAEPParameterSpec.DEFAULT.getMGFAlgorithm()
                                    + ParseMessages.message(""));
                }

                Algorithm digestAlg = new AlgorithmRegistry2()
                        .resolveName(oaepParams.getDigestAlgorithm());
                Algorithm mgfSpecAlg = new AlgorithmRegistry2()
                        .resolveName(((MGF1ParameterSpec) oaepParams.getMGFParameters())
                                .getDigestAlgorithm());
                return new Algorithm(oid, new RsaesOaepParams(
                        digestAlg,
                        new Algorithm(AlgorithmId.MGF1_OID, mgfSpecAlg),
                        new Algorithm(AlgorithmId.P_SPECIFIED_OID,
                                new PSourceValue(((PSource.PSpecified) pSource).getValue()))));
            }
        } else {
            throw new InvalidAlgorithmParameterException(
                    ErrorMessagesB.message(""));
        }
    }
}
