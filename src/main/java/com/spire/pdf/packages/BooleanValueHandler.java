/*
 * Handles boolean-valued settings on top of SharedSettings. It reports fixed metadata values and
 * builds each value by parsing the text passed as typeName into a Boolean held in a Wrapper.
 */
package com.spire.pdf.packages;

public class BooleanValueHandler extends SharedSettings
{
    @Override
    public Object createValue(String typeName, AbstractTextCodec textCodec, INamespaceResolver namespaceResolver) {
        return createSetting(typeName, textCodec, namespaceResolver);
    }

    @Override
    public int getDepth() {
        return 2;
    }

    @Override
    public int getCode() {
        return 13;
    }

    @Override
    public int getTypeCode() {
        // The type code follows the global ElementParser.enabled flag, so it changes whenever that
        // flag changes.
        return ElementParser.enabled ? 12 : 0;
    }

    @Override
    public boolean isCompact() {
        return true;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int getFlags() {
        return sizeLimit;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(boolean.class);
    }

    @Override
    public Object createSetting(String typeName, AbstractTextCodec textCodec, INamespaceResolver namespaceResolver) {
        // createValue also ends up here; the text is passed through formatTextDefault before it is
        // parsed.
        return new Wrapper<Boolean>(ElementFactory2.parseBoolean(formatTextDefault(typeName)));
    }

    public BooleanValueHandler() {
        depth = 2;
    }
}
