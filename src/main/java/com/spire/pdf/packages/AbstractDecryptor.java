package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

/**
 * 解密器 Decryptor
 * 实现 KeyDeriver 接口，提供解密功能 Implements KeyDeriver interface, provides decryption functionality
 */
public abstract class AbstractDecryptor implements KeyDeriver {
    private ContextBase factory;

    /**
     * 构造函数 Constructor
     * @param factory 上下文工厂 Context factory
     */
    public AbstractDecryptor(ContextBase factory) {
        this.factory = factory;
    }

    /**
     * 解密 Decrypt
     * 使用指定的加密方式和密钥解密数据 Decrypts data using specified encryption method and key
     * @param cipher 加密方式 Cipher method
     * @param key 密钥 Key
     * @param data 要解密的数据 Data to decrypt
     * @return 解密后的明文 Decrypted plaintext
     * @throws DecryptionException 解密异常 Decryption exception
     */
    public CipherParameters decrypt(AlgorithmId2 cipher, AlgorithmId2 key, byte[]data) throws DecryptionException {
        AbstractAlgorithmHolder baseCipher = new AlgorithmHolder(cipher, factory);
        try {
            return DecodedKeyFactory.create(baseCipher.transform(key, data));
        }
        catch (EncryptionException2 e) {
            throw new DecryptionException(new StringBuilder().insert(0, CharsetProvider.decode("")).append(e.getMessage()).toString(), e);
        }
    }
}
