package com.spire.pdf.packages;

/**
 * A simple type of an XML schema ({@code <xs:simpleType>}), such as the anonymous type declared
 * inside an attribute declaration or a member of a union: its name, its final derivation flags
 * (256 meaning none set) and its content (a union, list or restriction).
 */
public class SchemaSimpleType extends SchemaType {
    private static SchemaSimpleType anySimpleType;

    private String name;
    /**
     * 256 is the no-flags value; parseSimpleType overwrites it when the element carries the
     * final-derivation attribute.
     */
    private int finalDerivation = 256;
    private SchemaComponent content;

    public SchemaSimpleType() {
    }

    /** The built-in {@code xs:anySimpleType}, the simple type every other one derives from. */
    public static synchronized SchemaSimpleType anySimpleType() {
        if (anySimpleType == null) {
            SchemaSimpleType type = new SchemaSimpleType();
            type.setName("anySimpleType");
            type.datatype = SettingsBase.lookupByName("anySimpleType", "http://www.w3.org/2001/XMLSchema");
            anySimpleType = type;
        }
        return anySimpleType;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public int getFinal() {
        return finalDerivation;
    }

    public void setFinal(int value) {
        finalDerivation = value;
    }

    /** The union, list or restriction that gives the type's values. */
    public SchemaComponent getContent() {
        return content;
    }

    public void setContent(SchemaComponent value) {
        content = value;
    }

    /**
     * Reads an {@code <xs:simpleType>} at the reader: its name, final and id, its annotation and its
     * content. The tree has a reader for a union only; a restriction or list is passed over, and the
     * type keeps no content.
     */
    public static SchemaSimpleType parseSimpleType(DelegatingXmlReader reader, ParentNode parent) {
        SchemaSimpleType type = new SchemaSimpleType();
        reader.moveToElement();
        // Anything but xs:simpleType is reported and skipped to its end, and null is returned.
        if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) || !"simpleType".equals(reader.getLocalName())) {
            error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
            reader.skipToEnd();
            return null;
        }
        type.setLineNumber(reader.getLineNumber());
        type.setLinePosition(reader.getLinePosition());
        type.setSourceUri(reader.getBaseURI());
        // Each attribute is matched by name; unmatched ones in no namespace or the schema
        // namespace are errors, and others are kept as unhandled.
        while (reader.moveToNextAttribute()) {
            String attribute = reader.getName();
            if ("".equals(attribute)) {
                type.setId(reader.getValue());
            } else if ("name".equals(attribute)) {
                type.name = reader.getValue();
            } else if (StringCipher.decode("").equals(attribute)) {
                String value = reader.getValue() == null ? "" : reader.getValue().trim();
                // A value matching the string compared here sets all methods and skips the token
                // loop; otherwise flags start empty and each listed token ORs in its bit.
                int flags = StringDecoder.decode("").equals(value) ? SchemaDerivationMethod.ALL : SchemaDerivationMethod.EMPTY;
                for (String method : StringDecoder.decode("").equals(value) ? new String[0] : Config.splitTokens(value)) {
                    if ("list".equals(method)) {
                        flags |= SchemaDerivationMethod.LIST;
                    } else if ("union".equals(method)) {
                        flags |= SchemaDerivationMethod.UNION;
                    } else if ("restriction".equals(method)) {
                        flags |= SchemaDerivationMethod.RESTRICTION;
                    } else if (method.length() > 0) {
                        error(parent, Strings.concatAll(method, ErrorMessages25.xorDecodeString("")), null);
                    }
                }
                type.finalDerivation = flags;
            } else if ("".equals(reader.getNamespaceURI()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                error(parent, Strings.concatAll(attribute, ErrorMessages25.xorDecodeString("")), null);
            } else {
                Config.addUnhandledAttribute(reader, type);
            }
        }
        reader.moveToElement();
        // A self-closed element has no annotation or content to read.
        if (reader.isEmptyElement()) {
            return type;
        }
        // Enforces child order: 1 is nothing read yet, 2 is after the annotation, 3 is after the
        // single union, restriction or list.
        int position = 1;
        while (reader.readNextElement()) {
            // node type 15 marks the end element
            if (reader.getNodeType() == 15) {
                // An end tag other than simpleType is reported, but the type is still returned.
                if (!"simpleType".equals(reader.getLocalName())) {
                    error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
                }
                return type;
            }
            String child = reader.getLocalName();
            if (position <= 1 && "annotation".equals(child)) {
                position = 2;
                SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
                if (annotation != null) {
                    type.setAnnotation(annotation);
                }
                continue;
            }
            if (position <= 2 && "union".equals(child)) {
                position = 3;
                SchemaUnion union = SchemaUnion.readUnion(reader, parent);
                if (union != null) {
                    type.content = union;
                }
                continue;
            }
            // The subtree is skipped and content stays null, yet the position still advances, so a
            // second content child is rejected.
            if (position <= 2 && ("restriction".equals(child) || "list".equals(child))) {
                position = 3;
                reader.skipToEnd();
                continue;
            }
            // A second annotation, a second content child or an unknown child lands here.
            reader.reportError();
        }
        // Reached only when the reader runs out before the end tag.
        return type;
    }
}
