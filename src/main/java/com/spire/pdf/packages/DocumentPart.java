package com.spire.pdf.packages;

/**
 * A child of a paragraph (a run or another inline part): it writes itself into the paragraph's
 * block element and lists its properties as a property source.
 */
public interface DocumentPart extends ItemSource2 {

    /**
     * Writes the part into the block element of its paragraph.
     *
     * @param parent    The block element of the paragraph.
     * @param context   The converter context.
     * @param paragraph The paragraph the part belongs to.
     */
    void applyChildren(ElementNode parent, CommonAttributes context, ParagraphNode paragraph);
}
