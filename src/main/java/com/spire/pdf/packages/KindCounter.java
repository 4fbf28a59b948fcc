package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Counts the names given to the nodes of each kind (NodeBase.buildLabel names a node with the prefix of its
 * kind and one more than this count), so each name asked for counts once.
 */
public class KindCounter
{
    private HashMap<Object, Integer> counts = new HashMap<Object, Integer>();

    /** The number of names given so far to nodes of the kind; the name asked for now is counted too. */
    public int getCount(Object kind)
    {
        // The first call for a kind returns 0, then 1, then 2; after three calls the map holds 3.
        // A null kind is a valid key.
        Integer count = counts.get(kind);
        int given = count == null ? 0 : count.intValue();
        counts.put(kind, Integer.valueOf(given + 1));
        return given;
    }
}
