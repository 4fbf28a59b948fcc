/*
 * Implements a PDF "Standard" security handler: it derives keys from the user and owner passwords,
 * encrypts or decrypts each object's bytes, checks passwords, and reads or writes the encryption
 * dictionary. For 40- and 128-bit keys it builds MD5 and RC4 values (the owner value, then a
 * password hash, then a check value), and processObject mixes the object number into the hash to
 * get a per-object RC4 or AES key. For 256-bit keys it builds salted SHA-256 validation blocks and
 * a random 32-byte key, wraps that key for the user and owner entries, and uses it directly on
 * every object. Setters mark the instance modified and clear keysReady, so ensureKeysGenerated
 * rebuilds the keys lazily on the next getter or processObject call. loadEncryptionDictionary
 * instead fills the key fields from an existing file and marks them ready. Several fields are
 * shared scratch state: the 256-byte ownerKey array is the RC4 permutation, and the verification
 * routines overwrite passwordHash, the salts and randomKey.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Security.Cryptography.MD5CryptoServiceProvider;
import com.spire.ms.System.Security.Cryptography.Rijndael;
import com.spire.ms.System.Security.Cryptography.SHA256Managed;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.security.PdfEncryptionKeySize;
import com.spire.pdf.security.PdfPermissionsFlags;

import java.util.EnumSet;

/**
 * Cloneable so that copy can start from a shallow field copy and then replace the mutable arrays.
 */
public class PdfEncryptor implements Cloneable {
    public static final byte VERSION_TAG =  8;
    /**
     * Supplies the encryption dictionary to the cross-table constructor and the trailer read by
     * getIdArray; it is null when the no-argument constructor is used.
     */
    private PdfObjectUtil crossTable;
    /**
     * Chooses between the 256-bit SHA-256/AES path and the MD5/RC4 path, and sets
     * getKeyLengthBytes and the default revision.
     */
    private PdfEncryptionKeySize keySize;
    private EncryptionMethod encryptionMethod;
    private EnumSet<PdfPermissionsFlags> permissionFlags;
    private String userPassword = "";
    private String ownerPassword = "";
    /**
     * A 256-byte array that initRc4Schedule and rc4Transform use as the RC4 permutation; each RC4
     * call rebuilds it, so its contents between calls mean nothing.
     */
    private byte[] ownerKey;
    /**
     * On the MD5/RC4 path this holds the result of computeOwnerKey; on the 256-bit path it holds
     * the 48-byte owner validation block; when loaded, it holds raw dictionary bytes.
     */
    private byte[] userKey;
    /**
     * The file key taken from a password; a 5-byte value (40-bit) makes processObject take its
     * short-key branch; the password checks overwrite it.
     */
    private byte[] passwordHash;
    /**
     * A signed 32-bit permission word; computeUserKeyHash and computePermsEntry write it low byte
     * first.
     */
    private int permissions;
    private boolean encrypted;
    /**
     * Zero means getRevision derives the revision from the key size.
     */
    private int cachedRevision;
    private boolean encryptMetadata;
    private boolean modified;
    /**
     * False whenever a password, key size or permission changes; ensureKeysGenerated only
     * recomputes while this is false.
     */
    private boolean keysReady;
    private PdfDictionary encryptDict;
    /**
     * Guards writes to the static padding that every instance shares.
     */
    private static Object LOCK = new Object();
    /**
     * Static and shared by all instances; padKey fills short keys from it and extractAscii
     * searches for its first two bytes; each constructor replaces it.
     */
    private static byte[] padding;
    /**
     * Extra MD5 input that processObject appends only when building AES per-object keys.
     */
    private static byte[] aesSalt = {};
    private PdfArray idArray;
    /**
     * First element of the document ID; it goes into the MD5 key inputs, getDefaultFileId fills it
     * lazily, and authenticate replaces it for the length of a check.
     */
    private byte[] fileId;
    /**
     * Instance MD5 used by processObject and truncateKey; it stays null if creation failed, and
     * then the password setters and key generation throw.
     */
    private MD5CryptoServiceProvider md5;
    private int version;
    private int revision;
    private boolean encryptionEnabled;
    private SHA256Managed sha256;
    private byte[] oeKey;
    private byte[] ueKey;
    private byte[] permsEntry;
    /**
     * The 32-byte file key on the 256-bit path; it encrypts object data directly and is wrapped
     * into ueKey, oeKey and permsEntry.
     */
    private byte[] randomKey;
    /**
     * 16 bytes: the first 8 are the validation salt and the last 8 are the key salt, the same
     * split as userSalt.
     */
    private byte[] ownerSalt;
    private byte[] userSalt;
    /**
     * On the MD5/RC4 path this is the check value from computeKeyForRevision; on the 256-bit path
     * it is the 48-byte user validation block (hash, validation salt, key salt).
     */
    private byte[] encryptionKey;

    /**
     * Side effects: the check replaces passwordHash, and on the 256-bit path it also replaces
     * userSalt and randomKey.
     */
    public boolean checkUserPassword(String password){
        return verifyUserPassword(password);
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }

    /**
     * The 256-bit path uses one key for every object; the object number plays no part.
     */
    private byte[] decryptWithRandomKey(byte[] data) {
        return decryptBlock(data, randomKey);
    }

    public  PdfEncryptionKeySize getKeySize(){
        return keySize;
    }

    /**
     * Returns 16 fresh random bytes; encryptBlock uses them as the AES initialisation vector, so
     * each encryption of the same data yields different bytes.
     */
    private byte[] computeRc4Key(){
        byte[] randomNumber = new byte[16];
        random.nextBytes(randomNumber);
        return randomNumber;
    }

    public String getLibraryVersion() {
        return PdfDocumentBase.getVersionString(false);
    }

    /**
     * Derives a per-object key from passwordHash and the object number, then applies AES or RC4.
     * Encryption and decryption differ only for AES, because RC4 is its own inverse.
     */
    public byte[] processObject(long currObjNumber, byte[] data, boolean isEncryption) {
        if (data==null){
            throw new NullPointerException("data");
        }
        // 256-bit keys bypass per-object derivation and never need passwordHash.
        if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
            if (isEncryption)
                return encryptWithRandomKey(data);
            else
                return decryptWithRandomKey(data);
        }

        // passwordHash must exist before it is read below; this call builds it if a setter
        // invalidated it.
        ensureKeysGenerated();
        int keyLen = 0;
        // The generation is fixed at 0, so the last two bytes of the object suffix are always
        // zero.
        int generation = 0;

        byte[] tmp = null;

        // Short-key branch: it appends 3 low object-number bytes and 2 generation bytes to the
        // 5-byte hash. For object 0x012345 the input is hash + 45 23 01 00 00, 10 bytes in all;
        // truncateKey hashes that, and keyLen stays 10.
        if (getPasswordHash().length==5) {
            tmp=new byte[getPasswordHash().length+5];
            int hashLen=getPasswordHash().length;
            for(int i=0;i<hashLen;i++){
                tmp[i] = getPasswordHash()[i];
            }
            int pos=getPasswordHash().length;
            tmp[pos++] = (byte) currObjNumber;
            tmp[pos++] = (byte) (currObjNumber >> 8);
            tmp[pos++] = (byte) (currObjNumber >> 16);
            tmp[pos++] = (byte) generation;
            tmp[pos] = (byte) (generation >> 8);
            keyLen = tmp.length;
            tmp = truncateKey(tmp);
        } else {
            tmp = new byte[5];
            getMd5().initialize();
            int pos=0;
            tmp[pos++] = (byte) currObjNumber;
            tmp[pos++] = (byte) (currObjNumber >> 8);
            tmp[pos++] = (byte) (currObjNumber >> 16);
            tmp[pos++] = (byte) generation;
            tmp[pos] = (byte) (generation >> 8);
            // The order of the transformBlock calls fixes the byte order of the digest input, so
            // reordering them changes every key.
            getMd5().transformBlock(getPasswordHash(), 0, getPasswordHash().length, getPasswordHash(), 0);
            getMd5().transformBlock(tmp, 0, tmp.length, tmp, 0);
            if (getEncryptionMethod() == EncryptionMethod.AES)
                getMd5().transformBlock(aesSalt, 0, aesSalt.length, aesSalt, 0);
            // A zero-length final block closes the MD5 so getHash returns the digest of everything
            // fed in so far.
            getMd5().transformFinalBlock(tmp, 0, 0);
            tmp = getMd5().getHash();
            keyLen = tmp.length;
        }

