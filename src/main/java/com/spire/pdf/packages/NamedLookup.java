package com.spire.pdf.packages;

public interface NamedLookup {
    /**
     * Look up an entry with the provided name.
     */
    LookupEntry find(String name);
}
