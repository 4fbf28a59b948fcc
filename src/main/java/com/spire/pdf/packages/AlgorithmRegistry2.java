package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmRegistry2 implements ObjectResolver2
{
    private static Map oidToAlgorithm;
    private static Map nameToAlgorithm;

    static {
        oidToAlgorithm = new HashMap();
        oidToAlgorithm.put(Algorithm2.RSA_ENCRYPTION, AlgorithmIds.MD4);
        oidToAlgorithm.put(Algorithm2.RSA_SIGNATURE, AlgorithmIds.MD4);
        oidToAlgorithm.put(Algorithm2.SHA1_WITH_RSA, Algorithm2.SHA1_OID);
        oidToAlgorithm.put(AlgorithmIds.SHA224_WITH_RSA, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(AlgorithmIds.SHA256_WITH_RSA, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(AlgorithmIds.SHA384_WITH_RSA, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(AlgorithmIds.SHA512_WITH_RSA, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(AlgorithmIds.MD2_WITH_RSA, AlgorithmIds.MD2);
        oidToAlgorithm.put(AlgorithmIds.MD4_WITH_RSA, AlgorithmIds.MD4);
        oidToAlgorithm.put(AlgorithmIds.MD5_WITH_RSA, AlgorithmIds.MD5);
        oidToAlgorithm.put(AlgorithmIds.SHA1_WITH_RSA, Algorithm2.SHA1_OID);
        oidToAlgorithm.put(CipherSpecD.DSA_SHA1_OID, Algorithm2.SHA1_OID);
        oidToAlgorithm.put(CipherSpecD.DSA_SHA1, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(CipherSpecD.DSA_SHA256, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(CipherSpecD.DSA_SHA384, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(CipherSpecD.DSA_SHA512, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(CipherSpecD.DSA_OID, Algorithm2.SHA1_OID);
        oidToAlgorithm.put(AlgorithmConstants.SHA1_OID, AlgorithmConstants.SHA224);
        oidToAlgorithm.put(AlgorithmConstants.SHA256_OID, AlgorithmConstants.SHA256);
        oidToAlgorithm.put(AlgorithmConstants.SHA384_OID, AlgorithmConstants.SHA384);
        oidToAlgorithm.put(AlgorithmConstants.SHA512_OID, AlgorithmConstants.SHA512);
        oidToAlgorithm.put(CipherSpecC.MD2_OID, CipherSpecC.MD2);
        oidToAlgorithm.put(CipherSpecC.RIPEMD160_OID, CipherSpecC.RIPEMD160);
        oidToAlgorithm.put(CipherSpecC.MD5_OID, CipherSpecC.MD5);
        oidToAlgorithm.put(CipherSpecE.MD4_OID, CipherSpecE.MD4);
        oidToAlgorithm.put(CipherSpecE.MD4_OID_ALT, CipherSpecE.MD4);
        nameToAlgorithm = new HashMap();
        nameToAlgorithm.put(ResourceStrings.decode(""), Algorithm2.SHA1_OID);
        nameToAlgorithm.put(Padding.unscramble(""), AlgorithmConstants.SHA224);
        nameToAlgorithm.put("SHA-256", AlgorithmConstants.SHA256);
        nameToAlgorithm.put("SHA-384", AlgorithmConstants.SHA384);
        nameToAlgorithm.put("SHA-512", AlgorithmConstants.SHA512);
        nameToAlgorithm.put(ResourceStrings.decode(""), CipherSpecE.MD4);
        nameToAlgorithm.put(Padding.unscramble(""), AlgorithmIds.MD2);
        nameToAlgorithm.put(ResourceStrings.decode(""), AlgorithmIds.MD4);
        nameToAlgorithm.put("", AlgorithmIds.MD5);
        nameToAlgorithm.put(Padding.unscramble(""), CipherSpecC.MD2);
        nameToAlgorithm.put("RIPEMD160", CipherSpecC.RIPEMD160);
        nameToAlgorithm.put(ResourceStrings.decode(""), CipherSpecC.MD5);
    }

    @Override
    public AlgorithmId2 resolveName(String name)
    {
        return new AlgorithmId2((AlgorithmId)nameToAlgorithm.get(name), NullObject.INSTANCE);
    }

    @Override
    public AlgorithmId2 resolve(AlgorithmId2 algId)
    {
        if (algId.getAlgorithm().equals(AlgorithmIds.ID_RSASSA_PSS))
        {
            AlgorithmId2 X = CipherContext.lookup(algId.getParameters()).getAlgorithmId();
            return X;
        }
        else
        {
            AlgorithmId Y = (AlgorithmId)oidToAlgorithm.get(algId.getAlgorithm());
            return new AlgorithmId2(Y, NullObject.INSTANCE);
        }
    }
}
