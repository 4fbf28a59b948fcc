/*
 * Declares an enumerable collection of selector holders with add, size, indexed get and lookup by
 * selector.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;

public interface ItemCollection2 extends IGenericEnumerable<SelectorHolder> {
    void add(SelectorHolder holder);

    int size();

    SelectorHolder get(int index);

    SelectorResult find(Selector2 selector);
}
