package com.spire.pdf.packages;

public class CipherFactory extends CipherEngineBase {
    @Override
    public AsymmetricBlockCipher createReader(AlgorithmId name) {
        return new BlockCipher3(new CoreEngine());
    }

    public CipherFactory(AlgorithmId2 algorithm, ContextBase key) {
        super(algorithm,  key);
    }

    /** The content cipher of the algorithm, keyed and with its IV (CipherEngineFactory). */
    public static Object createCipher(boolean forEncryption, KeyParameter keyParams, AlgorithmId2 algorithmId) {
        return new CipherEngineFactory().createCipher(forEncryption, keyParams, algorithmId);
    }
}
