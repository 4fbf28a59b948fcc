/*
 * Implements encoding by forwarding both encode calls to a wrapped CharByteCodec2 and returning
 * its results unchanged. Finishing runs the base class's finish first and then resets the wrapped
 * codec.
 */
package com.spire.pdf.packages;

public abstract class DelegatingEncoder extends Encoder {
    private CharByteCodec2 delegate;

    public DelegatingEncoder(CharByteCodec2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public int encodeInto(char[] srcChars, int srcOffset, int numChars, byte[] dstBytes, int dstOffset, boolean quiet) {
        return delegate.encodeBytes(srcChars, srcOffset, numChars, dstBytes, dstOffset, quiet);
    }

    @Override
    public int encode(char[] srcChars, int srcOffset, int numChars, boolean quiet) {
        return delegate.encodeChars(srcChars, srcOffset, numChars, quiet);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish, so the delegate's state is cleared only once the base class
        // has done its own completion.
        delegate.reset();
    }
}
