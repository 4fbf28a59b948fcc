/*
 * Computes keyed record MACs and derives key material for a cipher context, all through
 * getContext(). Both MAC methods hash a MAC key, an inner pad, an 11-byte header and the data,
 * then hash the key, an outer pad and that inner digest. computeMasterSecret joins three label
 * hashes of a caller key into the context's owner key. computeKeys then grows that owner key and
 * the session key into a key block and slices it into MAC keys, secrets and two further values.
 * The lazily built header buffer is shared by both MAC methods.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.SHA1;

/**
 * The pads are fixed when the instance is built, while MAC keys and secrets are read from the
 * context on each call, so computeKeys must run before either MAC method can find its keys.
 */
public class PdfPasswordHasher extends CipherSpec3 {
    /**
     * The header is an 8-byte value at offset 0, the cipher type byte at 8 and a 2-byte data
     * length at 9.
     */
    private static final int HEADER_LENGTH = 11;
    private byte[] ipadKey;
    private byte[] opadKey;
    /**
     * Built on first use and reused by both MAC methods; each call rewrites all 11 bytes before
     * hashing them, so no stale bytes survive.
     */
    private byte[] headerBuffer;

    
    /**
     * The result is the outer digest, one hash length long, from the hash object that
     * createHashAlgorithm supplies.
     */
    @Override
    public byte[] computeServerRecordMac(byte cipherType, byte[] data){
        HashAlgorithm md5 = createHashAlgorithm();
        byte[] padKey = getContext().getActiveSignature().getServerMacKey();
        md5.transformBlock(padKey, 0, padKey.length, padKey, 0);
        md5.transformBlock(ipadKey, 0, ipadKey.length, ipadKey, 0);

        if (headerBuffer == null) {
            headerBuffer = new byte[HEADER_LENGTH];
        }

        // The server side takes the timestamp when the context is a PdfSignature2 and the creation
        // time otherwise; computeClientRecordMac picks the opposite value in each case.
        long drmInformation = 0;
        if(VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)){
            drmInformation = getContext().getTimestamp();
        }
        else{
            drmInformation = getContext().getCreationTime();
        }
        writeLong(headerBuffer, 0, drmInformation);
        headerBuffer[8] = cipherType;
        writeShort(headerBuffer, 9, VariantConverter.toShort(data.length, 9));

        md5.transformBlock(headerBuffer, 0, headerBuffer.length, headerBuffer, 0);
        md5.transformBlock(data, 0, data.length, data, 0);
        md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        // store the hash before it is cleared
        byte[] hash = md5.getHash();
        // Resets the hash object so the outer pass starts fresh from the same object.
        md5.initialize();

        md5.transformBlock(padKey, 0, padKey.length, padKey, 0);
        md5.transformBlock(opadKey, 0, opadKey.length, opadKey, 0);
        md5.transformBlock(hash, 0, hash.length, hash, 0);
        md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        hash = md5.getHash();

