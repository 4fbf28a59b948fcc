/*
 * Keeps an in-memory list of font entries loaded from font files and looks fonts up by name.
 * Construction loads every non-empty path from the default font source. Lookups scan entries in
 * load order and return the first whose name or alternate name equals the requested name,
 * optionally limited to a set of types.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FontRegistry implements FontFinder {
    /**
     * Entries in load order; duplicates from several files are kept, and the earliest wins in
     * lookups.
     */
    private ArrayList<FontEntry> fonts = new ArrayList<FontEntry>();

    @Override
    public FontEntry findFontMatching(ContextHolder2[] fontTypes, FontSpec font) {
        // Only named specs can match; any other spec, or null, gives null.
        NamedFontSpec fontDescriptor = NamedFontSpec.class.isInstance(font) ? (NamedFontSpec)font : null;
        if (null == fontDescriptor) {
            return null;
        }

        // A null type array means no type filter, while an empty array filters out every entry.
        List<ContextHolder2> types = null;
        if (null != fontTypes) {
            types = new ArrayList<ContextHolder2>();
            Collections.addAll(types, fontTypes);
        }

        for (Iterator<FontEntry> iterator = fonts.iterator(); iterator.hasNext();) {
            FontEntry item = iterator.next();

            if (null != types && !types.contains(item.getType())) {
                continue;
            }

            // Comparison is exact and case-sensitive.
            if (fontDescriptor.getName().equals(item.getName()) || fontDescriptor.getName().equals(item.getAlternateName())) {
                return item;
            }
        }

        return null;
    }

    public FontRegistry() {
        loadDefaultFonts();
    }

    private void loadDefaultFonts() {
        String[] fontFiles = new String[0];
        try {
            // If the font source throws, the error is printed and the empty array leaves the
            // registry with no fonts.
            fontFiles = DefaultFontSource2.getFontPaths();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        for (String ff : fontFiles) {
            if (!ff.isEmpty()) {
                loadFontFile(ff);
            }
        }
    }

    public void loadFontFile(String path) {
        // A null loader means the file was not loaded, and it is silently skipped.
        ItemsProvider loader = FontEngineFactory.getInstance().getFontLoader().load(path);
        if (null != loader) {
            FontEntry[] items = loader.getItems();
            Collections.addAll(fonts, items);
        }
    }

    @Override
    public FontEntry findFont(FontSpec font) {
        return findFontMatching(null, font);
    }
}
