package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.TextEncoding;

class TextBuilderState
{
    public TextBuilderState() {}

    public TextBuilderState(String s)
    {
        builder.append(s);
    }

    public TextBuilderState(TextEncoding value)
    {
        state = value;
    }

    private final TextBuilder builder = new TextBuilder();

    public final TextBuilder getBuilder()
    {
        return builder;
    }

    private TextEncoding state;

    public final TextEncoding getState()
    {
        return state;
    }

    public final void setState(TextEncoding value)
    {
        state = value;
    }

    private String name;

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    @Override
    public String toString()
    {
        return getBuilder().toString();
    }
}
