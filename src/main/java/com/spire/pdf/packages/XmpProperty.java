/*
 * Base for XMP schema properties that create and cache child nodes and arrays under an XML
 * container and write a Description element on commit. The rootLevel flag chooses the layout: a
 * root-level property puts its Description under the root node and uses it as its own node, while
 * a nested one works under its parent node and uses the inherited node. Children are cached by
 * name in childCache, so repeated getOrAdd calls return the same object. commit resolves the
 * namespace, commits the base element only when nested, appends the Description and then lets the
 * subclass flush its properties.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.xmp.XmpMetadata;

public abstract class XmpProperty
        extends XmpElement {
    private boolean rootLevel;
    private boolean newNode = true;
    private boolean committed;
    private Hashtable childCache;
    public abstract String getNamespaceUri();
    public XmpNodeProperty getOrAddNode(String name, XmlNode2 parent) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The cache key is only the name, so a later call with a different parent still returns
        // the node created under the first parent.
        XmpNodeProperty node =  VariantConverter.castTo(childCache.get(name), XmpNodeProperty.class);
        if (node == null) {
            node = createNode(name, parent);
            childCache.put(name, node);
        }
        return node;
    }

    public void addDescriptionNode() {
        XmlNode2 parent = getContainerNode();
        XmlElement node = getMetadata().createElement("", "Description", "");
        parent.appendChild(node);

        // Declares the namespace on the new Description: the attribute name is a decoded prefix
        // followed by this property's prefix, and its value is getNamespaceUri.
        XmlAttribute xa = getMetadata().setAttribute(msArrayList.decode("") + getPrefix(), getNamespaceUri());
        node.getAttributes().append(xa);
    }

    public abstract String getPrefix();

    private XmlElement findDescriptionNode() {
        XmlNode2 parent = getContainerNode();
        return VariantConverter.castTo(
                parent.selectSingleNode(
                        ResourceStrings.decode(""),
                        getMetadata().getNamespaceManager()
                ),
                XmlElement.class);
    }

    @Override
    public boolean isPersisted() {
        // Reports persisted only after commit has run on this instance and the base element is
        // persisted as well.
        return committed && super.isPersisted();
    }

    public XmpProperty(
            XmpMetadata metadata,
            XmlNode2 parent,
            String prefix,
            String name,
            String namespaceUri) {
        this(metadata, parent, prefix, name, namespaceUri, false);
    }

    @Override
    public XmlElement getNode() {
        XmlElement pNode = null;
        if (!rootLevel) {
            pNode = super.getNode();
        } else {
            pNode = findDescriptionNode();
        }
        if (pNode == null) {
            throw new NullPointerException(msArrayList.decode(""));
        }
        return pNode;
    }

    public XmpArrayProperty getOrAddArray(String name, XmpArrayType arrayType) {
        if (name == null) {
            throw new NullPointerException("name");
        }

        XmpArrayProperty array = VariantConverter.castTo(childCache.get(name), XmpArrayProperty.class);
        if (array == null) {
            array = createArray(name, arrayType);
            childCache.put(name, array);
        }

        return array;
    }

    private XmlNode2 getContainerNode() {
        return rootLevel ? getRootNode() : getParentNode();
    }

    public abstract void flushProperties();

    public XmlElement getDefaultParent() {
        XmlElement footNode = null;

        // This is the mirror of getNode: a root-level property takes children under its parent
        // node and uses the Description as its own node, while a nested one does the reverse. Both
        // throw NullPointerException when the chosen node is missing.
        if (rootLevel) {
            footNode = getParentNode();
        } else {
            footNode = findDescriptionNode();
        }

        if (footNode == null) {
            throw new NullPointerException(ResourceStrings.decode(""));
        }
        return footNode;
    }

    public XmpNodeProperty createChild(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        return createNode(name, getDefaultParent());
    }

    public XmpNodeProperty getOrAddChild(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }

        XmpNodeProperty child = VariantConverter.castTo(childCache.get(name), XmpNodeProperty.class);
        if (child == null) {
            child = createChild(name);
            childCache.put(name, child);
        }
        return child;
    }

    public XmpNodeProperty createNode(String name, XmlNode2 parent) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        return new XmpNodeProperty(getMetadata(), parent, getPrefix(), name, getNamespaceUri());
    }

    public XmpProperty(
            XmpMetadata metadata,
            XmlNode2 parent,
            String prefix,
            String name,
            String namespaceUri,
            boolean rootLevel) {
        super(metadata, parent, prefix, name, namespaceUri);
        this.rootLevel = rootLevel;
        // Both constructors end here, so newNode is false once construction completes, replacing
        // the field's initial true; childCache exists before initialize runs.
        this.newNode = false;
        this.childCache = new Hashtable();
        initialize();
    }

    @Override
    public boolean isNewNode() {
        return newNode;
    }

    public XmpArrayProperty createArray(String name, XmpArrayType arrayType) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        // An array needs a concrete type, so NONE is rejected with IllegalArgumentException.
        if (arrayType == XmpArrayType.NONE) {
            throw new IllegalArgumentException(msArrayList.decode(""));
        }
        return new XmpArrayProperty(getMetadata(), getDefaultParent(), getPrefix(), name, getNamespaceUri(), arrayType);
    }

    @Override
    public void commit() {
        // childCache is null until the constructor body assigns it, so commit does nothing before
        // that point.
        if (childCache != null) {
            getMetadata().resolveNamespace(getPrefix(), getNamespaceUri());

            if (!rootLevel) {
                super.commit();
            }

            addDescriptionNode();
            // flushProperties runs after the Description has been appended, so properties written
            // there can reach it through findDescriptionNode.
            flushProperties();

            committed = true;
        }
    }
}
