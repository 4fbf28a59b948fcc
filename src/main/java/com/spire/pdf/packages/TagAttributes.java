package com.spire.pdf.packages;

// Hidden-string holder: xorDecode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.Generic.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;

/**
* Utility methods for turning tag markup into DOM attributes.
*/
public final class TagAttributes {
    /**
    * Private constructor to prevent instantiation of utility class.
    */
    private TagAttributes() {
    }
    /**
    * Tokenizes the content combined with the tag name and creates a DOM attribute
    * for each attribute the tokenizer reports.
    *
    * @param content markup fragment to parse
    * @param tagName tag name added to the parsed text
    * @param document XML document that will own the attributes
    * @return List of Attr objects representing the parsed attributes
    */
    public static List createAttributes(final String content, final String tagName, final Document
        document) throws Exception {
        List attributes;
        (attributes) = new List();

        if (StringHelper.isEmptyOrNull(tagName)) {
            return attributes;
        }

        String fullTag;
        fullTag = StringHelper.concatStrings(content, ErrorMessages27.text("") + tagName +
            "");

        SvgTokenizer tokenizer;
        (tokenizer) = new SvgTokenizer(new StringLineReader(fullTag));

        try {
            while (tokenizer.seekNext()) {
                if (tokenizer.findAttribute()) {
                    int i;
                    i = 0;

                    while (i < tokenizer.attributeCount()) {
                        tokenizer.selectAttribute(i);

                        Attr attribute;
                        (attribute) = document
                            .createAttribute(StringHelper.toLowerCaseRoot(tokenizer.currentName()));
                        attribute.setNodeValue(tokenizer.currentValue());
                        attributes.add(attribute);

                        i++;
                    }

                    break;
                }
            }
        } catch (Exception ex) {
            // Parsing failed - swallow exception and return empty/partial list

        }

        return attributes;
    }
    /**
    * Applies a pattern built around the tag name to the content, trims the outcome
    * and performs a replacement on it.
    *
    * @param content text to transform
    * @param tagName name of the tag used in the pattern
    * @return transformed text
    */
    public static String extractTagValue(String content, final String tagName) {
        PatternReplacer tfmr;
        (tfmr) = new PatternReplacer("" + tagName + XorStringCodec.xorDecode("") + tagName +
            "");
        return tfmr.apply(content).trim().replaceWith(ErrorMessages27.text(""))
            .result();
    }

    /**
    * XORs the characters from the last one backwards, alternating between two keys.
    */
    public static String decodeString(String s) {
        int unusedKey = 5 << 3 ^ (2 ^ 5);
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ (2 ^ 5);
        int firstKey = 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
