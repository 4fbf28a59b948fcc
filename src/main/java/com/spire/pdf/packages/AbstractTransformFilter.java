/*
 * Implements the cipher-handler interface by forwarding each string-cipher, decryptor, data and
 * password call to a wider overload, passing null as the new first argument. The only state kept
 * here is the transport context stored by setEncryptionInfo.
 */
package com.spire.pdf.packages;

// Each call is forwarded to the overload that takes a leading null argument.
public abstract class AbstractTransformFilter implements CipherHandler2 {

    /**
     * Assigned by setEncryptionInfo; being public, subclasses and other code can also read or
     * replace it directly.
     */
    public TlsContext transport;

    @Override
    public byte[] encryptData(ContextBase context, byte[] data) throws SignatureException2 {
        return decryptData(null, context, data);
    }

    @Override
    public void setEncryptionInfo(TlsContext transport) {
        this.transport = transport;
    }

    @Override
    public CipherEngine2 createStringCipher(ContextBase document) {
        return createStreamCipher(null, document);
    }

    @Override
    public CipherEngine2 createDecryptor(ContextBase document) {
        return createEncryptor(null, document);
    }

    @Override
    public boolean checkUserPassword(byte[] object, ContextBase document, byte[] username) throws SignatureException2 {
        return checkOwnerPassword(null, object, document, username);
    }
}
