package com.spire.pdf.packages;

/**
 * Gives the decryptor of a content-encryption algorithm (the CMS decryptor provider), with the
 * key it holds: StreamDocument and ContentReader open their encrypted content through it.
 */
public interface DecryptorProvider
{
    /**
     * The filter that decrypts content encrypted under the given algorithm.
     */
    FilteredStream getFilter(AlgorithmId2 algorithm);
}
