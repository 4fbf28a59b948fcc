/*
 * Scans a markup text held in full in memory, tag by tag. The constructor reads the whole source
 * once. seekNext then searches from position for the next '<' that opens an element, passes over
 * the element name and hands the rest of the tag to readAttributes, which fills the parallel names
 * and values lists. Both lists and selected are reset at the start of each seekNext, so attribute
 * reads always refer to the tag found last.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the start tags of a markup text one by one: seekNext moves to the next start tag and
 * reads its attributes (name="value", name='value', name=value or a bare name), which are then
 * taken by index through selectAttribute, currentName and currentValue.
 */
public class SvgTokenizer {
    private final String text;
    /**
     * Index in text where the next search for '<' begins; it is just past the last tag read.
     */
    private int position;
    private final List<String> names = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();
    private int selected;

    public SvgTokenizer(ReadableSource source) {
        String read = source.readToEnd();
        // A null read is kept as empty text, so the first seekNext returns false.
        this.text = read == null ? "" : read;
    }

    /** Moves to the next start tag; false when there is none. */
    public boolean seekNext() {
        names.clear();
        values.clear();
        selected = 0;
        while (true) {
            int start = text.indexOf('<', position);
            // A '<' as the very last character counts as no tag.
            if (start < 0 || start + 1 >= text.length()) {
                position = text.length();
                return false;
            }
            char first = text.charAt(start + 1);
            // End tags, comments, declarations, processing instructions and a '<' followed by
            // space are passed over up to the next '>'. With no '>' left, the scan ends.
            if (first == '/' || first == '!' || first == '?' || Character.isWhitespace(first)) {
                int end = text.indexOf('>', start + 1);
                position = end < 0 ? text.length() : end + 1;
                continue;
            }
            int i = start + 1;
            // The element name is passed over, not stored.
            while (i < text.length() && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '>' && text.charAt(i) != '/')
                i++;
            position = readAttributes(i);
            return true;
        }
    }

    /**
     * Returns the index just after the closing '>', or the text length when the tag never closes.
     * Example: the rest " x = 'b c' y>" gives names [x, y] and values ["b c", ""].
     */
    private int readAttributes(int i) {
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            if (c == '>')
                return i + 1;
            // Skipping '/' keeps the slash of a self-closing tag from being read as an attribute
            // name.
            if (Character.isWhitespace(c) || c == '/') {
                i++;
                continue;
            }
            int nameStart = i;
            while (i < length && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '='
                    && text.charAt(i) != '>' && text.charAt(i) != '/')
                i++;
            String name = text.substring(nameStart, i);
            while (i < length && Character.isWhitespace(text.charAt(i)))
                i++;
            String value = "";
            if (i < length && text.charAt(i) == '=') {
                i++;
                while (i < length && Character.isWhitespace(text.charAt(i)))
                    i++;
                if (i < length && (text.charAt(i) == '"' || text.charAt(i) == '\'')) {
                    char quote = text.charAt(i);
                    int end = text.indexOf(quote, i + 1);
                    // An unclosed quote takes the rest of the text as the value.
                    if (end < 0)
                        end = length;
                    value = text.substring(i + 1, end);
                    i = Math.min(end + 1, length);
                } else {
                    int valueStart = i;
                    // An unquoted value ends only at space or '>', so in x=1/> the value is "1/".
                    while (i < length && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '>')
                        i++;
                    value = text.substring(valueStart, i);
                }
            }
            names.add(name);
            values.add(value);
        }
        return length;
    }

    /** Whether the current tag has attributes. */
    public boolean findAttribute() {
        return !names.isEmpty();
    }

    public int attributeCount() {
        return names.size();
    }

    /**
     * There is no range check; currentName and currentValue throw IndexOutOfBoundsException for an
     * index outside 0 to attributeCount()-1.
     */
    public void selectAttribute(int index) {
        selected = index;
    }

    public String currentName() {
        return names.get(selected);
    }

    public String currentValue() {
        return values.get(selected);
    }
}
