package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The text body of a drawing shape or a chart's rich text (DrawingML a:txBody, c:rich): its
 * paragraphs in order, the properties of the body as a whole and its list style, the paragraph
 * properties of each list level.
 */
public class TextBodyContent implements IPropertyHolder {
    /**
     * Kept in order; the first paragraph supplies the body's default paragraph and run properties.
     */
    private ArrayList<TextContainer> containers = new ArrayList<TextContainer>();

    private LevelPyramid styles;

    private ParagraphProperties paragraphProperties;

    private PdfParagraphProperties paragraphStyle;

    /** The paragraphs of the body, in order. */
    public ArrayList<TextContainer> getContainers() {
        return containers;
    }

    /** Adds a paragraph at the end of the body; the paragraph is told the body it belongs to. */
    public void addContainer(TextContainer container) {
        // The paragraph gets its link to this body before it joins the list.
        container.setTextBody(this);
        msArrayList.add(this.containers, container);
    }

    /** The properties of the body as a whole (insets, rotation, columns, anchoring, wrapping). */
    public ParagraphProperties getParagraphProperties() {
        // Created on first use, so the getter never returns null.
        if (paragraphProperties == null) {
            paragraphProperties = new ParagraphProperties();
        }
        return paragraphProperties;
    }

    /** The list style: default paragraph properties and those of the nine list levels. */
    public LevelPyramid getStyles() {
        // Created on first use, like getParagraphProperties.
        if (styles == null) {
            styles = new LevelPyramid();
        }
        return styles;
    }

    /**
     * The paragraph properties the body's text takes by default: those of its first paragraph (a
     * chart's text properties hold one paragraph for them), or the body's own while it has none.
     */
    public PdfParagraphProperties getParagraphStyle() {
        // Once a paragraph exists, its layout is returned instead. Properties set on the body's
        // own style before the first paragraph is added are then no longer returned.
        if (containers.size() > 0) {
            return containers.get(0).getLayout();
        }
        if (paragraphStyle == null) {
            paragraphStyle = new PdfParagraphProperties();
        }
        return paragraphStyle;
    }

    /** The run properties the body's text takes by default (those of getParagraphStyle). */
    public History getTextProperties() {
        // Follows getParagraphStyle, so it switches to the first paragraph's run properties once
        // one is added.
        return getParagraphStyle().getRunProperties();
    }
}
