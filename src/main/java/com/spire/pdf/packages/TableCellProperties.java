/*
 * Holds cell formatting decoded from a list of CharacterRun records and replays it either as named
 * properties or as attributes on an ElementNode. Its own fields keep their defaults until
 * applyProperties runs. That method lets the base class consume the list first, then offers each
 * record to a fresh AnnotationAttributes and decodes whatever the filter leaves into span,
 * alignment and width-unit fields. getLabels reports these fields together with inherited values,
 * and applyStyle writes the filter, right indent, font alignment and table properties onto an
 * element.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class TableCellProperties extends FormatProperties implements ItemSource2 {
    //<editor-fold defaultstate="collapsed" desc="private fields">
    private BoolFlag rowSpan;
    private BoolFlag columnSpan;
    private ByteProperty verticalAlignment;
    private ByteProperty horizontalAlignment;
    private AnnotationAttributes tokenFilter;
    /**
     * Stays DEFAULT unless applyProperties meets a FLAG record whose first operand byte is 1.
     */
    private WidthUnit widthUnit = WidthUnit.DEFAULT;
    private StyleReference borderStyle;
    //</editor-fold>

    @Override
    public NamedProperty[] getLabels() {
        // Sixteen entries are added in a fixed order; fields that are still null go in as null
        // values rather than being skipped.
        ArrayList<NamedProperty> labels = new ArrayList<NamedProperty>();
        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), borderStyle));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), tokenFilter));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), widthUnit));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), rowSpan));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), columnSpan));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), verticalAlignment));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), horizontalAlignment));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), getSpacingBefore()));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), getFont()));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), getSpacingAfter()));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), getIndentRight()));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), getBorders()));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), getTableProps()));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), getJustify()));

        msArrayList.add(labels, new NamedProperty(NameTable.nameFor(""), getTabs()));

        msArrayList.add(labels, new NamedProperty(LabelTable.lookup(""), getJustification()));

        return (NamedProperty[])msArrayList.toArray(labels, NamedProperty.class);

    }

    public static String formatWidth(WidthType widthPropertyType, int val){
        // Twips are divided by 20 to give points, and percent values by 50. So TWIPS 1440 is
        // formatted as 72 points, Percent 2500 gives "50.0", and any other type yields an empty
        // string.
        switch (widthPropertyType)
        {
            case TWIPS:

            case TWIPS_ALT:

                return BorderWidthUtil.formatPoints(((float)val / 20));
            case Percent:
                return ((float)val / 50) + "";
            default:
                return "";
        }
    }

    public StyleReference getBorderStyle() {
        return borderStyle;
    }

    //<editor-fold defaultstate="collapsed" desc="getters/setters">
    public void setBorderStyle(StyleReference value) {
        borderStyle = value;
    }
    //</editor-fold>

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    @Override
    public void applyProperties(Document2 ea, com.spire.ms.System.Collections.ArrayList list) throws Exception {
        super.applyProperties(ea, list);
        // A new filter is created on every call, which drops anything an earlier call collected.
        tokenFilter = new AnnotationAttributes();

        for (Iterator it = list.iterator(); it.hasNext();) {
            CharacterRun param = (CharacterRun)it.next();
            // Records the filter accepts are not decoded again by the switch, and codes that match
            // no case are ignored.
            if (!tokenFilter.readRecord(param))
            {
                switch (Keys.fromCode(param.getSprm().getCode()))
                {
                    case TWO_BYTES:

                    case TWO_BYTES_ALT:
                        // Both two-byte codes fall through to here, and only the low 16 bits of
                        // the unsigned operand are kept.
                        columnSpan = new BoolFlag(ByteArrayDecoder.decodeUnsigned(param.getOperand(), 0) & 0xFFFF);
                        break;
                    case ONE_BYTE:
                        verticalAlignment = new ByteProperty((int)(param.getOperand()[0] & 0xFF));
                        break;
                    case ONE_BYTE_ALT:
                        horizontalAlignment = new ByteProperty((int)(param.getOperand()[0] & 0xFF));
                        break;
                    case FLAG:
                        // Any other operand value leaves widthUnit as it was rather than resetting
                        // it to DEFAULT.
                        if (param.getOperand()[0] == 1)
                        {
                            widthUnit = WidthUnit.ALTERNATE;
                        }
                        break;
                }
            }
        }
        // An empty filter is discarded, so applyStyle skips it and getLabels reports null for it.
        if (NamedProperty.countEntries(tokenFilter) == 0)
        {
            tokenFilter = null;
        }

    }

    public void applyStyle(ElementNode parent, CommonAttributes common, String specific_attribute) {
        // Styling is applied only when no specific attribute is given; a non-empty one returns
        // without touching parent.
        if (!(specific_attribute == null || specific_attribute.length() <= 0))
            return;

        if (tokenFilter != null)
        {
            tokenFilter.linkTo(parent, common);
        }
        if (getIndentRight() != null)
        {
            // The right indent goes through formatWidth, so its width type selects points, percent
            // or empty text.
            parent.addAttribute(new Attribute2(NameTable.nameFor(""), formatWidth(getIndentRight().getType(), getIndentRight().getParams().getValue())));
        }
        if (getFont() != null)
        {
            getFont().writeAlignment(parent);
        }
        if (getTableProps() != null)
        {
            getTableProps().applyTo(parent);
        }

    }
}
