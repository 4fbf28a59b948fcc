/*
 * Caches a ComputedStyle for each element. Contexts without a stylesheet use one global table, and
 * contexts with a stylesheet use a separate table per stylesheet that is created on the first put.
 * The three methods make the same choice of table, so an entry stored under one stylesheet is not
 * visible under another stylesheet or under no stylesheet.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class ContextMap {
    private Dictionary<TextBlock, Dictionary<XmlElement, ComputedStyle>> scopedEntries;
    private Dictionary<XmlElement, ComputedStyle> globalEntries;

    public ContextMap() {
        globalEntries = new Dictionary<XmlElement, ComputedStyle>();
        scopedEntries = new Dictionary<TextBlock, Dictionary<XmlElement, ComputedStyle>>();
    }

    /**
     * An unseen stylesheet gives false without creating a table for it, so lookups never add
     * entries.
     */
    public boolean containKey3(ParseContext parseContext)
    {
        if (parseContext.getStylesheet() == null)
            return globalEntries.containsKey(parseContext.getElement());

        if (!scopedEntries.containsKey(parseContext.getStylesheet()))
            return false;

        Dictionary<XmlElement, ComputedStyle> entry =scopedEntries.get_Item(parseContext.getStylesheet());
        return entry.containsKey(parseContext.getElement());
    }

    /**
     * The per-stylesheet table is created lazily, so a stylesheet only appears in scopedEntries
     * once something has been stored for it.
     */
    public void put(ParseContext parseContext, ComputedStyle computedStyle) {
        if (parseContext.getStylesheet() == null) {
            globalEntries.addItem(parseContext.getElement(), computedStyle);
            return;
        }

        if (!scopedEntries.containsKey(parseContext.getStylesheet()))
            scopedEntries.addItem(parseContext.getStylesheet(), new Dictionary<XmlElement, ComputedStyle>());

        Dictionary<XmlElement, ComputedStyle> entry = scopedEntries.get_Item(parseContext.getStylesheet());
        entry.addItem(parseContext.getElement(), computedStyle);
    }

    /**
     * Returns null for a stylesheet that has never been given an entry; lookups in existing tables
     * follow Dictionary.get_Item.
     */
    public ComputedStyle get(ParseContext parseContext)
    {
        if (parseContext.getStylesheet() == null)
            return globalEntries.get_Item(parseContext.getElement());
        if (scopedEntries.containsKey(parseContext.getStylesheet()))
        {
            Dictionary<XmlElement, ComputedStyle> entry = scopedEntries.get_Item(parseContext.getStylesheet());
            return entry.get_Item(parseContext.getElement());
        }
        return null;
    }

}
