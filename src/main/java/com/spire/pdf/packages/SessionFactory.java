package com.spire.pdf.packages;

/**
 * Creates the session of an algorithm identifier.
 */
public interface SessionFactory
{
    /**
     * Builds a session for the given algorithm identifier.
     */
    ResourceLookup2 createSession(AlgorithmId2 algorithm);
}

