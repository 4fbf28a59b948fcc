package com.spire.pdf.packages;

/**
 * The text of a drawing shape as its part gives it: the text body, the transform the text is
 * placed by where it has its own, and whether the part marks it.
 */
public class ParsedDocument {
    private TextBodyContent body;

    /**
     * False until setFlag is called.
     */
    private boolean flag;

    private FlippableRect content;

    /** The text body; an empty one until paragraphs are read into it. */
    public TextBodyContent getBody() {
        // Created on first use, so getBody never returns null.
        if (body == null) {
            body = new TextBodyContent();
        }
        return body;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    public void setContent(FlippableRect value) {
        this.content = value;
    }
}
