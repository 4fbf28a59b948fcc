/*
 * Turns key material into a stream filter whose wrapper reads the input through a cipher.
 * openStream builds the key holder from the source, algorithm and key bytes, asks CipherFactory
 * for a cipher with a false first flag, and returns a filter that reports the algorithm and wraps
 * streams with it.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class CipherStreamOpener extends OpenerBase
{
    public CipherStreamOpener(BaseWrapper context)
    {
        super(context);
    }

    @Override
    public StreamFilter openStream(AlgorithmId2 source, final AlgorithmId2 algorithm, byte[] keyData)
            throws CipherException
    {
        // The cipher is created once per openStream call, so every stream this filter wraps shares
        // the same cipher object.
        final Object cipher = CipherFactory.createCipher(
                false, (KeyParameter) (createKeyHolder(source, algorithm, keyData)), algorithm);
        return new StreamFilter(new FilteredStream()
        {
            @Override
            public AlgorithmId2 getAlgorithm()
            {
                return algorithm;
            }

            @Override
            public InputStream wrap(InputStream inputStream)
            {
                // The result of CipherFactory must be a CipherBase or a BlockCipher, because any
                // other object reaches the BlockCipher cast.
                if (cipher instanceof CipherBase) {
                    return new CipherInputStream(inputStream, (CipherBase) cipher);
                }
                return new CipherInputStream(inputStream, (BlockCipher) cipher);
            }
        });
    }
}
