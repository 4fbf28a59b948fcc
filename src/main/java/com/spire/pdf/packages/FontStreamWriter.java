/*
 * A FontWriter that pairs an encryption algorithm with a context, built either directly or from an
 * object read out of a DER sequence, and always creates its cipher over a CoreEngine.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class FontStreamWriter extends FontWriter
{
    public FontStreamWriter(AlgorithmId2 encryptionAlgorithm, DerSequencePair sequence) throws IOException {
        super(encryptionAlgorithm, KeyReader.readObject(sequence));
    }

    @Override
    public AsymmetricBlockCipher createCipher(AlgorithmId algorithm) {
        return new BlockCipher3(new CoreEngine());
    }

    public FontStreamWriter(AlgorithmId2 encryptionAlgorithm, ContextBase context) {
        super(encryptionAlgorithm, context);
    }
}
