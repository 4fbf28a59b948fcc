/*
 * Base DOM node that keeps child lists, sibling navigation, string-keyed user data and event
 * listeners, and writes out text and markup. A parent keeps only its last child through
 * getLastNode and setLastNode, which do nothing here unless overridden. Each child links to the
 * next, and the last links back to the first, so the children form a ring. appendChild,
 * insertBefore, insertBeforeSibling and removeChild splice that ring through link. The owner
 * document is found along the raw parentNode field, and appendChild, insertBefore and removeChild
 * tell that document's listener lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.ObjectModel.Collection;

import java.util.Iterator;

public abstract class XmlNode2 implements EventTarget {

    /**
     * Guards only the lazy creation of the user-data list in getAttributeList.
     */
    private Object childrenLock = new Object();

    /**
     * Holds user-data entries, at most one per non-null key matched by String.equals; the node's
     * XML attributes come from getAttributeMap instead.
     */
    private List<KeyedEntry> attributes; // created lazily by getAttributeList

    /**
     * EventListenerEntry items; every read and write happens under listenerLock.
     */
    private Collection listeners;

    // circular sibling link; see getLastChild and getNextSibling
    private XmlNode2 previousSibling;

    /**
     * Raw parent link. getOwnerDocument and documentOf follow this field, while getParentNode may
     * hide a document held here.
     */
    private XmlNode2 parentNode;

    private Object listenerLock = new Object();

    /** Sets the node's link to its next sibling (the last child's to the first); a DOM node keeps it as nextNode too. */
    private static void link(XmlNode2 node, XmlNode2 next) {
        node.previousSibling = next;
        if (node instanceof AbstractDomNode) {
            ((AbstractDomNode) node).nextNode = next;
        }
    }

    /**
     * Walks from the first child along next-sibling links until one points at this node, so cost
     * grows with position. For the first child the walk runs out at the last child, whose
     * getNextSibling is null, and null is returned.
     */
    public XmlNode2 getPreviousSibling() {

        XmlNode2 parent;

        if ((parent = getParentNode()) == null) {

            return null;

        }

        XmlNode2 cursor = parent.getFirstChild();
        XmlNode2 candidate = cursor;

        while (cursor != null) {

            XmlNode2 next;

            if ((next = candidate.getNextSibling()) == this) {

                return candidate;

            }

            cursor = next;
            candidate = cursor;

        }

        return candidate;

    }

    public boolean hasChildNodes() {

        // getLastNode is null in this class, so a node reports children only when a subclass keeps
        // a last child.
        if (getLastNode() != null) {

            return true;

        }

        return false;

    }

    public abstract ItemType2 getNodeType();

    /**
     * Builds a fresh collection of the listeners whose entry type equals the event's type. ANY
     * takes all of them, CAPTURING only capture entries, BUBBLING only the others.
     */
    public ICollection getEventListeners(Event _event, PhaseType direction) {

        synchronized (listenerLock) {

            Collection result = new Collection<>();
            Iterator it;

            {
                it = listeners.iterator();

                for (Iterator iterator = it; iterator.hasNext();) {

                    EventListenerEntry entry;

                    if (!(entry = (EventListenerEntry) it.next()).getType().equals(_event.getType())) {

                        continue;

                    } else if (direction == PhaseType.ANY || entry.isCapture() && direction == PhaseType.CAPTURING
                            || !entry.isCapture() && direction == PhaseType.BUBBLING) {

                        result.addItem(entry.getListener());

                    }
                }

                return (ICollection) result;

            }
        }
    }

    public String getNodeName() {

        return null;

    }

    /**
     * Unlinks oldChild from the child ring; a node whose parent is not this one gets
     * IllegalArgumentException.
     */
    public XmlNode2 removeChild(XmlNode2 oldChild) {

        if (oldChild.getParentNode() != this) {

            throw new IllegalArgumentException();

        }

        XmlNode2 removed;

        // First child: with A, B, C (C last and linking to A), removing A points C at B, so B
        // becomes first. A lone child empties the list instead.
        if (oldChild == getFirstChild()) {

            if (oldChild == getLastNode()) {

                removed = oldChild;
                setLastNode(null);

            } else {

                link(getLastNode(), oldChild.previousSibling);
                removed = oldChild;

            }

        } else if (oldChild == getLastNode()) {

            // Last child: its predecessor takes over the link back to the first child and becomes
            // the last, e.g. removing C from A, B, C links B to A.
            removed = oldChild;

            XmlNode2 previous = removed.getPreviousSibling();

            link(previous, oldChild.previousSibling);

            setLastNode(previous);

        } else {

            // Middle child: the predecessor now links past it to its next sibling.
            if (oldChild.getPreviousSibling() != null) {

                XmlNode2 previous;

                link(previous = oldChild.getPreviousSibling(), oldChild.previousSibling);

            }

            removed = oldChild;

        }

        // Clearing the removed node's link and parent leaves it detached, so its sibling getters
        // return null afterwards.
        link(removed, null);

        oldChild.setParentNode(null);

        // Removal listeners receive this parent, not the removed child, and only when a document
        // is reachable.
        XmlDocument document = documentOf(this);
        if (document != null) {
            document.notifyListeners(document.nodeListeners, this);
        }

        return oldChild;

    }

    /**
     * Linear search with String.equals. A null key never matches, so null-keyed data is appended
     * anew on each call and can never be read back.
     */
    private int indexOfAttribute(String key) {

        if (key == null) {

            return -1;

        }

        for (int index = 0; index < getAttributeList().size(); index++) {

            if (key.equals(getAttributeList().get_Item(index).getKey())) {

                return index;

            }

        }

        return -1;

    }

    public void setNodeValue(String value) {

        XmlNode2 child;

        // A single TEXT child is updated in place; any other set of children is replaced by one
        // new text node from the owner document.
        if ((child = getFirstChild()) != null && child.getNextSibling() == null && child.getNodeType() == ItemType2.TEXT) {

            child.setNodeValue(value);

        } else {

            removeAllChildren();

            appendChild(getOwnerDocument().createTextNode(value));

        }
    }

    public XmlNode2 appendChild(XmlNode2 newChild) {

        // Rejects adding this node or one of its own ancestors, either of which would close a
        // cycle in the tree.
        if (this == newChild || isAncestorOf(newChild)) {

            throw new IllegalArgumentException();

        }

        // Detaching from the old parent first keeps the node in only one child ring.
        if (newChild.getParentNode() != null) {

            newChild.getParentNode().removeChild(newChild);

        }

        XmlDocument childDocument = VariantConverter.castTo(newChild, XmlDocument.class);
        XmlDocument ownerDocument = getOwnerDocument();

        if (childDocument != null && childDocument != ownerDocument) {

            throw new IllegalArgumentException();

        }

        // getLastNode gives the current last child; null means there are no children yet.
        XmlNode2 firstChild = getLastNode();
        XmlNode2 child = newChild;

        if (firstChild == null) {

            // A lone child links to itself, so it is both first and last, and its getNextSibling
            // returns null.
            link(child, child);

            setLastNode(child);

            child.setParentNode(this);

            notifyInserted(newChild);

            return newChild;

        }

        // The new child takes over the link back to the first child and the old last child points
        // at it. E.g. appending C to A, B links C to A and B to C.
        link(child, firstChild.previousSibling);
        link(firstChild, child);

        setLastNode(child);

        child.setParentNode(this);

        notifyInserted(newChild);

        return newChild;

    }

    /**
     * True when any entry has the event's type, whatever its capture flag.
     */
    public boolean hasEventListener(Event _event) {

        synchronized (listenerLock) {

            Iterator it = listeners.iterator();

            do {

                if (!it.hasNext()) {

                    return false;

                }

            } while (!((EventListenerEntry) it.next()).getType().equals(_event.getType()));

            return true;

        }
    }

    /**
     * Like hasFeature, lookupPrefix and lookupNamespaceURI, this defers to the owner document, so
     * it needs a parent chain that reaches a document.
     */
    public Object getFeature(String feature, String version) {

        return getOwnerDocument().getFeature(feature, version);

    }

    /**
     * Same cycle check as appendChild, then a null reference appends. A newChild equal to refChild
     * returns at once, before detaching could lose the reference's place.
     */
    public XmlNode2 insertBefore(XmlNode2 newChild, XmlNode2 refChild) {

        if (this == newChild || isAncestorOf(newChild)) {

            throw new IllegalArgumentException();

        }

        if (refChild == null) {

            return appendChild(newChild);

        }

        if (refChild.getParentNode() != this) {

            throw new IllegalArgumentException();

        }

        if (newChild == refChild) {

            return newChild;

        }

        // Any newChild owned by a different document is rejected.
        XmlDocument childDocument = newChild.getOwnerDocument();
        XmlDocument ownerDocument = getOwnerDocument();

        if (childDocument != null && childDocument != ownerDocument) {

            throw new IllegalArgumentException();

        }

        // Detaching comes before the predecessor is found, because when newChild is a sibling of
        // refChild its removal changes the links walked below.
        if (newChild.getParentNode() != null) {

            newChild.getParentNode().removeChild(newChild);

        }

        // Before the first child: the last child's link now leads to newChild, which makes
        // newChild the first while the last child stays the same.
        if (refChild == getFirstChild()) {

            link(newChild, refChild);
            link(getLastNode(), newChild);

            newChild.setParentNode(this);

            notifyInserted(newChild);

            return newChild;

        }

        // Elsewhere: the predecessor now links to newChild, and newChild links to refChild.
        XmlNode2 previous = refChild.getPreviousSibling();

        link(newChild, refChild);
        link(previous, newChild);

        newChild.setParentNode(this);

        notifyInserted(newChild);

        return newChild;

    }

    /**
     * Reads a value stored by setUserData under the same key; null when the key is absent or null.
     */
    public Object getAttributeValue(String key) {

        int index;

        if ((index = indexOfAttribute(key)) != -1) {

            return getAttributeList().get_Item(index).getValue();

        }

        return null;

    }

    public void setParentNode(XmlNode2 node) {

        parentNode = node;

    }

    public String getNamespaceURI() {

        return getOwnerDocument().getNamespaceURI();

    }

    public void setBaseURI(String value) {

    }

    /** The base URI of the node: that of its parent, or empty for a node outside a tree. */
    public String getBaseURI() {

        XmlNode2 parent = getParentNode();

        return parent != null ? parent.getBaseURI() : "";

    }

    /**
     * Follows the raw parentNode field, so a node created but not yet inserted still finds its
     * document. A chain that ends without a document throws NullPointerException.
     */
    public XmlDocument getOwnerDocument() {

        if (getNodeType() == ItemType2.DOCUMENT) {

            return (XmlDocument) this;

        }

        return parentNode.getOwnerDocument();

    }

    /**
     * Compares the argument with the document element's namespace URI, whichever node this is.
     */
    public boolean isDefaultNamespace(String namespaceURI) {

        return StringHelper.sameOrEqual(getOwnerDocument().getDocumentElement().getNamespaceURI(), namespaceURI);

    }

    public void setLastNode(XmlNode2 value) {

    }

    /**
     * The first child is the one the last child links to; with no last child there is none.
     */
    public XmlNode2 getFirstChild() {

        XmlNode2 firstChild;

        if ((firstChild = getLastNode()) != null) {

            return firstChild.previousSibling;

        }

        return null;

    }

    public XmlNode2 getLastChild() {

        return getLastNode();

    }

    /**
     * True when node is this node's parent or a further ancestor; a node is not its own ancestor.
     * The walk uses getParentNode, so it skips a document held only in the raw field.
     */
    public boolean isAncestorOf(XmlNode2 node) {

        XmlNode2 cursor = getParentNode();
        XmlNode2 ancestor = cursor;

        while (cursor != null) {

            if (ancestor == node) {

                return true;

            }

            cursor = ancestor.getParentNode();
            ancestor = cursor;

        }

        return false;

    }

    public short compareDocumentPosition(XmlNode2 other) {

        throw new UnsupportedOperationException();

    }

    public String getPrefix() {

        return null;

    }

    public void setPrefix(String value) {

    }

    /**
     * Writes into index 0 of the two one-element arrays. The name splits at the first separator; a
     * separator that is missing, first or last leaves the prefix empty and the whole name as the
     * local name.
     */
    public static void splitQName(String name, String[] prefix, String[] localName) {

        int colon;

        if (-1 == (colon = name.indexOf(58)) || colon == 0 || name.length() - 1 == colon) {

            prefix[0] = "";
            localName[0] = name;

            return;

        }

        prefix[0] = name.substring(0, 0 + colon);
        localName[0] = name.substring(colon + 1);

    }

    public XmlNode2 getFirstChildNode() {

        return getLastNode();

    }

    /**
     * The prefix bound to the namespace URI by the innermost xmlns declaration on this node's
     * element or an ancestor element; the empty string when none binds it.
     */
    public String getPrefixOfNamespace(String namespaceURI) {

        // A non-element starts from its parent, and the walk stops at the first ancestor that is
        // not an element, such as the document.
        XmlNode2 node = this instanceof XmlElement ? this : getParentNode();

        for (; node instanceof XmlElement; node = node.getParentNode()) {

            XmlAttributeMap attributes = node.getAttributes();

            if (attributes == null) {
                continue;
            }

            for (com.spire.ms.System.Xml.XmlAttribute attribute : attributes) {

                if (!StringHelper.sameOrEqual(attribute.getValue(), namespaceURI)) {
                    continue;
                }

                // A prefixed declaration gives its local name, e.g. xmlns:p bound to the URI
                // yields p. The plain xmlns declaration yields the empty prefix.
                if ("xmlns".equals(attribute.getPrefix())) {
                    return attribute.getLocalName();
                }

                if ("xmlns".equals(attribute.getName())) {
                    return "";
                }
            }
        }

        return "";

    }

    public String lookupPrefix(String namespaceURI) {

        return getOwnerDocument().getDocumentElement().lookupPrefix(namespaceURI);

    }

    /**
     * The next sibling is read before each removal, because a removed node loses its parent and
     * link and its getNextSibling would then return null.
     */
    public void removeAllChildren() {

        XmlNode2 child;
        XmlNode2 cursor;

        for (child = cursor = getFirstChild(); cursor != null; cursor = child) {

            XmlNode2 next = child.getNextSibling();

            removeChild(child);

            child = next;

        }
    }

    /**
     * Adds a new entry, or replaces the key's entry with a fresh KeyedEntry and returns the value
     * it held; returns null when the key was new.
     */
    public Object setUserData(String key, Object data, UserDataHandler handler) {

        int index;

        if ((index = indexOfAttribute(key)) == -1) {

            getAttributeList().add(new KeyedEntry(key, data, handler));

            return null;

        }

        KeyedEntry keyedEntry = getAttributeList().get_Item(index);

        getAttributeList().set_Item(index, new KeyedEntry(key, data, handler));

        return keyedEntry.getValue();
    }

    public boolean isEqualNode(XmlNode2 other) {

        return ObjectUtils.equalNodes(this, other);

    }

    /**
     * False in this class, since getAttributeMap returns null unless overridden.
     */
    public boolean hasAttributes() {

        if (getAttributeMap() != null && getAttributeMap().size() != 0) {

            return true;

        }

        return false;

    }

    /**
     * Created once under childrenLock with a second null check, so callers racing on first use end
     * up with one list.
     */
    public List<KeyedEntry> getAttributeList() {

        XmlNode2 self;

        if (attributes == null) {

            synchronized (childrenLock) {

                if (attributes == null) {

                    attributes = new List<KeyedEntry>();

                }
            }

            self = this;

        } else {

            self = this;

        }

        return self.attributes;

    }

    public abstract XmlNode2 cloneNode(boolean deep);

    /**
     * Same checks as insertBefore: a null reference appends, and a reference equal to newChild
     * returns at once.
     */
    public XmlNode2 insertBeforeSibling(XmlNode2 newChild, XmlNode2 refChild) { // places newChild directly after refChild

        if (this == newChild || isAncestorOf(newChild)) {

            throw new IllegalArgumentException();

        }

        if (refChild == null) {

            return appendChild(newChild);

        }

        if (refChild.getParentNode() != this) {

            throw new IllegalArgumentException();

        }

        if (newChild == refChild) {

            return newChild;

        }

        XmlDocument childDocument = newChild.getOwnerDocument();
        XmlDocument ownerDocument = getOwnerDocument();

        if (childDocument != null && childDocument != ownerDocument) {

            throw new IllegalArgumentException();

        }

        if (newChild.getParentNode() != null) {

            newChild.getParentNode().removeChild(newChild);

        }

        // After the last child: newChild takes over the link back to the first child and becomes
        // the last.
        if (refChild == getLastNode()) {

            XmlNode2 following = getFirstChild();

            link(refChild, newChild);
            link(newChild, following);

            setLastNode(newChild);
            newChild.setParentNode(this);

            return newChild;

        }

        // Elsewhere: newChild slots between refChild and the child refChild linked to, e.g. after
        // A in A, B, C gives A, new, B, C.
        XmlNode2 following = refChild.previousSibling;

        link(refChild, newChild);
        link(newChild, following);

        newChild.setParentNode(this);

        return newChild;

    }

    /**
     * The document the node belongs to, found through its parents (a node a document made has that
     * document as parent until it is inserted); null for a node detached from any document.
     */
    static XmlDocument documentOf(XmlNode2 node) {

        for (XmlNode2 cursor = node; cursor != null; cursor = cursor.parentNode) {
            if (cursor.getNodeType() == ItemType2.DOCUMENT) {
                return (XmlDocument) cursor;
            }
        }
        return null;

    }

    // Tells the document's insertion listeners of the child just placed under this node.
    private void notifyInserted(XmlNode2 newChild) {

        XmlDocument document = documentOf(this);
        if (document != null) {
            document.notifyListeners(document.navigatorListeners, newChild);
        }

    }

    public XmlNode2 getParentNode() {

        // a node the document made has the document as parent only once it is among its children
        if (parentNode == null || parentNode.getNodeType() != ItemType2.DOCUMENT) {

            return parentNode;

        }

        // Confirms this node is among the document's children by walking the ring from the last
        // child, stopping after one full turn.
        XmlNode2 last = parentNode.getLastNode();
        XmlNode2 node = last;

        while (node != null) {

            if (node == this) {

                return parentNode;

            }

            node = node.previousSibling;

            if (node == last) {

                break;

            }

        }

        return null;

    }

    public boolean hasFeature(String feature, String version) {

        return getOwnerDocument().hasFeature(feature, version);

    }

    @Override
    public boolean dispatchEvent(Event _event) {

        // The event must be an EventImpl. Dispatch covers all phases, and the result is true
        // unless the dispatch reports it was stopped.
        EventDispatch dispatch = new EventDispatch(this, (EventImpl) _event, PhaseType.ANY);

        dispatch.dispatch();

        if (!dispatch.isStopped()) {

            return true;

        }

        return false;

    }

    public XmlAttributeMap getAttributeMap() {

        return null;

    }

    /** The attributes of the node; null for nodes that have none. */
    public XmlAttributeMap getAttributes() {

        return getAttributeMap();

    }

    public String lookupNamespaceURI(String prefix) {

        return getOwnerDocument().getDocumentElement().lookupNamespace(prefix);

    }

    public XmlNode2() {

        this.listeners = new Collection<>();

    }

    /**
     * Sets the document as raw parent so getOwnerDocument works before insertion. getParentNode
     * still reports null until the node is one of the document's children or is placed elsewhere.
     */
    public XmlNode2(XmlDocument document) {

        if (document == null) {

            throw new IllegalArgumentException();

        }

        this.listeners = new Collection<>();
        this.parentNode = document;

    }

    /**
     * Uses the same test as isEqualNode, ObjectUtils.equalNodes.
     */
    public boolean isSameNode(XmlNode2 arg) {

        return isEqualNode(arg);

    }

    @Override
    public void removeEventListener(String type, DomEventListener listener, boolean useCapture) {

        synchronized (listenerLock) {

            EventListenerEntry entry;

            // Removes the entry equal to one built from the same type, listener and capture flag;
            // if there is none, nothing happens.
            if (!listeners.containsItem(entry = new EventListenerEntry(type, listener, useCapture))) {

                return;

            }

            listeners.removeItem(entry);

        }
    }

    /**
     * CDATA and comments give their own text, and document, doctype and fragment nodes give null.
     * Other nodes give empty text when childless; otherwise they concatenate the text of element,
     * text and entity children, recursing into elements and skipping other child types.
     */
    public String getTextContent() {

        if (getNodeType() == ItemType2.CDATA_SECTION || getNodeType() == ItemType2.COMMENT) {

            return getTextValue();

        }

        if (getNodeType() == ItemType2.DOCUMENT || getNodeType() == ItemType2.DOCUMENT_TYPE || getNodeType() == ItemType2.DOCUMENT_FRAGMENT) {

            return null;

        }

        XmlNode2 child;

        if ((child = getFirstChild()) == null) {

            return "";

        }

        StringBuilder text = new StringBuilder();

        for (XmlNode2 cursor = child; cursor != null; cursor = child = child.getNextSibling()) {

            if (child.getNodeType() == ItemType2.ELEMENT || child.getNodeType() == ItemType2.TEXT || child.getNodeType() == ItemType2.ENTITY) {

                TextBuilder.appendText(text, child.getTextContent());

            }
        }

        return text.toString();

    }

    public abstract String getNodeTypeName();

    public NodeList getChildNodes() {

        return new NodeListImpl(this);

    }

    /**
     * The last child's link leads back to the first child, so reaching the first child means there
     * is no next sibling; a node without a parent has none either.
     */
    public XmlNode2 getNextSibling() {

        XmlNode2 parent;

        if ((parent = getParentNode()) != null && previousSibling != parent.getFirstChild()) {

            return previousSibling;

        }

        return null;

    }

    // the last child, whose sibling link leads back to the first; nodes that hold children keep it
    public XmlNode2 getLastNode() {

        return null;

    }

    @Override
    public void addEventListener(String type, DomEventListener listener, boolean useCapture) {

        synchronized (listenerLock) {

            EventListenerEntry entry;

            // Registering again with the same type, listener and capture flag is ignored, so each
            // registration is held once.
            if (listeners.containsItem(entry = new EventListenerEntry(type, listener, useCapture))) {

                return;

            }

            listeners.addItem(entry);

        }
    }

    /**
     * The next sibling is taken before removal so newChild lands where oldChild was; when oldChild
     * was last, that sibling is null and insertBefore appends. Returns oldChild.
     */
    public XmlNode2 replaceChild(XmlNode2 newChild, XmlNode2 oldChild) {

        XmlNode2 next = oldChild.getNextSibling();

        removeChild(oldChild);
        insertBefore(newChild, next);

        return oldChild;

    }

    public void normalize() {

        throw new UnsupportedOperationException();

    }

    public String getNodeValue() {

        return null;

    }

    @Override
    public String toString() {

        return StringHelper.formatObjects(TextResources.of(""), getNodeTypeName(), getTextValue());

    }

    public String getTextValue() {

        return null;

    }

    /** The qualified name of the node (its node name). */
    public String getName() {

        return getNodeName();

    }

    /** The name without its prefix. */
    public String getLocalName() {

        // Keeps what follows the first ':'. With no colon, indexOf gives -1 and the whole name is
        // kept, e.g. x:y gives y and y gives y.
        String name = getName();

        return name == null ? null : name.substring(name.indexOf(':') + 1);

    }

    /** The value of the node (its node value). */
    public String getValue() {

        return getNodeValue();

    }

    public void setValue(String value) {

        setNodeValue(value);

    }

    /** The text of the node and its descendants. */
    public String getInnerText() {

        return getTextContent();

    }

    /** The markup of the node's children: elements with their attributes, text, CDATA and comments. */
    public String getInnerXml() {

        StringBuilder xml = new StringBuilder();
        for (XmlNode2 child : getChildNodes()) {
            appendXml(child, xml);
        }
        return xml.toString();

    }

    /** The node's children in order (a node enumerates its child nodes). */
    public Iterator<XmlNode2> iterator() {

        return getChildNodes().iterator();

    }

    /** The markup of the node itself with its children (an element with its attributes, text, CDATA, comments). */
    public String getOuterXml() {

        StringBuilder xml = new StringBuilder();
        appendXml(this, xml);
        return xml.toString();

    }

    /**
     * Writes the node on the XML writer: an element with its attributes and children, text, CDATA
     * and comments; a document or fragment writes its children.
     */
    public void writeTo(XmlWriter writer) {
        // Attribute nodes write nothing; any type not handled below, including processing
        // instructions, writes only its children.
        ItemType2 type = getNodeType();
        if (type == ItemType2.ELEMENT) {
            writer.writeQualifiedStartElement(getPrefix(), getLocalName(), getNamespaceURI());
            XmlAttributeMap attributes = getAttributes();
            for (int i = 0; attributes != null && i < attributes.size(); i++) {
                com.spire.ms.System.Xml.XmlAttribute attribute = attributes.get_Item(i);
                writer.writeElementFull(attribute.getPrefix(), attribute.getLocalName(),
                        attribute.getNamespaceURI(), attribute.getValue());
            }
            writeContentTo(writer);
            // A childless element closes with writeEndElement, one with children with
            // writeFullEndElement.
            if (hasChildNodes()) {
                writer.writeFullEndElement();
            } else {
                writer.writeEndElement();
            }
        } else if (type == ItemType2.TEXT) {
            writer.writeRaw(getValue());
        } else if (type == ItemType2.CDATA_SECTION) {
            writer.writeEscaped(getValue());
        } else if (type == ItemType2.COMMENT) {
            writer.writeComment(getValue());
        } else if (type != ItemType2.ATTRIBUTE) {
            writeContentTo(writer);
        }
    }

    /** Writes the node's children on the XML writer. */
    public void writeContentTo(XmlWriter writer) {
        for (XmlNode2 child = getFirstChild(); child != null; child = child.getNextSibling()) {
            child.writeTo(writer);
        }
    }

    /**
     * Builds the markup directly from names and values. Attribute values are escaped including
     * quotes, text without them, and CDATA and comment bodies go in unescaped. Types not listed
     * contribute their children's markup.
     */
    private static void appendXml(XmlNode2 node, StringBuilder xml) {
        ItemType2 type = node.getNodeType();
        if (type == ItemType2.ELEMENT) {
            xml.append('<').append(node.getName());
            XmlAttributeMap attributes = node.getAttributes();
            for (int i = 0; attributes != null && i < attributes.size(); i++) {
                com.spire.ms.System.Xml.XmlAttribute attribute = attributes.get_Item(i);
                xml.append(' ').append(attribute.getName()).append("=\"")
                        .append(escapeXml(attribute.getValue(), true)).append('"');
            }
            String inner = node.getInnerXml();
            // Empty inner markup self-closes the element, so an element whose only child is empty
            // text also prints as <p/>. E.g. p with a="x<y" and no children gives <p a="x&lt;y"/>.
            if (inner.length() == 0) {
                xml.append("/>");
            } else {
                xml.append('>').append(inner).append("</").append(node.getName()).append('>');
            }
        } else if (type == ItemType2.TEXT) {
            xml.append(escapeXml(node.getValue(), false));
        } else if (type == ItemType2.CDATA_SECTION) {
            xml.append("<![CDATA[").append(node.getValue()).append("]]>");
        } else if (type == ItemType2.COMMENT) {
            xml.append("<!--").append(node.getValue()).append("-->");
        } else if (type == ItemType2.PROCESSING_INSTRUCTION) {
            String data = node.getValue();
            xml.append("<?").append(node.getName());
            if (data != null && data.length() > 0) {
                xml.append(' ').append(data);
            }
            xml.append("?>");
        } else {
            xml.append(node.getInnerXml());
        }
    }

    /**
     * Null becomes empty text. &, < and > are always replaced, a double quote only in attribute
     * values: a"b& becomes a"b&amp; in text and a&quot;b&amp; in an attribute. Apostrophes pass
     * through.
     */
    private static String escapeXml(String text, boolean attribute) {
        if (text == null) {
            return "";
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append(attribute ? "&quot;" : "\""); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /** The first child element of the qualified name, or null when there is none. */
    public XmlElement get_Item(String name) {

        // Matches by getName, so a prefixed child matches only its full qualified name.
        for (XmlNode2 child = getFirstChild(); child != null; child = child.getNextSibling()) {

            if (child instanceof XmlElement && name.equals(child.getName())) {

                return (XmlElement) child;

            }

        }

        return null;

    }

    /** Replaces the children of the node with one text node holding the text (none for empty text). */
    public void setInnerText(String text) {

        // The text node is built with getOwnerDocument, so this node needs a parent chain that
        // reaches a document.
        removeAllChildren();

        if (text != null && text.length() > 0) {

            appendChild(new XmlText(text, getOwnerDocument()));

        }

    }

    /** The nodes the XPath selects from this node, in document order; prefixes resolve by the resolver. */
    public NodeList2 selectNodes(String xpath, INamespaceResolver resolver) {
        return new SelectedNodeList(DomXPath.select(this, xpath, resolver));
    }

    /** The nodes the XPath (without prefixes) selects from this node, in document order. */
    public NodeList2 selectNodes(String xpath) {
        return selectNodes(xpath, null);
    }

    /** The first node the XPath selects from this node, or null; prefixes resolve by the resolver. */
    public XmlNode2 selectSingleNode(String xpath, INamespaceResolver resolver) {
        return DomXPath.selectFirst(this, xpath, resolver);
    }

    /** The first node the XPath (without prefixes) selects from this node, or null. */
    public XmlNode2 selectSingleNode(String xpath) {
        return selectSingleNode(xpath, null);
    }
}
