// Stand-in: the .NET binary formatter's object manager, not rebuilt; nothing in the tree reads or registers an object, so it holds none and getEntry finds none.
package com.spire.pdf.packages;

/**
 * The deserializer's object manager (.NET ObjectManager), in which ResolvableEntry and the link
 * nodes look up the entry of an object's parent by id.
 */
public class ObjectManager {

    /**
     * Always null, since this manager holds no entries and every lookup misses.
     */
    public ResolvableEntry getEntry(long id) {
        return null;
    }
}
