package com.spire.pdf.packages;

/**
 * A list of the style declarations of one rule: declarations are added in order and counted.
 */
public interface PropertyContainer {
    void add(StyleDeclaration property);

    int size();
}
