package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class DerSequence extends Extension {
    static final StringIndex TAG_TABLE;

    private ArrayList items;

    public DerSequence(Extension value) {
        super(value);
    }



    public DerSequence(DerValue other) {
        super(other);
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public String toString() {
        TextBuilder text = new TextBuilder();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();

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

            text.appendFormat(GlyphOutliner.decodeString(""), item, ConstantPool.getSeparator());
        }
        return text.toString();
    }

    @Override
    public String getTypeName() {
        return BigIntegerUtils.decodeString("");
    }

    public DerSequence() {
        extensionId = "";
        items = new ArrayList();
    }

    @Override
    public void encodeContent() {
        DerValue derSequence = new DerValue((byte) 48);

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            derSequence.add(ObjectIdentifierCodec.encode(item));
        }

        extensionValue = new DerValue((byte) 4);
        extensionValue.add(derSequence);
    }

    @Override
    public void decodeContent() {
        items = new ArrayList();
        DerValue derSequence = new DerValue(extensionValue.getContent());
        if (VariantConverter.toInt(Byte.valueOf(derSequence.getTag()), 6) != 48) {
            throw new ArgumentException2(GlyphOutliner.decodeString(""));
        }

        for (int i = 0; i < derSequence.size(); ++i) {
            items.addItem(ObjectIdentifierCodec.decode(derSequence.getItem(i)));
        }
    }

    static {
        TAG_TABLE = new StringIndex(BigIntegerUtils.decodeString(""), GlyphOutliner.decodeString(""), BigIntegerUtils.decodeString(""), "", "", GlyphOutliner.decodeString(""));
    }

}
