/*
 * Builds DOM nodes from XmlWriter calls: content goes into a new document fragment, and finish
 * climbs to the fragment root, inserts it into the context node before the insertion point and
 * notifies writerChanged listeners. currentNode marks where children are appended; start elements
 * descend into it and end elements return to its parent. Attributes are built in steps:
 * writeStartElementFull opens a pending attribute (state 3), raw text, whitespace and entity calls
 * fill it, and finishElement attaches it and returns to state 4. writeCharacter, writeAttribute,
 * flush and several other methods simply throw UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.lang.Event;

public class XmlNodeWriter extends XmlWriter
{
    /**
     * Node that receives the finished fragment; the constructor accepts only an element, document
     * fragment or document.
     */
    private XmlNode2 contextNode;
    // 3 while an attribute is open, 4 otherwise
    private int state2;
    /**
     * Child of contextNode before which the fragment is inserted; when null and the context node
     * is an element, finishElement may also attach attributes to the context node.
     */
    private XmlNode2 insertionPoint;
    /**
     * Starts as the fragment, moves down on each start element and up on each end element.
     */
    private XmlNode2 currentNode;
    /**
     * Attribute being built between writeStartElementFull and finishElement, null otherwise.
     */
    private XmlAttribute pendingAttribute;
    private WriterListener changeHandler;

    @Override
    public void writeCharacter(char unicodeChar)
    {
        throw new UnsupportedFeatureException();
    }

    /**
     * Used by the event's initializer to install the forwarding handler; returns the value stored.
     */
    public static WriterListener setChangeHandler(
            XmlNodeWriter writer,
            WriterListener value)
    {
        return writer.changeHandler = value;
    }

    /**
     * The initializer runs during construction, so changeHandler is in place before any finish
     * call; it reads handlers at dispatch time, so listeners added later are still reached.
     */
    public final Event<WriterListener> writerChanged =
            new Event<WriterListener>()
            {
                {
                    // the change handler forwards to every subscribed listener
                    setChangeHandler(
                            XmlNodeWriter.this,
                            new WriterListener()
                            {
                                @Override
                                public void dispatch(XmlWriter base)
                                {
                                    for (Object listener :
                                            handlers)
                                    {
                                        ((WriterListener) listener).dispatch(base);
                                    }
                                }
                            });
                }
            };

    @Override
    public void writeAttribute(String prefix, String local, String ns, String value)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void finish()
    {
        // currentNode may still sit inside unclosed elements, so it climbs to the topmost
        // ancestor, the fragment.
        while (currentNode.getParentNode() != null)
        {
            currentNode = currentNode.getParentNode();
        }
        // Moves the whole fragment, with everything written so far, into the context node.
        contextNode.insertBefore(currentNode, insertionPoint);

        // Listeners are told only after insertion, so they see the updated tree.
        if (changeHandler != null)
        {
            changeHandler.dispatch(this);
        }
    }

    @Override
    public void writeCharArray(char[] content, int start, int length)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void writeFullEndElement()
    {
        // Clearing the empty flag makes the element end with a full end tag instead of a
        // self-closing one.
        XmlElement element = currentNode instanceof XmlElement
                ? (XmlElement)currentNode
                : null;
        if (element != null)
        {
            element.setEmpty(false);
        }

        writeEndElement();
    }

    /**
     * Copies element nodes from a reader: starts a qualified element from the reader's prefix,
     * name and value text, copies content with the flag true, recurses on what beginArray returns,
     * then closes the element. A null reader or a non-element node ends the recursion.
     */
    private void writeNode(PrefixLookup reader)
    {
        if (reader == null)
        {
            return;
        }
        // only element nodes (type 1) are copied
        if (reader.getType() != 1)
        {
            return;
        }

        String prefix = reader.getPrefix(),
                localName = reader.getCurrentName(),
                ns = reader.getValueText();
        writeQualifiedStartElement(prefix, localName, ns);
        copyContent(reader, true);

        reader = reader.beginArray();
        writeNode(reader);

        writeEndElement();
    }

    @Override
    public void writeUnescaped(String text)
    {
        // Parses the text as markup through a FileReader over the string and writes its elements,
        // instead of storing it as a text node.
        writeNode(new FileReader(new StringLineReader(text)));
    }

    @Override
    public void writeEndElement()
    {
        // The fragment root has no parent, so an end call without a matching start throws here.
        currentNode = currentNode.getParentNode();
        if (currentNode == null)
        {
            throw new InvalidOperationException2(WriterMessages.get(""));
        }
    }

    @Override
    public void writeStartElementFull(String prefix, String localName, String ns)
    {
        // Only one attribute may be open at a time; state 4 means none is pending.
        if (state2 != 4)
        {
            throw new InvalidOperationException2(AttributeMessages.get(""));
        }

        // With no prefix but a namespace, the prefix bound to it at currentNode is used; a
        // namespace bound to x gives prefix x.
        if (prefix == null && ns != null && ns.length() > 0)
        {
            prefix = lookupPrefix(ns);
        }

        pendingAttribute = currentNode.getOwnerDocument().createAttributeFromParts(prefix, localName, ns);
        state2 = 3;
    }
    
    @Override
    public void writeEntity(String text)
    {
        // Entity references are accepted only inside an open attribute.
        if (state2 != 3)
        {
            throw new InvalidOperationException2(WriterMessages.get(""));
        }

        pendingAttribute.appendChild(pendingAttribute.getOwnerDocument().createEntityReference(text));
    }
    
    @Override
    public void writeWhitespace(String ws)
    {
        // Outside an attribute whitespace becomes a text node; in an attribute with no children it
        // becomes a whitespace child, and after that it is appended to the value string.
        if (state2 != 3)
        {
            currentNode.appendChild(currentNode.getOwnerDocument().createTextNode(ws));
        }
        else if (pendingAttribute.getChildNodes().getLength() == 0)
        {
            pendingAttribute.appendChild(pendingAttribute.getOwnerDocument().createWhitespace(ws));
        }
        else
        {
            pendingAttribute.setValue(new StringBuilder().insert(0,pendingAttribute.getValue()).append(ws).toString());
        }
    }


    @Override
    public void writeProcessingInstruction(String target, String data)
    {
        XmlProcessingInstruction lb = currentNode.getOwnerDocument().createProcessingInstruction(target, data);
        currentNode.appendChild(lb);
    }

    @Override
    public void writeSurrogatePair(char lowChar, char highChar)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void writeComment(String text)
    {
        XmlCommentNode pnb = currentNode.getOwnerDocument().createComment(text);
        currentNode.appendChild(pnb);
    }

    @Override
    public String lookupPrefix(String namespace)
    {
        return currentNode.getPrefixOfNamespace(namespace);
    }

    @Override
    public int getWriteDepth()
    {
        // Returns the attribute state code, 3 or 4.
        return state2;
    }

    @Override
    public void writeBytes(byte[] buffer, int index, int count)
    {
        // Bytes go through writeRaw as Base64 text, so they land in an open attribute or in a new
        // text node.
        writeRaw(Base64Codec.base64EncodeRange(buffer, index, count));
    }
    
    @Override
    public void writeEndDocument()
    {
    }

    @Override
    public void writeRaw(String data)
    {
        // Tests pendingAttribute rather than state2; writeStartElementFull and finishElement
        // change both together.
        if (pendingAttribute != null)
        {
            pendingAttribute.setValue(new StringBuilder().insert(0,pendingAttribute.getValue()).append(data).toString());
        }
        else
        {
            XmlDomText text = currentNode.getOwnerDocument().createTextNode(data);
            currentNode.appendChild(text);
        }
    }

    @Override
    public void flush()
    {
        throw new UnsupportedFeatureException();
    }
    
    @Override
    public void writeQualifiedStartElement(String prefix, String localName, String ns)
    {
        if (prefix == null && ns != null && ns.length() > 0)
        {
            prefix = this.lookupPrefix(ns);
        }

        // The new element becomes currentNode, so later writes nest inside it until
        // writeEndElement.
        XmlElement element = currentNode.getOwnerDocument().createElement(prefix, localName, ns);
        XmlNode2 parent = currentNode;
        parent.appendChild(element);
        currentNode = element;
    }

    @Override
    public void finishElement()
    {
        // The attribute goes on currentNode if that is an element; otherwise, with no insertion
        // point and an element context node, it goes on the context node itself.
        XmlElement element = currentNode instanceof XmlElement
                ? (XmlElement)currentNode
                : insertionPoint == null &&
                contextNode instanceof XmlElement
                ? (XmlElement)contextNode
                : null;
        // Needs both an open attribute and a target element.
        if (state2 != 3 || element == null)
        {
            throw new InvalidOperationException2(AttributeMessages.get(""));
        }

        element.addAttributeNode(pendingAttribute);
        pendingAttribute = null;
        state2 = 4;
    }
    
    @Override
    public void writeEscaped(String text)
    {
        // The text is stored as a CDATA section, so markup characters in it are kept as written.
        XmlCDataSection dlb = currentNode.getOwnerDocument().createCDATASection(text);
        currentNode.appendChild(dlb);
    }
    
    @Override
    public void writeBoolean(boolean value)
    {
        throw new UnsupportedFeatureException();
    }

    
    public XmlNodeWriter(XmlNode2 node, XmlNode2 insertionPoint)
    {
        contextNode = node;
        if (contextNode == null)
        {
            throw new InvalidOperationException2();
        }

        // Elements and fragments create the fragment through their owner document; a document has
        // no owner document, so it creates the fragment itself.
        switch (contextNode.getNodeType())
        {
            case ELEMENT:
            case DOCUMENT_FRAGMENT:
                currentNode = contextNode.getOwnerDocument().createDocumentFragment();
                break;
            case DOCUMENT:
                currentNode = ((XmlDocument)contextNode).createDocumentFragment();
                break;
            default:
                // Any other node type is rejected, with the type formatted into the message.
                throw new InvalidOperationException2(
                        StringHelper.formatObjects(
                                WriterMessages.get(""),
                                contextNode.getNodeType()));
        }

        this.insertionPoint = insertionPoint;
        // Starts with no attribute open.
        state2 = 4;
    }

    @Override
    public void writeChars(char[] content, int start, int length)
    {
        // Character ranges take the same path as strings through writeRaw.
        writeRaw(StringHelper.charsToString(content, start, length));
    }

    @Override
    public void writeStartDocument()
    {
        throw new UnsupportedFeatureException();
    }
}
