package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A forward-only writer of XML text (as the .NET XmlTextWriter): a declaration, elements opened
 * and closed in order, attributes of the element just opened, and escaped text. It writes to a
 * stream in a given encoding, to a file, or to a text writer. With an indentation level above
 * zero each element that holds only elements is laid out one child a line, indented by that many
 * spaces a level.
 */
public class XmlEmitter {
    private final StreamBase stream;
    private final TextWriter2 textWriter;
    private final CodePage2 encoding;
    /**
     * Only a writer that opened the file itself closes the stream in close.
     */
    private final boolean ownsStream;

    /**
     * Names as written, prefix included, used for the end tags.
     */
    private final ArrayList<String> openElements = new ArrayList<String>();
    /**
     * Per open element: the default namespace in force inside it, "" for none.
     */
    private final ArrayList<String> defaultNamespaces = new ArrayList<String>();
    // per open element: whether it holds text, so its end tag stays on the line of the text
    private final ArrayList<Boolean> mixedContent = new ArrayList<Boolean>();
    // per open element: the prefix it declared, as "prefix namespace", or null
    private final ArrayList<String> declaredPrefixes = new ArrayList<String>();
    /**
     * True while the '>' of the last start tag is unwritten, so attributes may still follow and an
     * element closed at once becomes "<x />".
     */
    private boolean startTagOpen;
    /**
     * Set by the first output. Before it, no newline is written and a preamble may be.
     */
    private boolean started;
    private int indentLevel;

    public XmlEmitter(StreamBase stream, CodePage2 encoding) {
        this.stream = stream;
        this.textWriter = null;
        this.encoding = encoding;
        this.ownsStream = false;
    }

    /** Writes to the named file, which it makes anew. */
    public XmlEmitter(String path, CodePage2 encoding) {
        this.stream = new FileStream2(path, true, true);
        this.textWriter = null;
        this.encoding = encoding;
        this.ownsStream = true;
    }

    public XmlEmitter(TextWriter2 writer) {
        this.stream = null;
        this.textWriter = writer;
        // With a text writer, the encoder only names the encoding in the declaration; text goes
        // out as characters.
        this.encoding = writer.getEncoder();
        this.ownsStream = false;
    }

    /** The stream written to, or null when writing to a text writer. */
    public StreamBase getStream() {
        return stream;
    }

    /** Spaces a level of indentation; 0 writes everything on one line. */
    public void setIndentLevel(int value) {
        // Negative values act as 0.
        indentLevel = value < 0 ? 0 : value;
    }

    public int getIndentLevel() {
        return indentLevel;
    }

    /** The XML declaration, naming the encoding when it is known. */
    public void writeStartDocument() {
        // Allowed only before any output. A second call, or one after an element, throws.
        if (started) {
            throw new IllegalStateException("the document has begun");
        }
        StringBuilder text = new StringBuilder("<?xml version=\"1.0\"");
        // No encoding attribute is written when the encoding or its web name is unknown.
        if (encoding != null && encoding.getWebName() != null) {
            text.append(" encoding=\"").append(encoding.getWebName()).append('"');
        }
        text.append("?>");
        out(text.toString());
    }

    /** Closes every element still open. */
    public void writeEndDocument() {
        while (!openElements.isEmpty()) {
            writeEndElement();
        }
    }

    public void writeStartElement(String localName) {
        writeStartElement(localName, null);
    }

    /**
     * Opens an element; a namespace other than the one in force is declared on it as the default
     * namespace.
     */
    public void writeStartElement(String localName, String namespace) {
        closeStartTag();
        // Indents by the count of open elements: with an indentation level of 2, a grandchild of
        // the root starts 4 spaces in.
        newLine(openElements.size());
        out("<" + localName);
        String inherited = defaultNamespaces.isEmpty() ? "" : defaultNamespaces.get(defaultNamespaces.size() - 1);
        String inForce = inherited;
        // Declared only when it differs from the inherited default. A null namespace inherits
        // without a declaration, and "" under a non-empty default writes xmlns="".
        if (namespace != null && !namespace.equals(inherited)) {
            out(" xmlns=\"" + escape(namespace, true) + "\"");
            inForce = namespace;
        }
        openElements.add(localName);
        defaultNamespaces.add(inForce);
        mixedContent.add(Boolean.FALSE);
        declaredPrefixes.add(null);
        startTagOpen = true;
    }

