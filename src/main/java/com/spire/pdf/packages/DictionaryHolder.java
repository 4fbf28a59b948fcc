/*
 * Declares a single getter that returns a Dictionary.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public interface DictionaryHolder
{
    Dictionary getDictionary();
}
