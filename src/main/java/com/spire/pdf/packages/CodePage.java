/*
 * Represents a character encoding whose properties are read from a static registry of per-encoding
 * arrays, keyed by a lowercase name. An instance stores only that key, which comes either from a
 * name or from a numeric code. A code is first looked up in a code-to-name table and otherwise
 * resolved through a culture lookup. Getters read fixed slots of the registry array, and equality,
 * hashing and the string form all use the canonical name.
 */
package com.spire.pdf.packages;

import java.util.HashMap;

// Describes a character encoding looked up by name or by culture code; its properties come from a
// shared registry, and the instance for the current culture is kept once it has been created.
public class CodePage {

    /**
     * Maps a lowercase encoding name to its property array; the getters read slots 0 to 11, so
     * each entry needs at least twelve elements of the types the casts expect.
     */
    private static HashMap<String, Object[]> registry = new HashMap<String, Object[]>();
    private String name;
    public static CodePage defaultInstance;
    /**
     * Maps a numeric code to a registry key; consulted before any culture lookup.
     */
    private static HashMap<Integer, String> codeToName;

    public CodePage(String name) {
        if (name == null) {
            throw new NullArgumentException("");
        }
        // Lookup ignores case: the name is lowercased for both the check and storage, so names
        // differing only in case resolve to the same entry.
        if (name.length() == 0 || !registry.containsKey(name.toLowerCase())) {
            throw new ArgumentException2(MessageDecoder.decode("") + name
                    + Messages7.decode(""));
        } else {
            this.name = name.toLowerCase();
        }
    }

    public CodePage(int code) {
        String cultureName;
        // Code 0x007f is refused before either table is consulted.
        if (code == 0x007f) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        } else if (codeToName.containsKey(code)) {
            // A code found in the table must also have a registry entry; otherwise construction
            // fails instead of falling back to the culture path.
            if (registry.containsKey(codeToName.get(code)))
                this.name = codeToName.get(code);
            else
                throw new EncodingNotFoundException(Messages7.decode("")
                        + codeToName.get(code)
                        + MessageDecoder.decode(""));
        } else {
            ContextHolder culture = ContextHolder.getCultureById(code);
            if (culture.isNeutral()) {
                throw new ArgumentException2(StringHelper.formatObjects(
                        Messages7.decode(""), code));
            }

            cultureName = culture.getName();
            // Keeps the text after the last separator, lowercased; e.g. index 2 in a 5-character
            // name gives start 3, count 2, the last two characters. With no separator past
            // position 0, the full name is kept without lowercasing.
            int index = cultureName.lastIndexOf("");
            if (index > 0) {
                cultureName = StringHelper.substringCount(cultureName, index + 1,
                        cultureName.length() - 1 - index).toLowerCase();
            }
            if (registry.containsKey(cultureName)) {
                this.name = cultureName;
            } else {
                throw new EncodingNotFoundException(MessageDecoder.decode("")
                        + cultureName
                        + Messages7.decode(""));
            }
        }
    }

    public boolean isMultiByte() {
        return (Boolean) registry.get(name)[6];
    }

    public static CodePage getDefault() {
        // If the thread culture is 0x007f or neutral, nothing is cached and null is returned, so
        // later calls try again.
        if (defaultInstance == null) {
            ContextHolder currentCulture = ContextHolder.getThreadCulture();
            if (currentCulture.getLcid() != 0x007f && !currentCulture.isNeutral()) defaultInstance = new CodePage(currentCulture.getLcid());
        }
        return defaultInstance;
    }

    public String getMimeName() {
        return (String) registry.get(name)[10];
    }

    public String getFamily() {
        return (String) registry.get(name)[7];
    }

    public String getIanaName() {
        return (String) registry.get(name)[2];
    }

    public String getPreferredName() {
        return (String)registry.get(name)[9];
    }

    /**
     * Returns the same slot 3 value as getJavaName.
     */
    public String getDisplayName() {
        return getJavaName();
    }

    public String getJavaName() {
        return (String) registry.get(name)[3];
    }

    public String getDescription() {
        return (String) registry.get(name)[0];
    }

    public String getCategory() {
        return (String) registry.get(name)[1];
    }

    public String getCanonicalName() {
        return (String) registry.get(name)[11];
    }

    public String getAlias() {
        return (String) registry.get(name)[8];
    }

    public String getWindowsName() {
        return (String) registry.get(name)[4];
    }

    public int getByteCount() {
        return (Integer) registry.get(name)[5];
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when obj converts to a CodePage with the same canonical name, matching the
        // name hashCode uses.
        CodePage asp = VariantConverter.castTo(obj, CodePage.class);
        return asp != null && StringHelper.sameOrEqual(this.getCanonicalName(), asp.getCanonicalName());
    }

    @Override
    public int hashCode() {
        return this.getCanonicalName().hashCode();
    }

    @Override
    public String toString() {
        return getCanonicalName();
    }

}
