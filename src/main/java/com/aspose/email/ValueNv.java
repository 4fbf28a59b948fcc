/*
 * A name value backed by a TextBuilder; the string constructor unquotes its input first, and
 * getValue returns the buffer's current text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class ValueNv extends BaseName
{
    public ValueNv(String content)
    {
        this(new TextBuilder(HeaderTextUtils.unquote(content), 0));
    }

    public ValueNv(TextBuilder content)
    {
        super(TEXT_HOLDER);
        this.buffer = content;
    }

    private final TextBuilder buffer;

    @Override
    protected String getValue()
    {
	    return buffer.toString();
    }
}
