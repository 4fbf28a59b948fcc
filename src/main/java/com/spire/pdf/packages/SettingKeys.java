package com.spire.pdf.packages;

/**
 * Which kind of word-processing XML is written: the single-file WordprocessingML or a DOCX package.
 */
public enum SettingKeys {
    /**
     * Declaration order fixes the ordinals: WORD_ML is 0 and WORDPROCESSING_ML is 1.
     */
    WORD_ML,
    WORDPROCESSING_ML
}
