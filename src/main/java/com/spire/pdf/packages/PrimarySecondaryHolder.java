/*
 * Holds two byte properties filled from character runs. load matches the run's sprm code and
 * stores the value read at operand offset 0. getSegments exposes both values as named attributes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class PrimarySecondaryHolder implements ItemSource2{
    private ByteProperty primary;
    private ByteProperty secondary;

    public void setPrimary(ByteProperty value)
    {
        this.primary = value;
    }

    public boolean load(CharacterRun data)
    {
        // Stays true only for the two recognized codes. Any other code returns false and leaves
        // both fields unchanged.
        boolean result = true;
        switch (Keys.fromCode(data.getSprm().getCode()))
        {
            case PRIMARY_VALUE:
                primary = new ByteProperty(ByteArrayDecoder.readValue(data.getOperand(), 0));
                result = true;
                break;

            case SECONDARY_VALUE:
                secondary = new ByteProperty(ByteArrayDecoder.readValue(data.getOperand(), 0));
                result = true;
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    public void setSecondary(ByteProperty value)
    {
        this.secondary=value;
    }

    public ByteProperty getSecondary()
    {
        return secondary;
    }

    public ByteProperty getPrimary()
    {
        return primary;
    }

    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> l = new ArrayList<Attribute2>();
        // Secondary is listed first, under the name "first", followed by primary; either value may
        // be null.
        msArrayList.add(l, new Attribute2("first", secondary));
        msArrayList.add(l, new Attribute2(StreamContext.decode(""), primary));
        return (Attribute2[]) ((Attribute2[]) msArrayList.toArray(l, Attribute2.class));
    }

    @Override
    public NamedProperty[] getLabels() {
        // This item exposes no labels, only the two segments.
        return new NamedProperty[0];
    }
}
