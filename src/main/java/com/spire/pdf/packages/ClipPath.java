/*
 * Takes the two grid properties from the section's property modifiers. Each is kept once accept
 * has seen its sprm. The two are then given back as two segments, line pitch first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The section's document grid as the section properties give it: the line pitch
 * (sprmSDyaLinePitch, in twips) and the grid type (sprmSClm, its low byte).
 */
public class ClipPath implements ItemSource2 {
    private ByteProperty linePitch;
    private ByteProperty gridType;

    /**
     * Returns true only for the two grid sprms, and a later one replaces an earlier value. For any
     * other sprm it returns false and changes nothing.
     */
    public boolean accept(CharacterRun prl) {
        switch (Keys.fromCode(prl.getSprm().getCode())) {
            case FIELD_185:
                // The line pitch is read from the start of the operand as a signed 16-bit value.
                this.linePitch = new ByteProperty(ByteArrayDecoder.readShort(prl.getOperand(), 0));
                return true;
            case FIELD_156:
                this.gridType = new ByteProperty(ByteArrayDecoder.readUnsigned(prl.getOperand(), 0));
                return true;
            default:
                return false;
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // Both segments are always added, even when no matching sprm was accepted, in which case
        // that property is still null.
        ArrayList<Attribute2> segments = new ArrayList<Attribute2>();
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.linePitch));
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.gridType));
        return (Attribute2[]) msArrayList.toArray(segments, Attribute2.class);
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
