/*
 * Resolves algorithm identifiers to the digest algorithm they use, either from a signature
 * algorithm identifier or from a digest name, by lookups in two static maps filled once when the
 * class loads. Both resolve methods wrap the found identifier in a new AlgorithmId2 with
 * NullObject.INSTANCE as its parameters. RSASSA-PSS is handled apart: its identifier is not a map
 * key, so resolve takes the digest from the identifier's parameters through CipherContext instead.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmRegistry2 implements ObjectResolver2
{
    /**
     * Keyed by signature algorithm identifier; many keys share one digest, e.g. the RSA, ECDSA and
     * DSA SHA-256 identifiers all map to SHA256. Raw types, so reads need a cast.
     */
    private static Map oidToAlgorithm;
    /**
     * Keyed by digest name; HashMap lookup is exact and case-sensitive, so "sha-256" finds nothing
     * while "SHA-256" finds SHA256.
     */
    private static Map nameToAlgorithm;

    static {
        oidToAlgorithm = new HashMap();
        oidToAlgorithm.put(AlgorithmIds.MD4_WITH_RSA_ENCRYPTION_OIW, AlgorithmIds.MD4);
        oidToAlgorithm.put(AlgorithmIds.MD4_WITH_RSA_OIW, AlgorithmIds.MD4);
        oidToAlgorithm.put(AlgorithmIds.SHA1_WITH_RSA_OIW, AlgorithmConstants.SHA1);
        oidToAlgorithm.put(AlgorithmIds.SHA224_WITH_RSA, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(AlgorithmIds.SHA256_WITH_RSA, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(AlgorithmIds.SHA384_WITH_RSA, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(AlgorithmIds.SHA512_WITH_RSA, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(AlgorithmIds.MD2_WITH_RSA, AlgorithmIds.MD2);
        oidToAlgorithm.put(AlgorithmIds.MD4_WITH_RSA, AlgorithmIds.MD4);
        oidToAlgorithm.put(AlgorithmIds.MD5_WITH_RSA, AlgorithmIds.MD5);
        oidToAlgorithm.put(AlgorithmIds.SHA1_WITH_RSA, AlgorithmConstants.SHA1);
        oidToAlgorithm.put(AlgorithmIds.ECDSA_WITH_SHA1, AlgorithmConstants.SHA1);
        oidToAlgorithm.put(AlgorithmIds.ECDSA_WITH_SHA224, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(AlgorithmIds.ECDSA_WITH_SHA256, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(AlgorithmIds.ECDSA_WITH_SHA384, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(AlgorithmIds.ECDSA_WITH_SHA512, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(AlgorithmIds.DSA_WITH_SHA1, AlgorithmConstants.SHA1);
        oidToAlgorithm.put(AlgorithmIds.DSA_WITH_SHA224, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(AlgorithmIds.DSA_WITH_SHA256, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(AlgorithmIds.DSA_WITH_SHA384, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(AlgorithmIds.DSA_WITH_SHA512, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD128, AlgorithmIds.RIPEMD128);
        oidToAlgorithm.put(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD160, AlgorithmIds.RIPEMD160);
        oidToAlgorithm.put(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD256, AlgorithmIds.RIPEMD256);
        oidToAlgorithm.put(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_94, AlgorithmIds.GOST_R3411);
        oidToAlgorithm.put(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001, AlgorithmIds.GOST_R3411);
        nameToAlgorithm = new HashMap();
        // Keys from ResourceStrings.decode and Padding.unscramble are computed once here at class
        // load; HashMap.put keeps only the last value for equal keys.
        nameToAlgorithm.put(ResourceStrings.decode(""), AlgorithmConstants.SHA1);
        nameToAlgorithm.put(Padding.unscramble(""), AlgorithmConstants.SHA224);
        nameToAlgorithm.put("SHA-256", AlgorithmConstants.SHA256);
        nameToAlgorithm.put("SHA-384", AlgorithmConstants.SHA384);
        nameToAlgorithm.put("SHA-512", AlgorithmConstants.SHA512);
        nameToAlgorithm.put(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411);
        nameToAlgorithm.put(Padding.unscramble(""), AlgorithmIds.MD2);
        nameToAlgorithm.put(ResourceStrings.decode(""), AlgorithmIds.MD4);
        nameToAlgorithm.put("", AlgorithmIds.MD5);
        nameToAlgorithm.put(Padding.unscramble(""), AlgorithmIds.RIPEMD128);
        nameToAlgorithm.put("RIPEMD160", AlgorithmIds.RIPEMD160);
        nameToAlgorithm.put(ResourceStrings.decode(""), AlgorithmIds.RIPEMD256);
    }

    @Override
    public AlgorithmId2 resolveName(String name)
    {
        // A name not in the map yields null from get, and that null is passed into the
        // AlgorithmId2 constructor.
        return new AlgorithmId2((AlgorithmId)nameToAlgorithm.get(name), NullObject.INSTANCE);
    }

    @Override
    public AlgorithmId2 resolve(AlgorithmId2 algId)
    {
        // PSS is tested first because its identifier is not a key of oidToAlgorithm.
        if (algId.getAlgorithm().equals(AlgorithmIds.ID_RSASSA_PSS))
        {
            // The identifier from the parameter lookup is returned as obtained, not rewrapped with
            // NullObject.INSTANCE.
            AlgorithmId2 X = CipherContext.lookup(algId.getParameters()).getAlgorithmId();
            return X;
        }
        else
        {
            // An unregistered identifier gives null here, wrapped like a found one.
            AlgorithmId Y = (AlgorithmId)oidToAlgorithm.get(algId.getAlgorithm());
            return new AlgorithmId2(Y, NullObject.INSTANCE);
        }
    }
}
