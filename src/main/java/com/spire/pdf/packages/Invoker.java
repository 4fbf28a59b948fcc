/*
 * Callback that applies an action to a call context and an argument array.
 */
package com.spire.pdf.packages;

public interface Invoker
{
    void apply(CallContext context, Object[] arguments);
}
