/*
 * A PrinterJob that renders pages to image files instead of a printer. print(attributes) draws
 * each page into a BufferedImage sized from the paper, scales it to the requested media size and
 * writes it to a file. The file path is built from the print service's info, location and name.
 * print reads pageFormat, which only setPrintable(printable, pageFormat) assigns, so that call
 * must come first. Most dialog and query methods throw NotSupportedException2.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringLayouter;

import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.imageio.ImageIO;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

public class ImagePrinterJob extends PrinterJob {

    /**
     * 创建image
     */
    private BufferedImage createImage(int width, int height, boolean isRgb) {
        // Colour gives a 24-bit RGB image; anything else gives 16-bit grayscale.
        int imageType = isRgb ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_USHORT_GRAY;
        return new BufferedImage(width, height, imageType);
    }

    private int copies;
    private Pageable pageable = new Book();
    private PageFormat pageFormat;
    private String jobName;
    private PrintService printService;
    /**
     * Output directory used when the service is not a PrintServiceImpl or gives no info.
     */
    private static final String defaultDirectory = "src/test/resources/com/spire/ms/core/System/Drawing/Printing/Mock/";

    @Override
    public synchronized void print(PrintRequestAttributeSet attributeSet) {
        int pageNum = 0;
        OrientationRequested orientationRequested = (OrientationRequested) attributeSet.get(OrientationRequested.class);
        // The attribute set must hold a Chromaticity, because it is dereferenced below. Inside the
        // loop it must also hold a MediaSizeName under Media.
        Chromaticity chromaticity = (Chromaticity) attributeSet.get(Chromaticity.class);
        // The path is directory, then suffix (location), then a keyword, then page number, then
        // prefix (service name), so the first file carries page 0.
        File imageFile = new File(getOutputDirectory() + getFileSuffix() +
                KeywordUtil.getString("") + pageNum + getFilePrefix());
        BufferedImage image = createImage((int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chromaticity.equals(Chromaticity.COLOR));
        Graphics2D graphics2D = image.createGraphics();
        // The printable is fetched once for index 0 and reused for every page, which matches the
        // pageable from setPrintable returning the same printable for any index.
        Printable printable = getPageable().getPrintable(0);
        try {
            // Printable.PAGE_EXISTS is 0, so the loop ends once the printable returns NO_SUCH_PAGE
            // for an index.
            while (printable.print(graphics2D, pageFormat, pageNum) == 0) {
                //get mediaSize
                MediaSizeName mediaSizeName = (MediaSizeName) attributeSet.get(Media.class);
                MediaSize mediaSize = MediaSize.getMediaSizeForName(mediaSizeName);
                image = scaleImage(image, mediaSize);
                // The current file name was built before this increment, so page 0 goes to the
                // name containing 0 and the next name uses 1.
                pageNum++;
                ImageIO.write(image, PdfStringLayouter.getString(""), imageFile);
                imageFile = new File(getOutputDirectory() + getFileSuffix() +
                        KeywordUtil.getString("") + pageNum + getFilePrefix());
                // A fresh image and graphics for each page keep one page from drawing over the
                // last.
                image = createImage((int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chromaticity.equals(Chromaticity.COLOR));
                graphics2D = image.createGraphics();
            }
        } catch (Exception e) {
            // Any failure, including a write error, is printed and swallowed, so print returns
            // normally.
            e.printStackTrace();
        }

    }

    @Override
    public PageFormat pageDialog(PageFormat pageFormat) throws HeadlessException {
        throw new NotSupportedException2();
    }

    @Override
    public void print() throws PrinterException {
        throw new NotSupportedException2();
    }

    @Override
    public int getCopies() {
        throw new NotSupportedException2();
    }

    @Override
    public void setPrintService(PrintService printService) {
        this.printService = printService;
    }

    @Override
    public void setCopies(int i) {
        this.copies = i;
    }

    public String getFilePrefix() {
        // The service name becomes the last part of each output path.
        if (printService instanceof PrintServiceImpl) {
            PrintServiceImpl printServiceImpl = (PrintServiceImpl) printService;
            if (printServiceImpl.getName() != null)
                return printServiceImpl.getName();
        }
        return PdfStringLayouter.getString("");
    }

    @Override
    public PageFormat validatePage(PageFormat pageFormat) {
        throw new NotSupportedException2();
    }

    @Override
    public void setJobName(String s) {
        jobName = s;
    }

    @Override
    public boolean printDialog() throws HeadlessException {
        throw new NotSupportedException2();
    }

    @Override
    public void setPageable(Pageable pageable) throws NullPointerException {
        // Null is rejected, so the pageable always holds something; its initial value is an empty
        // Book.
        if (pageable != null) {
            this.pageable = pageable;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public boolean isCancelled() {
        throw new NotSupportedException2();
    }

    @Override
    public String getJobName() {
        throw new NotSupportedException2();
    }

    @Override
    public String getUserName() {
        throw new NotSupportedException2();
    }

    @Override
    public PageFormat defaultPage(PageFormat pageFormat) {
        // The format passed in is returned unchanged.
        return pageFormat;
    }

    private Pageable getPageable() {
        return pageable;
    }

    private String getOutputDirectory() {
        if (printService instanceof PrintServiceImpl) {
            PrintServiceImpl printServiceImpl = (PrintServiceImpl) printService;
            if (printServiceImpl.getInfo() != null)
                return printServiceImpl.getInfo();
        }
        return defaultDirectory;
    }

    @Override
    public void setPrintable(Printable printable) {
        // Every page index shares this single default format.
        final PageFormat defaultFormat = defaultPage(new PageFormat());
        Pageable pageable = new Pageable() {
            @Override
            public PageFormat getPageFormat(final int pageIndex) {
                return defaultFormat;
            }

            @Override
            public Printable getPrintable(final int pageIndex) throws IndexOutOfBoundsException {
                return printable;
            }

            @Override
            public int getNumberOfPages() {
                // -1 is Pageable.UNKNOWN_NUMBER_OF_PAGES, so printing runs until the printable
                // reports no page.
                return -1;
            }
        };
        setPageable(pageable);
    }

    @Override
    public void setPrintable(Printable printable, PageFormat pageFormat) {
        //重写
        setPrintable(printable);
        // This is the only place pageFormat is assigned. It runs after setPrintable(printable),
        // which does not touch it.
        this.pageFormat = pageFormat;
    }

    private Printable createPrintable() {
        throw new NotSupportedException2();
    }

    private String getFileSuffix() {
        if (printService instanceof PrintServiceImpl) {
            PrintServiceImpl printServiceImpl = (PrintServiceImpl) printService;
            if (printServiceImpl.getLocation() != null)
                return printServiceImpl.getLocation();
        }
        return KeywordUtil.getString("");
    }

    @Override
    public void cancel() {
        throw new NotSupportedException2();
    }

    private BufferedImage scaleImage(BufferedImage image, MediaSize mediaSize) {
        AffineTransform transform = new AffineTransform();
        // getX(1000) uses MediaSize.MM, so this is ten times the width in millimetres over the
        // image width. For example, a 210 mm wide A4 sheet over a 612 px image gives 2100/612 ≈
        // 3.43.
        float scaleX = 10 * mediaSize.getX(1000) / image.getWidth();
        float scaleY = 10 * mediaSize.getY(1000) / image.getHeight();
        transform.scale(scaleX, scaleY);
        // Interpolation type 2 is AffineTransformOp.TYPE_BILINEAR.
        AffineTransformOp op = new AffineTransformOp(transform, 2);
        // A null destination makes filter allocate a new image, so the source image is left as it
        // was.
        BufferedImage scaledImage = op.filter(image, null);
        return scaledImage;
    }
}
