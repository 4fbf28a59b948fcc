package com.spire.pdf.packages;

/**
 * An item of a {@link ColorProfile}: the profile keeps an array of them, but gives no list of them
 * (its getItemList is not supported) and nothing reads one.
 */
public final class ColorSpace4
{
}
