package com.spire.pdf.packages;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps digest algorithm identifiers to factories, and produces a new digest object on each lookup,
 * so callers never share digest state. The static initializer builds the one shared INSTANCE and
 * an unmodifiable table of twelve entries. create reads the algorithm's identifier, finds the
 * factory registered under it, and hands back that factory's result. Most entries wrap a Bouncy
 * Castle digest in ExtendedDigestAdapter. The MD5 and GOST_R3411 entries build this package's own
 * digest classes directly.
 */
public class ObjectFactoryRegistry implements ObjectFactory3 {
    public static final ObjectFactory3 INSTANCE;
    /**
     * Keys are the values of AlgorithmConstants and AlgorithmIds. Values are the anonymous
     * factories that createFactories registers.
     */
    private static final Map factories;

    /**
     * Each anonymous factory ignores its algorithm argument and returns a fresh instance, so two
     * create calls never return the same digest.
     */
    private static Map createFactories() {
        Map rv = new HashMap();
        rv.put(AlgorithmConstants.SHA1, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.SHA1Digest());
            }
        });
        rv.put(AlgorithmConstants.SHA224, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.SHA224Digest());
            }
        });
        rv.put(AlgorithmConstants.SHA256, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.SHA256Digest());
            }
        });
        rv.put(AlgorithmConstants.SHA384, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.SHA384Digest());
            }
        });
        rv.put(AlgorithmConstants.SHA512, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.SHA512Digest());
            }
        });

        rv.put(AlgorithmIds.MD5, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new Md5Digest();
            }
        });
        rv.put(AlgorithmIds.MD4, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.MD4Digest());
            }
        });
        rv.put(AlgorithmIds.MD2, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.MD2Digest());
            }
        });
        rv.put(AlgorithmIds.GOST_R3411, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new Sha256Digest();
            }
        });
        rv.put(AlgorithmIds.RIPEMD128, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.RIPEMD128Digest());
            }
        });
        rv.put(AlgorithmIds.RIPEMD160, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.RIPEMD160Digest());
            }
        });
        rv.put(AlgorithmIds.RIPEMD256, new ObjectFactory3() {
            @Override
            public CountableSource create(AlgorithmId2 algorithm) {
                return new ExtendedDigestAdapter(new org.bouncycastle.crypto.digests.RIPEMD256Digest());
            }
        });
        // Wrapping the map prevents any later put or remove, so the set of supported algorithms is
        // fixed once the class loads.
        return Collections.unmodifiableMap(rv);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance of this class.
     */
    private ObjectFactoryRegistry() {
    }

    @Override
    public CountableSource create(AlgorithmId2 algorithm) throws CryptoException2 {
        ObjectFactory3 e;
        // The lookup uses algorithm.getAlgorithm() rather than the AlgorithmId2 object, so two
        // different AlgorithmId2 instances with the same identifier reach the same factory.
        e = (ObjectFactory3) factories.get(algorithm.getAlgorithm());
        // An identifier missing from the table produces a CryptoException2 rather than a null
        // result.
        if (e == null) {
            throw new CryptoException2(StringUnscrambler3.unscramble(""));
        }

        return e.create(algorithm);
    }

    static {
        // INSTANCE is assigned before the table exists. Nothing runs create during class
        // initialization, so that order is harmless.
        INSTANCE = new ObjectFactoryRegistry();
        factories = createFactories();

    }
}
