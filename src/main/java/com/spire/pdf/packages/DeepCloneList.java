/*
 * An ArrayList whose clone builds a new list from each element's deepClone result, in the same
 * order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class DeepCloneList extends ArrayList {
    @Override
    public Object clone() {
        final DeepCloneList newList = new DeepCloneList();
        // Every element must implement DeepCloneable, or the cast throws ClassCastException.
        for (int i = 0; i < this.size(); ++i) {
            msArrayList.add(newList, ((DeepCloneable)this.get(i)).deepClone());
        }
        return newList;
    }
}
