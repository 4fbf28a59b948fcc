/*
 * Reads XML forward-only, one node per call to next(), by pulling events from a StAX
 * XMLStreamReader that open() builds on the first call from a character Reader, a byte
 * InputStream, or a file opened at the source URI. readEvent turns each StAX event into the
 * current node: a type code, name parts, a value and, for a start element, an attribute list that
 * also holds its namespace declarations as xmlns attributes. Stacks of xml:lang and declared
 * namespaces get one entry per open element and are popped one call after the element ends, so
 * scope queries still see it. Attribute navigation only moves an index over that list, and next()
 * resets the index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Forward-only XML text reader over the JDK's StAX parser. Node types, read states and the
 * attribute walk follow the numbering the other readers of this package use.
 */
public class FileReader extends PrefixLookup implements LineInfo2, INamespaceResolver, IReaderSettingsProvider {

    /**
     * Namespace URI given to the xmlns attributes that stand for namespace declarations in the
     * attribute list.
     */
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";
    /**
     * URI of the reserved xml prefix: an attribute lang in this namespace sets the xml:lang scope,
     * and a scope 0 namespace listing adds it.
     */
    private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";

    /**
     * When set, open() reads from it in preference to byteSource.
     */
    private Reader textSource;
    /**
     * When this and textSource are both null, open() fills it with a FileInputStream on sourceUri.
     */
    private InputStream byteSource;
    /**
     * Given to StAX as the system ID, and used as the file path when no source was passed in.
     */
    private String sourceUri = "";
    private ReaderSettings2 settings;
    private AbstractTextCodec nameTable;
    private DefaultNumberFormatter resolver;
    /**
     * Kind 1 reads the input as an element fragment inside a wrapper element; other values read it
     * as a whole document.
     */
    private int kind;

    /**
     * Null until the first next(), which is why the namespace lookups below answer null or empty
     * before reading starts.
     */
    private XMLStreamReader parser;
    /**
     * 0 before the first read, 1 while reading, 2 after a parse error, 3 at the end of the
     * document, 4 once closed; next() returns false in 2, 3 and 4.
     */
    private int state;
    /**
     * Node type codes: 1 element, 15 end element, 3 text, 13 whitespace, 4 CDATA, 5 entity
     * reference, 7 processing instruction, 8 comment, 10 DTD, 0 none.
     */
    private int type;
    /**
     * Element depth: for <a><b/></a>, a is at 0, b at 1, and the end of a back at 0.
     */
    private int position;
    /**
     * True when a start element is followed straight by its end; that end event is consumed, so no
     * end node is reported for it.
     */
    private boolean empty;
    private boolean wrapperOpened;
    /**
     * The event read past a start element to test for emptiness, replayed by the next call; -1
     * when none is held.
     */
    private int pendingEvent = -1;

    private String localName = "";
    private String prefix = "";
    private String namespaceUri = "";
    private String value = "";
    /**
     * Each entry is {local name, prefix, namespace URI, value}; a default declaration is {"xmlns",
     * "", XMLNS_URI, uri}, a prefixed one {prefix, "xmlns", XMLNS_URI, uri}.
     */
    private final List<String[]> attributes = new ArrayList<String[]>();
    /**
     * -1 while on the node itself rather than on one of its attributes.
     */
    private int attributeIndex = -1;
    private boolean inAttributeValue;
    /**
     * One entry per open element: its own xml:lang, or the one it inherits.
     */
    private final List<String> langStack = new ArrayList<String>();
    /**
     * Prefix and URI pairs declared on each open element, kept in step with langStack.
     */
    private final List<List<String[]>> namespaceStack = new ArrayList<List<String[]>>();
    /**
     * Updated from the parser location for every event read, including those readEvent skips.
     */
    private int lineNumber;
    private int linePosition;

    private boolean simpleSource = true;
    private boolean async;
    private boolean unbuffered;
    private int mode;
    private boolean autoClose;
    private boolean trimmed;
    private boolean closed;
    private int level;
    private int layerIndex;
    private int rotation;
    /**
     * Read only by open(), which passes it to IS_REPLACING_ENTITY_REFERENCES, so a change after
     * the first read has no effect.
     */
    private int entityHandling = 1;

