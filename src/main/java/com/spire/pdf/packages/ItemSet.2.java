/*
 * Item collection contract: duplicate it, get or replace its list, and resolve it to a Color3.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface ItemSet extends ItemBase {
     ItemSet duplicate();

     ArrayList getItems();

     void setItems(ArrayList items);

    Color3 resolve(ThemeProvider provider, ColorModifier modifier);
}
