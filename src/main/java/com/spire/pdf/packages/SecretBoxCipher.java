/*
 * Wraps and unwraps a short byte string with two passes of a chained block transform. wrap adds a
 * length prefix, pads with random bytes to a multiple of 8 and appends an 8-byte digest tag. It
 * then encrypts under the key and an 8-byte nonce, puts the nonce in front, reverses all bytes and
 * encrypts again with an empty IV. unwrap undoes these steps in reverse order and checks the tag
 * and the padding. init must run first and fixes the direction, so an instance either wraps or
 * unwraps.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.TableRow;

import java.security.SecureRandom;

public class SecretBoxCipher  implements BlockCipher6{


    /**
     * Digest used only for the tag. macOut receives its 20-byte output, and the first 8 bytes
     * become the tag.
     */
    public Digest cipher = new BlockCipherEngine2();
    public byte[] macOut = new byte[20];
    private boolean forEncryption;
    private ChainedTransform cbc;
    private ByteSlice3 ivParams;
    private SecureRandom random;
    private byte[] nonce;
    private CipherParameters keyParam;
    /**
     * Zero-length IV used for the outer pass in both directions.
     */
    private static final byte[] emptyIv = {};

    @Override
    public String getAlgorithmName() {
        return "";
    }

    @Override
    public byte[] wrap(byte[] input, int offset, int length) {
        if(!forEncryption) {
            throw new IllegalStateException(TableRow.xorDecode(""));
        }

        // One extra byte for the length prefix, then rounded up to a multiple of 8. For example,
        // length 20 gives 21, which is padded to 24 with 3 random bytes.
        int messageLen = length + 1;
        if(messageLen % 8 != 0) {
            messageLen += 8 - (messageLen % 8);
        }

        // adding padding
        byte[] msg = new byte[messageLen];
        // The prefix holds the length in one byte, so unwrap gets the input back intact only for
        // lengths up to 255.
        msg[0] = (byte)length;
        System.arraycopy(input, offset, msg, 1, length);
        byte[] padding = new byte[msg.length - length - 1];

        if(padding.length > 0) {
            this.random.nextBytes(padding);
            System.arraycopy(padding, 0, msg, length + 1, padding.length);
        }

        // The tag covers the prefix, the data and the padding. Its 8 bytes keep the total a
        // multiple of 8.
        byte[] mac = this.computeMac(msg);
        byte[] newMsg = new byte[msg.length + mac.length];

        System.arraycopy(msg, 0, newMsg, 0, msg.length);
        System.arraycopy(mac, 0, newMsg, msg.length, mac.length);

        byte[] salsa20Input = new byte[newMsg.length];
        System.arraycopy(newMsg, 0, salsa20Input, 0, newMsg.length);

        int blockSize = this.cbc.getBlockSize();
        int size = newMsg.length / blockSize;
        if(newMsg.length % blockSize != 0) {
            throw new IllegalStateException(AlgorithmMessages.decode(""));
        }

        // The inner pass uses the key together with the nonce fixed in init.
        this.cbc.init(true, this.ivParams);

        for(int i = 0; i < size; ++i) {
            int offSet = i * blockSize;
            this.cbc.processBlock(salsa20Input, offSet, salsa20Input, offSet);
        }

        byte[] nonceNMsg = new byte[this.nonce.length + salsa20Input.length];
        System.arraycopy(this.nonce, 0, nonceNMsg, 0, this.nonce.length);
        System.arraycopy(salsa20Input, 0, nonceNMsg, this.nonce.length, salsa20Input.length);

        // Reversing the whole buffer moves the nonce, byte-reversed, to the end before the outer
        // pass.
        byte[] revNonceNMsg = new byte[nonceNMsg.length];
        for(int i = 0; i < nonceNMsg.length; ++i) {
            revNonceNMsg[i] = nonceNMsg[nonceNMsg.length - i - 1];
        }

        ByteSlice3 outterKeyParams = new ByteSlice3(this.keyParam, emptyIv);
        this.cbc.init(true, outterKeyParams);

        // size + 1 blocks adds one block for the 8-byte nonce. For example, 24 + 8 bytes give 4
        // inner blocks and 5 outer ones.
        for(int i = 0; i < size + 1; ++i) {
            int offSet = i * blockSize;
            this.cbc.processBlock(revNonceNMsg, offSet, revNonceNMsg, offSet);
        }

        return revNonceNMsg;
    }

    private boolean verifyMac(byte[] msg, byte[] mac) {
        byte[] calculatedMac = this.computeMac(msg);
        return ByteArrays.areEqual(calculatedMac, mac);
    }

    private byte[] computeMac(byte[] input) {
        byte[] mac = new byte[8];
        this.cipher.update(input, 0, input.length);
        this.cipher.doFinal(this.macOut, 0);

        System.arraycopy(this.macOut, 0, mac, 0, 8);
        return mac;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params) {
        this.forEncryption = forEncryption;
        this.cbc = new ChainedTransform(new StreamCipherCore());
        CipherParameters ivParams;
        // A SecureRandomParams supplies the random source and wraps the real parameters. params is
        // reassigned to those inner parameters, so the cast below uses them.
        if(params instanceof SecureRandomParams) {
            SecureRandomParams rParams = (SecureRandomParams)params;
            this.random = rParams.getRandom();
            ivParams = params = rParams.getSource();
        }
        else {
            this.random = new SecureRandom();
            ivParams = params;
        }

        // A caller-supplied nonce is allowed only when wrapping, and it must be exactly 8 bytes.
        if(ivParams instanceof ByteSlice3) {
            this.ivParams = (ByteSlice3)params;
            this.nonce = this.ivParams.getData();
            this.keyParam = this.ivParams.getSource();

            if(!this.forEncryption) {
                throw new IllegalArgumentException(AlgorithmMessages.decode(""));
            }

            if(this.nonce == null || this.nonce.length != 8) {
                throw new IllegalArgumentException(TableRow.xorDecode(""));
            }
        }
        else {
            // Without a nonce the parameters are the key itself. Wrapping draws a random 8-byte
            // nonce, while unwrapping reads the nonce from the input later.
            this.keyParam = params;
            if(this.forEncryption) {
                this.nonce = new byte[8];
                this.random.nextBytes(this.nonce);
                this.ivParams = new ByteSlice3(this.keyParam, this.nonce);
            }
        }
    }


    @Override
    public byte[] unwrap(byte[] input, int offset, int length) throws CipherException {
        if(this.forEncryption) {
            throw new IllegalStateException(TableRow.xorDecode(""));
        }

        if(input == null) {
            throw new CipherException(AlgorithmMessages.decode(""));
        }

        if(length % cbc.getBlockSize() != 0) {
            throw new CipherException(new StringBuilder()
                    .insert(0,
                            TableRow.xorDecode("")
                    )
                    .append(cbc.getBlockSize()).toString());
        }

        // The outer pass is undone first, with the same empty IV that wrap used.
        ByteSlice3 outterKeyParams = new ByteSlice3(this.keyParam, emptyIv);
        this.cbc.init(false, outterKeyParams);

        byte[] totalMsg = new byte[length];
        System.arraycopy(input, offset, totalMsg, 0, length);

        for(int i = 0; i < (totalMsg.length / this.cbc.getBlockSize()); ++i) {
            int offSet = i * this.cbc.getBlockSize();
            cbc.processBlock(totalMsg, offSet, totalMsg, offSet);
        }

        byte[] revTotalMsg = new byte[totalMsg.length];

        for(int i = 0; i < totalMsg.length; ++i) {
            revTotalMsg[i] = totalMsg[totalMsg.length - i - 1];
        }

        // After reversing, the first 8 bytes are the nonce that wrap put in front, and they key
        // the inner pass.
        nonce = new byte[8];
        byte[] encryptedMsg = new byte[revTotalMsg.length - 8];

        System.arraycopy(revTotalMsg, 0, nonce, 0, 8);
        System.arraycopy(revTotalMsg, 8, encryptedMsg, 0, revTotalMsg.length - 8);

        ivParams = new ByteSlice3(keyParam, nonce);
        this.cbc.init(false, ivParams);

        byte[] salsa20Input = new byte[encryptedMsg.length];
        System.arraycopy(encryptedMsg, 0, salsa20Input, 0, encryptedMsg.length);

        for(int i = 0; i < (salsa20Input.length / this.cbc.getBlockSize() ); ++i) {
            int offSet = i * this.cbc.getBlockSize();
            cbc.processBlock(salsa20Input, offSet, salsa20Input, offSet);
        }

        // The last 8 bytes are the tag, and the rest is prefix, data and padding.
        byte[] msg = new byte[salsa20Input.length - 8];
        byte[] mac = new byte[8];

        System.arraycopy(salsa20Input, 0, msg, 0, salsa20Input.length - 8);
        System.arraycopy(salsa20Input, salsa20Input.length - 8, mac, 0, 8);

        if(!this.verifyMac(msg, mac)) {
            throw new CipherException(AlgorithmMessages.decode(""));
        }

        // Padding is whatever follows the prefix and the data. Rounding up to 8 adds at most 7
        // bytes, so a larger count is rejected. For example, 24 bytes with prefix 20 leave 3.
        if((msg.length - ((msg[0] & 0xFF) + 1)) > 7) {
            throw new CipherException(new StringBuilder()
                    .insert(0, TableRow.xorDecode(""))
                    .append(
                            msg.length - ((msg[0] & 0xFF) + 1)
                    )
                    .append(AlgorithmMessages.decode(""))
            .toString());
        }
        // the length prefix is stored as an unsigned byte
        byte[] restore = new byte[0xFF & msg[0]];

        System.arraycopy(msg, 1, restore, 0, restore.length);
        return restore;
    }
}
