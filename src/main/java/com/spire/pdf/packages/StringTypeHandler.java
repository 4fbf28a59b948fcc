package com.spire.pdf.packages;

public class StringTypeHandler extends DateHandler {
    @Override
    public int getTypeCode()
    {
        return 38;
    }

    @Override
    public RuntimeType2 getJavaType()
    {
        return VariantConverter.describeType(String.class);
    }

    @Override
    public Object validate(String value, AbstractTextCodec context, INamespaceResolver options)
    {
        if (!StringChecker.isValid(value))
            throw new ArgumentException2(StringHelper.concatAll("", value, ErrorDetail.getText("")));

        return value;
    }

    @Override
    public int getArgCount()
    {
        return 2;
    }
}
