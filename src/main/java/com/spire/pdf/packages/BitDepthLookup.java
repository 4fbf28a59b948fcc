package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class BitDepthLookup {
    private static Map depthByKey = new HashMap();

    static {
        depthByKey.put(AlgorithmIds.DES_EDE3_CBC, Integer.valueOf(192));
        depthByKey.put(AlgorithmConstants.CIPHER_128, Integer.valueOf(128));
        depthByKey.put(AlgorithmConstants.CIPHER_192, Integer.valueOf(192));
        depthByKey.put(AlgorithmConstants.CIPHER_256, Integer.valueOf(256));
        depthByKey.put(CipherIds.CIPHER_128, Integer.valueOf(128));
        depthByKey.put(CipherIds.CIPHER_192, Integer.valueOf(192));
        depthByKey.put(CipherIds.CIPHER_256, Integer.valueOf(256));
    }

    public static int getBitDepth(AlgorithmId key) {
        Integer integer;
        if ((integer = (Integer) depthByKey.get(key)) != null) {
            return integer;
        }
        return -1;
    }
}
