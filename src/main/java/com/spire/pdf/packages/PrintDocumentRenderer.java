/*
 * Prints laid-out pages through Java's printing API by rendering each page into an in-memory image
 * and handing all the images to a PrinterJob. storeResult creates the job, the request attributes
 * and the print service, and it must run before selectNode, which relies on the job and request it
 * builds. Each selectNode call sizes a blank white image to the page minus its margins and records
 * it with a resolved PageFormat in pageEntries. It then returns a graphics wrapper for drawing.
 * clearPending sends the job, and PrintablePages reads pageEntries back page by page. afterLayout
 * releases the drawing surface and raises an error if any step marked the print as failed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Locale;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

public class PrintDocumentRenderer extends PrintEngineBase {
    /**
     * Selects the page image type: a Brush7 when set, otherwise a BitmapImage.
     */
    private boolean fitToPage;
    private List<PrintJobEntry> pageEntries;
    private PdfGraphics renderSession;
    private PrinterJob printerJob;
    /**
     * Set when choosing the service or printing fails, or through setPrintFailed; afterLayout
     * turns it into an exception.
     */
    private boolean printFailed;
    private PrintRequestAttributeSet printAttributes;
    private PrintRequestBuilder printRequest;

    private static class PrintJobEntry {
        private PageFormat pageFormat;
        private AbstractImage renderedImage;

        PrintJobEntry(AbstractImage renderedImage, PageFormat pageFormat) {
            this.renderedImage = renderedImage;
            this.pageFormat = pageFormat;
        }

        public PageFormat getPageFormat() {
            return this.pageFormat;
        }

        public AbstractImage getImage() {
            return this.renderedImage;
        }
    }

    /**
     * Serves the collected entries to the PrinterJob as both page source and painter. It reads
     * pageEntries on every call, so pages added after the job is set up are still seen.
     */
    public class PrintablePages implements Pageable, Printable {
        private void applyRenderHints(Graphics2D g) {
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        }
        public PrintablePages() {
        }
        @Override
        public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
            return ((PrintJobEntry) PrintDocumentRenderer.getPageEntries(PrintDocumentRenderer.this).get_Item(pageIndex)).getPageFormat();
        }
        @Override
        public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
            return this;
        }
        @Override
        public int getNumberOfPages() {
            return PrintDocumentRenderer.getPageEntries(PrintDocumentRenderer.this).size();
        }
        @Override
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
            // Returns Printable.NO_SUCH_PAGE past the last entry, which ends the job.
            if (pageIndex >= PrintDocumentRenderer.getPageEntries(PrintDocumentRenderer.this).size()) {
                return 1;
            }
            // Moves the origin to the imageable area before scaling, so the offset stays in page
            // units.
            graphics.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
            AbstractImage image = ((PrintJobEntry) PrintDocumentRenderer.getPageEntries(PrintDocumentRenderer.this).get_Item(pageIndex)).getImage();
            applyRenderHints((Graphics2D) graphics);
            // Takes the larger of the two page-to-image ratios and adjusts it by 96/72. E.g. a 612
            // by 792 page and an 816 by 1056 image both give 0.75, so zoom is 1.0.
            double zoom = Math.max(pageFormat.getHeight() / ((double) image.getImageHeight()), pageFormat.getWidth() / ((double) image.getImageWidth())) * 96.0d / 72.0d;
            ((Graphics2D) graphics).scale(zoom, zoom);
            // Brush7 images paint their own content onto the graphics; bitmap images are drawn as
            // a BufferedImage at the translated origin.
            if (image instanceof Brush7) {
                ((Brush7) image).getContent().paintOn((Graphics2D) graphics);
            } else {
                graphics.drawImage(toBufferedImage((BitmapImage) image, pageFormat), 0, 0, null);
            }
            return 0;
        }
        private BufferedImage toBufferedImage(BitmapImage image, PageFormat pageFormat) {
            return image.getImage();
        }
    }

    public PrintDocumentRenderer() {
        this.fitToPage = false;
        this.pageEntries = new List();
    }

    /**
     * Starts from the job's default page and applies media, printable area and orientation from
     * the attributes, each only if the service supports that value. With no service, no
     * attributes, or none of the three, the default page comes back unchanged.
     */
    public PageFormat resolvePageFormat(PrintRequestAttributeSet attributes) {
        PrintService printService = this.printerJob.getPrintService();
        PageFormat pageFormat = this.printerJob.defaultPage();
        if (printService == null || attributes == null) {
            return pageFormat;
        }
        Media media = (Media) attributes.get(Media.class);
        MediaPrintableArea mpa = (MediaPrintableArea) attributes.get(MediaPrintableArea.class);
        OrientationRequested ornt = (OrientationRequested) attributes.get(OrientationRequested.class);
        if (media == null && mpa == null && ornt == null) {
            return pageFormat;
        }
        Paper paper = pageFormat.getPaper();
        // With a media but no printable area, the first printable area the service offers for
        // these attributes is used.
        if (mpa == null && media != null && printService.isAttributeCategorySupported(MediaPrintableArea.class)) {
            Object mpas = printService.getSupportedAttributeValues(MediaPrintableArea.class, null, attributes);
            if ((mpas instanceof MediaPrintableArea[]) && ((MediaPrintableArea[]) mpas).length > 0) {
                mpa = ((MediaPrintableArea[]) mpas)[0];
            }
        }
        if (media != null && printService.isAttributeValueSupported(media, null, attributes) && (media instanceof MediaSizeName)) {
            MediaSize ms = MediaSize.getMediaSizeForName((MediaSizeName) media);
            if (ms != null) {
                // Media sizes are read in inches (25400 micrometre units) and turned into points.
                // E.g. 8.5 by 11 inches gives 612 by 792, and the 5-point inset leaves an
                // imageable area of 602 by 782.
                double pgW = ms.getX(25400) * 72.0d;
                double pgH = ms.getY(25400) * 72.0d;
                paper.setSize(pgW, pgH);
                paper.setImageableArea(5.0d, 5.0d, pgW - 10.0d, pgH - 10.0d);
            }
        }
        if (mpa != null && printService.isAttributeValueSupported(mpa, null, attributes)) {
            float[] mPrntArea = mpa.getPrintableArea(25400);
            for (int i = 0; i < mPrntArea.length; i++) {
                mPrntArea[i] = mPrntArea[i] * 72.0f;
            }
            // A supported printable area overrides the 5-point inset set from the media size.
            paper.setImageableArea(mPrntArea[0], mPrntArea[1], mPrntArea[2], mPrntArea[3]);
        }
        if (ornt != null && printService.isAttributeValueSupported(ornt, null, attributes)) {
            // Maps to the PageFormat constants LANDSCAPE 0, PORTRAIT 1 and REVERSE_LANDSCAPE 2,
            // and stays portrait for any other requested value.
            int orientation = 1;
            if (ornt.equals(OrientationRequested.REVERSE_LANDSCAPE)) {
                orientation = 2;
            } else if (ornt.equals(OrientationRequested.LANDSCAPE)) {
                orientation = 0;
            }
            pageFormat.setOrientation(orientation);
        }
        // getPaper hands back a copy, so the edited paper only takes effect once it is set again
        // here.
        pageFormat.setPaper(paper);
        return pageFormat;
    }

    private PageFormat createValidatedPage() {
        // Builds a page whose imageable area is the whole sheet and lets the job validate it,
        // which can shrink the area to what the printer supports.
        PageFormat page = this.printerJob.defaultPage();
        PageFormat newPage = (PageFormat) page.clone();
        Paper pxPaper = page.getPaper();
        pxPaper.setImageableArea(0.0d, 0.0d, page.getWidth(), page.getHeight());
        newPage.setPaper(pxPaper);
        return this.printerJob.validatePage(newPage);
    }

    private PrintService findPrintService(String name) {
        // Picks the service whose name matches exactly. An unknown or null name falls back to the
        // system default, which is null when there is no default printer.
        for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (ps.getName().equals(name)) {
                return ps;
            }
        }
        return PrintServiceLookup.lookupDefaultPrintService();
    }

    public static List getPageEntries(PrintDocumentRenderer instance) {
        return instance.pageEntries;
    }

    @Override
    public PdfGraphics selectNode(LayoutContext2 context, PdfGraphicsState2 state) {
        super.selectNode(context, state);
        AbstractImage image;
        DocumentOptions pageSettings = state.getPaint();
        this.pendingResult = context.getSettings().getPrinterInfo(pageSettings);
        PdfSize size = state.getClipPath().getSize();
        this.printRequest.applyOptions(pageSettings);
        // Margins are subtracted in points before conversion. E.g. a 612-point width with 36-point
        // margins leaves 540 points, which becomes 720 pixels.
        float fWidth = size.getWidth() - (state.getPaint().getMargins().getLeft() + state.getPaint().getMargins().getRight());
        float fHeight = size.getHeight() - (state.getPaint().getMargins().getTop() + state.getPaint().getMargins().getBottom());
        // printable area in points converted to 96 dpi pixels
        PdfSize targetSize = new PdfSize((int) ((((float) fWidth) * 96.0f) / 72.0f), (int) ((((float) fHeight) * 96.0f) / 72.0f));
        if (this.fitToPage) {
            image = new Brush7(targetSize.getWidth(), targetSize.getHeight(), true, null);
        } else {
            image = new BitmapImage(targetSize.getWidth(), targetSize.getHeight());
        }
        PageFormat format = resolvePageFormat(this.printAttributes);
        this.pageEntries.addItem(new PrintJobEntry(image, format));
        this.renderSession = PdfGraphics.wrapCanvas(image);
        this.renderSession.setInterpolationMode(1);
        // Fills the whole image white first, so areas the page never draws print as white.
        this.renderSession.fillRectangleIn(new Brush4(ArgbColor.white().Clone()), new Rect(new IntPoint(0, 0), new PdfSize(image.getImageWidth(), image.getImageHeight())));
        // Shifts drawing by the left and bottom margins only when the context reports custom
        // margins.
        if (context.hasCustomMargins()) {
            this.renderSession.translateTransform(context.getResources().getMargins().getLeft(), context.getResources().getMargins().getBottom());
        }
        return this.renderSession;
    }

    @Override
    public void storeResult(LayoutContext2 context, LayoutParams state) {
        super.storeResult(context, state);
        // Unsupported settings stop layout with an exception before any print job is created.
        if (!context.getSettings().isSupported()) {
            throw new LayoutException(context.getSettings());
        }
        if (context.getSettings().shouldSkip()) {
        }
        PrintJobInfo settings = context.getSettings();
        String printerName = settings.getPrinterName();
        this.printerJob = PrinterJob.getPrinterJob();
        this.printerJob.setPageable(new PrintablePages());
        this.printRequest = new PrintRequestBuilder(settings);
        this.printAttributes = this.printRequest.getRequest().getAttributes();
        addJobName(this.printAttributes, context);
        PrintService service = findPrintService(printerName);
        try {
            this.printerJob.setPrintService(service);
        } catch (PrinterException e) {
            this.printFailed = true;
        }
        // Marking the state handled makes clearPending skip printing for a service that could not
        // be set.
        if (this.printFailed) {
            state.setHandled(true);
        }
    }

    @Override
    public void clearPending(LayoutContext2 context, LayoutParams state) {
        if (state.isHandled()) {
            return;
        }
        try {
            // Printing happens only here, after the pages have been added. Any failure is recorded
            // in printFailed instead of being thrown.
            this.printerJob.print(this.printAttributes);
        } catch (Exception e) {
            this.printFailed = true;
        }
        super.clearPending(context, state);
    }

    private void addJobName(PrintRequestAttributeSet attributes, LayoutContext2 context) {
        attributes.add(new JobName(context.getDocumentName(), Locale.getDefault()));
    }

    /**
     * Sets the flag and returns the same value; PrintJobStateListener uses it to report job
     * failures.
     */
    public static boolean setPrintFailed(PrintDocumentRenderer instance, boolean value) {
        instance.printFailed = value;
        return value;
    }

    public void setFitToPage(boolean value) {
        this.fitToPage = value;
    }

    @Override
    public void afterLayout(LayoutContext2 context, PdfGraphicsState2 state) {
        try {
            if (this.printFailed) {
                throw new Asn1Exception();
            }
        } finally {
            // The finally block releases and clears the drawing surface even when a failure is
            // about to be thrown.
            this.renderSession.dispose();
            this.renderSession = null;
        }
        super.afterLayout(context, state);
    }

    public boolean isFitToPage() {
        return this.fitToPage;
    }
}
