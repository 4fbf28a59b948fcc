package com.spire.pdf.packages;

/**
 * An entry of the chunk table a DocumentWriter writes (writeChunk, with the entries' GUIDs).
 * No caller uses a member of it, so it declares none.
 */
public interface ChunkEntry
{
}
