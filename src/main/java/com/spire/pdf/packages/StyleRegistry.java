/*
 * Keeps FormatStyle objects in a dictionary keyed by lowercased name, so lookups ignore case.
 * addStyle replaces any entry with the same key and attaches the style to this registry.
 * getDefaults fills one shared registry from seven styles on first use and hands each caller a
 * duplicate holding copies, so a caller's edits reach neither the shared defaults nor other
 * callers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class StyleRegistry
implements IEnumerable<FormatStyle> {
    /**
     * Keys are always the lowercased names written by addStyle; values are FormatStyle.
     */
    private Dictionary styles = new Dictionary();
    private static StyleRegistry instance;

    public StyleRegistry() {
    }

    /**
     * A null style throws NullPointerException at getName. Adding "Title" after "title" replaces
     * the first entry rather than keeping both.
     */
    public void addStyle(FormatStyle style) {
        String key = style.getName().toLowerCase();
        if (this.styles.containsKey(key)) {
            this.styles.set_Item(key, style);
        } else {
            this.styles.addItem(key, style);
        }
        style.attach(this);
    }

    /**
     * style.copy() gives the clone its own style objects, and going through addStyle attaches
     * every copy to the new registry rather than to this one.
     */
    private StyleRegistry duplicate() {
        StyleRegistry clone = new StyleRegistry();
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            FormatStyle style = (FormatStyle)iterator.next();
            clone.addStyle(style.copy());
        }
        return clone;
    }

    /**
     * Only the first call builds the instance; every call then returns a duplicate, so callers
     * never receive the shared registry itself.
     */
    public static StyleRegistry getDefaults() {
        if (null == instance) {
            instance = new StyleRegistry();
            // Each style gets DEFAULT_MODE display and an empty label; because addStyle replaces
            // on a matching name, the shared registry holds one entry per distinct name.
            FormatStyle style = new FormatStyle(FormatSettings.xorString(""));
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(StringDecoder.decodeString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle(FormatSettings.xorString(""));
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(StringDecoder.decodeString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle("");
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(FormatSettings.xorString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle(StringDecoder.decodeString(""));
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(FormatSettings.xorString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle("");
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(StringDecoder.decodeString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle(FormatSettings.xorString(""));
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(StringDecoder.decodeString(""));
            style.setLabel("");
            instance.addStyle(style);
            style = new FormatStyle("");
            style.setDisplay(FormatStyle.DEFAULT_MODE);
            style.setOrder(FormatSettings.xorString(""));
            style.setLabel("");
            instance.addStyle(style);
        }
        return instance.duplicate();
    }

    @Override
    public IEnumerator iterator() {
        return this.getStyleValues();
    }

    /**
     * Lowercases the name as addStyle does, so any casing finds the entry; returns null when it is
     * absent.
     */
    public FormatStyle getStyle(String name) {
        name = name.toLowerCase();
        if (this.styles.containsKey(name)) {
            return (FormatStyle)this.styles.get_Item(name);
        }
        return null;
    }

    public IEnumerator<FormatStyle> getStyleValues() {
        return this.styles.getValues().iterator();
    }

    /**
     * Uses the same case folding as getStyle.
     */
    public boolean containsStyle(String styleName) {
        return this.styles.containsKey(styleName.toLowerCase());
    }
}
