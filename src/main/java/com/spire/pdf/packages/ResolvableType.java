package com.spire.pdf.packages;

/**
 * Marks a type that writes its own serialized form (getObjectData) and is read back through a
 * constructor taking the serialized data and its context.
 */
public interface ResolvableType {
}
