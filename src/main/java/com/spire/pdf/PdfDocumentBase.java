package com.spire.pdf;

import com.spire.pdf.packages.FontNameRecord;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmark;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.spire.pdf.packages.BeforeSignEventArgs;
import com.spire.pdf.packages.BeforeSignListener;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.DocumentContext;
import com.spire.pdf.packages.DocumentJavaScripts;
import com.spire.pdf.packages.FileContext;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.PdfObjectCollection;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfCatalog;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfXpsConverter;
import com.spire.pdf.packages.PdfSplitter;
import com.spire.pdf.packages.PdfWordConverter;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.Brush7;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.PageRenderCache;
import com.spire.pdf.graphics.PdfImageType;
import com.spire.pdf.packages.UsedFont;
import com.spire.pdf.packages.PdfDocumentException;
import com.spire.pdf.packages.SeekableStream;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.SvgWriter;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.PdfImage2;
import com.spire.pdf.packages.OptionalContentProperties;
import com.spire.pdf.packages.PageRenderer4;
import com.spire.pdf.packages.LayoutNode;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.packages.Page2;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The document behind a {@link PdfDocument}: a new one ({@link PdfNewDocument}) or one read from a
 * file ({@link com.spire.pdf.widget.PdfDocumentWidget}). It holds the catalog, the cross-reference
 * table, the sections and pages, the caches shared by the pages, and the evaluation-mode statics.
 */
public abstract class PdfDocumentBase
{
    /**
     * The library runs in evaluation mode unless a licence is in force, and none is: the licence loader has no
     * verification key and refuses every licence. It follows that state alone; nothing can set it.
     */
    public static final boolean evaluationMode = true;
    /** Set for the free edition, which limits the pages it writes and converts. */
    public static boolean isFreeVersion = false;

    protected PdfSectionCollection sections;
    protected PdfPageCollection pageCollection;
    protected PdfObjectUtil crossRefTable;
    protected Hashtable<Object, Object> fontCache;
    protected com.spire.pdf.packages.FontCache fontFamilies;

    /** Raised after the document is written, before the stream closes: signatures fill in their bytes. */
    public Event<BeforeSignListener> pages = new Event<BeforeSignListener>();

    private PdfCatalog catalog;
    private DocumentContext context;
    private FileContext fileContext;
    private PdfDocumentInformation documentInformation;
    private PdfSecurity security;
    private PdfFileInfo fileStructure;
    private PdfPageSettings pageSettings;
    /**
     * Starts at Normal, deflate level 5.
     */
    private PdfCompressionLevel compressionLevel = PdfCompressionLevel.Normal;
    private DocumentJavaScripts javaScripts;
    private PdfLayerCollection layers;
    private PdfDocumentTemplate template;
    private PdfObjectCollection objectCollection;
    private Hashtable<Object, Object> resourceCache;
    private Dictionary<Object, Object> fontCacheMap;
    private Hashtable<Object, Object> objectCache;
    private PdfConvertOptions convertOptions;
    /**
     * Filled by addReference and emptied by resetDocument.
     */
    private final java.util.List<XrefEntry2> writtenReferences = new ArrayList<XrefEntry2>();

    protected PdfDocumentBase()
    {
    }

    public abstract ColorSpaceType getColorSpace();

    public abstract void setColorSpace(ColorSpaceType value);

    public abstract PdfForm _getForm();

    public abstract PdfPageNumber getPageLabel();

    public abstract void setPageLabel(PdfPageNumber value);

    public abstract PdfConformanceLevel getConformance();

    public abstract void setConformance(PdfConformanceLevel value);

    public abstract Object cloneDocument();

    public abstract boolean verifySignature(String signName);

    public abstract PdfBookmarkCollection getBookmarks();

    public abstract PdfAttachmentCollection getAttachments();

    /** Writes the whole document, as a PDF file, to the stream. */
    public abstract void saveToStream(StreamBase stream);

    /** Imports a page of another document, keeping the link destinations gathered in destinations. */
    public abstract PdfPageBase importPage2(PdfDocumentBase ldDoc, PdfPageBase page, List<PdfArray> destinations);

    /** Adds to this document's form the fields of an imported page. */
    public abstract void importFormFields(PdfDocumentBase ldDoc, PdfPageBase newPage, List<PdfField> fields);

    public boolean isModified()
    {
        return catalog != null && catalog.isReady();
    }

    public boolean isEncrypted()
    {
        // Unlike isEncryptionEnabled, this builds the PdfSecurity when none exists, and so it can
        // throw IllegalStateException.
        return getSecurity().isEncryptionEnabled();
    }

    public boolean isEncryptionEnabled()
    {
        // Never creates the security object; false while none has been made.
        return security != null && security.isEncryptionEnabled();
    }

