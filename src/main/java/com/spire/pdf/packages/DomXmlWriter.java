/*
 * Builds an in-memory XmlDocument tree from XmlWriter calls instead of emitting text. currentNode
 * is the node that receives new content, and pendingAttribute, while set, takes written text
 * instead. The int state records progress: 0 at start, 17 after a declaration or first top-level
 * node, 10 after a document type, 1 once an element has started, and 15 after the root closes in
 * fragment mode. getOutputParent picks where top-level nodes go. finish or writeEndDocument sets
 * closed, after which every write throws through checkNotClosed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

/**
 * Allows you to use the DOM API to write XML to a document
 * or a document fragment.
 */
public class DomXmlWriter extends XmlWriter {
    /**
     * Created only when the constructor flag is false; it then serves as the top-level parent and
     * as the starting currentNode.
     */
    private DocumentFragment fragmentRoot;
    private static final StringIndex EMPTY_NAME = new StringIndex("", "", "");
    private XmlNode2 currentNode;
    private XmlDocument document = new XmlDocument();
    private boolean fragment;
    private int state = 0;
    private boolean closed;
    private XmlAttribute pendingAttribute;

    @Override
    public void writeComment(String name) {
        // Passes false, so a comment is refused while an attribute is open.
        appendNode(document.createComment(name), false);
    }

    @Override
    public void writeRaw(String data) {
        writeString(data);
    }

    @Override
    public String getNamespace() {
        for (XmlElement element = currentNode instanceof XmlElement ? (XmlElement) currentNode
                : null; element != null; element = element
                .getParentNode() instanceof XmlElement ? (XmlElement) element
                .getParentNode()
                : null) {
            if (element.hasAttribute(JpegWriter.xorDecode("")))
                return element
                        .getAttribute(StringScrambler.unscramble(""));
        }
        return StringHelper.EMPTY_STRING;
    }

    @Override
    public void finish() {
        checkNotClosed();
        closed = true;
    }

    @Override
    public void writeText(String text) {
        writeString(text);
    }

    @Override
    public void writeBase64(byte[] data, int offset, int count) {
        writeString(Base64Codec.base64EncodeRange(data, offset, count));
    }

    @Override
    public void writeBoolean(boolean value) {
        // Passes "yes" or the empty string as the declaration's third argument; writeStartDocument
        // passes null instead.
        appendValueNode(value ? "yes" : "");
    }

    private void appendValueNode(String value) {
        checkNotClosed();
        // A declaration is accepted only as the very first thing written, so a second call or one
        // after any node throws.
        if (state != 0)
            throw new InvalidOperationException2(JpegWriter.xorDecode(""));
        document.appendChild(document.createXmlDeclaration("", null, value));
        state = 17;
    }

    @Override
    public void writeStartDocument() {
        appendValueNode(null);
    }

    private void appendNode(XmlNode2 node, boolean allowAnyParent) {
        checkNotClosed();
        // Callers that pass false, such as comments and processing instructions, cannot be placed
        // inside an open attribute.
        if (!allowAnyParent && null != pendingAttribute)
            throw new InvalidOperationException2(StringHelper.formatObjects(StringScrambler
                    .unscramble(""), node.getNodeType()));
        // Until an element has started (state 1), nodes go to the top-level parent; afterwards
        // they go into the open attribute if there is one, else into the current element.
        if (state != 1)
            getOutputParent().appendChild(node);
        else if (null != pendingAttribute)
            pendingAttribute.appendChild(node);
        else
            currentNode.appendChild(node);
        // The first top-level node counts like a declaration, so a later writeStartDocument
        // throws.
        if (state == 0)
            state = 17;
    }

    @Override
    public void writeUnescaped(String text) {
        writeString(text);
    }

    @Override
    public void writeEndDocument() {
        checkNotClosed();
        closed = true;
    }

