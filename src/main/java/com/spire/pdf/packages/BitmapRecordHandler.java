package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The EMF+ object table of a metafile player (MS-EMFPLUS 3.1.2): the brushes, pens, paths,
 * regions, images, fonts and string formats that Object records define, each under its id
 * (0 to 63), for the drawing records that name them. An id defined again replaces the object
 * before it.
 */
public class BitmapRecordHandler {
    /** The player whose records define the objects. */
    private final MetafilePlayer player;
    /**
     * Ids are kept as given. The map itself places no limit on them.
     */
    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();

    public BitmapRecordHandler(MetafilePlayer player) {
        this.player = player;
    }

    /** Keeps the object under its id. */
    public void store(int objectId, Object value) {
        // An object already stored under the id is replaced.
        this.objects.put(Integer.valueOf(objectId), value);
    }

    /** The object defined under the id, or null when none is. */
    public Object lookup(int objectId) {
        // Also null when the id was stored with a null value.
        return this.objects.get(Integer.valueOf(objectId));
    }

    /** Forgets every object. */
    public void clear() {
        this.objects.clear();
    }
}
