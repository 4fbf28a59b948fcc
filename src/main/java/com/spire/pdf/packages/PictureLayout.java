package com.spire.pdf.packages;

// A picture placed in the laid-out page tree: the picture element, whether it sits in the text flow
// (not floating), whether surrounding whitespace is ignored, its alignment, and its style attributes.
public class PictureLayout extends LayoutElement2 {
    private ParagraphElement picture;
    private boolean inline;
    private boolean ignoreWhitespace;
    private Side alignment;

    /**
     * All fields are set here and have no setters, so a layout's picture, flow mode and alignment
     * stay fixed once built.
     */
    public PictureLayout(ParagraphElement picture, boolean inline, boolean ignoreWhitespace, Side alignment,
            FormatTable style) {
        super(style);
        this.picture = picture;
        this.inline = inline;
        this.ignoreWhitespace = ignoreWhitespace;
        this.alignment = alignment;
    }

    public ParagraphElement getPicture() {
        return picture;
    }

    public boolean isInline() {
        return inline;
    }

    public boolean isIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public Side getAlignment() {
        return alignment;
    }

    @Override
    public void remove() {
    }
}
