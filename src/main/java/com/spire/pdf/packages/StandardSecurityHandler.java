/*
 * Implements password-based encryption with MD5 and RC4. initEncryption turns the passwords, the
 * permission bits and the document's first file id into a 32-byte owner entry, a master
 * encryptionKey and a 32-byte user entry, and accept writes those entries out. Before an object's
 * data is encrypted, setObjectKey mixes that object's getLevel() into a per-object key; the
 * encrypt methods then rebuild the RC4 state from that key and transform bytes, mostly in place.
 * authenticate re-derives the keys from a candidate password and compares them with the stored
 * user entry. Every method shares one md5, one rc4State and the key fields, so the order of calls
 * decides which key a transform uses.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSecurity;
import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.MD5CryptoServiceProvider;
import com.spire.pdf.security.PdfPermissionsFlags;

public class StandardSecurityHandler extends NodeBase {
    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int value) {
        permissions = value;
    }

    /**
     * Writes the encryption dictionary.
     */
    @Override
    public void accept(SequenceWriter writer) {
        // The owner and user key bytes stay 32 zero bytes until initEncryption fills them; any
        // exception is printed and not rethrown, so whatever was already written stays in the
        // writer.
        try {
            writer.writeItem(this);
            writer.beginDictionary();
            writer.writeNameValue(DateFormatter.unscramble(""), EncodedStrings.unscramble(""));
            writer.writeNameValue(DateFormatter.unscramble(""), EncodedStrings.unscramble(""));
            writer.write(DateFormatter.unscramble(""));
            writer.writeBytes(ownerKey);
            writer.write("");
            writer.write(EncodedStrings.unscramble(""));
            writer.writeBytes(userKey);
            writer.write("");
            writer.writeEntry(DateFormatter.unscramble(""), permissions);
            writer.writeNameValue(EncodedStrings.unscramble(""), "");
            writer.writeNameValue(DateFormatter.unscramble(""), EncodedStrings.unscramble(""));
            writer.endDictionary();
            writer.writeNewLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets up the RC4 state with the current object key
    private void prepareKey() {
        // Reschedules RC4 from the first keyLength bytes of fileKey, so setObjectKey must have run
        // first; every encrypt call does this because rc4Process leaves rc4State permuted.
        rc4KeySchedule(fileKey, 0, keyLength);
    }

    public byte[] encryptString(String text) {
        byte[] bytesToEncrypt = UsAsciiEncoding.getInstance().encode(text);
        // Null or empty input is returned unencrypted.
        if (bytesToEncrypt != null && bytesToEncrypt.length != 0) {
            prepareKey();
            applyRc4(bytesToEncrypt, 0, bytesToEncrypt.length);
        }
        return bytesToEncrypt;
    }

    /**
     * Prefixes the marker bytes 0xFE 0xFF and encrypts them together with the text, so the result
     * is two bytes longer; empty text returns only the two marker bytes, unencrypted.
     */
    public byte[] encryptText(String text) {
        byte[] bytesToEncrypt = CharsetDecoder2.getUnicodeEncoding().getBytes(text);
        byte[] bytesToReturn = new byte[bytesToEncrypt.length + 2];
        System.arraycopy(bytesToEncrypt, 0, bytesToReturn, 2, bytesToEncrypt.length);
        bytesToReturn[0] = (byte) 0xfe;
        bytesToReturn[1] = (byte) 0xff;
        if (bytesToEncrypt != null && bytesToEncrypt.length != 0) {
            prepareKey();
            applyRc4(bytesToReturn, 0, bytesToReturn.length);
        }
        return bytesToReturn;
    }

    public byte[] encryptUnicodeString(String text) {
        // Same layout as encryptText, but the text bytes come from the UTF-16BE encoding.
        byte[] bytesToEncrypt = CharsetDecoder2.getUtf16BeEncoding().getBytes(text);
        byte[] bytesToReturn = new byte[bytesToEncrypt.length + 2];
        System.arraycopy(bytesToEncrypt, 0, bytesToReturn, 2, bytesToEncrypt.length);
        bytesToReturn[0] = (byte) 0xfe;
        bytesToReturn[1] = (byte) 0xff;
        if (bytesToEncrypt != null && bytesToEncrypt.length != 0) {
            prepareKey();
            applyRc4(bytesToReturn, 0, bytesToReturn.length);
        }
        return bytesToReturn;
    }

    public byte[] encryptBytes(byte[] data) {
        if (data != null && data.length != 0) {
            prepareKey();
            // Encrypts the whole array in place and returns that same array.
            transformBytes(data);
        }
        return data;
    }

    public byte[] encryptRange(byte[] data, int start, int length) {
        // Only data[start..start+length) changes; the emptiness check looks at the whole array,
        // not the range.
        if (data != null && data.length != 0) {
            prepareKey();
            applyRc4(data, start, length);
        }
        return data;
    }

    public void encryptStream(ByteBuffer2 stream) {
        if (stream != null && stream.remaining() != 0) {
            prepareKey();
            // The exposed flag is raised just long enough to fetch the backing array and is then
            // restored; the first remaining() bytes of that array, counted from index 0, are
            // encrypted in place.
            final boolean isExposed = stream.isExposed();
            stream.setExposed(true);
            final byte[] streamBytes = stream.getBuffer();
            stream.setExposed(isExposed);
            applyRc4(streamBytes, 0, (int) stream.remaining());
        }
    }

    private void applyRc4(byte[] data, int index, int length) {
        rc4Process(data, index, length, data);
    }

    public void setObjectKey(NodeBase obj) {
        // fileKey is the MD5 of encryptionKey followed by five bytes: the low three bytes of
        // getLevel() in little-endian order, then two zeros. For example, level 0x012345 gives 45
        // 23 01 00 00.
        final byte[] keyPortion = new byte[5];
        md5.reset();
        keyPortion[0] = (byte) obj.getLevel();
        keyPortion[1] = (byte) (obj.getLevel() >> 8);
        keyPortion[2] = (byte) (obj.getLevel() >> 16);
        keyPortion[3] = 0;
        keyPortion[4] = 0;
        md5.transformBlock(encryptionKey, 0, encryptionKey.length, encryptionKey, 0);
        md5.transformFinalBlock(keyPortion, 0, keyPortion.length);
        fileKey = md5.getHash();
        md5.reset();
        int n;
        // The key is the master key length plus 5, capped at 16: a 16-byte master key gives 16 and
        // a 5-byte one gives 10.
        n = encryptionKey.length + 5;
        if (n > 16) {
            n = 16;
        }
        keyLength = n;
    }

    public StandardSecurityHandler(StateMessages document, PdfSecurity securitySettings) {
        super(document.getContext());
        md5 = new MD5CryptoServiceProvider();
        // The owner and user entries start as 32 zero bytes.
        rc4State = new byte[256];
        ownerKey = new byte[32];
        userKey = new byte[32];
        this.document = document;
        this.securitySettings = securitySettings;
    }

    /**
     * Hashes the padded owner password. With revision 3, the digest is rehashed 50 more times and
     * the padded user password is RC4-encrypted 20 times, pass i keyed by the first 16 digest
     * bytes XOR i. Otherwise it is encrypted once, keyed by the first 5 digest bytes.
     */
    private byte[] computeOwnerEntry(byte[] paddedUserPassword, byte[] paddedOwnerPassword, boolean isRevision3) {
        // Output
        byte[] hash = new byte[32];
        // Computation of Owner Entry
        byte[] digest = md5.computeHash(paddedOwnerPassword);
        if (isRevision3) {
            byte[] xorber = new byte[16];
            for (int i = 0; i < 50; i++)
                digest = md5.computeHash(digest);
            System.arraycopy(paddedUserPassword, 0, hash, 0, 32);
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < xorber.length; j++)
                    xorber[j] = (byte) (digest[j] ^ i);
                // Each pass reschedules the key and rc4Process restarts its counters at zero, so
                // every pass applies a fresh keystream to the previous result.
                rc4Setup(xorber);
                transformBytes(hash);
            }
        }
        else {
            rc4KeySchedule(digest, 0, 5);
            rc4TransformTo(paddedUserPassword, hash);
        }
        return hash;
    }

    /**
     * Hashes the padded password, the owner entry, the permissions as four little-endian bytes and
     * the document id, then keeps the first 5 or 16 digest bytes; permissions 0xFFFFF0C4 feed C4
     * F0 FF FF. It also stores ownerEntry as ownerKey.
     */
    private void deriveEncryptionKey(byte[] documentId, byte[] paddedPassword, byte[] ownerEntry, int permissionFlags,
                                     boolean isRevision3) {
        // Compute Encryption Key
        this.ownerKey = ownerEntry;
        encryptionKey = new byte[isRevision3 ? 16 : 5];
        md5.reset();
        md5.transformBlock(paddedPassword, 0, paddedPassword.length, paddedPassword, 0);
        md5.transformBlock(ownerEntry, 0, ownerEntry.length, ownerEntry, 0);
        byte[] temp = new byte[4];
        temp[0] = (byte) permissionFlags;
        temp[1] = (byte) (permissionFlags >> 8);
        temp[2] = (byte) (permissionFlags >> 16);
        temp[3] = (byte) (permissionFlags >> 24);
        md5.transformBlock(temp, 0, temp.length, temp, 0);
        md5.transformBlock(documentId, 0, documentId.length, documentId, 0);
        md5.transformFinalBlock(temp, 0, 0);
        byte[] key = md5.getHash();
        md5.reset();
        if (encryptionKey.length == 16) {
            // Rehash 50 times for the 128-bit key
            for (int i = 0; i < 50; i++) {
                key = md5.computeHash(key);
                md5.reset();
            }
        }
        System.arraycopy(key, 0, encryptionKey, 0, encryptionKey.length);
    }

    public void initEncryption() {
        // A value of 0 means the caller set no flags, so they are built from the settings.
        if (permissions == 0)
            permissions = computePermissionFlags();
        boolean isRevision3;
        int keySize;
        int revision;
        // The condition is constant, so the revision-3 path with a 16-byte key is always taken.
        if (true) {
            isRevision3 = true;
            keySize = 128;
            revision = 3;
        } else {
            isRevision3 = false;
            keySize = 40;
            revision = 2;
        }
        // Set default passwords if null or empty.
        if (getUserPassword() == null || getUserPassword().length() == 0)
            setUserPassword("");
        // The owner password falls back to the user password, so when both are empty the check
        // below receives false.
        if (getOwnerPassword() == null || getOwnerPassword().length() == 0)
            setOwnerPassword(getUserPassword());
        // Set the reserved permission bits and clear the two lowest bits.
        permissions |= isRevision3 ? (int) 0xFFFFF0C0 : (int) 0xFFFFFFC0;
        permissions &= ~3;
        Preconditions.checkArgument(getOwnerPassword().length() > 0, DateFormatter.unscramble(""));
        byte[] paddedUserPassword = padPassword(getUserPassword());
        byte[] paddedOwnerPassword = padPassword(getOwnerPassword());
        md5.reset();
        // The owner entry must come first, because key derivation hashes it.
        ownerKey = computeOwnerEntry(paddedUserPassword, paddedOwnerPassword, isRevision3);
        generateKeys(document.getFirstFileId(), getUserPassword(), this.ownerKey, permissions, isRevision3);
        ownerKey = this.ownerKey;
        userKey = this.userKey;
    }

    /**
     * Gets the owner password.
     */
    public String getOwnerPassword() {
        return securitySettings.getOwnerPassword();
    }

    /**
     * Sets the owner password.
     */
    public void setOwnerPassword(String value) {
        securitySettings.setOwnerPassword(value);
    }

    /**
     * Gets the user password.
     */
    public String getUserPassword() {
        return securitySettings.getUserPassword();
    }

    /**
     * Sets the user password.
     */
    public void setUserPassword(String value) {
        securitySettings.setUserPassword(value);
    }

    // Escapes parentheses and backslashes for a literal string
    private byte[] escapeString(byte[] data) {
        ArrayList bytes = new ArrayList();
        byte[] source = data;
        int count = data.length;

        for (int index = 0; index < count; ++index) {
            byte b = source[index];
            switch (b) {
                case 13:
                    if (0 != 0) {
                        continue;
                    }

                    msArrayList.add(bytes, DateFormatter.unscramble(""));
                    break;
                case 40:
                case 41:
                case 92:
                    msArrayList.add(bytes, Byte.valueOf((byte) '\\'));
                    msArrayList.add(bytes, Byte.valueOf(b));
                    break;
                default:
                    msArrayList.add(bytes, Byte.valueOf(b));
            }
        }

        byte[] result = new byte[bytes.size()];

        for (int index = 0; index < result.length; index++) {
            result[index] = ((Byte) bytes.get(index)).byteValue();
        }

        return result;
    }

    public static byte[] padding = new byte[] {};

    /**
     * Always returns 32 bytes: the text's ASCII bytes, up to 32 of them, followed by the start of
     * padding. A 3-character password fills bytes 0 to 2, and padding fills bytes 3 to 31. size
     * counts characters, so each character must encode to one byte.
     */
    private byte[] padPassword(String text) {
        byte[] pwBytes = new byte[32];
        if (text == null) {
            System.arraycopy(padding, 0, pwBytes, 0, 32);
        }
        else {
            int size = text.length();
            byte[] bytes = UsAsciiEncoding.getInstance().encode(text);
            System.arraycopy(bytes, 0, pwBytes, 0, Math.min(size, 32));
            if (size < 32)
                System.arraycopy(padding, 0, pwBytes, size, 32 - size);
        }
        return pwBytes;
    }

    private void rc4Setup(byte[] key) {
        rc4KeySchedule(key, 0, key.length);
    }

    private void transformBytes(byte[] data) {
        rc4Process(data, 0, data.length, data);
    }

    private void generateKeys(byte[] documentId, String userPassword, byte[] ownerEntry, int permissionFlags,
                              boolean isRevision3) {
        // Step 1: Pad or truncate the password.
        byte[] paddedUserPassword = padPassword(userPassword);
        // buildUserHash needs the encryptionKey that this call has just produced.
        deriveEncryptionKey(documentId, paddedUserPassword, ownerEntry, permissionFlags, isRevision3);
        buildUserHash(documentId);
    }

    private int computePermissionFlags() {
        // Starts from Default and ORs in one flag for each allowance the settings report.
        int pPerm = PdfPermissionsFlags.Default.getValue();
        if (securitySettings.allowsPrint())
            pPerm |= PdfPermissionsFlags.Print.getValue();
        if (securitySettings.allowsModify())
            pPerm |= PdfPermissionsFlags.EditContent.getValue();
        if (securitySettings.allowsCopy())
            pPerm |= PdfPermissionsFlags.CopyContent.getValue();
        if (securitySettings.allowsAnnotations())
            pPerm |= PdfPermissionsFlags.CopyContent.getValue();
        if (securitySettings.allowsFormFill())
            pPerm |= PdfPermissionsFlags.FillFields.getValue();
        if (securitySettings.allowsAccessibility())
            pPerm |= PdfPermissionsFlags.AccessibilityCopyContent.getValue();
        if (securitySettings.allowsPrintHighRes())
            pPerm |= PdfPermissionsFlags.FullQualityPrint.getValue();
        if (securitySettings.allowsExtract())
            pPerm |= PdfPermissionsFlags.AssembleDocument.getValue();
        return pPerm;
    }

    // Computes the user password value (U entry)
    private void buildUserHash(byte[] documentId) {
        // The user entry is MD5(padding, documentId) in bytes 0..15 and zeros in bytes 16..31,
        // then bytes 0..15 are encrypted 20 times, pass i keyed by encryptionKey XOR i. interHash
        // becomes the key buffer only after its digest has been copied out.
        if (encryptionKey.length == 16) {
            md5.transformBlock(padding, 0, padding.length, padding, 0);
            md5.transformFinalBlock(documentId, 0, documentId.length);
            byte[] interHash = md5.getHash();
            md5.reset();
            System.arraycopy(interHash, 0, userKey, 0, 16);
            for (int i = 16; i < 32; i++)
                userKey[i] = 0;
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < encryptionKey.length; j++)
                    interHash[j] = (byte) (encryptionKey[j] ^ i);
                rc4KeySchedule(interHash, 0, encryptionKey.length);
                applyRc4(userKey, 0, 16);
            }
        }
        else {
            // With a 5-byte key, padding is encrypted once with the whole key into userKey.
            rc4Setup(encryptionKey);
            rc4TransformTo(padding, userKey);
        }
    }

    private byte[] ownerKey;
    private byte[] userKey;

    /**
     * Compares the first bytes of the user key with the given bytes.
     */
    private boolean matchesUserKey(byte[] userKeyToTry, int compareLength) {
        for (int i = 0; i < compareLength; i++)
            if (userKey[i] != userKeyToTry[i])
                return false;
        return true;
    }

    /**
     * Derives the keys from the owner password.
     */
    private void authenticateOwner(byte[] documentId, String ownerPassword, byte[] ownerEntry, int permissionFlags,
                                   boolean isRevision3) {
        byte[] paddedPassword = padPassword(ownerPassword);
        byte[] temp = computeOwnerEntry(ownerEntry, paddedPassword, isRevision3);
        deriveEncryptionKey(documentId, temp, ownerEntry, permissionFlags, isRevision3);
        buildUserHash(documentId);
    }

    /**
     * Checks a password: returns 1 for the user password, 2 for the owner password and 0 otherwise.
     */
    public int authenticate(String inputPassword, byte[] documentId) {
        EncodedStrings.unscramble("");
        // Work on copies of the stored keys
        byte[] ownerKeyBackup = ownerKey.clone();
        byte[] userKeyBackup = userKey.clone();
        int permissionsBackup = permissions;
        if (inputPassword == null)
            inputPassword = "";
        boolean isRevision3 = true;
        // Only the first 16 bytes are compared, because bytes 16..31 of a derived user entry are
        // zeros.
        int compareLength = isRevision3 ? 16 : 32;
        UsAsciiEncoding.getInstance().encode(inputPassword);
        generateKeys(documentId, inputPassword, ownerKeyBackup, permissionsBackup, isRevision3);
        if (matchesUserKey(userKeyBackup, compareLength))
            return 1; // User password

        UsAsciiEncoding.getInstance().encode(inputPassword);
        // Runs the stored owner entry through computeOwnerEntry keyed by the candidate password,
        // then derives keys from that result.
        authenticateOwner(documentId, inputPassword, ownerKeyBackup, permissionsBackup, isRevision3);
        if (matchesUserKey(userKeyBackup, compareLength))
            return 2; // Owner password

        // Re-derives the keys as for a user password, so encryptionKey and userKey hold that
        // derivation when 0 is returned.
        generateKeys(documentId, inputPassword, ownerKeyBackup, permissionsBackup, isRevision3);
        if (matchesUserKey(userKeyBackup, compareLength))
            return 1; // User password

        return 0;
    }

    /**
     * setObjectKey sets fileKey and keyLength, and deriveEncryptionKey sets encryptionKey.
     */
    private byte[] fileKey;
    private byte[] encryptionKey;
    private int keyLength;

    //
    // rc4
    //
    private void rc4KeySchedule(byte[] key, int startIndex, int startLength) {
        int keyIndex = 0;
        int keyLength = startLength;
        int stateIndex = 0;
        int i, temp;
        for (i = 0; i < 256; i++)
            rc4State[i] = (byte) i;
        for (i = 0; i < 256; i++) {
            // Addition binds tighter than &, so the whole sum is reduced modulo 256, and & 0xff
            // reads signed bytes as 0..255.
            stateIndex = (key[keyIndex + startIndex] & 0xff) + (rc4State[i] & 0xff) + stateIndex & 0xff;
            temp = rc4State[i];
            rc4State[i] = rc4State[stateIndex];
            rc4State[stateIndex] = (byte) temp;
            keyIndex = (keyIndex + 1) % keyLength;
        }
    }

    private byte[] rc4State;

    /**
     * XORs the RC4 keystream, with x and y starting at zero, over
     * input[startIndex..startIndex+length) into the same positions of output; the two arrays may
     * be the same.
     */
    private void rc4Process(byte[] input, int startIndex, int length, byte[] output) {
        int x = 0;
        int y = 0;
        int i, temp;
        length += startIndex;
        for (i = startIndex; i < length; i++) {
            x = x + 1 & 0xff;
            y = (rc4State[x] & 0xff) + y & 0xff;
            temp = rc4State[x];
            rc4State[x] = rc4State[y];
            rc4State[y] = (byte) temp;
            output[i] = (byte) (input[i] ^ rc4State[(rc4State[x] & 0xff) + (rc4State[y] & 0xff) & 0xff]);
        }
    }

    private void rc4TransformTo(byte[] inputBuffer, byte[] outputBuffer) {
        rc4Process(inputBuffer, 0, inputBuffer.length, outputBuffer);
    }

    /**
     * Supplies the base-class context and the first file id that initEncryption uses.
     */
    public StateMessages document = null;
    private PdfSecurity securitySettings;
    private MD5 md5;
    /**
     * A value of 0 before initEncryption means the bits are built from securitySettings.
     */
    public int permissions;
}
