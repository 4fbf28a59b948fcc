package com.spire.pdf.packages;

/**
 * One half of an asymmetric key pair, as cipher parameters: it knows whether it is the private
 * half.
 */
public class ContextBase implements CipherParameters {
    /**
     * Fixed at construction; a key half cannot switch between private and public.
     */
    private final boolean privateKey;

    public ContextBase(boolean privateKey) {
        this.privateKey = privateKey;
    }

    public boolean isPrivate() {
        return this.privateKey;
    }
}
