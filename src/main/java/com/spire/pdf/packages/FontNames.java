/*
 * Plain holder for a font name, file name and style name, each of which may be left unset. Each
 * getter turns an unset or null field into StringHelper.EMPTY, so callers never have to check for
 * null. The factory and resolver methods ignore their arguments and return this same instance,
 * which makes the object its own element factory and resource resolver.
 */
package com.spire.pdf.packages;

public class FontNames implements NameSource, ElementFactory, ResourceResolver {
    private String fontName;
    private String fileName;
    private String styleName;

    public FontNames() {
    }

    /**
     * The style name stays null here, so getStyleName falls back to StringHelper.EMPTY until a
     * style is set.
     */
    public FontNames(String fontName, String fileName) {
        this.fontName = fontName;
        this.fileName = fileName;
    }

    public FontNames(String fontName, String fileName, String styleName) {
        this(fontName, fileName);

        this.styleName = styleName;
    }

    public String getFontName() {
        return fontName != null ? fontName : StringHelper.EMPTY;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public String getFileName() {
        return fileName != null ? fileName : StringHelper.EMPTY;
    }

    public void setFileName(String value) {
        fileName = value;
    }

    public String getStyleName() {
        return styleName != null ? styleName : StringHelper.EMPTY;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    @Override
    public FontNames create(String e, int pos, String tag) { return this; }

    @Override
    public FontNames resolve(Uri uri, String sheet) {
        return this;
    }
}
