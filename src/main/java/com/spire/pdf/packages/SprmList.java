/*
 * Decodes a CellList of sprm entries into typed property fields, then exposes them as named labels
 * or writes some of them onto an element. applySprms walks the items in one pass. It picks the
 * target field from each entry's ESprmName and parses the entry's operand bytes. A later entry of
 * the same kind replaces an earlier one, and names with no case are skipped. getLabels and applyTo
 * read back whatever applySprms or the setters last stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.colorspace.PdfComplexColor;

import java.util.ArrayList;
import java.util.Iterator;

public class SprmList implements ItemSource2 {
    private MeasuredValue nestedProperties;
    private BoolFlag byteProperty;
    private ByteProperty intProperty;
    private ByteProperty intPropertyB;
    private FilterState shortProperty;
    private FilterState altShortProperty;
    private FilterState shortPropertyB;
    private TextAlignment sectionProperties;
    private ByteProperty intPropertyC;
    private BoolFlag boolProperty;

    public void applySprms(Document2 document, CellList prc, CharacterRun[] rowEndChpx) {
        Iterator iterator = prc.getItems().iterator();

        while (true) {
            while (iterator.hasNext()) {
                CharacterRun sprmDataNode = (CharacterRun) iterator.next();
                ESprmName sprmName = ESprmName.fromCode(sprmDataNode.getSprm().getCode());
                CharacterRun encodedData;
                int value;
                switch (sprmName) {
                    case FLAG:
                    case FLAG_EXTENDED:
                        // Both flag kinds set the flag to true without looking at the operand.
                        this.boolProperty = new BoolFlag(true);
                        break;
                    case INT_VALUE:
                        encodedData = sprmDataNode;
                        // Reads a 32-bit integer from the start of the operand.
                        this.intProperty = new ByteProperty(ByteConverter2.readInt32(encodedData.getOperand(), 0));
                        break;
                    case WIDTH:
                        encodedData = sprmDataNode;
                        // Reads an unsigned 16-bit value starting at operand byte 1, then narrows
                        // it to short, so 40000 is stored as -25536.
                        this.shortProperty = new FilterState(WidthType.TWIPS, (short) ByteConverter2.readUInt16(encodedData.getOperand(), 1));
                        break;
                    case MEASURE:
                        encodedData = sprmDataNode;
                        this.nestedProperties = new MeasuredValue();
                        // Masking to the low 16 bits makes the test pass for any value whose low
                        // bits are nonzero; e.g. -240 masks to 65296 and is stored as -240 under
                        // POSITIVE. The ABSOLUTE branch runs when the low 16 bits are zero.
                        if (((value = ByteConverter2.readInt16(encodedData.getOperand(), 0)) & '\uffff') > 0) {
                            this.nestedProperties.setRule(MeasureRule.POSITIVE);
                            this.nestedProperties.setValue(new PdfIntegerObject(value));
                        } else {
                            this.nestedProperties.setRule(MeasureRule.ABSOLUTE);
                            this.nestedProperties.setValue(new PdfIntegerObject(Math.abs(value & '\uffff')));
                        }
                        break;
                    case ALT_WIDTH:
                        encodedData = sprmDataNode;
                        // Parsed the same way as WIDTH, but stored in altShortProperty.
                        this.altShortProperty = new FilterState(WidthType.TWIPS, (short) ByteConverter2.readUInt16(encodedData.getOperand(), 1));
                        break;
                    case BYTE_VALUE:
                        encodedData = sprmDataNode;
                        // Masking with 255 reads the first operand byte as unsigned, so a byte of
                        // -1 becomes 255.
                        this.byteProperty = new BoolFlag(encodedData.getOperand()[0] & 255);
                }
            }

            // The outer loop returns here after its single pass over the items.
            return;
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // No segments; this source contributes only labels.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList<NamedProperty> list = new ArrayList();
        Class type = NamedProperty.class;
        // Ten entries in a fixed order, alternating between two string tables for their names; an
        // entry is added even when its field is null.
        msArrayList.add(list, new NamedProperty(LabelStrings.getString(""), this.intProperty));
        msArrayList.add(list, new NamedProperty(PdfComplexColor.getString(""), this.intPropertyB));
        msArrayList.add(list, new NamedProperty(LabelStrings.getString(""), this.intPropertyC));
        msArrayList.add(list, new NamedProperty(PdfComplexColor.getString(""), this.altShortProperty));
        msArrayList.add(list, new NamedProperty(LabelStrings.getString(""), this.shortProperty));
        msArrayList.add(list, new NamedProperty(PdfComplexColor.getString(""), this.boolProperty));
        msArrayList.add(list, new NamedProperty(LabelStrings.getString(""), this.nestedProperties));
        msArrayList.add(list, new NamedProperty(PdfComplexColor.getString(""), this.byteProperty));
        msArrayList.add(list, new NamedProperty(LabelStrings.getString(""), this.shortPropertyB));
        msArrayList.add(list, new NamedProperty(PdfComplexColor.getString(""), this.sectionProperties));
        // Converts the list to a typed NamedProperty array through the class token taken above.
        NamedProperty[] result = (NamedProperty[]) ((NamedProperty[]) msArrayList.toArray(list, type));
        return result;
    }

    public void applyTo(ElementNode parent) {
        // Only three of the fields are written to the element, each only when set, in this order:
        // alignment, measured value, flag.
        if (this.sectionProperties != null) {
            this.sectionProperties.writeAlignment(parent);
        }

        if (this.nestedProperties != null) {
            this.nestedProperties.writeTo(parent);
        }

        if (this.boolProperty != null) {
            // The attribute value depends on isSet(): one value when the flag is set, a resource
            // string when it is not.
            parent.addAttribute(new Attribute2(LabelStrings.getString(""), this.boolProperty.isSet() ? "" : PdfComplexColor.getString("")));
        }

    }

    public MeasuredValue getNestedProperties() {
        return this.nestedProperties;
    }

    public void setNestedProperties(MeasuredValue value) {
        this.nestedProperties = value;
    }

    public BoolFlag getByteProperty() {
        return this.byteProperty;
    }

    public void setByteProperty(BoolFlag value) {
        this.byteProperty = value;
    }
}
