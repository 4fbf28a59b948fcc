/*
 * A List of IntPair values that adds no members or behaviour.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class PairList extends List<IntPair>
{

    public PairList()
    {
    }
}
