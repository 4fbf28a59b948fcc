package com.spire.pdf.packages;

public class FontAdapterFactory implements FontAdapterProvider {
    private static FontDirectory SUBSET_PATTERN = new FontDirectory(SprmFlags.decodeText(""));

    /*
<summary>
 Creates adapter for the specific font type.
</summary>
<param name='fontSource'>
 Source of the font.
</param>
<returns>
 Font adapter for the specific font type.
</returns>
     */
    @Override
    public FontAdapter createFontAdapter(PdfContext fontSource) {
        FontAdapter adapter = null;

        if (fontSource.getInfo() == ConfigHolder2.getTrueType()) {
            adapter = new CustomFontAdapter((CustomFontSource) fontSource);
        } else if (fontSource.getInfo() == ConfigHolder2.getType1()) {
            if (fontSource instanceof Type3Font) {
                throw new UnsupportedFontException("Font type can not supported.");
            }
            adapter = new Type1FontAdapter((FontResource)fontSource);
        } else if (fontSource.getInfo() == ConfigHolder2.getCidType()) {
            adapter = new CidFontAdapter((FontProgram2) fontSource);
        } else {
            throw new UnsupportedOperationException("Font type can not supported.");
        }
        return adapter;
    }

    /*
<summary>
 Extracts font name and subset tag from the subset font name, if any.
</summary>
<param name='subsetFontName'>
 Subset font name which possibly has form of '[tag]+[fontName]'.
</param>
<param name='fontName'>
 Font name without subset tag.
</param>
<param name='subsetTag'>
 Subset tag, if any, or an empty string.
</param>
     */
    @Override
    public void parseSubsetName(String subsetFontName, String[] fontName, String[] subsetTag) {
        fontName[0] = subsetFontName;
        subsetTag[0] = "";

        MatchResult match = SUBSET_PATTERN.match(fontName[0]);
        if (match.success()) {
            fontName[0] = match.getGroups().getGroup("fontName").getValue();
            subsetTag[0] = match.getGroups().getGroup(StretchBltModes.decodeText("")).getValue();
        }
    }
}
