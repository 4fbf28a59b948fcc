package com.spire.pdf.packages;

/**
 * Walks a page's drawing tree for the page analysis (ElementList2.fromPage): each picture becomes
 * a ParagraphElement, numbered in drawing order, in the pictures' space (getRoot); the paths (and
 * the lines text decorations draw) go, keyed by drawing order, into one group of paths
 * (getAnnotations), which the analysis carries into its result beside the grouped elements.
 */
public class ElementVisitor extends ContentVisitor2 {
    private final ElementList2 pictures = new ElementList2();
    private final LayoutGroup paths = new LayoutGroup();
    /**
     * One counter is shared by pictures and paths, so their numbers interleave in drawing order:
     * image, path, image get 0, 1, 2.
     */
    private int order;

    @Override
    public void visitImage(Image2 image) {
        pictures.add(new ParagraphElement(image, order++));
    }

    @Override
    public void visitPath(BorderLine path) {
        paths.addItem2(path, order++);
    }

    /** The page's pictures. */
    public ElementList2 getRoot() {
        return pictures;
    }

    /** The page's paths. */
    public LayoutGroup getAnnotations() {
        return paths;
    }
}