    public PdfCatalog getCatalog()
    {
        return catalog;
    }

    public void setCatalog(PdfCatalog value)
    {
        catalog = value;
        // The catalog is also registered in the object collection, which is created if needed.
        getObjectCollection().addObject(value);
    }

    /** The document's root dictionary (its catalog). */
    public PdfCatalog getRootDictionary()
    {
        return getCatalog();
    }

    public PdfObjectUtil getObjectUtil()
    {
        return crossRefTable;
    }

    public void setObjectUtil(PdfObjectUtil value)
    {
        crossRefTable = value;
    }

    public PdfObjectUtil getCrossTable()
    {
        return crossRefTable;
    }

    public DocumentContext getContext()
    {
        return context;
    }

    public void setContext(DocumentContext value)
    {
        context = value;
    }

    /** The context a converter takes when it stands outside any one document: the installed fonts it offers are the system's. */
    public static DocumentContext getDefaultContext()
    {
        return defaultContext;
    }

    /**
     * One static instance, shared by every document and converter.
     */
    private static final DocumentContext defaultContext = new DocumentContext();

    public FileContext getFileContext()
    {
        return fileContext;
    }

    public void setFileContext(FileContext value)
    {
        fileContext = value;
    }

    public PdfSectionCollection getSections()
    {
        return sections;
    }

    public PdfPageCollection getPages()
    {
        if (pageCollection == null)
        {
            // Built once, with the cross table in place at the first call; a later setObjectUtil
            // does not rebuild it.
            pageCollection = new PdfPageCollection(this, getCrossTable());
        }
        return pageCollection;
    }

    public int getTotalPageCount()
    {
        return getPages().getCount();
    }

    /** How many pages the document may hold: all of them, or the evaluation limit. */
    public int getAllowedPageCount()
    {
        int count = getPages().getCount();
        // evaluationMode is a constant true, so the limit always applies. With a limit of 10, for
        // example, a 25-page document gives 10.
        return evaluationMode ? Math.min(count, PdfDocument.pageLimit) : count;
    }

    public PdfDocumentInformation getDocumentInformation()
    {
        if (documentInformation == null)
        {
            // the information dictionary hangs from the file's trailer (getTrailer gives the catalog)
            PdfDictionary trailer = crossRefTable != null ? crossRefTable.getNewTrailer() : null;
            PdfDictionary info = null;
            if (trailer != null)
            {
                info = VariantConverter.castTo(PdfObjectUtil.dereference(trailer.get("Info")), PdfDictionary.class);
            }
            // An existing Info dictionary is wrapped; otherwise a new one is made from the
            // catalog.
            documentInformation = info != null ? new PdfDocumentInformation(info, getCatalog()) : new PdfDocumentInformation(getCatalog());
            // A new information dictionary is linked into the trailer and registered as an object
            // only when there is a trailer. Without a cross table it stays unlinked.
            if (info == null && trailer != null)
            {
                trailer.setPrimitive("Info", new PdfReference2(documentInformation));
                getObjectCollection().addObject(documentInformation.getElement());
            }
        }
        return documentInformation;
    }

