package com.spire.pdf.packages;

/**
 * The shared state of a document being written as WordprocessingML: its styles, numbering and
 * list definitions, and a cache of written paragraph properties. (Those members are not here
 * yet: they come with the styles part, HeaderWriter.)
 *
 * The static members are hidden-string stand-ins: the code keeps some of its strings encoded,
 * and these return the empty string instead of decoding anything.
 */
public class CommonAttributes {
    public static String decode(String value) {
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String decryptText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String translate(String value) {
        return "";
    }

    /**
     * The getters hand out these maps themselves, so a change made through one is seen by every
     * user of this object. HashMap keeps no order.
     */
    private final java.util.Map<Object, Object> styles = new java.util.HashMap<Object, Object>();
    private final java.util.Map<Object, Object> numbering = new java.util.HashMap<Object, Object>();
    private final java.util.Map<Object, Object> listDefs = new java.util.HashMap<Object, Object>();
    private final java.util.Map<Object, Object> cache = new java.util.HashMap<Object, Object>();
    /**
     * The constructor never sets defaults; they stay null until setDefaults.
     */
    private WordStyle defaults;
    private WordStyle defaultTableStyle;

    /**
     * The state of the document info's document: its styles (the styles part) by style name, and
     * its default table style, the first table style of the part (Word's Normal Table).
     */
    public CommonAttributes(DocumentInfo2 info) {
        // Without an encoder value the styles map stays empty and there is no default table style.
        if (info.getEncoderValue() != null) {
            for (WordStyle style : info.getEncoderValue().getStyles()) {
                // Keyed by getStyleName; a later style with the same name replaces the earlier
                // one.
                styles.put(style.getStyleName(), style);
                // Only the first table style in the part's order becomes the default; later ones
                // do not replace it.
                if (defaultTableStyle == null && style.getStyleKind() == StyleKind.TABLE) {
                    defaultTableStyle = style;
                }
            }
        }
    }

    /** The table style every table starts from, or null if the document has none. */
    public WordStyle getDefaultTableStyle() {
        return defaultTableStyle;
    }

    /** The document's styles by style id. */
    public java.util.Map<Object, Object> getStyles() {
        return styles;
    }

    /** The numbering instances (list id to the instance that names its list definition). */
    public java.util.Map<Object, Object> getNumbering() {
        return numbering;
    }

    /** The list definitions by their id. */
    public java.util.Map<Object, Object> getListDefs() {
        return listDefs;
    }

    /** Elements already written (frames by their geometry), reused by later paragraphs. */
    public java.util.Map<Object, Object> getCache() {
        return cache;
    }

    /** The document's default paragraph and run properties, or null if it has none. */
    public WordStyle getDefaults() {
        return defaults;
    }

    public void setDefaults(WordStyle value) {
        defaults = value;
    }

    private final StyleNames styleNames = new StyleNames();

    /** The style ids (the keys of getStyles) by the style names the binary document gives. */
    public StyleNames getStyleNames() {
        return styleNames;
    }

    /** Turns a style name into its style id, the name without spaces, as WordStyle.cleanStyleName keys the styles. */
    public static class StyleNames {
        public String getName(String styleName) {
            // Only spaces are removed: "Normal Table" becomes "NormalTable", tabs stay, and null
            // stays null.
            return styleName == null ? null : styleName.replace(" ", "");
        }
    }

    private final FontNames resolver = new FontNames();

    /** The resolver of the font names that fields and runs write. */
    public FontNames getResolver() {
        return resolver;
    }

    /** Gives the font name a field writes: the name as given, the document keeping no substitute names. */
    public static class FontNames {
        public String lookup(String fontName) {
            // The name comes back unchanged, null included.
            return fontName;
        }
    }
}