    /**
     * Opens an element named prefix:localName; the prefix is declared on it when it is not bound to
     * that namespace already. An empty prefix opens the element in the default namespace.
     */
    public void writeStartElement(String prefix, String localName, String namespace) {
        if (prefix == null || prefix.length() == 0) {
            writeStartElement(localName, namespace);
            return;
        }
        closeStartTag();
        newLine(openElements.size());
        String name = prefix + ":" + localName;
        out("<" + name);
        String declared = null;
        // Only prefixes this writer declared on open elements are known, so a prefix bound
        // elsewhere is declared again.
        if (namespace != null && !namespace.equals(lookupPrefix(prefix))) {
            out(" xmlns:" + prefix + "=\"" + escape(namespace, true) + "\"");
            declared = prefix + " " + namespace;
        }
        openElements.add(name);
        // A prefixed element keeps the default namespace it inherits.
        defaultNamespaces.add(defaultNamespaces.isEmpty() ? "" : defaultNamespaces.get(defaultNamespaces.size() - 1));
        mixedContent.add(Boolean.FALSE);
        declaredPrefixes.add(declared);
        startTagOpen = true;
    }

    // The namespace the innermost declaration of the prefix binds it to, or null.
    private String lookupPrefix(String prefix) {
        for (int i = declaredPrefixes.size() - 1; i >= 0; i--) {
            String entry = declaredPrefixes.get(i);
            if (entry != null && entry.startsWith(prefix + " ")) {
                return entry.substring(prefix.length() + 1);
            }
        }
        return null;
    }

    /** Closes the innermost open element, as an empty element when nothing was written in it. */
    public void writeEndElement() {
        if (openElements.isEmpty()) {
            throw new IllegalStateException("no element is open");
        }
        int last = openElements.size() - 1;
        String name = openElements.remove(last);
        defaultNamespaces.remove(last);
        // All four per-element lists shrink together, so their indexes stay in step.
        boolean mixed = mixedContent.remove(last).booleanValue();
        declaredPrefixes.remove(last);
        if (startTagOpen) {
            out(" />");
            startTagOpen = false;
        } else {
            // An element that held text keeps its end tag on the text's line. Otherwise the end
            // tag goes on a new line at the element's own depth.
            if (!mixed) {
                newLine(last);
            }
            out("</" + name + ">");
        }
    }

    /** An attribute of the element just opened. */
    public void writeAttribute(String name, String value) {
        if (!startTagOpen) {
            throw new IllegalStateException("attributes are written right after their element's start");
        }
        out(" " + name + "=\"" + escape(value == null ? "" : value, true) + "\"");
    }

    /** An attribute with a prefix (xml:space and the like); a missing local name leaves the prefix alone. */
    public void writeAttributeNs(String prefix, String localName, String namespace, String value) {
        String name;
        if (localName == null || localName.length() == 0) {
            // With no local name the prefix alone is the name, or "xmlns" with no prefix, giving a
            // default namespace declaration.
            name = prefix == null || prefix.length() == 0 ? "xmlns" : prefix;
        } else if (prefix == null || prefix.length() == 0) {
            name = localName;
        } else {
            name = prefix + ":" + localName;
        }
        writeAttribute(name, value);
    }

    /** Text content, escaped. */
    public void writeString(String text) {
        closeStartTag();
        // Marks the open element as holding text, which stops newlines before its later children
        // and its end tag.
        if (!mixedContent.isEmpty()) {
            mixedContent.set(mixedContent.size() - 1, Boolean.TRUE);
        }
        // Null text still closes the start tag and marks the element, so the element is not
        // written as empty.
        if (text != null) {
            out(escape(text, false));
        }
    }

    public void writeText(String text) {
        writeString(text);
    }

    /** A value as text: booleans in lower case, other values as they print. */
    public void writeValue(Object value) {
        if (value instanceof Boolean) {
            writeString(((Boolean) value).booleanValue() ? "true" : "false");
        } else {
            writeString(value == null ? "" : String.valueOf(value));
        }
    }

    public void writeValue(int value) {
        writeString(Integer.toString(value));
    }

    public void writeValue(long value) {
        writeString(Long.toString(value));
    }

    public void flush() {
        if (stream != null) {
            stream.flush();
        } else {
            textWriter.flush();
        }
    }

    /** Closes the elements still open and flushes; a file this writer made is closed. */
    public void close() {
        // Elements left open are closed first, so every start tag gets its end tag.
        writeEndDocument();
        flush();
        if (ownsStream) {
            stream.close();
        }
    }