    public PdfSecurity getSecurity()
    {
        if (security == null)
        {
            try
            {
                security = new PdfSecurity(getCrossTable());
            }
            catch (Exception e)
            {
                // Any failure to build the security object surfaces as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return security;
    }

    public PdfFileInfo getFileStructure()
    {
        if (fileStructure == null)
        {
            fileStructure = new PdfFileInfo();
            // The lazily made file info is bound to this document, just as one set through
            // setFileStructure is.
            fileStructure.setDocumentBase(this);
        }
        return fileStructure;
    }

    public void setFileStructure(PdfFileInfo value)
    {
        if (value == null)
        {
            throw new NullPointerException("value");
        }
        fileStructure = value;
        fileStructure.setDocumentBase(this);
    }

    public PdfPageSettings getPageSettings()
    {
        if (pageSettings == null)
        {
            pageSettings = new PdfPageSettings();
        }
        return pageSettings;
    }

    public void setPageSettings(PdfPageSettings value)
    {
        if (value == null)
        {
            throw new NullPointerException("value");
        }
        pageSettings = value;
    }

    public PdfCompressionLevel getCompressionLevel()
    {
        return compressionLevel;
    }

    public void setCompressionLevel(PdfCompressionLevel value)
    {
        compressionLevel = value;
    }

    /** The conversion settings the converters read: the convert options, made when none are set. */
    public PdfConvertOptions getSettings()
    {
        if (convertOptions == null)
        {
            convertOptions = new PdfConvertOptions();
        }
        return convertOptions;
    }

    public PdfConvertOptions getConvertOptions()
    {
        // May be null; getSettings creates the options when they are missing.
        return convertOptions;
    }

    public void setConvertOptions(PdfConvertOptions value)
    {
        convertOptions = value;
    }

    /** The document-level scripts (the catalog's additional actions). */
    public DocumentJavaScripts getJavaScripts()
    {
        if (javaScripts == null)
        {
            javaScripts = new DocumentJavaScripts(getCatalog());
        }
        return javaScripts;
    }

    public PdfViewerPreferences getViewerPreferences()
    {
        // Needs a catalog. The preferences are made once and stored on the catalog, not on this
        // object.
        if (getCatalog().getViewerPreferences() == null)
        {
            getCatalog().setViewerPreferences(new PdfViewerPreferences(getCatalog()));
        }
        return getCatalog().getViewerPreferences();
    }

    /** The optional content groups, read from the catalog's OCProperties when the document has them. */
    public PdfLayerCollection getLayers()
    {
        if (layers == null)
        {
            // Needs a catalog. The collection is cached until resetDocument drops it.
            PdfDictionary properties = VariantConverter.castTo(PdfObjectUtil.dereference(getCatalog().get("OCProperties")), PdfDictionary.class);
            layers = properties != null ? new PdfLayerCollection(properties, this, getCrossTable()) : new PdfLayerCollection(this, getCrossTable());
        }
        return layers;
    }

    public PdfDocumentTemplate getTemplate()
    {
        if (template == null)
        {
            template = new PdfDocumentTemplate();
        }
        return template;
    }

    public void setTemplate(PdfDocumentTemplate value)
    {
        template = value;
    }

    /** The licence record the document was given; it grants nothing by itself. */
    private FontNameRecord fontRecord;

    public void setFontRecord(FontNameRecord value)
    {
        fontRecord = value;
    }

    /** The number of the indirect object being written, with which its strings and streams are encrypted. */
    public static class ObjectCounter
    {
        /**
         * Mutable and shared by reference: writers update current in place on the one counter the
         * document owns.
         */
        public long current;
    }

    private final ObjectCounter objectCounter = new ObjectCounter();

    public ObjectCounter getObjectCounter()
    {
        return objectCounter;
    }

    public PdfObjectCollection getObjectCollection()
    {
        if (objectCollection == null)
        {
            objectCollection = new PdfObjectCollection();
        }
        return objectCollection;
    }

    /** The fonts the pages have made, by font dictionary. */
    public Hashtable<Object, Object> getFontCache()
    {
        if (fontCache == null)
        {
            fontCache = new Hashtable<Object, Object>();
        }
        return fontCache;
    }

    /**
     * The font families that page rendering, splitting and the image, SVG and XPS conversions
     * find fonts in: the document's embedded fonts added by family name, and the system fonts.
     */
    public com.spire.pdf.packages.FontCache getFontFamilies()
    {
        if (fontFamilies == null)
        {
            fontFamilies = new com.spire.pdf.packages.FontCache();
        }
        return fontFamilies;
    }

    /** The fonts the pages' resources have read, by the font's reference. */
    public Dictionary<Object, Object> getFontCacheMap()
    {
        if (fontCacheMap == null)
        {
            fontCacheMap = new Dictionary<Object, Object>();
        }
        return fontCacheMap;
    }

    /** The file the document was read from; a new document has none. */
    public String getSourceFileName()
    {
        return null;
    }

    /** The password the document was opened with; a new document has none. */
    public String getSourcePassword()
    {
        return null;
    }

    /** The resources the pages have read, by the object they were read from. */
    public Hashtable<Object, Object> getResourceCache()
    {
        if (resourceCache == null)
        {
            resourceCache = new Hashtable<Object, Object>();
        }
        return resourceCache;
    }

    public Hashtable<Object, Object> getObjectCache()
    {
        if (objectCache == null)
        {
            objectCache = new Hashtable<Object, Object>();
        }
        return objectCache;
    }

    /** Notes an object reference as written by the cross-reference table. */
    public void addReference(XrefEntry2 reference)
    {
        writtenReferences.add(reference);
    }

    /** Raises {@link #pages} for the document just written. */
    public void raiseBeforeSign(BeforeSignEventArgs args)
    {
        // Iterates a copy of the handlers, in subscription order, so a listener may unsubscribe
        // while it is being called.
        for (BeforeSignListener listener : pages.getInvocationList())
        {
            listener.onBeforeSign(this, args);
        }
    }

    /** Clears what the document holds; completely also drops the catalog and cross-reference table. */
    public void resetDocument(boolean completely)
    {
        // These caches are emptied in place, so a caller holding one sees it empty. The lazily
        // made objects below are dropped and rebuilt on their next use.
        if (fontCache != null)
            fontCache.clear();
        if (resourceCache != null)
            resourceCache.clear();
        if (fontCacheMap != null)
            fontCacheMap.clear();
        if (objectCache != null)
            objectCache.clear();
        objectCollection = null;
        documentInformation = null;
        layers = null;
        javaScripts = null;
        writtenReferences.clear();
        // Removes every before-sign listener as well.
        pages.clear();
        // Sections, the page collection, font families, template and settings survive either kind
        // of reset. After a complete reset, getters that need the catalog or the cross table throw
        // NullPointerException.
        if (completely)
        {
            catalog = null;
            crossRefTable = null;
            security = null;
            context = null;
            fileContext = null;
        }
    }

    public void dispose()
    {
        resetDocument(true);
    }

    /** Writes the document to a PDF file, replacing one that exists. */
    public void save(String filename)
    {
        FileStream2 stream = new FileStream2(filename, true, true);
        try
        {
            saveToStream(stream);
        }
        finally
        {
            // Closed even when writing throws.
            stream.close();
        }
    }

    /** The fonts that the pages use, each once, from the Font entries of the pages' resources. */
    public UsedFont[] getUsedFonts()
    {
        // Keeps the order in which fonts are first met; duplicates are judged by UsedFont's equals
        // and hashCode.
        java.util.LinkedHashSet<UsedFont> fonts = new java.util.LinkedHashSet<UsedFont>();
        int count = getPages().getCount();
        for (int i = 0; i < count; i++)
        {
            PdfDictionary node = getPages().get(i).getPageDictionary();
            PdfDictionary resources = null;
            // resources are inherited from the page tree when the page has none of its own
            while (node != null && resources == null)
            {
                // A Resources entry that is not a dictionary is passed over, and the search goes
                // on at the parent.
                resources = VariantConverter.castTo(PdfObjectUtil.dereference(node.get("Resources")), PdfDictionary.class);
                node = VariantConverter.castTo(PdfObjectUtil.dereference(node.get("Parent")), PdfDictionary.class);
            }
            PdfDictionary fontResources = resources == null ? null
                    : VariantConverter.castTo(PdfObjectUtil.dereference(resources.get("Font")), PdfDictionary.class);
            if (fontResources == null)
            {
                continue;
            }
            for (PdfObject2 value : fontResources.getValues())
            {
                PdfDictionary font = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfDictionary.class);
                if (font != null)
                {
                    PdfName2 name = VariantConverter.castTo(PdfObjectUtil.dereference(font.get("BaseFont")), PdfName2.class);
                    PdfName2 type = VariantConverter.castTo(PdfObjectUtil.dereference(font.get("Subtype")), PdfName2.class);
                    // A missing or non-name BaseFont or Subtype gives null in the record.
                    fonts.add(new UsedFont(name == null ? null : name.getName(), type == null ? null : type.getName()));
                }
            }
        }
        return fonts.toArray(new UsedFont[0]);
    }

    /** Writes the document to a file in the given format (PDF, XPS, SVG, DOC, DOCX or HTML), as exportPages does. */
    public void save(String filename, FileFormat fileFormat)
    {
        // A null format throws NullPointerException from the switch; POSTSCRIPT reaches the
        // default branch.
        switch (fileFormat)
        {
            case PDF:
                save(filename);
                return;
            case XPS:
            case DOC:
            case DOCX:
            case HTML:
                // The file is created before the conversion starts, so a failed conversion can
                // leave a partial file behind. I/O errors keep only their message.
                try (java.io.FileOutputStream output = new java.io.FileOutputStream(filename))
                {
                    SeekableStream stream = SeekableStream.fromOutputStream(output);
                    // DOC and DOCX both take the whole document; the flag chooses DOCX.
                    if (fileFormat == FileFormat.XPS)
                        saveAsXps(stream);
                    else if (fileFormat == FileFormat.HTML)
                        saveAsHtml(stream);
                    else
                        saveToDoc(0, getPages().getCount() - 1, stream, fileFormat == FileFormat.DOCX);
                }
                catch (java.io.IOException e)
                {
                    throw new PdfDocumentException(e.getMessage());
                }
                return;
            case SVG:
                // A single-page document gives one file with the given name. An empty one writes
                // nothing, since the range 0..-1 is empty.
                saveRangeAsSvg(filename, 0, getPages().getCount() - 1);
                return;
            default:
                throw new IllegalArgumentException("fileFormat " + fileFormat + " is not supported");
        }
    }

    /** Writes the pages from startIndex to endIndex (both included) to the stream as an XPS document. */
    public void saveToXps(int startIndex, int endIndex, SeekableStream stream)
    {
        try
        {
            new PdfXpsConverter().convertPages(this, stream, startIndex, endIndex);
        }
        catch (Exception e)
        {
            throw new PdfDocumentException(e.getMessage());
        }
    }

    /** Writes the whole document to the stream as an XPS document. */
    public void saveAsXps(SeekableStream stream)
    {
        saveToXps(0, getPages().getCount() - 1, stream);
    }

    /**
     * Converts the pages from startIndex to endIndex (both included) to SVG: one stream for each
     * page, holding the page's SVG document in UTF-8.
     */
    public SeekableStream[] saveToSvg(int startIndex, int endIndex)
    {
        // The array is indexed from the start of the range: pages 2 to 4 give three streams, with
        // page 2 in slot 0.
        SeekableStream[] streams = new SeekableStream[endIndex - startIndex + 1];
        for (int i = startIndex; i <= endIndex; i++)
        {
            byte[] data = convertPageToSvg(i);
            ByteBuffer2 stream = new ByteBuffer2();
            stream.write(data, 0, data.length);
            // Rewound so the caller reads the SVG from its start.
            stream.setPosition(0);
            streams[i - startIndex] = stream;
        }
        return streams;
    }

    /**
     * Writes the pages from startIndex to endIndex (both included) as SVG files: a single page to
     * the file named, several pages each to the file named with "_" and the page's index put
     * before its extension.
     */
    public void saveRangeAsSvg(String filename, int startIndex, int endIndex)
    {
        int dot = filename.lastIndexOf('.');
        // Both '/' and the platform separator count, so a dot in a directory name, as in
        // "out.v2/page", is not taken for an extension.
        int separator = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf(java.io.File.separatorChar));
        String base = dot > separator ? filename.substring(0, dot) : filename;
        String extension = dot > separator ? filename.substring(dot) : "";
        for (int i = startIndex; i <= endIndex; i++)
        {
            // The number is the page index, not the page's position in the range: "out/page.svg"
            // for pages 1 to 2 gives out/page_1.svg and out/page_2.svg.
            String pageFile = startIndex == endIndex ? filename : base + "_" + i + extension;
            try (java.io.FileOutputStream output = new java.io.FileOutputStream(pageFile))
            {
                output.write(convertPageToSvg(i));
            }
            catch (java.io.IOException e)
            {
                throw new PdfDocumentException(e.getMessage());
            }
        }
    }