        return hash;
    }

    
    /**
     * Same nested construction as computeServerRecordMac, but keyed with the standby signature's
     * client MAC key and with the header's long value chosen the other way round.
     */
    @Override
    public byte[] computeClientRecordMac(byte cipherType, byte[] selectedCertificate){
        HashAlgorithm md5 = createHashAlgorithm();
        byte[] padKey = getContext().getStandbySignature().getClientMacKey();
        md5.transformBlock(padKey, 0, padKey.length, padKey, 0);
        md5.transformBlock(ipadKey, 0, ipadKey.length, ipadKey, 0);

        if (headerBuffer == null) {
            headerBuffer = new byte[HEADER_LENGTH];
        }

        long drmInformation = 0;
        if (VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)) {
            drmInformation = getContext().getCreationTime();
        } else {
            drmInformation = getContext().getTimestamp();
        }
        writeLong(headerBuffer, 0, drmInformation);
        headerBuffer[8] = cipherType;

        writeShort(headerBuffer, 9, VariantConverter.toShort(selectedCertificate.length, 9));

        md5.transformBlock(headerBuffer, 0, headerBuffer.length, headerBuffer, 0);
        md5.transformBlock(selectedCertificate, 0, selectedCertificate.length, selectedCertificate, 0);
        md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        // store the hash before it is cleared
        byte[] computedHash = md5.getHash();
        md5.initialize();

        md5.transformBlock(padKey, 0, padKey.length, padKey, 0);
        md5.transformBlock(opadKey, 0, opadKey.length, opadKey, 0);
        md5.transformBlock(computedHash, 0, computedHash.length, computedHash, 0);
        md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        computedHash = md5.getHash();

        return computedHash;
    }

    
    public PdfPasswordHasher(short protectionFlags, String documentId,
                             int keyLengthInBits, int algorithmId, int cryptoProvider,
                             boolean encryptMetadata, boolean useLegacyAlgorithms,
                             byte ownerStrength, byte userStrength,
                             short drmVersion, byte streamCipher, byte cipherType) {
        super(protectionFlags, documentId, keyLengthInBits, algorithmId, cryptoProvider,
                encryptMetadata, useLegacyAlgorithms, ownerStrength, userStrength, drmVersion,
                streamCipher, cipherType);

        // Pad length is 48 bytes when algorithmId is 0 and 40 otherwise. Inner pad bytes are 0x36
        // and outer pad bytes 0x5C.
        final int maxArrayLength = (algorithmId == 0) ? 16 * 3 : 5 * 8;
        ipadKey = new byte[maxArrayLength];
        opadKey = new byte[maxArrayLength];
        for (int i = 0; i < maxArrayLength; i++) {
            ipadKey[i] = 0x36;
            opadKey[i] = 0x5C;
        }
    }

    
    /**
     * Must run after the owner key and session key are set, because each round of the loop hashes
     * both.
     */
    @Override
    public void computeKeys() {
        ByteStream3 bStream = new ByteStream3();
        char certStoreSingleByteChar = 'A';
        int previousSingleByteCharCount = 1;
        // Each round hashes a longer label, first "A", then "BB", then "CCC", so every chunk
        // differs. Rounds stop once the stream reaches getKeyBlockLength.
        while (bStream.size() < getKeyBlockLength()) {
            // label is the current letter repeated once per round
            String certStoreSingleBytesAsString = StringHelper.EMPTY_STRING;
            for (int a = 0; a < previousSingleByteCharCount; a++) {
                certStoreSingleBytesAsString = StringHelper.concatStrings(certStoreSingleBytesAsString, CharacterUtils.charToString(certStoreSingleByteChar));
            }
            byte[] hashBytes = computeHash(getContext().getOwnerKey(), certStoreSingleBytesAsString.toString(), getContext().getSessionKey());
            int numberOfBytesWritten;
            // The last chunk is cut to fit. With 16-byte chunks and a 104-byte block, six rounds
            // give 96 bytes, and the seventh writes only 8.
            if (bStream.size() + hashBytes.length > getKeyBlockLength()) {
                numberOfBytesWritten = getKeyBlockLength() - VariantConverter.toInt(bStream.size(), 11);
            } else {
                numberOfBytesWritten = hashBytes.length;
            }
            bStream.write(hashBytes, 0, numberOfBytesWritten);
            previousSingleByteCharCount++;
            certStoreSingleByteChar++;
        }

        ByteStream3 userPasswordHashByteStream = new ByteStream3(bStream.toByteArray());

        // Slices are read in a fixed order: client MAC key, server MAC key, then two secrets of
        // getSecretLength bytes each. Changing the order changes which bytes each value gets.
        getContext().getSignatureSlotA().setClientMacKey(userPasswordHashByteStream.readBytes(getMacLength()));
        getContext().getSignatureSlotA().setServerMacKey(userPasswordHashByteStream.readBytes(getMacLength()));
        getContext().setKeyHash(userPasswordHashByteStream.readBytes(VariantConverter.toInt(getSecretLength(), 6)));
        getContext().setUserKey(userPasswordHashByteStream.readBytes(VariantConverter.toInt(getSecretLength(), 6)));
        PdfPasswordHasher guardRootCertificate = this;
        // For non-export, two more key-length slices come straight from the block. With a key
        // length of 0, both are set to empty arrays.
        if (!guardRootCertificate.isExport()) {
            if (VariantConverter.toInt(guardRootCertificate.getKeyLength(), 6) != 0) {
                getContext().setDocumentId(userPasswordHashByteStream.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
                guardRootCertificate.getContext().setDigest(userPasswordHashByteStream.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
            } else {
                getContext().setDocumentId(CipherSpec3.EMPTY_BYTES);
                guardRootCertificate.getContext().setDigest(CipherSpec3.EMPTY_BYTES);
            }
        } else {
            // For export, the final values are hashed rather than sliced. The new key hash is MD5
            // of the old key hash and the encryption key, and the new user key is MD5 of the old
            // user key and the session key. Each is cut to getIvLength bytes.
            HashAlgorithm md5 = MD5.create();
            byte[] hashBuffer = new byte[md5.getHashSize() >> 3];
            md5.transformBlock(getContext().getKeyHash(), 0, getContext().getKeyHash().length, hashBuffer, 0);
            md5.transformFinalBlock(getContext().getEncryptionKey(), 0, getContext().getEncryptionKey().length);
            byte[] ownerHash = new byte[getIvLength()];
            ArrayUtil.copy(md5.getHash(), 0, ownerHash, 0, VariantConverter.toInt(getIvLength(), 6));

            md5.initialize();
            md5.transformBlock(getContext().getUserKey(), 0, getContext().getUserKey().length, hashBuffer, 0);
            md5.transformFinalBlock(getContext().getSessionKey(), 0, getContext().getSessionKey().length);
            byte[] userHash = new byte[getIvLength()];
            ArrayUtil.copy(md5.getHash(), 0, userHash, 0, VariantConverter.toInt(getIvLength(), 6));

            getContext().setKeyHash(ownerHash);
            getContext().setUserKey(userHash);
            // In the export case, the document id and digest are the first key-length bytes of MD5
            // of the encryption key and of the session key. They do not come from the key block.
            if (VariantConverter.toInt(getKeyLength(), 6) > 0) {
                md5.initialize();
                byte[] userDigest = md5.computeHash(getContext().getEncryptionKey(), 0, getContext().getEncryptionKey().length);
                getContext().setDocumentId(new byte[getKeyLength()]);
                ArrayUtil.copy(userDigest, 0, getContext().getDocumentId(), 0, VariantConverter.toInt(getKeyLength(), 6));

                md5.initialize();
                userDigest = md5.computeHash(getContext().getSessionKey(), 0, getContext().getSessionKey().length);
                guardRootCertificate.getContext().setDigest(new byte[getKeyLength()]);
                ArrayUtil.copy(userDigest, 0, getContext().getDigest(), 0, VariantConverter.toInt(getKeyLength(), 6));
            } else {
                getContext().setDocumentId(CipherSpec3.EMPTY_BYTES);
                guardRootCertificate.getContext().setDigest(CipherSpec3.EMPTY_BYTES);
            }
        }
        KeyUtil.releaseEntry(guardRootCertificate.getContext());
        // Both working streams are reset once all slices are copied out.
        userPasswordHashByteStream.reset();
        bStream.reset();
    }

    
    /**
     * The owner key becomes three 16-byte computeHash results joined in order, 48 bytes in all,
     * each taken over the same caller key and encryption key under a different label.
     */
    @Override
    public void computeMasterSecret(byte[] ownerKey) {
        ByteStream3 ownerHash = new ByteStream3();
        ownerHash.writeBytes(computeHash(ownerKey, "", getContext().getEncryptionKey()));
        ownerHash.writeBytes(computeHash(ownerKey, PasswordNormalizer.normalize(""), getContext().getEncryptionKey()));
        ownerHash.writeBytes(computeHash(ownerKey, TypeHandlerRegistry.transformChars(""), getContext().getEncryptionKey()));
        getContext().setOwnerKey(ownerHash.toByteArray());
    }

    
    /**
     * Returns MD5 of the first array followed by SHA-1 of the ASCII label, the first array and the
     * second array. The result is always 16 bytes, whatever the input lengths.
     */
    private byte[] computeHash(byte[] userEntryHash, String password, byte[] authenticationKey) {
        HashAlgorithm md5 = MD5.create();
        HashAlgorithm sha1 = SHA1.create();

        ByteStream3 mergedBytesStream = new ByteStream3();

        mergedBytesStream.writeBytes(CodePage2.getAsciiEncoding().encode(password));
        mergedBytesStream.writeBytes(userEntryHash);
        mergedBytesStream.writeBytes(authenticationKey);
        byte[] hashedValue = sha1.computeHash(mergedBytesStream.toByteArray(),
                0, VariantConverter.toInt(mergedBytesStream.size(), 11));
        // The stream is cleared and reused for the outer MD5 input, so the SHA-1 input bytes don't
        // leak into it.
        mergedBytesStream.reset();

        mergedBytesStream.writeBytes(userEntryHash);
        mergedBytesStream.writeBytes(hashedValue);
        hashedValue = md5.computeHash(mergedBytesStream.toByteArray(),
                0, VariantConverter.toInt(mergedBytesStream.size(), 11));
        mergedBytesStream.reset();

        return hashedValue;
    }
}
