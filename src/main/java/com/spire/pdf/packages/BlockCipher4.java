/*
 * Encrypts or decrypts a message with a key-agreement secret. The code agrees a secret from one
 * side's key and the other side's key, puts the header bytes before it, and uses the result to
 * seed the key source in transport. It then splits that source's output into a cipher key (or an
 * XOR key stream when cipher is null) and a MAC key. Encryption returns header, ciphertext and
 * MAC; decryption checks the MAC before returning the plaintext. One of initForEncryption,
 * initForDecryption or restore must run before process, because they set encrypting, the keys and
 * parameters.
 */
package com.spire.pdf.packages;


import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

public class BlockCipher4 {
    public BigIntegerCodec keyAgreement;
    public PdfBaseInterface transport;
    public CipherBase cipher;
    public boolean encrypting;
    public MacEngine mac;
    public byte[] workBuffer;
    /**
     * Gives the derivation input (getPrimaryBytes), the extra MAC input (getSecondaryBytes) and
     * the MAC key size in bits (getCount).
     */
    public ByteSection parameters;
    public CipherParameters remoteKey;
    public CipherParameters publicKey;
    /**
     * Bytes placed before the shared secret when deriving keys, and at the front of the encrypted
     * output; an empty array leaves both out.
     */
    public byte[] header;
    private KeyReaderFactory reader;
    /**
     * Extra data passed to the cipher alongside its key; it is set only when the parameters
     * arrived wrapped in a ByteSlice3.
     */
    private byte[] prefixBytes;
    private ResultBuilder keyInfo;

    public BlockCipher4(BigIntegerCodec keyExchange, PdfBaseInterface digest, MacEngine mac, CipherBase cipher) {
        keyAgreement = keyExchange;
        transport = digest;
        this.mac = mac;
        workBuffer = new byte[mac.available()];
        this.cipher = cipher;
    }

    public BlockCipher4(BigIntegerCodec keyExchange, PdfBaseInterface digest, MacEngine mac) {
        keyAgreement = keyExchange;
        transport = digest;
        this.mac = mac;
        workBuffer = new byte[mac.available()];
        this.cipher = null;
    }

    public MacEngine getMac() {
        return mac;
    }

    public CipherBase getCipher() {
        return cipher;
    }

    /**
     * If keyInfo is non-null, each process call builds a fresh key pair, uses its private key and
     * writes its serialized form as the header; otherwise remoteKey and header keep whatever
     * values they already hold.
     */
    public void initForEncryption(ContextBase privateKey, CipherParameters parameters, ResultBuilder keyInfo) {
        encrypting = true;

        this.publicKey = privateKey;
        this.keyInfo = keyInfo;

        setParameters(parameters);
    }

    /**
     * Sets both keys directly and empties the header, so the secret alone feeds the derivation and
     * no header is written or expected.
     */
    public void restore(boolean encrypting, CipherParameters remoteKey, CipherParameters publicKey, CipherParameters parameters) {
        this.encrypting = encrypting;
        this.remoteKey = remoteKey;
        this.publicKey = publicKey;

        header = new byte[0];

        setParameters(parameters);
    }

    /**
     * The reader, when given, parses the sender's key from the start of each input; the bytes it
     * consumes become the header.
     */
    public void initForDecryption(ContextBase remoteKey, CipherParameters parameters, KeyReaderFactory keyReaderFactory) {
        encrypting = false;
        this.remoteKey = remoteKey;
        this.reader = keyReaderFactory;

        setParameters(parameters);
    }

    // Derives the shared secret, feeds it (prefixed by the header) to the key stream source, then encrypts or decrypts.
    public byte[] process(byte[] in, int inOff, int inLen) throws CryptoException {
        if (encrypting) {
            if (keyInfo != null) {
                PolicyEncoder bp = keyInfo.build();

                // The generated private key takes part in the agreement and its serialized form
                // goes out as the header, so the receiver can rebuild the same secret.
                remoteKey = bp.getSource().getPrivate();
                header = bp.serialize();
            }
        } else {
            if (reader != null) {
                ByteArrayInputStream bIn = new ByteArrayInputStream(in, inOff, inLen);

                try {
                    publicKey = reader.readKey(bIn);
                } catch (IOException e) {
                    throw new CryptoException(StringDecoder.decodeString("") + e.getMessage(), e);
                }

                // The header is the span the reader consumed: for inLen 100 with 35 bytes left
                // unread, it copies the first 65 bytes.
                header = ByteArrays.copyRange(in, inOff, inOff + inLen - bIn.available());
            }
        }

        // Initialise the agreement with our key, then combine it with the other side's key; the
        // secret is written at exactly getLength() bytes so both sides feed identical bytes.
        keyAgreement.writeTo(remoteKey);
        BigInteger z = keyAgreement.readValue(publicKey);
        byte[] zBytes = BigIntegerBytes.toFixedLengthBytes(keyAgreement.getLength(), z);

        byte[] K;

        // K is the header followed by the secret; for example a 65-byte header and a 32-byte
        // secret give 97 bytes.
        if (header.length != 0) {
            K = new byte[header.length + zBytes.length];
            System.arraycopy(header, 0, K, 0, header.length);
            System.arraycopy(zBytes, 0, K, header.length, zBytes.length);
        } else {
            K = zBytes;
        }

        KdfParametersSecret result = new KdfParametersSecret(K, parameters.getPrimaryBytes());

        transport.init(result);

        if (encrypting) {
            return encryptPayload(in, inOff, inLen);
        }

        return decryptPayload(in, inOff, inLen);
    }