    /**
     * The page as a layout page of its size in pixels (96 dpi): the page exported as a metafile and
     * played by PageRenderer4, the page tree that the SVG and XPS writers write.
     */
    public Page2 convertPage(int pageIndex) throws Exception
    {
        ByteBuffer2 records = new ByteBuffer2();
        exportPage(records, pageIndex);
        // Rewound so PdfImage2 reads the records from the start.
        records.setPosition(0);

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();
        // Converts points to pixels at 96 dpi: a 612 × 792 pt page becomes 816 × 1056 px.
        float width = unitCvtr.convertToPixels(getPages().get(pageIndex).getRenderCache()
                .getPageBox().getWidth(), PdfGraphicsUnit.Point);
        float height = unitCvtr.convertToPixels(getPages().get(pageIndex).getRenderCache()
                .getPageBox().getHeight(), PdfGraphicsUnit.Point);

        PdfImage2 docImage = new PdfImage2(records);
        docImage.setPageGroup(getFontFamilies());
        OptionalContentProperties oc = new OptionalContentProperties();
        oc.setFrozen(true);

        PageRenderer4 renderer = new PageRenderer4(docImage, oc);
        LayoutNode canvas = renderer.render(new FloatSize(width, height), false);
        // The canvas is taken from render before the renderer is closed.
        renderer.close();

        Page2 page = new Page2(width, height);
        page.addChild(canvas);
        return page;
    }

