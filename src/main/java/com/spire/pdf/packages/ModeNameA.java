/*
 * Holds a piece of text either as a plain string or as structured content, and also offers a
 * static XOR routine for strings. setText switches mode to 0 and setContent switches it to 1.
 * getFullText picks its source by whether content is non-null: it joins the text of every
 * TextContent element in each container, or else falls back to buildText. buildText uses the
 * cached string when it is non-empty. Otherwise it concatenates, for each point of the part's
 * value, a text column's display format or the column's own text, and caches the result.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage, lookup are stand-ins that return the empty string.

public class ModeNameA {
    /**
     * Because XOR undoes itself, applying the routine to its own output returns the original
     * string.
     */
    public static String xorDecode(String name) {
        char key1 = 3;
        key1 = (char) (key1 ^ (4 << 3));
        int length = name.length();
        char[] buff = new char[length];
        char key2 = (char) ((5 << 4) ^ ((2 ^ 5) << 1));
        char key3 = (char) ((5 << 4) ^ (2 << 1));
        int last = length - 1;
        int index = last;
        // Walks backwards, alternating the two keys starting with key3 on the last char
        while (index >= 0) {
            int i = index;
            index--;
            buff[i] = (char) (name.charAt(i) ^ key3);
            int next = index;
            index--;
            if (next < 0) {
                break;
            }
            buff[next] = (char) (name.charAt(next) ^ key2);
        }
        return new String(buff);
    }
    private TextBodyContent content;
    private String cachedText;
    private NamedValue2 part;
    private int mode = 0;

    public int getMode() {
        return this.mode;
    }

    public TextBodyContent getContent() {
        return this.content;
    }

    public NamedValue2 getPart() {
        return this.part;
    }

    public void setPart(NamedValue2 value) {
        this.part = value;
    }

    public void setText(String value) {
        this.mode = 0;
        this.cachedText = value;
    }

    public void setContent(TextBodyContent content) {
        this.mode = 1;
        this.content = content;
    }

    public String buildText() {
        // Returns null when no text was ever set and there is no part; an empty built result is
        // not reused, so it is rebuilt on the next call.
        if (StringUtils2.isNotEmpty(this.cachedText) || this.part == null) {
            return this.cachedText;
        }
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < ((PageTreeNode) this.part.getValue()).getPoints().size()) {
            Column column = (Column) ((PageTreeNode) this.part.getValue()).getPoints().get(i);
            if (column != null) {
                // Example: points holding a column with text A, a null, and a text column with
                // display format B build AB.
                TextColumn fc = (TextColumn) VariantConverter.castTo(column, TextColumn.class);
                if (fc == null || fc.getDisplayFormat() == null) {
                    ArgumentBuilder.appendNullSafe(b, column.getText());
                } else {
                    ArgumentBuilder.appendNullSafe(b, fc.getDisplayFormat());
                }
            }
            i++;
        }
        this.cachedText = b.toString();
        return this.cachedText;
    }

    public String getFullText() {
        if (getContent() == null) {
            return buildText();
        }
        StringBuilder sb = new StringBuilder();
        for (TextContainer c : getContent().getContainers()) {
            for (MetadataEntryBase element : c.getElements()) {
                if (element instanceof TextContent) {
                    ArgumentBuilder.appendNullSafe(sb, ((TextContent) element).getText());
                }
            }
        }
        return sb.toString();
    }

    // hidden-string stand-in: returns the empty string
    public static String decodeString(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }
}
