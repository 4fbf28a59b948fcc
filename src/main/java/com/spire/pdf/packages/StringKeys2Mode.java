package com.spire.pdf.packages;

/**
 * How an image store hands out a picture: as a data URI holding it in Base64, or as a file
 * written to its folder.
 */
public enum StringKeys2Mode {
    /**
     * The data URI case; nothing is written to the folder.
     */
    BASE64,
    BINARY
}
