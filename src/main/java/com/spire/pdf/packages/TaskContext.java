package com.spire.pdf.packages;

/**
 * The context a DeferredAction or DeferredOperation runs its task in (handed to execute or apply as it was given).
 * No caller uses a member of it, so it declares none.
 */
public interface TaskContext
{
}
