package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A cipher suite of the SSL 3.0 / TLS 1.0 record layer: its code and name, the cipher, hash and key
 * exchange algorithm types, and the sizes of its key material. Subclasses derive the keys and the
 * record MACs for one protocol version (TLS: {@link TlsKeyGenerator}, SSL 3.0: {@link PdfPasswordHasher}).
 */
public abstract class CipherSpec3 {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /** Hash algorithm types: MD5, none, SHA-1. */
    public static final int HASH_MD5 = 0;
    public static final int HASH_NONE = 1;
    public static final int HASH_SHA1 = 2;

    private final short code;
    private final String name;
    private final int cipherAlgorithmType;
    private final int hashAlgorithmType;
    private final int exchangeAlgorithmType;
    private final boolean exportable;
    private final boolean blockMode;
    private final byte keyMaterialSize;
    private final byte expandedKeyMaterialSize;
    private final short effectiveKeyBits;
    private final byte ivSize;
    private final byte blockSize;
    private PdfSecurityContext context;
    private Cipher encryptionCipher;
    private Cipher decryptionCipher;

    public CipherSpec3(short code, String name, int cipherAlgorithmType, int hashAlgorithmType,
            int exchangeAlgorithmType, boolean exportable, boolean blockMode, byte keyMaterialSize,
            byte expandedKeyMaterialSize, short effectiveKeyBits, byte ivSize, byte blockSize) {
        this.code = code;
        this.name = name;
        this.cipherAlgorithmType = cipherAlgorithmType;
        this.hashAlgorithmType = hashAlgorithmType;
        this.exchangeAlgorithmType = exchangeAlgorithmType;
        this.exportable = exportable;
        this.blockMode = blockMode;
        this.keyMaterialSize = keyMaterialSize;
        this.expandedKeyMaterialSize = expandedKeyMaterialSize;
        this.effectiveKeyBits = effectiveKeyBits;
        this.ivSize = ivSize;
        this.blockSize = blockSize;
    }

    public short getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getCipherAlgorithmType() {
        return cipherAlgorithmType;
    }

    public int getHashAlgorithmType() {
        return hashAlgorithmType;
    }

    public int getExchangeAlgorithmType() {
        return exchangeAlgorithmType;
    }

    public boolean isExport() {
        return exportable;
    }

    public boolean isBlockMode() {
        return blockMode;
    }

    /** The size of each write key, in bytes. */
    public byte getSecretLength() {
        return keyMaterialSize;
    }

    /** The size of each write key of an exportable suite after expansion, in bytes. */
    public byte getIvLength() {
        return expandedKeyMaterialSize;
    }

    public short getEffectiveKeyBits() {
        return effectiveKeyBits;
    }

    /** The size of each initialisation vector, in bytes. */
    public byte getKeyLength() {
        return ivSize;
    }

    public byte getBlockSize() {
        return blockSize;
    }

    public String getHashAlgorithmName() {
        switch (hashAlgorithmType) {
            case HASH_MD5:
                return "MD5";
            case HASH_SHA1:
                return "SHA1";
            default:
                return "None";
        }
    }

    /** The size of the MAC (and of each MAC key), in bytes. */
    public int getMacLength() {
        switch (hashAlgorithmType) {
            case HASH_MD5:
                return 16;
            case HASH_SHA1:
                return 20;
            default:
                return 0;
        }
    }

    /** The key block holds both MAC keys, both write keys and both IVs. */
    public int getKeyBlockLength() {
        // For example, a SHA-1 suite with 16-byte keys and 16-byte IVs: (16 + 20 + 16) × 2 = 104
        // bytes.
        return (keyMaterialSize + getMacLength() + ivSize) << 1;
    }

    public PdfSecurityContext getContext() {
        return context;
    }

    public void setContext(PdfSecurityContext value) {
        this.context = value;
    }

    /** A fresh instance of the suite's hash algorithm. */
    public HashAlgorithm createHashAlgorithm() {
        return HashAlgorithm.create(getHashAlgorithmName());
    }

    /** The HMAC keyed with the server's write MAC key. */
    public HashAlgorithm getServerHmac() {
        return new HmacAlgorithm(createHashAlgorithm(), getContext().getActiveSignature().getServerMacKey());
    }

    /** The HMAC keyed with the client's write MAC key. */
    public HashAlgorithm getClientHmac() {
        return new HmacAlgorithm(createHashAlgorithm(), getContext().getStandbySignature().getClientMacKey());
    }

