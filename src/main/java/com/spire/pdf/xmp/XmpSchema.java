package com.spire.pdf.xmp;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.packages.DimensionsProperty;
import com.spire.pdf.packages.XmpProperty;
import com.spire.pdf.packages.XmlElement;
import com.spire.pdf.packages.XmpValueType;
import com.spire.pdf.packages.XmpFontSchema;
import com.spire.pdf.packages.XmpArrayType;
import com.spire.pdf.packages.CompoundProperty;
import com.spire.pdf.packages.XmpArrayProperty;
import com.spire.pdf.packages.PdfImageNode;
import com.spire.pdf.packages.NestedProperty;
import com.spire.pdf.packages.TypeFlags;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XmpTextProperty;
import com.spire.pdf.packages.NodeList2;
import com.spire.pdf.packages.XmpStructProperty;
import com.spire.pdf.packages.ValueBase;
import com.spire.pdf.packages.XmpElement;
import com.spire.pdf.packages.XmlNode2;
import com.spire.pdf.packages.XmpNamespaceType;

/**
 Represents schema object that corresponds to the "rdf:Description" XML element.
 */
public abstract class XmpSchema extends XmpElement
{
    private static final String rootPath = "/x:xmpmeta/rdf:RDF/rdf:Description";

    private Hashtable cache;

    /**
     Gets the metadata descriptor that owns this namespace object.

     */
    public XmpMetadata getMetadata()
    {
        return metadata;
    }
    private XmpMetadata metadata;

    /**
     Gets the content schema namespace type.

     */
    public abstract XmpNamespaceType getNamespaceType();

    /**
     Gets the XML namespace prefix of the content schema.

     */
    public abstract String getPrefix();

    /**
     Gets the XML namespace URI of the content schema.

     */
    public abstract String getNamespaceUri();

    public static final String DESCRIPTION_ELEMENT = "Description";

    /**
     * Initializes a new instance of the {@link XmpSchema} class.

     */

    public XmpSchema(XmpMetadata owner)
    {
        super(owner.getRootDescription(),"", DESCRIPTION_ELEMENT,
                "");
        if (owner == null)
            throw new NullPointerException("");

        metadata = owner;
        cache = new Hashtable();

        if (getPrefix() != null)
            initialize();
    }

    /**
     * Creates a new {@link XmpTextProperty} object.

     */

