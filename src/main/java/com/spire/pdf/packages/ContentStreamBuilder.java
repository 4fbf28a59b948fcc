/*
 * Fluent wrapper that appends operators and values to a shared StyleWriter. Each setter writes a
 * prefix, then the value, then a terminator, and returns this so calls can be chained. build
 * appends a closing string and hands back the same writer. The class also holds static string
 * helpers that are independent of any instance.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText are stand-ins that return the empty string.

public class ContentStreamBuilder {
    private StyleWriter stream;

    public ContentStreamBuilder setFillColor(Color3 color) {
        stream.append(Operators.value(""))
                .appendColor(color).append("");
        return this;
    }

    public ContentStreamBuilder setStrokeMode(String width) {
        stream.append(NameTable3.value(""))
                .append("").append("");
        return this;
    }

    /**
     * The writer is stored as given, and every instance method dereferences it, so it must not be
     * null.
     */
    public ContentStreamBuilder(StyleWriter stream) {
        this.stream = stream;
    }

    public ContentStreamBuilder setFontSize(float size) {
        stream.append(Operators.value(""))
                .appendSize(size).append("");
        return this;
    }

    public ContentStreamBuilder setFontWeight(String weight) {
        stream.append(NameTable3.value(""))
                .append(weight).append("");
        return this;
    }
    // XORs the characters from the end with two alternating masks.
    public static String unscramble(String s) {
        int seed = (1 << 3 ^ 5);
        int length = s.length();
        char[] chars = new char[length];
        int maskB = (1 << 3 ^ 2);
        int index;
        // index and remaining both start at the last position, and the loop walks backward two
        // characters per pass, writing each result at the position it was read from; an empty
        // string skips the loop and returns empty.
        int remaining = index = length - 1;
        int maskA = (2 << 3 ^ 5);
        while (remaining >= 0) {
            int pos = index;
            char ch = s.charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ maskA);
            // Stops after an odd count: for length 3, positions 2 and 0 take maskA and position 1
            // takes maskB; for length 2, position 1 takes maskA and position 0 takes maskB.
            if (index < 0) break;
            int next = index;
            index--;
            chars[next] = (char) (s.charAt(next) ^ maskB);
            remaining = index;
        }
        return new String(chars);
    }

    /**
     * The format and arguments go to appendFormat unchanged, so formatting rules are the writer's.
     */
    public ContentStreamBuilder appendFormatted(String format, Object... args) {
        stream.appendFormat(format, args);
        return this;
    }

    public ContentStreamBuilder setFontFamily(String family) {
        stream.append(Operators.value(""))
                .append(family).append("");
        return this;
    }

    public ContentStreamBuilder setStrokeColor(Color3 color) {
        stream.append(NameTable3.value(""))
                .appendColor(color).append("");
        return this;
    }

    public ContentStreamBuilder append(String data) {
        stream.append(data);
        return this;
    }

    public ContentStreamBuilder beginText() {
        // The writer's bold flag is set before the operator is appended.
        stream.setBoldFlag(true);
        return this.append(Operators.value(""));
    }

    public StyleWriter build() {
        // The closing string goes onto the same writer each time, so calling build twice appends
        // it twice.
        append("");
        return stream;
    }

    public ContentStreamBuilder setFontStyle(String style) {
        stream.append(NameTable3.value(""))
                .append(style).append("");
        return this;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