    /** Writes a value big-endian (network order). */
    public void writeShort(byte[] array, int offset, short value) {
        // For example, 0x0301 is written as the bytes 03, 01.
        array[offset] = (byte) (value >> 8);
        array[offset + 1] = (byte) value;
    }

    /** Writes a value big-endian (network order). */
    public void writeLong(byte[] array, int offset, long value) {
        for (int i = 0; i < 8; i++) {
            // Shifts by 56, 48, ..., 0, so the most significant byte comes first.
            array[offset + i] = (byte) (value >> (56 - 8 * i));
        }
    }

    /** The TLS 1.0 pseudo-random function (RFC 2246, 5): P_MD5 over one half of the secret XOR P_SHA1 over the other. */
    public byte[] prf(byte[] secret, String label, byte[] data, int length) {
        // On an odd length the halves share the middle byte: a 49-byte secret gives two 25-byte
        // halves that overlap at byte 24.
        int half = (secret.length + 1) >> 1;
        byte[] secret1 = new byte[half];
        byte[] secret2 = new byte[half];
        System.arraycopy(secret, 0, secret1, 0, half);
        System.arraycopy(secret, secret.length - half, secret2, 0, half);
        byte[] labelBytes = label.getBytes(StandardCharsets.US_ASCII);
        byte[] seed = new byte[labelBytes.length + data.length];
        System.arraycopy(labelBytes, 0, seed, 0, labelBytes.length);
        System.arraycopy(data, 0, seed, labelBytes.length, data.length);
        // Both expansions run to the full length, so the XOR covers every output byte. MD5 blocks
        // are 16 bytes and SHA-1 blocks 20, so their block boundaries differ.
        byte[] md5 = expand("HmacMD5", secret1, seed, length);
        byte[] sha = expand("HmacSHA1", secret2, seed, length);
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (md5[i] ^ sha[i]);
        }
        return result;
    }

    /** P_hash: HMAC(secret, A(i) + seed) for A(0) = seed, A(i) = HMAC(secret, A(i-1)), until length bytes. */
    private static byte[] expand(String algorithm, byte[] secret, byte[] seed, int length) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            // SecretKeySpec refuses an empty key; one zero byte pads to the same HMAC key (RFC 2104)
            mac.init(new SecretKeySpec(secret.length == 0 ? new byte[1] : secret, algorithm));
            byte[] result = new byte[length];
            byte[] a = seed;
            int done = 0;
            while (done < length) {
                // A(i) comes first, then HMAC(A(i) + seed). Each doFinal resets the Mac, so every
                // HMAC starts clean.
                a = mac.doFinal(a);
                mac.update(a);
                byte[] block = mac.doFinal(seed);
                // The last block is cut to what is still needed.
                int n = Math.min(block.length, length - done);
                System.arraycopy(block, 0, result, done, n);
                done += n;
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts a record: fragment, MAC and, for a block cipher, the padding that fills the last block,
     * each padding byte and the length byte holding the padding length (RFC 2246, 6.2.3).
     */
    public byte[] encryptRecord(byte[] fragment, byte[] mac) {
        int length = fragment.length + mac.length;
        int padding = 0;
        if (blockMode) {
            length++;
            // Padding counts the filler bytes only, not the length byte. For example, a 30-byte
            // fragment, a 20-byte MAC and 8-byte blocks give 51 bytes with the length byte, then
            // padding 5, for 56 in all.
            padding = blockSize - length % blockSize;
            if (padding == blockSize) {
                padding = 0;
            }
            length += padding;
        }
        byte[] plain = new byte[length];
        System.arraycopy(fragment, 0, plain, 0, fragment.length);
        System.arraycopy(mac, 0, plain, fragment.length, mac.length);
        if (blockMode) {
            // The filler and the length byte both hold the padding value, so the receiver reads
            // the last byte to know how much to strip.
            for (int i = fragment.length + mac.length; i < length; i++) {
                plain[i] = (byte) padding;
            }
        }
        // Built lazily in case initializeCipher has not run yet.
        if (encryptionCipher == null) {
            encryptionCipher = createCipher(Cipher.ENCRYPT_MODE);
        }
        // This uses update, not doFinal, so the chaining or stream state carries from record to
        // record. Records must therefore be encrypted in send order.
        return encryptionCipher.update(plain);
    }

    /**
     * A client's pre-master secret (RFC 2246, 7.4.7.1): 48 random bytes, the first two replaced by the
     * protocol version the client offered in its hello.
     */
    public byte[] createPremasterSecret() {
        byte[] preMasterSecret = getContext().generateRandomBytes(48);
        short offered = ((PdfSignature2) getContext()).getSignatureType();
        // The offered version goes into the first two bytes, big-endian.
        preMasterSecret[0] = (byte) (offered >> 8);
        preMasterSecret[1] = (byte) offered;
        return preMasterSecret;
    }

    /** Sets up the record ciphers from the write keys and IVs, once the keys are computed. */
    public void initializeCipher() {
        // Replaces any earlier ciphers and restarts both directions from the current keys and IVs,
        // so it must run after the keys are computed.
        encryptionCipher = createCipher(Cipher.ENCRYPT_MODE);
        decryptionCipher = createCipher(Cipher.DECRYPT_MODE);
    }

    /** Decrypts a record; returns its fragment and its MAC, the padding dropped. */
    public byte[][] decryptRecord(byte[] record) {
        if (decryptionCipher == null) {
            decryptionCipher = createCipher(Cipher.DECRYPT_MODE);
        }
        // update may return null when it yields no output, for example on an empty record.
        byte[] plain = decryptionCipher.update(record);
        if (plain == null) {
            plain = EMPTY_BYTES;
        }
        int macLength = getMacLength();
        int fragmentLength = plain.length - macLength;
        if (blockMode && plain.length > 0) {
            // The last byte holds the padding length. The length byte itself is also removed,
            // hence the + 1.
            fragmentLength -= (plain[plain.length - 1] & 0xFF) + 1;
        }
        // decryption_failed (21): the record is shorter than the MAC and padding it claims.
        if (fragmentLength < 0) {
            throw new ProtocolAlertException((short) 21);
        }
        byte[] fragment = new byte[fragmentLength];
        byte[] mac = new byte[macLength];
        System.arraycopy(plain, 0, fragment, 0, fragmentLength);
        System.arraycopy(plain, fragmentLength, mac, 0, macLength);
        return new byte[][] { fragment, mac };
    }

    /**
     * The cipher for one direction: a client encrypts with the client write key and IV and decrypts
     * with the server's, a server the other way round.
     */
    private Cipher createCipher(int mode) {
        // Only a PdfSignature2 context counts as the client side.
        boolean client = getContext() instanceof PdfSignature2;
        boolean clientKeys = (mode == Cipher.ENCRYPT_MODE) == client;
        // Following the rule above, getKeyHash and getDocumentId give the client write key and IV,
        // and getUserKey and getDigest give the server's.
        byte[] key = clientKeys ? getContext().getKeyHash() : getContext().getUserKey();
        byte[] iv = clientKeys ? getContext().getDocumentId() : getContext().getDigest();
        try {
            Cipher cipher;
            switch (cipherAlgorithmType) {
                case 0:
                    cipher = Cipher.getInstance("DES/CBC/NoPadding");
                    cipher.init(mode, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
                    break;
                case 2:
                    cipher = Cipher.getInstance("RC2/CBC/NoPadding");
                    // RC2 uses the suite's effective key bits, which may differ from the key
                    // length.
                    cipher.init(mode, new SecretKeySpec(key, "RC2"), new RC2ParameterSpec(effectiveKeyBits, iv));
                    break;
                case 3:
                    // A stream cipher, so it takes no IV.
                    cipher = Cipher.getInstance("ARCFOUR");
                    cipher.init(mode, new SecretKeySpec(key, "ARCFOUR"));
                    break;
                case 4:
                    cipher = Cipher.getInstance("AES/CBC/NoPadding");
                    cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    break;
                case 5:
                    // SKIPJACK is asked of Bouncy Castle directly, since the default JCE providers
                    // do not offer it.
                    cipher = Cipher.getInstance("SKIPJACK/CBC/NoPadding",
                            new org.bouncycastle.jce.provider.BouncyCastleProvider());
                    cipher.init(mode, new SecretKeySpec(key, "SKIPJACK"), new IvParameterSpec(iv));
                    break;
                case 6:
                    cipher = Cipher.getInstance("DESede/CBC/NoPadding");
                    cipher.init(mode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
                    break;
                default:
                    // internal_error (80) for any cipher type without a case, 1 included.
                    throw new ProtocolAlertException((short) 80);
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract byte[] computeServerRecordMac(byte contentType, byte[] fragment);

    public abstract byte[] computeClientRecordMac(byte contentType, byte[] fragment);

    public abstract void computeMasterSecret(byte[] preMasterSecret);

    public abstract void computeKeys();
}
