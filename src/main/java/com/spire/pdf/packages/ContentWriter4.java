package com.spire.pdf.packages;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The markup a page writer builds for one page, written to its HTML document when the page ends:
 * elements opened with their attributes and style properties, text runs, blocks, list items,
 * placed pictures, the page's style rules and its title. An element's start tag is kept open
 * for attributes until it is ended or something is written inside it.
 */
public class ContentWriter4 {
    private final HtmlWriter document;
    private final StringBuilder body = new StringBuilder();
    private final Deque<String> openElements = new ArrayDeque<String>();
    private final Map<String, StyleSheet> styles = new LinkedHashMap<String, StyleSheet>();
    private final Map<String, String> fontFaces = new LinkedHashMap<String, String>();
    private String title = "";

    /**
     * A kind stays chosen until another builder call changes it, so repeated beginElement calls
     * open the same kind.
     */
    private String elementKind = "span";
    private String pendingTag;
    private final Map<String, String> pendingAttributes = new LinkedHashMap<String, String>();
    private final StringBuilder pendingStyle = new StringBuilder();

    public ContentWriter4(HtmlWriter document) {
        this.document = document;
    }

    /** Starts the markup of a new page. */
    public void startDocument() {
        body.setLength(0);
        openElements.clear();
        pendingTag = null;
    }

    /** Registers a style rule under a class name. */
    public ContentWriter4 addStyle(String name, StyleSheet style) {
        styles.put(name, style);
        return this;
    }

    /** The next element is a block (a paragraph or the page's margins). */
    public ContentWriter4 getBlockBuilder() {
        elementKind = "div";
        return this;
    }

    /** The next element is a rule line. */
    public ContentWriter4 getLineBuilder() {
        elementKind = "hr";
        return this;
    }

    /** The next element is a block of its own height. */
    public ContentWriter4 getTagBuilder() {
        elementKind = "div";
        return this;
    }

    /** The next element is a text run. */
    public ContentWriter4 getElementBuilder() {
        elementKind = "span";
        return this;
    }

    /** Opens an element of the chosen kind; its start tag takes attributes until it is ended. */
    public ContentWriter4 beginElement() {
        // Writes any start tag still pending first, so the earlier element opens before this one.
        writePending();
        pendingTag = elementKind;
        pendingAttributes.clear();
        pendingStyle.setLength(0);
        return this;
    }

    public ContentWriter4 addAttribute(XmlAttribute attribute, String value) {
        String text = attribute.toText(value);
        // Dropped when no start tag is pending (after end, text or a nested open) or when the
        // value's text is empty.
        if (pendingTag == null || text.length() == 0) {
            return this;
        }
        if (attribute.isStyleProperty()) {
            // E.g. name color with text red appends "color:red;".
            pendingStyle.append(attribute.getName()).append(':').append(text).append(';');
        } else if (attribute == XmlAttribute.STYLE) {
            // Appended as given, with no ';' added, so a later property runs straight on unless
            // this text ends with one.
            pendingStyle.append(text);
        } else {
            // A repeated name replaces the earlier value but keeps its first position in the tag.
            pendingAttributes.put(attribute.getName(), text);
        }
        return this;
    }

    /** Opens the named element; its start tag takes attributes until it is ended or written into. */
    public ContentWriter4 beginTag(ElementName name) {
        writePending();
        pendingTag = name.getName();
        pendingAttributes.clear();
        pendingStyle.setLength(0);
        return this;
    }

    /** Sets an attribute on the element just opened; an empty value sets none. */
    public ContentWriter4 addTagAttribute(AttributeName attribute, String value) {
        if (pendingTag != null && value != null && value.length() != 0) {
            pendingAttributes.put(attribute.getName(), value);
        }
        return this;
    }

    /** Ends the start tag of the open element. */
    public ContentWriter4 end() {
        writePending();
        return this;
    }

    /** Opens a text run. */
    public void beginRun() {
        openElement("span");
    }

    /** Closes the innermost open element. */
    public ContentWriter4 finishRun() {
        // A pending start tag is written first, so beginElement followed by finishRun gives an
        // empty element that is then closed.
        writePending();
        if (!openElements.isEmpty()) {
            closeElement();
        }
        return this;
    }

    /** Closes the open text runs, so that the text that follows starts a run of its own. */
    public void flush() {
        writePending();
        // Stops at the first element that is not a span, so an enclosing block stays open.
        while (!openElements.isEmpty() && "span".equals(openElements.peek())) {
            closeElement();
        }
    }

    /** Ends the current text block: closes its runs and the innermost block. */
    public void flushText() {
        flush();
        // Closes whatever element is innermost after the runs, block or not; does nothing when
        // none is open.
        if (!openElements.isEmpty()) {
            closeElement();
        }
    }

    /** Ends the start tag of the open element, so that the text that follows goes inside it. */
    public void closeText() {
        writePending();
    }

    /** Closes every open element. */
    public void finishWriter() {
        writePending();
        while (!openElements.isEmpty()) {
            closeElement();
        }
    }

    /** Opens an item of a bulleted list. */
    public void writeBullet() {
        openListItem("ul");
    }

    /** Opens an item of a numbered list. */
    public void finishList() {
        openListItem("ol");
    }

    public ContentWriter4 appendText(String text) {
        // Text after a pending start tag goes inside that element, because the tag is written and
        // pushed first.
        writePending();
        body.append(escape(text));
        return this;
    }

    /** Places a picture at a position on the page, above or below others by its z-index. */
    public void addImage(String path, FloatSize size, String alternateText, FloatPoint position, int zIndex) {
        writeImage(path, size, alternateText, position, "z-index:" + zIndex + ";");
    }

