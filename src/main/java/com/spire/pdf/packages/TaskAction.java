package com.spire.pdf.packages;

/**
 * The action a DeferredActionBase applies to its data model (handed to runAction as it was given).
 * No caller uses a member of it, so it declares none.
 */
public interface TaskAction
{
}
