/*
 * Pairs a PdfTemplate with a text string. setTemplate rejects a null template, and setText checks
 * the current field before storing. The two-argument constructor sets text to the empty string
 * first and then goes through both setters.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.PdfTemplate;

public class TemplateTextHolder {
    private String text;
    // XORs the characters from the end with two alternating masks.
    public static String unscramble(String s) {
        int seed = ((3 ^ 5) << 4) ^ (2 << 2 ^ 1);
        int length = s.length();
        char[] chars = new char[length];
        int maskB = ((2 ^ 5) << 3);
        int index;
        // Walks backward from the last index; for length 4, positions 3 and 1 take maskA and
        // positions 2 and 0 take maskB.
        int remaining = index = length - 1;
        int maskA = ((4 << 3) ^ 1);
        while (remaining >= 0) {
            int pos = index;
            char ch = s.charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ maskA);
            if (index < 0) break;
            int next = index;
            index--;
            chars[next] = (char) (s.charAt(next) ^ maskB);
            remaining = index;
        }
        return new String(chars);
    }
    private PdfTemplate template = null;
    public PdfTemplate getTemplate() {
        return template;
    }
    public void setTemplate(PdfTemplate value) {
        if (value == null)
        {
            throw new NullPointerException(Event.decode(""));
        }
        this.template = value;
    }
    public String getText() {
        return text;
    }
    public void setText(String value) {
        // The test is on the current field, not on the incoming value.
        if (text == null)
        {
            throw new NullPointerException(KeyDecoder.decode(""));
        }
        this.text = value;
    }

    public TemplateTextHolder(PdfTemplate template, String text) {
        // text must be non-null before setText runs, because setText throws when the field is
        // null.
        this.text = "";
        setTemplate(template);
        setText(text);
    }

    public TemplateTextHolder() {
        // template stays null until setTemplate is called.
        this.text = "";
    }
}