    /**
     * Writes the node the reader stands on, with its attributes and content, and moves the reader past
     * it (as XmlWriter.writeToken does); a reader not started yet is read to its end. Attributes the
     * reader marks as defaulted are left out unless defaultAttributes is set, and the declaration of
     * the element's own prefix is left to writeStartElement, which writes it where it is needed.
     */
    public void writeTo(PrefixLookup reader, boolean defaultAttributes) {
        if (reader.getState() == 0) {
            // Writes each top-level node in turn until the reader reaches its end.
            reader.next();
            while (!reader.atEnd()) {
                writeTo(reader, defaultAttributes);
            }
            return;
        }
        switch (reader.getType()) {
            case 1: {
                String prefix = reader.getPrefix() == null ? "" : reader.getPrefix();
                writeStartElement(prefix, reader.getCurrentName(), reader.getValueText());
                if (reader.moveToFirst()) {
                    do {
                        // In a do-while, continue jumps to the condition, so the loop still moves
                        // to the next attribute.
                        if (!defaultAttributes && reader.isAsync()) {
                            continue;
                        }
                        String attributePrefix = reader.getPrefix() == null ? "" : reader.getPrefix();
                        // Skips the xmlns attribute for the element's own prefix, or the default
                        // one for an unprefixed element. writeStartElement declares it where
                        // needed.
                        if ("http://www.w3.org/2000/xmlns/".equals(reader.getValueText())
                                && (prefix.length() == 0 ? attributePrefix.length() == 0 : prefix.equals(reader.getCurrentName()))) {
                            continue;
                        }
                        writeAttributeNs(attributePrefix, reader.getCurrentName(), reader.getValueText(), reader.readCurrentText());
                    } while (reader.moveToNext());
                    reader.atArrayStart();
                }
                if (reader.isNullToken()) {
                    writeEndElement();
                } else {
                    int depth = reader.getPosition();
                    reader.next();
                    if (reader.getType() != 15) {
                        do {
                            writeTo(reader, defaultAttributes);
                        } while (depth < reader.getPosition());
                    }
                    writeEndElement();
                }
                break;
            }
            case 3:
            case 13:
            case 14:
                writeString(reader.readCurrentText());
                break;
            case 4:
                writeMarkup("<![CDATA[" + reader.readCurrentText() + "]]>");
                break;
            case 5:
                writeMarkup("&" + reader.readString() + ";");
                break;
            case 7:
                writeMarkup("<?" + reader.readString() + " " + reader.readCurrentText() + "?>");
                break;
            case 8:
                writeMarkup("<!--" + reader.readCurrentText() + "-->");
                break;
            default:
                break;
        }
        // Moves past the node just written. Node types not handled above are skipped this way.
        reader.next();
    }

    // Markup written as it is inside the open element (CDATA, entity references, comments).
    public void writeMarkup(String markup) {
        // Written unescaped, so the caller must pass well-formed markup.
        closeStartTag();
        if (!mixedContent.isEmpty()) {
            mixedContent.set(mixedContent.size() - 1, Boolean.TRUE);
        }
        out(markup);
    }

    private void closeStartTag() {
        if (startTagOpen) {
            out(">");
            startTagOpen = false;
        }
    }

    private void newLine(int depth) {
        // No newline before the first output. After a declaration, the root starts on a new line.
        if (indentLevel <= 0 || !started) {
            return;
        }
        // No newline goes inside an element that holds text, where it would change the text.
        if (!mixedContent.isEmpty() && mixedContent.get(mixedContent.size() - 1).booleanValue()) {
            return;
        }
        // Lines end with CR LF on every platform.
        StringBuilder text = new StringBuilder("\r\n");
        for (int i = 0; i < depth * indentLevel; i++) {
            text.append(' ');
        }
        out(text.toString());
    }

    private void out(String text) {
        // Empty text writes nothing and does not mark the document begun, so writeStartDocument is
        // still allowed after it.
        if (text.length() == 0) {
            return;
        }
        if (stream != null) {
            // The encoding's preamble goes first, and only when the stream is still at position 0,
            // so a stream already written to gets none.
            if (!started && encoding != null) {
                byte[] preamble = encoding.getPreamble();
                if (preamble != null && preamble.length > 0 && stream.getPosition() == 0) {
                    stream.write(preamble, 0, preamble.length);
                }
            }
            // Without an encoding, the bytes are UTF-8.
            byte[] bytes = encoding != null ? encoding.encode(text) : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            stream.write(bytes, 0, bytes.length);
        } else {
            textWriter.writeString(text);
        }
        started = true;
    }

    private static String escape(String text, boolean inAttribute) {
        // A builder is made only once a character needs escaping. Text with none is returned as it
        // is.
        StringBuilder result = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String entity = null;
            switch (c) {
                case '&':
                    entity = "&amp;";
                    break;
                case '<':
                    entity = "&lt;";
                    break;
                case '>':
                    entity = "&gt;";
                    break;
                case '"':
                    // Quotes and whitespace are escaped only in attributes, where a quote would
                    // end the value and a parser would turn the whitespace into spaces. Values are
                    // always double-quoted, so apostrophes need no escape.
                    entity = inAttribute ? "&quot;" : null;
                    break;
                case '\n':
                    entity = inAttribute ? "&#xA;" : null;
                    break;
                case '\r':
                    entity = inAttribute ? "&#xD;" : null;
                    break;
                case '\t':
                    entity = inAttribute ? "&#x9;" : null;
                    break;
                default:
                    break;
            }
            if (entity != null) {
                if (result == null) {
                    result = new StringBuilder(text.length() + 16);
                    // Copies the plain part before the first entity: "a<b" becomes "a", then
                    // "&lt;", then "b".
                    result.append(text, 0, i);
                }
                result.append(entity);
            } else if (result != null) {
                result.append(c);
            }
        }
        return result == null ? text : result.toString();
    }
}
