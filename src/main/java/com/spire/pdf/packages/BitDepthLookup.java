/*
 * Maps each listed CBC cipher identifier to its key size in bits, using a static table filled once
 * when the class loads.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class BitDepthLookup {
    private static Map depthByKey = new HashMap();

    static {
        depthByKey.put(AlgorithmIds.DES_EDE3_CBC, Integer.valueOf(192));
        depthByKey.put(AlgorithmIds.AES128_CBC, Integer.valueOf(128));
        depthByKey.put(AlgorithmIds.AES192_CBC, Integer.valueOf(192));
        depthByKey.put(AlgorithmIds.AES256_CBC, Integer.valueOf(256));
        depthByKey.put(AlgorithmIds.CAMELLIA128_CBC, Integer.valueOf(128));
        depthByKey.put(AlgorithmIds.CAMELLIA192_CBC, Integer.valueOf(192));
        depthByKey.put(AlgorithmIds.CAMELLIA256_CBC, Integer.valueOf(256));
    }

    /**
     * Returns the stored size, for example 256 for AES256_CBC, or -1 for any key that is not in
     * the table, including null.
     */
    public static int getBitDepth(AlgorithmId key) {
        Integer integer;
        if ((integer = (Integer) depthByKey.get(key)) != null) {
            return integer;
        }
        return -1;
    }
}
