/*
 * Holds a ready flag with a 256-byte work buffer and a 17-byte digest array, both allocated once
 * per instance.
 */
package com.spire.pdf.packages;

public class DigestState
{
    private boolean ready;
    private byte[] buffer;
    private byte[] digest;
    
    public byte[] getDigest() {
        return this.digest;
    }
    
    public DigestState() {
        this.digest = new byte[17];
        this.buffer = new byte[256];
    }
    
    public void setReady(final boolean ready) {
        this.ready = ready;
    }
    
    public boolean isReady() {
        return this.ready;
    }
    
    /**
     * Returns the internal array itself, so a caller's writes change this state directly.
     */
    public byte[] getBuffer() {
        return this.buffer;
    }
}
