package com.spire.pdf.packages;

/**
 * A kind of resource that ResourceManager names: the kind's name and the prefix of the resource
 * names it makes for it (the prefix followed by the count of resources of the kind).
 */
public final class IdentityKeyAKind {
    public final String name;
    public final String prefix;

    /**
     * Names are the prefix plus a running count, so prefix "F" and count 3 give "F3".
     */
    public IdentityKeyAKind(String name, String prefix) {
        this.name = name;
        this.prefix = prefix;
    }
}
