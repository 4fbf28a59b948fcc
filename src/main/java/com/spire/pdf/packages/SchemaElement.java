/*
 * Holds one XML schema element declaration and reads it from a schema document. parse walks the
 * reader in two passes over the same node: first the attributes, each stored in a field or
 * reported through error(parent, ...) while reading goes on, then the child elements, accepted
 * only in schema order. readDerivation turns block and final text into SchemaDerivationMethod
 * flags. getDescriptor and getValue derive the element's qualified name and type from the ref,
 * name and type fields and the enclosing schema.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An element declaration ({@code <xs:element>}): a global element or a particle of a content model,
 * named or referring to a global one, with its type (by name or declared inside), default or fixed
 * value, derivation settings (flags, 256 meaning none set), form and identity constraints.
 */
public class SchemaElement extends Particle {
    private String name;
    /**
     * Reference, type and substitution group names start as QualifiedName.EMPTY rather than null,
     * so getDescriptor can test refName.isEmpty() without a null check.
     */
    private QualifiedName refName = QualifiedName.EMPTY;
    private QualifiedName schemaTypeName = QualifiedName.EMPTY;
    private SchemaType schemaType;
    private QualifiedName substitutionGroup = QualifiedName.EMPTY;
    /**
     * 256 is SchemaDerivationMethod.NONE, meaning the attribute was not given; an empty value read
     * by readDerivation gives 0 (EMPTY) instead.
     */
    private int block = 256;
    private int finalDerivation = 256;
    private String defaultValue;
    private String fixedValue;
    /**
     * Stays 0 unless parse reads a valid form attribute: 1 for "qualified", 2 for "unqualified".
     */
    private int form;
    private boolean isAbstract;
    private boolean isNillable;
    private XmlSchemaObjectCollection constraints = new XmlSchemaObjectCollection();
    private ArrayList substitutes = new ArrayList();

