package com.spire.pdf.packages;

/**
 * A certificate extension whose value is a BIT STRING of usage flags (key usage, Netscape
 * certificate type): the bits are read into one number, and a usage is supported when all
 * of its bits are set.
 */
public class KeyUsageParser extends Extension {

    private int bits;

    public KeyUsageParser(Extension extension) {
        super(extension);
    }

    public KeyUsageParser(ConstantTable asn1) {
        super(asn1);
    }

    @Override
    public void decodeValue() {
        ConstantTable bitString = new ConstantTable(value.getContent());
        // 0x03 is the DER tag of BIT STRING.
        if (bitString.getTag() != 0x03) {
            throw new ArgumentException2("Invalid usage extension.");
        }
        byte[] content = bitString.getContent();
        bits = 0;
        // the first byte holds the number of unused bits
        for (int i = 1; i < content.length; i++) {
            bits = (bits << 8) + (content[i] & 0xFF);
        }
    }

    /** Whether every bit of the given usage flags is set. */
    public boolean hasFlag(int usage) {
        // A usage of 0 is always allowed; empty content leaves bits at 0.
        return (usage & bits) == usage;
    }

    public boolean allowsUsage(int usage) {
        return hasFlag(usage);
    }
}
