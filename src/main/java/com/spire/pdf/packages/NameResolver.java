package com.spire.pdf.packages;

public interface NameResolver
{
    ItemsProvider lookup(String name);
}
