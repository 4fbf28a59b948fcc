package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

/**
 * A mapper to map from IDictionary instances to a PdfDictionary. 
 */
public interface DictionaryMapper
{
    PdfDictionary map(IDictionary dict);
}
