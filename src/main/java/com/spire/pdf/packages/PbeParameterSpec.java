package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

public class PbeParameterSpec implements AlgorithmParameterSpec {
    private byte[] iv;
    private byte[] additionalData;
    private byte[] salt;
    private int keySize;
    private int iterationCount;

    /*
<summary>
 Initialises a new instance
 of the PbeParameterSpec class with
 the specified salt, iv and iteration count.
</summary>
<param name='salt'>
 The salt.
</param>
<param name='iterationCount'>
 The iteration count.
</param>
<remarks>
 <para>
 The key size is left unspecified (-1).
 </para>
</remarks>
     */
    public PbeParameterSpec(byte[] salt, byte[] iv, int iterationCount) {
        this(salt, iv, iterationCount, -1);
    }

    /*
<summary>
 Gets the salt.
</summary>
     */
    public byte[] getSalt() {
        return ByteArrays.copy(salt);
    }

    /*
<summary>
 Gets the keySize.
</summary>
     */
    public int getKeySize() {
        return keySize;
    }

    /*
<summary>
 Gets the iv.
</summary>
     */
    public byte[] getIv() {
        return ByteArrays.copy(iv);
    }

    /*
<summary>
 Initialises a new instance
 of the PbeParameterSpec class with
 the specified salt, iterationCount and keySize.
</summary>
<param name='salt'>
 The salt.
</param>
<param name='iterationCount'>
 The iteration count.
</param>
<param name='keySize'>
 Number of bits in the generated secret key.
</param>
     */
    public PbeParameterSpec(byte[] salt, byte[] iv, int iterationCount, int keySize) {
        this(salt, iv, iterationCount, keySize, null);
    }

    public PbeParameterSpec(byte[] salt, byte[] iv, int iterationCount, int keySize, byte[] additionalData) {
        if (salt != null) {
            this.salt = new byte[salt.length];
            System.arraycopy(salt, 0, this.salt, 0, salt.length);
        } else this.salt = null;
        if (iv != null) {
            this.iv = new byte[iv.length];
            System.arraycopy(iv, 0, this.iv, 0, iv.length);
        } else this.iv = null;
        this.iterationCount = iterationCount;
        this.keySize = keySize;
        this.additionalData = ByteArrays.copy(additionalData);
    }

    /*
<summary>
 Gets the iteration count.
</summary>
     */
    public int getIterationCount() {
        return iterationCount;
    }
    public byte[] getAdditionalData() {
        return ByteArrays.copy(additionalData);
    }
}
