package com.spire.pdf.packages;

/**
 * Gives the named data block (a name, its header entries and its bytes) that it stands for; a
 * block that is one already gives itself.
 */
public interface Duplicable {
    /**
     * Any implementer returns a NamedData2; a block that is one already returns itself.
     */
    NamedData2 copy();
}
