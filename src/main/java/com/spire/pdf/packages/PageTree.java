package com.spire.pdf.packages;

/**
 * What a font of the font engine gives as its root ({@link PdfContext#getRoot()}). The engine's
 * fonts give the shared {@link #DEFAULT}; nothing reads more of it.
 */
public final class PageTree {

    public static final PageTree DEFAULT = new PageTree();

    /**
     * The constructor is private, so DEFAULT is the only instance and references compare by
     * identity.
     */
    private PageTree() {
    }
}
