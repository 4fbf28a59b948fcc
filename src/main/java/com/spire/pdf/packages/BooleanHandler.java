/*
 * Turns schema text into a QualifiedName, after formatTextDefault, and rejects text that is not a
 * valid name. A resolver, when given, resolves the name's prefix, and createSetting wraps the same
 * value in a Wrapper.
 */
package com.spire.pdf.packages;

/**
 * The QName schema datatype: a qualified name whose prefix the namespaces in scope resolve.
 */
public class BooleanHandler extends SharedSettings {
    public BooleanHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 29;
    }

    @Override
    public int getTypeCode() {
        return 10;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(QualifiedName.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        String text = this.formatTextDefault(value);
        if (!NameValidator.isValidName(text)) {
            throw new ArgumentException2(value);
        }
        // With no resolver the name is kept as written, with its prefix unresolved.
        return codec == null ? new QualifiedName(text) : QualifiedName.parseWithResolver(text, codec, true);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<Object>(this.createValue(value, format, codec));
    }
}
