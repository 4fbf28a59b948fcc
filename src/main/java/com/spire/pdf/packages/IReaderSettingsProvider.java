package com.spire.pdf.packages;

/**
 * A reader that can give the settings it reads with.
 */
public interface IReaderSettingsProvider {
    ReaderSettings2 getReaderProperties();
}
