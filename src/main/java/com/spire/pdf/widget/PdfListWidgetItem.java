/*
 * Holds the text and optional export value of one list entry. When built with an owner field and
 * cross table, it keeps the owner's Opt array in step as either is changed. Each setter finds the
 * matching [value, text] pair in Opt, replaces it with a new pair at the same index, writes the
 * array back and marks the owner dirty. xorDecode restores a string by XOR-ing its characters with
 * two alternating keys.
 */
package com.spire.pdf.widget;

// Hidden-string holder: decode, decodeText, fromText, unscrambleText, xorString are stand-ins that return the empty string.

import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;

public class PdfListWidgetItem
{
    private String itemText;
    private String itemValue;
    /**
     * The cross table and owner are set only by the four-argument constructor; the setters need
     * both whenever the new value differs from the current one.
     */
    private PdfObjectUtil crossTable;
    private PdfChoiceWidgetFieldWidget owner;

    /**
     * Text is required but the value may be null, in which case getValue reports the text.
     */
    public PdfListWidgetItem(String text, String value)
    {
        if(text == null)
            throw new NullArgumentException("text");
        itemText = text;
        itemValue = value;
    }

    public String getText()
    {
        return this.itemText;
    }

    public void setText(String value)
    {
        this.updateText(value);
    }

    public String getValue()
    {
        if(itemValue == null)
            return getText();
        else
            return itemValue;
    }

    public void setValue(String value)
    {
        this.updateValue(value);
    }

    public PdfListWidgetItem(String text, String value, PdfChoiceWidgetFieldWidget owner, PdfObjectUtil cossTable)
    {
        this(text, value);
        this.owner = owner;
        this.crossTable = cossTable;
    }

    /**
     * Does nothing when the text is unchanged or the owner has no Opt array, and in that case
     * itemText also stays as it was. Each entry's second element is compared with itemText, which
     * takes the new text on the first match. Matched entries are replaced at the same index, so
     * the order of the options is kept.
     */
    private void updateText(String value) {
        if (value == null) {
            throw new NullPointerException("text");
        }

        if (!StringHelper.sameOrEqual(this.itemText, value)) {
            PdfDictionary dict = owner.getDictionary();
            if (dict.hasKey("Opt")) {
                PdfArray opt = VariantConverter.castTo(this.crossTable.resolveObject(dict.get("Opt")), PdfArray.class);

                PdfArray newItem = new PdfArray();
                newItem.add(new PdfString(this.itemValue));
                newItem.add(new PdfString(value));

                int count = opt.size(), index = 0;
                for (int i = index; i < count; i = index) {
                    PdfArray entry = VariantConverter.castTo(this.crossTable.resolveObject(opt.get(index)), PdfArray.class);

                    // Entries are [value, text]; match on the text
                    if (StringHelper.sameOrEqual(VariantConverter.castTo(this.crossTable.resolveObject(entry.get(1)), PdfString.class).getStringValue(), this.itemText)) {
                        this.itemText = value;
                        opt.removeAt(index);
                        opt.insert(index, newItem);
                    }

                    ++index;
                }

                dict.setItem("Opt", opt);
                this.owner.setDirty(true);
            }
        }
    }

    /**
     * Works like updateText, but matches on each entry's first element and builds the new pair as
     * [new value, current text].
     */
    private void updateValue(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }

        if (!StringHelper.sameOrEqual(this.itemValue, value)) {
            PdfDictionary dict = owner.getDictionary();
            if (dict.hasKey("Opt")) {
                PdfArray opt = VariantConverter.castTo(this.crossTable.resolveObject(dict.get("Opt")), PdfArray.class);
                PdfArray newItem = new PdfArray();
                newItem.add(new PdfString(value));
                newItem.add(new PdfString(this.itemText));

                int count = opt.size(), index = 0;
                for (int i = index; i < count; i = index) {
                    PdfArray pdfArray = VariantConverter.castTo(this.crossTable.resolveObject(opt.get(index)), PdfArray.class);
                    // Entries are [value, text]; match on the value
                    PdfString pdfString = VariantConverter.castTo(this.crossTable.resolveObject(pdfArray.get(0)), PdfString.class);
                    String entryValue = pdfString.getStringValue();
                    if (StringHelper.sameOrEqual(entryValue, this.itemValue)) {
                        this.itemValue = value;
                        opt.removeAt(index);
                        opt.insert(index, newItem);
                    }
                    ++index;
                }
                dict.setItem("Opt", opt);
                this.owner.setDirty(true);
            }
        }
    }


    // Decodes a string by XOR-ing its characters from the end, alternating two keys
    public static String xorDecode(String s) {
        int shiftedBase = (2 ^ 5) << 3;
        int length = s.length();
        // The output has the same length as the input; an empty string gives an empty result
        // because the loop starts at -1.
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 4;
        int index;
        int next = index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);

        // Walks from the last index toward 0, two characters per pass: the current index uses
        // firstKey and the one before it uses secondKey. For length 3, indexes 2 and 0 use
        // firstKey and index 1 uses secondKey. The break ends an odd-length string after its first
        // character.
        for (; next >= 0; next = index) {
            int current = index;
            char c = s.charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }

            int following = index;
            index--;
            chars[following] = (char) (s.charAt(following) ^ secondKey);
        }

        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String fromText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
