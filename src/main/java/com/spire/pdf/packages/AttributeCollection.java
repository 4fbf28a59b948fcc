package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.IDictionary;

public class AttributeCollection extends NodeCollection {

    private NameFilter nameMatcher;
    private XmlNode2 ownerElement;

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="nameCollection">The names to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, IGenericEnumerable nameCollection)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new NameFilter(nameCollection, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    @Override
    public IGenericEnumerator<XmlNode2> iterator() {
        NodeTraversal attributeTraversal =  ownerElement.getOwnerDocument().createSecondary(ownerElement, 1, nameMatcher, false);
        return new NodeEnumerator(attributeTraversal);
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="name">The name to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, String name, Iterable attrs, SearchOptions searchOption)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new AttributeValidator(name.toUpperCase(), attrs, searchOption, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    /// <summary>
    /// Returns the i-th Attribute in the collection.
    /// The index is zero based.
    /// </summary>
    /// <param name="i">Index of the attribute to return.</param>
    /// <returns>The matching node, or null.</returns>
    @Override
    public XmlNode2 item(int i)
    {
        if (i >= 0 && i <= getCount())
        {
            NodeTraversal attributeTraversal = ownerElement.getOwnerDocument().createSecondary(ownerElement, 1, nameMatcher, false);
            XmlNode2 attr = attributeTraversal.nextNode();
            while (i != 0) {
                attr = attributeTraversal.nextNode();
                i--;
            }
            return attr;
        }
        return null;
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="nameAttrsCollection">Dictionary of names to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, IDictionary nameAttrsCollection, SearchOptions searchOption)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new AttributeValidator(nameAttrsCollection, searchOption, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    @Override
    public IGenericEnumerator<XmlNode2> getEnumerator() {
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        NodeTraversal attributeIter = ownerElement.getOwnerDocument().createSecondary(ownerElement, 1, nameMatcher, false);
        while (attributeIter.nextNode() != null)
            count++;
        return count;
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="nameNsAndAttrCollection">Name and namespace pairs to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, IGenericEnumerable<KeyValuePair<String, String>> nameNsAndAttrCollection, SearchOptions searchOption)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new AttributeValidator((IDictionary) nameNsAndAttrCollection, searchOption, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="namespaceUri">The namespaceUri to match.</param>
    /// <param name="localName">The local name to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, String namespaceUri, String localName, Iterable attrs, SearchOptions searchOption)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new AttributeValidator(namespaceUri, localName, attrs, searchOption, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    public AttributeCollection(XmlNode2 ownerElement)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = null;
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="namespaceUri">The namespaceUri to match.</param>
    /// <param name="localName">The local name to match.</param>
    public AttributeCollection(XmlNode2 ownerElement, String namespaceUri, String localName)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new NameFilter(namespaceUri, localName, ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    /// <summary>
    /// Constructs an AttributeCollection instance.
    /// </summary>
    /// <param name="ownerElement">The element that owns the attributes.</param>
    /// <param name="attrName">The attribute name.</param>
    public AttributeCollection(XmlNode2 ownerElement, String attrName)
    {
        this.ownerElement = ownerElement;
        this.nameMatcher = new NameFilter(attrName.toUpperCase(), ownerElement.getOwnerDocument().getNameTable().encodeString("*"));
    }

    public void release()
    {
        this.ownerElement = null;
        this.nameMatcher = null;
    }

}
