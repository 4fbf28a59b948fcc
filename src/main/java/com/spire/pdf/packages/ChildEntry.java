package com.spire.pdf.packages;

import java.io.Serializable;

/**
 * A named entry of a licence (a product or a feature) and the text it holds, such as the
 * date the feature runs to.
 */
public class ChildEntry implements Serializable {
    /**
     * Fixed version id; changing the fields' form needs a new value so that old serialized entries
     * are not misread.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String text;

    public String getName() {
        return this.name;
    }

    /**
     * Name and text stay null until set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
