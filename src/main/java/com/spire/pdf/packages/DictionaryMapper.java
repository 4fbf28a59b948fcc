package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

/**
 * A mapper to map from IDictionary instances to an attribute table (EntryMap). 
 */
public interface DictionaryMapper
{
    EntryMap map(IDictionary dict);
}
