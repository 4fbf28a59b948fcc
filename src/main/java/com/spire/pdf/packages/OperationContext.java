package com.spire.pdf.packages;

/**
 * The context an AsyncOperation3 runs its operation in (handed to execute as it was given).
 * No caller uses a member of it, so it declares none.
 */
public interface OperationContext
{
}
