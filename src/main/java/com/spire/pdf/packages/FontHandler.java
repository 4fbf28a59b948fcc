/*
 * Turns a text value into a QualifiedName. The text is normalized and checked as a name, then
 * resolved against the namespace resolver when one is given. createSetting wraps that same result.
 */
package com.spire.pdf.packages;

/**
 * The NOTATION schema datatype: the qualified name of a declared notation.
 */
public class FontHandler extends SharedSettings {
    public FontHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 30;
    }

    @Override
    public int getTypeCode() {
        return 8;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(QualifiedName.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        String text = this.formatTextDefault(value);
        if (!NameValidator.isValidName(text)) {
            // The exception carries the text as given, not the normalized text.
            throw new ArgumentException2(value);
        }
        // Without a resolver, the normalized text goes to the QualifiedName constructor as it is.
        return codec == null ? new QualifiedName(text) : QualifiedName.parseWithResolver(text, codec, true);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<Object>(this.createValue(value, format, codec));
    }
}
