package com.aspose.email;

/**
 * <p>Renders a hyperlink of an HTML body as text, when the body is turned into plain text.</p>
 */
public abstract class HyperlinkRenderingCallback
{
    /**
     * <p>Renders a hyperlink.</p>
     * @param source The HTML of the anchor element, from {@code <a} to {@code </a>}.
     * @return The text that stands for it.
     */
    public abstract String invoke(String source);
}
