package com.spire.pdf.packages;

/**
 * The deserializer's object manager (.NET ObjectManager): the entries of the objects read so far,
 * chained by id in a hash table, in which ResolvableEntry and the link nodes find an entry's parent.
 */
public class ObjectManager {
    private final ResolvableEntry[] entries = new ResolvableEntry[16];

    public ResolvableEntry getEntry(long id) {
        ResolvableEntry entry = entries[(int) (id & (entries.length - 1))];
        while (entry != null && entry.sequence != id) {
            entry = entry.nextNode;
        }
        return entry;
    }
}
