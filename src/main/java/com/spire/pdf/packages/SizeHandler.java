/*
 * Validates a schema value as a language tag: createValue formats the text by the default rule and
 * returns it only if it matches the tag pattern, and createSetting wraps that result.
 */
package com.spire.pdf.packages;

/**
 * The language schema datatype: a token that is an RFC 3066 language tag.
 */
public class SizeHandler extends BlockSpec {
    @Override
    public int getCode() {
        return 33;
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        String text = this.formatTextDefault(value);
        // Subtags of 1 to 8 characters joined by hyphens, the first only letters: "en-US" passes,
        // while "en_US" throws with the unformatted value.
        if (!text.matches("[a-zA-Z]{1,8}(-[a-zA-Z0-9]{1,8})*")) {
            throw new ArgumentException2(value);
        }
        return text;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<Object>(this.createValue(value, format, codec));
    }
}
