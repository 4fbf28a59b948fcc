package com.spire.pdf.packages;

/**
 * A resource entry of a {@link ColorProfile}: the profile keeps an array of them, but gives no list
 * of them (its getResourceList is not supported) and nothing reads one.
 */
public final class ProfileResource
{
}