    private byte[] convertPageToSvg(int pageIndex)
    {
        try
        {
            // The SVG text is encoded as UTF-8.
            return SvgWriter.convertPage(this, pageIndex).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            throw new PdfDocumentException(e.getMessage());
        }
    }

    /**
     * Whether the parser undoes the escapes of the literal strings it reads inside the arrays it
     * keeps raw (an indexed colour space's lookup string): a reader always undoes them (ISO 32000-1,
     * 7.3.4.2), so it does.
     */
    public boolean isUnicode()
    {
        return true;
    }

    /** Writes the pages from startIndex to endIndex (both included) to the stream as a Word document, DOCX when docx is set, else DOC. */
    public void saveToDoc(int startIndex, int endIndex, SeekableStream stream, boolean docx)
    {
        try
        {
            PdfWordConverter.convertPages(this, stream, startIndex, endIndex, docx);
        }
        catch (Exception e)
        {
            throw new PdfDocumentException(e.getMessage());
        }
    }

    /** Writes the whole document to the stream as a DOC document. */
    public void saveAsDoc(SeekableStream stream)
    {
        saveToDoc(0, getPages().getCount() - 1, stream, false);
    }

    /** Sets the fonts that printed pages are drawn with to the system fonts, as the page conversions do before they lay pages out. */
    public void prepareForPrinting()
    {
        getFontFamilies().initDefaultSources();
    }

