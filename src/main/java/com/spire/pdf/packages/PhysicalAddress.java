package com.spire.pdf.packages;

/**
 * The hardware (MAC) address of a network interface; empty where the interface has none.
 */
public class PhysicalAddress {
    private final byte[] address;

    public PhysicalAddress(byte[] address) {
        // Null becomes an empty array; the copy keeps later changes to the caller's array out.
        this.address = address == null ? new byte[0] : address.clone();
    }

    public byte[] getAddressBytes() {
        return address.clone();
    }
}
