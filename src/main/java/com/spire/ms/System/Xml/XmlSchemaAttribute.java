/*
 * Holds an xs:attribute declaration and the steps that use it. read fills the fields from the
 * element's attributes, resolving ref and type prefixes against the reader's namespaces and
 * reporting bad values through error on the parent node. getQualifiedName derives the declared
 * name, and compile enforces which fields may appear together and stores the error count. read
 * never sets schemaType; only setSchemaType does.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.AnnotatedSchemaItem;
import com.spire.pdf.packages.CompilationContext;
import com.spire.pdf.packages.DelegatingXmlReader;
import com.spire.pdf.packages.ParentNode;
import com.spire.pdf.packages.QualifiedName;
import com.spire.pdf.packages.SchemaSimpleType;

/**
 * An attribute declaration of an XML schema ({@code <xs:attribute>}): a name and type, or a
 * reference to a global declaration, with its use (0 none, 1 optional, 2 prohibited,
 * 3 required), form (0 none, 1 qualified, 2 unqualified) and default or fixed value.
 */
public class XmlSchemaAttribute extends AnnotatedSchemaItem {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    private String name;
    /**
     * Never null, because the setters swap null for QualifiedName.EMPTY, so getQualifiedName and
     * compile test isEmpty directly.
     */
    private QualifiedName refName = QualifiedName.EMPTY;
    private QualifiedName schemaTypeName = QualifiedName.EMPTY;
    private SchemaSimpleType schemaType;
    private String defaultValue;
    private String fixedValue;
    /**
     * use and form hold 0 until read finds a valid value; invalid text leaves them at 0 after the
     * error.
     */
    private int use;
    private int form;

    public XmlSchemaAttribute() {
    }

    @XmlAttributeAttribute(attributeName = "name")
    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @XmlAttributeAttribute(attributeName = "ref")
    public QualifiedName getRefName() {
        return this.refName;
    }

    public void setRefName(QualifiedName value) {
        this.refName = value == null ? QualifiedName.EMPTY : value;
    }

    @XmlAttributeAttribute(attributeName = "type")
    public QualifiedName getSchemaTypeName() {
        return this.schemaTypeName;
    }

    public void setSchemaTypeName(QualifiedName value) {
        this.schemaTypeName = value == null ? QualifiedName.EMPTY : value;
    }

    /** The anonymous simple type declared inside the attribute, or null. */
    @XmlElementAttribute(elementName = "simpleType")
    public SchemaSimpleType getSchemaType() {
        return this.schemaType;
    }

    public void setSchemaType(SchemaSimpleType value) {
        this.schemaType = value;
    }

    @XmlAttributeAttribute(attributeName = "default")
    public String getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    @XmlAttributeAttribute(attributeName = "fixed")
    public String getFixedValue() {
        return this.fixedValue;
    }

    public void setFixedValue(String value) {
        this.fixedValue = value;
    }

    @XmlAttributeAttribute(attributeName = "use")
    public int getUse() {
        return this.use;
    }

    public void setUse(int value) {
        this.use = value;
    }

    @XmlAttributeAttribute(attributeName = "form")
    public int getForm() {
        return this.form;
    }

    public void setForm(int value) {
        this.form = value;
    }

    /** The name with the schema's target namespace, or the referenced name. */
    public QualifiedName getQualifiedName() {
        // A reference names a global declaration, so it wins over any local name and form.
        if (!this.refName.isEmpty()) {
            return this.refName;
        }
        // Only form 1 (qualified) with an ancestor schema takes the target namespace; form 0 and
        // form 2 give no namespace. E.g. name "size", form 1 and target "urn:x" give size in
        // urn:x. A null name becomes "".
        String ns = this.form == 1 && getAncestorSchema() != null ? getAncestorSchema().getTargetNamespace() : "";
        return new QualifiedName(this.name == null ? "" : this.name, ns);
    }

    private static QualifiedName qualified(DelegatingXmlReader reader, String text) {
        // The prefix is the text before the first colon, or "" (the default namespace) when there
        // is no colon. E.g. "xs:string" with xs bound to the XSD namespace gives local name string
        // in that namespace. An unbound prefix gives the empty namespace.
        int colon = text.indexOf(':');
        String prefix = colon < 0 ? "" : text.substring(0, colon);
        String ns = reader.lookupNamespace(prefix);
        return new QualifiedName(colon < 0 ? text : text.substring(colon + 1), ns == null ? "" : ns);
    }

