/*
 * Holds one namespace-aware DOM document for the wrapper's whole life: loading parses into a
 * separate document and moves its children in, and saving turns the DOM into text with an identity
 * Transformer. newBuilder is also used by PropertyReader, so both parse with the same settings.
 * The create methods make nodes owned by this document but leave them unattached; callers insert
 * them.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.system.io.Stream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/// <summary>
/// An XML document (.NET System.Xml.XmlDocument) over a namespace-aware W3C DOM document. External
/// entities and DTDs are not fetched.
/// </summary>
public class XmlDocument extends QueryNode {
    /**
     * Never reassigned, so getDomNode and the node given to the superclass remain this same
     * document across loads.
     */
    private Document document;

    public XmlDocument() {
        this(newBuilder().newDocument());
    }

    protected XmlDocument(Document document) {
        super(document);
        this.document = document;
    }

    /**
     * Builds a new factory on each call. Secure processing turns on the JAXP processing limits,
     * and the Apache feature stops the loading of external DTDs; an unsupported feature surfaces
     * as IllegalStateException. Entity references stay as nodes rather than being expanded.
     */
    static DocumentBuilder newBuilder() {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return f.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public Node getDomNode() {
        return document;
    }

    // ---- loading

    private void replace(InputSource source) {
        try {
            // Parsing into a separate document first means malformed input throws before anything
            // is removed, leaving the old content intact.
            Document loaded = newBuilder().parse(source);
            // the wrapper stays the same object: move the loaded children into this document
            while (document.getFirstChild() != null) {
                document.removeChild(document.getFirstChild());
            }
            for (Node child = loaded.getFirstChild(); child != null; child = child.getNextSibling()) {
                // The DOM can't import a document type node, so the doctype is dropped.
                if (child.getNodeType() != Node.DOCUMENT_TYPE_NODE) {
                    // Nodes of another document can't be appended directly; importNode makes deep
                    // copies owned by this one.
                    document.appendChild(document.importNode(child, true));
                }
            }
        } catch (SAXException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void loadXml(String xml) {
        replace(new InputSource(new StringReader(xml)));
    }

    public void loadString(String xml) {
        loadXml(xml);
    }

    /// <summary>Loads from the stream's current position to its end.</summary>
    public void load(Stream stream) {
        load(Stream.toJava(stream, false));
    }

    public void load(InputStream stream) {
        replace(new InputSource(stream));
    }

    public void load(byte[] data) {
        // With bytes and no encoding given, the parser detects the encoding from a byte-order mark
        // or the XML declaration.
        load(new ByteArrayInputStream(data));
    }

    // ---- the document

    public XmlElement getDocumentElement() {
        return wrapElement(document.getDocumentElement());
    }

    public XmlElement getRoot() {
        return getDocumentElement();
    }

    public XmlElement getRootNode() {
        return getDocumentElement();
    }

    /// <summary>The object that names are kept in (for a namespace manager).</summary>
    public Object getNameTable() {
        // The DOM document itself stands in for the .NET name table.
        return document;
    }

    public XmlElement createElement(String name) {
        return wrapElement(document.createElement(name));
    }

    public XmlElement createElement(String qualifiedName, String namespaceUri) {
        return wrapElement(document.createElementNS(namespaceUri, qualifiedName));
    }

    public XmlElement createElement(String prefix, String localName, String namespaceUri) {
        // A null or empty prefix gives the bare local name: ("x", "a", "urn:n") creates x:a in
        // urn:n, and ("", "a", "urn:n") creates a.
        return createElement(prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName, namespaceUri);
    }

    public XmlAttribute createAttribute(String name) {
        return new XmlAttribute(document.createAttribute(name));
    }

    public XmlElement createTextNode(String text) {
        // Non-element nodes share the XmlElement wrapper.
        return wrapElement(document.createTextNode(text));
    }

    public XmlElement createComment(String text) {
        return wrapElement(document.createComment(text));
    }

    /// <summary>The XML declaration; the DOM keeps none, so it is written from the document when saved.</summary>
    public XmlElement createDeclaration(String version, String encoding, String standalone) {
        // The declaration is a processing instruction with target xml: ("1.0", "utf-8", ...) gives
        // the data version="1.0" encoding="utf-8".
        return wrapElement(document.createProcessingInstruction("xml", "version=\"" + version + "\""
                + (encoding == null || encoding.length() == 0 ? "" : " encoding=\"" + encoding + "\"")));
    }

    // ---- saving

    public void save(Stream stream) {
        // The text is always encoded as UTF-8, whatever encoding a declaration names.
        byte[] data = getOuterXml().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        stream.write(data, 0, data.length);
    }

    @Override
    public String getOuterXml() {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // No declaration is written; otherwise the identity transform would add its own.
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            java.io.StringWriter out = new java.io.StringWriter();
            t.transform(new DOMSource(document), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
