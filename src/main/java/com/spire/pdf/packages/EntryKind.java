package com.spire.pdf.packages;

/**
 * The part of a style's formatting that is read in as many pieces as its definition gives
 * (cupx, the count of UPX structures in [MS-DOC] STD.grLPUpxSw).
 */
public interface EntryKind {

    /**
     * Takes the version as a short; implementations decide what it governs.
     */
    void setVersion(short version);
}
