package com.spire.pdf.packages;

public interface ResourceLookup2 {
     StreamHandle resolve( char[] key) throws CryptoException2;

    AlgorithmId2 getEncoding();
}
