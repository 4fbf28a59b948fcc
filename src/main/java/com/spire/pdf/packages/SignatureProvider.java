/*
 * Maps AlgorithmIds constants for RSA v1.5, RSA-PSS and ECDSA with various digests to algorithm
 * names in a static Hashtable filled once when the class loads. getSignature looks up the name and
 * passes it to the subclass's createSignature, which decides how the JRE Signature is obtained.
 */
package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.util.Hashtable;

//****************************************************
//The class is used to provide signature compute.
//****************************************************
/**
 * Abstract factory for signature creation.
 *
 */
public abstract class SignatureProvider
{
    private final static Hashtable signatureTable = new Hashtable();

    static {
        signatureTable.put(AlgorithmIds.ID_TA_RSA_V1_5_SHA_1, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_RSA_V1_5_SHA_256, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_RSA_PSS_SHA_1, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_RSA_PSS_SHA_256, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_RSA_V1_5_SHA_512, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_RSA_PSS_SHA_512, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_ECDSA_SHA_1, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_ECDSA_SHA_224, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_ECDSA_SHA_256, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_ECDSA_SHA_384, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ID_TA_ECDSA_SHA_512, ResourceStrings.decode(""));
    }

    /**
     * Subclasses receive the mapped name and choose how the Signature is created; the declared
     * exceptions pass straight through getSignature.
     */
    public abstract Signature createSignature(String algorithmName) throws NoSuchProviderException, NoSuchAlgorithmException;

    /**
     * Returns a Signature object that implements the specified signature algorithm.
     * @param pdfAlgorithmName
     * @return JRE Signature
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     */
    public Signature getSignature(AlgorithmId pdfAlgorithmName) throws NoSuchProviderException, NoSuchAlgorithmException {
        // Hashtable.get throws NullPointerException for a null id, and an id missing from the
        // table makes createSignature receive null.
        return createSignature((String)signatureTable.get(pdfAlgorithmName));
    }
}