    /**
     * A ByteSlice3 wrapper is unwrapped: its data becomes prefixBytes and its inner parameters are
     * used; anything else must itself be a ByteSection.
     */
    private void setParameters(CipherParameters parameters) {
        if (parameters instanceof ByteSlice3) {
            prefixBytes = ((ByteSlice3) parameters).getData();
            this.parameters = (ByteSection) ((ByteSlice3) parameters).getSource();
        } else {
            prefixBytes = null;
            this.parameters = (ByteSection) parameters;
        }
    }

    // Output layout: header, encrypted data, MAC.
    private byte[] encryptPayload(byte[] in, int inOff, int inLen) throws CryptoException {
        byte[] out = null;
        int    outOff;
        byte[] cipherKey = null;
        byte[] macKey = null;
        byte[] keyStream = null;


        // Stream mode generates inLen bytes of key stream plus getCount()/8 bytes of MAC key in
        // one call; for example inLen 20 and a count of 128 give 36 bytes.
        if (cipher == null) {
            keyStream = new byte[inLen];
            macKey = new byte[parameters.getCount() / 8];
            byte[] keyStreamBlock = new byte[keyStream.length + macKey.length];

            transport.generateBytes(keyStreamBlock, 0, keyStreamBlock.length);

            // With a header the MAC key is taken first, and without one it is taken last;
            // decryptPayload splits the output in the same order, so both must change together.
            if (header.length != 0) {
                System.arraycopy(keyStreamBlock, 0, macKey, 0, macKey.length);
                System.arraycopy(keyStreamBlock, macKey.length, keyStream, 0, keyStream.length);
            } else {
                System.arraycopy(keyStreamBlock, 0, keyStream, 0, keyStream.length);
                System.arraycopy(keyStreamBlock, inLen, macKey, 0, macKey.length);
            }

            out = new byte[inLen];

            for (int i = 0; i != inLen; i++) {
                out[i] = (byte) (in[inOff + i] ^ keyStream[i]);
            }

            outOff = out.length;
        } else {
            // When a cipher is set, parameters must also be a KeyParameterHolder; the key-source
            // output gives the cipher key first and the MAC key after it.
            cipherKey = new byte[((KeyParameterHolder) parameters).getKeyBits() / 8];
            macKey = new byte[parameters.getCount() / 8];

            byte[] keyStreamBlock = new byte[cipherKey.length + macKey.length];

            transport.generateBytes(keyStreamBlock, 0, keyStreamBlock.length);

            System.arraycopy(keyStreamBlock, 0, cipherKey, 0, cipherKey.length);
            System.arraycopy(keyStreamBlock, cipherKey.length, macKey, 0, macKey.length);
            if (prefixBytes != null) {
                cipher.init(true, new ByteSlice3(new KeyParameter(cipherKey), prefixBytes));
            } else {
                cipher.init(true, new KeyParameter(cipherKey));
            }

            out = new byte[cipher.getOutputSize(inLen)];

            // outOff sums the bytes written by processBytes and doFinal, and only that many
            // ciphertext bytes go into the result.
            outOff = cipher.processBytes(in, inOff, inLen, out, 0);

            outOff += cipher.doFinal(out, outOff);
        }

        byte[] aad = parameters.getSecondaryBytes();
        // The four bytes stay zero unless there is a header and extra MAC data; in that case they
        // hold the data length in bits, big-endian, so 16 bytes becomes 00 00 00 80.
        byte[] authTag = new byte[4];

        if (header.length != 0 && aad != null) {
            ByteOrderUtil.writeIntBigEndian(aad.length * 8, authTag, 0);
        }

        byte[] digest = new byte[mac.available()];

        // The MAC covers the ciphertext, then the extra data, then the length field, in the same
        // order that decryptPayload checks.
        mac.setParameter(new KeyParameter(macKey));
        mac.write(out, 0, out.length);

        if (aad != null) {
            mac.write(aad, 0, aad.length);
        }

        if (header.length != 0) {
            mac.write(authTag, 0, authTag.length);
        }

        mac.read(digest, 0);

        // The result is laid out as header, then outOff ciphertext bytes, then the MAC.
        byte[] result = new byte[header.length + outOff + digest.length];

        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(out, 0, result, header.length, outOff);
        System.arraycopy(digest, 0, result, header.length + outOff, digest.length);

        return result;
    }

