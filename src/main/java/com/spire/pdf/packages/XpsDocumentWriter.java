/*
 * Builds an XPS package incrementally inside an OPC package, delegating page parts, fonts and
 * options to XpsDocumentBuilder2. The constructor creates the fixed-document part, and callers
 * then bracket each page with beginPage and finishPage, calling addPage, drawing through
 * getPageWriter and adding bookmarks or outline items in between. pageCount is shared by these
 * calls to number page references and print tickets. Anchor names wait in pendingBookmarkNames
 * until finishPage emits them, while outline entries accumulate until write(). write() runs once
 * at the end to add the sequence, core properties, document structure and restricted-font links,
 * then completes the package.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class XpsDocumentWriter {
    /**
     * Replaced by a new writer at each beginPage; null until the first page begins, so bookmarks
     * need an open page.
     */
    private PageWriter pageWriter;
    /**
     * Size of the first page, kept for the sequence-level print ticket.
     */
    private FloatSize pageSize;
    /**
     * Caller-supplied bookmark names already registered, used to reject duplicates.
     */
    private ArrayList bookmarkNames;
    private OpcPackage xpsPackage;
    /**
     * One-based number of the page currently open; incremented by finishPage.
     */
    private int pageCount;
    private ArrayList outlineEntries;
    private XmlWriter2 fixedDocumentWriter;
    private XpsDocumentBuilder2 documentBuilder;
    /**
     * Maps a page-size key to the name of the print ticket part already written for that size.
     */
    private Hashtable printTicketCache;
    /**
     * Returns at once with no outline entries, so no structure part or relationship is added.
     * Otherwise writes one element per entry in insertion order, with its level, title and a
     * destination formatted from the anchor name, then links the part from an existing part looked
     * up by name.
     */
    private void writeDocumentStructure() {
        if (this.outlineEntries.size() <= 0) {
            return;
        }
        final PackagePart part = new PackagePart(ErrorMessages10.getString(""), "application/vnd.ms-package.xps-documentstructure+xml");
        this.xpsPackage.getParts().addPart(part);
        final XmlWriter2 writer = new XmlWriter2(part.getStream(), false);
        writer.startDocument(XorStringDecoder.decode(""));
        writer.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06/documentstructure");
        writer.startElement(ErrorMessages10.getString(""));
        writer.startElement(XorStringDecoder.decode(""));
        writer.writeAttribute(ErrorMessages10.getString(""), XorStringDecoder.decode(""));
        final Iterator entries = this.outlineEntries.iterator();
        while (entries.hasNext()) {
            final OutlineEntry2 entry = (OutlineEntry2) entries.next();
            writer.startElement(ErrorMessages10.getString(""));
            writer.writeAttribute(XorStringDecoder.decode(""), Integer.toString(entry.getLevel()));
            writer.writeAttribute("Description", entry.getTitle());
            writer.writeAttribute(ErrorMessages10.getString(""), StringHelper.format(XorStringDecoder.decode(""), entry.getDestination()));
            writer.endElement();
        }
        // Closes the two wrapper elements opened before the loop; the flush pushes the buffered
        // XML into the part stream.
        writer.endElement();
        writer.endElement();
        writer.flush();
        final String ownerPartName = ErrorMessages10.getString("");
        final PackagePart ownerPart = this.xpsPackage.getParts().getPart(ownerPartName);
        ownerPart.getRelationships().getOrAddId("http://schemas.microsoft.com/xps/2005/06/documentstructure", XorStringDecoder.decode(""), false);
    }
    
    public DocumentInfo getDocument() {
        return this.documentBuilder.getDocumentInfo();
    }
    
    /**
     * The builder must exist before setOptions, which delegates to it. createFixedDocument opens
     * the writer that beginPage and finishPage append to. pageCount starts at 1, so the first page
     * is page 1.
     */
    public XpsDocumentWriter(final OpcPackage xpsPackage, final XpsOptions xpsOptions) {
        this.pageSize = new FloatSize();
        this.pageCount = 1;
        this.bookmarkNames = new ArrayList();
        this.outlineEntries = new ArrayList();
        this.pendingBookmarkNames = new ArrayList();
        this.printTicketCache = new Hashtable();
        this.xpsPackage = xpsPackage;
        this.documentBuilder = new XpsDocumentBuilder2(this.xpsPackage, xpsOptions.getSettings());
        this.setOptions(xpsOptions);
        this.createFixedDocument();
    }
    
    /**
     * Must follow beginPage, since the relationship goes on the builder's current page part.
     * Ticket parts are shared by size: three 612x792 pages create one part named from the first
     * page's number, and later pages only add a relationship to it.
     */
    public void addPage(final FloatSize pageSize) {
        if (this.pageCount == 1) {
            this.pageSize = pageSize;
        }
        final String key = StringHelper.format(ErrorMessages10.getString(""), pageSize.getWidth(), pageSize.getHeight());
        String s = (String) this.printTicketCache.get(key);
        if (s == null) {
            s = StringHelper.format(XorStringDecoder.decode(""), this.pageCount);
            this.printTicketCache.put(key, s);
            final PackagePart printTicketPart = new PackagePart(s, "application/vnd.ms-printing.printticket+xml");
            this.xpsPackage.getParts().addPart(printTicketPart);
            PrintTicketWriter.write(new XmlWriter2(printTicketPart.getStream(), true), pageSize, true);
        }
        this.documentBuilder.getCurrentPagePart().getRelationships().getOrAddId("http://schemas.microsoft.com/xps/2005/06/printticket", s, false);
    }
    
    /**
     * Uses the first page's size recorded by addPage.
     */
    private void writeFixedDocumentSequencePrintTicket(final PackagePart fixedDocumentSequencePart) {
        final PackagePart part = new PackagePart(ErrorMessages10.getString(""), "application/vnd.ms-printing.printticket+xml");
        this.xpsPackage.getParts().addPart(part);
        PrintTicketWriter.write(new XmlWriter2(part.getStream(), true), this.pageSize, false);
        final String relationshipType = "http://schemas.microsoft.com/xps/2005/06/printticket";
        final String target = part.getName();
        final boolean b = false;
        fixedDocumentSequencePart.getRelationships().getOrAddId(relationshipType, target, b);
    }
    
    /**
     * Fills the core-properties part from the builder's document info and links it from the
     * package relationships.
     */
    private void writeCoreProperties() {
        final PackagePart part = new PackagePart(XorStringDecoder.decode(""), "application/vnd.openxmlformats-package.core-properties+xml");
        this.xpsPackage.getParts().addPart(part);
        CorePropertiesWriter.write(new XmlWriter2(part.getStream(), false), this.documentBuilder.getDocumentInfo().getTitle(), this.documentBuilder.getDocumentInfo().getSubject(), this.documentBuilder.getDocumentInfo().getAuthor(), this.documentBuilder.getDocumentInfo().getKeywords(), this.documentBuilder.getDocumentInfo().getDescription(), this.documentBuilder.getDocumentInfo().getCategory(), this.documentBuilder.getDocumentInfo().getContentStatus(), this.documentBuilder.getDocumentInfo().getLastModifiedBy(), this.documentBuilder.getDocumentInfo().getRevision(), this.documentBuilder.getDocumentInfo().getCreationDate(), this.documentBuilder.getDocumentInfo().getModificationDate());
        this.xpsPackage.getPackageRelationships().getOrAddId("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", ErrorMessages10.getString(""), false);
    }
    
    /**
     * currentOutlineLevel starts at 0, so a first request for level 3 is stored as 1, a following
     * level 3 as 2. Lower levels are kept as given.
     */
    public void addOutlineEntry(int level, final String title, final String name) {
        // An entry is nested at most one level below the previous one.
        if (level > this.currentOutlineLevel) {
            level = this.currentOutlineLevel + 1;
        }
        final OutlineEntry2 outlineEntry = new OutlineEntry2(level, title, name);
        msArrayList.add(this.outlineEntries, outlineEntry);
        // Later requests are clamped relative to this entry's stored level.
        this.currentOutlineLevel = level;
    }
    
    public PageWriter getPageWriter() {
        return this.pageWriter;
    }
    
    /**
     * Call once after the last finishPage. The fixed-document writer is flushed before the
     * sequence, core-properties and structure parts are added, and the builder finishes before the
     * package is completed and cleaned.
     */
    public void write() {
        final PackagePart part = this.xpsPackage.getParts().getPart(XorStringDecoder.decode(""));
        final Iterator fonts = this.documentBuilder.getFonts().iterator();
        while (fonts.hasNext()) {
            final DictionaryEntry entry = (DictionaryEntry) fonts.next();
            // Only fonts reporting restricted get a relationship; the dictionary key is the
            // target.
            if (((FontEntry) entry.getValue()).getFont().isRestricted()) {
                part.getRelationships().getOrAddId("http://schemas.microsoft.com/xps/2005/06/restricted-font", (String) entry.getKey(), false);
            }
        }
        this.fixedDocumentWriter.flush();
        this.writeFixedDocumentSequence();
        this.writeCoreProperties();
        this.writeDocumentStructure();
        this.documentBuilder.finish();
        PackageFinalizer.complete(this.xpsPackage, false);
        PackageLinkCleaner.clean(this.xpsPackage, false);
    }
    
    public XpsOptions getOptions() {
        return this.documentBuilder.getOptions();
    }
    
    /**
     * The root is left open so beginPage can append page references; a default print ticket is
     * linked to this part.
     */
    private void createFixedDocument() {
        final PackagePart part = new PackagePart(ErrorMessages10.getString(""), "application/vnd.ms-package.xps-fixeddocument+xml");
        this.xpsPackage.getParts().addPart(part);
        (this.fixedDocumentWriter = new XmlWriter2(part.getStream(), false)).startDocument(XorStringDecoder.decode(""));
        this.fixedDocumentWriter.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06");
        this.writeFixedDocumentPrintTicket(part);
    }
    
    /**
     * A repeated name yields an empty anchor name, which is still passed on as the outline
     * destination. Entries are added only for a positive bookmark level and a visible bookmark.
     */
    public void addBookmark(final Bookmark bookmark) {
        final String anchorName = this.addBookmarkName(bookmark.getName(), bookmark.getOrigin());
        if (this.getOptions().getBookmarkLevel() > 0 && !bookmark.isHidden()) {
            this.addOutlineEntry(this.getOptions().getBookmarkLevel(), bookmark.getName(), anchorName);
        }
    }
    
    private void writeFixedDocumentPrintTicket(final PackagePart fixedDocumentPart) {
        final PackagePart part = new PackagePart(ErrorMessages10.getString(""), "application/vnd.ms-printing.printticket+xml");
        this.xpsPackage.getParts().addPart(part);
        PrintTicketWriter.writeDefault(new XmlWriter2(part.getStream(), true));
        final String relationshipType = "http://schemas.microsoft.com/xps/2005/06/printticket";
        final String target = part.getName();
        final boolean b = false;
        fixedDocumentPart.getRelationships().getOrAddId(relationshipType, target, b);
    }
    
    /**
     * Writes one child referencing the fixed document, links the sequence from the package
     * relationships, then adds its print ticket.
     */
    private void writeFixedDocumentSequence() {
        final PackagePart part = new PackagePart(XorStringDecoder.decode(""), "application/vnd.ms-package.xps-fixeddocumentsequence+xml");
        this.xpsPackage.getParts().addPart(part);
        final XmlWriter2 writer = new XmlWriter2(part.getStream(), false);
        writer.startDocument(ErrorMessages10.getString(""));
        writer.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06");
        writer.startElement(XorStringDecoder.decode(""));
        writer.writeAttribute("Source", ErrorMessages10.getString(""));
        writer.endElement();
        writer.flush();
        this.xpsPackage.getPackageRelationships().getOrAddId("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation", XorStringDecoder.decode(""), false);
        this.writeFixedDocumentSequencePrintTicket(part);
    }
    
    /**
     * New names get an anchor from the builder, placed on the current page and queued for
     * finishPage. A duplicate returns an empty string and changes nothing.
     */
    private String addBookmarkName(final String bookmarkName, final FloatPoint bookmarkOrigin) {
        if (!this.bookmarkNames.contains(bookmarkName)) {
            final String anchorName = this.documentBuilder.createAnchorName(bookmarkName);
            this.pageWriter.addAnchor(anchorName, bookmarkOrigin);
            msArrayList.add(this.pendingBookmarkNames, anchorName);
            msArrayList.add(this.bookmarkNames, bookmarkName);
            return anchorName;
        }
        return "";
    }
    
    /**
     * Admits levels below the outline depth: depth 2 admits levels 0 and 1. The counter advances
     * only for admitted items, so generated names stay distinct.
     */
    public void addOutlineItem(final OutlineItem item) {
        if (item.getLevel() < this.getOptions().getOutlineDepth()) {
            final String bookmarkName = StringHelper.format(ErrorMessages10.getString(""), this.bookmarkCounter++);
            final String anchorName = this.addBookmarkName(bookmarkName, item.getOrigin());
            // Levels are shifted up by one so a top-level item becomes level 1.
            this.addOutlineEntry(item.getLevel() + 1, item.getTitle(), anchorName);
        }
    }
    
    public void setOptions(final XpsOptions xpsOptions) {
        this.documentBuilder.setOptions(xpsOptions);
    }
    
    public void setDocumentInfo(final DocumentInfo documentInfo) {
        this.documentBuilder.setDocumentInfo(documentInfo);
    }
    
    /**
     * Queued anchors go inside the page reference opened by beginPage, and clearing the list keeps
     * each one on a single page. The increment makes the next beginPage and addPage use the next
     * number.
     */
    public void finishPage() {
        if (this.pendingBookmarkNames != null && this.pendingBookmarkNames.size() > 0) {
            this.fixedDocumentWriter.startElement(XorStringDecoder.decode(""));
            final Iterator names = this.pendingBookmarkNames.iterator();
            while (names.hasNext()) {
                final String s = (String) names.next();
                this.fixedDocumentWriter.startElement(ErrorMessages10.getString(""));
                this.fixedDocumentWriter.writeAttribute("Name", s);
                this.fixedDocumentWriter.endElement();
            }
            this.pendingBookmarkNames.clear();
            this.fixedDocumentWriter.endElement();
        }
        this.fixedDocumentWriter.endElement();
        this.pageWriter.endPage();
        ++this.pageCount;
    }
    
    /**
     * Must be paired with finishPage, which closes the element opened here. The new PageWriter
     * writes into the page part just created for this pageCount.
     */
    public void beginPage(final float width, final float height) {
        this.fixedDocumentWriter.startElement(XorStringDecoder.decode(""));
        this.fixedDocumentWriter.writeAttribute("Source", StringHelper.format(ErrorMessages10.getString(""), this.pageCount));
        this.documentBuilder.createPage(this.pageCount);
        this.pageWriter = new PageWriter(this.documentBuilder, new TypedXmlWriter(this.documentBuilder.getCurrentPagePart().getStream(), true), true);
        this.pageWriter.startPage(this.pageCount, width, height);
    }
    
    /**
     * Numbers generated bookmark names for outline items.
     */
    private int bookmarkCounter;
    /**
     * Anchor names created on the open page and not yet written to the fixed document.
     */
    private ArrayList pendingBookmarkNames;
    /**
     * Level of the last outline entry; 0 before any.
     */
    private int currentOutlineLevel;
}
