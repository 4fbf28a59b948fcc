package com.spire.pdf.packages;

public abstract interface CipherHandler2 {
	boolean checkOwnerPassword(ObjectRef rootRef, byte[] password, CipherKey cipherKey, byte[] userPassword)
			throws ErrorText;

	BlockCipherEngine createDecryptor(CipherKey cipherKey);

	byte[] decryptData(ObjectRef ref, CipherKey cipherKey, byte[] data) throws ErrorText;

	byte[] encryptData(CipherKey cipherKey, byte[] data) throws ErrorText;

	void setEncryptionInfo(EncryptionInfo encryptionInfo);

	BlockCipherEngine createStringCipher(CipherKey cipherKey);

	BlockCipherEngine createEncryptor(ObjectRef ref, CipherKey cipherKey);

	boolean checkUserPassword(byte[] password, CipherKey cipherKey, byte[] userPassword) throws ErrorText;

	BlockCipherEngine createStreamCipher(ObjectRef ref, CipherKey cipherKey);

	boolean isEncryptionEnabled(CipherKey cipherKey);
}
