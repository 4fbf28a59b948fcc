package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignedPublicKey extends EncodableObject {
    public AlgorithmDescriptor keyAlgorithm;
    public String signerName;
    public PublicKey publicKey;

    public SignedPublicKey(byte[] data) throws IOException {

        this(parseAsn1(data));


    }

    private static SequenceObject parseAsn1(byte[] data) throws IOException {
        return SequenceObject.cast(new EncodedInputReader(new ByteArrayInputStream(data)).readObject());
    }

    public SignedPublicKey(String signerName, AlgorithmDescriptor signatureAlgorithm, PublicKey publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        this.signerName = signerName;
        this.signatureAlgorithm = signatureAlgorithm;
        this.publicKey = publicKey;

        ElementList attrs = new ElementList();
        attrs.add(getEncodedPublicKey());
        attrs.add(new NameObject2(signerName));

        try {
            this.signedAttributes = new BitStringValue(new EncodedArray(attrs));
        } catch (IOException e) {
            throw new InvalidKeySpecException(MessageDecoder.getMessage("") + e.toString());
        }
    }

    public SignedPublicKey(SequenceObject sequence) {
        try {
            // Check sequence size.
            int i = sequence.size();
            if (i != 3)
                throw new IllegalArgumentException(StringCipher.decodeString("") + i);

            this.signatureAlgorithm = new AlgorithmDescriptor((SequenceObject) sequence.get(1));
            this.signature = ((BitStringValue) sequence.get(2)).getOctets();

            SequenceObject signedAttributes = (SequenceObject) sequence.get(0);

            // Check sequence size.
            int j = signedAttributes.size();
            if (j != 2)

                throw new IllegalArgumentException(MessageDecoder.getMessage("") + j);

            this.signerName = ((NameObject2) signedAttributes.get(1)).getText();
            this.signedAttributes = new BitStringValue(signedAttributes);

            // Get public key info.
            PublicKeyInfo publicKeyInfo = new PublicKeyInfo((SequenceObject) signedAttributes.get(0));

            // Load public key.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(new BitStringValue(publicKeyInfo).getOctets());
            this.keyAlgorithm = publicKeyInfo.getAlgorithmIdentifier();
            KeyFactory keyFactory = KeyFactory.getInstance(this.keyAlgorithm.getAlgorithmLabel().getJcaName(), "");
            this.publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    private AsnPrimitive getEncodedPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteInStream = null;
        try {
            byteOutStream.write(this.publicKey.getEncoded());
            byteOutStream.close();
            byteInStream = new ByteArrayInputStream(byteOutStream.toByteArray());
            return new EncodedInputReader(byteInStream).readObject();
        } catch (IOException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }


    public BitStringValue signedAttributes;

    public AlgorithmDescriptor signatureAlgorithm;

    /**
     * The signature bytes.
     */
    public byte[] signature;

    public String getSignerName() {
        return this.signerName;
    }

    public void setSignerName(String name) {
        this.signerName = name;
    }

    public AlgorithmDescriptor getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public void setKeyAlgorithm(AlgorithmDescriptor tAlgorithm) {
        this.keyAlgorithm = tAlgorithm;
    }

    public AlgorithmDescriptor getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public void setSignatureAlgorithm(AlgorithmDescriptor algorithm) {
        this.signatureAlgorithm = algorithm;
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public void setPublicKey(PublicKey tKey) {
        this.publicKey = tKey;
    }

    /**
     * Digitally Sign content.
     * <p>
     * This method overwrites <i>Signature</i> field.
     *
     * @param signerKey
     */
    public void sign(PrivateKey signerKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException, NoSuchProviderException, InvalidKeySpecException {
        sign(signerKey, null);
    }

    public void sign(PrivateKey signerKey, SecureRandom random)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException, NoSuchProviderException, InvalidKeySpecException {
        // Create signature.
        Signature rsaSig = Signature.getInstance(this.signatureAlgorithm.getAlgorithmName().getJcaName(), "");
        if (random != null)
            rsaSig.initSign(signerKey, random);
        else
            rsaSig.initSign(signerKey);


        // Update signature.
        ElementList attrs = new ElementList();
        attrs.add(getEncodedPublicKey());
        attrs.add(new NameObject2(signerName));

        try {
            rsaSig.update(new EncodedArray(attrs).getEncoded(""));
        } catch (IOException ex) {
            throw new SignatureException(ex.getMessage());
        }

        // Set signature value.
        this.signature = rsaSig.sign();
    }

    @Override
    public AsnPrimitive toAsn1Object() {
        ElementList result = new ElementList();

        ElementList signerInfo = new ElementList();

        try {
            signerInfo.add(getEncodedPublicKey());
        } catch (Exception ex) {
            // The public key is left out when it cannot be encoded.
        }
        signerInfo.add(new NameObject2(this.signerName));

        result.add(new EncodedArray(signerInfo));
        result.add(this.signatureAlgorithm);
        result.add(new BitStringValue(this.signature));

        return new EncodedArray(result);
    }

    /**
     * Gets a value indicating whether digital signature is valid.
     *
     * @param signerName
     * @return True - if the digital signature is valid.
     *
     */
    public boolean verifySignature(String signerName)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException, NoSuchProviderException {
        // Is provided signer name correct?
        if (!signerName.equals(this.signerName))
            return false;

        // Verify signature.
        Signature verifier = Signature.getInstance(this.signatureAlgorithm.getAlgorithmLabel().getJcaName(), "");
        verifier.initVerify(this.publicKey);
        verifier.update(this.signedAttributes.getOctets());
        return verifier.verify(this.signature);
    }

}
