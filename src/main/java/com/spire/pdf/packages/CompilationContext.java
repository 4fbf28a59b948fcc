package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An XML schema ({@code <xs:schema>}) as a whole: the item that the declarations in it are
 * compiled and validated against, and the ancestor that {@link SchemaItem#getAncestorSchema()}
 * looks for. It holds the schema element's attributes (form defaults 0 meaning none given,
 * derivation defaults as flags with 256 meaning none set), its includes, imports and redefines,
 * its top-level items, and the table of the ids its components declare.
 */
public class CompilationContext extends SchemaItem {
    private String targetNamespace;
    private String id;
    private String version;
    /**
     * Both form defaults stay 0, meaning none given, until the schema element sets them.
     */
    private int attributeFormDefault;
    private int elementFormDefault;
    /**
     * 256 means no derivation flag was set, as opposed to a value read from the schema element.
     */
    private int blockDefault = 256;
    private int finalDefault = 256;
    private XmlSchemaObjectCollection includes = new XmlSchemaObjectCollection();
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
    /**
     * Keyed by the id value a component declares; two components with one id share a key.
     */
    private Hashtable registry = new Hashtable();
    private Hashtable namedIdentities = new Hashtable();
    private XmlAttribute[] unhandledAttributes;

    public CompilationContext() {
    }

    /** The namespace of the names the schema declares, or null for none. */
    public String getTargetNamespace() {
        return this.targetNamespace;
    }

    public void setTargetNamespace(String value) {
        this.targetNamespace = value;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public int getAttributeFormDefault() {
        return this.attributeFormDefault;
    }

    public void setAttributeFormDefault(int value) {
        this.attributeFormDefault = value;
    }

    public int getElementFormDefault() {
        return this.elementFormDefault;
    }

    public void setElementFormDefault(int value) {
        this.elementFormDefault = value;
    }

    public int getBlockDefault() {
        return this.blockDefault;
    }

    public void setBlockDefault(int value) {
        this.blockDefault = value;
    }

    public int getFinalDefault() {
        return this.finalDefault;
    }

    public void setFinalDefault(int value) {
        this.finalDefault = value;
    }

    /** The include, import and redefine items. */
    public XmlSchemaObjectCollection getIncludes() {
        return this.includes;
    }

    /** The top-level items: types, elements, attributes, groups, notations and annotations. */
    public XmlSchemaObjectCollection getItems() {
        return this.items;
    }

    /** The components by the id they declare (the schema's id table). */
    public Hashtable getRegistry() {
        return this.registry;
    }

    /** The key, keyref and unique constraints by their qualified name. */
    public Hashtable getNamedIdentities() {
        return this.namedIdentities;
    }

    /** The schema that references are looked up in: this one, as the tree holds no set of schemas. */
    public CompilationContext getSchema() {
        return this;
    }

    /** Whether the namespace is the schema's target namespace, the one its global components are in. */
    public boolean hasNamespace(String namespaceUri) {
        // A null namespace and an empty one are the same here, so a schema with no target
        // namespace matches both.
        return StringHelper.sameOrEqual(this.targetNamespace == null ? "" : this.targetNamespace, namespaceUri == null ? "" : namespaceUri);
    }

    /**
     * Only the target namespace is known, since getSchema gives this schema as the whole set.
     */
    public boolean isKnownNamespace(String namespaceUri) {
        return hasNamespace(namespaceUri);
    }

    /** The global group, attribute group or type of the schema that has the name, or null. */
    public SchemaItem lookupItem(QualifiedName name) {
        // A name in another namespace never resolves, even when an item has the same local part.
        if (!hasNamespace(name.getNamespaceUri())) {
            return null;
        }
        // The first item with the name wins, in the order of the items. Elements, attributes and
        // notations are never matched, whatever their name.
        for (SchemaItem item : this.items) {
            String itemName = item instanceof SchemaGroup ? ((SchemaGroup) item).getGroupName()
                    : item instanceof AttributeGroupSchema ? ((AttributeGroupSchema) item).getName()
                    : item instanceof SchemaSimpleType ? ((SchemaSimpleType) item).getName()
                    : item instanceof SchemaComplexType ? ((SchemaComplexType) item).getName() : null;
            if (itemName != null && itemName.equals(name.getLocalPart())) {
                return item;
            }
        }
        return null;
    }

    public SchemaType lookupType(QualifiedName name) {
        SchemaItem item = lookupItem(name);
        // Null also when the first item with the name is a group or attribute group.
        return item instanceof SchemaType ? (SchemaType) item : null;
    }

    /** The attributes of the schema element that the schema vocabulary does not know. */
    public XmlAttribute[] getUnhandledAttributes() {
        // The attributes gathered while reading become the array once and are then dropped, so
        // later calls return the same array.
        if (this.pendingAttributes != null) {
            this.unhandledAttributes = (XmlAttribute[]) this.pendingAttributes.toArray(XmlAttribute.class);
            this.pendingAttributes = null;
        }
        return this.unhandledAttributes;
    }

    public void setUnhandledAttributes(XmlAttribute[] value) {
        // The pending list is cleared so that a later get does not replace the value set here.
        this.unhandledAttributes = value;
        this.pendingAttributes = null;
    }
}