    @Override
    public void writeEscaped(String value) {
        checkNotClosed();
        // Needs an element, or in non-fragment mode the fragment root, to hold the CDATA section.
        if (currentNode == null)
            throw new InvalidOperationException2(JpegWriter.xorDecode(""));
        currentNode.appendChild(document.createCDATASection(value));
    }

    @Override
    public void writeChars(char[] chars, int start, int length) {
        writeString(StringHelper.charsToString(chars, start, length));
    }

    private void checkNotClosed() {
        if (closed)
            throw new InvalidOperationException2();
    }

    @Override
    public void writeString(String text) {
        checkNotClosed();
        if (currentNode == null)
            throw new InvalidOperationException2(StringScrambler.unscramble(""));
        if (pendingAttribute != null) {
            pendingAttribute.appendChild(document.createTextNode(text));
            return;
        }
        // Consecutive writes merge into one text node: writeString("ab") then writeString("cd")
        // leaves a single text child "abcd". Text inside an attribute is not merged, each call
        // adds a node.
        XmlNode2 lastChild = currentNode.getLastChild();
        XmlDomText textNode = lastChild instanceof XmlDomText ? (XmlDomText) lastChild
                : null;
        if (textNode == null) {
            currentNode.appendChild(document.createTextNode(text));
            return;
        }
        textNode.appendData(text);
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) {
        throw new NotSupportedException2();
    }

    @Override
    public void writeAttribute(String prefix, String localName,
                                            String namespaceUri, String name) {
        checkNotClosed();
        // Appends a document type node built from the four arguments, allowed only before any
        // element or attribute work (state 0 or 17); afterwards state 10 blocks a second one.
        switch (state) {
            case 0:
            case 17:
                document.appendChild(document.createDocumentType(prefix, localName,
                        namespaceUri, name));
                state = 10;
                return;
            default:
                throw new InvalidOperationException2(
                        JpegWriter.xorDecode(""));
        }
    }

    @Override
    public void writeEntity(String name) {
        appendNode(document.createEntityReference(name), true);
    }

    public DomXmlWriter() {
        this(true);
    }

    @Override
    public void writeQualifiedStartElement(String prefix, String localName,
                                  String namespaceUri) {
        checkNotClosed();
        // In fragment mode, after the root element has been closed (state 15), a second top-level
        // element is refused.
        if (fragment && state == 15
                && document.getDocumentElement() != null)
            throw new InvalidOperationException2(StringScrambler.unscramble(""));
        XmlElement element = document.createElement(prefix, localName,
                namespaceUri);
        // A null currentNode means nothing has been opened yet, so the element becomes a child of
        // the top-level parent.
        if (currentNode == null) {
            getOutputParent().appendChild(element);
            state = 1;
        } else {
            currentNode.appendChild(element);
            state = 1;
        }
        currentNode = element;
    }

    public DomXmlWriter(boolean isFragment) {
        fragment = isFragment;
        // With the flag false, writes go into a DocumentFragment and text may be written before
        // any element, because currentNode already points at the fragment.
        if (!isFragment)
            currentNode = fragmentRoot = document.createDocumentFragment();
    }

    @Override
    public void writeCharArray(char[] chars, int start, int length) {
        writeChars(chars, start, length);
    }

    @Override
    public int getXmlSpace() {
        // Walks from the current element up through element ancestors, reading the same attribute
        // on each. The three literal comparisons, tried in order, either move to the parent or
        // return 2 or 1, and any other value throws; with no element left it returns 0.
        for (XmlElement element = currentNode instanceof XmlElement ? (XmlElement) currentNode
                : null; element != null; ) {
            String s = element.getAttribute(JpegWriter
                    .xorDecode(""));
            if ("".equals(s)) {
                element = element.getParentNode() instanceof XmlElement ? (XmlElement) element
                        .getParentNode()
                        : null;
                continue;
            }
            if ("".equals(s))
                return 2;
            if ("".equals(s))
                return 1;
            throw new InvalidOperationException2(StringHelper.formatObjects(
                    StringScrambler.unscramble(""), s));
        }
        return 0;
    }