    public XmpTextProperty newTextProperty(String name)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpTextProperty property =
            new XmpTextProperty(getMetadata(), getNode(),
                getPrefix(), name, getNamespaceUri());
        return property;
    }

    /**
     * Creates a new {@link XmpArrayProperty} object.

     */
    public XmpArrayProperty newArrayProperty(String name, XmpArrayType type)
    {
        if (name == null)
            throw new NullPointerException("name");

        if (type == XmpArrayType.NONE)
            throw new IllegalArgumentException(TypeFlags.decode(""));

        XmpArrayProperty property = new XmpArrayProperty(getMetadata(),
            getNode(), getPrefix(), name,
            getNamespaceUri(), type);
        return property;
    }

    public XmpProperty newUnnamedTypedProperty(XmpValueType valueType)
    {
        return newTypedProperty("", valueType);
    }

    /**
     * Creates a new {@link XmpProperty} object of the given value type.

     */
    public XmpProperty newTypedProperty(String name, XmpValueType type)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpProperty typedProperty = null;

        boolean isUnnamed = name.length() == 0;

        switch (type)
        {
            case DIMENSIONS:
                typedProperty = new DimensionsProperty(getMetadata(),
                    getNode(), getPrefix(),
                    name, getNamespaceUri(), isUnnamed);
                break;

            case COMPOUND:
                typedProperty = new CompoundProperty(getMetadata(),
                    getNode(), getPrefix(),
                    name, getNamespaceUri(), isUnnamed);
                break;

            case FONT:
                typedProperty = new XmpFontSchema(getMetadata(),
                    getNode(), getPrefix(),
                    name, getNamespaceUri(), isUnnamed);
                break;

            case NESTED:
                typedProperty = new NestedProperty(getMetadata(),
                    getNode(), getPrefix(),
                    name, getNamespaceUri(), isUnnamed);
                break;

            case IMAGE:
                typedProperty = new PdfImageNode(getMetadata(),
                    getNode(), getPrefix(),
                    name, getNamespaceUri(), isUnnamed);
                break;

            default:
                break;
        }

        return typedProperty;
    }

    /**
     * Gets the cached {@link XmpTextProperty} object, creating it when missing.

     */

    public XmpTextProperty getTextProperty(String name)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpTextProperty property =  VariantConverter.castTo(cache.get(name),XmpTextProperty.class);
        if (property == null)
        {
            property = newTextProperty(name);
            cache.put(name, property);
        }

        return property;
    }

    /**
     * Gets the cached {@link XmpArrayProperty} object, creating it when missing.

     */

    public XmpArrayProperty getArrayProperty(String name, XmpArrayType arrayType)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpArrayProperty property =  VariantConverter.castTo(cache.get(name),XmpArrayProperty.class);
        if (property == null)
        {
            property = newArrayProperty(name, arrayType);
            cache.put(name, property);
        }

        return property;
    }

    /**
     * Gets the cached {@link XmpProperty} object, creating it when missing.

     */

    public XmpProperty getTypedProperty(String name, XmpValueType valueType)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpProperty property = VariantConverter.castTo(cache.get(name),XmpProperty.class);
        if (property == null)
        {
            property = newTypedProperty(name, valueType);

            cache.put(name, property);
        }

        return property;
    }

    public XmpStructProperty newStructProperty(
            String name)
    {
        if (name == null)
            throw new NullPointerException("name");

        XmpStructProperty item =
            new XmpStructProperty(getMetadata(), getNode(), getPrefix(),
                name, getNamespaceUri());
        return item;
    }

    public XmpStructProperty getStructProperty(
            String name)
    {
        if (name == null)
            throw new NullPointerException("name");

       XmpStructProperty property =
                VariantConverter.castTo(cache.get(name),XmpStructProperty.class);

        if (property == null)
        {
            property = newStructProperty(name);
            cache.put(name, property);
        }

        return property;
    }

    @Override
    public void createElement()
    {
        XmlElement schemaInfoElement =
            getMetadata().createElement(
                getElementPrefix(),
                getElementName(), getElementNamespace());
        getParentNode().appendChild(schemaInfoElement);

        XmlAttribute xmlnsAttribute =
            getMetadata().createAttribute(
                getElementPrefix(), ValueBase.decode(""),
                getElementNamespace(),
                "");
        schemaInfoElement.getAttributes().append(xmlnsAttribute);

        XmlAttribute namespaceAttribute =
            getMetadata().createNamespaceAttribute(TypeFlags.decode("")
                                                                     + getPrefix(),
                getNamespaceUri());
        schemaInfoElement.getAttributes().append(namespaceAttribute);

        getMetadata().getNamespaceManager().addNamespace(getPrefix(), getNamespaceUri());
    }

    @Override
    public XmlElement findElement()
    {
        String nodePath = new StringBuilder().append(ValueBase.decode("")).append(getElementPrefix()).append(":")
            .append(getElementName()).toString();
        NodeList2 nodes = getParentNode().selectNodes(nodePath,
            getMetadata().getNamespaceManager());

        XmlNode2 target = null;
        for (int i = 0, count = nodes.size(); i < count; i++)
        {
            XmlNode2 node;
            XmlAttribute aboutAttribute;

            if (((aboutAttribute = (node = nodes.itemAt(i)).getAttributes().
                    getNamedItem(getPrefix(), "")) != null) &&
                     (aboutAttribute.getValue().equals(getNamespaceUri())))
            {
                target = node;
                break;
            }
        }

        return VariantConverter.castTo(target, XmlElement.class);
    }
}
