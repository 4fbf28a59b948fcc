package com.spire.pdf.packages;

/**
 * The work an AsyncAction runs on its state when it is scheduled (handed to execute as it was given).
 * No caller uses a member of it, so it declares none.
 */
public interface AsyncWork
{
}
