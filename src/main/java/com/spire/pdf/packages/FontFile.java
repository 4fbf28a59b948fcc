package com.spire.pdf.packages;

import java.io.File;

/**
 * A font file found on disk (in a font folder): its path, its name and its extension.
 */
public class FontFile {

    private final String filePath;

    public FontFile(String filePath) {
        // The path is rejected at construction, so the getters never meet a null path.
        if (filePath == null) {
            throw new NullPointerException("filePath");
        }
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The file's name, without its folder.
     */
    public String getDisplayName() {
        return new File(filePath).getName();
    }

    /**
     * The file's extension with its dot (".ttf"), or "" when it has none.
     */
    public String getExtension() {
        String name = getDisplayName();
        // The last dot counts: "a.b.ttf" gives ".ttf", "fonts" gives "", and ".ttf" alone gives
        // ".ttf".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
