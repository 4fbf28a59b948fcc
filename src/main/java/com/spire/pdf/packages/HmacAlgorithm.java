/*
 * Computes an HMAC-style keyed hash on top of any HashAlgorithm, MD5 by default, using a 64-byte
 * block. The key is mixed into inner and outer pads, and hashCore feeds the inner pad once before
 * the first data. hashFinal closes the inner hash, then hashes the outer pad followed by that
 * result. It then calls initialize so the next message starts from fresh pads and an empty hash
 * state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.KeyedHashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;

public class HmacAlgorithm extends KeyedHashAlgorithm
{
    private HashAlgorithm hashAlgorithm;
    /**
     * True once the inner pad has gone into the hash for the current message; it blocks key
     * changes and keeps the pad from being fed twice.
     */
    private boolean innerPadApplied;
    private byte[] outerPad;
    private byte[] innerPad;
    
    @Override
    public void setKey(final byte[] array) {
        if (this.innerPadApplied) {
            throw new com.spire.ms.System.Exception(ErrorMessages.getMessage(""));
        }
        // Keys longer than the 64-byte block are replaced by their hash; for example, a 100-byte
        // key becomes a 16-byte digest when the default MD5 is in use.
        if (array.length > 64) {
            this.KeyValue = this.hashAlgorithm.computeHash(array);
        }
        else {
            this.KeyValue = (byte[])VariantConverter.coerceTo(ArrayUtil.wrap(array).deepClone(), byte[].class);
        }
        this.computePads();
    }
    
    public HmacAlgorithm() {
        super();
        this.hashAlgorithm = MD5.create();
        this.HashSizeValue = this.hashAlgorithm.getHashSize();
        final byte[] array = new byte[64];
        // The default constructor starts with a random 64-byte key, so callers must set their own
        // key to get repeatable results.
        new RandomBytes().getBytes(array);
        this.KeyValue = (byte[])VariantConverter.coerceTo(ArrayUtil.wrap(array).deepClone(), byte[].class);
        this.initialize();
    }
    
    @Override
    public byte[] getKey() {
        return (byte[])VariantConverter.coerceTo(ArrayUtil.wrap(this.KeyValue).deepClone(), byte[].class);
    }
    
    @Override
    public byte[] hashFinal() {
        // Covers a message with no data, where hashCore was never called and the inner pad still
        // has to be hashed.
        if (!this.innerPadApplied) {
            this.hashAlgorithm.transformBlock(this.innerPad, 0, this.innerPad.length, this.innerPad, 0);
            this.innerPadApplied = true;
        }
        this.hashAlgorithm.transformFinalBlock(new byte[0], 0, 0);
        final byte[] hashFinal = this.hashAlgorithm.getHash();
        this.hashAlgorithm.initialize();
        this.hashAlgorithm.transformBlock(this.outerPad, 0, this.outerPad.length, this.outerPad, 0);
        this.hashAlgorithm.transformFinalBlock(hashFinal, 0, hashFinal.length);
        this.initialize();
        return this.hashAlgorithm.getHash();
    }
    
    private void computePads() {
        this.innerPad = new byte[64];
        this.outerPad = new byte[64];
        int i = 0;
        while (i < this.KeyValue.length) {
            this.innerPad[i] = VariantConverter.toByte(VariantConverter.toInt(this.KeyValue[i], 6) ^ 0x36, 9);
            this.outerPad[i] = VariantConverter.toByte(VariantConverter.toInt(this.KeyValue[i], 6) ^ 0x5C, 9);
            ++i;
        }
        // Bytes past the key are the pad constants themselves, 54 being 0x36 and 92 being 0x5C, as
        // if the key were zero-padded. A 20-byte key fills positions 20 to 63 this way.
        int j = this.KeyValue.length;
        while (j < 64) {
            this.innerPad[j] = 54;
            this.outerPad[j] = 92;
            ++j;
        }
    }
    
    @Override
    public void initialize() {
        this.hashAlgorithm.initialize();
        this.computePads();
        this.innerPadApplied = false;
    }
    
    @Override
    public void hashCore(final byte[] array, final int n, final int n2) {
        if (!this.innerPadApplied) {
            this.hashAlgorithm.transformBlock(this.innerPad, 0, this.innerPad.length, this.innerPad, 0);
            this.innerPadApplied = true;
        }
        this.hashAlgorithm.transformBlock(array, n, n2, array, n);
    }
    
    public HmacAlgorithm(final HashAlgorithm hashAlgorithm, final byte[] array) {
        super();
        this.hashAlgorithm = hashAlgorithm;
        this.HashSizeValue = this.hashAlgorithm.getHashSize();
        if (array.length > 64) {
            this.KeyValue = this.hashAlgorithm.computeHash(array);
        }
        else {
            this.KeyValue = (byte[])VariantConverter.coerceTo(ArrayUtil.wrap(array).deepClone(), byte[].class);
        }
        this.initialize();
    }
}
