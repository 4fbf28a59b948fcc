/*
 * Turns XmlWriter calls into text on a TextWriter2 through an XmlEmitter, and keeps the state that
 * getWriteDepth reports. Element starts raise depth and end calls lower it, while prefixes keeps
 * each namespace prefix with the depth it was declared at, so that lookupPrefix sees only those in
 * scope. Between writeStartElementFull and finishElement, text calls add to the pending attribute
 * value instead of reaching the emitter. finish closes the emitter once and disposes the text
 * writer only when closeOutput was set.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The XmlWriter that writes XML text to a text writer (what XmlWriter.create makes): it writes
 * through an XmlEmitter, gathering an attribute's value between its start (writeStartElementFull)
 * and its end (finishElement). The settings give the declaration's omission and whether closing
 * the writer closes the text writer too.
 */
public class WriterAdapter extends XmlWriter {
    private final TextWriter2 textWriter;
    private final XmlWriterSettings settings;
    private final boolean closeOutput;
    private final XmlEmitter emitter;

    // the attribute being written: prefix, local name, namespace, and its value so far
    private String attributePrefix;
    private String attributeName;
    private String attributeNamespace;
    private StringBuilder attributeValue;

    // the prefixes in force, as {prefix, namespace, depth of the element declaring them}
    private final ArrayList<String[]> prefixes = new ArrayList<String[]>();
    /**
     * Nesting level of open elements; it tags each prefix entry so that endElement can drop them.
     */
    private int depth;
    /**
     * True from a start element until text, markup or its end follows; getWriteDepth reports this
     * as ELEMENT.
     */
    private boolean inStartTag;
    private boolean written;
    private boolean closed;

    public WriterAdapter(TextWriter2 textWriter, XmlWriterSettings settings, boolean closeOutput) {
        this.textWriter = textWriter;
        this.settings = settings;
        this.closeOutput = closeOutput;
        this.emitter = new XmlEmitter(textWriter);
    }

    @Override
    public XmlWriterSettings getSettings() {
        return settings;
    }

    /**
     * The encoding is written only when a web name is known, and the text writer's encoder wins
     * over the settings' encoding: with standalone "yes" this gives <?xml version="1.0"
     * encoding="name" standalone="yes"?>.
     */
    private void writeDeclaration(String standalone) {
        if (settings.isOmitDeclaration()) {
            return;
        }
        CodePage2 encoding = textWriter.getEncoder() != null ? textWriter.getEncoder() : settings.getEncoding();
        StringBuilder text = new StringBuilder("<?xml version=\"1.0\"");
        if (encoding != null && encoding.getWebName() != null) {
            text.append(" encoding=\"").append(encoding.getWebName()).append('"');
        }
        if (standalone != null) {
            text.append(" standalone=\"").append(standalone).append('"');
        }
        text.append("?>");
        writeMarkupText(text.toString());
    }

    /**
     * All complete markup passes here, so it ends the start-tag state and marks the document as
     * begun.
     */
    private void writeMarkupText(String markup) {
        inStartTag = false;
        written = true;
        emitter.writeMarkup(markup);
    }

    @Override
    public void writeStartDocument() {
        writeDeclaration(null);
    }

    @Override
    public void writeBoolean(boolean standalone) {
        writeDeclaration(standalone ? "yes" : "no");
    }

    @Override
    public void writeAttribute(String name, String publicId, String systemId, String subset) {
        StringBuilder text = new StringBuilder("<!DOCTYPE ").append(name);
        if (publicId != null) {
            // A public id always brings a system literal, written empty when systemId is null; a
            // system id alone uses SYSTEM.
            text.append(" PUBLIC \"").append(publicId).append("\" \"").append(systemId == null ? "" : systemId).append('"');
        } else if (systemId != null) {
            text.append(" SYSTEM \"").append(systemId).append('"');
        }
        if (subset != null) {
            text.append(" [").append(subset).append(']');
        }
        text.append('>');
        writeMarkupText(text.toString());
    }

    @Override
    public void writeQualifiedStartElement(String prefix, String localName, String namespace) {
        // Depth rises before the prefix is recorded, so the entry carries this element's own
        // level.
        depth++;
        if (prefix != null && prefix.length() > 0 && namespace != null) {
            prefixes.add(new String[]{prefix, namespace, Integer.toString(depth)});
        }
        emitter.writeStartElement(prefix, localName, namespace);
        inStartTag = true;
        written = true;
    }

    private void endElement(boolean full) {
        // Only a full end of an element still in its start tag sends an empty markup write to the
        // emitter first; writeEndElement never does.
        if (full && inStartTag) {
            emitter.writeMarkup("");
        }
        emitter.writeEndElement();
        // This element's entries sit at the end of the list, so popping until the depth differs
        // removes just them: with xmlns:p on a at depth 1 and a prefixed b at depth 2, ending b
        // drops only the depth-2 entry.
        for (int i = prefixes.size() - 1; i >= 0 && Integer.parseInt(prefixes.get(i)[2]) == depth; i--) {
            prefixes.remove(i);
        }
        depth--;
        inStartTag = false;
    }

