package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.Stream;

/**
 * The state shared by the records of one EMF+ stream: the object table, keyed by object id, and the
 * objects whose data is split over several continued object records, collected until complete.
 */
public class RecordContext
{
    /**
     * Keyed by the object id, 0 to 255, from the record flags. The values are Object because the
     * table holds every object type.
     */
    private final Dictionary<Integer, Object> objects = new Dictionary<Integer, Object>();
    /**
     * Holds the data of objects whose records have the continued bit set, under the same id as in
     * objects.
     */
    private final Dictionary<Integer, Stream> partialObjects = new Dictionary<Integer, Stream>();

    /**
     * The objects defined so far, by object id.
     */
    public Dictionary<Integer, Object> getObjects()
    {
        // Returns the live table, not a copy; callers add to it and read from it directly.
        return objects;
    }

    /**
     * The data collected so far of the objects that are not complete yet, by object id.
     */
    public Dictionary<Integer, Stream> getPartialObjects()
    {
        return partialObjects;
    }
}
