package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Takes the style declarations that a rule's block gives to its selector.
 */
public interface DeclarationSink {
    void mergeAll(IGenericList<StyleDeclaration> newProperties);

    void addItem(StyleDeclaration property);
}