    @Override
    public void finishElement() {
        checkNotClosed();
        // Ends the attribute opened by writeStartElementFull; calling it with no open attribute
        // throws.
        if (pendingAttribute == null)
            throw new InvalidOperationException2(JpegWriter.xorDecode(""));
        pendingAttribute = null;
    }

    @Override
    public void writeQualifiedName(String value, String namespaceUri) {
        String s = lookupPrefix(namespaceUri);
        // A namespace with no prefix in scope is rejected with an argument exception.
        if (s == null)
            throw new ArgumentException2(StringHelper.formatObjects(
                    StringScrambler.unscramble(""), namespaceUri));
        if (!StringHelper.sameOrEqual(s, StringHelper.EMPTY_STRING)) {
            writeString(value);
            return;
        } else {
            writeString(StringHelper.concatAll(s, "", value));
            return;
        }
    }

    @Override
    public void writeCharacter(char value) {
        // Unlike writeString, each character becomes its own text node and is not merged with an
        // earlier one.
        appendNode(document.createTextNode(StringHelper.charsToString(
                new char[]{value}, 0, 1)), true);
    }

    public XmlNode2 getOutputParent() {
        // When the fragment flag is true, top-level nodes go straight into the document; otherwise
        // into fragmentRoot.
        return fragment ? document : fragmentRoot;
    }

    private void endElementInternal(boolean full) {
        checkNotClosed();
        if (currentNode == null)
            throw new InvalidOperationException2(JpegWriter.xorDecode(""));
        // A non-full end on an element with no children marks it empty; writeFullEndElement passes
        // true and never does.
        if (!full && currentNode.getFirstChild() == null)
            ((XmlElement) currentNode).setEmpty(true);
        // Closing the root in fragment mode leaves currentNode on the root and sets state 15
        // instead of moving up to the document.
        if (fragment && currentNode.getParentNode() == document) {
            state = 15;
            return;
        } else
            currentNode = currentNode.getParentNode();
    }

    @Override
    public void writeEndElement() {
        endElementInternal(false);
    }

    @Override
    public void writeWhitespace(String value) {
        appendNode(document.createWhitespace(value), true);
    }

    @Override
    public void writeStartElementFull(String prefix, String localName,
                               String namespaceUri) {
        checkNotClosed();
        // Opens an attribute on the current element; only one may be open, and it receives text
        // until finishElement.
        if (pendingAttribute != null)
            throw new InvalidOperationException2(StringScrambler.unscramble(""));
        if (!(currentNode instanceof XmlElement))
            throw new InvalidOperationException2(JpegWriter.xorDecode(""));
        pendingAttribute = document
                .createAttributeFromParts(prefix, localName, namespaceUri);
        ((XmlElement) currentNode)
                .setAttributeNode(pendingAttribute);
    }

    @Override
    public void writeSurrogatePair(char high, char low) {
        throw new NotSupportedException2();
    }

    @Override
    public String lookupPrefix(String namespaceUri) {
        checkNotClosed();
        if (currentNode == null)
            throw new InvalidOperationException2();
        else
            return currentNode.getPrefixOfNamespace(namespaceUri);
    }

    @Override
    public int getWriteDepth() {
        // Maps internal state to a depth code: closed 5, open attribute 3, state 0 gives 0, 10
        // gives 2, 17 gives 1, anything else 4.
        if (closed)
            return 5;
        if (pendingAttribute != null)
            return 3;
        switch (state) {
            case 0:
                return 0;
            case 10:
                return 2;
            case 17:
                return 1;
            default:
                return 4;
        }
    }

    @Override
    public void writeProcessingInstruction(String target, String data) {
        appendNode(document.createProcessingInstruction(target, data),
                false);
    }

    @Override
    public void writeFullEndElement() {
        endElementInternal(true);
    }

    @Override
    public void flush() {

    }
}