    // Verifies the trailing MAC before returning the decrypted data.
    private byte[] decryptPayload(byte[] in, int inOff, int inLen) throws CryptoException {
        byte[] out = null;
        byte[] cipherKey = null;
        byte[] macKey = null;
        byte[] keyStream = null;
        int    outOff;

        int macSize = parameters.getCount() / 8;

        // Rejects input no longer than the MAC key size in bytes, before any key material is
        // derived.
        if (inLen <= macSize) {
            throw new CryptoException(ResourceStrings.decode(""));
        }

        if (cipher == null) {
            // The ciphertext length is the input minus the header and the MAC; for example 117 -
            // 65 - 32 = 20 bytes.
            keyStream = new byte[inLen - header.length - mac.available()];
            macKey = new byte[parameters.getCount() / 8];

            byte[] keyStreamBlock = new byte[keyStream.length + macKey.length];

            transport.generateBytes(keyStreamBlock, 0, keyStreamBlock.length);

            if (header.length != 0) {
                System.arraycopy(keyStreamBlock, 0, macKey, 0, macKey.length);
                System.arraycopy(keyStreamBlock, macKey.length, keyStream, 0, keyStream.length);
            } else {
                System.arraycopy(keyStreamBlock, 0, keyStream, 0, keyStream.length);
                System.arraycopy(keyStreamBlock, keyStream.length, macKey, 0, macKey.length);
            }

            out = new byte[keyStream.length];

            for (int i = 0; i != keyStream.length; i++) {
                out[i] = (byte) (in[inOff + header.length + i] ^ keyStream[i]);
            }

            outOff = keyStream.length;
        } else {
            cipherKey = new byte[((KeyParameterHolder) parameters).getKeyBits() / 8];
            macKey = new byte[parameters.getCount() / 8];

            byte[] keyStreamBlock = new byte[cipherKey.length + macKey.length];

            transport.generateBytes(keyStreamBlock, 0, keyStreamBlock.length);

            System.arraycopy(keyStreamBlock, 0, cipherKey, 0, cipherKey.length);
            System.arraycopy(keyStreamBlock, cipherKey.length, macKey, 0, macKey.length);

            if (prefixBytes != null) {
                cipher.init(false, new ByteSlice3(new KeyParameter(cipherKey), prefixBytes));
            } else {
                cipher.init(false, new KeyParameter(cipherKey));
            }

            out = new byte[cipher.getOutputSize(inLen - header.length - mac.available())];

            outOff = cipher.processBytes(in, inOff + header.length, inLen - header.length - mac.available(), out, 0);

            outOff += cipher.doFinal(out, outOff);
        }

        byte[] aad = parameters.getSecondaryBytes();
        byte[] authTag = new byte[4];

        if (header.length != 0 && aad != null) {
            ByteOrderUtil.writeIntBigEndian(aad.length * 8, authTag, 0);
        }

        byte[] received;
        // The received MAC is the last mac.available() bytes of the input; the digest computed
        // here has the same length so the two can be compared.
        byte[] digest = new byte[(received = ByteArrays.copyRange(in, inOff + inLen - mac.available(), inOff + inLen)).length];

        mac.setParameter(new KeyParameter(macKey));
        // The MAC covers the ciphertext as received, between the header and the trailing MAC, not
        // the decrypted output.
        mac.write(in, inOff + header.length, inLen - header.length - digest.length);

        if (aad != null) {
            mac.write(aad, 0, aad.length);
        }

        if (header.length != 0) {
            mac.write(authTag, 0, authTag.length);
        }

        mac.read(digest, 0);

        // A mismatch throws, so no plaintext is returned unless the MAC matches.
        if (!ByteArrays.areEqual(received, digest)) {
            throw new CryptoException(StringDecoder.decodeString(""));
        }

        return ByteArrays.copyRange(out, 0, outOff);
    }
}
