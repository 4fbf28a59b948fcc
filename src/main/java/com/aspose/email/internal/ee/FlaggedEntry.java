package com.aspose.email.internal.ee;

/**
 * An EMF+ record entry whose flags say how its coordinates are stored: compressed (16-bit
 * integers, flag 0x4000) or relative (flag 0x0800).
 */
public abstract class FlaggedEntry extends Entry {
    protected FlaggedEntry(Entry source) {
        super(source);
    }

    public boolean isCompressed() {
        return (getFlags() & 0x4000) != 0;
    }

    public boolean isRelative() {
        return (getFlags() & 0x0800) != 0;
    }
}
