package com.spire.pdf.packages;

/**
 * Finds the entry registered for a resource: the one whose URI prefix holds the given URI
 * and whose name the given name begins with.
 */
public interface ResourceResolver {

    /** The entry for the URI and name, or null when none is registered. */
    FontNames resolve(Uri uri, String name);
}
