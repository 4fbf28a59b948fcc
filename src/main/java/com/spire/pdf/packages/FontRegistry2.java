/*
 * Keeps java.awt fonts in a TreeMap keyed by family name. The map is ordered by
 * FontNameComparator's comparator unless one is passed in. Callers can add, look up and test for
 * fonts, and list them as FontName entries that refer back to this registry.
 */
package com.spire.pdf.packages;

import java.awt.Font;
import java.util.TreeMap;

public abstract class FontRegistry2 implements Disposable {
    public TreeMap<String, Font> fonts;

    public Font getFont(String family) {
        return this.fonts.get(family);
    }

    public void addFont(Font font) {
        // A second font with the same family replaces the first.
        this.fonts.put(font.getFamily(), font);
    }

    public FontRegistry2(TreeMap<String, Font> fonts) {
        this.fonts = fonts;
    }

    public FontRegistry2() {
        this.fonts = new TreeMap<>(FontNameComparator.comparator());
    }

    @Override
    public void dispose() {
    }

    public boolean hasFont(String family) {
        return this.fonts.containsKey(family);
    }

    public FontName[] getFontEntries() {
        if (this.fonts != null) {
            FontName[] entries = new FontName[this.fonts.keySet().size()];
            String[] names = this.fonts.keySet().toArray(new String[this.fonts.size()]);

            // Each key becomes a FontName bound to this registry; if building one throws, the
            // stack trace is printed and that slot stays null.
            for (int i = 0; i < names.length; ++i) {
                try {
                    entries[i] = new FontName(names[i], this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return entries;
        } else {
            throw new ArgumentException2(Resources2.getString(""));
        }
    }
}
