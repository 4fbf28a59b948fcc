/*
 * Turns an annotation entry into a SchemaElement. It copies line info and the entry's name, then
 * collects attributes from the destination found under that name in the context. The stripped,
 * hidden and required flags then decide the particle. Stripped leaves no particle, hidden uses a
 * validator, and otherwise the lazily built contents supply it.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PdfAnnotationEntry extends LineInfoBase
{
    private SourceContext owner;
    private boolean stripped;
    private boolean hidden;
    private boolean required;
    private PdfContents contents;
    private String name;

    public boolean isStripped() {
        return stripped;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public PdfDestination2 lookupDestination()
    {
        // The lookup uses the current name each time it is called. toPdfObject calls it twice, so
        // the find runs twice.
        return getContext().getDestinations().find(getName());
    }

    public SchemaElement toPdfObject()
    {
        SchemaElement field = new SchemaElement();
        copyLineInfoTo(field);
        field.setName(getName());
        SchemaComplexType fieldObj = new SchemaComplexType();
        field.setSchemaType(fieldObj);
        // Line info goes onto the complex type only when a destination exists. Each destination
        // item's value becomes one attribute.
        if (lookupDestination() != null) {
            copyLineInfoTo(fieldObj);
            Iterator iterator = lookupDestination().getItems().iterator();
            while (iterator.hasNext())
            {
                PdfItem res = (PdfItem) iterator.next();
                fieldObj.getAttributes().add(res.getValue());
            }
        }
        // Stripped is checked first, so a stripped entry gets no particle even if it is also
        // hidden or required.
        if (isStripped())
        {
            return field;
        }

        // Hidden takes precedence over required. The validator replaces the contents particle, and
        // mixed is never set on this path.
        if (isHidden()) {
            SchemaValidator sw = new SchemaValidator();
            // Minimum occurrences is zero.
            sw.setMinOccursValue(FixedDecimal.fromInt(0));
            sw.setMaxOccurs(PdfText.decode(""));
            fieldObj.setParticle(sw);
            return field;
        }
        // Required only marks the type as mixed. The particle still comes from the contents below.
        if (isRequired()) {
            fieldObj.setMixed(true);
        }
        fieldObj.setParticle(getContents().getContent());
        return field;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setRequired(boolean value) {
        required = value;
    }

    public boolean isRequired() {
        return required;
    }

    public String getName() {
        return name;
    }

    public PdfAnnotationEntry(SourceContext owner) {

       this.owner = owner;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setStripped(boolean value) {
        stripped = value;
    }

    public PdfContents getContents()
    {
        // Created on first use from the owner and the name current at that moment. A later setName
        // does not change contents that already exist.
        if (contents == null) {

            this.contents = new PdfContents(this.owner,this.getName());
        }
        return contents;
    }
}
