package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The names read from a font's name table, by name ID and language ID. The name of an ID is
 * the US English one (language 0x0409) when there is one, else the first one read.
 */
public class NameTable2 {

    /**
     * Language ID of US English in Windows name records.
     */
    private static final int ENGLISH_US = 0x0409;

    private final Map<NameRecordIds, Map<Integer, String>> records =
            new EnumMap<NameRecordIds, Map<Integer, String>>(NameRecordIds.class);

    /**
     * A null id throws, since EnumMap refuses null keys.
     */
    public void addRecord(NameRecordIds id, int languageId, String value) {
        Map<Integer, String> byLanguage = records.get(id);
        if (byLanguage == null) {
            // Keeps languages in the order first read, which getName falls back on.
            byLanguage = new LinkedHashMap<Integer, String>();
            records.put(id, byLanguage);
        }
        // The first value read for a language wins; later records with the same ID and language
        // are ignored.
        if (!byLanguage.containsKey(languageId)) {
            byLanguage.put(languageId, value);
        }
    }

    /**
     * @return the name, or null when the table has none of that ID
     */
    public String getName(NameRecordIds id) {
        Map<Integer, String> byLanguage = records.get(id);
        if (byLanguage == null || byLanguage.isEmpty()) {
            return null;
        }
        // US English is preferred; otherwise the first language read. For example, records in
        // 0x0407 then 0x0409 give the 0x0409 name.
        String english = byLanguage.get(ENGLISH_US);
        return english != null ? english : byLanguage.values().iterator().next();
    }

    public String findName(NameRecordIds id) {
        // Same answer as getName.
        return getName(id);
    }

    /**
     * The distinct names of the ID in all languages.
     */
    public List<String> getNames(NameRecordIds id) {
        // Always a new list: empty when the ID has no records, never null.
        List<String> names = new ArrayList<String>();
        Map<Integer, String> byLanguage = records.get(id);
        if (byLanguage != null) {
            for (String name : byLanguage.values()) {
                // Null values are left out, and a name shared by several languages is listed once,
                // at its first language.
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }
}
