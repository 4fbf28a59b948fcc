/*
 * Declares accessors for three pieces of state: a cipher context, a cipher state and owner
 * information.
 */
package com.spire.pdf.packages;

public interface CipherOwner {
    CipherContext getCipher();

    void setCipher(CipherContext cipher);

    CipherState getState();

    void setState(CipherState state);

    OwnerInfo getOwner();

    void setOwner(OwnerInfo owner);
}
