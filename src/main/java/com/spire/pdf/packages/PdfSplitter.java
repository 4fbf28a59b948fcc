package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfDocumentBase;

import java.util.Iterator;
import java.util.List;

/**
 * PdfSplitter splits PDF documents into parts and writes those parts out
 * through page writers.
 */
public class PdfSplitter {
    /**
     * The maximum size for a part of the document
     */
    private int maxPartSize = 80;

    /**
     * Sets the maximum size for a part of the document
     */
    public void setMaxPartSize(int value) {
        maxPartSize = value;
    }

    private final static int defaultBufferSize = 60;

    /**
     * Converts a selection of document pages to an output format
     *
     * @param outputFileName a file name
     * @param options        for format exporting and layout
     * @param renderPages    a collection of pages to exported
     */
    public static void convertPages(String outputFileName, com.spire.pdf.packages.OutputOptions options, List renderPages) {
        writeDocument(outputFileName, options, ArrayList.fromJava(renderPages));
    }

    /**
     * Configuration settings applied when converting a document
     */
    private ConversionSettings settings;

    /**
     * Gets configuration settings applied when converting a document
     */
    public ConversionSettings getSettings() {
        return settings;
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys,
     * starting from the last character.
     *
     * @param str A string to decode.
     * @return The decoded string.
     */
    public static String xorChars(String str) {
        final int spareKey = 5 << 3 ^ 1;
        int num = str.length();
        char[] chars = new char[num];
        final int evenKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int cnt = num - 1;
        final int oddKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        while (cnt >= 0) {
            char ch = str.charAt(cnt);
            chars[cnt--] = (char) (ch ^ oddKey);
            if (cnt < 0) {
                break;
            }
            ch = str.charAt(cnt);
            chars[cnt--] = (char) (ch ^ evenKey);
        }
        return new String(chars);
    }

    /**
     * Writes the header section of the document.
     *
     * @param stream    A stream to be written.
     * @param inputFile An input document file name.
     */
    private void writeHeader(StreamBase stream, String inputFile) {
        StringBuilder buff = new StringBuilder();
        StringBuilderUtils.append(buff, DelimitedTokenizer.decodeString(""));
        StringBuilderUtils.append(buff, PlcfCursor.decodeString(""));
        StringBuilderUtils.append(buff, DelimitedTokenizer.decodeString(""));
        StringBuilderUtils.append(buff, PlcfCursor.decodeString(""));
        StringBuilderUtils.append(buff, DelimitedTokenizer.decodeString("") + FileNameUtils.getBaseName(inputFile) + PlcfCursor.decodeString(""));
        StringBuilderUtils.append(buff, DelimitedTokenizer.decodeString(""));
        byte[] data = CharsetDecoder2.getEncoder().encode(buff.toString());
        stream.writeBytes(data, 0, data.length);
    }

    /**
     * Renders and lays-out pages of the document.
     *
     * @param document A document form which pages should be layed out.
     * @param num      The number of pages to be layed out.
     */
    private static void prepareLayout(PdfDocumentBase document, int num) {
        FontCache fc = document.getFontFamilies();
        fc.initDefaultSources();
        for (int i = 0; i < num; i++) {
            document.preparePage(i);
        }
        Iterator iterator = fc.getFamilyNames().getValues().iterator();
        while (iterator.hasNext()) {
            String family = (String) iterator.next();
            if (fc.getFamilyData(family) != null) {
                CustomFontSource data = (CustomFontSource) fc.getFamilyData(family);
                ByteBuffer2 stream = new ByteBuffer2();
                try {
                    FontSaver.create(data, stream).save();
                    stream.close();
                    fc.addFontData(family, stream.toByteArray(), true);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
            }
        }
        fc.clearCache();
    }

    /**
     * Sets configuration settings applied when converting a document
     */
    public void setSettings(ConversionSettings value) {
        settings = value;
    }

    /**
     * Creates a rendering writer for a certain file type.
     *
     * @param options    An output options.
     * @param outputName A name of output file.
     * @param title      A layout's title.
     * @return A rendering writer corresponding to output format.
     */
    public static AbstractPageWriter createWriter(OutputOptions options, String outputName, String title) {
        switch (options.getFormat()) {
            case IMAGE:
                return new ImageWriter2(options, outputName, title);
            case HTML:
                return new HtmlPageWriter(options, outputName, title);
            default:
                throw new BaseArgumentException(StringHelper.formatObjects(PlcfCursor.decodeString(""), options.getFormat()));
        }
    }

    /**
     * Converts a PDF document to a set of HTML or text pages
     *
     * @param pdfDocument the input document
     * @param outputFile  the name of the output HTML file
     */
    public void convertDocument(PdfDocumentBase pdfDocument, String outputFile) {
        splitIntoParts(pdfDocument, outputFile, true, true);
    }

    /**
     * Writes the specified range of pages to the specified {@link StreamBase} stream.
     *
     * @param document    the document to write
     * @param destination the stream to write to
     * @param first       the offset of the first page to write
     * @param last        the offset of the last page to write
     */
    public void writeRange(PdfDocumentBase document, StreamBase destination, int first, int last)
            throws Exception {
        byte[] newLine = CharsetDecoder2.getEncoder().encode(DelimitedTokenizer.decodeString(""));
        Iterable varContents = HtmlPageRenderer.renderRange(document, "", false, first, last);
        writeHeader(destination, "");
        writePrologue(destination);
        Iterator iterator = varContents.iterator();
        while (iterator.hasNext()) {
            byte[] content = (byte[]) iterator.next();
            destination.writeBytes(content, 0, content.length);
            destination.writeBytes(newLine, 0, newLine.length);
        }
        writeEpilogue(destination);
    }

    /**
     * Writes the prologue (top) section of the document.
     *
     * @param stream A stream to be written.
     */
    private void writePrologue(StreamBase stream) {
        byte[] data = CharsetDecoder2.getEncoder().encode(PlcfCursor.decodeString(""));
        stream.writeBytes(data, 0, data.length);
    }

    /**
     * Writes part of document.
     *
     * @param pages     A collection of pages to written.
     * @param options   An output options.
     * @param baseFile  A base output's file name.
     * @param pageCount The total pages count.
     * @param part      A part number.
     */
    private void writePart(ArrayList pages, com.spire.pdf.packages.OutputOptions options, String baseFile, int pageCount, int part) {
        int index = baseFile.lastIndexOf('.');
        String name = baseFile.substring(0, index);
        String ext = baseFile.substring(index, index + (baseFile.length() - index));
        int startIdx = (part - 1) * (getSettings().getPartPageCount() & 0xFFFF) + 1;
        int endIdx = part * (getSettings().getPartPageCount() & 0xFFFF) >= pageCount ? pageCount : part * (getSettings().getPartPageCount() & 0xFFFF);
        writeDocument(name + DelimitedTokenizer.decodeString("") + startIdx + "" + endIdx + ext, options, pages);
        pages.clear();
    }

    /**
     * Writes the epilog (end, bottom) of the document.
     *
     * @param stream A stream to be written.
     */
    private void writeEpilogue(StreamBase stream) {
        byte[] data = CharsetDecoder2.getEncoder().encode(PlcfCursor.decodeString(""));
        stream.writeBytes(data, 0, data.length);
    }

    /**
     * Splits a document to several parts.
     *
     * @param document    An input document.
     * @param outputFile  An output file name.
     * @param xhtml       The XHTML output format.
     * @param fixedLayout Uses a fixed layout.
     */
    private void splitIntoParts(PdfDocumentBase document, String outputFile, boolean xhtml, boolean fixedLayout) {
        int quantPages = document.getPages().getCount();
        ArrayList buffer = new ArrayList();
        prepareLayout(document, quantPages);
        document.getFontCache().clear();
        com.spire.pdf.packages.OutputOptions options;
        if (xhtml) {
            options = new XhtmlOptions();
        } else {
            options = new PlainOptions();
        }
        options.setFixedLayout(fixedLayout);
        options.setSettings(settings);
        if (options.isUnicodeText()) {
            options.setUnicodeText(true);
        }
        int part = 0;
        for (int i = 0; i < quantPages; i++) {
            msArrayList.add(buffer, document.getPages().get(i));
            if (buffer.size() % (getSettings().getPartPageCount() & 0xFFFF) == 0) {
                part = (short) (part + 1);
                writePart(buffer, options, outputFile, quantPages, part);
            }
        }
        if (buffer.size() > 0) {
            part = (short) (part + 1);
            writePart(buffer, options, outputFile, quantPages, part);
        }
    }

    /**
     * Saves a PDF document to HTML or text format
     *
     * @param pdfDocument the input document
     * @param outputFile  the name of the output HTML file
     */
    public void saveDocument(PdfDocumentBase pdfDocument, String outputFile) {
        byte[] newLine = CharsetDecoder2.getEncoder().encode(DelimitedTokenizer.decodeString(""));
        List varContents = HtmlPageRenderer.renderAll(pdfDocument, outputFile, false);
        FileStream2 destination = new FileStream2(outputFile, 2, 3, 1);
        try {
            writeHeader(destination, outputFile);
            writePrologue(destination);
            Iterator iterator = varContents.iterator();
            while (iterator.hasNext()) {
                byte[] content = (byte[]) iterator.next();
                destination.writeBytes(content, 0, content.length);
                destination.writeBytes(newLine, 0, newLine.length);
            }
            writeEpilogue(destination);
        } finally {
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Writes document as file(s).
     *
     * @param outputFile A name of output file.
     * @param options    An output options.
     * @param items      A collection of pages to writing.
     */
    public static void writeDocument(String outputFile, com.spire.pdf.packages.OutputOptions options, ArrayList items) {
        if (options.isUnicodeText()) {
            options.setUnicodeText(true);
        }

        AbstractPageWriter writer = createWriter(options, outputFile, FileNameUtils.getBaseName(outputFile));
        try {
            PageRenderer5 renderer = new PageRenderer5();
            RenderState state = new RenderState();
            state.setBlendMode(options.isUnicodeText() ? ExportFormat.DEFAULT : ExportFormat.FIXED);
            state.setOverprint(true);

            state.setFillEnabled(true);
            renderer.renderPages(items, writer, state);
        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }
}
