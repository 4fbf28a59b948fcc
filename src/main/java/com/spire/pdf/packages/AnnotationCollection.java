/*
 * Collects DestinationAction objects and named PageDestination entries, then writes each
 * annotation to a SequenceWriter in insertion order. Before writing a local annotation, it looks
 * up that annotation's target in the name table and sets the result as its destination. For a
 * lookup to find an entry, addAppearance must be called for that name before writeAnnotations.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Specialized.CollectionsUtil;
import com.spire.ms.System.Collections.msArrayList;

public class AnnotationCollection {
    public ArrayList annotations = new ArrayList();
    /**
     * Name lookups ignore case, so a target "Intro" finds an entry added as "intro".
     */
    public Hashtable aps = CollectionsUtil.createCaseInsensitiveHashtable();

    public void addAnnotation(DestinationAction annot) {
        try {
            msArrayList.add(this.annotations, annot);
        } catch (Exception exception) {
        }
    }

    public void writeAnnotations(SequenceWriter w) {
        for (int p = 0; p < this.annotations.size(); p++) {
            DestinationAction annot = (DestinationAction) this.annotations.get(p);
            if (annot.isLocal()) {
                annot.setDestination((PageDestination) this.aps.get(annot.getTarget()));
            }
            try {
                // A failure while writing one annotation is printed, and the loop goes on to the
                // next annotation.
                annot.accept(w);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addAppearance(String name, PageDestination ap) {
        try {
            this.aps.put(name, ap);
        } catch (Exception exception) {
        }
    }
}
