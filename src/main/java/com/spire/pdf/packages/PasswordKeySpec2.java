/*
 * Carries the inputs for a password-based key derivation as a java.security KeySpec: password,
 * iteration count, key size in whatever unit callers use, and salt. Fields are set only in the
 * constructors.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class PasswordKeySpec2 implements KeySpec {
    private String password;
    private int keySize;
    private int iterationCount;
    private SaltBytes salt;

    public int getKeySize() {
        return this.keySize;
    }

    public int getIterationCount() {
        return this.iterationCount;
    }

    public SaltBytes getSalt() {
        return this.salt;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Both constructors take iterationCount before keySize. They wrap the salt in a new SaltBytes
     * rather than keeping the instance passed in.
     */
    public PasswordKeySpec2(String password, int iterationCount, int keySize, byte[] saltData) {
        this.password = password;
        this.iterationCount = iterationCount;
        this.keySize = keySize;
        this.salt = new SaltBytes(saltData);
    }

    public PasswordKeySpec2(String password, int iterationCount, int keySize, SaltBytes saltBytes) {
        this.password = password;
        this.iterationCount = iterationCount;
        this.keySize = keySize;
        this.salt = new SaltBytes(saltBytes);
    }
}
