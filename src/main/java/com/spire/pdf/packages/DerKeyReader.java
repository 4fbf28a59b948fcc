package com.spire.pdf.packages;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;

/**
 * Reads a public key from its SubjectPublicKeyInfo, and a private key from its PrivateKeyInfo, with the JDK's key factory for its algorithm
 * (RSA, DSA, EC).
 */
public final class DerKeyReader {

    /** The Diffie-Hellman parameters the key pair generators use for a key size when none are given. */
    public static final DhDefaults PARAMETERS = new DhDefaults();

    /** The same table as PARAMETERS. */
    public static final DhDefaults dhParamSpecs = PARAMETERS;

    /** The provider's implicit EC parameters (the implicitlyCA curve of X9.62 keys). */
    public static final EcDefaults DEFAULT = new EcDefaults();

    /** The same as DEFAULT. */
    public static final EcDefaults INSTANCE = DEFAULT;

    /**
     * Holds constants and static readers only.
     */
    private DerKeyReader() {
    }

    /** The implicitlyCA EC parameters as Bouncy Castle's provider configuration holds them. */
    public static final class EcDefaults {

        private EcDefaults() {
        }

        /** Gets the implicitlyCA parameters, or null when none are configured. */
        public ElementContext getDefaults() {
            // Read from the provider configuration on every call, not cached, so a change there
            // shows on the next call.
            ECParameterSpec spec = BouncyCastleProvider.CONFIGURATION.getEcImplicitlyCa();
            if (spec == null) {
                return null;
            }
            // Goes through X9ECParameters and CurveParamsSequence to get field, generator, order,
            // cofactor and seed in this library's types; the generator is taken uncompressed.
            CurveParamsSequence params = new CurveParamsSequence(new X9ECParameters(spec.getCurve(),
                    new X9ECPoint(spec.getG(), false), spec.getN(), spec.getH(), spec.getSeed()));
            return new ElementContext(params.getField(), params.getGenerator(), params.getOrder(),
                    params.getCofactor(), params.getSeed());
        }

        /** Gets the implicitlyCA parameters, as getDefaults. */
        public ElementContext createEmptyContext() {
            return getDefaults();
        }
    }

    /** Predefined Diffie-Hellman parameters by key size, as Bouncy Castle's provider configuration gives them. */
    public static final class DhDefaults {

        private DhDefaults() {
        }

        /** Gets the parameters for the key size in bits, or null when none are predefined. */
        public DHParameterSpec lookup(int keySize) {
            // Null for a size the configuration does not cover; callers must get parameters some
            // other way.
            return BouncyCastleProvider.CONFIGURATION.getDHDefaultParameters(keySize);
        }
    }

    /** Gets the JDK's name of the key algorithm, or null when it is none of those read. */
    private static String keyFactoryName(AlgorithmId algorithm) {
        // Maps algorithm OIDs to JDK KeyFactory names; any other algorithm gives null rather than
        // an exception.
        if (AlgorithmIds.RSA_ENCRYPTION.equals(algorithm)) {
            return "RSA";
        } else if (AlgorithmIds.ID_DSA.equals(algorithm)) {
            return "DSA";
        } else if (AlgorithmIds.ID_EC_PUBLIC_KEY.equals(algorithm)) {
            return "EC";
        }
        return null;
    }

    /** Gets the public key, or null when its algorithm is none of those read. */
    public static PublicKey readPublicKey(DerSequencePair info) throws IOException {
        String name = keyFactoryName(info.getAlgorithm().getAlgorithm());
        // An unsupported algorithm gives null, not an exception, so callers must check.
        if (name == null) {
            return null;
        }
        try {
            // The whole SubjectPublicKeyInfo goes to the factory, so algorithm parameters such as
            // an EC curve are read from it too. A missing algorithm or a bad encoding both end as
            // IOException.
            return KeyFactory.getInstance(name).generatePublic(new X509EncodedKeySpec(info.getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot read the " + name + " public key: " + e.getMessage(), e);
        }
    }

    /** Gets the public key, as readPublicKey. */
    public static PublicKey readKey(DerSequencePair info) throws IOException {
        return readPublicKey(info);
    }

    /** Gets the private key, or null when its algorithm is none of those read. */
    public static PrivateKey readPrivateKey(Payload info) throws IOException {
        // The algorithm comes from getAuthSafeInfo of the Payload.
        String name = keyFactoryName(info.getAuthSafeInfo().getAlgorithm());
        if (name == null) {
            return null;
        }
        try {
            // The whole PKCS#8 encoding goes to the factory; a failure ends as IOException with
            // its cause.
            return KeyFactory.getInstance(name).generatePrivate(new PKCS8EncodedKeySpec(info.getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot read the " + name + " private key: " + e.getMessage(), e);
        }
    }
}