    /** Places a picture at a position on the page. */
    public void addImageAt(String path, FloatSize size, String alternateText, FloatPoint position) {
        writeImage(path, size, alternateText, position, "");
    }

    /** Places a drawing (an SVG document, by its address) at a position on the page. */
    public void appendXml(String uri, FloatSize size, String alternateText, FloatPoint position) {
        writeImage(uri, size, alternateText, position, "");
    }

    /** Adds the markup of the page's content. */
    public ContentWriter4 setContent(String content) {
        writePending();
        if (content != null) {
            body.append(content);
        }
        return this;
    }

    /** Closes whatever the content left open. */
    public ContentWriter4 endContent() {
        finishWriter();
        return this;
    }

    /** Embeds the face of a font the text is written in, once per font name, as an @font-face rule. */
    public void setFont(TextFont font, String fontName) {
        byte[] data = font.getFamilyData();
        // The first face registered under a name wins; a missing name or missing data adds
        // nothing.
        if (fontName == null || data == null || fontFaces.containsKey(fontName)) {
            return;
        }
        // The name is CSS-escaped for the quoted family string, and the font bytes are embedded
        // inline as base64.
        fontFaces.put(fontName, "@font-face{font-family:\"" + escapeCssString(fontName) + "\";src:url(data:application/octet-stream;base64,"
                + java.util.Base64.getEncoder().encodeToString(data) + ");}");
    }

    public ContentWriter4 setTitle(String title) {
        this.title = title == null ? "" : title;
        return this;
    }

    /** Writes the page, with its title and style rules, to the document and starts the next. */
    public void writeOutput() {
        finishWriter();
        StringBuilder page = new StringBuilder();
        page.append("<html><head><meta charset=\"utf-8\"/><title>").append(escape(title)).append("</title>");
        // The style element is left out entirely when there are no rules and no faces.
        if (!styles.isEmpty() || !fontFaces.isEmpty()) {
            page.append("<style type=\"text/css\">");
            // Font faces go before the class rules.
            for (String fontFace : fontFaces.values()) {
                page.append(fontFace);
            }
            for (Map.Entry<String, StyleSheet> style : styles.entrySet()) {
                // Class names are written as given, without escaping.
                page.append('.').append(style.getKey()).append('{').append(style.getValue().getText()).append('}');
            }
            page.append("</style>");
        }
        page.append("</head><body>").append(body).append("</body></html>");
        document.writeLine(page.toString());
        document.flushOutput();
        // Clears only the body and the open elements; styles, font faces and the title carry over
        // to every later page.
        startDocument();
    }

    private void openListItem(String listTag) {
        writePending();
        // An item joins the current list only while that list is innermost; if the previous li is
        // still open, a new list opens inside it.
        if (!listTag.equals(openElements.peek())) {
            openElement(listTag);
        }
        openElement("li");
    }

    private void openElement(String tag) {
        writePending();
        // Opened with no attributes and not through the pending tag, so addAttribute does not
        // reach it.
        body.append('<').append(tag).append('>');
        openElements.push(tag);
    }

    private void closeElement() {
        // Callers check isEmpty first, since pop on an empty deque throws NoSuchElementException.
        body.append("</").append(openElements.pop()).append('>');
    }

    private void writeImage(String path, FloatSize size, String alternateText, FloatPoint position, String extraStyle) {
        writePending();
        body.append("<img src=\"").append(escape(path)).append("\" alt=\"").append(escape(alternateText))
                .append("\" style=\"position:absolute;left:").append(NumberFormatter.formatFloat(position.getX()))
                .append("px;top:").append(NumberFormatter.formatFloat(position.getY())).append("px;");
        // With a zero or negative side, no size is written and the picture keeps its own size.
        if (size.getWidth() > 0 && size.getHeight() > 0) {
            body.append("width:").append(NumberFormatter.formatFloat(size.getWidth())).append("px;height:")
                    .append(NumberFormatter.formatFloat(size.getHeight())).append("px;");
        }
        // Extra style such as z-index goes last inside the style attribute.
        body.append(extraStyle).append("\"/>");
    }

    private void writePending() {
        if (pendingTag == null) {
            return;
        }
        String tag = pendingTag;
        // Cleared before writing, so each pending tag is written once.
        pendingTag = null;
        body.append('<').append(tag);
        for (Map.Entry<String, String> attribute : pendingAttributes.entrySet()) {
            body.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        if (pendingStyle.length() != 0) {
            body.append(" style=\"").append(escape(pendingStyle.toString())).append('"');
        }
        // hr is self-closed and never pushed, so no end tag is written for it.
        if ("hr".equals(tag)) {
            body.append("/>");
        } else {
            body.append('>');
            openElements.push(tag);
        }
    }

    private static String escapeCssString(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '"' || ch == '\'' || ch == '\\' || ch == '<' || ch == '>' || ch == '&' || ch < 0x20 || ch == 0x7f) {
                // Written as a CSS hex escape ended by a space, e.g. '"' (0x22) becomes "\22 ";
                // the space keeps a following hex digit from joining the escape.
                escaped.append('\\').append(Integer.toHexString(ch)).append(' ');
            } else {
                escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    private static String escape(String text) {
        // null is written as nothing.
        if (text == null) {
            return "";
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // The apostrophe is not escaped, so output relies on every attribute value being in
            // double quotes, as all of them are here.
            switch (ch) {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                default:
                    escaped.append(ch);
            }
        }
        return escaped.toString();
    }
}
