/*
 * Defines password checks and encryption or decryption of data for a given cipher key. It also
 * produces CipherEngine2 instances for strings and streams, some of which are scoped to a
 * SecurityDescriptor.
 */
package com.spire.pdf.packages;

public abstract interface CipherHandler2 {
	boolean checkOwnerPassword(SecurityDescriptor rootRef, byte[] password, ContextBase cipherKey, byte[] userPassword)
			throws SignatureException2;

	CipherEngine2 createDecryptor(ContextBase cipherKey);

	/**
	 * Takes the SecurityDescriptor as well as the key, unlike encryptData.
	 */
	byte[] decryptData(SecurityDescriptor ref, ContextBase cipherKey, byte[] data) throws SignatureException2;

	byte[] encryptData(ContextBase cipherKey, byte[] data) throws SignatureException2;

	void setEncryptionInfo(TlsContext encryptionInfo);

	CipherEngine2 createStringCipher(ContextBase cipherKey);

	CipherEngine2 createEncryptor(SecurityDescriptor ref, ContextBase cipherKey);

	boolean checkUserPassword(byte[] password, ContextBase cipherKey, byte[] userPassword) throws SignatureException2;

	CipherEngine2 createStreamCipher(SecurityDescriptor ref, ContextBase cipherKey);

	boolean isEncryptionEnabled(ContextBase cipherKey);
}
