/*
 * Mutable holder that pairs a text builder with an optional encoding provider and a name. toString
 * returns the text built so far.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.text.TextBuilder;

class TextBuilderState
{
    public TextBuilderState() {}

    public TextBuilderState(String s)
    {
        builder.append(s);
    }

    /**
     * Keeps the provider; the builder starts empty.
     */
    public TextBuilderState(EncodingProvider value)
    {
        state = value;
    }

    /**
     * Created with each instance and never replaced, so callers append through getBuilder.
     */
    private final TextBuilder builder = new TextBuilder();

    public final TextBuilder getBuilder()
    {
        return builder;
    }

    private EncodingProvider state;

    public final EncodingProvider getState()
    {
        return state;
    }

    public final void setState(EncodingProvider value)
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
