package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names a font is known by (its family or PostScript names in every language its name
 * table gives), each kept once, matched with or without regard to case.
 */
public class NameCollection implements Iterable<String> {

    private final boolean caseSensitive;
    private final Map<String, String> names = new LinkedHashMap<String, String>();

    public NameCollection(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    private String keyOf(String name) {
        // Lower-cased with the default locale; a null key stays null and is kept like any other
        // key.
        return caseSensitive || name == null ? name : name.toLowerCase();
    }

    /**
     * Keeps the name under the given key (a name already kept under it is replaced).
     */
    public void set_Item(String key, String name) {
        // With case ignored, "Arial" and "ARIAL" share one slot, so the later call replaces the
        // name. A replaced name keeps the position of the first one set under that key.
        names.put(keyOf(key), name);
    }

    public String get_Item(String key) {
        return names.get(keyOf(key));
    }

    public boolean contains(String name) {
        // Checks keys, not the names kept under them.
        return names.containsKey(keyOf(name));
    }

    public boolean containsKey(String name) {
        return contains(name);
    }

    public int size() {
        return names.size();
    }

    /**
     * The names, in the order they were added.
     */
    @Override
    public Iterator<String> iterator() {
        // Iterates the kept names, not their keys.
        return names.values().iterator();
    }
}
