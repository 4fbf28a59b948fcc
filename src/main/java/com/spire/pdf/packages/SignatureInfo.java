package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

/**
 * Defines information about signature in the PDF document.
 */
public class SignatureInfo {

    /**
     * The signed data package.
     */
    public TokenInfo signedData;
    /**
     * The time of signing document.
     */
    public Date signingTime;

    /**
     * Gets the document signing time.
     * @return The signing time.
     */
    public Date getSigningTime() {
        return signingTime;
    }

    /**
     * Initializes a new instance of the SignatureInfo class from
     * provided <see cref="SignedData"/> object.
     * @param signedData Signed data package to retrieve signature's information from.
     * @throws SignatureParseException
     * @throws IOException
     */
    public SignatureInfo(TokenInfo signedData) throws SignatureParseException, IOException {
        this.signedData = signedData;
        try {
            signingTime = signedData.getSigningTimeAttribute().toDate();
        } catch (ParseException e) {
            throw new SignatureParseException(ResourceStrings.decode(""));
        }
    }

    /**
     * Gets X509 certificate for the document's signer.
     * @return X509 certificate for the document's signer.
     */
    public PageRange3 getCertificate() {
        return signedData.getCertificate();
    }

    /**
     * Gets hashing algorithm used for document signing.
     * @return The algorithm.
     */
    public AlgorithmWrapper getAlgorithm() {
        return signedData.getAlgorithm();
    }

    /**
     * Provides access to the information use when generate/validate digital signature.
     * @return Type of private key algorithm for which signature was created.
     */
    public AlgorithmId2 getKeyInfo() {
        return signedData.getSignerInfo().getKeyInfo();
    }

    /**
     * Hashing algorithm identifier for document contents digest.
     * @return AlgorithmId object for document contents digest.
     */
    public AlgorithmId getContentDigest() {
        return signedData.getDigestAlgorithmId();
    }

    /**
     * Gets time stamp info.
     * @return Returns time stamp as TimeStampInfo object instance.
     */
    public TimeStampInfo getTimeStamp() {
        if (getCertificate() != null) {
            return new TimeStampInfo(getCertificate());
        }
        return null;
    }

    /**
     * Signer's X509 certificate serial number.
     * @return AlgorithmId object for certificate's serial number.
     */
    public AlgorithmId getSerialNumber() {
        return signedData.getSignerInfo().getKeyInfo().getAlgorithmId();
    }

    /**
     * Provides access to the signed data package.
     * @return The signed data package.
     */
    public TokenInfo getSignedData() {
        return signedData;
    }

    public byte[] getSignatureBytes() {
        return signedData.getSignerInfo().getSignature();
    }

    public BigInteger getRawSerial() {
        if (signedData.getSerialInfo() != null) {
            return signedData.getSerialInfo().getValue();
        }
        return null;
    }

    public byte[] getContents() throws IOException {
        return signedData.getEncoded();
    }

    public static String unscramble(String s) {
        char[] chBuffer = new char[s.length()];
        int dwParity = 1 << 3 ^ 2; //parity = 10
        int dwParity2 = 5 << 3; //parity2 = 40

        for (int dwSource = s.length() - 1; dwSource >= 0; dwSource--) {
            chBuffer[dwSource] = (char)(s.charAt(dwSource--) ^ dwParity);
            if (dwSource < 0) {
                break;
            }

            chBuffer[dwSource] = (char)(s.charAt(dwSource) ^ dwParity2);
        }

        return new String(chBuffer);
    }

    public BigInteger getPublicValue(){
        return  signedData.getPublicKeyInfo().getValue();
    }


    public TokenInfo getSignedDataRef() {
        return signedData;
    }

    public boolean isValid() {
        return  signedData.getValidity().isValid();
    }
}