    /** Writes the pages from startIndex to endIndex (both included) to the stream as HTML. */
    public void saveToHtml(int startIndex, int endIndex, SeekableStream stream)
    {
        try
        {
            new PdfSplitter().writeRange(this, stream, startIndex, endIndex);
        }
        catch (Exception e)
        {
            throw new PdfDocumentException(e.getMessage());
        }
    }

    /** Writes the whole document to the stream as HTML. */
    public void saveAsHtml(SeekableStream stream)
    {
        saveToHtml(0, getPages().getCount() - 1, stream);
    }

    /** The page rendered to a bitmap at the screen resolution (96 dpi). */
    public AbstractImage renderPage(int pageIndex)
    {
        return renderPageAtDpi(pageIndex, 96, 96);
    }

    /** The page rendered to a bitmap at the given resolution. */
    public AbstractImage renderPageAtDpi(int pageIndex, int dpiX, int dpiY)
    {
        return renderPageImageDpi(pageIndex, PdfImageType.Bitmap, dpiX, dpiY);
    }

    /** The page rendered to an image of the given kind (a bitmap or a metafile) at 96 dpi. */
    public AbstractImage renderPageImage(int pageIndex, PdfImageType type)
    {
        return renderPageImageDpi(pageIndex, type, 96, 96);
    }

    /**
     * The page rendered to an image of the given kind (a bitmap, or a metafile that records the
     * drawing) at the given resolution. In evaluation mode the image carries the evaluation notice.
     */
    public AbstractImage renderPageImageDpi(int pageIndex, PdfImageType type, int dpiX, int dpiY)
    {
        // The scale is dpi / 96, so at 192 dpi a page box 612 wide gives a 1224 px image.
        return renderPageScaled(pageIndex, type, dpiX / 96f, dpiY / 96f, dpiX, dpiY);
    }

    /**
     * The page rendered to a bitmap at 96 dpi enlarged by the zoom factor. The evaluation notice is
     * drawn in evaluation mode, whatever writeWarning says, and only then.
     */
    public AbstractImage renderPageZoom(int pageIndex, float zoomFactor, boolean writeWarning)
    {
        return renderPageScaled(pageIndex, PdfImageType.Bitmap, zoomFactor, zoomFactor, 96, 96);
    }

    /** Reads the page's content (its layers and resources) ahead of a conversion, unless it is read already. */
    public void preparePage(int pageIndex)
    {
        PdfPageBase page = getPages().get(pageIndex);
        page.getCanvas2().parsePage(page, true);
    }

    /**
     * Records the page into a metafile at 96 dpi, writes the metafile's records to the stream and
     * returns the metafile (the XPS converter reads each page back from such a stream).
     */
    public AbstractImage exportPage(ByteBuffer2 stream, int pageIndex)
    {
        // Metafile rendering always yields a Brush7 (see renderPageScaled), and the cast below
        // relies on that.
        AbstractImage image = renderPageImage(pageIndex, PdfImageType.Metafile);
        java.io.ByteArrayOutputStream records = new java.io.ByteArrayOutputStream();
        try
        {
            ((Brush7) image).getContent().writeTo(records);
        }
        catch (java.io.IOException e)
        {
            throw new PdfDocumentException(e.getMessage());
        }
        byte[] data = records.toByteArray();
        // Written at the stream's current position, so callers rewind before reading, as
        // convertPage does.
        stream.write(data, 0, data.length);
        return image;
    }

    private AbstractImage renderPageScaled(int pageIndex, PdfImageType type, float scaleX, float scaleY, int dpiX, int dpiY)
    {
        PdfPageBase page = getPages().get(pageIndex);
        PageRenderCache cache = page.getCanvas2();
        cache.parsePage(page, true);
        // Rounded and at least 1 px, so a tiny or empty page box still gives an image. The height
        // uses the absolute value because a box height can be negative.
        int width = Math.max(1, Math.round(cache.getPageBox().getWidth() * scaleX));
        int height = Math.max(1, Math.round(Math.abs(cache.getPageBox().getHeight()) * scaleY));
        AbstractImage image = type == PdfImageType.Metafile
                ? new Brush7(width, height, true, null)
                : PageRenderCache.createBitmap(width, height, dpiX, dpiY);
        // evaluationMode is passed through, so the notice is drawn on every rendering.
        cache.renderInto(image, scaleX, scaleY, evaluationMode);
        return image;
    }

    /** The document catalog, which the trailer's Root entry names. */
    public PdfDictionary getTrailer()
    {
        return getCrossTable().getTrailer();
    }

