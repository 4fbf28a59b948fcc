package com.spire.pdf.packages;

/**
 * The context of acting as a {@link TypedName}'s identity; TypedName.createContext does not
 * support making one, so it has no members.
 */
public class TypedNameContext {
}