    /**
     * The name table comes from the settings' context when one is given.
     */
    public FileReader(String text, int kind, ReaderSettings2 settings) {
        this.textSource = new StringReader(text);
        this.kind = kind;
        setSettings(settings);
    }

    public FileReader(StreamBase stream, int kind, ReaderSettings2 settings) {
        this.byteSource = stream.toJavaStream();
        this.kind = kind;
        setSettings(settings);
    }

    /**
     * Reads a whole document (kind 0) with no settings and a fresh name table.
     */
    public FileReader(ReadableSource source) {
        this.textSource = asReader(source);
        this.nameTable = new DefaultXmlNameTable();
    }

    /**
     * No source is opened here; open() opens the URL as a local file path on the first read.
     */
    public FileReader(String url) {
        this.sourceUri = url;
        this.nameTable = new DefaultXmlNameTable();
    }

    public FileReader(String url, InputStream input, AbstractTextCodec nameTable) {
        this.sourceUri = url;
        this.byteSource = input;
        this.nameTable = nameTable != null ? nameTable : new DefaultXmlNameTable();
    }

    public FileReader(ByteSource source, int kind, ReaderSettings2 settings) {
        this.byteSource = asStream(source);
        this.kind = kind;
        setSettings(settings);
    }

    /**
     * A null base URI keeps sourceUri empty.
     */
    public FileReader(String baseUri, ReadableSource source, int kind, ReaderSettings2 settings) {
        this.textSource = asReader(source);
        this.kind = kind;
        setSettings(settings);
        if (baseUri != null) {
            this.sourceUri = baseUri;
        }
    }

    /**
     * With no text or byte source, the URL is opened as a file path on the first read.
     */
    public FileReader(boolean async, DefaultNumberFormatter resolver, String url, int kind, ReaderSettings2 settings) {
        this.async = async;
        this.resolver = resolver;
        this.sourceUri = url;
        this.kind = kind;
        setSettings(settings);
    }

    /**
     * Falls back to a fresh name table when the settings or their context are missing.
     */
    private void setSettings(ReaderSettings2 settings) {
        this.settings = settings;
        if (settings != null && settings.getContext() != null) {
            this.nameTable = settings.getContext().getNameTable();
        }
        if (this.nameTable == null) {
            this.nameTable = new DefaultXmlNameTable();
        }
    }

