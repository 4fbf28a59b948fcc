package com.spire.pdf.packages;

public interface DictionaryHolder
{
    Dictionary getDictionary();
}
