/*
 * Builds a new PDF document in memory. The constructor wires together a document context, an
 * object utility that acts as the cross-reference table, a catalog, a section collection and a
 * page collection. The conformance level is stored per thread in a static map keyed by thread id,
 * not per instance, so getConformance reports the calling thread's level, and both saving and
 * resetting set it back to None. Saving adds the trial watermark, makes sure there is a page,
 * applies the PDF/A-1 marks, drops empty outlines, writes page labels, writes the objects through
 * PdfStreamWriter4, raises the before-sign event and closes the writer. The form, bookmarks and
 * attachments are created on first access and hooked into the catalog at that time.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.packages.AsyncCallbackOperation;
import com.spire.pdf.packages.BeforeSignEventArgs;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.DocumentContext;
import com.spire.pdf.packages.ErrorMessages23;
import com.spire.pdf.packages.GlyphOutliner;
import com.spire.pdf.packages.IccProfile;
import com.spire.pdf.packages.JsonUtils;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfCatalog;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfStreamWriter4;
import com.spire.pdf.packages.Progress;
import com.spire.pdf.packages.StreamUtils;
import com.spire.pdf.packages.ThreadContext;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfPageCollection;

import java.io.OutputStream;

public class PdfNewDocument extends PdfDocumentBase implements Cloneable{
    private boolean modified;
    public PdfArray trailer;
    public int pageIndex;
    public int revision;
    public int objectCount;
    public int sequence;
    /**
     * Progress events are passed to this callback only when it is non-null. When it is null, every
     * progress notification in this class does nothing.
     */
    private AsyncCallbackOperation defaultFont;
    /**
     * Static map shared by all instances, keyed by the decimal string of the current thread id
     * cast to int. All access goes through lock2.
     */
    private static Dictionary<String, ThreadContext> threadContexts = new Dictionary<String, ThreadContext>();
    public PdfArray extraObjects;
    public int streamLength;

    public PdfArray outputArray;
    public PdfArray resources;
    public PdfArray pageList;
    private PdfBookmarkCollection bookmarks;
    /**
     * Set by enablePageLabels and cleared by resetDocument. It decides whether writePageLabels
     * builds a PageLabels dictionary at save time.
     */
    private boolean pageLabelsEnabled = false;

    public void enablePageLabels()
    {
        pageLabelsEnabled = true;
    }

    /**
     * Returns the static flag set through setCacheEnabled, which is shared by every instance.
     */
    public static boolean enforceFreePageLimit()
    {
        return cacheEnabled;
    }

    /**
     * Any stored value other than RGB, CMYK or GRAY reports as RGB. This includes null before any
     * value is assigned, so a fresh document answers RGB.
     */
    @Override
    public ColorSpaceType getColorSpace()
    {
        if (colorSpace != ColorSpaceType.RGB && colorSpace != ColorSpaceType.CMYK && colorSpace != ColorSpaceType.GRAY)
        {
            return ColorSpaceType.RGB;
        }
        else
        {
            return colorSpace;
        }
    }

    /**
     * Uses the same normalisation as the getter, so an unsupported colour space is stored as RGB
     * rather than rejected.
     */
    @Override
    public void setColorSpace(ColorSpaceType value)
    {
        if (value != ColorSpaceType.RGB && value != ColorSpaceType.CMYK && value != ColorSpaceType.GRAY)
        {
            colorSpace = ColorSpaceType.RGB;
        }
        else
        {
            colorSpace = value;
        }
    }

    private ColorSpaceType colorSpace;

    /**
     * Removes only the calling thread's entries. The context is cleared before its map entry is
     * dropped, and the conformance entry is removed so the next read on this thread starts again
     * at None.
     */
    public static void clearThreadState()
    {
        synchronized (lock2)
        {
            if (threadContexts == null)
                threadContexts = new Dictionary<String, ThreadContext>();
            // The thread id is cast to int before it is formatted, so only its low 32 bits make up
            // the key.
            String threadId = Integer.toString((int)Thread.currentThread().getId());
            if (threadContexts.containsKey(threadId))
            {
                ThreadContext ctx = threadContexts.get_Item(threadId);
                ctx.clear();
                threadContexts.removeItemByKey(threadId);
            }
            if (threadConformanceLevels.containsKey(threadId))
            {
                threadConformanceLevels.removeItemByKey(threadId);
            }
        }
    }

    /**
     * Creates a context the first time a thread asks for one, then returns that same object on
     * every later call from that thread until clearThreadState runs.
     */
    public static ThreadContext getThreadContext()
    {
        synchronized (lock2)
        {
            if (threadContexts == null)
                threadContexts = new Dictionary<String, ThreadContext>();
            String threadId = Integer.toString((int)Thread.currentThread().getId());
            if (!threadContexts.containsKey(threadId))
            {
                ThreadContext ctx = new ThreadContext();
                threadContexts.set_Item(threadId, ctx);
            }
            return threadContexts.get_Item(threadId);
        }
    }

    /**
     * One lock guards the static thread maps and the lazily built shared font.
     */
    private static final Object lock2 = new Object();

    /**
     * This static flag is shared across all documents: markInitialized on any instance sets it,
     * and resetDocument on any instance clears it.
     */
    public static boolean initialized = false;

    public void markInitialized()
    {
        initialized = true;
        initConformance(true);
    }


    public void initConformance(boolean initConformatceLevel)
    {
    }


    /**
     * Levels are stored as their integer codes through toCode and read back with fromCode.
     */
    private static Dictionary<String, Integer> threadConformanceLevels = new Dictionary<String, Integer>();

    private static PdfFontBase sharedFont = null;
    /**
     * Creates one Helvetica 8-point font on the first call, under the lock, and then returns that
     * same instance to every caller and every document.
     */
    public static PdfFontBase getDefaultFont()
    {
        synchronized (lock2)
        {
            if (sharedFont == null)
            {
                sharedFont = new PdfFont(PdfFontFamily.Helvetica, 8f);
            }
        }
        return sharedFont;
    }

    /**
     * On a thread's first call, None is recorded and returned, so an unset level reads as None
     * rather than null.
     */
    public static PdfConformanceLevel getThreadConformanceLevel()
    {
        synchronized (lock2)
        {
            if (threadConformanceLevels == null)
                threadConformanceLevels = new Dictionary<String, Integer>();
            String threadId = Integer.toString((int)Thread.currentThread().getId());

            if (!threadConformanceLevels.containsKey(threadId))
            {
                PdfConformanceLevel nonConformance = PdfConformanceLevel.None;
                threadConformanceLevels.set_Item(threadId, nonConformance.toCode());
            }

            return PdfConformanceLevel.fromCode(threadConformanceLevels.get_Item(threadId));
        }
    }

    public static void setConformanceLevel(PdfConformanceLevel value)
    {
        synchronized (lock2)
        {
            if (threadConformanceLevels == null)
                threadConformanceLevels = new Dictionary<String, Integer>();
            String threadId = Integer.toString((int)Thread.currentThread().getId());

            threadConformanceLevels.set_Item(threadId, value.toCode());
        }
    }

    /**
     * Creates the AcroForm on first use. NeedAppearances is set both on the form object and
     * directly as a boolean entry in its dictionary, so the written dictionary carries it as well.
     */
    public PdfForm ensureForm()
    {
        if (getCatalog().getAcroForm() == null)
        {
            this.getCatalog().setAcroForm(new PdfForm());
            getCatalog().getAcroForm().setNeedAppearances(true);
            getCatalog().getAcroForm().getDictionary().setItem("NeedAppearances", new PdfBoolean(true));

        }
        return getCatalog().getAcroForm();
    }

    @Override
    public PdfForm _getForm()
    {
        return ensureForm();
    }

    private static boolean cacheEnabled = false;

    public static void setCacheEnabled(boolean value)
    {
        cacheEnabled = value;
    }

    /**
     * Page labels come from each section's page number in writePageLabels, so a document-wide
     * label is not supported here.
     */
    @Override
    public void setPageLabel(PdfPageNumber value)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The level is per thread, so two documents used on the same thread share it, and setting it
     * on one changes what the other reports.
     */
    @Override
    public PdfConformanceLevel getConformance() {
        return PdfNewDocument.getThreadConformanceLevel();
    }


    @Override
    public void setConformance(PdfConformanceLevel value)
    {
        this.applyConformance(value);
    }


    /**
     * Builds a new Nums array of pairs, each a starting page index and a label element. For
     * example, sections of 3 and 2 pages give [0, label1, 3, label2]. A section without a page
     * number gets a default PdfPageNumber. Any earlier Nums array is replaced, while an existing
     * PageLabels dictionary is reused.
     */
    private void writePageLabels()
    {
        if (pageLabelsEnabled)
        {
            PdfDictionary labels = VariantConverter.castTo( this.getCatalog().get("PageLabels"),PdfDictionary.class);
            if (labels == null)
            {
                labels = new PdfDictionary();
                this.getCatalog().setPrimitive("PageLabels", labels);
            }
            PdfArray nums = new PdfArray();
            labels.setPrimitive("Nums", nums);
            int start = 0;
            for (Object item : getSections() )
            {
                PdfSection section = (PdfSection) item;
                PdfPageNumber pn = section.getPageNumber();
                PdfPageNumber label =  pn!= null? pn : new PdfPageNumber();
                nums.add(new PdfNumber(start));
                nums.add(label.getElement());
                start += section.getCount();
                
            }
        }
    }

    private void ensureOnePage()
    {
        if (this.getPages().getCount() == 0)
        {
            this.getPages().add();
        }
    }
    @Override
    public void saveToStream(StreamBase stream)
    {
        if (stream == null)
        {
            throw new NullPointerException("stream");
        }

        // The watermark is added before the page check, so a document with no pages gets its blank
        // page only afterwards.
        addTrialWatermark();
        ensureOnePage();

        if (JsonUtils.isPdfA1(this.getConformance()))
        {
            // The metadata string is built and thrown away; only the call itself matters here.
            super.getDocumentInformation().getMetaData().toString();

            if (PdfConformanceLevel.Pdf_A_1_A == this.getConformance())
            {
                PdfDictionary mark = new PdfDictionary();
                mark.setPrimitive("Marked", new PdfBoolean(true));
                this.getCatalog().setPrimitive("MarkInfo", mark);
            }
        }

        PdfStreamWriter4 w = new PdfStreamWriter4(stream);
        w.setDocument(this);

        // Outlines is registered when bookmarks are first requested. It is removed here if that
        // collection ended up empty, and bookmarks that were never requested leave no entry to
        // remove.
        if (bookmarks!=null && this.bookmarks.getCount() < 1)
        {
            getCatalog().remove("Outlines");
        }

        // Page labels are written into the catalog before the objects are serialised, so they
        // become part of the output.
        writePageLabels();

        this.getObjectUtil().writeDocument(w);

        if (defaultFont != null)
        {
            int count = this.getPages().getCount();
            // Reports completion as count of count, for example 4 of 4 for a four-page document.
            this.fireListenerEvent(new Progress(count, count));
        }
        BeforeSignEventArgs signEventArgs = new BeforeSignEventArgs(w);
        this.raiseBeforeSign(signEventArgs);

        // The calling thread's level is reset after writing, so a later save on the same thread
        // skips the PDF/A steps unless setConformance is called again.
        setConformanceLevel(PdfConformanceLevel.None);

        w.closeStream();

    }

    /**
     * The lazily built collections are set to null so that their getters rebuild them. Clearing
     * the thread state and the static initialized flag affects every document on this thread, or
     * in the process for the flag.
     */
    @Override
    public void resetDocument(boolean completely)
    {
        super.resetDocument(completely);
        setConformanceLevel(PdfConformanceLevel.None);
        this.attachmentCollection=null;
        pageCollection = null;
        sections = null;
        fontCache = null;
        bookmarks = null;
        pageLabelsEnabled = false;
        modified=false;
        clearThreadState();
        initialized = false;
    }

    private void resetSections() {
        getSections().reset();
    }

    @Override
    public PdfPageNumber getPageLabel() {
        return null;
    }

    private void clearSections() {
        getSections().clear();
    }

    /**
     * The class implements Cloneable, so Object.clone succeeds and returns a shallow copy whose
     * fields refer to the same collections, catalog and arrays. The catch converts the checked
     * exception that clone declares.
     */
    public Object cloneInternal()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isModified()
    {
        return modified;
    }

    /**
     * Encrypted documents are refused before any copy is made.
     */
    @Override
    public Object cloneDocument() {

        if (this.getObjectUtil().getEncryptionDict()!= null)
        {
            throw new IllegalArgumentException(GlyphOutliner.xorDecode(""));
        }
        return cloneInternal();
    }


    @Override
    public void importFormFields(PdfDocumentBase ldDoc, PdfPageBase newPage, List<PdfField> fields)
    {

        // The source AcroForm may be stored either as a reference or as a direct dictionary. With
        // any other form, dict stays null, the form merge is skipped and only the field loop below
        // runs.
        if (ldDoc.getCatalog().hasKey("AcroForm"))
        {
            PdfReference2 acrofomref = null;
            PdfDictionary acroform = null;
            PdfDictionary dict;
            if (ldDoc.getCatalog().get("AcroForm") instanceof PdfReference2)
            {
                acrofomref = VariantConverter.castTo( ldDoc.getCatalog().get("AcroForm"), PdfReference2.class);
                acroform = VariantConverter.castTo(acrofomref.getObject(), PdfDictionary.class);      
                dict = acroform;
            }
            else if (ldDoc.getCatalog().get("AcroForm") instanceof PdfDictionary)
            {
                acroform = VariantConverter.castTo(ldDoc.getCatalog().get("AcroForm"), PdfDictionary.class);
                dict = acroform;
            }
            else
            {
                dict = acroform;
            }
            if (dict != null)
            {
                // The keyed sub-dictionary's Font entries are merged into this document's form. A
                // direct Font dictionary is read first, and a reference is resolved only when the
                // direct cast yields null.
                if (acroform.hasKey(""))
                {
                    PdfDictionary ddic = VariantConverter.castTo(acroform.get(""), PdfDictionary.class);
                    PdfDictionary fontDict;
                    Dictionary fontEntries;
                    PdfDictionary formFont;
                    if (ddic != null && ddic.hasKey("Font"))
                    {
                        fontDict = VariantConverter.castTo(ddic.get("Font"), PdfDictionary.class);
                        if (fontDict == null)
                        {
                            PdfReference2 reff = VariantConverter.castTo(ddic.get("Font"),PdfReference2.class);
                            fontDict = VariantConverter.castTo( reff.getObject(),PdfDictionary.class);
                        }

                        fontEntries = fontDict.getEntries();
                        if (this.ensureForm().getDictionary() != null)
                        {

                            if (this.ensureForm().getDictionary().hasKey(""))
                            {
                                PdfDictionary fd = VariantConverter.castTo( this.ensureForm().getDictionary().get(""),PdfDictionary.class);
                                formFont = VariantConverter.castTo( fd.get("Font"),PdfDictionary.class);
                                if (formFont == null && fd.get("Font") instanceof PdfReference2)
                                {
                                    PdfReference2 reff = VariantConverter.castTo(fd.get("Font"),PdfReference2.class);
                                    formFont = VariantConverter.castTo(reff.getObject(),PdfDictionary.class);
                                }

                                // Source font entries are added only under keys the destination
                                // lacks, so a font already present in the destination keeps its
                                // value.
                                for (Object item : (Iterable) fontEntries)
                                {
                                    KeyValuePair keyValuePair = (KeyValuePair) item;
                                    if (!((Dictionary) formFont.getEntries()).containsKey(keyValuePair.getKey()))
                                        ((Dictionary) formFont.getEntries()).addItem(keyValuePair.getKey(), keyValuePair.getValue());
                                }

                                formFont.markModified();
                            }
                            else
                            {
                                // When the destination form has no such entry, the source's
                                // sub-dictionary object itself is stored, not a merged copy.
                                this.ensureForm().getDictionary().setItem("", ddic);
                                this.ensureForm().getDictionary().markModified();
                            }
                        }

                    }
                    else if (acroform.get("") instanceof PdfReference2)
                    {
                        PdfReference2 ddicRef = VariantConverter.castTo(acroform.get(""), PdfReference2.class);
                        ddic = VariantConverter.castTo(ddicRef.getObject(), PdfDictionary.class);
                        if (ddic != null && ddic.hasKey("Font"))
                        {
                            fontDict = VariantConverter.castTo(ddic.get("Font"),PdfDictionary.class);

                            fontEntries = fontDict.getEntries();
                            if (this.ensureForm().getDictionary() != null)
                            {

                                if (this.ensureForm().getDictionary().hasKey(""))
                                {
                                    PdfDictionary fd = VariantConverter.castTo( this.ensureForm().getDictionary().get(""),PdfDictionary.class);
                                    formFont = VariantConverter.castTo(fd.get("Font"),  PdfDictionary.class);

                                    for (Object item : (Iterable) fontEntries)
                                    {
                                        KeyValuePair keyValuePair = (KeyValuePair) item;
                                        if (!((Dictionary) formFont.getEntries()).containsKey(keyValuePair.getKey()))
                                            ((Dictionary) formFont.getEntries()).addItem(keyValuePair.getKey(), keyValuePair.getValue());
                                    }

                                    formFont.markModified();
                                }
                                else
                                {
                                    this.ensureForm().getDictionary().setItem("", ddic);
                                    this.ensureForm().getDictionary().markModified();
                                }
                            }

                        }
                    }
                }

                // Field names, the NeedAppearances setting and the calculation order are taken
                // from the source form after the font merge.
                this.ensureForm().setFieldNames(ldDoc._getForm().getFieldNames());
                this.ensureForm().setNeedAppearances( ldDoc._getForm().getNeedAppearances());
                this.ensureForm().setCalculationOrder( ldDoc._getForm().getCalculationOrder());
            }
        }

        // Each field has its keyed entry removed before it is added to the given page through this
        // document's form.
        for (int i = 0, count = fields.size(); i < count; i++)
        {

            PdfField field = (PdfField)fields.get_Item(i);
            if (field.getDictionary().hasKey(""))
                field.getDictionary().remove("");
            this.ensureForm().getFields().addToPage(field,(PdfPageBase)newPage);
        }

    }

    @Override
    public boolean verifySignature(String signName)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports the page's position among the pages together with the page count, for example index
     * 2 of 5.
     */
    public void notifyPageChanged(PdfNewPage page)
    {
        if (defaultFont != null)
        {
            int index = getPages().indexOf(page);
            int count = getPages().getCount();
            fireListenerEvent(new Progress(index, count));
        }
    }

    /**
     * The level is first recorded for the calling thread. PDF/A-1 levels then force version 1.4, a
     * cross-reference table and an output intent. PDF/X-1a:2001 forces version 1.3 and a table,
     * applies the PDF/X defaults, adds the catalog's output intents and switches the colour space
     * to CMYK. Any other level is only recorded.
     */
    private void applyConformance(PdfConformanceLevel conformance)
    {
        setConformanceLevel(conformance);
        if (JsonUtils.isPdfA1(conformance))
        {

            this.getFileStructure().setCrossReferenceType(PdfCrossReferenceType.Cross_Reference_Table);
            this.getFileStructure().setVersion(PdfVersion.Version_1_4);
            this.addOutputIntent();
        }
        else if (conformance == PdfConformanceLevel.Pdf_X_1_A_2001)
        {
            this.getFileStructure().setVersion(PdfVersion.Version_1_3);
            this.getFileStructure().setCrossReferenceType(PdfCrossReferenceType.Cross_Reference_Table);
            super.getDocumentInformation().getMetaData().toString();
            super.getDocumentInformation().applyPdfXDefaults();
            this.getCatalog().addOutputIntents();
            this.colorSpace = ColorSpaceType.CMYK;
        }
    }
    
    /**
     * The level is applied after full construction, because applyConformance needs the catalog and
     * the file structure that the default constructor sets up.
     */
    public PdfNewDocument(PdfConformanceLevel level) {
        this();
        applyConformance(level);

    }
    

    public PdfNewDocument() {
        modified = false;
        trailer = new PdfArray();
        pageIndex = 0;
        revision = 0;
        objectCount = 0;
        sequence = 0;
        extraObjects = new PdfArray();
        outputArray = new PdfArray();
        resources = new PdfArray();
        pageList = new PdfArray();

        // The context is set first and later bound to the catalog. The object utility is linked to
        // this document before the catalog is registered in the object collection.
        DocumentContext ctx = new DocumentContext();
        this.setContext(ctx);

        crossRefTable = new PdfObjectUtil();
        crossRefTable.setDocument(this);
        this.setObjectUtil(crossRefTable);

        PdfCatalog catalog = new PdfCatalog();
        this.setCatalog(catalog);
        // the catalog is the first object the document writes; the trailer's Root points at it
        getObjectCollection().addObject(catalog);

        ctx.bindCatalog(catalog);

        sections = new PdfSectionCollection(this);
        pageCollection = new PdfPageCollection(this,crossRefTable);

        // The section collection serves as the catalog's page tree.
        catalog.setPages(sections);
    }

    /**
     * Replaces any OutputIntents array with a single intent whose destination profile is a new ICC
     * profile held by an indirect reference.
     */
    private void addOutputIntent()
    {
        PdfDictionary outputIntent = new PdfDictionary();
        outputIntent.setPrimitive("Info", new PdfString(GlyphOutliner.xorDecode("")));
        outputIntent.setPrimitive("", new PdfName2(""));
        outputIntent.setPrimitive("OutputConditionIdentifier", new PdfString(ErrorMessages23.getMessage("")));
        outputIntent.setPrimitive("Type", new PdfName2("OutputIntent"));
        IccProfile iccProfile = new IccProfile();
        outputIntent.setPrimitive("DestOutputProfile", new PdfReference2(iccProfile));
        PdfArray outputIntents = new PdfArray();
        outputIntents.add(outputIntent);
        getCatalog().setPrimitive("OutputIntents", outputIntents);

    }

    @Override
    public PdfPageBase importPage2(PdfDocumentBase ldDoc, PdfPageBase page, List destinations) {
        return this.getPages().importPageWithDestinations(ldDoc, page, destinations);
    }
    
    /**
     * The whole document is first written into an in-memory buffer, then copied to the caller's
     * stream, and the buffer is closed after the copy.
     */
    public void save(OutputStream stream)
    {
        ByteBuffer2 buffer = new ByteBuffer2();
        saveToStream(buffer);
        StreamUtils.copyTo( buffer ,stream);
        buffer.close();
    }
    
    public void fireListenerEvent(Progress arguments)
    {
        if (defaultFont != null)
        {
            defaultFont.invokeCore(this, arguments);
        }
    }
    
    /**
     * The collection is created on first access, and at that point a reference to it is placed
     * under Outlines. saveToStream removes that entry again if no bookmark was added.
     */
    @Override
    public PdfBookmarkCollection getBookmarks()
    {
        if (bookmarks == null)
        {
            bookmarks = new PdfBookmarkCollection();
            this.getCatalog().setPrimitive("Outlines", new PdfReference2(bookmarks));
        }
        return bookmarks;
    }
   
    private PdfAttachmentCollection attachmentCollection;
    @Override
    public PdfAttachmentCollection getAttachments() {
        // Created on first access and attached to the catalog's names tree at that point, so a
        // document whose attachments are never requested does not set it.
        if (attachmentCollection == null)
        {
            attachmentCollection = new PdfAttachmentCollection();
            this.getCatalog().getNames().setAttachments(attachmentCollection);
        }
        return attachmentCollection;
    }

}
