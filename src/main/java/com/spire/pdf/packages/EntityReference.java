/*
 * Represents an XML entity reference as a DOM node. The constructor checks the name and stores it
 * through the document's name table. expand fills the node lazily: it deep-clones the children of
 * the matching entity declaration from the doctype, or adds a single empty text node when no
 * declaration matches. writeContentTo writes those children, while writeTo writes the reference
 * itself. getChildrenBaseURI resolves the declaration's system id against its base URI.
 */
package com.spire.pdf.packages;

public class EntityReference
extends AbstractDomNode {
    private String entityName;
    private AbstractDomNode lastLinkedChild;

    @Override
    public String getValue() {
        return null;
    }

    public AbstractDomNode getLastLinkedChild() {
        return this.lastLinkedChild;
    }

    public EntityReference(String entityName, XmlDocument document) {
        super(document);
        // The name is checked before it is encoded, so an invalid name is rejected before anything
        // is stored.
        ElementFactory2.checkName(entityName);
        this.entityName = document.getNameTable().encodeString(entityName);
    }

    public boolean isReadOnly() {
        return true;
    }

    @Override
    public String getBaseURI() {
        return super.getBaseURI();
    }

    @Override
    public String getName() {
        return this.entityName;
    }

    /**
     * Returns null in three cases: the document has no doctype, the doctype has no entity map, or
     * the named item is not an EntityDeclaration.
     */
    private EntityDeclaration findEntityDeclaration() {
        XmlNode2 dtn;
        XmlDocumentType docTypeInfo = this.getOwnerDocument().getDoctype();
        if (docTypeInfo == null) {
            return null;
        }
        if (docTypeInfo.getEntities() == null) {
            return null;
        }
        if ((dtn = docTypeInfo.getEntities().getNamedItem(this.getName())) instanceof EntityDeclaration) {
            return (EntityDeclaration)dtn;
        }
        return null;
    }

    /**
     * Repeated calls do nothing once any child exists, so content is never added twice; without a
     * doctype the node stays empty.
     */
    public void expand() {
        EntityDeclaration ed;
        if (this.getFirstChild() != null) {
            return;
        }
        if (this.getOwnerDocument().getDoctype() == null) {
            return;
        }
        if ((ed = this.findEntityDeclaration()) == null) {
            // An undeclared entity gets one empty text node, and that child makes every later
            // expand call return early.
            this.insertBefore(this.getOwnerDocument().createTextNode(Strings.EMPTY_STRING), null);
            return;
        }
        int i = 0;
        int i2 = 0;
        // i and i2 advance together, and the length is read from the declaration on each pass;
        // each clone is appended at the end because the reference node is null, so the
        // declaration's order is kept.
        while (i2 < ed.getChildNodes().getLength()) {
            XmlNode2 newNode = ed.getChildNodes().item(i).cloneNode(true);
            i++;
            this.insertBefore(newNode, null);
            i2 = i;
        }
    }

    @Override
    public String getLocalName() {
        return this.entityName;
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        // The deep flag is ignored, and the copy gets only the name and the owner document; its
        // children come later from its own expand.
        return new EntityReference(this.getName(), this.getOwnerDocument());
    }

    public void setLastLinkedChild(AbstractDomNode value) {
        this.lastLinkedChild = value;
    }

    @Override
    public void writeContentTo(XmlWriter w) {
        int i = 0;
        int i2 = 0;
        while (i2 < this.getChildNodes().getLength()) {
            XmlNode2 n = this.getChildNodes().item(i++);
            n.writeTo(w);
            i2 = i;
        }
    }

    @Override
    public void writeTo(XmlWriter w) {
        w.writeRaw(Messages2.getText(""));
        w.writeString(this.getName());
        w.writeRaw("");
    }

    public int getXPathNodeType() {
        return 4;
    }

    @Override
    public void setValue(String value) {
        throw new InvalidNameException(ResourceStrings.decode(""));
    }

    @Override
    public ItemType2 getNodeType() {
        return ItemType2.ENTITY_REFERENCE;
    }

    @Override
    public String getNodeTypeName() {
        return this.entityName;
    }

    public String getChildrenBaseURI() {
        EntityDeclaration entityDecl = this.findEntityDeclaration();
        if (entityDecl == null) {
            return Strings.EMPTY_STRING;
        }
        if (entityDecl.getSystemId() == null || entityDecl.getSystemId().length() == 0) {
            return entityDecl.getBaseURI();
        }
        if (entityDecl.getBaseURI() == null || entityDecl.getBaseURI().length() == 0) {
            return entityDecl.getSystemId();
        }
        Uri baseUri = null;
        // If the base URI does not parse, baseUri stays null and is passed on as null to the
        // resolver or to the Uri constructor.
        try {
            baseUri = new Uri(entityDecl.getBaseURI());
        }
        catch (UriFormatException uriFormatException) {
            // an invalid base URI leaves the base unset
        }
        DefaultNumberFormatter uriResolver = this.getOwnerDocument().getUriResolver();
        // The document's resolver, when set, takes precedence over plain Uri combination.
        if (uriResolver != null) {
            return uriResolver.resolve(baseUri, entityDecl.getSystemId()).toString();
        }
        return new Uri(baseUri, entityDecl.getSystemId()).toString();
    }
}
