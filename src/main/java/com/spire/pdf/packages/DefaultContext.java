/*
 * Forwards every call to one AES key wrapper that the registry builds for each instance, adding no
 * logic of its own.
 */
package com.spire.pdf.packages;

/**
 * The AES key wrap (RFC 3394) as a key wrapper.
 */
public class DefaultContext implements BlockCipher6 {
    private final BlockCipher6 wrapper = CipherRegistry3.createWrapper("AESWRAP");

    @Override
    public String getAlgorithmName() {
        return wrapper.getAlgorithmName();
    }

    @Override
    public void init(boolean forWrapping, CipherParameters param) {
        wrapper.init(forWrapping, param);
    }

    @Override
    public byte[] wrap(byte[] in, int inOff, int inLen) {
        return wrapper.wrap(in, inOff, inLen);
    }

    @Override
    public byte[] unwrap(byte[] in, int inOff, int inLen) throws CipherException {
        // Errors from the wrapped unwrap, declared as CipherException, pass straight to the
        // caller.
        return wrapper.unwrap(in, inOff, inLen);
    }
}
