/*
 * Holds a list of OID strings as an extension value kept in the inherited value field. encodeValue
 * writes each item as an encoded OID inside a DER SEQUENCE (tag 48) and wraps that SEQUENCE in an
 * OCTET STRING (tag 4). decodeValue reverses this and rebuilds items from value's content.
 * toString lists each item behind a label chosen by the item's position in TAG_TABLE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class DerSequence extends Extension {
    /**
     * Lookup of known item strings. toString uses an item's index here to pick its label.
     */
    static final StringIndex TAG_TABLE;

    /**
     * List of OID strings. Of the shown code, only the no-argument constructor and decodeValue
     * create this list.
     */
    private ArrayList items;

    public DerSequence(Extension value) {
        super(value);
    }



    public DerSequence(ConstantTable other) {
        super(other);
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public String toString() {
        TextBuilder text = new TextBuilder();
        // Each item is cast to String, so the list must hold only strings.
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();

            // Indexes 0 to 5 each have their own case. Any other result takes the default label.
            switch (TAG_TABLE.indexOf(item)) {
                case 0:
                    text.append2(BigIntegerUtils.decodeString(""));
                    break;
                case 1:
                    text.append2(GlyphOutliner.decodeString(""));
                    break;
                case 2:
                    text.append2(BigIntegerUtils.decodeString(""));
                    break;
                case 3:
                    text.append2(GlyphOutliner.decodeString(""));
                    break;
                case 4:
                    text.append2(BigIntegerUtils.decodeString(""));
                    break;
                case 5:
                    text.append2(GlyphOutliner.decodeString(""));
                    break;
                default:
                    text.append2(BigIntegerUtils.decodeString(""));
                    break;
            }

            // The item and a line break follow its label, so the output has one line per item.
            text.appendFormat(GlyphOutliner.decodeString(""), item, ConstantPool.NEW_LINE);
        }
        return text.toString();
    }

    @Override
    public String getTypeName() {
        return BigIntegerUtils.decodeString("");
    }

    public DerSequence() {
        // Starts with an empty OID and an empty list, so items can be added before encodeValue
        // runs.
        oid = "";
        items = new ArrayList();
    }

    @Override
    public void encodeValue() {
        // Children are added in list order, so the encoded SEQUENCE keeps the order of items.
        ConstantTable derSequence = new ConstantTable((byte) 48);

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            derSequence.addChild(OidEncoding.encodeOid(item));
        }

        // Replaces any previous value. The OCTET STRING gets exactly one child, the SEQUENCE.
        value = new ConstantTable((byte) 4);
        value.addChild(derSequence);
    }

    @Override
    public void decodeValue() {
        // Reset first so decoding replaces earlier items instead of appending to them.
        items = new ArrayList();
        ConstantTable derSequence = new ConstantTable(value.getContent());
        // Content whose outer tag is not 48 is rejected with ArgumentException2 before any child
        // is read, and items is left empty.
        if (VariantConverter.toInt(Byte.valueOf(derSequence.getTag()), 6) != 48) {
            throw new ArgumentException2(GlyphOutliner.decodeString(""));
        }

        for (int i = 0; i < derSequence.childCount(); ++i) {
            items.addItem(OidEncoding.decodeOid(derSequence.getChild(i)));
        }
    }

    static {
        TAG_TABLE = new StringIndex(BigIntegerUtils.decodeString(""), GlyphOutliner.decodeString(""), BigIntegerUtils.decodeString(""), "", "", GlyphOutliner.decodeString(""));
    }

}
