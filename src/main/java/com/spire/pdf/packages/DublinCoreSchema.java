/*
 * Exposes the Dublin Core properties of an XMP metadata block, reading and writing each one
 * through the base schema's text, array and language-alternative helpers under this schema's
 * namespace. Each multi-valued property has a fixed array kind: bags for contributor, publisher,
 * relation, subject and type, and a sequence for date. Creator is the exception, because its kind
 * is chosen from the existing XML. createElement also sets the format property, so a newly created
 * element already reports PDF content.
 */
package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

public class DublinCoreSchema extends XmpSchema
{
    private static final String NAMESPACE_URI = "http://purl.org/dc/elements/1.1/";

    private static final String EMPTY = "";

    private static final String CONTRIBUTOR_NAME = "contributor";

    private static final String COVERAGE_NAME = "coverage";

    private static final String CREATOR_NAME = "creator";

    private static final String DATE_NAME = "date";

    private static final String DESCRIPTION_NAME = "description";

    private static final String FORMAT_NAME = "format";

    private static final String IDENTIFIER_NAME = "identifier";

    private static final String PDF_FORMAT = "application/pdf";

    private static final String PUBLISHER_NAME = "publisher";

    private static final String RELATION_NAME = "relation";

    private static final String RIGHTS_NAME = "rights";

    private static final String SOURCE_NAME = "source";

    private static final String SUBJECT_NAME = "subject";

    private static final String TITLE_NAME = "title";

    private static final String TYPE_NAME = "type";

    public DublinCoreSchema(XmpMetadata metadata)
    {
        super(metadata);

    }

    /**
     * Builds a new wrapper on each call from the schema's current node, prefix and namespace.
     * Description, rights and title all go through this method.
     */
    private LangAltProperty getLangAltProperty(String name)
    {
        return new LangAltProperty(getMetadata(), getNode(), getPrefix(), name, getNamespaceUri());
    }

    public XmpArrayProperty getContributor()
    {
        return getArrayProperty(CONTRIBUTOR_NAME, XmpArrayType.BAG);
    }

    public String getCoverage()
    {
        return getTextProperty(COVERAGE_NAME).getValue();
    }

    public XmpArrayProperty getCreator()
    {
        // The array kind depends on the existing XML. When the node's inner markup contains a
        // particular marker, creator is read as a bag; otherwise it is read as a sequence. The
        // same call can therefore return different kinds for different documents.
        XmlNode2 creatorNode = super.getNode();
        if (creatorNode.getInnerXml().contains(XmlMarkers.decode("")))
            return getArrayProperty(CREATOR_NAME, XmpArrayType.BAG);
        else
            return getArrayProperty(CREATOR_NAME, XmpArrayType.SEQ);
    }

    public XmpArrayProperty getDate()
    {
        return getArrayProperty(DATE_NAME, XmpArrayType.SEQ);
    }

    public LangAltProperty getDescription()
    {
        return getLangAltProperty(DESCRIPTION_NAME);
    }

    @Override
    public XmpNamespaceType getNamespaceType()
    {
        return XmpNamespaceType.DUBLIN_CORE;
    }

    @Override
    public String getPrefix()
    {
        // The prefix is empty here, while properties are still addressed through NAMESPACE_URI.
        return "";
    }

    @Override
    public String getNamespaceUri()
    {
        return NAMESPACE_URI;
    }

    public String getIdentifier()
    {
        return getTextProperty(IDENTIFIER_NAME).getValue();
    }

    public XmpArrayProperty getPublisher()
    {
        return getArrayProperty(PUBLISHER_NAME, XmpArrayType.BAG);
    }

    public XmpArrayProperty getRelation()
    {
        return getArrayProperty(RELATION_NAME, XmpArrayType.BAG);
    }

    public LangAltProperty getRights()
    {
        return getLangAltProperty(RIGHTS_NAME);
    }

    public String getSource()
    {
        return getTextProperty(SOURCE_NAME).getValue();
    }

    public XmpArrayProperty getSubject()
    {
        return getArrayProperty(SUBJECT_NAME, XmpArrayType.BAG);
    }

    public LangAltProperty getTitle()
    {
        return getLangAltProperty(TITLE_NAME);
    }

    public XmpArrayProperty getType()
    {
        return getArrayProperty(TYPE_NAME, XmpArrayType.BAG);
    }

    public void setCoverage(String value)
    {
        // A null value throws before the coverage property is looked up, so no node is touched.
        // setIdentifier and setSource follow the same rule.
        if (value != null)
        {
            XmpTextProperty coverageNode = getTextProperty(COVERAGE_NAME);
            coverageNode.setValue(value);
        }
        else
        {
            throw new NullPointerException(SchemaMessages.decode(""));
        }

    }

    @Override
    public void createElement()
    {
        // The base element must exist before the format property can be set on it, so the super
        // call comes first. Every created element then has format "application/pdf".
        super.createElement();

        XmpTextProperty formatNode = getTextProperty(FORMAT_NAME);
        formatNode.setValue(PDF_FORMAT);
    }

    public void setIdentifier(String value)
    {
        if (value != null)
        {
            XmpTextProperty identifierNode = getTextProperty(IDENTIFIER_NAME);
            identifierNode.setValue(value);
        }
        else
        {
            throw new NullPointerException("Identifier");
        }

    }

    public void setSource(String value)
    {
        if (value != null)
        {
            XmpTextProperty sourceNode = getTextProperty(SOURCE_NAME);
            sourceNode.setValue(value);
        }
        else
        {
            throw new NullPointerException("Source");
        }

    }

    /**
     * Returns the same value as getNamespaceType.
     */
    public XmpNamespaceType getCategory()
    {
        return XmpNamespaceType.DUBLIN_CORE;
    }
}
