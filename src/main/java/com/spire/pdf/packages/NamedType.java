package com.spire.pdf.packages;

/**
 * Something with a name and the name of its type (the type may be empty).
 */
public interface NamedType
{
    String getName();

    /**
     * May be the empty string when there is no type.
     */
    String getType();

    /** Whether the name is not empty. */
    boolean hasName();
}
