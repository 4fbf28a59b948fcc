/*
 * Holds the naming, file, encoding and embedding details of one font as public mutable fields.
 * copyFrom, which the copy constructor also uses, transfers every field except flags and weight.
 * isSameKind compares two records only by which fields are present, not by their text.
 */
package com.spire.pdf.packages;

public class FontInfo3 {
    public String baseName;
    /**
     * flags and weight are not touched by copyFrom, so an instance made with the copy constructor
     * starts both at 0.
     */
    public int flags;
    public String fontKey;
    public boolean embedded;
    public String fileName;
    public String filePath;
    public String encodingName;
    public String descriptorName;
    public String primaryName;
    public String secondaryName;
    public String styleName;
    public String alias;
    public String postScriptName;
    public int weight;
    public String uniqueId;
    public String sourceTag;

    /**
     * A null argument gives the same all-null, non-embedded state as the no-argument constructor.
     */
    public FontInfo3(FontInfo3 fontInfo) {
        this.copyFrom(fontInfo);
    }

    public FontInfo3() {
    }

    /**
     * Two nulls count as the same kind and a single null as different. Otherwise the records match
     * when both or neither have a fontKey, embedded agrees, and both or neither have primaryName
     * and encodingName set together. For example, fontKey "x" and fontKey "y", both embedded and
     * neither with an encodingName, match.
     */
    public static boolean isSameKind(FontInfo3 fontInfo1, FontInfo3 fontInfo2) {
        if (fontInfo1 == null) {
            if (fontInfo2 == null) {
                return true;
            }
            return false;
        }
        if (fontInfo2 == null) {
            return false;
        }
        if ((fontInfo1.fontKey == null) != (fontInfo2.fontKey == null)) {
            return false;
        }
        if (fontInfo1.embedded != fontInfo2.embedded) {
            return false;
        }
        boolean localHasEncodingInfo = fontInfo1.primaryName != null && fontInfo1.encodingName != null;
        boolean targetHasEncodingInfo = fontInfo2.primaryName != null && fontInfo2.encodingName != null;
        if (localHasEncodingInfo != targetHasEncodingInfo) {
            return false;
        }
        return true;
    }

    /**
     * With null, every string field becomes null and embedded false; otherwise each field takes
     * the source's value, with strings shared by reference.
     */
    public void copyFrom(FontInfo3 fontInfo) {
        if (fontInfo == null) {
            this.styleName = null;
            this.alias = null;
            this.filePath = null;
            this.fontKey = null;
            this.primaryName = null;
            this.encodingName = null;
            this.descriptorName = null;
            this.baseName = null;
            this.fileName = null;
            this.secondaryName = null;
            this.embedded = false;
            this.postScriptName = null;
            this.sourceTag = null;
            this.uniqueId = null;
        } else {
            this.postScriptName = fontInfo.postScriptName;
            this.sourceTag = fontInfo.sourceTag;
            this.uniqueId = fontInfo.uniqueId;
            this.fontKey = fontInfo.fontKey;
            this.primaryName = fontInfo.primaryName;
            this.encodingName = fontInfo.encodingName;
            this.descriptorName = fontInfo.descriptorName;
            this.baseName = fontInfo.baseName;
            this.fileName = fontInfo.fileName;
            this.secondaryName = fontInfo.secondaryName;
            this.embedded = fontInfo.embedded;
            this.styleName = fontInfo.styleName;
            this.alias = fontInfo.alias;
            this.filePath = fontInfo.filePath;
        }
    }
}
