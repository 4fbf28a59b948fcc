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
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_1, DefaultSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_2, AltSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_3, DefaultSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_4, AltSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_5, DefaultSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_6, AltSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_7, DefaultSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_8, AltSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_9, DefaultSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_10, AltSignatureProvider.createSignature(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_11, DefaultSignatureProvider.createSignature(""));
    }

    public abstract Signature createSignature(String algorithmName) throws NoSuchProviderException, NoSuchAlgorithmException;

    /**
     * Returns a Signature object that implements the specified signature algorithm.
     * @param pdfAlgorithmName
     * @return JRE Signature
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     */
    public Signature getSignature(AlgorithmId pdfAlgorithmName) throws NoSuchProviderException, NoSuchAlgorithmException {
        return createSignature((String)signatureTable.get(pdfAlgorithmName));
    }
}
