package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A font name in the languages a font gives it (a TrueType name table keys names by
 * language ID; 0x0409 is US English). The name read back is the English one when there is
 * one, else the first one added, else the name the dictionary was made with.
 */
public class ResourceDict {

    private static final int ENGLISH_US = 0x0409;

    /**
     * Insertion order defines the first name added; re-adding a language replaces its name but
     * keeps its place.
     */
    private final Map<Object, String> names = new LinkedHashMap<Object, String>();
    private final String defaultName;

    public ResourceDict() {
        this(null);
    }

    public ResourceDict(String defaultName) {
        this.defaultName = defaultName;
    }

    /**
     * Adds the name the font gives in the given language.
     */
    public void add(String name, Object language) {
        names.put(language, name);
    }

    public String getName() {
        // Matches only a key equal to the Integer 0x0409; a Short key of that value does not.
        String english = names.get(ENGLISH_US);
        if (english != null) {
            return english;
        }
        for (String name : names.values()) {
            if (name != null) {
                return name;
            }
        }
        return defaultName;
    }

    public String getName(Object language) {
        String name = names.get(language);
        // A missing or null name for the language falls back to the general name.
        return name != null ? name : getName();
    }
}