    @Override
    public void writeEndElement() {
        endElement(false);
    }

    @Override
    public void writeFullEndElement() {
        endElement(true);
    }

    @Override
    public void writeStartElementFull(String prefix, String localName, String namespace) {
        // A non-null attributeValue is what routes later text into the value and makes
        // getWriteDepth report ATTRIBUTE.
        attributePrefix = prefix;
        attributeName = localName;
        attributeNamespace = namespace;
        attributeValue = new StringBuilder();
    }

    @Override
    public void finishElement() {
        if (attributeValue == null) {
            throw new InvalidOperationException2();
        }
        String value = attributeValue.toString();
        // An xmlns:name attribute also declares a prefix, recorded at the current depth so it
        // leaves scope with its element.
        if ("xmlns".equals(attributePrefix) && attributeName != null && attributeName.length() > 0) {
            prefixes.add(new String[]{attributeName, value, Integer.toString(depth)});
        }
        emitter.writeAttributeNs(attributePrefix, attributeName, attributeNamespace, value);
        attributeValue = null;
    }

    @Override
    public void writeRaw(String text) {
        // Inside an open attribute the text joins the value; otherwise it goes to the emitter as a
        // string, not as markup.
        if (attributeValue != null) {
            attributeValue.append(text);
            return;
        }
        inStartTag = false;
        written = true;
        emitter.writeString(text);
    }

    @Override
    public void writeChars(char[] buffer, int index, int count) {
        writeRaw(new String(buffer, index, count));
    }

    @Override
    public void writeWhitespace(String text) {
        writeRaw(text);
    }

    @Override
    public void writeUnescaped(String text) {
        if (attributeValue != null) {
            attributeValue.append(text);
            return;
        }
        writeMarkupText(text);
    }

    @Override
    public void writeCharArray(char[] buffer, int index, int count) {
        writeUnescaped(new String(buffer, index, count));
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) {
        writeBase64(data, offset, count);
    }

    @Override
    public void writeEscaped(String text) {
        writeMarkupText("<![CDATA[" + text + "]]>");
    }

    @Override
    public void writeComment(String text) {
        writeMarkupText("<!--" + text + "-->");
    }

    @Override
    public void writeProcessingInstruction(String target, String data) {
        writeMarkupText(data == null || data.length() == 0 ? "<?" + target + "?>" : "<?" + target + " " + data + "?>");
    }

    @Override
    public void writeEntity(String name) {
        writeUnescaped("&" + name + ";");
    }

    @Override
    public void writeCharacter(char c) {
        // For example, 'é' (0xE9) becomes &#xE9;, and inside an attribute it joins the value.
        writeUnescaped("&#x" + Integer.toHexString(c).toUpperCase() + ";");
    }

    @Override
    public void writeSurrogatePair(char low, char high) {
        // High 0xD83D and low 0xDE00 combine into 0x1F600, written &#x1F600;.
        writeUnescaped("&#x" + Integer.toHexString(Character.toCodePoint(high, low)).toUpperCase() + ";");
    }

    @Override
    public String lookupPrefix(String namespace) {
        // Searching from the end finds the innermost declaration first, so an inner rebinding
        // wins; the xml namespace needs no declaration.
        for (int i = prefixes.size() - 1; i >= 0; i--) {
            if (prefixes.get(i)[1].equals(namespace)) {
                return prefixes.get(i)[0];
            }
        }
        if ("http://www.w3.org/XML/1998/namespace".equals(namespace)) {
            return "xml";
        }
        return null;
    }

    @Override
    public int getWriteDepth() {
        // The numbers are WriteState values, checked in order: CLOSED, ATTRIBUTE, ELEMENT,
        // CONTENT, then PROLOG once anything is written, else START.
        if (closed) {
            return 5;
        }
        if (attributeValue != null) {
            return 3;
        }
        if (inStartTag) {
            return 2;
        }
        if (depth > 0) {
            return 4;
        }
        return written ? 1 : 0;
    }

    @Override
    public void writeEndDocument() {
        // The written and closed flags are kept, so with no attribute open getWriteDepth then
        // reports PROLOG, or START if nothing was written.
        emitter.writeEndDocument();
        depth = 0;
        prefixes.clear();
        inStartTag = false;
    }

    @Override
    public void flush() {
        emitter.flush();
    }

    @Override
    public void finish() {
        // Repeated calls close the emitter only once.
        if (closed) {
            return;
        }
        emitter.close();
        closed = true;
        if (closeOutput) {
            textWriter.dispose();
        }
    }
}
