/*
 * Writes each kind of XML serialization attribute as a run of numbered fields. Every static method
 * reads the attribute's settings, passes each one to FlagWriter with its field number, and then
 * appends '|' to close the run. String and form fields go with a comparison value of "" or 0.
 * Flags go in as booleans.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlArrayAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlChoiceIdentifierAttribute;
import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Appends the settings of one XML serialization attribute to a member's
 * serializer key (numbered fields, closed by '|').
 */
public final class ElementWriter {
    /**
     * Static helpers only, so there are no instances.
     */
    private ElementWriter() {
    }

    public static void writeArray(XmlArrayAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.namespace(), "");
        FlagWriter.writeField(output, 2, attribute.elementName(), "");
        FlagWriter.writeField(output, 3, attribute.form(), 0);
        // writeArray passes isNullable as it is, whereas writeRoot passes its negation under the
        // same field number 4.
        FlagWriter.writeFlag(output, 4, attribute.isNullable());
        output.append2("|");
    }

    public static void writeAttribute(XmlAttributeAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.namespace(), "");
        FlagWriter.writeField(output, 2, attribute.attributeName(), "");
        FlagWriter.writeField(output, 3, attribute.form(), 0);
        FlagWriter.writeField(output, 4, attribute.dataType(), "");
        // The type field goes with no comparison value, unlike the string and form fields before
        // it.
        FlagWriter.writeField(output, 5, attribute.type());
        output.append2("|");
    }

    public static void writeEnum(XmlEnumAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.name(), "");
        output.append2("|");
    }

    public static void writeRoot(XmlRootAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.namespace(), "");
        FlagWriter.writeField(output, 2, attribute.elementName(), "");
        FlagWriter.writeField(output, 3, attribute.dataType(), "");
        // This is negated: the flag is set when the root is not nullable.
        FlagWriter.writeFlag(output, 4, !attribute.isNullable());
        output.append2("|");
    }

    public static void writeText(XmlTextAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.type());
        FlagWriter.writeField(output, 2, attribute.dataType(), "");
        output.append2("|");
    }

    public static void writeType(XmlTypeAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.namespace(), "");
        FlagWriter.writeField(output, 2, attribute.typeName(), "");
        // includeInSchema is negated, so this flag is set for a type left out of the schema.
        FlagWriter.writeFlag(output, 3, !attribute.includeInSchema());
        FlagWriter.writeFlag(output, 4, attribute.anonymousType());
        output.append2("|");
    }

    public static void writeChoice(XmlChoiceIdentifierAttribute attribute, ArgumentBuilder output) {
        FlagWriter.writeField(output, 1, attribute.memberName(), "");
        output.append2("|");
    }
}
