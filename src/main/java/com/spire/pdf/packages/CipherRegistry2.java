/*
 * Keeps static lookup tables for signature algorithms: a name-to-identifier map, a set of
 * identifiers that take no parameters, and per-hash parameter sets. Each set pairs a digest with
 * MGF1 over that digest, a salt length and a trailer value of 1. of turns a name into an
 * identifier, getParams picks the parameters to go with it, and encrypt signs the encoding of an
 * object with a signer created by name. Both lookups upper-case the incoming name first, so a
 * table entry is found only if its key is stored in upper case.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IEnumerable;

import java.io.IOException;
import java.security.SecureRandom;

public class CipherRegistry2 {
    /**
     * Maps names to identifiers. Several names map to the same identifier, so the table also
     * serves as an alias list.
     */
    private static final IDictionary algorithmNames;
    /**
     * Maps names to the SHA-family parameter sets. Only getParams reads it, and only for
     * identifiers outside policy.
     */
    private static final IDictionary cipherSuites;
    /**
     * Identifiers for which getParams returns an AlgorithmId2 with no parameter object: the DSA,
     * ECDSA and GOST entries added below.
     */
    private static final ICollection2 policy;

    static {
        // All three collections are filled once at class load. The shown methods only read them
        // afterwards.
        IDictionary createDictionary = CollectionHelper.createDictionary();
        algorithmNames = createDictionary;
        cipherSuites = CollectionHelper.createDictionary();
        policy = new ObjectHashSet();
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.MD2_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.MD2_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.MD5_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.MD5_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA1_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA1_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA224_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA224_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA256_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA256_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA384_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA384_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA512_WITH_RSA);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.SHA512_WITH_RSA);
        // Five separate names all resolve to the PSS identifier.
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ID_RSASSA_PSS);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ID_RSASSA_PSS);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ID_RSASSA_PSS);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ID_RSASSA_PSS);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ID_RSASSA_PSS);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD160);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD160);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD128);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD128);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD256);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD256);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.DSA_WITH_SHA1);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.DSA_WITH_SHA1);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.DSA_WITH_SHA224);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.DSA_WITH_SHA256);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA1);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA1);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA224);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA256);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA384);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.ECDSA_WITH_SHA512);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_94);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_94);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001);
        createDictionary.addItem(ResourceStrings.decode(""), AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001);
        policy.add(AlgorithmIds.ECDSA_WITH_SHA1);
        policy.add(AlgorithmIds.ECDSA_WITH_SHA224);
        policy.add(AlgorithmIds.ECDSA_WITH_SHA256);
        policy.add(AlgorithmIds.ECDSA_WITH_SHA384);
        policy.add(AlgorithmIds.ECDSA_WITH_SHA512);
        policy.add(AlgorithmIds.DSA_WITH_SHA1);
        policy.add(AlgorithmIds.DSA_WITH_SHA224);
        policy.add(AlgorithmIds.DSA_WITH_SHA256);
        policy.add(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_94);
        policy.add(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001);
        // Each digest identifier carries an explicit null parameter. Its salt length equals its
        // digest size in bytes: 20 for SHA-1, then 28, 32, 48 and 64 for SHA-224 through SHA-512.
        AlgorithmId2 alg = new AlgorithmId2(AlgorithmConstants.SHA1, NullObject.INSTANCE);
        cipherSuites.addItem(ResourceStrings.decode(""), createPkcsInfo(alg, 20));
        AlgorithmId2 alg2 = new AlgorithmId2(AlgorithmConstants.SHA224, NullObject.INSTANCE);
        cipherSuites.addItem(ResourceStrings.decode(""), createPkcsInfo(alg2, 28));
        AlgorithmId2 alg3 = new AlgorithmId2(AlgorithmConstants.SHA256, NullObject.INSTANCE);
        cipherSuites.addItem(ResourceStrings.decode(""), createPkcsInfo(alg3, 32));
        AlgorithmId2 alg4 = new AlgorithmId2(AlgorithmConstants.SHA384, NullObject.INSTANCE);
        cipherSuites.addItem(ResourceStrings.decode(""), createPkcsInfo(alg4, 48));
        AlgorithmId2 alg5 = new AlgorithmId2(AlgorithmConstants.SHA512, NullObject.INSTANCE);
        cipherSuites.addItem(ResourceStrings.decode(""), createPkcsInfo(alg5, 64));
    }

    /**
     * Unknown names are not rejected: the upper-cased string itself is wrapped as a new
     * identifier, so a caller may pass a raw identifier string.
     */
    public static AlgorithmId of(String oid) {
        String oid2 = StringHelper.toUpperCaseLocale(oid, ContextHolder.getCachedInvariant());
        return algorithmNames.contains(oid2) ? (AlgorithmId) algorithmNames.get_Item(oid2) : new AlgorithmId(oid2);
    }

    /**
     * Order matters: policy is checked first with the identifier, and oid is consulted only if
     * that fails. For ECDSA_WITH_SHA256 the result has no parameters whatever oid is. An
     * identifier outside policy whose name is not in cipherSuites gets NullObject.INSTANCE rather
     * than no parameters.
     */
    public static AlgorithmId2 getParams(AlgorithmId algId, String oid) {
        if (policy.contains(algId)) {
            return new AlgorithmId2(algId);
        }
        String oid2 = StringHelper.toUpperCaseLocale(oid, ContextHolder.getCachedInvariant());
        return cipherSuites.contains(oid2) ? new AlgorithmId2(algId, (PropertyHolder2) cipherSuites.get_Item(oid2)) : new AlgorithmId2(algId, NullObject.INSTANCE);
    }

    /**
     * Wraps the key collection so callers can enumerate the known names through a read-only
     * enumerable.
     */
    public static IEnumerable keys() {
        return new ReadOnlyEnumerable(algorithmNames.getKeys());
    }

    /**
     * Despite the name, this computes a signature: a signer created from the salt string is
     * initialised for signing with key and fed the encoding of text. The method then returns the
     * signature bytes.
     */
    public static byte[] encrypt(AlgorithmId algId, String salt, ContextBase key, SecureRandom random, PropertyHolder2 text) {
        // A null algId is rejected with NullArgumentException before any signer is created.
        if (algId != null) {
            CipherEngine2 cipherEngine = CmsSignedHelper.DEFAULT.createCipher(salt);
            // A supplied random source is bundled with the key; without one, the signer gets the
            // bare key.
            if (random != null) {
                cipherEngine.init(true, new ParametersWithRandom(key, random));
            } else {
                cipherEngine.init(true, key);
            }
            // Encoding and signing failures are all rethrown as CryptoException carrying only the
            // original message, without the cause attached.
            try {
                byte[] bytes = text.getResources().getEncoded("");
                cipherEngine.update(bytes, 0, bytes.length);
                return cipherEngine.generateSignature();
            } catch (CipherException e) {
                throw new CryptoException(e.getMessage());
            } catch (SignatureException2 e2) {
                throw new CryptoException(e2.getMessage());
            } catch (IOException e3) {
                throw new CryptoException(e3.getMessage());
            }
        }
        throw new NullArgumentException(ResourceStrings.decode(""));
    }

    /**
     * Builds a parameter set from the digest identifier, an MGF1 identifier over the same digest,
     * keySize as an integer and a fixed 1. At every call site keySize is the digest length in
     * bytes, and the layout follows the RSASSA-PSS parameter structure.
     */
    private static PkcsInfo createPkcsInfo(AlgorithmId2 algId, int keySize) {
        return new PkcsInfo(algId, new AlgorithmId2(AlgorithmIds.ID_MGF1, algId), new Asn1Integer(keySize), new Asn1Integer(1L));
    }
}
