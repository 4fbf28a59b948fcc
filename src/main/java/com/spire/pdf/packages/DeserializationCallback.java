package com.spire.pdf.packages;

/**
 * An object told when the whole graph it belongs to has been deserialized (.NET
 * IDeserializationCallback), as {@link TypedName} reads its fields back then.
 */
public interface DeserializationCallback {
    /**
     * Runs once the whole graph has been read, so it can use the other objects of the graph.
     */
    void onDeserialization(Object sender);
}
