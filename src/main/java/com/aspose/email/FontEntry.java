package com.aspose.email;

/**
 * A font of the font table of an RTF document: its name and its size in points.
 */
class FontEntry {
    /**
     * Both fields are set once in the constructor and never change.
     */
    private final String name;
    private final float size;

    FontEntry(String name, float size) {
        this.name = name;
        this.size = size;
    }

    final String getName() {
        return this.name;
    }

    final float getSize() {
        return this.size;
    }
}
