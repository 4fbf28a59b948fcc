/*
 * Decrypts one content part. The wrapped TaggedSequence2 supplies the part value, the security
 * object (its tag) and the extension octets. openStream combines these with DecryptionOptions to
 * derive a key and return a decrypted StreamFilter, with the key length taken from keyBits by
 * algorithm.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PdfEncryptionHandler extends ContentPart {

    public PdfEncryptionHandler(TaggedSequence2 value, AlgorithmId2 enc, SecureReadable cs, AuthAttributesProvider parent) {
        super(value.getValue(), enc, cs, parent);
        this.source3 = value;
        this.resources = new PartResources();
    }

    private TaggedSequence2 source3;

    public AlgorithmId2 getSecurityObject() {
        return this.source3.getTag();
    }

    @Override
    public StreamFilter openStream(ReadOptions options) throws DecryptionException, IOException {
        // options must be a DecryptionOptions, otherwise the cast throws ClassCastException.
        DecryptionOptions op = (DecryptionOptions) options;

        // 根据加密算法名称和秘钥获取Stream对象
        AlgorithmId2 encryptionMode = AlgorithmId2.getInstance(AlgorithmId2.getInstance(this.source3.getValue()).getParameters());

        byte[] keyBytes = StreamUtils2.toBytes(op.getKeyPrefix(), op.getKeySuffix());
        // An algorithm missing from keyBits leaves length null, and intValue then throws
        // NullPointerException; BLOCK128_KEY256, for example, yields 256.
        Integer length = (Integer) keyBits.get(encryptionMode.getAlgorithm());
        int i = length.intValue();
        byte[] decryptionKey = op.deriveKey(keyBytes, this.getSecurityObject(), i);

        return op.createDecryptedPart(encryptionMode, secondaryStream, decryptionKey, source3.getExtensions().getOctets());
    }


    //每种加密算法--->分组块大小对应的字典
    public static Map blockSizes = new HashMap();
    //每种加密算法--->秘钥块位大小对应的字典
    public static Map keyBits = new HashMap();

    //根据不同的算法码来设置分组长度和秘钥长度
    static {
        // The lookup in openStream works only if getAlgorithm() returns a key equal to one of
        // these constants; blockSizes holds 8 or 16 and keyBits holds bit counts.
        blockSizes.put(CipherAlgorithmIds.BLOCK64_KEY192, Integer.valueOf(8));
        blockSizes.put(CipherAlgorithmIds.BLOCK128_KEY128, Integer.valueOf(16));
        blockSizes.put(CipherAlgorithmIds.BLOCK128_KEY192, Integer.valueOf(16));
        blockSizes.put(CipherAlgorithmIds.BLOCK128_KEY256, Integer.valueOf(16));

        keyBits.put(CipherAlgorithmIds.BLOCK64_KEY192, Integer.valueOf(192));
        keyBits.put(CipherAlgorithmIds.BLOCK128_KEY128, Integer.valueOf(128));
        keyBits.put(CipherAlgorithmIds.BLOCK128_KEY192, Integer.valueOf(192));
        keyBits.put(CipherAlgorithmIds.BLOCK128_KEY256, Integer.valueOf(256));
    }

    /**
     * Returns null when the security object or its parameters are missing; any exception raised
     * while reading them is rethrown as a RuntimeException that carries the original's text.
     */
    public byte[] getKey() {
        //权限对象空值处理
        try {
            if (this.source3.getTag() != null) {
                PropertyHolder2 authenticationObject = this.source3.getTag().getParameters();
                if (authenticationObject == null) {
                    return null;
                }
                AsnPrimitive dataAccess = authenticationObject.getResources();
                byte[] p = dataAccess.getEncoded();
                return p;
            }
        } catch (Exception ex) {
            throw new RuntimeException(ErrorMessages6.decodeString("") + ex);
        }
        return null;
    }

    //从权限对象中获得加密算法的类型名称
    public String getAlgorithmName() {
        if (this.source3.getTag() != null) {
            return this.source3.getTag().getAlgorithm().getIdentifier();
        } else {
            return null;
        }
    }
}
