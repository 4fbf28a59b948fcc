/*
 * Maintains an XMP alternate container whose child elements each carry an xml:lang attribute, one
 * per language. Lookups go through findLangNode, which runs a query on the container element with
 * the metadata's namespace manager. updateLangValue and setDefaultValue reuse a match when one
 * exists, while setLocalizedValue and updateNode always append a new child through createLangNode.
 * The x-default language is the entry that getNodeName reads from.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.xmp.XmpMetadata;

public class LocalizedTextNode extends XmpNodeBase {

    private XmlElement findLangNode(String lang)
    {
        if (lang == null)
        {
            throw new NullPointerException("lang");
        }

        // The language code is placed between two fixed query pieces; selectSingleNode keeps only
        // the first match, so when a language has duplicate entries the earliest one wins.
        String query = StringDecoder.decodeText("") + lang

                + StringUnscrambler3.unscramble("");

       return VariantConverter.castTo(getXmlNode().selectSingleNode(query, getMetadata().getNamespaceManager()), XmlElement.class);
    }

    public void setLocalizedValue(String lang, String value) {
        if (lang == null) {
            throw new NullPointerException("lang");
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        // Unlike updateLangValue, this never looks for an existing entry, so calling it twice for
        // one language leaves two sibling elements.
        XmlElement langNode = createLangNode(lang);
        XmlValues.setText(langNode, value);
    }

    @Override
    public XmpContainerType getKind() {
        return XmpContainerType.ALTERNATE;
    }

    public void updateLangValue(String lang, String value)
    {
        if (value == null)
        {
            throw new NullPointerException("value");
        }

        XmlElement node;
        // An existing entry for this language is reused; only a miss appends a new element.
        if ((node = findLangNode(lang)) != null)
        {

        }
        else
        {
            node = createLangNode(lang);
        }

        XmlValues.setText(node, value);
    }

    private XmlElement createLangNode(String lang)
    {
        if (lang == null)
        {
            throw new NullPointerException("lang");
        }

        XmlElement node
                = getMetadata().createElement("",
                "",
                "");
        getXmlNode().appendChild(node);

        XmlAttribute lattr= getMetadata().createAttribute("xml",
                "lang",
                "http://www.w3.org/XML/1998/namespace",
                lang);

        // The attribute is placed in the XML namespace with prefix xml, so the element carries
        // xml:lang.
        node.getAttributes().setNamedItem(lattr);

        return node;
    }

    private static final String langAttributeName = "lang";

    private static final String defaultLang = "x-default";
    public void setDefaultValue(String value) {
        if (value == null)
        {
            throw new NullPointerException(StringDecoder.decodeText(""));
        }

        XmlElement node;
        if ((node = findLangNode(defaultLang)) != null) {

        } else {
            node = createLangNode(defaultLang);
        }

        XmlValues.setText(node, value);

    }

    public LocalizedTextNode(XmpMetadata xmpMeta, XmlNode2 parentXmlNode, String prefix, String name, String ns) {
        super(xmpMeta, parentXmlNode, prefix, name, ns);

    }

    public String getNodeName() {
        // When the container's inner XML contains the fixed marker, the value comes from the
        // x-default entry, which is first created empty if absent; otherwise the container's whole
        // inner text is returned.
        if (getNode().getInnerXml().contains("")) {
            XmlElement node;
            if ((node = findLangNode("x-default")) == null) {
                node = createLangNode("x-default");
            }
            return node.getInnerXml();
        }
        return getNode().getInnerText();
    }

    @Override
    public void updateNode()
    {
        super.updateNode();
        // Appends an x-default entry after the base update, without checking whether one is
        // already present.
        createLangNode("x-default");
    }

    public String getLocalizedValue(String lang) {
        String value = null;
        XmlElement node;
        if ((node = this.findLangNode(lang)) != null) {
            // Uses inner XML rather than inner text, so any markup inside the entry is returned as
            // is; null means there is no entry for lang.
            value = node.getInnerXml();
        }
        return value;
    }

}
