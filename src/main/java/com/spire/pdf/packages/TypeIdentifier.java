package com.spire.pdf.packages;

/**
 * The security identifier of a {@link TypedName}'s owner or user; TypedName does not support
 * reading them, so it has no members.
 */
public class TypeIdentifier {
}
