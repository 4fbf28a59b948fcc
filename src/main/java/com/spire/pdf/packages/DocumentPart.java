package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A child of a paragraph (a run or another inline part): it writes itself into the paragraph's
 * block element, lists its properties as a property source, and keeps the elements (such as
 * pictures) that are written inside it.
 */
public interface DocumentPart extends ItemSource2 {

    /** The elements written inside the part; an inline picture is added here. */
    ArrayList getTarget();

    /**
     * Writes the part into the block element of its paragraph.
     *
     * @param parent    The block element of the paragraph.
     * @param context   The converter context.
     * @param paragraph The paragraph the part belongs to.
     */
    void applyChildren(ElementNode parent, CommonAttributes context, ParagraphNode paragraph);
}
