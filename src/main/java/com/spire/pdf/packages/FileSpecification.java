/*
 * Stores the file name of a PDF file specification and writes it into the specification's
 * dictionary when update is called. The name kind fixed at construction decides how setFileName
 * treats a value. PLAIN names are kept exactly as given. PATH names are split on backslashes: if
 * the first segment is made only of ASCII letters the value is kept as is, otherwise it goes
 * through FileNameUtils.normalizePath. The constructor catches and prints any exception from the
 * setter instead of passing it on.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.PdfFileSpecificationBase;

public class FileSpecification extends PdfFileSpecificationBase {
    private FileNameKind platform;
    private String fileName;

    public FileSpecification(String fileName, FileNameKind platformType) {
        super(fileName);
        // Set before the setter runs, so that if the setter throws, the field holds a defined
        // value rather than null.
        this.fileName = "";
        // The kind must be assigned before setFileName is called, because the setter branches on
        // it.
        this.platform = platformType;

        try {
            this.setFileName(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public void setFileName(String value) {
        if (value == null) {
            throw new NullPointerException(ArrayFiller.unscramble(""));
        } else if (value.length() == 0) {
            throw new IllegalArgumentException(NameTable3.getMessage(""));
        } else {
            String[] parts;
            if (this.platform == FileNameKind.PATH) {
                // For example, "docs\a.pdf" gives first segment "docs", which is all letters, so
                // the value is kept unchanged; "C:\a.pdf" gives "C:", and the colon fails
                // isLetters, so the path is normalized.
                if ((parts = StringHelper.splitByChars(value, '\\')).length > 1) {
                    if (this.isLetters(parts[0])) {
                        this.fileName = value;
                    } else {
                        this.fileName = FileNameUtils.normalizePath(value);
                    }
                } else {
                    // Only the single-segment path is guarded: a failing normalization here resets
                    // the name, while a failure in the multi-segment branch above propagates to
                    // the caller.
                    try {
                        this.fileName = FileNameUtils.normalizePath(value);
                    } catch (Exception e) {
                        this.fileName = "";
                    }
                }
            } else if (this.platform == FileNameKind.PLAIN) {
                this.fileName = value;
            }

        }
    }

    @Override
    public void update() {
        boolean isPlain = this.platform == FileNameKind.PLAIN;
        String base = sanitizeFileName(this.getFileName(), isPlain);
        this.getDictionary().put("", new PdfString(base));
    }

    private boolean isLetters(String word) {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        letters = letters + letters.toLowerCase();
        letters = letters + "";

        // A word with no characters passes this loop and counts as letters.
        for (int i = 0; i < word.length(); ++i) {
            if (!letters.contains(Character.toString(word.charAt(i)))) {
                return false;
            }
        }

        return true;
    }
}
