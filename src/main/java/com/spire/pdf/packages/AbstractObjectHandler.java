package com.spire.pdf.packages;

/**
 * Base of the built-in XPath functions (string, number, boolean and node-set functions). Each
 * function takes the argument expressions it needs from the chain it is made with, and checks
 * their number itself.
 */
public abstract class AbstractObjectHandler extends XPathValue
{
    /**
     * args is not read here, so the base sets no rule on it, null included.
     */
    protected AbstractObjectHandler(FunctionArguments args)
    {
        // The base keeps no arguments: each function keeps the ones it evaluates.
    }
}
