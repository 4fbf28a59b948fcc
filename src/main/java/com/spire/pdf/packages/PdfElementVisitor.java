// Stand-in: the writer of a page's drawing tree to PDF content, not rebuilt; writes each page it visits as an empty page of the page's size.
package com.spire.pdf.packages;

/**
 * Writes the pages SvgConverter renders to a PDF document (the second PDF writer, StateMessages)
 * in its buffer, with the converter's settings.
 */
public class PdfElementVisitor extends ContentVisitor2 {
    private final StateMessages document;

    public PdfElementVisitor(PdfWriteBuffer buffer, RenderOptions settings) {
        // The document writes straight into the buffer's stream, with the converter's settings.
        this.document = new StateMessages(buffer.getStream(), settings);
    }

    @Override
    public void visitNode(ContentNode node) {
        // Hands the visitor to the node, which calls back the visit method for its own type.
        node.accept(this);
    }

    @Override
    public void visitPage(Page2 page) {
        // Each visited page opens a page of the same width and height in the document.
        this.document.createPage(page.getWidth(), page.getHeight());
    }

    @Override
    public void endPage(Page2 page) {
        // Every page end calls close on the document; finish saves it once, after the last page.
        this.document.close();
    }

    /** Writes the remaining objects and the trailer. */
    @Override
    public void finish() {
        this.document.save();
    }
}
