package com.spire.pdf.packages;

public class CipherFactory extends CipherEngineBase {
    @Override
    public AsymmetricBlockCipher createReader(AlgorithmId name) {
        return new BlockCipher3(new CoreEngine());
    }

    public CipherFactory(AlgorithmId2 algorithm, ContextBase key) {
        super(algorithm,  key);
    }
}
