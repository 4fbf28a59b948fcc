package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * A signer waiting in a signed-data builder: its attribute table generators, its digest
 * algorithm, and the SignerInfo it makes over the content.
 */
public interface SignerItem
{
    /** The generator of the signed attributes, or null for none. */
    DictionaryMapper getMapper();

    /** The generator of the unsigned attributes, or null for none. */
    DictionaryMapper getFieldMapper();

    /** The digest algorithm. */
    AlgorithmId2 getAlgorithm();

    /** Digests and signs the content (of the given type, null for a counter signature). */
    SignedBlock createSignedBlock(AlgorithmId contentType, PdfValueHolder content, SecureRandom random) throws SigningException;
}
