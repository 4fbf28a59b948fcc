/*
 * Pairs a platform random generator with a key and hands the base class a length derived from that
 * key.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SecureKeyRandom extends SecurityParameters {
    private KeyPair2 key;

    /**
     构造函数。 
     * @param random 平台随机数生成器。 
     * @param key 加密密钥。 
     */
    public SecureKeyRandom(SecureRandom random, KeyPair2 key) {
        super(random, getKeyLength(key));
        this.key = key;
    }

    /**
     * 获取密钥。
     * @return 密钥。
     */
    public KeyPair2 getKey() {
        return key;
    }

    /**
     * Uses the key's getIndex() when it is nonzero, otherwise the bit length of getFirst(). For
     * example, an index of 0 with a 2048-bit first value gives 2048.
     */
    public static int getKeyLength(KeyPair2 key)
    {
        return key.getIndex() != 0 ? key.getIndex() : key.getFirst().bitLength();
    }
}
