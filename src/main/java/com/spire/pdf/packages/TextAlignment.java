/*
 * Keeps one AlignmentValue, starting as INITIAL, set through setAlignment or by readAlignment from
 * a property's sprm code and operand byte. getSegments returns it as a one-element attribute
 * array, and writeAlignment adds it to an element as text attributes. Each sprm code has its own
 * operand table, so the same byte can map to different alignments.
 */
package com.spire.pdf.packages;

/**
 * Holds an alignment value, reads it from a property and writes it as an attribute.
 */
public class TextAlignment implements ItemSource2 {

    private AlignmentValue alignment = AlignmentValue.INITIAL;

    @Override
    public Attribute2[] getSegments()
    {
        Attribute2[] result = {
           new Attribute2(AttributeNameLookup.lookup(""),alignment)
        };
       return result;
    }

    public void writeAlignment(ElementNode parentNode)
    {
        Attribute2 attr =new Attribute2(StringPool.lookup(""));
        // Any value without a case here, such as INITIAL, TOP, BASELINE or DISTRIBUTE, is written
        // as inherit.
        switch (alignment)
        {
            case LEFT:
                attr.setValue("left");
                break;
            case CENTER:
                attr.setValue("center");
                break;
            case RIGHT:
                attr.setValue("right");
                break;
            case JUSTIFY:
            case JUSTIFY_ALL:
                attr.setValue("justify");
                break;
            default:
                attr.setValue("inherit");
                ;
                break;
        }
        parentNode.addAttribute(attr);

        // JUSTIFY_ALL adds a second justify attribute after the main one, which plain JUSTIFY does
        // not.
        if (alignment == AlignmentValue.JUSTIFY_ALL)
        {
                Attribute2 shortAttr  = new Attribute2(AttributeNameLookup.lookup(""), "justify");
                parentNode.addAttribute(shortAttr);
        }
    }

    @Override
    public NamedProperty[] getLabels()
    {
        // Always returns an empty array, so this holder exposes no labels.
        NamedProperty[] items={};
        return items;
    }

    /**
     * Reads the alignment from the given property.
     *
     * @return false if the property does not carry an alignment
     */
    public boolean readAlignment(CharacterRun prl)
    {
        // Starts true, and only an unrecognized sprm code makes it false. A known code with an
        // unlisted operand still returns true and leaves the alignment unchanged.
        boolean operationResult = true;
        Keys sprmValue = Keys.fromCode(prl.getSprm().getCode());
        switch (sprmValue)
        {
            case KEY_263:
            case KEY_333:
                // These two codes read the first operand byte as unsigned and know only 0 to 2;
                // for example, an operand of 3 keeps the previous alignment.
                switch (ByteArrayDecoder.readUnsigned(prl.getOperand(), 0))
                {
                    case 0:
                        alignment = AlignmentValue.LEFT;
                        break;
                    case 1:
                        alignment = AlignmentValue.CENTER;
                        break;
                    case 2:
                        alignment = AlignmentValue.RIGHT;
                        break;
                }
                    break;
            case KEY_171:
                // This code uses the widest table, 0 to 8, where 3 means JUSTIFY and 4 means
                // JUSTIFY_ALL.
                switch (prl.getOperand()[0])
                {
                    case 0:
                        alignment = AlignmentValue.LEFT;
                        break;
                    case 1:
                        alignment = AlignmentValue.CENTER;
                        break;
                    case 2:
                        alignment = AlignmentValue.RIGHT;
                        break;
                    case 3:
                        alignment = AlignmentValue.JUSTIFY;
                        break;
                    case 4:
                        alignment = AlignmentValue.JUSTIFY_ALL;
                        break;
                    case 5:
                        alignment = AlignmentValue.TOP;
                        break;
                    case 6:
                        alignment = AlignmentValue.BOTTOM;
                        break;
                    case 7:
                        alignment = AlignmentValue.BASELINE;
                        break;
                    case 8:
                        alignment = AlignmentValue.DISTRIBUTE;
                        break;
                }
                break;
            case ALIGNMENT:
                // Under ALIGNMENT, 3 means BASELINE and 4 means MIDDLE; for example, an operand of
                // 3 gives BASELINE here but JUSTIFY under KEY_171.
                switch (prl.getOperand()[0]) {

                    case 0:
                        alignment = AlignmentValue.LEFT;
                        break;
                    case 1:
                        alignment = AlignmentValue.CENTER;
                        break;
                    case 2:
                        alignment = AlignmentValue.RIGHT;
                        break;
                    case 3:
                        alignment = AlignmentValue.BASELINE;
                        break;
                    case 4:
                        alignment = AlignmentValue.MIDDLE;
                        break;
                    case 5:
                        alignment = AlignmentValue.BOTTOM;
                        break;
                }
                break;
            default:
                operationResult =false;
                break;
        }

        return operationResult;
    }

    public void setAlignment(AlignmentValue value)
    {
        alignment = value;
    }

    public AlignmentValue getAlignment() {
        return alignment;
    }


}
