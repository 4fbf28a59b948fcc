package com.spire.pdf.packages;

/**
 * Reads the items of a drawing's effect list (glow, shadow, reflection, soft edge...) from an
 * Office Open XML part: one item from the element the reader stands on, or every child of that
 * element into a list.
 */
public interface ObjectReader2 {
    /** The item for the element the reader stands on, or null where the element is not one. */
    ChunkProcessor readOperator(TokenReader3 reader);

    /** Reads the children of the element the reader stands on and adds the items built to the list. */
    void readInto(OperatorSink effects, TokenReader3 reader);
}
