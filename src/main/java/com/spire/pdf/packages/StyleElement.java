package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A style element: the text nodes it holds, in order, give the text of its style sheet.
 */
public class StyleElement {
    /**
     * The list keeps append order, which is the order the text is joined in.
     */
    private final List<EmptyName> children = new ArrayList<EmptyName>();

    public void appendChild(EmptyName child) {
        this.children.add(child);
    }

    /** Appends the text as a text node of its own. */
    public void append(String text) {
        appendChild(new EmptyName(text));
    }

    /** The style sheet text: that of the text nodes, one after the other. */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (EmptyName child : this.children) {
            // Uses each child's toString(). The text is rebuilt on every call, so nodes appended
            // later show up.
            content.append(child);
        }
        return content.toString();
    }
}
