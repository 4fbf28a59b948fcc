/*
 * Pairs key bytes with an optional owner. Every method synchronizes on the instance, so dispose
 * cannot interleave with the other accessors.
 */
package com.spire.pdf.packages;

public class KeyHolder2 implements OwnedKey {
    public KeyOwner owner;
    public final byte[] keyBytes;
    
    public KeyHolder2(final byte[] keyBytes, final KeyOwner owner) {
        if (keyBytes == null) {
            throw new IllegalArgumentException(ParseErrorMessages.decode(""));
        }
        // An empty array or one longer than 32 bytes is rejected.
        if (keyBytes.length < 1 || keyBytes.length > 32) {
            throw new IllegalArgumentException(CertificateStore.decode(""));
        }
        this.keyBytes = ByteArrays.copyOf(keyBytes);
        this.owner = owner;
    }
    
    @Override
    public synchronized KeyOwner getOwnerCopy() {
        if (this.owner == null) {
            return null;
        }
        return this.owner.copy();
    }
    
    @Override
    public synchronized void dispose() {
        if (this.owner != null) {
            // The owner is cleared after disposal, so later calls find null: hasOwner returns
            // false, getOwnerCopy returns null, and another dispose does nothing.
            this.owner.dispose();
            this.owner = null;
        }
    }
    
    @Override
    public synchronized byte[] getKeyBytes() {
        return this.keyBytes;
    }
    
    @Override
    public synchronized boolean hasOwner() {
        if (this.owner != null) {
            return true;
        }
        return false;
    }
}
