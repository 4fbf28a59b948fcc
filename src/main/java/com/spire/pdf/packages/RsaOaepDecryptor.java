/*
 * Decrypts RSA-OAEP data with SHA-1 for a key exchange. setKey casts to RSA, so a non-RSA key
 * throws ClassCastException. The no-argument constructor leaves the key null until setKey is
 * called. The label is ignored and the encoding name is null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.AsymmetricKeyExchangeDeformatter;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class RsaOaepDecryptor extends AsymmetricKeyExchangeDeformatter {

    private RSA key;

    public RsaOaepDecryptor(AsymmetricAlgorithm key) {
        setKey(key);
    }

    @Override
    public void setKey(AsymmetricAlgorithm key) {
        this.key = (RSA)key;
    }

    @Override
    public void setLabel(String nullString) {
    }

    @Override
    public String getEncodingName() {
        return null;
    }

    public RsaOaepDecryptor() {
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        // Calling decrypt before a key is set raises InvalidKeySizeException.
        if (this.key == null){
            String errorMsg = com.spire.pdf.packages.ErrorMessages29.localize(ObjectSizer.unscrambleText(""));
            throw new InvalidKeySizeException(errorMsg);
        }
        SHA1 digest = SHA1.create();
        byte[] byte1 = OaepCodec.decode(this.key, digest, bytes);
        // OaepCodec signals a decoding failure by returning null, which is turned into a
        // CryptoException.
        if (byte1 != null) {
            return byte1;
        }
        String errorMsg = com.spire.pdf.packages.ErrorMessages29.localize(ResourceStrings.decode(""));
        throw new CryptoException(errorMsg);
    }

}
