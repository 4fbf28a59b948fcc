package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A style-sheet page of the HTML writer: a file in the files folder that takes the style rules of
 * the written elements, each under a class name, until it holds as many as its capacity. The rules
 * are appended to the file when the page is flushed or released; the styles already registered
 * are carried over to the next page, so that elements that share a style keep one class.
 */
public class HtmlPage {
    /**
     * Shared by all pages; this class changes it only through setPageCount.
     */
    private static int pageCount;

    private final String path;
    /**
     * Maps each style to its class name. copyStyles fills it from the earlier page, and release
     * empties it.
     */
    private Dictionary<StyleSheet, String> styles = new Dictionary<StyleSheet, String>();
    /**
     * Rule text not yet in the file; flushPage empties it only after a successful write.
     */
    private final StringBuilder unwritten = new StringBuilder();
    private int capacity;

    public HtmlPage(String path) {
        this.path = path;
    }

    /** The number of style-sheet pages opened so far. */
    public static int getPageCount() {
        return pageCount;
    }

    public static void setPageCount(int value) {
        pageCount = value;
    }

    public boolean containsStyle(StyleSheet style) {
        return styles.containsKey(style);
    }

    /** The class name a registered style is written under. */
    public String getStyleKey(StyleSheet style) {
        return styles.get_Item(style);
    }

    /** Registers a style under a new class name and gives the name. */
    public String createStyleKey(StyleSheet style) {
        // Class names are "s" plus the number of styles so far. A page that carried over 5 styles
        // names its next one s5.
        String key = "s" + styles.getCount();
        addStyle(key, style);
        return key;
    }

    /** Registers a style under the given class name. */
    public void addStyle(String key, StyleSheet style) {
        styles.set_Item(style, key);
        // The rule is only queued here; it reaches the file on flushPage or release.
        unwritten.append('.').append(key).append('{').append(style.getText()).append('}').append('\n');
    }

    /** Registers a font under its family name as an @font-face rule pointing to its file. */
    public void addFont(HtmlFont font, String fontName) {
        // Font rules are queued like style rules but are not counted in getStyleCount.
        unwritten.append("@font-face{font-family:'").append(fontName).append("';src:url('")
                .append(font.getLocation()).append("');}").append('\n');
    }

    public int getStyleCount() {
        return styles.getCount();
    }

    public Dictionary getStyles() {
        return styles;
    }

    /** Takes over the styles registered on an earlier page, already written there. */
    public void copyStyles(Dictionary source) {
        // Only the mapping is copied, not the rule text, so carried styles are not written again
        // to this page's file.
        for (Object item : source) {
            KeyValuePair pair = (KeyValuePair) item;
            styles.set_Item((StyleSheet) pair.getKey(), (String) pair.getValue());
        }
    }

    /** Sets the number of styles this page takes. */
    public void setCapacity(int value) {
        capacity = value;
    }

    /** Appends the rules registered since the last flush to the page's file. */
    public void flushPage() {
        // With nothing queued, no file is created or touched.
        if (unwritten.length() == 0) {
            return;
        }
        File file = new File(path);
        File folder = file.getParentFile();
        // Creates missing parent folders, and fails when a folder cannot be made.
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException(folder.getPath());
        }
        try {
            // Opens in append mode, so each flush adds to what earlier flushes wrote.
            OutputStream stream = new FileOutputStream(file, true);
            try {
                stream.write(unwritten.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // On an I/O failure the queued rules stay in place, since they are cleared only after
            // the write.
            throw new IllegalStateException(e.getMessage(), e);
        }
        unwritten.setLength(0);
    }

    /** Writes what is left and lets the page go. */
    public void release() {
        flushPage();
        // A new empty map, so the released page no longer answers containsStyle. A dictionary
        // given out earlier by getStyles keeps its entries.
        styles = new Dictionary<StyleSheet, String>();
    }
}
