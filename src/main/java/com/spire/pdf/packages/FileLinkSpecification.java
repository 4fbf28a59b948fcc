package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;

/**
 * A launch action (ISO 32000-1, 12.6.4.5) that opens an external file: /S /Launch with the file
 * named by a file specification under F. PdfFileLinkAnnotation writes it as its action and
 * chains the annotation's own action after it.
 */
public class FileLinkSpecification extends PdfAction {
    private final FileSpecification fileSpec;

    public FileLinkSpecification(String fileName) {
        super();
        // The PATH kind means backslash separators in the name are normalized unless the name
        // starts with a drive.
        fileSpec = new FileSpecification(fileName, FileNameKind.PATH);
        // F holds the specification object that setFileName changes later.
        getDictionary().putWrapper("F", fileSpec);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Set after the base initialization, so any value the base writes under S is replaced by
        // Launch.
        getDictionary().setItem("S", new PdfName2("Launch"));
    }

    public String getFileName() {
        return fileSpec.getFileName();
    }

    public void setFileName(String value) {
        fileSpec.setFileName(value);
    }
}
