package com.spire.pdf.packages;

// Hidden-string holder: decodeText, invertTextChars, message are stand-ins that return the empty string.

 public final class ParseContext {
    public TextBlock getStylesheet() {
        return stylesheet;
    }
    private StyleResolver resolver;
    public StyleResolver getResolver() {
        return resolver;
    }
    // Undoes the alternating two-key XOR masking of an embedded string, working from the end
    public static String unmaskString(String input) {
        int keyLength1 = 4 << 4 ^ (2 ^ 5);
        int inputLength = input.length();
        char[] buffer = new char[inputLength];
        int pos;
        int i = pos = inputLength - 1;
        int keyLength2 = (2 ^ 5) << 4 ^ 5;
        while (i >= 0) {
            buffer[pos] = (char) (input.charAt(pos) ^ keyLength2);
            if ((pos = pos - 1) < 0) {
                break;
            }
            buffer[pos] = (char) (input.charAt(pos) ^ keyLength1);
            i = pos = pos - 1;
        }
        return new String(buffer);
    }
    private TextBlock stylesheet;
    private XmlElement element;
    public ParseContext(XmlElement elem, StyleResolver resolver, TextBlock styles) {
        this.resolver = resolver;
        this.stylesheet = styles;
        element = elem;
    }
    public void clear() {
        resolver = null;
        stylesheet = null;
        element = null;
    }
    public ResolvedStyle getResolvedStyle() {
        return getResolver().resolve();
    }
    public ParseContext withElement(XmlElement child) {
        return new ParseContext(child, resolver, stylesheet);
    }

    public XmlElement getElement() {
        return element;
    }

    /** The element's content as a span: it starts at 0 and ends at its child element count. */
    public ContentSpan getToken() {
        return new ContentSpan(0, (int) element.getOffset(), element.getTextContent());
    }

    public static final class ContentSpan {
        private final int startIndex;
        private final int endIndex;
        private final String text;

        public ContentSpan(int startIndex, int endIndex, String text) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.text = text;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public String getText() {
            return text;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String invertTextChars(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
