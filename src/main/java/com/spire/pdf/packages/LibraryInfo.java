package com.spire.pdf.packages;

/**
 * What identifies the library: the name of the package its classes are in (the metafile player,
 * {@link EncoderStream}, takes its first four characters as its prefix).
 */
public final class LibraryInfo {

    /**
     * Everything before the last dot of this class's name: com.spire.pdf.packages.LibraryInfo
     * gives com.spire.pdf.packages.
     */
    public static final String IDENTIFIER = LibraryInfo.class.getName().substring(0,
            LibraryInfo.class.getName().lastIndexOf('.'));

    private LibraryInfo() {
    }
}
