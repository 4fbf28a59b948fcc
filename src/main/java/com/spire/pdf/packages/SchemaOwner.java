package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An identity constraint of an element declaration ({@code <xs:key>}, {@code <xs:keyref>} or
 * {@code <xs:unique>}): its name, the selector XPath that picks the elements it constrains and the
 * field XPaths whose values it compares.
 */
public class SchemaOwner extends AnnotationElement {
    private String name;
    private QualifiedName qualifiedName = QualifiedName.EMPTY;
    private XPathExpression selector;
    private XmlSchemaObjectCollection fields = new XmlSchemaObjectCollection();

    public SchemaOwner() {
    }

    @XmlAttributeAttribute(attributeName = "name")
    public String getName() {
        return name;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public void setName(String value) {
        name = value;
    }

    /** The name in the target namespace of the schema, once compiled. */
    public QualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public XPathExpression getSelector() {
        return selector;
    }

    public void setSelector(XPathExpression value) {
        selector = value;
    }

    /** The field XPaths. */
    public XmlSchemaObjectCollection getFields() {
        return fields;
    }

    /**
     * Checks the name (required, an NCName), compiles the selector and the fields (at least one is
     * required) and enters the id in the schema's id table.
     */
    @Override
    public int compile(ParentNode parent, CompilationContext schema) {
        // Already compiled in this compilation run: nothing is checked again and no errors are
        // counted.
        if (Guid.sameValue(getCompilationId(), schema.getCompilationId())) {
            return 0;
        }
        if (name == null) {
            error(parent, "Required attribute name must be present");
        } else if (!Config.isValidName(name)) {
            error(parent, "attribute name must be NCName");
        } else {
            CompilationContext ancestor = getAncestorSchema();
            // The name takes the target namespace of the enclosing schema where there is one, else
            // that of the schema being compiled.
            qualifiedName = new QualifiedName(name, ancestor == null ? schema.getTargetNamespace() : ancestor.getTargetNamespace());
            // A duplicate name is reported, and the constraint entered first keeps the table
            // entry.
            if (schema.getNamedIdentities().containsKey(qualifiedName)) {
                error(parent, "There is already same named identity constraint in this namespace.");
            } else {
                schema.getNamedIdentities().addItem(qualifiedName, this);
            }
        }
        if (selector == null) {
            error(parent, "selector must be present");
        } else {
            errorCount += selector.compile(parent, schema);
        }
        // Once errors are counted, the fields are not checked, the id is not registered and the
        // compilation id is not stamped.
        if (errorCount > 0) {
            return errorCount;
        }
        if (fields.size() == 0) {
            error(parent, "at least one field value must be present");
        } else {
            for (int i = 0; i < fields.size(); i++) {
                SchemaItem item = fields.get_Item(i);
                if (item instanceof XPathExpression) {
                    errorCount += item.compile(parent, schema);
                } else {
                    // Only XPath expressions are allowed as fields; anything else, null included,
                    // is reported with its class name.
                    error(parent, "Object of type " + (item == null ? "null" : item.getClass().getName())
                            + " is invalid in the Fields Collection");
                }
            }
        }
        Config.register(getId(), this, schema.getRegistry(), parent);
        // Stamped last, so a compile that returned early runs again on the next compilation.
        setCompilationId(schema.getCompilationId().Clone());
        return errorCount;
    }
}
