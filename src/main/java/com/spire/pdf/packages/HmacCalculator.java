/*
 * Computes an HMAC over a 64-byte block. begin hashes the key padded with 0x36, and update feeds
 * message bytes through a buffered writer into the same hash. finish then hashes the key padded
 * with 0x5C followed by the inner result. Calls must run as setKey, begin, any number of update,
 * then finish; one HashAlgorithm instance serves both passes, and the pads and inner result are
 * zeroed after use.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * HMAC计算器
 */
public class HmacCalculator {
    private String algorithmName;

    private HashAlgorithm hashAlgorithm;
    private BufferedHashWriter innerHash;
    private byte[] key;
    private byte[] hashResult;

    public byte[] getKey() {
        return key;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    /**
     * 填充密钥
     *
     * @param origKey 密钥
     * @param pad     填充字节
     * @return 结果
     */
    private byte[] padKey(byte[] origKey, byte pad) {
        // Key bytes are XORed with the pad and the rest is filled with the pad itself, which
        // equals zero XOR pad. A 3-byte key gives key^0x36 in bytes 0 to 2 and 0x36 in bytes 3 to
        // 63.
        int blockSize = 64;
        byte[] padded = new byte[blockSize];
        for (int i = 0; i < origKey.length; i++) {
            padded[i] = (byte) ((origKey[i] & 0xff) ^ (pad & 0xff));
        }
        for (int i = origKey.length; i < blockSize; i++) {
            padded[i] = pad;
        }
        return padded;
    }

    public HmacCalculator(String hashName) {
        init(hashName);
    }

    private void init(String hashName) {
        hashAlgorithm = HashAlgorithm.create(hashName);
        algorithmName = hashName;
        innerHash = new BufferedHashWriter(hashAlgorithm, 8);
    }

    /**
     * 设置密钥
     *
     * @param key 密钥（过长将被哈希值所取代）
     */
    public void setKey(byte[] key) {
        // Keys longer than the block are replaced by their hash; a null key reaches clone and
        // throws NullPointerException.
        if (key != null && key.length > 64) {
            this.key = hashAlgorithm.computeHash(key);
        } else {
            this.key = (byte[]) key.clone();
        }
    }

    public HashAlgorithm getHashAlgorithm() {
        return hashAlgorithm;
    }


    /**
     * 开始计算
     */
    public void begin() {
        hashResult = null;
        innerHash.clearBuffer();
        byte[] inner = this.padKey(this.key, (byte) 0x36);
        hashAlgorithm.initialize();
        innerHash.writeAll(inner);
        ArrayUtils3.clear(inner, 0, inner.length);
    }

    /**
     * Rebuilds the algorithm and buffer but keeps the current key.
     */
    public void reset(String hashName) {
        init(hashName);
    }

    /**
     * 完成计算
     *
     * @return 结果
     */
    public byte[] finish() {
        innerHash.getBufferedBytes();
        byte[] innerOutput = hashAlgorithm.getHash();
        byte[] outer = this.padKey(this.key, (byte) 0x5C);
        hashAlgorithm.initialize();
        hashAlgorithm.transformBlock(outer, 0, outer.length, outer, 0);
        hashAlgorithm.transformFinalBlock(innerOutput, 0, innerOutput.length);
        hashResult = hashAlgorithm.getHash();
        hashAlgorithm.clear();
        ArrayUtils3.clear(outer, 0, outer.length);
        ArrayUtils3.clear(innerOutput, 0, innerOutput.length);
        return hashResult;
    }

    /**
     * 更新计算
     *
     * @param buffer 缓冲区
     * @param offset 偏移量
     * @param count  计数
     */
    public void update(byte[] buffer, int offset, int count) {
        innerHash.writeBytes(buffer, offset, count);
    }

    /**
     * 清除密钥
     */
    public void clearKey() {
        if (this.key != null) {
            ArrayUtils3.clear(this.key, 0, this.key.length);
        }
    }
}
