package com.spire.pdf.packages;

/**
 * A print job's printer settings: the printer the job goes to, whether the job is written to a
 * file instead, and the page settings its pages start from.
 */
public class PrintJobInfo {
    private String printerName;
    private boolean pending;

    public PrintJobInfo() {
        // isSupported and getPrinterInfo both allow for a null name.
        this.printerName = PrinterUtil.getDefaultPrinterName();
    }

    public String getPrinterName() {
        return this.printerName;
    }

    /** Whether the job is written to a file rather than sent to the printer. */
    public boolean hasPending() {
        return this.pending;
    }

    public void setPending(boolean value) {
        this.pending = value;
    }

    /** Whether the job's output goes to a file, so the printer's own output is skipped. */
    public boolean shouldSkip() {
        // The same flag as hasPending, read here to decide whether the printer's own output is
        // skipped.
        return this.pending;
    }

    /** Whether the named printer is installed. */
    public boolean isSupported() {
        // A null name counts as not installed.
        return this.printerName != null && PrinterUtil.isPrinterAvailable(this.printerName);
    }

    /** The printer the job goes to, for the given page settings. */
    public PrinterInfo getPrinterInfo(DocumentOptions options) {
        // A null name gives a PrinterInfo built from null.
        return new PrinterInfo(this.printerName == null ? null : PrinterUtil.findPrintService(this.printerName));
    }

    /** The page settings of this printer's pages. */
    public DocumentOptions getOptions() {
        return new DocumentOptions(this);
    }
}