    public SchemaElement() {
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public QualifiedName getRefName() {
        return refName;
    }

    public void setRefName(QualifiedName value) {
        refName = value;
    }

    public QualifiedName getSchemaTypeName() {
        return schemaTypeName;
    }

    public void setSchemaTypeName(QualifiedName value) {
        schemaTypeName = value;
    }

    public SchemaType getSchemaType() {
        return schemaType;
    }

    /** The element's name: the one it refers to, else its own name in its schema's target namespace. */
    public QualifiedName getDescriptor() {
        // A reference takes precedence over the element's own name.
        if (!refName.isEmpty()) {
            return refName;
        }
        // A null target namespace becomes "", so name "item" in a schema without a target
        // namespace gives ("item", "").
        String ns = getAncestorSchema().getTargetNamespace();
        return new QualifiedName(name, ns == null ? "" : ns);
    }

    /** The elements that may stand for this one (its substitution group's members). */
    public ArrayList getChildren() {
        return substitutes;
    }

    /** The element's type: the one declared inside it, else the built-in datatype its type name names. */
    public Object getValue() {
        return schemaType != null ? schemaType : SettingsBase.fromSource(schemaTypeName);
    }

    public void setSchemaType(SchemaType value) {
        schemaType = value;
    }

    public QualifiedName getSubstitutionGroup() {
        return substitutionGroup;
    }

    public void setSubstitutionGroup(QualifiedName value) {
        substitutionGroup = value;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int value) {
        block = value;
    }

    public int getFinal() {
        return finalDerivation;
    }

    public void setFinal(int value) {
        finalDerivation = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String value) {
        fixedValue = value;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int value) {
        form = value;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean value) {
        isAbstract = value;
    }

    public boolean isNillable() {
        return isNillable;
    }

    public void setNillable(boolean value) {
        isNillable = value;
    }

    /** The key, keyref and unique constraints declared in the element. */
    public XmlSchemaObjectCollection getConstraints() {
        return constraints;
    }

    /**
     * Reads an {@code <xs:element>} at the reader: its attributes, then its annotation and its
     * key and keyref constraints. The source has no reader for a type declared inside the element,
     * nor for a unique constraint (SchemaUnion's nested simple types wait on the same reader), so
     * those children are passed over and the element keeps its type name only.
     */
    public static SchemaElement parse(DelegatingXmlReader reader, ParentNode parent) {
        SchemaElement element = new SchemaElement();
        // Puts the reader back on the element node, in case it stands on an attribute, before its
        // name is checked.
        reader.moveToElement();
        // Only an element named "element" in the XML Schema namespace is read here.
        if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) || !"element".equals(reader.getLocalName())) {
            error(parent, "Should not happen: element expected, found " + reader.getName(), null);
            // Skips the whole unexpected subtree so the caller resumes after it.
            reader.skipToEnd();
            return null;
        }
        // The position and base URI are recorded before the attributes are read, so errors can
        // point at this element.
        element.setLineNumber(reader.getLineNumber());
        element.setLinePosition(reader.getLinePosition());
        element.setSourceUri(reader.getBaseURI());
        // One-slot array through which Config's readers hand back a parse failure.
        com.spire.ms.System.Exception[] failure = new com.spire.ms.System.Exception[1];
        while (reader.moveToNextAttribute()) {
            String attribute = reader.getName();
            if ("id".equals(attribute)) {
                element.setId(reader.getValue());
            } else if ("name".equals(attribute)) {
                element.name = reader.getValue();
            } else if ("ref".equals(attribute)) {
                element.refName = Config.readQualifiedName(reader, failure);
                if (failure[0] != null) {
                    error(parent, reader.getValue() + " is not a valid value for ref attribute", failure[0]);
                }
            } else if ("type".equals(attribute)) {
                element.schemaTypeName = Config.readQualifiedName(reader, failure);
                if (failure[0] != null) {
                    error(parent, reader.getValue() + " is not a valid value for type attribute", failure[0]);
                }
            } else if ("substitutionGroup".equals(attribute)) {
                element.substitutionGroup = Config.readQualifiedName(reader, failure);
                if (failure[0] != null) {
                    error(parent, reader.getValue() + " is not a valid value for substitutionGroup attribute", failure[0]);
                }
            } else if ("default".equals(attribute)) {
                element.defaultValue = reader.getValue();
            } else if ("fixed".equals(attribute)) {
                element.fixedValue = reader.getValue();
            } else if ("block".equals(attribute)) {
                element.block = readDerivation(reader, parent);
            } else if ("final".equals(attribute)) {
                element.finalDerivation = readDerivation(reader, parent);
            } else if ("form".equals(attribute)) {
                // Trimmed before comparing, so " qualified " gives 1; any other value is reported
                // and form keeps its value.
                String form = reader.getValue() == null ? "" : reader.getValue().trim();
                if ("qualified".equals(form)) {
                    element.form = 1;
                } else if ("unqualified".equals(form)) {
                    element.form = 2;
                } else {
                    error(parent, reader.getValue() + " is an invalid value for form", null);
                }
            } else if ("abstract".equals(attribute)) {
                element.isAbstract = Config.readBoolean(reader, failure);
                if (failure[0] != null) {
                    error(parent, reader.getValue() + " is an invalid value for abstract", failure[0]);
                }
            } else if ("nillable".equals(attribute)) {
                element.isNillable = Config.readBoolean(reader, failure);
                if (failure[0] != null) {
                    error(parent, reader.getValue() + " is an invalid value for nillable", failure[0]);
                }
            } else if ("minOccurs".equals(attribute)) {
                // A value setMinOccurs rejects is reported as an error instead of ending the
                // parse.
                try {
                    element.setMinOccurs(reader.getValue());
                } catch (com.spire.ms.System.Exception e) {
                    error(parent, reader.getValue() + " is an invalid value for minOccurs", e);
                }
            } else if ("maxOccurs".equals(attribute)) {
                try {
                    element.setMaxOccurs(reader.getValue());
                } catch (com.spire.ms.System.Exception e) {
                    error(parent, reader.getValue() + " is an invalid value for maxOccurs", e);
                }
            } else if ("".equals(reader.getNamespaceURI()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                error(parent, reader.getName() + " is not a valid attribute for element", null);
            } else {
                Config.addUnhandledAttribute(reader, element);
            }
        }
        // Returns from the attributes to the element so isEmptyElement describes the element
        // itself.
        reader.moveToElement();
        // A self-closing declaration has no children to read.
        if (reader.isEmptyElement()) {
            return element;
        }
        // Tracks how far through the content order the reader has moved: 1 before anything, 2
        // after the annotation, 3 after a type or constraint. Each branch accepts its child only
        // when the position is not yet past its slot. For example, annotation, complexType, key
        // moves 1, 2, 3, 3 and is accepted, but key followed by complexType fails the "<= 2" test.
        int position = 1;
        while (reader.readNextElement()) {
            // node type 15 marks the end element
            if (reader.getNodeType() == 15) {
                // Any end tag ends the parse; one not named "element" is reported, yet the element
                // read so far is returned.
                if (!"element".equals(reader.getLocalName())) {
                    error(parent, "Should not happen: element end expected, found " + reader.getName(), null);
                }
                return element;
            }
            String child = reader.getLocalName();
            if (position <= 1 && "annotation".equals(child)) {
                position = 2;
                SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
                if (annotation != null) {
                    element.setAnnotation(annotation);
                }
                continue;
            }
            // Either type child moves the position to 3, so a second type child or a later
            // annotation falls through to reportError.
            if (position <= 2 && ("simpleType".equals(child) || "complexType".equals(child))) {
                position = 3;
                reader.skipToEnd();
                continue;
            }
            // Constraints keep the position at 3, so keys, keyrefs and uniques may follow one
            // another in any order and number.
            if (position <= 3 && "key".equals(child)) {
                position = 3;
                KeyParser key = KeyParser.parseKey(reader, parent);
                if (key != null) {
                    element.constraints.add(key);
                }
                continue;
            }
            if (position <= 3 && "keyref".equals(child)) {
                position = 3;
                XmlSchemaKeyref keyref = XmlSchemaKeyref.read(reader, parent);
                if (keyref != null) {
                    element.constraints.add(keyref);
                }
                continue;
            }
            if (position <= 3 && "unique".equals(child)) {
                position = 3;
                reader.skipToEnd();
                continue;
            }
            // Reached for an unknown child or one out of order.
            reader.reportError();
        }
        // Reached when readNextElement finds no more nodes before this element's end tag.
        return element;
    }

    // A block or final value: "#all", or a list of the derivation methods it names.
    private static int readDerivation(DelegatingXmlReader reader, ParentNode parent) {
        // A null value is treated as "", which yields no tokens and so returns EMPTY (0).
        String value = reader.getValue() == null ? "" : reader.getValue().trim();
        // "#all" is matched on the whole trimmed value, giving 255.
        if ("#all".equals(value)) {
            return SchemaDerivationMethod.ALL;
        }
        int flags = SchemaDerivationMethod.EMPTY;
        // Tokens are OR-ed together, so "extension restriction" gives 2 | 4 = 6; "list" and
        // "union" are reported as invalid here.
        for (String method : Config.splitTokens(value)) {
            if ("substitution".equals(method)) {
                flags |= SchemaDerivationMethod.SUBSTITUTION;
            } else if ("extension".equals(method)) {
                flags |= SchemaDerivationMethod.EXTENSION;
            } else if ("restriction".equals(method)) {
                flags |= SchemaDerivationMethod.RESTRICTION;
            } else if (method.length() > 0) {
                error(parent, method + " is not a valid derivation method", null);
            }
        }
        return flags;
    }
}
