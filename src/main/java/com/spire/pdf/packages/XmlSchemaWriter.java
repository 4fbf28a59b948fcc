/*
 * Serializes an in-memory XML Schema object graph, rooted at a CompilationContext, into XSD markup
 * using the element, attribute and namespace primitives inherited from XmlSchemaWriterBase. The
 * public write method hands the root to writeSchema, which walks the includes and then the
 * top-level items and passes each child to a private writer chosen by an exact type match; those
 * writers recurse the same way through types, particles, attributes, facets and identity
 * constraints. Every private writer follows one layout: the null case, the type check, the
 * optional start element, namespaces and extra attributes, the element's own attributes, its
 * children in schema order, then the matching end element. Integer codes for form, use,
 * processContents and derivation flags become attribute text through the format helpers at the
 * end, and a code equal to its not-set marker leaves the attribute out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;

// Writes a schema object model as XSD markup.
public class XmlSchemaWriter extends XmlSchemaWriterBase {
    // Lookup for the single flag names of a combined derivation value.
    private static final StringIndex derivationFlagNames = new StringIndex(StringDecoder.decode(""),
            StringCipher.decode(""), StringDecoder.decode(""),
            StringCipher.decode(""), StringDecoder.decode(""),
            StringCipher.decode(""), StringDecoder.decode(""));
    private static final String emptyValue = "";

    /**
     * Entry point for a whole schema. The cast accepts only a CompilationContext, so any other
     * non-null object fails with ClassCastException before anything is written, while a null
     * passes the cast and reaches the nullable branch of writeSchema, which emits an empty schema
     * element. The root is the only call in this class made with isNullable true; every nested
     * call passes false, so an absent child is simply left out of the output instead of producing
     * an empty element.
     */
    public void write(Object obj) {
        startDocument();
        CompilationContext srcObject = (CompilationContext) obj;
        endDocument();
        writeSchema(srcObject, "schema", "http://www.w3.org/2001/XMLSchema", true, false, true);
    }

    /**
     * Leaves the base hook empty and registers nothing; in this writer the choice of method for
     * each child is made by the explicit type tests inside the write methods, not through
     * callbacks set up here.
     */
    @Override
    public void initCallbacks() {}

    /**
     * Writes the schema element: schema-wide defaults and identifying attributes first, then the
     * include, import and redefine entries, then the top-level components, each in list order. All
     * attributes of the element are emitted before the first child element is written, and that
     * order has to be kept when adding attributes, because the nested write calls add content
     * after the start tag.
     */
    private void writeSchema(CompilationContext obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        // Null rule shared by every writer below: a null object produces an empty element only
        // when isNullable is true, and in either case the method returns at once, so no start
        // element is left open and no end element is needed.
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        // This is an equality test on the type reported by VariantConverter.getType, not an
        // instanceof test, so an object whose reported type is not exactly the one named here is
        // rejected with the exception from newUnsupportedType before any of its markup is written.
        if (VariantConverter.getType(obj) != VariantConverter.describeType(CompilationContext.class))
            throw newUnsupportedType(obj);

        // writeWrappingElem decides whether this call opens and later closes its own element; the
        // start and the end test the same unchanged flag, so they pair up whenever the method
        // returns normally.
        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        // needType adds a declaration of the XSD namespace to the start tag just opened; it comes
        // before the object's own namespaces and attributes. Every call made inside this class
        // passes false for this flag.
        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        // Namespace declarations stored on the object go onto the start tag ahead of the element's
        // own attributes.
        writeNamespaces(obj.getNamespaces());

        // Extra attributes kept on the object are copied through writeUnhandledAttribute; a null
        // array copies none, and each entry is first filtered on its namespace URI, so only
        // entries that pass that test reach the output.
        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        // A form code of 0 is treated as not set and writes nothing; any other code goes through
        // formatForm, where 1 and 2 give fixed keywords and an unexpected code such as 5 falls
        // back to the text of the number.
        if (obj.getAttributeFormDefault() != 0)
            writeAttributeValue(StringCipher.decode(""), "", formatForm(obj.getAttributeFormDefault()));

        // Block and final defaults use 256 as their not-set marker, so only other values become
        // text; a single flag such as 4 is written as restriction, while a combined value such as
        // 6 goes through the name-splitting path of formatDerivationFlags.
        if (obj.getBlockDefault() != 256)
            writeAttributeValue(StringDecoder.decode(""), "", formatDerivationFlags(obj.getBlockDefault()));

        if (obj.getFinalDefault() != 256)
            writeAttributeValue(StringCipher.decode(""), "", formatDerivationFlags(obj.getFinalDefault()));

        if (obj.getElementFormDefault() != 0)
            writeAttributeValue(StringDecoder.decode(""), "", formatForm(obj.getElementFormDefault()));

        // Target namespace, version and id are passed on without a null check in this method;
        // whether a null value produces an attribute is decided by writeAttributeValue.
        writeAttributeValue(StringCipher.decode(""), "", obj.getTargetNamespace());
        writeAttributeValue("version", "", obj.getVersion());
        writeAttributeValue("", "", obj.getId());

        // Includes are written before the top-level items, which matches the XSD rule that
        // include, import and redefine come at the start of a schema's content.
        if (obj.getIncludes() != null) {

            // The size is read again on each pass and entries are fetched by index. Null entries
            // are skipped; the first entry of any type other than the three handled ones throws,
            // and the exception leaves this method and every enclosing one, so none of them
            // reaches its end element call.
            for (int i = 0; i < obj.getIncludes().size(); i++) {
                Object item = obj.getIncludes().get_Item(i);
                if (item == null)
                    continue;

                // Each test is an exact type match, so the order of the tests never changes which
                // writer is picked; the output order is the order of the list.
                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaInclude.class)) {
                    writeInclude((SchemaInclude) item, "include", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaImport.class)) {
                    writeImport((SchemaImport) item, "import", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaRedefine.class)) {
                    writeRedefine((SchemaRedefine) item, "redefine", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        // Top-level components: each non-null entry is matched against eight types and written as
        // a wrapped child whose element name is fixed by the branch that matched, not taken from
        // the object.
        if (obj.getItems() != null) {

            for (int i = 0; i < obj.getItems().size(); i++) {
                Object item = obj.getItems().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaElement.class)) {
                    writeElement((SchemaElement) item, "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaSimpleType.class)) {
                    writeSimpleType((SchemaSimpleType) item, "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaAnnotation.class)) {
                    writeAnnotation((SchemaAnnotation) item, "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(AttributeGroupSchema.class)) {
                    writeAttributeGroupDef((AttributeGroupSchema) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaGroup.class)) {
                    writeGroupDef((SchemaGroup) item, "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaComplexType.class)) {
                    writeComplexType((SchemaComplexType) item, "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlNotation.class)) {
                    writeNotation((XmlNotation) item, "notation", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        // Closing only when this call opened the element keeps the nesting balanced for a caller
        // that supplies its own wrapper.
        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a notation declaration: id, name and the two identifier values held by the object,
     * then the annotation as its only possible child. The annotation is requested with isNullable
     * false, so a notation without one produces an element with attributes only.
     */
    private void writeNotation(XmlNotation obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlNotation.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getPublicId());
        writeAttributeValue(StringCipher.decode(""), "", obj.getSystem());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a complex type: its attributes, then annotation, at most one content model, at most
     * one particle, the attribute uses and finally the wildcard, which is the child order XSD
     * expects. Content model and particle are selected with instanceof, so a value of none of the
     * listed classes, or null, is left out silently instead of raising the unsupported-type
     * exception used for list entries.
     */
    private void writeComplexType(SchemaComplexType obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaComplexType.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());

        // final and block share the 256 not-set marker with the schema defaults; for example a
        // final code of 16 writes union, and 256 writes no attribute.
        if (obj.getFinal() != 256)
            writeAttributeValue(StringCipher.decode(""), "", formatDerivationFlags(obj.getFinal()));

        // The mixed flag appears only when true, so a false mixed value is expressed by leaving
        // the attribute out.
        if (obj.isMixed())
            writeAttributeValue(StringDecoder.decode(""), "", obj.isMixed() ? "true" : StringCipher.decode(""));

        if (obj.getBlock() != 256)
            writeAttributeValue("block", "", formatDerivationFlags(obj.getBlock()));

        // abstract follows the same rule as mixed: present only when true.
        if (obj.isAbstract())
            writeAttributeValue(StringDecoder.decode(""), "", obj.isAbstract() ? "true" : StringCipher.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // Content model: complexContent is tested before simpleContent, and at most one of the two
        // is written.
        if (obj.getContentModel() instanceof SchemaComplexContent) {
            writeComplexContent((SchemaComplexContent) obj.getContentModel(), "complexContent", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getContentModel() instanceof SchemaSimpleContent) {
            writeSimpleContent((SchemaSimpleContent) obj.getContentModel(), "simpleContent", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        // Particle: the four kinds are tested in turn with instanceof and the first match is the
        // only one written; both a content model and a particle are written if the object holds
        // both.
        if (obj.getParticle() instanceof SchemaAllGroup) {
            writeAll((SchemaAllGroup) obj.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof ReferenceParticle) {
            writeGroupRef((ReferenceParticle) obj.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaSequence) {
            writeSequence((SchemaSequence) obj.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaChoice) {
            writeChoice((SchemaChoice) obj.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        // Attribute uses allow only attribute-group references and attribute declarations; null
        // entries are skipped and any other type throws.
        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        // The wildcard is written last and only when present, since the nested call passes
        // isNullable false.
        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a reference to a named model group: id, the two occurrence bounds as the object
     * returns them, and the referenced name after formatQName, then an optional annotation. It is
     * reached from complex types, sequences, choices and both complex-content derivations.
     */
    private void writeGroupRef(ReferenceParticle obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(ReferenceParticle.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMaxOccurs());
        // The reference is a qualified name, so it is turned into attribute text by formatQName
        // rather than written as stored.
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getReference()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a reference to an attribute group: id, the formatted referenced name and an optional
     * annotation, with no other children. Complex types, both simple-content derivations, both
     * complex-content derivations and attribute-group definitions all reach it through their
     * attribute-use loops.
     */
    private void writeAttributeGroupRef(XsdAttributeGroup obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XsdAttributeGroup.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getReference()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes one element carrying an XPath expression; it serves both for each field and, under a
     * different element name passed in by the caller, for the selector of key, keyref and unique
     * constraints.
     */
    private void writeField(XPathExpression obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XPathExpression.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());

        // The expression text is written only when non-null, whereas the id just above is passed
        // on without that check.
        if (obj.getXpath() != null)
            writeAttributeValue(StringDecoder.decode(""), "", obj.getXpath());

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a key constraint: id and name, optional annotation, then the selector followed by the
     * fields in list order. Field entries are cast to XPathExpression without a type test, so an
     * entry of another type ends the write with ClassCastException, while a null entry passes the
     * cast and produces nothing because writeField runs with isNullable false.
     */
    private void writeKey(KeyParser obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(KeyParser.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        // The selector reuses writeField with its own element name; a null selector is left out.
        writeField(obj.getSelector(), StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getFields() != null) {

            for (int i = 0; i < obj.getFields().size(); i++) {
                XPathExpression field = (XPathExpression) obj.getFields().get_Item(i);
                writeField(field, "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an element wildcard, reached from sequence and choice items: id, occurrence bounds
     * and namespace value, then processContents when its code is not 0, and finally an optional
     * annotation.
     */
    private void writeAny(SchemaValidator obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaValidator.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMaxOccurs());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getNamespace());

        // The code goes through formatProcessContents, so 3 is written as strict and an unexpected
        // code such as 9 appears as its number text.
        if (obj.getProcessContents() != 0)
            writeAttributeValue(StringCipher.decode(""), "", formatProcessContents(obj.getProcessContents()));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a uniqueness constraint with the same layout as writeKey: id and name, annotation,
     * selector, then each field in list order. Field entries are cast without a type test, and
     * null ones produce nothing because writeField runs with isNullable false.
     */
    private void writeUnique(SchemaUnique obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaUnique.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        writeField(obj.getSelector(), StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getFields() != null) {

            for (int i = 0; i < obj.getFields().size(); i++) {
                XPathExpression field = (XPathExpression) obj.getFields().get_Item(i);
                writeField(field, "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an annotation. Unlike the other writers it copies extra attributes from
     * getAnyAttributes and takes its id from getIdentifier, then writes each item as either an
     * appinfo or a documentation child. Most other writers call it right after their attributes
     * with isNullable false, so a missing annotation writes nothing.
     */
    private void writeAnnotation(SchemaAnnotation obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaAnnotation.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getAnyAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getIdentifier());

        if (obj.getItems() != null) {

            // Annotation items: null entries are skipped, the two accepted types are matched
            // exactly, and anything else throws the unsupported-type exception.
            for (int i = 0; i < obj.getItems().size(); i++) {
                Object item = obj.getItems().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(AppInfo.class)) {
                    writeAppInfo((AppInfo) item, StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSourceElement.class)) {
                    writeDocumentation((XmlSourceElement) item, StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an appinfo child: the object's namespaces and its source value, then the stored
     * markup nodes in array order. No extra-attribute pass is made for this type.
     */
    private void writeAppInfo(AppInfo obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(AppInfo.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());
        writeAttributeValue("source", "", obj.getSource());

        // A null markup array writes no content, leaving an element with only its attributes.
        if (obj.getMarkup() != null) {
            XmlNode2[] nodes = obj.getMarkup();

            for (XmlNode2 node : nodes) {
                // Element nodes are handed to writeNode; every other node kind writes itself
                // directly to the writer returned by getWriter.
                if (node instanceof XmlElement)
                    writeNode(node, "", "", false, true);
                else
                    node.writeTo(getWriter());
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a documentation child with the same node handling as writeAppInfo, plus a second
     * attribute taken from getLang. The nodes come from getChildren and are copied in array order.
     */
    private void writeDocumentation(XmlSourceElement obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlSourceElement.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());
        writeAttributeValue("source", "", obj.getSource());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getLang());

        if (obj.getChildren() != null) {
            XmlNode2[] nodes = obj.getChildren();

            for (XmlNode2 node : nodes) {
                // As in writeAppInfo, element nodes go through writeNode and all other nodes write
                // themselves to the writer from getWriter.
                if (node instanceof XmlElement)
                    writeNode(node, "", "", false, true);
                else
                    node.writeTo(getWriter());
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a simple type: id, name, final when its code is not 256, the annotation, then one
     * derivation chosen with instanceof among union, list and restriction. Content of any other
     * class, or null, writes no derivation and raises no error. Lists, unions, restrictions,
     * attributes and elements all call back into this method, so anonymous nested types recurse
     * through it.
     */
    private void writeSimpleType(SchemaSimpleType obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSimpleType.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());

        if (obj.getFinal() != 256)
            writeAttributeValue(StringCipher.decode(""), "", formatDerivationFlags(obj.getFinal()));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getContent() instanceof SchemaUnion) {
            writeUnion((SchemaUnion) obj.getContent(), "union", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getContent() instanceof SchemaList) {
            writeList((SchemaList) obj.getContent(), "list", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getContent() instanceof SchemaSimpleRestriction) {
            writeSimpleRestriction((SchemaSimpleRestriction) obj.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a list derivation. The item type can be given as the formatted itemTypeName attribute
     * or as a nested anonymous simple type; this method writes whichever is set, and both when
     * both are.
     */
    private void writeList(SchemaList obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaList.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getItemTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        writeSimpleType(obj.getItemType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a union: the member type names are joined into one space-separated attribute value,
     * then the annotation, then any nested anonymous member types as simpleType children in list
     * order.
     */
    private void writeUnion(SchemaUnion obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaUnion.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());

        // memberTypesString stays null when the object has no member array, so null reaches
        // writeAttributeValue; an empty array instead yields an empty string after the trim.
        String memberTypesString = null;

        if (obj.getMemberTypes() != null) {
            TextBuilder textBuilder = new TextBuilder();

            // Every name is followed by a space and the trim removes the last one; for example two
            // names formatted as p:A and p:B build p:A p:B with a trailing space, which the trim
            // reduces to p:A p:B.
            for (int i = 0; i < obj.getMemberTypes().length; i++) {
                String value = formatQName(obj.getMemberTypes()[i]);

                textBuilder.append2(value).append2(" ");
            }

            memberTypesString = TextUtil.trim(textBuilder.toString());
        }

        writeAttributeValue(StringCipher.decode(""), "", memberTypesString);
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // Nested member types are cast to SchemaSimpleType without a type test; a null entry is
        // passed on and writes nothing.
        if (obj.getSimpleTypeCollection() != null) {

            for (int i = 0; i < obj.getSimpleTypeCollection().size(); i++) {
                SchemaSimpleType baseType = (SchemaSimpleType) obj.getSimpleTypeCollection().get_Item(i);
                writeSimpleType(baseType, "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a restriction of a simple type: base name, annotation, an optional nested anonymous
     * base type, then the facets. Twelve facet classes are recognized by exact type; a null facet
     * is skipped and any other type throws.
     */
    private void writeSimpleRestriction(SchemaSimpleRestriction obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSimpleRestriction.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        // The base name is formatted with formatQName; the nested base type below is written as
        // well when present, so both can appear.
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getBaseTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        writeSimpleType(obj.getBaseType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // The chain of tests only chooses the writer; facets appear in list order, so a list
        // holding a pattern followed by a maxLength writes pattern first, then maxLength.
        if (obj.getFacets() != null) {

            for (int i = 0; i < obj.getFacets().size(); i++) {
                Object facet = obj.getFacets().get_Item(i);
                if (facet == null)
                    continue;

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxLengthFacet.class)) {
                    writeMaxLength((MaxLengthFacet) facet, "maxLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinLengthFacet.class)) {
                    writeMinLength((MinLengthFacet) facet, "minLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(LengthFacet.class)) {
                    writeLength((LengthFacet) facet, "length", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(XmlSchemaFractionDigits.class)) {
                    writeFractionDigits((XmlSchemaFractionDigits) facet, "fractionDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxInclusiveFacet.class)) {
                    writeMaxInclusive((MaxInclusiveFacet) facet, "maxInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxExclusiveFacet.class)) {
                    writeMaxExclusive((MaxExclusiveFacet) facet, "maxExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinExclusiveFacet.class)) {
                    writeMinExclusive((MinExclusiveFacet) facet, "minExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(SchemaEnumerationFacet.class)) {
                    writeEnumeration((SchemaEnumerationFacet) facet, "enumeration", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(TotalDigitsFacet.class)) {
                    writeTotalDigits((TotalDigitsFacet) facet, "totalDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinInclusiveFacet.class)) {
                    writeMinInclusive((MinInclusiveFacet) facet, "minInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(WhiteSpaceFacet.class)) {
                    writeWhiteSpace((WhiteSpaceFacet) facet, "whiteSpace", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(PatternElementParser.class)) {
                    writePattern((PatternElementParser) facet, "pattern", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(facet);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a minInclusive facet. All twelve facet writers share this layout: id, value, fixed
     * only when true, then an optional annotation. The value is passed to writeAttributeValue as
     * stored, with no conversion or range check in this class.
     */
    private void writeMinInclusive(MinInclusiveFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MinInclusiveFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        // fixed appears only when the flag is true; a false flag is expressed by the attribute's
        // absence.
        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a minExclusive facet with the shared facet layout. Both restriction writers reach it
     * through the same exact type test, so the element is the same whether it restricts a simple
     * type or simple content.
     */
    private void writeMinExclusive(MinExclusiveFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MinExclusiveFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a maxInclusive facet with the shared facet layout; its value is not compared with any
     * other bound, so conflicting bounds in the model are written as they stand.
     */
    private void writeMaxInclusive(MaxInclusiveFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MaxInclusiveFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a fractionDigits facet with the shared facet layout; the digit count is written as
     * stored, without a numeric check here.
     */
    private void writeFractionDigits(XmlSchemaFractionDigits obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlSchemaFractionDigits.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a whiteSpace facet with the shared facet layout; whatever keyword the object holds as
     * its value appears unchanged in the output.
     */
    private void writeWhiteSpace(WhiteSpaceFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(WhiteSpaceFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a totalDigits facet with the shared facet layout; like fractionDigits, its value is
     * passed on without being parsed.
     */
    private void writeTotalDigits(TotalDigitsFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(TotalDigitsFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a pattern facet with the shared facet layout; the regular expression in the value is
     * written as text and is not compiled or checked here.
     */
    private void writePattern(PatternElementParser obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(PatternElementParser.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes one enumeration facet with the shared facet layout; a type allowing several values
     * holds one such facet per value, and each becomes its own element in list order.
     */
    private void writeEnumeration(SchemaEnumerationFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaEnumerationFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a maxLength facet with the shared facet layout; the length value is passed on as
     * stored.
     */
    private void writeMaxLength(MaxLengthFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MaxLengthFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a minLength facet with the shared facet layout; the length value is passed on as
     * stored.
     */
    private void writeMinLength(MinLengthFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MinLengthFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringCipher.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a length facet with the shared facet layout; no check is made here against any
     * minLength or maxLength facet in the same list.
     */
    private void writeLength(LengthFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(LengthFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a maxExclusive facet with the shared facet layout; like the other bound facets, its
     * value is written without comparison to any other bound.
     */
    private void writeMaxExclusive(MaxExclusiveFacet obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(MaxExclusiveFacet.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("value", "", obj.getValue());

        if (obj.isFixed())
            writeAttributeValue("fixed", "", obj.isFixed() ? "true" : StringDecoder.decode(""));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a restriction inside simple content: base name, annotation, optional nested base
     * type, the facets, then attribute uses and the wildcard. It recognizes the same twelve facet
     * classes as writeSimpleRestriction, tested in a different order, which does not matter
     * because every test is an exact match.
     */
    private void writeSimpleContentRestriction(SchemaSimpleContentRestriction obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSimpleContentRestriction.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringCipher.decode(""), "", formatQName(obj.getBaseTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        writeSimpleType(obj.getBaseType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // As in writeSimpleRestriction, null facets are skipped, output follows the list order,
        // and a facet of an unknown type throws.
        if (obj.getFacets() != null) {

            for (int i = 0; i < obj.getFacets().size(); i++) {
                Object facet = obj.getFacets().get_Item(i);
                if (facet == null)
                    continue;

                if (VariantConverter.getType(facet) == VariantConverter.describeType(SchemaEnumerationFacet.class)) {
                    writeEnumeration((SchemaEnumerationFacet) facet, "enumeration", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxLengthFacet.class)) {
                    writeMaxLength((MaxLengthFacet) facet, "maxLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinLengthFacet.class)) {
                    writeMinLength((MinLengthFacet) facet, "minLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(LengthFacet.class)) {
                    writeLength((LengthFacet) facet, "length", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(XmlSchemaFractionDigits.class)) {
                    writeFractionDigits((XmlSchemaFractionDigits) facet, "fractionDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(TotalDigitsFacet.class)) {
                    writeTotalDigits((TotalDigitsFacet) facet, "totalDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxInclusiveFacet.class)) {
                    writeMaxInclusive((MaxInclusiveFacet) facet, "maxInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MaxExclusiveFacet.class)) {
                    writeMaxExclusive((MaxExclusiveFacet) facet, "maxExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinInclusiveFacet.class)) {
                    writeMinInclusive((MinInclusiveFacet) facet, "minInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(MinExclusiveFacet.class)) {
                    writeMinExclusive((MinExclusiveFacet) facet, "minExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(WhiteSpaceFacet.class)) {
                    writeWhiteSpace((WhiteSpaceFacet) facet, "whiteSpace", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(facet) == VariantConverter.describeType(PatternElementParser.class)) {
                    writePattern((PatternElementParser) facet, "pattern", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(facet);
            }
        }

        // Attribute uses are written after every facet, so in the output no facet follows an
        // attribute.
        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an extension inside simple content: base name, annotation, then attribute uses and
     * the wildcard. No facets or particle are read for this type.
     */
    private void writeSimpleContentExtension(SchemaSimpleExtension obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSimpleExtension.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getBaseTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // Attribute uses: group references and attribute declarations are accepted, nulls skipped,
        // anything else throws.
        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a simpleContent wrapper whose children are an optional annotation and one derivation,
     * with extension tested before restriction by instanceof; content of another class, or null,
     * writes no derivation.
     */
    private void writeSimpleContent(SchemaSimpleContent obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSimpleContent.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getContent() instanceof SchemaSimpleExtension) {
            writeSimpleContentExtension((SchemaSimpleExtension) obj.getContent(), "extension", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getContent() instanceof SchemaSimpleContentRestriction) {
            writeSimpleContentRestriction((SchemaSimpleContentRestriction) obj.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an all group: id, occurrence bounds, annotation, then each member as an element
     * declaration in list order.
     */
    private void writeAll(SchemaAllGroup obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaAllGroup.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMaxOccurs());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getItems() != null) {

            // Items are cast to SchemaElement without a type test, so another type throws
            // ClassCastException rather than the unsupported-type exception, and a null item
            // writes nothing.
            for (int i = 0; i < obj.getItems().size(); i++) {
                SchemaElement element = (SchemaElement) obj.getItems().get_Item(i);
                writeElement(element, "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a named attribute-group definition, reached from schema and redefine items: id, name,
     * annotation, attribute declarations and nested group references in list order, then the
     * wildcard.
     */
    private void writeAttributeGroupDef(AttributeGroupSchema obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(AttributeGroupSchema.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an attribute wildcard: id and namespace value, processContents when its code is not
     * 0, then an optional annotation. Six writers end their attribute part with this call, so the
     * wildcard follows the attribute uses of its parent.
     */
    private void writeAnyAttribute(XmlSchemaAnyAttribute obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlSchemaAnyAttribute.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getNamespace());

        // processContents uses 0 as its not-set marker here, as in writeAny, so
        // formatProcessContents is never asked to format 0 by this class.
        if (obj.getProcessContents() != 0)
            writeAttributeValue(StringCipher.decode(""), "", formatProcessContents(obj.getProcessContents()));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an attribute declaration or reference: default and fixed only when non-null, form and
     * use only when their codes are not 0, name as stored, ref and type after formatQName, then
     * the annotation and an optional anonymous simple type.
     */
    private void writeAttribute(XmlSchemaAttribute obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlSchemaAttribute.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());

        if (obj.getDefaultValue() != null)
            writeAttributeValue("default", "", obj.getDefaultValue());

        if (obj.getFixedValue() != null)
            writeAttributeValue("fixed", "", obj.getFixedValue());

        if (obj.getForm() != 0)
            writeAttributeValue("form", "", formatForm(obj.getForm()));

        writeAttributeValue("name", "", obj.getName());
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getRefName()));
        writeAttributeValue("type", "", formatQName(obj.getSchemaTypeName()));

        // The use code goes through formatUse, so 3 is written as required, 1 and 2 give fixed
        // keywords, and 0 leaves the attribute out.
        if (obj.getUse() != 0)
            writeAttributeValue("use", "", formatUse(obj.getUse()));

        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        // Only a simple type can be nested here; the method is called with isNullable false, so an
        // attribute without an anonymous type gets no child.
        writeSimpleType(obj.getSchemaType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an element declaration or reference: id, bounds, flags, default and fixed values,
     * form and name, the QName-valued ref, substitution group and type, then the annotation, an
     * optional anonymous type and the identity constraints.
     */
    private void writeElement(SchemaElement obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaElement.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMaxOccurs());

        if (obj.isAbstract())
            writeAttributeValue(StringCipher.decode(""), "", obj.isAbstract() ? "true" : StringDecoder.decode(""));

        // block and final use the 256 not-set marker; for example a block code of 2 writes
        // extension.
        if (obj.getBlock() != 256)
            writeAttributeValue("block", "", formatDerivationFlags(obj.getBlock()));

        if (obj.getDefaultValue() != null)
            writeAttributeValue("default", "", obj.getDefaultValue());

        if (obj.getFinal() != 256)
            writeAttributeValue(StringCipher.decode(""), "", formatDerivationFlags(obj.getFinal()));

        if (obj.getFixedValue() != null)
            writeAttributeValue("fixed", "", obj.getFixedValue());

        if (obj.getForm() != 0)
            writeAttributeValue("form", "", formatForm(obj.getForm()));

        // Unlike writeAttribute, the name is checked for null before it is written.
        if (obj.getName() != null)
            writeAttributeValue("name", "", obj.getName());

        // nillable follows the rule of the other boolean flags: present only when true.
        if (obj.isNillable())
            writeAttributeValue(StringDecoder.decode(""), "", obj.isNillable() ? "true" : StringCipher.decode(""));

        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getRefName()));
        writeAttributeValue(StringCipher.decode(""), "", formatQName(obj.getSubstitutionGroup()));
        writeAttributeValue("type", "", formatQName(obj.getSchemaTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        // The anonymous type is chosen with instanceof between simple and complex; a schema type
        // of neither class writes nothing.
        if (obj.getSchemaType() instanceof SchemaSimpleType) {
            writeSimpleType((SchemaSimpleType) obj.getSchemaType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getSchemaType() instanceof SchemaComplexType) {
            writeComplexType((SchemaComplexType) obj.getSchemaType(), "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        // Identity constraints come after the type, each matched exactly as keyref, key or unique;
        // null entries are skipped and other types throw.
        if (obj.getConstraints() != null) {

            for (int i = 0; i < obj.getConstraints().size(); i++) {
                Object constraint = obj.getConstraints().get_Item(i);
                if (constraint == null)
                    continue;

                if (VariantConverter.getType(constraint) == VariantConverter.describeType(XmlSchemaKeyref.class)) {
                    writeKeyref((XmlSchemaKeyref) constraint, "keyref", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(constraint) == VariantConverter.describeType(KeyParser.class)) {
                    writeKey((KeyParser) constraint, "key", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(constraint) == VariantConverter.describeType(SchemaUnique.class)) {
                    writeUnique((SchemaUnique) constraint, "unique", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(constraint);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a keyref constraint: like a key, with the formatted name of the referenced key
     * written after id and name, then the annotation, the selector and the fields in list order.
     */
    private void writeKeyref(XmlSchemaKeyref obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(XmlSchemaKeyref.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getName());
        writeAttributeValue(StringCipher.decode(""), "", formatQName(obj.getReferenceName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
        writeField(obj.getSelector(), StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getFields() != null) {

            for (int i = 0; i < obj.getFields().size(); i++) {
                // Field entries are cast without a type test; a null entry writes nothing because
                // writeField runs with isNullable false.
                XPathExpression field = (XPathExpression) obj.getFields().get_Item(i);
                writeField(field, "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a choice group: id, bounds, annotation, then each non-null item as a group reference,
     * element, element wildcard, nested sequence or nested choice. Nested sequences and choices
     * recurse through writeSequence and this method, so the depth of the output follows the
     * nesting of the model.
     */
    private void writeChoice(SchemaChoice obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaChoice.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMaxOccurs());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getItems() != null) {

            // An item of any type other than the five handled ones throws; the exact tests make
            // their order irrelevant to the result.
            for (int i = 0; i < obj.getItems().size(); i++) {
                Object item = obj.getItems().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(ReferenceParticle.class)) {
                    writeGroupRef((ReferenceParticle) item, "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaElement.class)) {
                    writeElement((SchemaElement) item, "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaValidator.class)) {
                    writeAny((SchemaValidator) item, "any", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaSequence.class)) {
                    writeSequence((SchemaSequence) item, "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaChoice.class)) {
                    writeChoice((SchemaChoice) item, "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a sequence with the same five child kinds as writeChoice, tested in a different
     * order, which does not change the result because each test is an exact match; output order is
     * the item order.
     */
    private void writeSequence(SchemaSequence obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaSequence.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringCipher.decode(""), "", obj.getMinOccurs());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getMaxOccurs());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getItems() != null) {

            for (int i = 0; i < obj.getItems().size(); i++) {
                Object item = obj.getItems().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaSequence.class)) {
                    writeSequence((SchemaSequence) item, "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaChoice.class)) {
                    writeChoice((SchemaChoice) item, "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(ReferenceParticle.class)) {
                    writeGroupRef((ReferenceParticle) item, "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaElement.class)) {
                    writeElement((SchemaElement) item, "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaValidator.class)) {
                    writeAny((SchemaValidator) item, "any", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a named model-group definition: id, the name from getGroupName, annotation, then its
     * single particle chosen with instanceof among sequence, choice and all. A particle of another
     * class, or null, writes nothing.
     */
    private void writeGroupDef(SchemaGroup obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaGroup.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue("name", "", obj.getGroupName());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getParticle() instanceof SchemaSequence) {
            writeSequence((SchemaSequence) obj.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaChoice) {
            writeChoice((SchemaChoice) obj.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaAllGroup) {
            writeAll((SchemaAllGroup) obj.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an include: the schema location, then id, then an optional annotation. Here the
     * location is written before the id, whereas most writers start with the id.
     */
    private void writeInclude(SchemaInclude obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaInclude.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue(StringDecoder.decode(""), "", obj.getSchemaLocation());
        writeAttributeValue("", "", obj.getId());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an import: schema location, id and the imported namespace as stored, then an optional
     * annotation.
     */
    private void writeImport(SchemaImport obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaImport.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue(StringCipher.decode(""), "", obj.getSchemaLocation());
        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", obj.getNamespace());
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a redefine: schema location and id, then the redefined components in list order,
     * limited to group definitions, complex types, simple types, annotations and attribute-group
     * definitions.
     */
    private void writeRedefine(SchemaRedefine obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaRedefine.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue(StringCipher.decode(""), "", obj.getSchemaLocation());
        writeAttributeValue("", "", obj.getId());

        // There is no separate annotation call for a redefine, since annotations arrive as items
        // here; null items are skipped and other types throw.
        if (obj.getItems() != null) {

            for (int i = 0; i < obj.getItems().size(); i++) {
                Object item = obj.getItems().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaGroup.class)) {
                    writeGroupDef((SchemaGroup) item, "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaComplexType.class)) {
                    writeComplexType((SchemaComplexType) item, "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaSimpleType.class)) {
                    writeSimpleType((SchemaSimpleType) item, "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(SchemaAnnotation.class)) {
                    writeAnnotation((SchemaAnnotation) item, "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(AttributeGroupSchema.class)) {
                    writeAttributeGroupDef((AttributeGroupSchema) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a complexContent wrapper: id, the mixed value, annotation, then one derivation with
     * extension tested before restriction by instanceof.
     */
    private void writeComplexContent(SchemaComplexContent obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaComplexContent.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        // Unlike writeComplexType, the mixed value is written on every call, so a false flag also
        // produces an attribute here.
        writeAttributeValue(StringCipher.decode(""), "", obj.isMixed() ? "true" : StringDecoder.decode(""));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getContent() instanceof SchemaExtension) {
            writeComplexContentExtension((SchemaExtension) obj.getContent(), "extension", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getContent() instanceof SchemaComplexRestriction) {
            writeComplexContentRestriction((SchemaComplexRestriction) obj.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes an extension of complex content: id, formatted base name, annotation, at most one
     * particle among group reference, sequence, choice and all, then attribute uses and the
     * wildcard.
     */
    private void writeComplexContentExtension(SchemaExtension obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaExtension.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringCipher.decode(""), "", formatQName(obj.getBaseTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getParticle() instanceof ReferenceParticle) {
            writeGroupRef((ReferenceParticle) obj.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaSequence) {
            writeSequence((SchemaSequence) obj.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaChoice) {
            writeChoice((SchemaChoice) obj.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaAllGroup) {
            writeAll((SchemaAllGroup) obj.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        // Attribute declarations and group references are accepted in any mix and written in list
        // order; nulls are skipped and anything else throws.
        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Writes a restriction of complex content with the same children as the extension; the
     * particle tests run in a different order, and a particle of none of the four classes writes
     * nothing.
     */
    private void writeComplexContentRestriction(SchemaComplexRestriction obj, String name, String ns, boolean isNullable, boolean needType, boolean writeWrappingElem) {
        if (obj == null) {
            if (isNullable)
                writeEmptyElement(name, ns);

            return;
        }
        if (VariantConverter.getType(obj) != VariantConverter.describeType(SchemaComplexRestriction.class))
            throw newUnsupportedType(obj);

        if (writeWrappingElem)
            writeStartElement(name, ns, obj);

        if (needType)
            writeNamespaceDecl(StringCipher.decode(""), "http://www.w3.org/2001/XMLSchema");

        writeNamespaces(obj.getNamespaces());

        XmlAttribute[] attrs = obj.getUnhandledAttributes();

        if (attrs != null) {
            for (XmlAttribute candidate : attrs) {
                if (!"".equals(candidate.getNamespaceURI()))
                    writeUnhandledAttribute(candidate, obj);
            }

        }

        writeAttributeValue("", "", obj.getId());
        writeAttributeValue(StringDecoder.decode(""), "", formatQName(obj.getBaseTypeName()));
        writeAnnotation(obj.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (obj.getParticle() instanceof SchemaSequence) {
            writeSequence((SchemaSequence) obj.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaChoice) {
            writeChoice((SchemaChoice) obj.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof ReferenceParticle) {
            writeGroupRef((ReferenceParticle) obj.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
        } else if (obj.getParticle() instanceof SchemaAllGroup) {
            writeAll((SchemaAllGroup) obj.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
        }

        // Attribute uses and the wildcard follow the particle, keeping the XSD child order.
        if (obj.getAttributes() != null) {

            for (int i = 0; i < obj.getAttributes().size(); i++) {
                Object item = obj.getAttributes().get_Item(i);
                if (item == null)
                    continue;

                if (VariantConverter.getType(item) == VariantConverter.describeType(XsdAttributeGroup.class)) {
                    writeAttributeGroupRef((XsdAttributeGroup) item, "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                if (VariantConverter.getType(item) == VariantConverter.describeType(XmlSchemaAttribute.class)) {
                    writeAttribute((XmlSchemaAttribute) item, "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
                    continue;
                }

                throw newUnsupportedType(item);
            }
        }

        writeAnyAttribute(obj.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);

        if (writeWrappingElem)
            writeEndElement(obj);
    }

    /**
     * Turns a processContents code into its keyword: 1 and 2 give fixed keywords and 3 gives
     * strict. Any other code, for instance 7, falls back to the text of the number under the
     * invariant culture, so the value is kept in the output rather than rejected.
     */
    private String formatProcessContents(int value) {
        switch (value) {
            case 1:
                return StringCipher.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return "strict";
            default:
                return NumberFormatter.format(value, ContextHolder.getInvariantCulture());
        }
    }

    /**
     * Turns a derivation bit set into attribute text. Values 1, 2, 4, 8 and 16 are single flags
     * with direct keywords, 0 and 255 have fixed strings, and every other value is treated as a
     * combination: its enum rendering is split on commas, each trimmed name is looked up in
     * derivationFlagNames and replaced by the keyword for its index, and an unknown name is copied
     * as it is.
     */
    private String formatDerivationFlags(int value) {
        switch (value) {
            case 0:
                return "";
            case 1:
                return StringCipher.decode("");
            case 2:
                return "extension";
            case 4:
                return "restriction";
            case 8:
                return "list";
            case 16:
                return "union";
            case 255:
                return StringDecoder.decode("");
            default: {
                // Combined flags are written as a space-separated list.
                TextBuilder textBuilder = new TextBuilder();
                // For 6, which is 2 plus 4, if the rendering yields two names at indices 2 and 3
                // of the lookup, the builder collects extension and restriction, each followed by
                // a space, and the final trim gives extension restriction.
                String[] flags = TextUtil.split(EnumBase.getName(SchemaDerivationMethod.class, value), ',');

                for (String flag : flags) {
                    // The index picks the keyword, so the entry order of derivationFlagNames must
                    // stay aligned with these cases; any index outside 0 to 6 copies the trimmed
                    // name unchanged.
                    switch (derivationFlagNames.indexOf(TextUtil.trim(flag))) {
                        case 0:
                            textBuilder.append2("").append(' ');
                            break;
                        case 1:
                            textBuilder.append2(StringCipher.decode("")).append(' ');
                            break;
                        case 2:
                            textBuilder.append2("extension").append(' ');
                            break;
                        case 3:
                            textBuilder.append2("restriction").append(' ');
                            break;
                        case 4:
                            textBuilder.append2("list").append(' ');
                            break;
                        case 5:
                            textBuilder.append2("union").append(' ');
                            break;
                        case 6:
                            textBuilder.append2(StringDecoder.decode("")).append(' ');
                            break;
                        default:
                            textBuilder.append2(TextUtil.trim(flag)).append(' ');
                            break;
                    }
                }

                // The trim removes the space left after the last keyword, so a combined value
                // never ends in whitespace.
                return TextUtil.trim(textBuilder.toString());
            }
        }
    }

    /**
     * Turns an attribute use code into its keyword: 1 and 2 give fixed keywords, 3 gives required,
     * and any other code falls back to the text of the number. writeAttribute calls it only for
     * codes other than 0.
     */
    private String formatUse(int value) {
        switch (value) {
            case 1:
                return StringCipher.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return "required";
            default:
                return NumberFormatter.format(value, ContextHolder.getInvariantCulture());
        }
    }

    /**
     * Turns a form code into its keyword: 1 and 2 give the two fixed keywords, and other codes
     * fall back to the text of the number. Its callers, the schema defaults and the attribute and
     * element declarations, skip code 0 before calling it.
     */
    private String formatForm(int value) {
        switch (value) {
            case 1:
                return StringCipher.decode("");
            case 2:
                return StringDecoder.decode("");
            default:
                return NumberFormatter.format(value, ContextHolder.getInvariantCulture());
        }
    }
}
