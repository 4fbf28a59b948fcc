package com.spire.pdf.packages;

/**
 * The owner a CipherOwner keeps beside its cipher context and state (getOwner, setOwner).
 * No caller uses a member of it, so it declares none.
 */
public interface OwnerInfo
{
}
