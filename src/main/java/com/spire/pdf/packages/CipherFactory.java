package com.spire.pdf.packages;

public class CipherFactory extends CipherEngineBase {
    @Override
    public CipherStream createReader(AlgorithmId name) {
        return new BlockCipher3(new CoreEngine());
    }

    public CipherFactory(AlgorithmId2 algorithm, ContextBase key) {
        super(algorithm,  key);
    }
}
