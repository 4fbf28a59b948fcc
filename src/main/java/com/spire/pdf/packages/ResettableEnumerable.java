/*
 * Combines enumeration and disposal with a reset call and a dictionary-entry iterator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;

public interface ResettableEnumerable extends IEnumerable, Disposable {

    void reset();

    IDictionaryEnumerator iterator();
}
