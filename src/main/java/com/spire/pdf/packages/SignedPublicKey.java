/*
 * Models a signed public key as an ASN.1 sequence of three parts: a two-element attribute sequence
 * holding the encoded public key and the signer name, a signature algorithm, and the signature
 * bits. It can be parsed from DER bytes or from a sequence, or built from a name, algorithm and
 * key. sign computes the signature over freshly encoded attributes, while verifySignature checks
 * it against the stored signedAttributes with the stored public key. toASN1Primitive writes the
 * same three-part layout that the sequence constructor reads.
 */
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

public class SignedPublicKey extends ASN1Object {
    public AlgorithmId2 keyAlgorithm;
    public String signerName;
    public PublicKey publicKey;

    public SignedPublicKey(byte[] data) throws IOException {

        // Read failures in the stream can surface as IOException here, while the structural checks
        // happen in the sequence constructor.
        this(parseAsn1(data));


    }

    private static PdfArray7 parseAsn1(byte[] data) throws IOException {
        return PdfArray7.cast(new ContentStream(new ByteArrayInputStream(data)).readObject());
    }

    public SignedPublicKey(String signerName, AlgorithmId2 signatureAlgorithm, PublicKey publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        // Among the constructors only the sequence one fills keyAlgorithm, and signature stays
        // unset until sign runs.
        this.signerName = signerName;
        this.signatureAlgorithm = signatureAlgorithm;
        this.publicKey = publicKey;

        ElementList attrs = new ElementList();
        attrs.add(getEncodedPublicKey());
        attrs.add(new NameObject2(signerName));

        try {
            // Stores the attributes as key first, then name, which is the order the sequence
            // constructor reads at indexes 0 and 1; an encoding failure is rethrown as
            // InvalidKeySpecException.
            this.signedAttributes = new BitStringValue(new EncodedArray(attrs));
        } catch (IOException e) {
            throw new InvalidKeySpecException(MessageDecoder.getMessage("") + e.toString());
        }
    }

    /**
     * Expects [attributes, algorithm, signature bits] with attributes [public key info, signer
     * name]; every failure, whether a wrong size, a failed cast or a key factory error, is
     * rethrown as IllegalArgumentException carrying the original exception's text.
     */
    public SignedPublicKey(PdfArray7 sequence) {
        try {
            // Check sequence size.
            int i = sequence.size();
            if (i != 3)
                throw new IllegalArgumentException(StringCipher.decodeString("") + i);

            this.signatureAlgorithm = AlgorithmId2.getInstance(sequence.get(1));
            this.signature = ((BitStringValue) sequence.get(2)).getOctets();

            PdfArray7 signedAttributes = (PdfArray7) sequence.get(0);

            // Check sequence size.
            int j = signedAttributes.size();
            if (j != 2)

                throw new IllegalArgumentException(MessageDecoder.getMessage("") + j);

            this.signerName = ((NameObject2) signedAttributes.get(1)).getText();
            this.signedAttributes = new BitStringValue(signedAttributes);

            // Get public key info.
            DerSequencePair publicKeyInfo = new DerSequencePair((PdfArray7) signedAttributes.get(0));

            // Load public key.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(new BitStringValue(publicKeyInfo).getOctets());
            this.keyAlgorithm = publicKeyInfo.getAlgorithmIdentifier();
            // The factory is chosen by the algorithm identifier taken from the key info, so
            // keyAlgorithm is set before the key itself is built.
            KeyFactory keyFactory = KeyFactory.getInstance(this.keyAlgorithm.getAlgorithm().getIdentifier(), "");
            this.publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    private AsnPrimitive getEncodedPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        // Passes the key's standard encoding through the ASN.1 reader so the result can be added
        // to an element list; any IOException becomes InvalidKeySpecException.
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteInStream = null;
        try {
            byteOutStream.write(this.publicKey.getEncoded());
            byteOutStream.close();
            byteInStream = new ByteArrayInputStream(byteOutStream.toByteArray());
            return new ContentStream(byteInStream).readObject();
        } catch (IOException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }


    /**
     * Set once by a constructor; sign does not refresh it, so it keeps the attributes as they were
     * when the object was loaded or built.
     */
    public BitStringValue signedAttributes;

    public AlgorithmId2 signatureAlgorithm;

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

    public AlgorithmId2 getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public void setKeyAlgorithm(AlgorithmId2 tAlgorithm) {
        this.keyAlgorithm = tAlgorithm;
    }

    public AlgorithmId2 getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public void setSignatureAlgorithm(AlgorithmId2 algorithm) {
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
        Signature rsaSig = Signature.getInstance(this.signatureAlgorithm.getAlgorithm().getIdentifier(), "");
        // A non-null random is handed to initSign as its source of randomness; otherwise the
        // single-argument initSign is used.
        if (random != null)
            rsaSig.initSign(signerKey, random);
        else
            rsaSig.initSign(signerKey);


        // Update signature.
        ElementList attrs = new ElementList();
        // The attributes are rebuilt from the current publicKey and signerName fields, so changes
        // made through the setters end up in the new signature.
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
    public AsnPrimitive toASN1Primitive() {
        // Outer order matches what the sequence constructor reads: attributes, then algorithm,
        // then signature.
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
        Signature verifier = Signature.getInstance(this.signatureAlgorithm.getAlgorithm().getIdentifier(), "");
        verifier.initVerify(this.publicKey);
        // Verification runs over the stored signedAttributes octets, not a fresh encoding, so name
        // or key changes made through the setters after construction do not change what is
        // checked.
        verifier.update(this.signedAttributes.getOctets());
        return verifier.verify(this.signature);
    }

}
