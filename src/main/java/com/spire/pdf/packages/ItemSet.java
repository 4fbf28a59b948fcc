/*
 * Wraps an EntrySequence and presents its entries as signature verifiers built with a shared
 * resolver.
 */
package com.spire.pdf.packages;

public class ItemSet
{
    private EntrySequence source;

    private ObjectResolver2 factory;

    /**
     * Builds a new SignatureVerifier for each entry on every call, all using the same factory.
     */
    public SignatureVerifier[] getItems()
    {
        SequenceEntry[] itemEntries = this.source.getItems();
        SignatureVerifier[] items = new SignatureVerifier[itemEntries.length];
        for (int i = 0; i != items.length; i++)
            items[i] = new SignatureVerifier(factory, itemEntries[i]);
        return items;
    }

    public ItemSet(EntrySequence source)
    {
        // Falls back to a fresh AlgorithmRegistry2 as the resolver.
        this(source, new AlgorithmRegistry2());
    }

    public ItemSet(EntrySequence source, ObjectResolver2 factory)
    {
        this.factory = factory;
        this.source = source;
    }

    public EntrySequence getSource() {
        return source;
    }
}
