package com.spire.pdf.packages;

/**
 * The object cache that a document converter's renderers share ({@link RenderingContext2#getCache});
 * its users call none of its members.
 */
public interface ObjectCache {
}