    private static int useOf(String text) {
        switch (text) {
            case "optional":
                return 1;
            case "prohibited":
                return 2;
            case "required":
                return 3;
            default:
                // -1 marks an unknown value so that read can report it before storing 0.
                return -1;
        }
    }

    /** Reads an {@code <xs:attribute>} element; null, with an error, when the reader is elsewhere. */
    public static XmlSchemaAttribute read(DelegatingXmlReader reader, ParentNode parentNode) {
        XmlSchemaAttribute attribute = new XmlSchemaAttribute();
        // Returns the reader from any attribute to the element before its name is checked.
        reader.moveToElement();
        if (!XSD.equals(reader.getNamespaceURI()) || !"attribute".equals(reader.getLocalName())) {
            error(parentNode, "Should not happen: not an attribute element: " + reader.getName(), null);
            // Skipping the element lets the caller continue after it.
            reader.skip();
            return null;
        }
        attribute.setLineNumber(reader.getLineNumber());
        attribute.setLinePosition(reader.getLinePosition());
        attribute.setSourceUri(reader.getBaseURI());
        while (reader.moveToNextAttribute()) {
            String attr = reader.getName();
            String value = reader.getValue();
            if ("id".equals(attr)) {
                attribute.setId(value);
            } else if ("name".equals(attr)) {
                attribute.name = value;
            } else if ("ref".equals(attr)) {
                // Prefixes are looked up through the reader at its current position inside this
                // element.
                attribute.refName = qualified(reader, value);
            } else if ("type".equals(attr)) {
                attribute.schemaTypeName = qualified(reader, value);
            } else if ("default".equals(attr)) {
                attribute.defaultValue = value;
            } else if ("fixed".equals(attr)) {
                attribute.fixedValue = value;
            } else if ("use".equals(attr)) {
                attribute.use = useOf(value);
                if (attribute.use < 0) {
                    error(parentNode, value + " is not a valid value for use attribute.", null);
                    // Falls back to 0 (none), as if use had not been given.
                    attribute.use = 0;
                }
            } else if ("form".equals(attr)) {
                attribute.form = "qualified".equals(value) ? 1 : "unqualified".equals(value) ? 2 : 0;
                if (attribute.form == 0) {
                    error(parentNode, value + " is not a valid value for form attribute.", null);
                }
            } else if (("".equals(reader.getNamespaceURI()) && !"".equals(attr)) || XSD.equals(reader.getNamespaceURI())) {
                error(parentNode, attr + " is not a valid attribute for attribute.", null);
            }
        }
        // The attribute loop moved the reader, so it must be back on the element for
        // isEmptyElement.
        reader.moveToElement();
        if (!reader.isEmptyElement()) {
            // the annotation and anonymous simple type are read by the schema reader's own
            // element readers; the declaration keeps its attributes
            reader.skip();
        }
        return attribute;
    }

    /** Checks the declaration against the schema rules; returns the number of errors found. */
    @Override
    public int compile(ParentNode parentNode, CompilationContext context) {
        int errors = 0;
        boolean named = this.name != null && !this.name.isEmpty();
        // named equals a non-empty ref exactly when both are present (true == true) or both are
        // absent (false == false). Either case is one error.
        if (named == !this.refName.isEmpty()) {
            error(parentNode, "Exactly one of name and ref must be given on an attribute.");
            errors++;
        }
        if (!this.schemaTypeName.isEmpty() && this.schemaType != null) {
            error(parentNode, "An attribute cannot have both a type and a simpleType.");
            errors++;
        }
        // This can fire together with the check above: a ref with both type and simpleType counts
        // two errors.
        if (!this.refName.isEmpty() && (!this.schemaTypeName.isEmpty() || this.schemaType != null)) {
            error(parentNode, "An attribute reference cannot have a type.");
            errors++;
        }
        if (this.defaultValue != null && this.fixedValue != null) {
            error(parentNode, "default and fixed must not both be present on an attribute.");
            errors++;
        }
        // A default with use 2 (prohibited) or 3 (required) is an error; 0 (not given) passes.
        if (this.defaultValue != null && this.use != 0 && this.use != 1) {
            error(parentNode, "When default is present, use must be optional.");
            errors++;
        }
        // Only a named declaration is tested; a ref is not.
        if (named && "xmlns".equals(this.name)) {
            error(parentNode, "An attribute cannot be named xmlns.");
            errors++;
        }
        // Each failed rule adds exactly one, and the total is also kept on the item.
        this.errorCount = errors;
        return errors;
    }
}
