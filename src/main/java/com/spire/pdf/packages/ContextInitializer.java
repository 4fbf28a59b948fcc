package com.spire.pdf.packages;

/**
 * A set of algorithms that registers its implementations with a provider's context (the key and
 * class names it sets as the context's defaults), as SprsuClosure does.
 */
public abstract class ContextInitializer {
    public abstract void configure(PdfDocumentContext context);
}
