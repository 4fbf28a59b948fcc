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
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_1, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_2, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_3, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_4, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_5, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_6, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_7, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_8, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_9, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_10, ResourceStrings.decode(""));
        signatureTable.put(AlgorithmIds.ALGORITHM_ID_11, ResourceStrings.decode(""));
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
