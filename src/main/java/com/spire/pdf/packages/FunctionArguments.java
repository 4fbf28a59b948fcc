package com.spire.pdf.packages;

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
        // The links are fixed once built; a null next ends the chain.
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

    /** Adds the argument expressions of this link and the links after it to the list, in order. */
    public void registerArguments(com.spire.ms.System.Collections.ArrayList list)
    {
        // Walks the chain in a loop, so a long argument list adds no stack depth; this link comes
        // first.
        for (FunctionArguments link = this; link != null; link = link.next)
        {
            list.addItem(link.value);
        }
    }
}
