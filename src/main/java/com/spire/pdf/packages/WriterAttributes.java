package com.spire.pdf.packages;

/**
 * The attributes an AttributeWriter writes an entry with (handed on as they were given).
 * No caller uses a member of it, so it declares none.
 */
public interface WriterAttributes
{
}
