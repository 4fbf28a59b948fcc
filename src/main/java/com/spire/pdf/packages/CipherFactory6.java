package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.X509Principal;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/**
 * Helpers of the certificate and revocation-list generators: signature algorithm names to their
 * OIDs and algorithm identifiers (through Bouncy Castle's table of signature algorithms, which
 * gives the RSASSA-PSS parameters too), signing a structure's DER encoding with a JCA signature,
 * and principals in Bouncy Castle's X509Principal form.
 */
public final class CipherFactory6 {

    private CipherFactory6() {
    }

    /** Gets the OID of the named signature algorithm (for example "SHA256WITHRSA"). */
    public static AlgorithmId parseIssuerName(String algorithmName) {
        // Only the OID is kept. Parameters such as the PSS ones are dropped here.
        return new AlgorithmId(find(algorithmName).getAlgorithm().getId());
    }

    /**
     * Gets the algorithm identifier of the named signature algorithm with the given OID, with
     * the parameters the algorithm takes.
     */
    public static AlgorithmId2 deriveAlgorithm(AlgorithmId oid, String algorithmName) {
        AlgorithmIdentifier id = find(algorithmName);
        // The name and the OID must agree. A mismatched pair is rejected rather than encoding a
        // wrong identifier.
        if (!id.getAlgorithm().getId().equals(oid.getIdentifier())) {
            throw new IllegalArgumentException("algorithm " + algorithmName + " does not have the OID " + oid.getIdentifier());
        }
        try {
            // The identifier is re-encoded into this package's type with its parameters, for
            // example the PSS hash and salt.
            return AlgorithmId2.getInstance(id.getEncoded());
        } catch (IOException e) {
            throw new IllegalArgumentException("unable to encode the algorithm identifier: " + e.getMessage(), e);
        }
    }

    /** Lists the names of the signature algorithms the installed providers offer. */
    public static Iterator listAliases() {
        // Security.getAlgorithms gives the names upper-cased, as a raw Iterator of String.
        return Security.getAlgorithms("Signature").iterator();
    }

    private static AlgorithmIdentifier find(String algorithmName) {
        return new DefaultSignatureAlgorithmIdentifierFinder().find(algorithmName);
    }

    /** Signs the DER encoding of the structure with the named JCA signature algorithm. */
    public static byte[] signBytes(AlgorithmId oid, String algorithmName, PrivateKey key, SecureRandom random,
                                   ASN1Object object)
            throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        // The OID is checked for null but is not used. The signature is chosen by algorithmName
        // alone.
        if (oid == null) {
            throw new IllegalStateException("no signature algorithm specified");
        }
        return sign(Signature.getInstance(algorithmName), key, random, object);
    }

    /** Signs the DER encoding of the structure with the named signature algorithm of the named provider. */
    public static byte[] signBytesWithProvider(AlgorithmId oid, String algorithmName, String provider, PrivateKey key,
                                               SecureRandom random, ASN1Object object)
            throws IOException, NoSuchProviderException, NoSuchAlgorithmException, InvalidKeyException,
            SignatureException {
        if (oid == null) {
            throw new IllegalStateException("no signature algorithm specified");
        }
        // A null or empty provider name means the usual JCA search over the installed providers.
        Signature sig = (provider == null || provider.length() == 0)
                ? Signature.getInstance(algorithmName)
                : Signature.getInstance(algorithmName, provider);
        return sign(sig, key, random, object);
    }

    private static byte[] sign(Signature sig, PrivateKey key, SecureRandom random, ASN1Object object)
            throws IOException, InvalidKeyException, SignatureException {
        // The random source is passed only when given. Otherwise the JCA chooses its own.
        if (random != null) {
            sig.initSign(key, random);
        } else {
            sig.initSign(key);
        }
        // The exact bytes from getEncoded are signed, so the encoding here must match what is
        // later verified.
        sig.update(object.getEncoded());
        return sig.sign();
    }

    /** Gets the principal with the same encoding as the given X.500 principal. */
    public static X509Principal toX500Name(X500Principal principal) {
        try {
            // The conversion goes through the encoding, so both principals carry the same bytes.
            return new X509Principal(principal.getEncoded());
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot convert principal: " + e.getMessage(), e);
        }
    }

    /** An engine made from a provider's class for an algorithm, with the provider that gave it. */
    public static class Metadata {
        private final Object engine;
        private final Provider provider;

        Metadata(Object engine, Provider provider) {
            this.engine = engine;
            this.provider = provider;
        }

        public Object getEngine() {
            return this.engine;
        }

        public Provider getProvider() {
            return this.provider;
        }
    }

    /** Makes the engine the provider lists under "baseName.algorithm", following its aliases. */
    public static Metadata createWithProvider(String baseName, String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        // Provider properties are matched as exact strings, so only upper-case entries are found
        // under this name.
        algorithm = algorithm.toUpperCase();
        String alias;
        // Aliases may chain, and the loop stops at a name with no alias entry. The alias targets
        // are not upper-cased.
        while ((alias = provider.getProperty("Alg.Alias." + baseName + "." + algorithm)) != null) {
            algorithm = alias;
        }
        String className = provider.getProperty(baseName + "." + algorithm);
        if (className == null) {
            throw new NoSuchAlgorithmException("cannot find implementation " + algorithm + " for provider " + provider.getName());
        }
        try {
            ClassLoader loader = provider.getClass().getClassLoader();
            // The provider's own class loader finds classes loaded apart from the application. A
            // null loader falls back to Class.forName.
            Class<?> cls = loader != null ? loader.loadClass(className) : Class.forName(className);
            // The class needs an accessible no-argument constructor. If it has none, an
            // IllegalStateException is thrown.
            return new Metadata(cls.getDeclaredConstructor().newInstance(), provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("algorithm " + algorithm + " in provider " + provider.getName() + " but class \"" + className + "\" cannot be made", e);
        }
    }

    /** Makes the engine from the first installed provider that has one for the algorithm. */
    public static Metadata createEngine(String baseName, String algorithm) throws NoSuchAlgorithmException {
        // Providers are tried in preference order, and the first match wins. Only
        // NoSuchAlgorithmException moves on; a class that cannot be made ends the search.
        for (Provider provider : Security.getProviders()) {
            try {
                return createWithProvider(baseName, algorithm, provider);
            } catch (NoSuchAlgorithmException e) {
                // try the next provider
            }
        }
        throw new NoSuchAlgorithmException("cannot find implementation " + algorithm);
    }

    /** The installed provider of the given name. */
    public static Provider getProviderByName(String name) throws NoSuchProviderException {
        Provider provider = Security.getProvider(name);
        if (provider == null) {
            throw new NoSuchProviderException("Provider " + name + " not found");
        }
        return provider;
    }
}