        // Caps the RC4 key length at the bytes actually available, e.g. 10 in the short-key branch
        // even though the digest holds 16.
        keyLen = Math.min(keyLen, tmp.length);

        // AES uses the whole derived key; RC4 uses only its first keyLen bytes.
        if (getEncryptionMethod() == EncryptionMethod.AES)
            if (isEncryption)
                return encryptBlock(data, tmp);
            else
                return decryptBlock(data, tmp);
        else
            return rc4Transform(data, tmp, keyLen);
    }

    /**
     * Builds keys first, so this reflects the current passwords and permissions.
     */
    public byte[] getUserKey() {
        ensureKeysGenerated();
        return userKey;
    }

    /**
     * Only a real change marks the instance modified and forces keys to be rebuilt; setting the
     * same value again does nothing.
     */
    public void setUserPassword(String value){
        if (value == null) {
            throw new NullPointerException(ArrayFiller.unscramble(""));
        }
        // Key derivation needs the MD5 provider, so a password cannot be set without it.
        if (getMd5() == null) {
            throw new UnsupportedOperationException(Resources2.getMessage(""));
        }
        if (!StringHelper.sameOrEqual(userPassword, value))
        {
            modified = true;
            userPassword = value;
            keysReady = false;
        }
    }

    /**
     * Checks a password against a file whose ID string is given in key. It tries the user password
     * first, so a password that matches both is recorded as the user password.
     */
    public boolean authenticate(String password, PdfString key){
        if (password == null) {
            throw new NullPointerException(ArrayFiller.unscramble(""));
        }
        if (key ==null) {
            throw new NullPointerException("key");
        }

        boolean success = false;
        // The candidate ID replaces fileId during the checks, because both checks hash the file
        // ID; it is restored below if neither check passes.
        byte[] backup = fileId;
        fileId = VariantConverter.castTo(key.getRawBytes().clone(), byte[].class);
        if (verifyUserPassword(password)) {
            success = true;
            userPassword = password;
        } else if (verifyOwnerPassword(password)) {
            success = true;
            ownerPassword = password;
        } else {
            // Both checks failed, so the hash left by the last attempt is cleared so that it
            // cannot be used for decryption.
            passwordHash = null;
        }

        if (!success)
        {
            fileId = backup;
        }

        return success;
    }

    public boolean isEncrypted(){
        return encrypted;
    }

    /**
     * Builds a one-entry crypt-filter dictionary whose inner filter has a method name, an
     * AuthEvent of DocOpen and a Length. The 256-bit case writes Length 32 (256/8) and the other
     * sizes write 128.
     */
    private PdfDictionary buildStdCryptFilter() {
        PdfDictionary cryptFilters = new PdfDictionary();
        PdfDictionary stdCf = new PdfDictionary();
        if(!stdCf.containsKey2(new PdfName2("")))
        {
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit){
                stdCf.putItem(new PdfName2(""),new PdfName2(""));
            }
            else{
                stdCf.putItem(new PdfName2(""), new PdfName2(""));
            }
        }
        if(!stdCf.containsKey2(new PdfName2("AuthEvent")))
            stdCf.putItem(new PdfName2("AuthEvent"), new PdfName2("DocOpen"));
        if(!stdCf.containsKey2(new PdfName2("Length")))
        {
            if(getKeySize()== PdfEncryptionKeySize.Key_256_Bit){
                stdCf.putItem(new PdfName2("Length"), new PdfNumber(256/8));
            }
            else
            {
               stdCf.putItem(new PdfName2("Length"), new PdfNumber(128));
            }
        }
        if(!cryptFilters.containsKey2(new PdfName2("")))
            cryptFilters.putItem(new PdfName2(""),stdCf );
        return cryptFilters;
    }

    public CodePage2 getEncoder(){
        return CodePage2.getDefaultEncoding();
    }

    /**
     * Key length in bytes: 40-bit gives 5, 128-bit gives 16, and any other size gives 32.
     */
    public int getKeyLengthBytes(){
        if(getKeySize()== PdfEncryptionKeySize.Key_40_Bit){
            return KEY_BYTES_40;}
        if(getKeySize()== PdfEncryptionKeySize.Key_128_Bit){
            return 16;}
        return 32;
    }

    public byte[] getPasswordHash() {
        return passwordHash;
    }

    /**
     * Makes a fresh random 16-byte userSalt and returns a 48-byte block: SHA-256(UTF-8 user
     * password + validation salt), then the validation salt, then the key salt.
     * ensureKeysGenerated stores it in encryptionKey.
     */
    private byte[] computeUserValidation256(){
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        userSalt = new byte [16];
        random.nextBytes(userSalt);
        byte[] userPwBytes = CodePage2.getUtf8Encoding().encode(userPassword);

        System.arraycopy(userSalt, 0, validationSalt, 0, 8);
        System.arraycopy(userSalt, 8, keySalt, 0, 8);

        byte[] tmpInput = new byte[userPwBytes.length + validationSalt.length];
        System.arraycopy(userPwBytes, 0, tmpInput, 0, userPwBytes.length);
        System.arraycopy(validationSalt, 0, tmpInput, userPwBytes.length, validationSalt.length);
        byte[] tmpHash = getSha256().computeHash(tmpInput);

        byte[] userKey = new byte[tmpHash.length + validationSalt.length + keySalt.length];
        System.arraycopy(tmpHash, 0, userKey, 0, tmpHash.length);
        System.arraycopy(validationSalt, 0, userKey, tmpHash.length, validationSalt.length);
        System.arraycopy(keySalt, 0, userKey, tmpHash.length + validationSalt.length, keySalt.length);

        return userKey;
    }

    public void setEncrypted(boolean value){
        encrypted = value;
    }

    /**
     * Wraps randomKey for the user entry. The AES key is SHA-256(UTF-8 user password + key salt)
     * and the IV is all zeros. It reads userSalt and randomKey, so it must run after
     * computeUserValidation256 and generateRandomKey.
     */
    private byte[] computeUserEncryptionKey() {
        byte[] validationSalt = new byte[8];       // Validation Salt
        byte[] keySalt = new byte[8];       // Key Salt
        byte[] userPwBytes = CodePage2.getUtf8Encoding().encode(userPassword);

        System.arraycopy(userSalt, 0, validationSalt, 0, 8);
        System.arraycopy(userSalt, 8, keySalt, 0, 8);
        byte[] tmpInput = new byte[userPwBytes.length + keySalt.length];
        System.arraycopy(userPwBytes, 0, tmpInput, 0, userPwBytes.length);
        System.arraycopy(keySalt, 0, tmpInput, userPwBytes.length, keySalt.length);

        byte[] tmpHash = getSha256().computeHash(tmpInput);

        Rijndael aes = Rijndael.Create();
        aes.setMode(1);
        aes.setBlockSize(256);
        aes.setKey(tmpHash);
        aes.setIV(new byte[16]);
        aes.setPadding(1);

        byte[] aesData;
        ByteBuffer2 aesIn = new ByteBuffer2();
        aesData = randomKey;
        CipherStream2 enc = new CipherStream2(aesIn, aes.createEncryptor(), 1);
        enc.write(aesData, 0, aesData.length);
        enc.finish();


        aesIn.finish();
        return aesIn.toByteArray();
    }

    /**
     * Check value for revision 3 and later. MD5 over the padded form of a constant string followed
     * by the file ID gives 16 bytes; RC4 encrypts them with passwordHash, then 19 more passes use
     * passwordHash XOR 1..19, and padKey extends the result to 32 bytes.
     */
    private byte[] computeEncryptionKey() {
        if (getPasswordHash() == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }

        List<Byte> encrypt = new List<Byte>();
        byte[] arr = preparePassword("");
        encrypt.addRange(ArrayJoiner.toByteBoxes(arr, null));

        encrypt.addRange(ArrayJoiner.toByteBoxes(getDefaultFileId(), null));
        byte[] tmp = new byte[encrypt.size()];
        for(int i=0;i<encrypt.size();i++){
            tmp[i]=encrypt.get_Item(i);
        }

        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        byte[] hashBlock = md5.computeHash(tmp);

        byte[] rc4Key = new byte[16];
        System.arraycopy(hashBlock, 0, rc4Key, 0, rc4Key.length);

        byte[] key = rc4Encrypt(rc4Key, getPasswordHash());

        byte[] xorBuf;

        xorBuf = getPasswordHash();

        // Runs i = 1..19; with the first pass above that makes ROUND_COUNT (20) RC4 passes. The
        // unsigned mask keeps the byte counter compared as 0..255.
        for(byte i = 1; (i & 0xFF) < ROUND_COUNT; i++){
            xorBuf = xorWithIndex(getPasswordHash(), i);
            key = rc4Transform(key, xorBuf, xorBuf.length);
        }

        // Only the first 16 bytes vary with the password; verifyUserPassword compares just those
        // for revision 3 and later.
        return padKey(key);
    }

    public void setEncryptDict(PdfDictionary value){
        encryptDict = value;
    }

    /**
     * Restricted unless the permissions are the defaults and both passwords are empty; when
     * encryption is disabled the answer is always false.
     */
    public boolean isPermissionRestricted(){
        boolean permissionsRestricted = !(PdfPermissionsFlags.isDefaultPermissions(getPermissionFlags())
                && userPassword.length() <= 0 && ownerPassword.length() <= 0);
        if (!encryptionEnabled)
            permissionsRestricted = false;
        return permissionsRestricted;
    }

    /**
     * Revision 2 uses the single-pass RC4 check value; every later revision uses the 20-pass value
     * from computeEncryptionKey.
     */
    private byte[] computeKeyForRevision(){
        byte[] ret = null;
        if (getRevision() == REVISION_2) {
            ret = computeOwnerPasswordKey();
        } else {
            ret = computeEncryptionKey();
        }
        return ret;
    }

    public PdfDictionary getEncryptDict(){
        return encryptDict;
    }

    /**
     * Triggers lazy key generation, so calling a getter after a setter returns the rebuilt value.
     */
    public byte[] getEncryptionKey() {
        ensureKeysGenerated();
        return encryptionKey;
    }

    /**
     * Requires equal lengths but compares only the first size bytes; it throws if either array is
     * shorter than size. Two nulls are equal, and a single null is not.
     */
    private boolean compareBytes(byte[] array1, byte[] array2, int size){
        boolean result = true;
        if (array1 != null && array2 != null) {
            if (array1.length < size || array2.length < size) {
                throw new IllegalArgumentException(ArrayFiller.unscramble(""));
            }
            if (array1.length != array2.length) {
                result = false;
            } else {
                for (int i = 0; i < size; i++) {
                    if (array1[i] != array2[i]) {
                        result = false;
                        break;
                    }
                }
            }
        } else {
            result = array1 == array2;
        }
        return result;
    }

    /**
     * Compares the full contents; two nulls count as equal.
     */
    private boolean equalBytes(byte[] array1, byte[] array2){
        boolean result = true;
        if (array1 != null && array2 != null) {
            if (array1.length != array2.length) {
                result = false;
            } else {
                for (int i = 0; i < array1.length; i++) {
                    if (array1[i] != array2[i]) {
                        result = false;
                        break;
                    }
                }
            }
        } else {
            result = array1 == array2;
        }
        return result;
    }

    /**
     * Recovers randomKey on the 256-bit path by decrypting a stored wrapped key. A set ownerSalt
     * selects oeKey with an AES key of SHA-256(password + key salt + first 48 bytes of
     * encryptionKey); otherwise userSalt selects ueKey with SHA-256(password + key salt).
     */
    private void buildOwnerEntries(String password){
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];

        byte[] hashedKey = null;
        byte[] tmp = null;

        if (ownerSalt != null) {
            byte[] ownerPwBytes = CodePage2.getUtf8Encoding().encode(password);
            byte[] uBuf = new byte[48];
            // encryptionKey must hold at least 48 bytes here, which loadEncryptionDictionary gives
            // it when the version is 5.
            System.arraycopy(encryptionKey, 0, uBuf, 0, 48);
            System.arraycopy(ownerSalt, 0, validationSalt, 0, 8);
            System.arraycopy(ownerSalt, 8, keySalt, 0, 8);
            byte[] tmpInput = new byte[ownerPwBytes.length + validationSalt.length + uBuf.length];

            System.arraycopy(ownerPwBytes, 0, tmpInput, 0, ownerPwBytes.length);
            // The middle segment is the key salt; it is sized by validationSalt.length only
            // because both salts are 8 bytes.
            System.arraycopy(keySalt, 0, tmpInput, ownerPwBytes.length, keySalt.length);
            System.arraycopy(uBuf, 0, tmpInput, ownerPwBytes.length + validationSalt.length, uBuf.length);
            tmp = tmpInput;

            hashedKey = getSha256().computeHash(tmp);
            tmp = oeKey;
            } 
        else if (userSalt != null) {
            byte[] passwordBytes = CodePage2.getUtf8Encoding().encode(password);
            System.arraycopy(userSalt, 0, validationSalt, 0, 8);
            System.arraycopy(userSalt, 8, keySalt, 0, 8);
            byte[] tmpInput = new byte[passwordBytes.length + keySalt.length];

            System.arraycopy(passwordBytes, 0, tmpInput, 0, passwordBytes.length);
            System.arraycopy(keySalt, 0, tmpInput, passwordBytes.length, keySalt.length);
            tmp = tmpInput;

            hashedKey = getSha256().computeHash(tmp);
            tmp = ueKey;
        }

        // The key is decrypted with the same zero-IV configuration that computeUserEncryptionKey
        // and computeOwnerEncryptionKey use to encrypt it.
        Rijndael aes = Rijndael.Create();
        aes.setMode(1);
        aes.setBlockSize(256 );
        aes.setKey(hashedKey);
        aes.setIV(new byte[16]);
        aes.setPadding(1);

        byte[] aesData = tmp;
        byte[] tmpOwnerKey;
        ByteBuffer2 aesIn = new ByteBuffer2();
        CipherStream2 dec = new CipherStream2(aesIn, aes.createDecryptor(), 1);
        dec.write(aesData, 0, aesData.length);
        dec.finish();
        aesIn.finish();

        tmpOwnerKey = aesIn.toByteArray();
        // The result replaces randomKey whether or not the password check that called this
        // succeeded.
        randomKey = tmpOwnerKey;
    }

    /**
     * Encodes with the default code page, then pads or truncates to exactly 32 bytes.
     */
    private byte[] preparePassword(String source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        return padKey(getEncoder().encode(source));
    }

    /**
     * Checks a 256-bit user password: SHA-256(UTF-8 password + validation salt) must equal the
     * first 32 bytes of the stored user block. Afterwards it always calls buildOwnerEntries.
     */
    private boolean verifyUserPassword256(String password){
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        byte[] calculatedHash = new byte[32];
        userSalt = new byte[16];

        byte[] passwordBytes = CodePage2.getUtf8Encoding().encode(password);

        System.arraycopy(encryptionKey, 0, calculatedHash, 0, calculatedHash.length);
        System.arraycopy(encryptionKey, 0, userSalt, 0, 16);
        // This overwrites the copy just made, so userSalt ends up as bytes 32–47 of encryptionKey;
        // its first half is the validation salt and its second half the key salt.
        System.arraycopy(encryptionKey, 32, userSalt, 0, 16);
        System.arraycopy(userSalt, 0, validationSalt, 0, validationSalt.length);
        System.arraycopy(userSalt, validationSalt.length, keySalt, 0, keySalt.length);

        byte[] inputArr = new byte[passwordBytes.length + validationSalt.length];
        System.arraycopy(passwordBytes, 0, inputArr, 0, passwordBytes.length);
        System.arraycopy(validationSalt, 0, inputArr, passwordBytes.length, validationSalt.length);

        byte[] hashedPw = getSha256().computeHash(inputArr);

        boolean isEqual = false;
        if (hashedPw.length == calculatedHash.length) {
            int i = 0;
            // Stops at the first differing byte; a match requires reaching the end.
            while (i < hashedPw.length && hashedPw[i] == calculatedHash[i]) {
                i++;
            }
            if (i == hashedPw.length) {
                isEqual = true;
            }
        }
        // Runs even on a failed match, so randomKey is replaced on every 256-bit check.
        buildOwnerEntries(password);

        return isEqual;
    }

    public byte[] getOwnerKey2(){
        return ownerKey;
    }

    /**
     * Created on first use; any exception from creation is swallowed, leaving the result null.
     */
    public SHA256Managed getSha256(){
        try {
            if (sha256 == null) {
                sha256 = new SHA256Managed();
            }
        } catch (Exception e) {
        }
        return sha256;
    }

    /**
     * Hashes the input with MD5. Inputs longer than 16 bytes keep only min(5 + key bytes, 16)
     * digest bytes; shorter inputs, such as the 10-byte short-key input, get all 16.
     */
    private byte[] truncateKey(byte[] originalKey){
        if (originalKey == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }
        int originalKeyLen = originalKey.length;
        byte[] hash = getMd5().computeHash(originalKey);
        byte[] result = hash;
        if (originalKeyLen > 16) {
            result = new byte[Math.min(5 + getKeyLengthBytes(), 16)];
            System.arraycopy(hash, 0, result, 0, result.length);
        }
        return result;
    }

    public void setEncryptMetadata(boolean value){
        encryptMetadata = value;
    }

    /**
     * Regenerates every derived key when invalidated. Order matters: on the 256-bit path the user
     * block must exist before the owner block, which hashes it, and randomKey must exist before it
     * is wrapped and used for Perms; on the other path the owner value feeds the password hash,
     * which feeds the check value.
     */
    private void ensureKeysGenerated(){
        if (keysReady) {
            return;
        }
        if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
            encryptionKey = computeUserValidation256();
            userKey = computeOwnerValidation256();
            generateRandomKey();
            ueKey = computeUserEncryptionKey();
            oeKey = computeOwnerEncryptionKey();
            permsEntry = computePermsEntry();
        }
        else{
            if (getMd5() == null) {
                throw new UnsupportedOperationException(ArrayFiller.unscramble(""));
            }

            // Uses the current passwords and permission word, so any setter changes all three
            // values.
            userKey = computeOwnerKey();
            passwordHash = computeUserKeyHash(getUserPassword(), userKey);
            encryptionKey = computeKeyForRevision();
        }

        keysReady = true;
    }

    private byte[] encryptWithRandomKey(byte[] data){
        return encryptBlock(data, randomKey);
    }

    /**
     * Derives passwordHash from the candidate and recomputes the check value; revision 2 compares
     * the whole value, and later revisions compare the first 16 bytes.
     */
    private boolean verifyUserPassword(String password){
        if (keySize == PdfEncryptionKeySize.Key_256_Bit)
            return verifyUserPassword256(password);

        // The owner value is an input to computeUserKeyHash, so it is built if missing.
        if (null == userKey)
            ensureKeysGenerated();

        passwordHash = computeUserKeyHash(password, userKey);
        byte [] keyToCheck = computeKeyForRevision();

        if (getRevision() == REVISION_2) {
            return equalBytes(keyToCheck, encryptionKey);
        } else {
            return compareBytes(keyToCheck, encryptionKey, 16);
        }

    }

    public String getUserPassword(){
        return userPassword;
    }

    /**
     * MD5 of the 32-byte padded password; revisions after 2 rehash the digest 50 more times. The
     * result is the first getKeyLengthBytes bytes, e.g. 5 for 40-bit and 16 for 128-bit.
     */
    private byte[] computeMd5Key(String password){
        byte[] src = preparePassword(password);
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        md5.computeHash(src);

        if (getRevision() > REVISION_2) {
            for (int i = 0; i < ITERATIONS_50; i++){
                md5.computeHash(md5.getHash());
            }
        }

        byte[] result = new byte[getKeyLengthBytes()];
        System.arraycopy(md5.getHash(), 0, result, 0, result.length);
        md5.clear();

        return result;
    }

    /**
     * Static and guarded by LOCK, so a new value affects every instance, including ones already
     * built.
     */
    public static void setPadding(byte[] value){
        synchronized (LOCK) {
            if (padding != value) {
                padding = value;
            }
        }
    }

    /**
     * A fresh 32-byte key on each 256-bit regeneration, so output differs after every
     * invalidation.
     */
    private void generateRandomKey(){
        byte[] rndKey = new byte[32];
        random.nextBytes(rndKey);
        randomKey = rndKey;
    }

    /**
     * Revision 2 check value: RC4 of the padded form of a constant string, keyed with
     * passwordHash.
     */
    private byte[] computeOwnerPasswordKey(){
        if (getPasswordHash() == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }
        return rc4Encrypt(preparePassword(""), getPasswordHash());
    }

    public EnumSet<PdfPermissionsFlags> getPermissionFlags(){
        return permissionFlags;
    }

    /**
     * MD5 over padded password + owner value + 4 permission bytes (low first) + file ID, plus four
     * 0xFF bytes when revision > 2 and metadata is not encrypted. Revisions after 2 rehash 50
     * times, and the first key-length bytes are kept.
     */
    private byte[] computeUserKeyHash(String inputPass, byte[] ownerPass) {
        if (inputPass == null) {
            throw new NullPointerException(ArrayFiller.unscramble(""));
        }
        if (ownerPass == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }
        byte[] src = preparePassword(inputPass);
        List<Byte> key = new List<Byte>();
        Byte[] tmp=new Byte[src.length];
        for(int i=0;i<src.length;i++){
            tmp[i]=src[i];
        }
        key.addRange(tmp);
        key.addRange(ArrayJoiner.toByteBoxes(ownerPass, null));

        // Little-endian bytes of the permission word; e.g. 0xFFFFF0C0 becomes C0 F0 FF FF.
        byte[] permsBytes = {(byte)(permissions & 0xff),
                (byte)((permissions >> 8) & 0xff),
                (byte)((permissions >> 16) & 0xff),
                (byte)((permissions >> 24) & 0xff)};

        key.addRange(ArrayJoiner.toByteBoxes(permsBytes, null));
        key.addRange(ArrayJoiner.toByteBoxes(getDefaultFileId(), null));

        if ((getRevision() > REVISION_2) && !isEncryptMetadata()) {
            key.add((byte)255);
            key.add((byte)255);
            key.add((byte)255);
            key.add((byte)255);
        }

        byte[] tmp2 = new byte[key.size()];
        for(int i=0;i<key.size();i++){
            tmp2[i]=key.get_Item(i);
        }

        byte[] availableKey = tmp2;
        // Only checks that the instance provider exists; the hashing below uses a new local
        // provider.
        if (getMd5() == null) {
            throw new UnsupportedOperationException(ArrayFiller.unscramble(""));
        }
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        md5.computeHash(availableKey);
        if (getRevision() > REVISION_2) {
            for (int i = 0; i < ITERATIONS_50; i++) {
                md5.computeHash(md5.getHash());
            }
        }

        // The result is stored in passwordHash and that same array is returned, so callers share
        // it with the field.
        setPasswordHash(new byte[getKeyLengthBytes()]);
        System.arraycopy(md5.getHash(), 0, getPasswordHash(), 0, getPasswordHash().length);
        return getPasswordHash();
    }

    public void setOwnerKey(byte[] value){
        if (ownerKey!=value)
            ownerKey=value;
    }

    public MD5CryptoServiceProvider getMd5(){
        return md5;
    }

    /**
     * Encrypts with a new random IV per call. The bytes processed and the final bytes from doFinal
     * are concatenated in order.
     */
    private byte[] encryptBlock(byte[] data, byte[] key) {
        ByteBuffer2 aesIn = new ByteBuffer2();
        byte[] iv = computeRc4Key();

        AesCipher aesEncrypt;
        byte[] aesBuf;
        aesEncrypt = new AesCipher(key, iv, true);
        aesBuf = new byte[aesEncrypt.getOutputSize(data.length)];
        aesEncrypt.processBytes(data, 0, data.length, aesBuf, 0);
        aesIn.write(aesBuf, 0, aesBuf.length);
        aesBuf = new byte[aesEncrypt.getBufferedOutputSize()];
        aesEncrypt.doFinal(aesBuf);

        aesIn.write(aesBuf, 0, aesBuf.length);

        aesIn.finish();
        return aesIn.toByteArray();
    }

    /**
     * When an owner password is set and differs from the user password, the value is 0xFFFFF0C0
     * ORed with the flags minus their two low bits; otherwise it is the raw flag value. E.g. flags
     * 0xF3C give 0xFFFFFFFC, then 0xFFC after the revision mask.
     */
    public void setPermissions(EnumSet<PdfPermissionsFlags> permissionFlags){
        modified = true;
        this.permissionFlags = permissionFlags;
        // Reads the passwords as they are now, so calling this before setting them gives the
        // raw-value branch.
        if (!getUserPassword().equals(getOwnerPassword()) && !getOwnerPassword().isEmpty()) {
            permissions = 0xFFFFF0C0 | (PdfPermissionsFlags.toValue(this.permissionFlags) & (~3));
        } else {
            permissions = PdfPermissionsFlags.toValue(this.permissionFlags);
        }

        // getRevision depends on the key size, so setKeySize before this call changes the result.
        if (getRevision() > REVISION_2) {
            permissions = permissions & PERMISSIONS_MASK_LOW;
        }
        keysReady = false;
    }

    /**
     * Reads an existing file's encryption settings into the fields and marks keys ready, so
     * ensureKeysGenerated keeps the loaded bytes instead of generating new ones.
     */
    public void loadEncryptionDictionary(PdfDictionary dictionary) {
        if (dictionary == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }

        PdfName2 filter = VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("Filter")), PdfName2.class);

        // Any filter other than Standard is rejected with an exception naming the filter.
        if (!"Standard".equals(filter.getName())) {
            throw new PdfDocumentException(ArrayFiller.unscramble("") + filter.getName());
        }

        permissions = dictionary.getInt("");
        // Only the bits in 0xF3F are turned into permission flags.
        permissionFlags = PdfPermissionsFlags.getPermisionsFromValue(permissions & 0xf3f);
        keySize = PdfEncryptionKeySize.fromValue(dictionary.getInt(""));
        version = dictionary.getInt("");
        revision = dictionary.getInt("");
        // For key size value 4, another integer entry must equal that value, or loading fails.
        if (keySize.getValue() == 4 && keySize.getValue() != dictionary.getInt("")) {
            throw new PdfDocumentException(Resources2.getMessage(""));
        }
        // Key size value 5 also carries three string entries, read into ueKey, oeKey and
        // permsEntry.
        if (keySize.getValue() == 5)
        {
            ueKey = dictionary.getDateTimeString("").getRawBytes();
            oeKey = dictionary.getDateTimeString("").getRawBytes();
            permsEntry = dictionary.getDateTimeString("Perms").getRawBytes();
        }
        // Version 5 copies 48 bytes and other versions copy 32; a shorter stored string makes
        // arraycopy throw. Values already present are kept.
        if (encryptionKey == null) {

            if (version == 5) {
                encryptionKey = new byte[48];
                System.arraycopy(dictionary.getDateTimeString("").getRawBytes(), 0, encryptionKey, 0, encryptionKey.length);
                } else {
                    encryptionKey = new byte[32];
                    System.arraycopy(dictionary.getDateTimeString("").getRawBytes(), 0, encryptionKey, 0, encryptionKey.length);
                }
        }
        if (userKey == null) {
            if (version == 5) {
                userKey = new byte[48];
                System.arraycopy(dictionary.getDateTimeString("").getRawBytes(), 0, userKey, 0, userKey.length);
            } else {
                userKey = new byte[32];
                System.arraycopy(dictionary.getDateTimeString("").getRawBytes(), 0, userKey, 0, userKey.length);
            }
        }
        // Uses an explicit Length entry if there is one, else the default for the key size value:
        // 1 gives 40, 2 gives 128, anything else 256.
        int keyLength = 0;
        if (dictionary.hasKey("Length"))
            keyLength = dictionary.getInt("Length");
        else if(keySize.getValue() == 1)
            keyLength = 40;
        else if(keySize.getValue() == 2)
            keyLength = 128;
        else
            keyLength = 256;
        // At 128 bits, a second integer entry below 4 selects RC4; at exactly 4, the name in a
        // nested filter dictionary chooses AES or RC4.
        if (keyLength == 128 && dictionary.getInt("") < 4) {
            keySize = PdfEncryptionKeySize.Key_128_Bit;
            encryptionMethod = EncryptionMethod.RC4;
        }
        else if (keyLength == 128 && dictionary.getInt("") == 4) {
            keySize = PdfEncryptionKeySize.Key_128_Bit;
            PdfDictionary dict = VariantConverter.castTo(VariantConverter.castTo(dictionary.get(""), PdfDictionary.class).get(""), PdfDictionary.class);
            PdfName2 s = VariantConverter.castTo(dict.getItem(new PdfName2("")), PdfName2.class);
            if (!"".equals(s.getName()))
                encryptionMethod = EncryptionMethod.AES;
            else encryptionMethod = EncryptionMethod.RC4;
        } else if (keyLength == 40) {
            keySize = PdfEncryptionKeySize.Key_40_Bit;
        } else {
            keySize = PdfEncryptionKeySize.Key_256_Bit;
        }

        // Rejects a Length that does not match the key size chosen above; a Length of 0 skips the
        // check.
        if (keyLength != 0) {
            if ((keySize == PdfEncryptionKeySize.Key_40_Bit && keyLength != 40) ||
                    (keySize == PdfEncryptionKeySize.Key_128_Bit && keyLength != 128) ||
                    (keySize == PdfEncryptionKeySize.Key_256_Bit && keyLength != 256)) {
                throw new PdfDocumentException(ArrayFiller.unscramble(""));
            }
        }
        // Loaded keys count as ready and unmodified until a setter changes something.
        keysReady = true;
        modified = false;
    }

    /**
     * Source of the salts, the 256-bit random key and the AES IVs.
     */
    private RandomSource2 random = new RandomSource2();

    /**
     * Defaults: 128-bit RC4, metadata encrypted, encryption enabled, and a fresh 256-byte RC4
     * state array. Permissions are computed with both passwords empty, so the raw default value is
     * used.
     */
    public PdfEncryptor(){
        keySize = PdfEncryptionKeySize.Key_128_Bit;
        cachedRevision = 0;
        encrypted = false;
        encryptionMethod = EncryptionMethod.RC4;
        encryptMetadata=true;
        // Replaces the padding that every instance shares.
        setPadding(new byte[0]);
        setOwnerKey(new byte[256]);
        setEncryptionEnabled(true);
        setPermissions(PdfPermissionsFlags.getDefaultPermissions());
        // A failed MD5 creation is swallowed; md5 stays null and later password setters throw.
        try {
            md5 = new MD5CryptoServiceProvider();
        } catch (Exception e) {
        }
    }

    // Returns the text up to where the padding bytes start.
    private String extractAscii(byte[] in) {
        // Ends the text at the first position where the first two padding bytes appear in a row,
        // then decodes the rest as Latin-1; padding needs at least two bytes.
        int length = in.length;

        for (int i = 0; i < length; i++) {
            if (in[i] == padding[0] && i < length - 1 && in[i + 1] == padding[1]) {
                length = i;
                break;
            }
        }

        return PdfString.latin1ToString(in, length);
    }

    public void setEncryptionMethod(EncryptionMethod value){
        encryptionMethod = value;
    }

    /**
     * Wraps randomKey for the owner entry. The AES key is SHA-256(UTF-8 owner password + key salt
     * + the 48-byte user block) and the IV is zero; it needs ownerSalt, encryptionKey and
     * randomKey already built.
     */
    private byte[] computeOwnerEncryptionKey(){
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        byte[] rndPwBytes = CodePage2.getUtf8Encoding().encode(ownerPassword);
        System.arraycopy(ownerSalt, 0, validationSalt, 0, 8);
        System.arraycopy(ownerSalt, 8, keySalt, 0, 8);
        byte[] preInputBytes = new byte[rndPwBytes.length + validationSalt.length + encryptionKey.length];
        System.arraycopy(rndPwBytes, 0, preInputBytes, 0, rndPwBytes.length);
        System.arraycopy(keySalt, 0, preInputBytes, rndPwBytes.length, keySalt.length);
        System.arraycopy(encryptionKey, 0, preInputBytes, rndPwBytes.length + validationSalt.length, encryptionKey.length);

        byte[] hashedKey = getSha256().computeHash(preInputBytes);
        Rijndael aes = Rijndael.Create();
        aes.setMode(1);
        aes.setBlockSize(256);
        aes.setKey(hashedKey);
        aes.setIV(new byte[16]);
        aes.setPadding(1);

        byte[] aesData;
        ByteBuffer2 aesIn = new ByteBuffer2();
        aesData = randomKey;
        CipherStream2 enc = new CipherStream2(aesIn,  aes.createEncryptor(), 1);
        enc.write(aesData, 0, aesData.length);
        enc.finish();

        aesIn.finish();
        return aesIn.toByteArray();
    }

    /**
     * With no cached value, 40-bit keys report revision 2 and all other sizes report 3.
     */
    public int getRevision(){
        if (cachedRevision== 0){
            return (getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? REVISION_2 : REVISION_3);
        }
        else{
            return cachedRevision;
        }
    }

    public void setEncryptionEnabled(boolean value){
        encryptionEnabled = value;
    }

    public boolean isEncryptionEnabled(){
        return encryptionEnabled;
    }

    public EncryptionMethod getEncryptionMethod(){
        return encryptionMethod;
    }
    /**
     * XORs every byte with the index; e.g. 0x5A with index 3 gives 0x59. Used to vary the RC4 key
     * on each pass.
     */
    private byte[] xorWithIndex(byte[] originalKey, byte index){
        if (originalKey == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }
        byte[] xorKey = new byte[originalKey.length];
        int j;
        for(j = 0; j< originalKey.length; j++){
            xorKey[j] = (byte)((originalKey[j] & 0xFF) ^ (index & 0xFF));
        }
        return xorKey;
    }

    /**
     * Requires an instance built with a cross table; it reads an array entry from that table's new
     * trailer.
     */
    public PdfArray getIdArray() {
        PdfArray trailer = new PdfArray();
        trailer = VariantConverter.castTo(crossTable.getNewTrailer().get(""), PdfArray.class);
        return trailer;
    }

    public boolean checkOwnerPassword(String password){
        return verifyOwnerPassword(password);
    }

    /**
     * Checks a 256-bit owner password: ownerSalt becomes bytes 32–47 of userKey, and
     * SHA-256(password + validation salt + 48-byte user block) must equal the first 32 bytes of
     * userKey. Afterwards it always calls buildOwnerEntries.
     */
    private boolean verifyOwnerPassword256(String password) {
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        byte[] hashedPw = new byte[32];
        ownerSalt = new byte[16];
        byte[] calculatedHash = new byte[48];
        System.arraycopy(encryptionKey, 0, calculatedHash, 0, 48);
        byte[] ownerPwBytes = CodePage2.getUtf8Encoding().encode(password);

        System.arraycopy(userKey, 0, hashedPw, 0, hashedPw.length);
        System.arraycopy(userKey, 32, ownerSalt, 0, 16);
        System.arraycopy(ownerSalt, 0, validationSalt, 0, validationSalt.length);
        System.arraycopy(ownerSalt, validationSalt.length, keySalt, 0, keySalt.length);

        byte[] inputBytes = new byte[ownerPwBytes.length + validationSalt.length+ calculatedHash.length];
        System.arraycopy(ownerPwBytes, 0, inputBytes, 0, ownerPwBytes.length);
        System.arraycopy(validationSalt, 0, inputBytes, ownerPwBytes.length, validationSalt.length);
        System.arraycopy(calculatedHash, 0, inputBytes, ownerPwBytes.length + validationSalt.length, calculatedHash.length);
        byte[] tmpHash = getSha256().computeHash(inputBytes);
        boolean isEqual = false;
        if (tmpHash.length == hashedPw.length) {
            int i = 0;
            while (i < tmpHash.length && tmpHash[i] == hashedPw[i]) {
                i++;
            }
            if (i == tmpHash.length) {
                isEqual = true;
            }
        }
        buildOwnerEntries(password);
        return isEqual;
    }

    /**
     * Builds the owner value: an MD5 key from the owner password (or the user password if the
     * owner password is empty) RC4-encrypts the padded user password. Revisions after 2 add 19
     * passes keyed with that key XOR 1..19.
     */
    private byte[] computeOwnerKey() {
        String password = getOwnerPassword() != null && getOwnerPassword().length() != 0
                ? getOwnerPassword() : getUserPassword();
        byte[] md5Key = computeMd5Key(password);
        byte[] result = rc4Transform(preparePassword(getUserPassword()), md5Key, md5Key.length);
        if (getRevision() > REVISION_2) {
            byte[] xorKey = md5Key;
            for (byte i = 1; (i & 0xFF) < ROUND_COUNT; i++) {
                xorKey = xorWithIndex(md5Key, i);
                result = rc4Transform(result, xorKey, xorKey.length);
            }
        }
        return result;
    }

    /**
     * RC4 keystream XORed over data, with ownerKey as the permutation. Calls on one instance must
     * not overlap, because they share that array.
     */
    private byte[] rc4Transform(byte[] data, byte[] key, int keyLen){
        byte[] result = new byte[data.length];
        initRc4Schedule(key, keyLen);

        int j = 0;
        int x = 0;
        int y = 0;
        byte tmp;

        for(j = 0; j < data.length; j++){
            x = (x + 1) % 256;
            y = (y + (getOwnerKey2()[x] & 0xFF )) % 256;

            tmp = getOwnerKey2()[x];
            getOwnerKey2()[x] = getOwnerKey2()[y];
            getOwnerKey2()[y] = tmp;
            int tmp1 = ((getOwnerKey2()[x]&0xFF) + (getOwnerKey2()[y]&0xFF)) % 256;
            tmp1 = (getOwnerKey2()[tmp1]);

            result[j]= (byte)((data[j]&0xFF)^(tmp1&0xFF));
        }
        return result;
    }

    /**
     * Same defaults as the no-argument constructor, but the permissions start from the Default
     * flag alone. A dictionary found in the cross table is loaded, its EncryptMetadata flag is
     * applied, and the instance is marked encrypted.
     */
    public PdfEncryptor(PdfObjectUtil crossTable) throws Exception {
        keySize = PdfEncryptionKeySize.Key_128_Bit;
        cachedRevision = 0;
        encrypted = false;
        encryptionMethod = EncryptionMethod.RC4;
        encryptMetadata=true;
        setPadding(new byte[0]);
        setOwnerKey(new byte[256]);
        setEncryptionEnabled(true);
        setPermissions(EnumSet.of(PdfPermissionsFlags.Default));
        try {
            md5 = new MD5CryptoServiceProvider();
        } catch (Exception e) {
        }

        this.crossTable = crossTable;
        encryptDict = crossTable.getEncryptionDict();
        if (encryptDict != null) {
            loadEncryptionDictionary(encryptDict);
            if( encryptDict.hasKey("EncryptMetadata"))
                setEncryptMetadata(VariantConverter.castTo(encryptDict.get("EncryptMetadata"), PdfBoolean.class).getValue());
            encrypted = true;
        }
    }

    /**
     * Uses the first 16 bytes as the IV and decrypts the rest. Data shorter than 16 bytes yields
     * an empty result.
     */
    private byte[] decryptBlock(byte[] data, byte[] key){
        ByteBuffer2 aesIn = new ByteBuffer2();
        byte[] iv = new byte[16];

        int processed = 0;
        int remaining = data.length;

        int toCopy = Math.min(iv.length - processed, remaining);
        System.arraycopy(data, 0, iv, processed, toCopy);
        remaining = remaining - toCopy;
        processed = processed + toCopy;

        if (processed == iv.length) {
            AesCipher aesDecrypt;
            byte[] aesBuf;
            int buffSize;
            aesDecrypt = new AesCipher(key, iv, false);
            buffSize = Math.max(0, aesDecrypt.getOutputSize(remaining));
            aesBuf = new byte[buffSize];
            aesDecrypt.processBytes(data, processed, remaining, aesBuf, 0);
            aesIn.write(aesBuf, 0, aesBuf.length);
            aesBuf = new byte[aesDecrypt.getBufferedOutputSize()];
            // doFinal reports how many final bytes it produced; only those are kept, so a shorter
            // count trims the buffer.
            int decrypted = aesDecrypt.doFinal(aesBuf);
            if (aesBuf.length == decrypted) {
                aesIn.write(aesBuf, 0, aesBuf.length);
            } else {
                byte[] secondPass = new byte[decrypted];
                System.arraycopy(aesBuf, 0, secondPass, 0, secondPass.length);
                aesIn.write(secondPass, 0, secondPass.length);
            }
        }
        aesIn.finish();
        return aesIn.toByteArray();
    }

    public int getPermissionBits(){
        return permissions;
    }

    /**
     * Starts from a shallow clone, then resets passwords, key size and permissions through the
     * setters and gives the copy its own arrays. fileId, ownerKey, userKey and encryptionKey must
     * be non-null, or clone() throws.
     */
    public PdfEncryptor copy(){
        PdfEncryptor encryptor =  VariantConverter.castTo(cloneObject(), PdfEncryptor.class);
        encryptor.setKeySize(keySize);
        encryptor.setUserPassword(getUserPassword());
        encryptor.setOwnerPassword(getOwnerPassword());
        encryptor.setPermissions(getPermissionFlags());
        encryptor.fileId = VariantConverter.castTo(fileId.clone(), byte[].class);
        // Cloned so that the copy's RC4 work does not disturb this instance's permutation array.
        encryptor.ownerKey = VariantConverter.castTo(ownerKey.clone(), byte[].class);
        encryptor.cachedRevision = cachedRevision;
        if (this.passwordHash != null) {
            encryptor.passwordHash = VariantConverter.castTo(passwordHash.clone(), byte[].class);
        }
        encryptor.ownerKey = VariantConverter.castTo(ownerKey.clone(), byte[].class);
        encryptor.userKey = VariantConverter.castTo(userKey.clone(), byte[].class);
        encryptor.encryptionKey = VariantConverter.castTo(encryptionKey.clone(), byte[].class);
        // Restores the source's state, which the setters above cleared or set.
        encryptor.keysReady = keysReady;
        encryptor.modified = modified;
        return encryptor;
    }

    /**
     * Makes a fresh ownerSalt and returns a 48-byte block: SHA-256(UTF-8 owner password +
     * validation salt + user block), then the validation salt, then the key salt.
     */
    private byte[] computeOwnerValidation256(){
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        ownerSalt = new byte[16];
        random.nextBytes(ownerSalt);
        byte[] ownerPwBytes = CodePage2.getUtf8Encoding().encode(ownerPassword);
        System.arraycopy(ownerSalt, 0, validationSalt, 0, 8);
        System.arraycopy(ownerSalt, 8, keySalt, 0, 8);
        byte[] inputBytes = new byte[ownerPwBytes.length + validationSalt.length + encryptionKey.length];
        System.arraycopy(ownerPwBytes, 0, inputBytes, 0, ownerPwBytes.length);
        System.arraycopy(validationSalt, 0, inputBytes, ownerPwBytes.length, validationSalt.length);
        System.arraycopy(encryptionKey, 0, inputBytes, ownerPwBytes.length + validationSalt.length, encryptionKey.length);
        byte[] tmpHash = getSha256().computeHash(inputBytes);
        byte[] tmpS = new byte[keySalt.length + validationSalt.length + tmpHash.length];
        System.arraycopy(tmpHash, 0, tmpS, 0, tmpHash.length);
        System.arraycopy(validationSalt, 0, tmpS, tmpHash.length, validationSalt.length);
        System.arraycopy(keySalt, 0, tmpS, tmpHash.length + validationSalt.length, keySalt.length);
        return tmpS;
    }

    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both ID entries hold the same string object built from the file ID.
     */
    public PdfArray createIdArray(){
        PdfArray idArray = new PdfArray();
        PdfString item1 = new PdfString(getDefaultFileId());
        PdfString item2 = item1;

        idArray.add(item1);
        idArray.add(item2);
        return idArray;
    }

    /**
     * Always returns 32 bytes: input beyond 32 is dropped, and a shorter input is filled from the
     * start of padding. E.g. 5 bytes are followed by the first 27 padding bytes, so padding must
     * hold at least 32 minus the input length bytes.
     */
    private byte[] padKey(byte[] sourceBytes){
        if (sourceBytes == null) {
            throw new NullPointerException(ArrayFiller.unscramble(""));
        }
        byte[] resultKey = new byte[32];
        int sourceBytesLen = sourceBytes.length;
        if (sourceBytesLen > 0) {
            System.arraycopy(sourceBytes, 0, resultKey, 0, Math.min(sourceBytesLen, resultKey.length));
        }
        if (sourceBytesLen < 32) {
            System.arraycopy(getPadding(), 0, resultKey, sourceBytesLen, 32 - sourceBytesLen);
        }
        return resultKey;
    }

    /**
     * A 16-byte block of the permission word (low byte first), four 0xFF bytes, then eight fixed
     * bytes, encrypted with randomKey and a zero IV; it must run after generateRandomKey.
     */
    private byte[] computePermsEntry(){
        byte[] perms = new byte[16];
        byte[] ownerPass = new byte[]{(byte)(permissions),
                (byte)(permissions >> 8),
                (byte)(permissions >> 16),
                (byte)(permissions >> 24)};
        int i=0;
        System.arraycopy(ownerPass, 0, perms, i, ownerPass.length);
        i=ownerPass.length;
        perms[i++]=(byte)255;
        perms[i++]=(byte)255;
        perms[i++]=(byte)255;
        perms[i++]=(byte)255;
        perms[i++]=(byte)70;
        perms[i++]=(byte)97;
        perms[i++]=(byte)100;
        perms[i++]=(byte)98;
        perms[i++]=(byte)98;
        perms[i++]=(byte)98;
        perms[i++]=(byte)98;
        perms[i++]=(byte)98;
        byte[] aesData=perms;
        Rijndael aes = Rijndael.Create();
        aes.setMode(1);
        aes.setBlockSize(256);
        aes.setKey(randomKey);
        aes.setIV(new byte[16]);
        aes.setPadding(1);
        ByteBuffer2 aesIn = new ByteBuffer2();
        CipherStream2 enc = new CipherStream2(aesIn, aes.createEncryptor(), 1);
        enc.write(aesData, 0, aesData.length);
        enc.finish();

        aesIn.finish();
        return aesIn.toByteArray();
    }

    /**
     * Only an actual change invalidates keys and marks the instance modified.
     */
    public void setKeySize(PdfEncryptionKeySize value){
        if (keySize != value) {
            keySize = value;
            modified = true;
            keysReady = false;
        }
    }

    /**
     * RC4 key schedule: the key is repeated to 256 bytes, ownerKey starts as 0..255, and each
     * position is swapped with a key-driven index. A keyLen of 0 makes the modulo throw.
     */
    private void initRc4Schedule(byte[] key, int keyLen){
        byte[] state = new byte[256];
        for(int j = 0; j < 256; j++){
            state[j] = key[j % keyLen];
            getOwnerKey2()[j] = (byte)j;
        }
        int j = 0;
        int x = 0;
        byte tmp;
        for(j = 0; j < 256; j++){
            x = ((x + (getOwnerKey2()[j] & 0xFF) + (state[j] & 0xFF))) % 256 ;
            tmp = getOwnerKey2()[j];
            getOwnerKey2()[j] = getOwnerKey2()[x];
            getOwnerKey2()[x] = tmp;
        }
    }

    /**
     * Mirrors setUserPassword: null is rejected, MD5 is required, and only a change invalidates
     * keys.
     */
    public void setOwnerPassword(String value){
        if (value == null) {
            throw new NullPointerException(Resources2.getMessage(""));
        }
        if (getMd5() == null) {
            throw new UnsupportedOperationException(ArrayFiller.unscramble(""));
        }
        if(!StringHelper.sameOrEqual(ownerPassword, value)){
            modified = true;
            ownerPassword = value;
            keysReady = false;
        }
    }

    public void setPasswordHash(byte[] value){
        if(passwordHash != value){
            passwordHash = value;
        }
    }

    public boolean isModified(){
        return modified;
    }

    /**
     * Writes this instance's settings into the given dictionary; reading the keys through their
     * getters builds them first. Length is bytes times 8, e.g. 16 gives 128.
     */
    public void populateEncryptDict(PdfDictionary encryptDict){
        encryptDict.setNameValue("Filter", "Standard");
        encryptDict.setInt("", permissions);
        encryptDict.setItem("", new PdfString(getEncryptionKey()));
        encryptDict.setItem("", new PdfString(getUserKey()));
        encryptDict.setInt("Length", getKeyLengthBytes() * 8);

        // RC4 with keys under 256 bits writes version and revision from the key size value; AES or
        // 256-bit keys add 2 to each and also write crypt-filter entries. Version and revision
        // read from a loaded dictionary take precedence.
        if(encryptionMethod != EncryptionMethod.AES &&
                getKeySize() != PdfEncryptionKeySize.Key_256_Bit){
            if (version > 0){
                encryptDict.setInt("", version);}
            else{
                encryptDict.setInt("", keySize.getValue()+1);}

            if(revision > 0){
                encryptDict.setInt("", revision);}
            else{
                encryptDict.setInt("", keySize.getValue());}
        }
        else{
            if(version > 0){
                encryptDict.setInt("", version);}
            else{
                encryptDict.setInt("", keySize.getValue()+2);}
            if(revision> 0){
                encryptDict.setInt("", revision);}
            else{
                encryptDict.setInt("", keySize.getValue()+2);}

            encryptDict.setNameValue("", "");
            encryptDict.setNameValue("StrF", "");
            encryptDict.setItem ("", new PdfDictionary(buildStdCryptFilter()));
            // Only 256-bit keys carry the wrapped user and owner keys and the Perms block.
            if(getKeySize()==PdfEncryptionKeySize.Key_256_Bit){
                encryptDict.setItem("", new PdfString(ueKey));
                encryptDict.setItem("", new PdfString(oeKey));
                encryptDict.setItem("Perms", new PdfString(permsEntry));
            }
        }
        encryptDict.setAutoSave(false);
    }

    /**
     * Without a document ID, the bytes 0..15 are used, so files encrypted without an ID all share
     * this value.
     */
    public byte[] getDefaultFileId(){
        if (fileId == null) {
            fileId = new byte[16];
            for (int i = 0; i < 16; i++) {
                fileId[i] = (byte) i;
            }
        }
        return fileId;
    }

    private byte[] rc4Encrypt(byte[] data, byte[] key){
        return rc4Transform(data, key, key.length);
    }

    public boolean isEncryptMetadata(){
        return encryptMetadata;
    }

    /**
     * Checks an owner password by using its MD5 key to recover the user password from the stored
     * owner value, then checking that user password. On success both passwords are recorded.
     */
    private boolean verifyOwnerPassword(String password) {
        if (keySize == PdfEncryptionKeySize.Key_256_Bit) {
            return verifyOwnerPassword256(password);
        }
        // Temporarily holds the owner-derived RC4 key; it is cleared before the user check
        // rebuilds it.
        passwordHash = computeMd5Key(password);
        String value;
        if (null == userKey) {
            ensureKeysGenerated();
        }
        byte[] truncKey = userKey;

        // Revision 2 undoes a single RC4 pass.
        if(getRevision() == REVISION_2)
            truncKey = rc4Encrypt(truncKey, passwordHash);
        else if(getRevision() > REVISION_2){
            truncKey =userKey;
            byte[] key;

            // Runs 20 passes with XOR index 19 down to 0, undoing computeOwnerKey's passes in
            // reverse order; index 0 leaves the key unchanged.
            for(byte i = 0; i < ROUND_COUNT; i++){
                key = (xorWithIndex(passwordHash,(byte)(ROUND_COUNT -i-1)));
                truncKey = rc4Encrypt(truncKey, key);
            }
        }
        passwordHash = null;
        // The decrypted block is the padded user password; cutting it at the padding gives the
        // candidate that verifyUserPassword checks.
        value = extractAscii(truncKey);
        if (verifyUserPassword(value)) {
            userPassword = value;
            ownerPassword = password;
            return true;
        }
        return false;
    }

    public static byte[] getPadding() {
        return padding;
    }
    private static final int MD5_SIZE=16;
    private static final int REVISION_3=3;
    private static final int DEFAULT_FLAG_MASK=0xFFFFFFFC;
    private static final int KEY_BYTES_40=5;
    private static final int SHORT_KEY_LEN=KEY_BYTES_40;
    private static final int ITERATIONS_50=50;
    private static final int AES_BLOCK_SIZE=16;
    private static final int STATE_SIZE=256;
    private static final int PERMISSIONS_MASK=0xFFFFF0C0;
    /**
     * Keeps only the low 12 bits of the permission word for revisions after 2.
     */
    private static final int PERMISSIONS_MASK_LOW=0xFFF;
    private static final int MAX_KEY_BYTES=32;
    /**
     * Total RC4 passes in the revision-3 owner value and check value.
     */
    private static final int ROUND_COUNT = 20;
    private static final int SHA256_SIZE = 32;
    private static final int REVISION_2 = 2;

}
