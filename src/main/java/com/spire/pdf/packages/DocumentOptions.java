package com.spire.pdf.packages;

import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterResolution;

/**
 * A printed page's settings: the printer settings they belong to and the page margins, in
 * hundredths of an inch, as the page bounds are.
 */
public class DocumentOptions implements DeepCloneable {
    private PrintJobInfo printJobInfo;
    private Margins margins;
    private boolean landscape;
    private PageSpan pages = new PageSpan();

    public DocumentOptions() {
        this(new PrintJobInfo());
    }

    public DocumentOptions(PrintJobInfo printJobInfo) {
        this.printJobInfo = printJobInfo;
        this.margins = new Margins();
    }

    public PrintJobInfo getPrintJobInfo() {
        return this.printJobInfo;
    }

    /** The pages these settings cover. */
    public PageSpan getPages() {
        return this.pages;
    }

    public Margins getMargins() {
        return this.margins;
    }

    /** Whether the page is printed in landscape, its paper turned a quarter. */
    public boolean isLandscape() {
        return this.landscape;
    }

    public void setLandscape(boolean value) {
        this.landscape = value;
    }

    /**
     * The printer's resolution in dots per inch, across (x) and along (y) the paper; 96 where the
     * printer gives none.
     */
    public IntPoint getResolution() {
        // With no job info or no printer name the printer lookup is skipped and the 96 dpi default
        // applies.
        String name = this.printJobInfo == null ? null : this.printJobInfo.getPrinterName();
        PrintService service = name == null ? null : PrinterUtil.findPrintService(name);
        if (service != null) {
            Object value = service.getDefaultAttributeValue(PrinterResolution.class);
            // A printer that reports no default resolution gives a value this test rejects, so the
            // default below is used.
            if (value instanceof PrinterResolution) {
                PrinterResolution resolution = (PrinterResolution) value;
                return new IntPoint(resolution.getCrossFeedResolution(PrinterResolution.DPI),
                        resolution.getFeedResolution(PrinterResolution.DPI));
            }
        }
        return new IntPoint(96, 96);
    }

    /**
     * The page's bounds in hundredths of an inch: the size of the printer's default paper, A4 where
     * the printer names none, its width and height swapped in landscape.
     */
    public Rect getPageBounds(PrinterInfo printerInfo) {
        MediaSize paper = null;
        PrintService service = printerInfo == null ? null : printerInfo.printService;
        if (service != null) {
            Object media = service.getDefaultAttributeValue(Media.class);
            // Only a named size maps to a MediaSize; any other Media value, such as a tray, leaves
            // the paper unset so A4 is used.
            if (media instanceof MediaSizeName) {
                paper = MediaSize.getMediaSizeForName((MediaSizeName) media);
            }
        }
        if (paper == null) {
            paper = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
        }
        // MediaSize gives inches as a float, so times 100 and rounded gives hundredths; for
        // example 8.5 in becomes 850.
        int width = Math.round(paper.getX(MediaSize.INCH) * 100);
        int height = Math.round(paper.getY(MediaSize.INCH) * 100);
        // Landscape only swaps the extents and keeps the origin at zero; 850 by 1100 becomes 1100
        // by 850.
        return this.landscape ? new Rect(0, 0, height, width) : new Rect(0, 0, width, height);
    }

    @Override
    public Object deepClone() {
        // The copy shares the same print job info object, while the margins get their own deep
        // copy.
        DocumentOptions copy = new DocumentOptions(this.printJobInfo);
        copy.margins = (Margins) this.margins.deepClone();
        copy.landscape = this.landscape;
        return copy;
    }
}
