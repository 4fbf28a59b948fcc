package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The tag writer under XmlWriter2: writes XML text to a stream in an encoding, one tag at a
 * time. A start tag stays open for attributes (and namespace declarations) until content, a
 * child or its end comes; an element closed with nothing in it ends as an empty tag. With an
 * indent step above zero, elements from the indent offset's depth on start a new line, indented
 * by the step's count of the indent character for each level below that depth; an element that
 * holds text keeps its end tag on the text's line.
 */
public class XmlTagWriter {
    private final StreamBase output;
    private final CharsetDecoder2 encoding;

    private final ArrayList<String> openTags = new ArrayList<String>();
    // per open element: whether text was written in it
    private final ArrayList<Boolean> hasText = new ArrayList<Boolean>();
    // namespace declarations for the next start tag, as prefix and uri pairs
    private final ArrayList<String[]> pendingNamespaces = new ArrayList<String[]>();

    private boolean startTagOpen;
    private boolean startTagPending;
    /**
     * On by default; the declaration is written at most once (see headerWritten).
     */
    private boolean headerEnabled = true;
    private boolean headerWritten;
    private boolean autoFlush;
    /**
     * Keeps newLine from putting a line break before the very first output.
     */
    private boolean nothingWritten = true;
    private int indentStep;
    private int indentOffset;
    private char indentChar = ' ';

    public XmlTagWriter(StreamBase output, CharsetDecoder2 encoding) {
        this.output = output;
        this.encoding = encoding;
    }

    /** Whether the XML declaration is written before the first tag. */
    public void setHeaderEnabled(boolean value) {
        headerEnabled = value;
    }

    public void setIndentStep(int value) {
        // A negative step counts as zero, which turns indentation off.
        indentStep = value < 0 ? 0 : value;
    }

    public void setIndentOffset(int value) {
        indentOffset = value < 0 ? 0 : value;
    }

    public void setIndentChar(char value) {
        indentChar = value;
    }

    /** Whether the stream is flushed after each write. */
    public void setAutoFlush(boolean value) {
        autoFlush = value;
    }

    /** Whether the start tag just opened waits for attributes (it is closed by closeStartTag). */
    public void setStartTagPending(boolean value) {
        startTagPending = value;
    }

    public boolean isStartTagPending() {
        return startTagPending;
    }

    /** The XML declaration, naming the encoding. */
    public void writeStartDocument() {
        if (headerWritten) {
            return;
        }
        headerWritten = true;
        String name = encodingName();
        // A code page without a known name gives a declaration with no encoding attribute.
        out(name == null ? "<?xml version=\"1.0\"?>" : "<?xml version=\"1.0\" encoding=\"" + name + "\"?>");
    }

    /** Declares a namespace prefix on the next start tag. */
    public void writeNamespace(String prefix, String uri) {
        pendingNamespaces.add(new String[]{prefix, uri});
    }

    public void openTag(String name) {
        if (headerEnabled) {
            writeStartDocument();
        }
        // The parent's start tag must end with > before a child tag begins.
        closeStartTag();
        int depth = openTags.size();
        newLine(depth);
        out("<" + name);
        openTags.add(name);
        hasText.add(Boolean.FALSE);
        startTagOpen = true;
        // Pending declarations go on this tag and are then cleared. A namespace declared after
        // openTag goes on the next tag.
        for (String[] ns : pendingNamespaces) {
            String attribute = ns[0] == null || ns[0].length() == 0 ? "xmlns" : "xmlns:" + ns[0];
            out(" " + attribute + "=\"" + escape(ns[1], true) + "\"");
        }
        pendingNamespaces.clear();
    }

    /** An attribute of the start tag still open. */
    public void writeAttribute(String name, String value) {
        // Nothing checks that a start tag is open; call this before any content or child.
        out(" " + name + "=\"" + escape(value, true) + "\"");
    }

    /** Ends the open start tag, so content may follow. */
    public void closeStartTag() {
        if (startTagOpen) {
            out(">");
            startTagOpen = false;
        }
        startTagPending = false;
    }

    /** Closes the innermost open element. */
    public void closeTag() {
        int depth = openTags.size();
        if (depth == 0) {
            // An extra closeTag with nothing open is ignored.
            return;
        }
        String name = openTags.remove(depth - 1);
        boolean text = hasText.remove(depth - 1);
        if (startTagOpen) {
            // An element with no content ends as a self-closing tag.
            out("/>");
            startTagOpen = false;
            startTagPending = false;
        } else {
            // An element that holds text keeps its end tag on the text's line; otherwise the end
            // tag starts a line at the parent's depth.
            if (!text) {
                newLine(depth - 1);
            }
            out("</" + name + ">");
        }
    }

    /** Text content, escaped. */
    public void writeCharacters(String text) {
        closeStartTag();
        markText();
        out(escape(text, false));
    }

    /** Base64 text (it needs no escaping). */
    public void writeBase64String(String text) {
        closeStartTag();
        markText();
        // Base64 holds no markup characters, so it is written unescaped.
        out(text);
    }

    /** Text written as it is. */
    public void writeRaw(String text) {
        closeStartTag();
        markText();
        // No escaping; the caller must keep the output well formed.
        out(text);
    }

    public void flush() {
        output.flush();
    }

    /** Closes the elements still open and flushes; the stream stays open. */
    public void close() {
        // Only the elements are closed and the stream is flushed; the stream stays open for the
        // caller.
        while (!openTags.isEmpty()) {
            closeTag();
        }
        output.flush();
    }

    private void markText() {
        int depth = hasText.size();
        if (depth > 0) {
            hasText.set(depth - 1, Boolean.TRUE);
        }
    }

    private void newLine(int depth) {
        // Indentation is off when the step is zero, for depths above the offset, and before any
        // output.
        if (indentStep <= 0 || depth < indentOffset || nothingWritten) {
            return;
        }
        // When the parent already holds text, no break is added, so no whitespace enters mixed
        // content.
        if (depth > 0 && hasText.get(depth - 1)) {
            return;
        }
        StringBuilder line = new StringBuilder("\r\n");
        // Step 2, offset 1, depth 3 gives (3 - 1 + 1) * 2 = 6 indent characters after CRLF.
        int count = (depth - indentOffset + 1) * indentStep;
        for (int i = 0; i < count; i++) {
            line.append(indentChar);
        }
        out(line.toString());
    }

    private void out(String text) {
        // Each piece is encoded on its own; with autoFlush, each piece also flushes the stream.
        byte[] bytes = encoding.encode(text);
        output.write(bytes, 0, bytes.length);
        nothingWritten = false;
        if (autoFlush) {
            output.flush();
        }
    }

    private String encodingName() {
        switch (encoding.getCodePage()) {
            case 65001:
                return "utf-8";
            case 1200:
            // Code pages 1200 and 1201 (UTF-16 little- and big-endian) are both declared as
            // utf-16.
            case 1201:
                return "utf-16";
            case 20127:
                return "us-ascii";
            case 28591:
                return "iso-8859-1";
            default:
                return null;
        }
    }

    /**
     * Null becomes empty. A double quote is escaped only in attributes, which are always
     * double-quoted, so apostrophes and all other characters pass through unchanged.
     */
    private static String escape(String text, boolean attribute) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '&':
                    result.append("&amp;");
                    break;
                case '"':
                    result.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    result.append(c);
            }
        }
        return result.toString();
    }
}
