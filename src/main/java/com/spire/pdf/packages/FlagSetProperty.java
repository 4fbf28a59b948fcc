package com.spire.pdf.packages;

/**
 * A property that is a set of flag bits. As a sub-property it writes one attribute, the bits as
 * eight hexadecimal digits (as FontFlagsInfo writes its byte).
 */
public class FlagSetProperty implements ItemSource2 {
    private final int flags;

    public FlagSetProperty(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public Attribute2[] getSegments() {
        // Uppercase and zero-padded: 0x1F gives "0000001F", and a negative value gives its two's
        // complement, -1 giving "FFFFFFFF".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), String.format("%08X", flags)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
