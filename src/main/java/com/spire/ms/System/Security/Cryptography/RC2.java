package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

/**
 * The RC2 cipher, 64-bit blocks. Subclasses supply the transforms and work on the fields and
 * members below under the names they were given: {@code spr..14} the block size, {@code spr..6}
 * the key size, {@code spr..3} the key and {@code spr..2} the IV (sizes in bits);
 * {@code spr..73} sets the block size, {@code spr..32} gives the effective key size,
 * {@code spr..15} and {@code spr..75} make a new key and IV, {@code spr..31} and {@code spr..79}
 * create the encryptor and decryptor.
 */
public abstract class RC2 extends SymmetricAlgorithm {
    protected int spr_________________________________14 = 64;
    protected int spr_________________________________6 = 128;
    protected byte[] spr_________________________________3;
    protected byte[] spr_________________________________2;

    protected RC2() {
    }

    public void spr_________________________________73(int value) {
        this.spr_________________________________14 = value;
        this.spr_________________________________2 = null;
    }

    public int spr_________________32() {
        return this.spr_________________________________6;
    }

    public abstract void spr_________________________________15();

    public abstract void spr_________________________________75();

    public abstract BlockCipher7 spr_________________31(byte[] rgbKey, byte[] rgbIV);

    public abstract BlockCipher7 spr_________________________________79(byte[] rgbKey, byte[] rgbIV);

    @Override
    public int getBlockSize() {
        return this.spr_________________________________14;
    }

    @Override
    public void setBlockSize(int value) {
        spr_________________________________73(value);
    }

    @Override
    public int getKeySize() {
        return this.spr_________________________________6;
    }

    @Override
    public void setKeySize(int value) {
        this.spr_________________________________6 = value;
        this.spr_________________________________3 = null;
    }

    @Override
    public byte[] getKey() {
        if (this.spr_________________________________3 == null) {
            spr_________________________________15();
        }
        return this.spr_________________________________3.clone();
    }

    @Override
    public void setKey(byte[] value) {
        this.spr_________________________________6 = value.length * 8;
        this.spr_________________________________3 = value.clone();
    }

    @Override
    public byte[] getIV() {
        if (this.spr_________________________________2 == null) {
            spr_________________________________75();
        }
        return this.spr_________________________________2.clone();
    }

    @Override
    public void setIV(byte[] value) {
        this.spr_________________________________2 = value.clone();
    }

    @Override
    public void generateKey() {
        spr_________________________________15();
    }

    @Override
    public void generateIV() {
        spr_________________________________75();
    }

    @Override
    public BlockCipher7 createEncryptor(byte[] key, byte[] iv) {
        return spr_________________31(key, iv);
    }

    @Override
    public BlockCipher7 createDecryptor(byte[] key, byte[] iv) {
        return spr_________________________________79(key, iv);
    }
}
