package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The arguments of an XPath function call, as a chain: each link holds one argument expression
 * and the link of the arguments after it (null after the last).
 */
public class FunctionArguments
{
    private final XPathValue value;
    private final FunctionArguments next;

    public FunctionArguments(XPathValue value, FunctionArguments next)
    {
        this.value = value;
        this.next = next;
    }

    /** The argument expression of this link. */
    public XPathValue getValue()
    {
        return value;
    }

    /** The arguments after this one, or null. */
    public FunctionArguments getNext()
    {
        return next;
    }

    /** Adds this argument and the ones after it, in order, to the list. */
    public void registerArguments(ArrayList list)
    {
        FunctionArguments current = this;
        do
        {
            list.add(current.value);
            current = current.next;
        }
        while (current != null);
    }
}
