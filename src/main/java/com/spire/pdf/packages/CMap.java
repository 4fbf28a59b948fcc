package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Specialized.NameValueCollection;

/**
 * The geometry a shape is drawn from, as CMapParser reads it: the preset's name, the named
 * values (adjust values replace, guides add), and the paths.
 */
public class CMap {
    private String name;
    private final NameValueCollection mappings = new NameValueCollection();
    /**
     * Paths are kept in the order they were added.
     */
    private final List<PathPainter5> entries = new List<PathPainter5>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * The live collection is returned, so callers change it in place.
     */
    public NameValueCollection getMappings() {
        return mappings;
    }

    public List<PathPainter5> getEntries() {
        return entries;
    }

    public void addEntry(PathPainter5 entry) {
        entries.addItem(entry);
    }
}
