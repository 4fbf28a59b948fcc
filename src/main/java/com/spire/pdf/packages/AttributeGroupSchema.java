/*
 * Models an attribute group from an XML Schema document. read parses the element from a
 * DelegatingXmlReader into a new instance, compile checks the name, child attributes, nested
 * groups and wildcard, and validate builds the group's combined attribute wildcard. compile and
 * validate each stamp an id from the CompilationContext and return the cached error count when
 * called again with the same id. A linked group, when present, is compiled first and becomes
 * baseGroup, which validate passes on to ElementParser.validateAttributes. setParent pushes the
 * parent link down to the wildcard and every child in the attributes collection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

import java.util.Iterator;

public class AttributeGroupSchema extends AnnotationElement {
    private final static String ATTRIBUTE_GROUP_NAME = "attributeGroup";
    private String name;
    private AttributeGroupSchema baseGroup;
    /**
     * Holds both XmlSchemaAttribute and XsdAttributeGroup children in document order, as the two
     * element annotations on getAttributes declare; compile reports any other kind as an error.
     */
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    @XmlElementAttribute(elementName = "attribute", type = XmlSchemaAttribute.class)
    @XmlElementAttribute(elementName = "attributeGroup", type = XsdAttributeGroup.class)
    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }

    public static AttributeGroupSchema read(DelegatingXmlReader reader, ParentNode parentNode) {
        AttributeGroupSchema group = new AttributeGroupSchema();
        reader.moveToElement();
        String ns = reader.getNamespaceURI();
        // Anything but an attributeGroup element in the XML Schema namespace is reported and
        // skipped whole, and the caller gets null.
        if ((!"http://www.w3.org/2001/XMLSchema".equals(ns) || !ATTRIBUTE_GROUP_NAME.equals(reader.getLocalName()))) {
            error(parentNode, StringHelper.concat(
                    ArrayHelper2.decodeString(""),
                    reader.getName()), null);
            reader.skip();
            return null;
        }
        // Content state is 1 before any child, 2 after an annotation, attribute or nested group,
        // and 4 after anyAttribute; it only grows, which fixes the allowed child order.
        int state = 1;
        // The source position is taken here, while the reader is still on the element and before
        // attribute reading moves it.
        group.setLineNumber(reader.getLineNumber());
        group.setLinePosition(reader.getLinePosition());
        group.setSourceUri(reader.getBaseURI());
        // Attributes
        while (reader.moveToNextAttribute()) {
            if ("".equals(reader.getName()))
                group.setId(reader.getValue());
            else if ("name".equals(reader.getName())) {
                group.name = reader.getValue();
            } else if (
                    // reject other unqualified or schema-namespace attributes
                    ("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName())) ||
                            "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
            {
                // Unknown attributes with no namespace or in the schema namespace are errors;
                // attributes from any other namespace are kept on the group as unhandled
                // attributes.
                error(parentNode, StringHelper.concat(reader.getName(),
                        LabelledOffset.unmask("")), null);
            } else {
                Config.addUnhandledAttribute(reader, group);
            }
        }
        // Returns the reader to the element so isEmptyElement reflects the element itself and not
        // the last attribute read.
        reader.moveToElement();
        // A self-closing element has no children, so the group is complete with its attributes
        // alone.
        if (reader.isEmptyElement())
            return group;
        while (reader.readNextElement()) {
            // node type 15 is an end element
            if (reader.getNodeType() == 15) {
                // An end tag other than this group's own is reported, but parsing still ends here
                // and the group is returned.
                if (!ATTRIBUTE_GROUP_NAME.equals(reader.getLocalName())) {
                    error(parentNode, StringHelper.concat(
                            ArrayHelper2.decodeString(""),
                            reader.getName()), null);
                }
                return group;
            }

            // An annotation is accepted only as the first child; once state reaches 2, a later
            // annotation falls through to the invalid-element error.
            if ((state <= 1) && ("annotation".equals(reader.getLocalName()))) {
                state = 2; // only one annotation is allowed
                SchemaAnnotation anno = SchemaAnnotation.parseAnnotation(reader, parentNode);
                if (anno != null)
                    group.setAnnotation(anno);
            } else if (state <= 2) {
                if ("attribute".equals(reader.getLocalName())) {
                    state = 2;
                    XmlSchemaAttribute attribute = XmlSchemaAttribute.read(reader, parentNode);
                    if (attribute != null)
                        group.getAttributes().add(attribute);
                } else if ("attributeGroup".equals(reader.getLocalName())) {
                    state = 2;
                    XsdAttributeGroup attributeGroup = XsdAttributeGroup.parse(reader, parentNode);
                    if (attributeGroup != null)
                        group.attributes.add(attributeGroup);
                } else if (state <= 3 && "anyAttribute".equals(reader.getLocalName())) {
                    state = 4;
                    XmlSchemaAnyAttribute anyAttribute = XmlSchemaAnyAttribute.read(reader, parentNode);
                    if (anyAttribute != null)
                        group.setAnyAttribute(anyAttribute);
                } else {
                    reader.raiseInvalidElementError();
                }
            } else {
                // Only reached when state is 4, so the state <= 3 test fails and every element
                // after anyAttribute is rejected.
                if (state <= 3 && "anyAttribute".equals(reader.getLocalName())) {
                    state = 4;
                    XmlSchemaAnyAttribute anyAttribute = XmlSchemaAnyAttribute.read(reader, parentNode);
                    if (anyAttribute != null)
                        group.setAnyAttribute(anyAttribute);
                } else {
                    reader.raiseInvalidElementError();
                }
            }
        }
        // Reached when readNextElement returns false before an end element is seen.
        return group;
    }

    /**
     * Wildcard produced by validate from the declared anyAttribute and the base group; it stays
     * null until validate has run.
     */
    private XmlSchemaAnyAttribute processedAnyAttribute;
    private XmlSchemaAnyAttribute anyAttribute;


    public XmlSchemaAnyAttribute getProcessedAnyAttribute() {
        return processedAnyAttribute;
    }


    /**
     * Replaced with a new instance on every validate call and filled by
     * ElementParser.validateAttributes.
     */
    private RegistryKeyA attributeWildcard;

    public RegistryKeyA getAttributeWildcard() {
        return attributeWildcard;
    }

    @XmlIgnoreAttribute
    public AttributeGroupSchema getBaseGroup() {
        return baseGroup;
    }

    @Override
    public int validate(ParentNode parentNode, CompilationContext context) {
        if (isValidated(context.getCompilationId().Clone())) {
            return errorCount;
        }

        // The linked group is compiled and validated before this one, so it is ready when it is
        // handed on as baseGroup.
        if (baseGroup == null && linkedItem != null) {
            linkedItem.compile(parentNode, context);
            baseGroup = (AttributeGroupSchema) linkedItem;
            baseGroup.validate(parentNode, context);
        }

        RegistryKeyA anyAttributes;
        anyAttributes = null;

        XmlSchemaObjectCollection atts = getAttributes();

        // attribute wildcard
        attributeWildcard = new RegistryKeyA();
        // A one-element array serves as an out parameter: validateAttributes may replace the
        // entry, and the result is copied back into processedAnyAttribute.
        XmlSchemaAnyAttribute[] temp = {processedAnyAttribute};
        errorCount += ElementParser.validateAttributes(attributeWildcard, parentNode,
                context,
                atts, getAnyAttribute(), temp, baseGroup, false
        );

        processedAnyAttribute = temp[0];

        // Recording the validation id makes the isValidated check return the cached count on the
        // next call in the same pass.
        context.validationId.CloneTo(this.validationId);
        return errorCount;
    }


    @Override
    public void setParent(SchemaItem parent) {
        super.setParent(parent);
        // Children are re-parented to this group after its own parent is set.
        if (getAnyAttribute() != null)
            getAnyAttribute().setParent(this);
        Iterator iterator = getAttributes().iterator();
        while (iterator.hasNext())
            ((SchemaItem) iterator.next()).setParent(this);
    }

    @XmlElementAttribute(elementName = "anyAttribute")
    public void setAnyAttribute(XmlSchemaAnyAttribute anyAttribute) {
        this.anyAttribute = anyAttribute;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public void setName(String name) {
        this.name = name;
    }


    @XmlAttributeAttribute(attributeName = "name")
    public String getName() {
        return name;
    }

    @XmlElementAttribute(elementName = "anyAttribute")
    public XmlSchemaAnyAttribute getAnyAttribute() {
        return anyAttribute;
    }


    /**
     * Name qualified by the ancestor schema's target namespace; it stays QualifiedName.EMPTY when
     * compile finds the name missing or invalid.
     */
    private QualifiedName nameValidator = QualifiedName.EMPTY;

    @XmlIgnoreAttribute
    public QualifiedName getNameValidator() {
        return nameValidator;
    }

    @Override
    public int compile(ParentNode parentNode, CompilationContext context) {
        // The same compilation id means this group was already compiled in this pass, so the
        // previous error count is returned unchanged.
        if (Guid.sameValue(getCompilationId(), context.getCompilationId())) {
            return errorCount;
        }

        // Counting starts over for each new pass.
        errorCount = 0;

        if (linkedItem != null) {
            errorCount += linkedItem.compile(parentNode, context);
            // baseGroup is linked only when the linked item compiled without errors; validate
            // links it anyway if it is still null.
            if (errorCount == 0)
                this.baseGroup = (AttributeGroupSchema) linkedItem;
        }

        // Id
        Config.register(getId(), this, context.getRegistry(), parentNode);


        // name
        if (getName() == null || StringHelper.areEqual(getName(), StringHelper.EMPTY)) {
            // A missing or empty name is an error, and so is one that fails Config.isValidName;
            // only a valid name yields a nameValidator.
            error(parentNode, LabelledOffset.unmask(""));
        } else if (!Config.isValidName(getName())) {
            error(parentNode, ArrayHelper2.decodeString(""));
        } else {
            // fill the nameValidator
            nameValidator = new QualifiedName(getName(), getAncestorSchema().getTargetNamespace());
        }

        if (getAnyAttribute() != null) {
            errorCount += getAnyAttribute().compile(parentNode, context);
        }

        // Each child is compiled according to its own type, and its errors are added to this
        // group's count.
        Iterator iterator = getAttributes().iterator();
        while (iterator.hasNext()) {
            SchemaItem item = (SchemaItem) iterator.next();
            if (item instanceof XmlSchemaAttribute) {
                XmlSchemaAttribute xmlSchemaAttribute = (XmlSchemaAttribute) item;
                errorCount += xmlSchemaAttribute.compile(parentNode, context);
            } else if (item instanceof XsdAttributeGroup) {
                XsdAttributeGroup attributeGroup = (XsdAttributeGroup) item;
                errorCount += attributeGroup.compile(parentNode, context);
            } else {
                error(parentNode, LabelledOffset.unmask(""));
            }
        }

        // Stamped last, so a group whose compile throws partway through is compiled again on the
        // next call.
        setCompilationId(context.getCompilationId().Clone());
        return errorCount;
    }

    public boolean compiled;
}
