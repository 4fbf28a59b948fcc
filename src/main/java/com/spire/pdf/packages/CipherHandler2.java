package com.spire.pdf.packages;

public abstract interface CipherHandler2 {
	boolean checkOwnerPassword(ObjectRef rootRef, byte[] password, ContextBase cipherKey, byte[] userPassword)
			throws ErrorText;

	BlockCipherEngine createDecryptor(ContextBase cipherKey);

	byte[] decryptData(ObjectRef ref, ContextBase cipherKey, byte[] data) throws ErrorText;

	byte[] encryptData(ContextBase cipherKey, byte[] data) throws ErrorText;

	void setEncryptionInfo(EncryptionInfo encryptionInfo);

	BlockCipherEngine createStringCipher(ContextBase cipherKey);

	BlockCipherEngine createEncryptor(ObjectRef ref, ContextBase cipherKey);

	boolean checkUserPassword(byte[] password, ContextBase cipherKey, byte[] userPassword) throws ErrorText;

	BlockCipherEngine createStreamCipher(ObjectRef ref, ContextBase cipherKey);

	boolean isEncryptionEnabled(ContextBase cipherKey);
}
