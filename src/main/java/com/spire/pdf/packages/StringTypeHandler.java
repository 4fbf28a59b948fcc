/*
 * Handles plain string values, reporting code 38 and type code 2; createValue returns its input
 * unchanged when StringChecker.isValid accepts it and throws ArgumentException2 otherwise.
 */
package com.spire.pdf.packages;

public class StringTypeHandler extends DateHandler {
    @Override
    public int getCode()
    {
        return 38;
    }

    @Override
    public RuntimeType2 getValueType()
    {
        return VariantConverter.describeType(String.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec context, INamespaceResolver options)
    {
        if (!StringChecker.isValid(value))
            throw new ArgumentException2(StringHelper.concatAll("", value, ErrorDetail.getText("")));

        return value;
    }

    @Override
    public int getTypeCode()
    {
        return 2;
    }
}
