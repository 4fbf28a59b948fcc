/*
 * Writes XML text straight to a Writer as calls arrive, keeping a stack of open elements with the
 * namespace bindings each one declared. A start tag is left open so attributes can follow, and the
 * next child, content or end call closes it with ">" or, when nothing was written inside, " />".
 * Each frame records whether its element got child elements or text, which decides whether
 * indentation adds line breaks, so text content is never padded with whitespace. I/O errors
 * surface as IllegalStateException.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// A forward-only XML writer (.NET System.Xml.XmlWriter): elements, attributes, text and raw markup,
/// with the namespace declarations that prefixed names need, and indentation when asked for.
/// </summary>
public class XmlWriter {
    /**
     * Set to null by close, so a second close does nothing.
     */
    private Writer out;
    /**
     * When true, the first root start element writes the declaration if none was written yet;
     * create(Stream) sets it unless the settings omit it.
     */
    private final boolean autoDeclaration;
    private final String encodingName;
    private boolean indent;
    private String indentChars = "  ";
    /**
     * CRLF by default; only written when indent is on.
     */
    private String newLine = "\r\n";
    private boolean declarationWritten;
    /**
     * True while the current start tag still lacks its closing ">", the only time attributes may
     * be written.
     */
    private boolean startTagOpen;
    private final ArrayList<Frame> stack = new ArrayList<Frame>();

    /**
     * One open element: its written name, the prefixes it declared, and whether it has child
     * elements or text so far.
     */
    private static final class Frame {
        final String name;
        final HashMap<String, String> namespaces = new HashMap<String, String>();
        boolean hasElements;
        boolean hasText;

        Frame(String name) {
            this.name = name;
        }
    }

    protected XmlWriter(Writer out, boolean autoDeclaration, String encodingName) {
        this.out = out;
        this.autoDeclaration = autoDeclaration;
        this.encodingName = encodingName;
    }

    public static XmlWriter create(Stream stream) {
        return create(stream, null);
    }

    public static XmlWriter create(Stream stream, XmlWriterSettings settings) {
        // Without settings or an encoding, UTF-8 is used, and the same encoding's web name goes
        // into the declaration.
        EncodingProvider encoding = settings != null && settings.getEncoding() != null ? settings.getEncoding() : EncodingProvider.getUtf8();
        Writer w = new OutputStreamWriter(Stream.toJavaOutput(stream), EncodingProvider.toCharset(encoding));
        XmlWriter writer = new XmlWriter(w, settings == null || !settings.getOmitXmlDeclaration(), encoding.getWebName());
        if (settings != null) {
            writer.indent = settings.getIndent();
            writer.indentChars = settings.getIndentChars();
            writer.newLine = settings.getNewLineChars();
        }
        return writer;
    }

    public static XmlWriter create(Writer writer) {
        // A character Writer gets no automatic declaration, and an explicit one names utf-16.
        return new XmlWriter(writer, false, "utf-16");
    }

    protected void setIndent(boolean indent) {
        this.indent = indent;
    }

    // ---- output

    private void put(String s) {
        try {
            out.write(s);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private void closeStartTag() {
        if (startTagOpen) {
            put(">");
            startTagOpen = false;
        }
    }

    private void newLineAndIndent(int depth) {
        // Does nothing unless indent is on; with the defaults, depth 2 writes CRLF and four
        // spaces.
        if (indent) {
            put(newLine);
            for (int i = 0; i < depth; i++) {
                put(indentChars);
            }
        }
    }

    /**
     * Only &, < and > are escaped; quotes are handled by escapeAttribute.
     */
    static String escapeText(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    static String escapeAttribute(String s) {
        // Quotes, CR, LF and tab become references so the value cannot end early and line breaks
        // survive attribute-value normalization on reading.
        return escapeText(s).replace("\"", "&quot;").replace("\r", "&#xD;").replace("\n", "&#xA;").replace("\t", "&#x9;");
    }

    private String lookupNamespace(String prefix) {
        // Searches from the innermost frame outward, so a nearer declaration hides an outer one of
        // the same prefix.
        for (int i = stack.size() - 1; i >= 0; i--) {
            String ns = stack.get(i).namespaces.get(prefix);
            if (ns != null) {
                return ns;
            }
        }
        // An undeclared default prefix means no namespace, while an undeclared named prefix gives
        // null, so any URI for it differs and gets declared.
        return prefix.length() == 0 ? "" : null;
    }

    // ---- document

    public void writeStartDocument() {
        if (!declarationWritten) {
            declarationWritten = true;
            put("<?xml version=\"1.0\" encoding=\"" + encodingName + "\"?>");
        }
    }

    public void writeStartDocument(boolean standalone) {
        if (!declarationWritten) {
            declarationWritten = true;
            put("<?xml version=\"1.0\" encoding=\"" + encodingName + "\" standalone=\"" + (standalone ? "yes" : "no") + "\"?>");
        }
    }

    /// <summary>Closes all open elements.</summary>
    public void writeEndDocument() {
        // Each writeEndElement pops one frame; with nothing open nothing is written.
        while (!stack.isEmpty()) {
            writeEndElement();
        }
    }

    // ---- elements

    public void writeStartElement(String localName) {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String namespaceUri) {
        writeStartElement(null, localName, namespaceUri);
    }

    public void writeStartElement(String prefix, String localName, String namespaceUri) {
        if (autoDeclaration && !declarationWritten && stack.isEmpty()) {
            writeStartDocument();
        }
        // Closes the parent's start tag, ending its attribute list.
        closeStartTag();
        if (!stack.isEmpty()) {
            Frame parent = stack.get(stack.size() - 1);
            parent.hasElements = true;
            // Children of an element that already has text are written inline; otherwise a child
            // at depth 1 gets a new line and one indent.
            if (!parent.hasText) {
                newLineAndIndent(stack.size());
            }
        } else if (declarationWritten && indent) {
            put(newLine);
        }
        String p = prefix == null ? "" : prefix;
        String name = p.length() == 0 ? localName : p + ":" + localName;
        Frame frame = new Frame(name);
        put("<" + name);
        // Declares the namespace only when the prefix is not already bound to that URI by an open
        // ancestor; writing (null, "item", "urn:a") inside an element that declared xmlns="urn:a"
        // adds no xmlns attribute.
        if (namespaceUri != null && !namespaceUri.equals(lookupNamespace(p))) {
            frame.namespaces.put(p, namespaceUri);
            put(p.length() == 0 ? " xmlns=\"" : " xmlns:" + p + "=\"");
            put(escapeAttribute(namespaceUri) + "\"");
        }
        stack.add(frame);
        startTagOpen = true;
    }

    public void writeEndElement() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("There was no XML start tag open.");
        }
        Frame frame = stack.remove(stack.size() - 1);
        // Nothing was written inside, so the element self-closes as <item /> with no end tag or
        // indentation.
        if (startTagOpen) {
            put(" />");
            startTagOpen = false;
            return;
        }
        // The end tag goes on its own line only when the element held child elements and no text.
        if (frame.hasElements && !frame.hasText) {
            newLineAndIndent(stack.size());
        }
        put("</" + frame.name + ">");
    }

    public void writeFullEndElement() {
        // Closing the start tag first yields <a></a> instead of <a />.
        closeStartTag();
        writeEndElement();
    }

    public void writeElementString(String localName, String value) {
        writeStartElement(localName);
        writeString(value);
        writeEndElement();
    }

    /// <summary>An element with a namespace and text content (.NET WriteElementString(localName, ns, value)).</summary>
    public void writeQualifiedElementString(String localName, String namespaceUri, String value) {
        writeStartElement(null, localName, namespaceUri);
        writeString(value);
        writeEndElement();
    }

    // ---- attributes

    public void writeAttributeString(String localName, String value) {
        writeAttributeString(null, localName, null, value);
    }

    public void writeAttributeString(String localName, String namespaceUri, String value) {
        writeAttributeString(null, localName, namespaceUri, value);
    }

    public void writeAttributeString(String prefix, String localName, String namespaceUri, String value) {
        // Attributes are allowed only while a start tag is open; after any content this throws.
        if (!startTagOpen) {
            throw new IllegalStateException("Token StartAttribute in state Content would result in an invalid XML document.");
        }
        String p = prefix == null ? "" : prefix;
        // An xmlns or xmlns:p attribute records its binding in the current frame, so nested
        // elements do not declare it again, and is still written below as an ordinary attribute.
        if ("xmlns".equals(p) || (p.length() == 0 && "xmlns".equals(localName))) {
            stack.get(stack.size() - 1).namespaces.put("xmlns".equals(p) ? localName : "", value);
        } else if (p.length() > 0 && namespaceUri != null && !namespaceUri.equals(lookupNamespace(p))) {
            stack.get(stack.size() - 1).namespaces.put(p, namespaceUri);
            put(" xmlns:" + p + "=\"" + escapeAttribute(namespaceUri) + "\"");
        }
        put(" " + (p.length() == 0 ? localName : p + ":" + localName) + "=\"" + escapeAttribute(value == null ? "" : value) + "\"");
    }

    // ---- content

    public void writeString(String text) {
        closeStartTag();
        // Marking text stops indentation inside this element, for its later children and its end
        // tag alike.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).hasText = true;
        }
        // Null text still closes the start tag and counts as text, so the element ends as <a></a>
        // rather than <a />.
        if (text != null) {
            put(escapeText(text));
        }
    }

    public void writeCData(String text) {
        closeStartTag();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).hasText = true;
        }
        // Each "]]>" is split across two sections so the CDATA cannot end early: a]]>b becomes
        // <![CDATA[a]]]]><![CDATA[>b]]>.
        put("<![CDATA[" + (text == null ? "" : text.replace("]]>", "]]]]><![CDATA[>")) + "]]>");
    }

    public void writeComment(String text) {
        closeStartTag();
        put("<!--" + (text == null ? "" : text) + "-->");
    }

    public void writeRaw(String markup) {
        closeStartTag();
        if (!stack.isEmpty()) {
            // Raw markup counts as text, so no indentation is added around it.
            stack.get(stack.size() - 1).hasText = true;
        }
        put(markup);
    }

    /// <summary>Copies the reader's current node (an element with all it holds) and moves the reader past it.</summary>
    public void writeNode(PropertyReader reader, boolean defaultAttributes) {
        // The current node's outer XML is copied verbatim; when it is empty and the reader is not
        // at its end, one read moves past the node.
        String xml = reader.readOuterXml();
        if (xml.length() > 0) {
            writeRaw(xml);
        } else if (!reader.isEof()) {
            reader.read();
        }
    }

    // ---- end

    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void close() {
        if (out != null) {
            // Open elements are closed before the final flush.
            writeEndDocument();
            flush();
            out = null;
        }
    }

    public void dispose() {
        close();
    }
}
