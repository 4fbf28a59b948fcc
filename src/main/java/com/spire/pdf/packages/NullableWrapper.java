package com.spire.pdf.packages;

/**
 * A value of T or none (.NET Nullable&lt;T&gt;): the serializer's type registry describes a type made
 * from it by the type it wraps. Callers name only the class.
 */
public final class NullableWrapper<T>
{
}
