package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * Shared settings of the schema datatypes and validation.
 */
public final class ElementParser {

    private ElementParser() {
    }

    /**
     * Whether datatypes follow the reference framework strictly: anySimpleType values are then
     * strings, and boolean values have no tokenized type. Off by default.
     */
    public static boolean enabled = false;

    /**
     * Puts the attributes that a type or attribute group declares, directly or through the attribute
     * groups it references, into the table by their qualified names; returns the number of errors the
     * declarations and groups give. The wildcard in use (anyAttributeUse[0]) is the one given, else a
     * referenced group's. A group reference names the redefined group, else a group of the schema.
     * With skipEquivalent an attribute whose name the table already holds is left out.
     */
    public static int validateAttributes(RegistryKeyA table, ParentNode parent, CompilationContext schema,
            XmlSchemaObjectCollection attributes, XmlSchemaAnyAttribute anyAttribute,
            XmlSchemaAnyAttribute[] anyAttributeUse, AttributeGroupSchema redefined, boolean skipEquivalent) {
        int errorCount = 0;
        // A wildcard passed in is taken only when the caller has not already set
        // anyAttributeUse[0].
        if (anyAttribute != null && anyAttributeUse[0] == null) {
            anyAttributeUse[0] = anyAttribute;
        }
        // Names of direct declarations seen so far, for the duplicate check. Members of referenced
        // groups are not added here.
        ArrayList names = new ArrayList();
        for (SchemaItem item : attributes) {
            if (item instanceof XsdAttributeGroup) {
                XsdAttributeGroup reference = (XsdAttributeGroup) item;
                // A reference naming the group being redefined resolves to that redefined group
                // instead of the schema lookup.
                SchemaItem found = redefined != null && QualifiedName.equalsQualified(redefined.getNameValidator(), reference.getReference())
                        ? redefined : schema.lookupItem(reference.getReference());
                if (!(found instanceof AttributeGroupSchema)) {
                    // The missing group is reported without raising errorCount, and the remaining
                    // items are still processed.
                    reference.error(parent, "Referenced attribute group " + reference.getReference() + " was not found in the schema.");
                    continue;
                }
                AttributeGroupSchema group = (AttributeGroupSchema) found;
                errorCount += group.validate(parent, schema);
                // A group's wildcard is taken only when no anyAttribute was given. With several
                // such groups, the last one wins.
                if (group.getProcessedAnyAttribute() != null && anyAttribute == null) {
                    anyAttributeUse[0] = group.getProcessedAnyAttribute();
                }
                for (SchemaItem use : group.getAttributeWildcard().getValues()) {
                    addAttribute(table, (XmlSchemaAttribute) use, parent, skipEquivalent);
                }
            } else if (item instanceof XmlSchemaAttribute) {
                XmlSchemaAttribute attribute = (XmlSchemaAttribute) item;
                errorCount += attribute.validate(parent, schema);
                // A duplicate is reported but still recorded and passed on, so the table check in
                // addAttribute decides what is kept.
                if (names.contains(attribute.getQualifiedName())) {
                    attribute.error(parent, "Duplicate attributes were found for '" + attribute.getQualifiedName() + "'.");
                }
                names.addItem(attribute.getQualifiedName());
                // With enabled set, use 2 attributes are still validated and duplicate-checked,
                // but they stay out of the table.
                if (enabled && attribute.getUse() == 2) {
                    continue;
                }
                addAttribute(table, attribute, parent, skipEquivalent);
            }
        }
        return errorCount;
    }

    private static void addAttribute(RegistryKeyA table, XmlSchemaAttribute attribute, ParentNode parent, boolean skipEquivalent) {
        QualifiedName name = attribute.getQualifiedName();
        // The first declaration of a name wins; later ones never replace it.
        if (!table.containsKey(name)) {
            table.put(name, attribute);
        } else if (!skipEquivalent) {
            attribute.error(parent, "Attribute " + name + " is declared more than once.");
        }
    }
}