    /**
     * Adapts a ReadableSource to a Reader: any read of 0 or fewer characters counts as the end
     * (-1), and a zero-length request returns 0 without touching the source.
     */
    private static Reader asReader(final ReadableSource source) {
        return new Reader() {
            @Override
            public int read(char[] buffer, int offset, int count) {
                if (count == 0) {
                    return 0;
                }
                int n = source.read(buffer, offset, count);
                return n <= 0 ? -1 : n;
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }

    // Reads the given readers one after another.
    private static final class SequenceReader extends Reader {
        private final Reader[] parts;
        private int index;

        SequenceReader(Reader... parts) {
            this.parts = parts;
        }

        @Override
        public int read(char[] buffer, int offset, int count) throws IOException {
            if (count == 0) {
                return 0;
            }
            // A part that yields nothing counts as finished and the next part is tried, so the
            // parts read as one text; -1 only once all are spent.
            while (index < parts.length) {
                int n = parts[index].read(buffer, offset, count);
                if (n > 0) {
                    return n;
                }
                index++;
            }
            return -1;
        }

        @Override
        public void close() throws IOException {
            for (Reader part : parts) {
                part.close();
            }
        }
    }

    /**
     * Reads one byte per call: readUnsignedByte puts the byte in one[0] and returns false at the
     * end; InputStream's bulk reads fall back to this method.
     */
    private static InputStream asStream(final ByteSource source) {
        return new InputStream() {
            private final int[] one = new int[1];

            @Override
            public int read() {
                return source.readUnsignedByte(one) ? one[0] : -1;
            }
        };
    }

    private void open() {
        try {
            // Coalescing joins adjacent text into one text node; namespace awareness follows
            // simpleSource; DTDs are allowed but external entities are not loaded.
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.valueOf(simpleSource));
            factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.valueOf(entityHandling == 1));
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.TRUE);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            if (textSource == null && byteSource == null) {
                byteSource = new FileInputStream(sourceUri);
            }
            // An element fragment (kind 1) may hold several top-level nodes: it is read inside
            // a wrapper element that the reader does not report.
            if (textSource != null && kind == 1) {
                // The fragment text is read between "<f>" and "</f>", so the parser sees one root.
                parser = factory.createXMLStreamReader(sourceUri,
                        new SequenceReader(new StringReader("<f>"), textSource, new StringReader("</f>")));
            } else if (textSource != null) {
                parser = factory.createXMLStreamReader(sourceUri, textSource);
            } else if (kind == 1) {
                // In a byte fragment the wrapper is UTF-8 and the whole stream is decoded as
                // UTF-8.
                parser = factory.createXMLStreamReader(new SequenceInputStream(
                        new SequenceInputStream(new ByteArrayInputStream("<f>".getBytes("UTF-8")), byteSource),
                        new ByteArrayInputStream("</f>".getBytes("UTF-8"))), "UTF-8");
            } else {
                parser = factory.createXMLStreamReader(sourceUri, byteSource);
            }
        } catch (XMLStreamException | IOException e) {
            // The error state stops every later next() before the exception reaches the caller.
            state = 2;
            throw new SyntaxError(e.getMessage());
        }
    }

    @Override
    public boolean next() {
        if (state == 3 || state == 4 || state == 2) {
            return false;
        }
        // The first call opens the parser and enters the reading state.
        if (parser == null) {
            open();
            state = 1;
        }
        // Any move to a new node leaves attribute and attribute-value positions.
        if (attributeIndex >= 0 || inAttributeValue) {
            attributeIndex = -1;
            inAttributeValue = false;
        }
        // The element left by this call is handled here: a non-empty one puts its content one
        // level deeper, while an empty element or end element pops the scope entries its start
        // element pushed.
        if (type == 1 && !empty) {
            position++;
        } else if (type == 1 && empty || type == 15) {
            langStack.remove(langStack.size() - 1);
            namespaceStack.remove(namespaceStack.size() - 1);
        }
        try {
            while (true) {
                int event;
                if (pendingEvent >= 0) {
                    event = pendingEvent;
                    pendingEvent = -1;
                } else if (parser.hasNext()) {
                    event = parser.next();
                } else {
                    // A parser that runs out without an END_DOCUMENT event also ends the document.
                    return finishDocument();
                }
                // Events readEvent does not report (document start, the fragment wrapper, trimmed
                // whitespace and the like) are passed over in this loop.
                if (readEvent(event)) {
                    return true;
                }
                if (event == XMLStreamConstants.END_DOCUMENT) {
                    return finishDocument();
                }
            }
        } catch (XMLStreamException e) {
            state = 2;
            throw new SyntaxError(e.getMessage());
        }
    }

    private boolean finishDocument() {
        state = 3;
        type = 0;
        localName = prefix = namespaceUri = value = "";
        attributes.clear();
        return false;
    }

    // Moves the reader onto the StAX event; false when the event is not one this reader reports.
    private boolean readEvent(int event) throws XMLStreamException {
        Location location = parser.getLocation();
        lineNumber = location.getLineNumber();
        linePosition = location.getColumnNumber();
        empty = false;
        // Clears the previous node's data so that fields a given event does not set read empty.
        attributes.clear();
        value = "";
        localName = prefix = namespaceUri = "";
        switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                // In a fragment the first start element is the wrapper and is not reported.
                if (kind == 1 && !wrapperOpened) {
                    wrapperOpened = true;
                    return false;
                }
                type = 1;
                readName();
                String lang = langStack.isEmpty() ? "" : langStack.get(langStack.size() - 1);
                List<String[]> declared = new ArrayList<String[]>();
                // Namespace declarations come first in the attribute list, ahead of the ordinary
                // attributes.
                for (int i = 0; i < parser.getNamespaceCount(); i++) {
                    String nsPrefix = parser.getNamespacePrefix(i);
                    String uri = parser.getNamespaceURI(i);
                    declared.add(new String[] {nsPrefix == null ? "" : nsPrefix, uri == null ? "" : uri});
                    if (nsPrefix == null || nsPrefix.length() == 0) {
                        attributes.add(new String[] {"xmlns", "", XMLNS_URI, uri == null ? "" : uri});
                    } else {
                        attributes.add(new String[] {nsPrefix, "xmlns", XMLNS_URI, uri == null ? "" : uri});
                    }
                }
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String attrPrefix = parser.getAttributePrefix(i);
                    String attrUri = parser.getAttributeNamespace(i);
                    String attrName = parser.getAttributeLocalName(i);
                    String attrValue = parser.getAttributeValue(i);
                    attributes.add(new String[] {attrName, attrPrefix == null ? "" : attrPrefix,
                            attrUri == null ? "" : attrUri, attrValue});
                    if ("lang".equals(attrName) && XML_URI.equals(attrUri)) {
                        lang = attrValue;
                    }
                }
                langStack.add(lang);
                namespaceStack.add(declared);
                // Looks one event ahead: both <a/> and <a></a> give END_ELEMENT here and so are
                // reported as one empty element; any other event is held for the next call.
                int following = parser.next();
                if (following == XMLStreamConstants.END_ELEMENT) {
                    empty = true;
                } else {
                    pendingEvent = following;
                }
                return true;
            case XMLStreamConstants.END_ELEMENT:
                // In a fragment, depth 0 at an end element occurs only at the wrapper's end, since
                // each real element's end arrives at depth 1 or more before the decrement.
                if (kind == 1 && position == 0) {
                    return false;
                }
                type = 15;
                position--;
                readName();
                return true;
            case XMLStreamConstants.CHARACTERS:
                value = parser.getText();
                // Whitespace-only text is type 13, which is not reported when trimmed is set.
                type = parser.isWhiteSpace() ? 13 : 3;
                if (type == 13 && trimmed) {
                    return false;
                }
                return true;
            case XMLStreamConstants.SPACE:
                type = 13;
                value = parser.getText();
                return true;
            case XMLStreamConstants.CDATA:
                type = 4;
                value = parser.getText();
                return true;
            case XMLStreamConstants.ENTITY_REFERENCE:
                type = 5;
                localName = parser.getLocalName();
                value = parser.getText();
                return true;
            case XMLStreamConstants.PROCESSING_INSTRUCTION:
                type = 7;
                localName = parser.getPITarget();
                value = parser.getPIData() == null ? "" : parser.getPIData();
                return true;
            case XMLStreamConstants.COMMENT:
                type = 8;
                value = parser.getText();
                return true;
            case XMLStreamConstants.DTD:
                type = 10;
                value = parser.getText();
                return true;
            default:
                return false;
        }
    }

    private void readName() {
        localName = parser.getLocalName();
        String p = parser.getPrefix();
        prefix = p == null ? "" : p;
        String uri = parser.getNamespaceURI();
        namespaceUri = uri == null ? "" : uri;
    }

    @Override
    public int getType() {
        // The value of an attribute reads as a text node, and the attribute itself as type 2.
        if (inAttributeValue) {
            return 3;
        }
        return attributeIndex >= 0 ? 2 : type;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean atEnd() {
        return state == 3;
    }

    // The depth of the current node: attributes stand one below their element, their values two.
    @Override
    public int getPosition() {
        // For example, an attribute of an element at depth 1 is at 2, and its value at 3.
        int depth = position;
        if (attributeIndex >= 0) {
            depth++;
        }
        if (inAttributeValue) {
            depth++;
        }
        return depth;
    }

    @Override
    public boolean isNullToken() {
        // True only on an empty element itself, not on its attributes.
        return attributeIndex < 0 && type == 1 && empty;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public String getCurrentName() {
        if (inAttributeValue) {
            return "";
        }
        // For a prefixed namespace declaration the name is the prefix, as the list stores it.
        return attributeIndex >= 0 ? attributes.get(attributeIndex)[0] : localName;
    }

    @Override
    public String nextToken() {
        return getCurrentName();
    }

    @Override
    public String getPrefix() {
        if (inAttributeValue) {
            return "";
        }
        return attributeIndex >= 0 ? attributes.get(attributeIndex)[1] : prefix;
    }

    @Override
    public String getValueText() {
        // Gives the namespace URI of the current attribute or node, and empty inside an attribute
        // value.
        if (inAttributeValue) {
            return "";
        }
        return attributeIndex >= 0 ? attributes.get(attributeIndex)[2] : namespaceUri;
    }

    @Override
    public String readCurrentText() {
        // Inside an attribute value attributeIndex still points at the attribute, so its value is
        // given.
        return attributeIndex >= 0 ? attributes.get(attributeIndex)[3] : value;
    }

    // The unparsed text of the current node: the attribute value or the node's own characters.
    @Override
    public String getRawText() {
        return readCurrentText();
    }

    @Override
    public boolean hasLength() {
        // True for node types that carry a value; elements, end elements and entity references
        // give false.
        switch (getType()) {
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 10:
            case 13:
            case 14:
                return true;
            default:
                return false;
        }
    }

    // The xml:lang in scope at the current node.
    @Override
    public String getEmptyValue() {
        return langStack.isEmpty() ? "" : langStack.get(langStack.size() - 1);
    }

    @Override
    public String getContext() {
        return getEmptyValue();
    }

    @Override
    public int size() {
        // Counts attributes only on a start element or one of its attributes; every other node has
        // none.
        return type == 1 || attributeIndex >= 0 ? attributes.size() : 0;
    }

    @Override
    public String getNameAt(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException2();
        }
        // Gives the value, not the name, of the attribute at the index.
        return attributes.get(index)[3];
    }

    @Override
    public String readNamedText(String name) {
        int index = indexOf(name);
        return index >= 0 ? attributes.get(index)[3] : null;
    }

    @Override
    public String readPairText(String name, String namespace) {
        int index = indexOf(name, namespace);
        return index >= 0 ? attributes.get(index)[3] : null;
    }

    private int indexOf(String name) {
        for (int i = 0; i < size(); i++) {
            String[] attribute = attributes.get(i);
            // Matches on the qualified name, so the default declaration is found as "xmlns" and a
            // declaration of prefix p as "xmlns:p".
            String qualified = attribute[1].length() > 0 ? attribute[1] + ":" + attribute[0] : attribute[0];
            if (qualified.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOf(String name, String namespace) {
        // A null namespace matches attributes with no namespace.
        String uri = namespace == null ? "" : namespace;
        for (int i = 0; i < size(); i++) {
            String[] attribute = attributes.get(i);
            if (attribute[0].equals(name) && attribute[2].equals(uri)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean moveTo(String name) {
        int index = indexOf(name);
        return moveToIndex(index);
    }

    @Override
    public boolean moveTo(String name, String namespace) {
        int index = indexOf(name, namespace);
        return moveToIndex(index);
    }

    /**
     * An index of -1 leaves the position as it was and returns false.
     */
    private boolean moveToIndex(int index) {
        if (index < 0) {
            return false;
        }
        attributeIndex = index;
        inAttributeValue = false;
        return true;
    }

    @Override
    public void skipCount(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException2();
        }
        moveToIndex(index);
    }

    @Override
    public boolean moveToFirst() {
        return moveToIndex(size() > 0 ? 0 : -1);
    }

    @Override
    public boolean moveToNext() {
        // From the element (index -1) this moves to the first attribute.
        if (attributeIndex + 1 < size()) {
            return moveToIndex(attributeIndex + 1);
        }
        return false;
    }

    @Override
    public boolean atArrayStart() {
        // Goes back from an attribute or its value to the element; false when already there.
        if (attributeIndex < 0 && !inAttributeValue) {
            return false;
        }
        attributeIndex = -1;
        inAttributeValue = false;
        return true;
    }

    // Steps into the value of the current attribute, which this reader gives as one text node.
    @Override
    public boolean isArrayOpen() {
        // Only from an attribute, and only once.
        if (attributeIndex < 0 || inAttributeValue) {
            return false;
        }
        inAttributeValue = true;
        return true;
    }

    // Skips the children of the current element and moves past it; false once the source is done.
    @Override
    public boolean skipElement() {
        if (state != 1) {
            return false;
        }
        // An element is skipped from its start: reading goes on until the depth returns to that of
        // the element, which leaves the reader on its end node, and the final next() moves past
        // it.
        atArrayStart();
        if (type == 1 && !empty) {
            int depth = position;
            while (next() && position > depth) {
                ;
            }
        }
        return next();
    }

    @Override
    public void skipAll() {
        if (getType() != 5) {
            throw new InvalidStateException("");
        }
    }

    @Override
    public String lookupNamespace(String name) {
        if (parser == null) {
            return null;
        }
        String uri = parser.getNamespaceContext().getNamespaceURI(name == null ? "" : name);
        // An empty URI for a non-empty prefix means the prefix is not bound and is given as null.
        return uri == null || (uri.length() == 0 && name != null && name.length() > 0) ? null : uri;
    }

    @Override
    public String lookupPrefix(String namespace) {
        if (parser == null) {
            return null;
        }
        return parser.getNamespaceContext().getPrefix(namespace);
    }

    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope) {
        // Stays empty before the first read.
        Dictionary<String, String> result = new Dictionary<String, String>();
        if (parser != null) {
            Map<String, String> scoped = new LinkedHashMap<String, String>();
            // Scope 2 takes only the current element's declarations; other scopes take every open
            // element from the outermost, so inner declarations replace outer ones.
            int from = scope == 2 ? namespaceStack.size() - 1 : 0;
            for (int i = Math.max(from, 0); i < namespaceStack.size(); i++) {
                for (String[] declaration : namespaceStack.get(i)) {
                    scoped.put(declaration[0], declaration[1]);
                }
            }
            // A default namespace set to "" is dropped from the wider scopes; for <a
            // xmlns:p="u"><b xmlns:q="v"> at b, scope 2 gives {q: v}, scope 1 {p: u, q: v}, and
            // scope 0 also adds xml.
            if (scope != 2 && "".equals(scoped.get(""))) {
                scoped.remove("");
            }
            if (scope == 0) {
                scoped.put("xml", XML_URI);
            }
            for (Map.Entry<String, String> entry : scoped.entrySet()) {
                result.addItem(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public String getSourceUri() {
        return sourceUri;
    }

    @Override
    public AbstractTextCodec getCodec() {
        return nameTable;
    }

    @Override
    public ReaderSettings2 getReaderProperties() {
        return settings;
    }

    @Override
    public void closeReader() {
        skipToken();
    }

    // Closes the reader and, unless told otherwise, its source.
    @Override
    public void skipToken() {
        // The closed state is set before the sources are closed, so next() returns false
        // afterwards even if closing fails.
        state = 4;
        type = 0;
        try {
            if (parser != null) {
                parser.close();
            }
            if (!closed) {
                if (textSource != null) {
                    textSource.close();
                }
                if (byteSource != null) {
                    byteSource.close();
                }
            }
        } catch (XMLStreamException | IOException e) {
            throw new SyntaxError(e.getMessage());
        }
    }

    // How entities are handled: 1 expands all, 2 only character entities.
    @Override
    public int getDepth() {
        return entityHandling;
    }

    public void setDepth(int value) {
        entityHandling = value;
    }

    @Override
    public boolean hasLineInfo() {
        return true;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public int getLinePosition() {
        return linePosition;
    }

    public boolean isSimpleSource() {
        return simpleSource;
    }

    public DefaultNumberFormatter getResolver() {
        return resolver;
    }

    public void setPaintSource(DefaultNumberFormatter value) {
        resolver = value;
    }

    // Whether names are read with namespaces; set before the first read.
    public void setStreaming(boolean value) {
        simpleSource = value;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    public void setUnbuffered(boolean value) {
        unbuffered = value;
    }

    public void setMode(int value) {
        mode = value;
    }

    public void setAutoClose(boolean value) {
        autoClose = value;
    }

    public void setTrimmed(boolean value) {
        trimmed = value;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    public void setLayerRotation(int index, int value) {
        layerIndex = index;
        rotation = value;
    }

    /**
     * Replaces the name table that getCodec gives.
     */
    public void setClipPath(AbstractTextCodec value) {
        nameTable = value;
    }

    // A text reader validates against no schema, so it has no schema information to give.
    public SourceInfo getSourceInfo() {
        return null;
    }
}
