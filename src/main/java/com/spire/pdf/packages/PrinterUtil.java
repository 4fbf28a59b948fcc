/*
 * Thin layer over javax.print that finds print services by name, lists printer names and the
 * default printer, and measures a printer's printable area. getPrintableArea takes the printer
 * name from the settings' PrintJobInfo and finds that service. It asks the service for the
 * MediaPrintableArea values it supports for A4 printable output, takes the first one, and converts
 * it to a FloatRect at 96 units per inch.
 */
package com.spire.pdf.packages;

import java.util.Locale;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterName;

public class PrinterUtil
{

    /**
     * Returns a new, empty attribute set on each call; callers such as getPrintableArea add the
     * attributes they need.
     */
    public static PrintRequestAttributeSet createRequestAttributes(PrintJobInfo printJobInfo)
    {
        PrintRequestAttributeSet rs = new HashPrintRequestAttributeSet();
        return rs;
    }

    public static FloatRect getPrintableArea(DocumentOptions settings) {
        // Fallback of one inch square at the origin, which toRectangle turns into (0, 0, 96, 96)
        // when the service reports no printable areas.
        MediaPrintableArea d0 = new MediaPrintableArea(0f, 0f, 1, 1, MediaPrintableArea.INCH);
        com.spire.pdf.packages.PrintJobInfo printJobInfo = settings.getPrintJobInfo();
        PrintService printService = PrinterUtil.findPrintService(printJobInfo.getPrinterName());
        PrintRequestAttributeSet attributes = PrinterUtil.createRequestAttributes(printJobInfo);
        DocFlavor docFlavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

        attributes.add(MediaSizeName.ISO_A4);

        if (printService.isAttributeCategorySupported(MediaPrintableArea.class)) {
            // Get the supported printable areas
            Object printableAreas = printService.getSupportedAttributeValues(MediaPrintableArea.class, docFlavor, attributes);
            if (printableAreas != null) {
                // The first supported area is used; only if that entry is null does the code fall
                // back to the service's default printable area.
                if (((MediaPrintableArea[]) printableAreas).length > 0) {
                    Object defaultMediaPrintableArea = ((MediaPrintableArea[]) printableAreas)[0];
                    if (defaultMediaPrintableArea == null) {
                        defaultMediaPrintableArea = (MediaPrintableArea) printService.getDefaultAttributeValue(MediaPrintableArea.class);
                    }

                    d0 = (MediaPrintableArea) defaultMediaPrintableArea;
                }
            }
        }
        return PrinterUtil.toRectangle(d0);
    }

    public static int getCopiesValue(CopiesSupported value) {
        int[][] members = value.getMembers();
        if (members.length != 1 && members[0].length != 2) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        }
        // Returns the upper bound of the first range, so a printer that supports 1 to 99 copies,
        // members {{1,99}}, gives 99.
        return members[0][1];
    }

    public static PrintService findPrintService(String printerName) {
        AttributeSet attributeSet = new HashAttributeSet();
        attributeSet.add(new PrinterName(printerName, Locale.getDefault()));
        // A null flavor matches services of any flavor; if several match, only the first is
        // returned, and null is returned when none match.
        PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, attributeSet);
        if (printServices.length == 0) {
            return null;
        }
        return printServices[0];
    }

    public static boolean isPrinterAvailable(String printerName) {
        return PrinterUtil.findPrintService(printerName) != null;
    }

    public static FloatRect toRectangle(MediaPrintableArea printableArea) {
        // Converts inches to units at 96 per inch; a 0.25 inch margin becomes 24 and an 8.27 inch
        // width becomes 793.92.
        return new FloatRect(printableArea.getX(MediaPrintableArea.INCH) * 96f,
                printableArea.getY(MediaPrintableArea.INCH) * 96f,
                printableArea.getWidth(MediaPrintableArea.INCH) * 96f,
                printableArea.getHeight(MediaPrintableArea.INCH) * 96f);
    }

    public static String getDefaultPrinterName() {
        PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
        if (defaultService == null) {
            return null;
        }
        // Returns null, not an empty string, when the system has no default print service.
        return defaultService.getName();
    }

    public static String[] listPrinterNames() {
        // The names keep the order of the lookup result; with no printers the array is empty.
        PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, null);
        String[] names = new String[printServices.length];

        for (int i = 0; i < names.length; i++) {
            names[i] = printServices[i].getName();
        }

        return names;
    }
}