    /**
     * Saves each page as a document of its own, named by the pattern with the page's number
     * ({0} in the pattern; the first page is numbered startNumber).
     */
    public void split(String destFilePattern, int startNumber)
    {
        // The page count is read once. Each page is saved as its own file, then that part is
        // disposed: "part{0}.pdf" with startNumber 1 gives part1.pdf, part2.pdf and so on.
        int count = getPages().getCount();
        for (int i = 0; i < count; i++)
        {
            PdfNewDocument part = new PdfNewDocument();
            part.importPage(this, getPages().get(i));
            part.save(StringHelper.format(destFilePattern, startNumber + i));
            part.dispose();
        }
    }

    /** Imports a page of another document at the end of this one. */
    public PdfPageBase importPage(PdfDocumentBase ldDoc, PdfPageBase page)
    {
        // A single import gets a fresh destinations list, while importPageRange passes one list to
        // every import of its range.
        return importPage2(ldDoc, page, new List<PdfArray>());
    }

    public PdfPageBase importPage(PdfDocumentBase ldDoc, int pageIndex)
    {
        return importPage(ldDoc, ldDoc.getPages().get(pageIndex));
    }

    /** Imports the pages startIndex..endIndex (both included) of another document; returns the last. */
    public PdfPageBase importPageRange(PdfDocumentBase ldDoc, int startIndex, int endIndex)
    {
        // The whole range is checked before anything is imported, so a bad range imports nothing.
        // An empty range is rejected too, which is why appendDocument checks for pages first.
        if (startIndex > endIndex || startIndex < 0 || endIndex >= ldDoc.getPages().getCount())
        {
            throw new IndexOutOfBoundsException("startIndex");
        }
        PdfPageBase page = null;
        List<PdfArray> destinations = new List<PdfArray>();
        for (int i = startIndex; i <= endIndex; i++)
        {
            page = importPage2(ldDoc, ldDoc.getPages().get(i), destinations);
        }
        // Never null here, since the range holds at least one page.
        return page;
    }

    /** Appends every page of another document. */
    public void appendDocument(PdfDocumentBase ldDoc)
    {
        int count = ldDoc.getPages().getCount();
        if (count > 0)
        {
            importPageRange(ldDoc, 0, count - 1);
        }
    }

    /** Appends to dst the pages of each source: a document, a loaded document, a file name or the bytes of a file. */
    public static PdfDocumentBase merge(PdfDocumentBase dst, Object... src)
    {
        if (dst == null)
        {
            throw new NullPointerException("dst");
        }
        // Sources are appended in order, and if one fails, those before it stay appended to dst. A
        // null source matches no instanceof test and is rejected.
        for (Object item : src)
        {
            // PdfDocumentBase is tested first; a PdfDocument is appended through the document it
            // wraps.
            if (item instanceof PdfDocumentBase)
                dst.appendDocument((PdfDocumentBase) item);
            else if (item instanceof PdfDocument)
                dst.appendDocument(((PdfDocument) item).getDocumentOrCreate());
            else if (item instanceof String)
                dst.appendDocument(new com.spire.pdf.widget.PdfDocumentWidget((String) item));
            else if (item instanceof byte[])
                dst.appendDocument(new com.spire.pdf.widget.PdfDocumentWidget((byte[]) item));
            else if (item instanceof StreamBase)
                dst.appendDocument(new com.spire.pdf.widget.PdfDocumentWidget((StreamBase) item));
            else
                throw new IllegalArgumentException("src");
        }
        return dst;
    }

    public static PdfDocumentBase mergeWidget(PdfDocumentBase dest, com.spire.pdf.widget.PdfDocumentWidget src)
    {
        return merge(dest, src);
    }

    /** A new document with the pages of the documents read from the streams, in turn. */
    public static PdfDocumentBase mergeStreams(SeekableStream[] streams)
    {
        // The cast spreads the array into separate sources instead of passing it as a single one.
        return merge(new PdfNewDocument(), (Object[]) streams);
    }

    public static PdfDocumentBase mergeFilePaths(String[] files)
    {
        return merge(new PdfNewDocument(), (Object[]) files);
    }

    /** The bookmarks of the document by the page their destination points at. */
    public Dictionary<PdfPageBase, List> getPageBookmarkMap()
    {
        Dictionary<PdfPageBase, List> map = new Dictionary<PdfPageBase, List>();
        addBookmarks(getBookmarks(), map);
        return map;
    }

    private static void addBookmarks(PdfBookmarkCollection bookmarks, Dictionary<PdfPageBase, List> map)
    {
        if (bookmarks == null)
            return;
        for (int i = 0; i < bookmarks.getCount(); i++)
        {
            PdfBookmark bookmark = bookmarks.get(i);
            PdfDestination destination = bookmark.getDestination();
            // A bookmark with no destination page is left out, but its children are still visited.
            PdfPageBase page = destination != null ? destination.getPage() : null;
            if (page != null)
            {
                if (!map.containsKey(page))
                    map.set_Item(page, new List());
                map.get_Item(page).add(bookmark);
            }
            // The walk is depth-first, so each page's list holds parents before their children, in
            // document order.
            addBookmarks(bookmark, map);
        }
    }

