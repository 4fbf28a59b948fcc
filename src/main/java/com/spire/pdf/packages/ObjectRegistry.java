/*
 * Holds a root object, a name collection and, only when tracking is on, three hashtables for
 * objects, references and ids.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Specialized.StringCollection;

public class ObjectRegistry {
    private boolean tracking;

    public Hashtable objectIds;

    public Hashtable referenceMap;

    private StringCollection names = new StringCollection();

    public Hashtable objects;

    private KeyMessages root;

    public boolean isTracking() {
        return tracking;
    }

    public StringCollection getNames() {
        return names;
    }

    public KeyMessages getRoot() {
        return root;
    }

    public ObjectRegistry(KeyMessages root, boolean trackObjects) {
        this.root = root;
        this.tracking = trackObjects;

        // With tracking off, objects, referenceMap and objectIds stay null while names is still
        // created, so code using these public tables should check isTracking first.
        if (trackObjects) {
            this.objects = new Hashtable();
            this.referenceMap = new Hashtable();
            this.objectIds = new Hashtable();
        }

    }
}
