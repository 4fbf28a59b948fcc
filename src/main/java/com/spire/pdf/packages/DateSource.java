package com.spire.pdf.packages;

/**
 * A value that gives a date (DateField, a date paired with an optional integer).
 * No caller uses a member of it, so it declares none.
 */
public interface DateSource
{
}