    /** A named destination of the catalog's Dests dictionary (ISO 32000-1, 12.3.2.3). */
    public PdfArray getDestinationByName(PdfName2 name)
    {
        PdfDictionary dests = getCatalog().getDests();
        if (dests == null || name == null)
            return null;
        // Needs a catalog; a missing Dests dictionary or a null name gives null.
        return toDestinationArray(dests.get(name.getText()));
    }

    /** A named destination of the Dests name tree of the catalog's Names dictionary. */
    public PdfArray getDestinationByString(PdfString name)
    {
        PdfDictionary names = VariantConverter.castTo(PdfObjectUtil.dereference(getCatalog().get("Names")), PdfDictionary.class);
        if (names == null || name == null)
            return null;
        PdfDictionary tree = VariantConverter.castTo(PdfObjectUtil.dereference(names.get("Dests")), PdfDictionary.class);
        return toDestinationArray(findInNameTree(tree, name.getValue()));
    }

    private static PdfObject2 findInNameTree(PdfDictionary node, String key)
    {
        if (node == null)
            return null;
        PdfArray leaf = VariantConverter.castTo(PdfObjectUtil.dereference(node.get("Names")), PdfArray.class);
        if (leaf != null)
        {
            // Names holds key, value pairs; a trailing key without a value is ignored.
            for (int i = 0; i + 1 < leaf.size(); i += 2)
            {
                PdfString current = VariantConverter.castTo(PdfObjectUtil.dereference(leaf.get(i)), PdfString.class);
                if (current != null && key.equals(current.getValue()))
                    return leaf.get(i + 1);
            }
        }
        // This node's own pairs are searched first, then each kid depth-first, and the first match
        // wins. Limits entries are not used to prune the search.
        PdfArray kids = VariantConverter.castTo(PdfObjectUtil.dereference(node.get("Kids")), PdfArray.class);
        if (kids != null)
        {
            for (int i = 0; i < kids.size(); i++)
            {
                PdfObject2 found = findInNameTree(VariantConverter.castTo(PdfObjectUtil.dereference(kids.get(i)), PdfDictionary.class), key);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** A destination is an array, or a dictionary whose D entry is the array. */
    private static PdfArray toDestinationArray(PdfObject2 value)
    {
        // The value and the D entry are each dereferenced, so either may be an indirect reference.
        // Anything that is not an array gives null.
        PdfObject2 target = PdfObjectUtil.dereference(value);
        PdfDictionary dictionary = VariantConverter.castTo(target, PdfDictionary.class);
        if (dictionary != null)
            target = PdfObjectUtil.dereference(dictionary.get("D"));
        return VariantConverter.castTo(target, PdfArray.class);
    }

    /** In evaluation mode, writes the evaluation notice at the top of each page before saving. */
    public void addTrialWatermark()
    {
        // Never returns here, as evaluationMode is a constant true.
        if (!evaluationMode)
            return;
        for (int i = 0; i < getPages().getCount(); i++)
        {
            PdfPageBase page = getPages().get(i);
            // Drawn in red at (6, 6). Each call draws the notice again, so calling twice stamps it
            // twice.
            page.getCanvas().drawString(getWarningText(false), PdfNewDocument.getDefaultFont(), PdfBrushes.getRed(), 6f, 6f);
        }
    }

    public boolean isEvaluationMode()
    {
        return evaluationMode;
    }

    /** Extracted text starts with the evaluation notice while the library runs in evaluation mode. */
    public boolean isHeaderTextEnabled()
    {
        return evaluationMode;
    }

    public static String getWarningText(boolean shortForm)
    {
        return shortForm ? "Evaluation Warning" : "Evaluation Warning: the document was created in evaluation mode.";
    }

    public static String getHeaderText(boolean shortForm)
    {
        return getWarningText(shortForm);
    }

    public static String getEvaluationMessage(boolean shortForm)
    {
        return getWarningText(shortForm);
    }

    /** The producer line written into converted documents. */
    public static String getVersionString(boolean withWarning)
    {
        Package pkg = PdfDocumentBase.class.getPackage();
        // Read from the jar manifest's Implementation-Version; "1.0" when the package or that
        // entry is missing.
        String version = pkg != null && pkg.getImplementationVersion() != null ? pkg.getImplementationVersion() : "1.0";
        // The short warning is appended only when it is asked for and in evaluation mode.
        return withWarning && evaluationMode ? version + " " + getWarningText(true) : version;
    }
}
