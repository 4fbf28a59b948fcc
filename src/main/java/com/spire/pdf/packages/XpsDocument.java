/*
 * Reads an XPS package from a stream or a file and turns its parts into schema objects: the
 * document sequence, its fixed documents and their fixed pages, plus an optional document
 * structure and metadata stream. The constructors only open the archive, and load() must run
 * before getPages or getDocuments, which throw until then. Loading follows a chain: the sequence's
 * document references lead to documents, their page content entries become page links, and each
 * link is read as a fixed page. Each step finds an archive entry by name and deserializes its XML.
 * The class also returns raw part streams and font streams (undoing the XOR mask on masked fonts)
 * and keeps caches that dispose() clears.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.AlternateContent;
import com.spire.pdf.exporting.xps.schema.ArcSegment;
import com.spire.pdf.exporting.xps.schema.Brush;
import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.Choice;
import com.spire.pdf.exporting.xps.schema.DocumentOutline;
import com.spire.pdf.exporting.xps.schema.DocumentReference;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;
import com.spire.pdf.exporting.xps.schema.Fallback;
import com.spire.pdf.exporting.xps.schema.FixedDocument;
import com.spire.pdf.exporting.xps.schema.FixedDocumentSequence;
import com.spire.pdf.exporting.xps.schema.FixedPage;
import com.spire.pdf.exporting.xps.schema.Geometry;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.exporting.xps.schema.GradientStop;
import com.spire.pdf.exporting.xps.schema.ImageBrush;
import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;
import com.spire.pdf.exporting.xps.schema.LinkTarget;
import com.spire.pdf.exporting.xps.schema.MatrixTransform;
import com.spire.pdf.exporting.xps.schema.Outline;
import com.spire.pdf.exporting.xps.schema.OutlineEntry;
import com.spire.pdf.exporting.xps.schema.PageContent;
import com.spire.pdf.exporting.xps.schema.Path;
import com.spire.pdf.exporting.xps.schema.PathFigure;
import com.spire.pdf.exporting.xps.schema.PathGeometry;
import com.spire.pdf.exporting.xps.schema.PolyBezierSegment;
import com.spire.pdf.exporting.xps.schema.PolyLineSegment;
import com.spire.pdf.exporting.xps.schema.PolyQuadraticBezierSegment;
import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;
import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.exporting.xps.schema.Relationships;
import com.spire.pdf.exporting.xps.schema.ResourceDictionary;
import com.spire.pdf.exporting.xps.schema.Resources;
import com.spire.pdf.exporting.xps.schema.SolidColorBrush;
import com.spire.pdf.exporting.xps.schema.Story;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.spire.pdf.exporting.xps.schema.Transform;
import com.spire.pdf.exporting.xps.schema.Visual;
import com.spire.pdf.exporting.xps.schema.VisualBrush;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfImage;

/**
 * Owns the opened archive and every stream taken from it, so dispose() must be called to close
 * them.
 */
public class XpsDocument implements Disposable {
    /**
     * Positions 0 and 1 of this table are matched by readXmlValue to pick a declaration field.
     * Positions 2 to 6 are matched by getRegistry to pick a registry builder. Any other result
     * falls to the default branch of those switches.
     */
    private static final StringIndex ATTRIBUTE_TABLE = new StringIndex("", "",
            ErrorMessages23.getMessage(""),
            XorStringCodec.xorDecode(""),
            ErrorMessages23.getMessage(""),
            XorStringCodec.xorDecode(""),
            ErrorMessages23.getMessage(""));


    /**
     * Stays null unless loadDocumentStructure found a structure part in the archive.
     */
    public DocumentStructure getDocumentStructure() {
        return documentStructure;
    }

    /**
     * Holds the package's entries, which every lookup below reaches by name or by position in
     * getEntries().
     */
    private CMapCollection archive;
    private DocumentStructure documentStructure;
    private FixedDocumentSequence documentSequence;
    private List<FixedDocument> documents;
    private List<FixedPage> pages;
    /**
     * Holds PageEntry objects in document order, one per page content, and is filled by
     * buildPageLinks.
     */
    private List pageLinks;
    /**
     * Values are cast to PdfImage in dispose(), and only the PdfBitmap ones are disposed there.
     */
    private Dictionary imageCache;
    /**
     * Each value must be a StreamBase, because dispose() casts every value and closes it.
     */
    private Dictionary streamCache;
    private Dictionary fontCache;
    /**
     * Is the metadata part's own entry stream, rewound when found and disposed in dispose().
     */
    private StreamBase metaStream;
    /**
     * Goes into every XmlDeserializer made here. It starts true and this class only ever sets it
     * to true again.
     */
    private boolean isUnicode = true;
    /**
     * Holds a value read from the sequence part's XML declaration in loadElement. getElement
     * encodes joined text as UTF-8 (code page 65001) when this is empty or equals one fixed value,
     * and in the default encoding otherwise.
     */
    private String fontName = "";
    /**
     * Is the name pattern that loadElement matches against entry names to find the document
     * sequence part.
     */
    private FontDirectory rootPath;
    /**
     * Is public and is only cleared in dispose() within this class.
     */
    public Dictionary attributes = new Dictionary();

    /**
     * Is created on first use, so callers always get a non-null dictionary that dispose() later
     * empties.
     */
    public Dictionary getImageCache() {
        if (imageCache == null) {
            imageCache = new Dictionary();
        }
        return imageCache;
    }

    /**
     * Throws until load() has run, and returns a new array on each call, so changes to the array
     * do not reach the list.
     */
    public FixedPage[] getPages() {
        if (pages == null) {
            throw new IllegalArgumentException(ErrorMessages23.getMessage(""));
        }
        return pages.toArray(new FixedPage[0]);
    }

    public Dictionary getStreamCache() {
        if (streamCache == null) {
            streamCache = new Dictionary();
        }
        return streamCache;
    }

    public Dictionary getFontCache() {
        if (fontCache == null) {
            fontCache = new Dictionary();
        }
        return fontCache;
    }

    public boolean isUnicode() {
        return isUnicode;
    }

    /**
     * Rejects the stream only when it can neither be read nor seeked, so a stream with just one of
     * the two is accepted.
     */
    public XpsDocument(StreamBase stream) {
        rootPath = new FontDirectory(ErrorMessages23.getMessage(""));
        if (!stream.canRead() && !stream.canSeek()) {
            throw new IllegalArgumentException(XorStringCodec.xorDecode(""));
        }

        archive = new CMapCollection();
        archive.openStream(stream, true);
    }

    /**
     * Fails with InvalidFileException before the archive is made when no file exists at the path.
     */
    public XpsDocument(String fileName) {
        rootPath = new FontDirectory(XorStringCodec.xorDecode(""));
        if (!FileHelper.isExistingFile(fileName)) {
            throw new InvalidFileException(ErrorMessages23.getMessage(""));
        }

        archive = new CMapCollection();
        archive.openFile(fileName);
    }


    /**
     * The order is required: loadDocumentStructure sets documentSequence, documents and pageLinks,
     * and loadPages walks pageLinks, which is null before that.
     */
    public void load() {
        loadDocumentStructure();
        loadPages();
    }

    /** Reads the fixed page of each page link, in the order of the documents and their pages. */
    private void loadPages() {
        // Replaces the page list on each call. A link whose part cannot be found makes getElement
        // throw, and loading stops part way.
        pages = new List<FixedPage>();
        for (Object link : pageLinks) {
            PageEntry entry = (PageEntry) link;
            // The entry's Class is turned into the runtime type that the deserializer needs, and
            // the part name includes the document's folder when the source is relative.
            pages.add((FixedPage) getElement(entry.getPartName(), VariantConverter.describeType(entry.getType())));
        }
    }

    @Override
    public void dispose() {
        // Closes the archive first. The entry streams held in the caches below are closed or
        // disposed afterwards.
        archive.close();

        documentSequence = null;

        if (documents != null) {
            documents.clear();
        }

        if (pages != null) {
            pages.clear();
        }

        attributes.clear();

        if (fontCache != null) {
            fontCache.clear();
        }

        if (imageCache != null) {
            // Only PdfBitmap values are gathered and disposed, after the dictionary is cleared.
            // Other image values are only dropped. A value that is not a PdfImage fails the cast.
            List<PdfBitmap> images = new List<PdfBitmap>();
            for (Object entry : imageCache.getValues()) {
                PdfImage item = (PdfImage) entry;
                if (item instanceof PdfBitmap) {
                    images.add((PdfBitmap) item);
                }
            }

            imageCache.clear();
            for (int i = 0; i < images.size(); i++) {
                images.get_Item(i).dispose();
            }

            images.clear();
        }

        if (streamCache != null) {
            // Every cached stream is closed before the cache is emptied.
            for (Object entry : streamCache.getValues()) {
                StreamBase stream = (StreamBase) entry;
                ((StreamBase) stream).close();
            }

            streamCache.clear();
        }

        if (metaStream != null) {
            metaStream.dispose();
        }
    }

    /**
     * Gives an empty registry for a URI at position 0 or 1 of the table, or one not in it.
     * Positions 2 to 6 pick the document, structure, link, page or resource registry.
     */
    public TypeRegistry3 getRegistry(String uri) {
        TypeRegistry3 registry = new TypeRegistry3();

        switch (ATTRIBUTE_TABLE.indexOf(uri)) {
            case 2:
                registry = buildDocumentRegistry();
                break;
            case 3:
                registry = buildStructureRegistry();
                break;
            case 4:
                registry = buildLinkRegistry();
                break;
            case 5:
                registry = buildPageRegistry();
                break;
            case 6:
                registry = buildResourceRegistry();
                break;
            default:
                break;
        }
        return registry;
    }

  
    /**
     * Reads the sequence through rootPath first. The structure part and the metadata part are read
     * only when an entry with that name exists. The metadata stream is rewound so readers start at
     * byte 0. loadDocuments runs last because it needs documentSequence.
     */
    private void loadDocumentStructure() {
        documentSequence = (FixedDocumentSequence) loadElement(rootPath,
                VariantConverter.describeType(FixedDocumentSequence.class));
        if (indexOfElement(ErrorMessages23.getMessage("")) >= 0) {
            documentStructure = (DocumentStructure) getElement(XorStringCodec.xorDecode(""),
                    VariantConverter.describeType(DocumentStructure.class));
        }
        if (indexOfElement(ErrorMessages23.getMessage("")) >= 0) {
            metaStream = findStream(XorStringCodec.xorDecode(""));
            if (metaStream != null) {
                metaStream.setPosition(0);
            }
        }
        loadDocuments();
    }

    /**
     * Searches from the first entry. It returns an exact name match, or else the first entry whose
     * name contains the given text.
     */
    public int indexOfElement(String elementName) {
        return indexOfContaining(elementName, 0);
    }

    /**
     * Reads the relationships XML stored in the named entry and returns the index of the entry its
     * fixed-representation relationship points to. It gives -1 when the entry is missing, has no
     * data stream, holds no such relationship, or points to a name not in the archive. The entry's
     * resources are released in finally even when parsing throws.
     */
    private int findRelationshipIndex(String elementName) {
        int relations = -1;
        int index = archive.indexOfName(elementName);
        if (index != -1) {
            ArchiveEntry2 entry = (ArchiveEntry2) archive.getEntries().get_Item(index);
            try {
                if (entry.getDataStream() != null) {
                    entry.getDataStream().setPosition(0);
                    Relationship relationship = null;
                    ReadableSource source = new LineReader(entry.getDataStream());
                    try {
                        XmlDeserializer deserializer = new XmlDeserializer(
                                VariantConverter.describeType(Relationships.class));
                        Relationship[] relationships = VariantConverter.castTo(deserializer.deserialize(source),
                                Relationships.class).Relationship;
                        // the package's fixed-representation relationship names the document sequence
                        if (relationships != null) {
                            for (Relationship item : relationships) {
                                // The loop does not break, so when several relationships have this
                                // type, the last one wins.
                                if ("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation".equals(item.Type)) {
                                    relationship = item;
                                }
                            }
                        }
                    } finally {
                        if (source != null) {
                            source.close();
                        }
                    }

                    if (relationship != null) {
                        // A target such as "/a/seq.xml" becomes "a/seq.xml" and is then looked up
                        // by its exact name.
                        String target = StringHelper.stripLeading(relationship.Target, '/');

                        relations = archive.indexOfName(target);
                    }
                }
            } finally {
                if (entry != null) {
                    entry.releaseResources();
                }
            }
        }
        return relations;
    }

    /**
     * Makes one FixedDocument per reference in the sequence, in order. Each document is read from
     * its source without the leading slash, and then page links are built from all of them.
     */
    private void loadDocuments() {
        documents = new List<FixedDocument>();
        for (DocumentReference item : documentSequence.DocumentReference) {
            FixedDocument document = (FixedDocument) getElement(normalizePath(item.Source),
                    VariantConverter.describeType(FixedDocument.class));
            String path = item.Source;
            // Only the folder part of the source is kept as the document's root.
            // "/Documents/1/doc.fdoc" gives "/Documents/1". A slash at index 0 alone, as in
            // "/doc.fdoc", is not > 0, so the whole source stays the root. A source with no slash
            // is also kept whole.
            int index = path.lastIndexOf('/');
            if (index > 0) {
                path = path.substring(0, index);
            }
            document.DocumentReferenceRoot = path;
            documents.add(document);
        }
        buildPageLinks();
    }

    /**
     * Puts the pages of all documents into one list in document order. Each link keeps its
     * document's root so getPartName can resolve relative sources.
     */
    private void buildPageLinks() {
        pageLinks = new List();
        for (FixedDocument document : documents) {
            for (PageContent pageContent : document.PageContent) {
                pageLinks.add(new PageEntry(normalizePath(pageContent.Source), FixedPage.class, document.DocumentReferenceRoot));
            }
        }
    }

    /**
     * Removes leading '/' through StringHelper so part names can be compared with archive entry
     * names.
     */
    private String normalizePath(String path) {
        return StringHelper.stripLeading(path, '/');
    }

    /**
     * Throws until load() has built the list, and returns a new array on each call.
     */
    public FixedDocument[] getDocuments() {
        if (documents == null) {
            throw new IllegalArgumentException(XorStringCodec.xorDecode(""));
        }
        return documents.toArray(new FixedDocument[0]);
    }

    /**
     * Is null before load() and returns the live list rather than a copy.
     */
    public List getPageLinks() {
        return pageLinks;
    }

    public FixedDocumentSequence getDocumentSequence() {
        return documentSequence;
    }

    /**
     * Finds the entry by name and throws IllegalArgumentException, with the name appended, when
     * none exists. An entry with one fixed extension, or one without a data stream, is read as
     * pieces: the text of every matching entry is joined and then parsed. Any other entry is read
     * straight from its stream, after a check for alternate content. The entry's resources are
     * released in finally on every path, including the early return.
     */
    public Object getElement(String elementName, RuntimeType2 itemType) {
        int index = elementName.lastIndexOf("");
        if (index != -1) {
            index += 3;
            elementName = elementName.substring(index);
        }
        index = indexOfElement(elementName);
        Object deserialized = null;
        if (index == -1) {
            throw new IllegalArgumentException(XorStringCodec.xorDecode("")
                    + elementName);
        }
        ArchiveEntry2 entry = (ArchiveEntry2) archive.getEntries().get_Item(index);
        try {
            if (ErrorMessages23.getMessage("").equals(
                    FileNameUtils.getExtension(entry.getName()))
                    || entry.getDataStream() == null) {
                String content = "";
                byte[] buf = null;
                // Each pass reads one matching entry. Entries with no stream or size 0 add
                // nothing, but the search still moves past them.
                while (index != -1) {
                    ArchiveEntry2 part = archive.getEntry(index);
                    try {
                        if (part.getDataStream() != null && part.getSize() != 0) {
                            part.getDataStream().setPosition(0);
                            LineReader lineReader = new LineReader(part.getDataStream());
                            content = StringHelper.concatStrings(content, lineReader.readAll());
                            lineReader.dispose();
                        }
                        // The next match is searched from index + 1, so the entries are read in
                        // archive order.
                        index = indexOfContaining(elementName, index + 1);
                        // After the last piece, text past the final '>' is cut: "<a/>xyz" becomes
                        // "<a/>". Text with no '>' gives end 0 and becomes empty.
                        if (index == -1) {
                            int end = content.lastIndexOf('>') + 1;
                            if (end < content.length()) {
                                content = content.substring(0, end);
                            }
                        }
                    } finally {
                        if (part != null) {
                            part.releaseResources();
                        }
                    }
                }
                buf = new byte[]{0};
                // The joined text is turned back into bytes for the deserializer. The choice of
                // encoding rests on fontName as set by loadElement.
                if (StringHelper.isEmptyOrNull(fontName) || XorStringCodec.xorDecode("").equals(fontName.toLowerCase())) {
                    buf = CodePage2.forCodePage(65001).encode(content);
                } else {
                    buf = CodePage2.getDefaultEncoding().encode(content);
                }
                ByteBuffer2 stream = new ByteBuffer2(buf);
                try {
                    XmlDeserializer deserializer = new XmlDeserializer(itemType, isUnicode);
                    deserialized = deserializer.deserialize(stream);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                buf = null;
            } else {
                byte[] data = VariantConverter.castTo(entry.getDataStream(), ByteBuffer2.class)
                        .toByteArray();
                LineReader lineReader = new LineReader(new ByteBuffer2(data));
                String content = lineReader.readAll();
                lineReader.dispose();
                // Text that starts with one fixed prefix is first tried as alternate content. A
                // non-null result is returned at once, and a null one falls through to normal
                // deserialization.
                if (content.startsWith(ErrorMessages23.getMessage(""))) {
                    deserialized = parseAlternateContent(data, itemType);
                    if (deserialized != null) {
                        return deserialized;
                    }
                }
                // Rewinds because readAll above left the stream at its end.
                entry.getDataStream().setPosition(0);
                ReadableSource source = new LineReader(entry.getDataStream());
                try {
                    XmlDeserializer deserializer = new XmlDeserializer(itemType, isUnicode);
                    deserialized = deserializer.deserialize(source);
                } catch (com.spire.ms.System.Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
                entry.close();
            }
        } finally {
            if (entry != null) {
                entry.releaseResources();
            }
        }
        return deserialized;
    }

    /**
     * Parses the bytes as AlternateContent and walks its items in order. A Choice counts only when
     * its Requires equals one fixed value. A Choice or Fallback counts when it holds an item
     * identical to itemType. The first match sets the flag and later items are skipped. It returns
     * null when nothing matches or the content is null.
     */
    private Object parseAlternateContent(byte[] buf, RuntimeType2 itemType) {
        Object result = null;
        Object deserialized = null;
        AlternateContent content = null;
        ByteBuffer2 stream = new ByteBuffer2(buf);
        try {
            XmlDeserializer deserializer = new XmlDeserializer(VariantConverter.describeType(AlternateContent.class));
            deserialized = deserializer.deserialize(stream);
            content = VariantConverter.castTo(deserialized, AlternateContent.class);
            if (content != null) {
                boolean flag = false;
                for (Object i : content.Items) {
                    if (!flag) {
                        if (i instanceof Choice) {
                            Choice choice = VariantConverter.castTo(i, Choice.class);
                            if (XorStringCodec.xorDecode("").equals(choice.Requires)) {
                                for (int j = 0; j < choice.Items.length; ++j) {
                                    if (choice.Items[j] == itemType) {
                                        result = choice.Items[j];
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        } else if (i instanceof Fallback && !flag) {
                            Fallback fallback = VariantConverter.castTo(i, Fallback.class);
                            for (int j = 0; j < fallback.Items.length; ++j) {
                                if (fallback.Items[j] == itemType) {
                                    result = fallback.Items[j];
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

        return result;
    }

    public StreamBase getMetaStream() {
        return metaStream;
    }

    /**
     * Tries the pattern as given first: the single matching entry is read once to check for a
     * marker, rewound, and then deserialized. Failing that, it edits the pattern and joins every
     * entry that matches. For the sequence type it falls back to the package relationship as a
     * last step. It throws when no entry is found.
     */
    private Object loadElement(FontDirectory path, RuntimeType2 itemType) {
        Object result = null;
        int index = indexOfEntry(path, 0);
        if (index >= 0) {
            ArchiveEntry2 entry = (ArchiveEntry2) archive.getEntries().get_Item(index);
            try {
                // In this branch the matching entry's data stream must not be null.
                entry.getDataStream().setPosition(0);
                LineReader lineReader = new LineReader(entry.getDataStream());
                String temp = lineReader.readAll();
                if (temp.indexOf(XorStringCodec.xorDecode("")) > 0) {
                    isUnicode = true;
                }
                entry.getDataStream().setPosition(0);
                ReadableSource source = new LineReader(entry.getDataStream());
                try {
                    XmlDeserializer deserializer = new XmlDeserializer(itemType, isUnicode);
                    result = deserializer.deserialize(source);
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
                lineReader.dispose();
            } finally {
                if (entry != null) {
                    entry.releaseResources();
                }
            }
        } else {
            // Removes one fixed substring from the pattern text before searching again.
            path = new FontDirectory(path.toString().replace(ErrorMessages23.getMessage(""), "")
                    + "");

            index = indexOfEntry(path, 0);
            if (index == -1
                    && itemType == VariantConverter.describeType(FixedDocumentSequence.class)) {
                // The relationship lookup is tried only for the sequence type. It gives a plain
                // index, so the later pattern search may find no further pieces.
                index = findRelationshipIndex(XorStringCodec.xorDecode(""));
            }

            if (index == -1) {
                throw new IllegalArgumentException(ErrorMessages23.getMessage("")
                        + path.toString());
            }

            String content = "";
            byte[] buf = null;
            // Text past the last '>' is cut after every piece, so any tail after the final '>' of
            // one piece is gone before the next piece is added.
            while (index != -1) {
                ArchiveEntry2 entry = (ArchiveEntry2) archive.getEntries().get_Item(index);
                try {
                    if (entry.getDataStream() != null) {
                        entry.getDataStream().setPosition(0);
                        LineReader lineReader = new LineReader(entry.getDataStream());
                        String temp = lineReader.readAll();
                        if (StringHelper.isEmptyOrNull(temp)) {
                            temp = "";
                        }
                        content = StringHelper.concatStrings(content, temp);
                        lineReader.dispose();
                        int end = content.lastIndexOf('>') + 1;
                        if (end < content.length()) {
                            content = content.substring(0, end);
                        }
                    }
                } finally {
                    if (entry != null) {
                        entry.releaseResources();
                    }
                }
                // The search resumes after the current entry, so each matching entry is joined
                // once and in archive order.
                index = indexOfEntry(path, index + 1);
            }
            // Unlike getElement, this joined text is always encoded in the default encoding.
            buf = CodePage2.getDefaultEncoding().encode(content);
            if (content.indexOf(XorStringCodec.xorDecode("")) > 0) {
                isUnicode = true;
            }
            ByteBuffer2 stream = new ByteBuffer2(buf);
            try {
                XmlDeserializer deserializer = new XmlDeserializer(itemType, isUnicode);
                result = deserializer.deserialize(stream);
                // Only for the sequence part, a value read from the XML declaration is stored in
                // fontName when it is not empty. getElement uses it later.
                if (itemType == VariantConverter.describeType(FixedDocumentSequence.class)) {
                    String encoding = readXmlValue(content, "");
                    if (!StringHelper.isEmptyOrNull(encoding)) {
                        fontName = encoding;
                    }
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            buf = null;
        }

        return result;
    }

    /**
     * Returns the first entry at or after skipCount whose name is not null and matches the
     * pattern. It gives -1 for a null pattern or when no entry from skipCount onward matches.
     */
    public int indexOfEntry(FontDirectory path, int skipCount) {
        if (path == null) {
            return -1;
        }

        for (int i = skipCount; i < archive.getEntries().size(); i++) {
            if (((ArchiveEntry2) archive.getEntries().get_Item(i)).getName() != null) {
                if (path.matches(((ArchiveEntry2) archive.getEntries().get_Item(i)).getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Looks up the exact name first. Only when that fails does it scan from skipCount for a name
     * that contains the path, ignoring case and leading '/'. For example, "Pages/1.fpage" matches
     * the entry "Documents/1/Pages/1.fpage". Empty or null input gives -1.
     */
    public int indexOfContaining(String path, int skipCount) {
        if (StringHelper.isEmptyOrNull(path)) {
            return -1;
        }

        int index = archive.indexOfName(path);
        if (index == -1) {
            path = normalizePath(path);
            for (int i = skipCount; i < archive.getEntries().size(); i++) {
                if (((ArchiveEntry2) archive.getEntries().get_Item(i)).getName() != null) {
                    if (((ArchiveEntry2) archive.getEntries().get_Item(i)).getName().toLowerCase().indexOf(path.toLowerCase()) >= 0) {
                        return i;
                    }
                }
            }
        }

        return index;
    }

    /**
     * Throws when no entry matches. When the entry's name contains one fixed marker, the pieces
     * are joined into a new in-memory stream in the default encoding. Otherwise the entry's own
     * stream is returned, rewound to 0 and shared with any other caller.
     */
    public StreamBase readElementStream(String elementName) {
        int index = indexOfElement(elementName);
        if (index == -1) {
            throw new com.spire.ms.System.Exception(XorStringCodec.xorDecode(""));
        }
        if (((ArchiveEntry2) archive.getEntries().get_Item(index)).getName()
                .indexOf(ErrorMessages23.getMessage("")) >= 0) {
            // Join the pieces of the part into one stream
            String content = "";
            // Each piece is rewound before reading, and text past the last '>' is cut after each
            // one, as in loadElement.
            while (index != -1) {
                ArchiveEntry2 entry = (ArchiveEntry2) archive.getEntries().get_Item(index);
                entry.getDataStream().setPosition(0);
                LineReader lineReader = new LineReader(entry.getDataStream());
                String temp = lineReader.readAll();
                content = StringHelper.concatStrings(content, !StringHelper.isEmptyOrNull(temp) ? temp : "");
                int end = content.lastIndexOf('>') + 1;
                if (end < content.length()) {
                    content = content.substring(0, end);
                }
                index = indexOfContaining(elementName, index + 1);
            }
            byte[] buf = CodePage2.getDefaultEncoding().encode(content);
            ByteBuffer2 stream = new ByteBuffer2(buf);
            buf = null;
            return stream;
        }
        StreamBase stream = ((ArchiveEntry2) archive.getEntries().get_Item(index)).getDataStream();
        stream.setPosition(0);
        return stream;
    }

    /**
     * Throws IllegalArgumentException, with the path appended, when no entry matches. The entry's
     * stream is returned as it is and not rewound.
     */
    private StreamBase findStream(String path) {
        int index = indexOfElement(path);
        if (index == -1) {
            throw new IllegalArgumentException(XorStringCodec.xorDecode("")
                    + path);
        }
        return ((ArchiveEntry2) archive.getEntries().get_Item(index)).getDataStream();
    }

    public StreamBase getStream(String path) {
        return findStream(path);
    }

    /**
     * Takes the key from the file name between the last '/' and the last '.'. For "a/b1.ttf",
     * start is 2 and length is 4 - 2 = 2, giving "b1". The key is parsed as a Guid and formatted,
     * the font is unmasked into memory and loaded, and the cmap result is returned: 1 for Unicode
     * only, 2 for symbol only, 3 for both, 0 for neither.
     */
    public int getFontFlags(String uri) {
        int fontFlags = 0;
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            int index = indexOfElement(uri);
            String key = uri;
            int start = key.lastIndexOf('/') + 1;
            int length = key.lastIndexOf('.') - start;
            key = uri.substring(start, start + length);
            Guid guid = new Guid(key);
            key = guid.format("");

            // Rewinds the shared entry stream before reading, and leaves it at its end afterwards.
            StreamBase fontStream = ((ArchiveEntry2) archive.getEntries().get_Item(index)).getDataStream();
            fontStream.setPosition(0);

            deobfuscateFont(fontStream, stream, key);
            TrueTypeFont ttf = new TrueTypeFont();
            ttf.load(stream);
            if (ttf.hasUnicodeCmap() && ttf.hasSymbolCmap()) {
                fontFlags = 3;
            } else if (ttf.hasUnicodeCmap()) {
                fontFlags = 1;
            } else if (ttf.hasSymbolCmap()) {
                fontFlags = 2;
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return fontFlags;
    }

    public StreamBase readFontStream(String uri) {
        ByteBuffer2 stream = new ByteBuffer2();
        while (uri.startsWith("")) {
            uri = uri.substring(3);
        }
        int index = indexOfElement(uri);
        // The extension is the second '.'-separated field, so "f/b.ttf" gives "ttf". A name with
        // no '.' fails on splitInfo[1].
        String[] splitInfo = StringHelper.splitByChar(uri, '.');
        String extension = splitInfo[1];
        if (ErrorMessages23.getMessage("").equals(extension.toLowerCase())) {
            // Derives the key from the file name as in getFontFlags, and the unmasked bytes are
            // written into the new stream.
            String key = uri;
            int start = key.lastIndexOf('/') + 1;
            int length = key.lastIndexOf('.') - start;
            key = uri.substring(start, start + length);
            Guid guid = new Guid(key);
            key = guid.format("");

            StreamBase fontStream = ((ArchiveEntry2) archive.getEntries().get_Item(index)).getDataStream();
            fontStream.setPosition(0);
            deobfuscateFont(fontStream, stream, key);
        } else {
            StreamBase fontStream = ((ArchiveEntry2) archive.getEntries().get_Item(index)).getDataStream();
            fontStream.setPosition(0);
            // Other fonts are copied whole into a new buffer, sized by the bytes remaining after
            // the rewind.
            byte[] buf = new byte[(int) fontStream.remaining()];
            fontStream.readBytes(buf, 0, buf.length);
            stream = new ByteBuffer2(buf);
        }
        return stream;
    }

    /**
     * Parses the text as an XML document and reads a field only when the first child is the
     * declaration. Table position 0 gives the encoding and position 1 gives the version. Any other
     * name, or a document without a declaration, gives "".
     */
    private String readXmlValue(String content, String name) {
        String value = "";
        XmlDocument doc = new XmlDocument();
        doc.loadXml(content);
        if (doc.getFirstChild() instanceof XmlDeclaration) {
            XmlDeclaration declaration = VariantConverter.castTo(doc.getFirstChild(), XmlDeclaration.class);
            if (declaration != null) {
                switch (ATTRIBUTE_TABLE.indexOf(name)) {
                    case 0:
                        value = declaration.getEncoding();
                        break;
                    case 1:
                        value = declaration.getVersion();
                        break;
                    default:
                        break;
                }
            }
        }
        doc.cloneNode(true);
        return value;
    }

    /**
     * Registers the sequence and document reference types, each with the same empty XmlAttributes.
     * The other builders below follow the same form.
     */
    private TypeRegistry3 buildDocumentRegistry() {
        TypeRegistry3 registry = new TypeRegistry3();

        XmlAttributes metas = new XmlAttributes();
        registry.add(VariantConverter.describeType(FixedDocumentSequence.class),
                metas);
        registry.add(VariantConverter.describeType(DocumentReference.class),
                metas);
        return registry;
    }

    /**
     * Covers the outline and story types that a structure part can contain.
     */
    private TypeRegistry3 buildStructureRegistry() {
        TypeRegistry3 registry = new TypeRegistry3();
        XmlAttributes metas = new XmlAttributes();
        registry.add(VariantConverter.describeType(DocumentStructure.class), metas);

        registry.add(VariantConverter.describeType(Outline.class), metas);
        registry.add(VariantConverter.describeType(DocumentOutline.class), metas);
        registry.add(VariantConverter.describeType(OutlineEntry.class), metas);
        registry.add(VariantConverter.describeType(Story.class), metas);
        registry.add(VariantConverter.describeType(StoryFragmentReference.class),
                metas);
        return registry;
    }

    /**
     * Covers the page root, its resources and canvas, transforms, geometry, segments, brushes and
     * the drawing elements.
     */
    private TypeRegistry3 buildPageRegistry() {
        TypeRegistry3 registry = new TypeRegistry3();

        XmlAttributes metas = new XmlAttributes();
        registry.add(VariantConverter.describeType(FixedPage.class), metas);

        // Add resources
        registry.add(VariantConverter.describeType(Resources.class), metas);
        registry.add(VariantConverter.describeType(ResourceDictionary.class), metas);
        registry.add(VariantConverter.describeType(Canvas.class), metas);

        // Add transforms
        registry.add(VariantConverter.describeType(Transform.class), metas);
        registry.add(VariantConverter.describeType(MatrixTransform.class), metas);

        // Add geometry
        registry.add(VariantConverter.describeType(Geometry.class), metas);
        registry.add(VariantConverter.describeType(PathGeometry.class), metas);
        registry.add(VariantConverter.describeType(PathFigure.class), metas);
        registry.add(VariantConverter.describeType(ArcSegment.class), metas);
        registry.add(VariantConverter.describeType(PolyBezierSegment.class), metas);
        registry.add(VariantConverter.describeType(PolyLineSegment.class), metas);
        registry.add(VariantConverter.describeType(PolyQuadraticBezierSegment.class), metas);

        // Add brushes
        registry.add(VariantConverter.describeType(Brush.class), metas);
        registry.add(VariantConverter.describeType(ImageBrush.class), metas);
        registry.add(VariantConverter.describeType(LinearGradientBrush.class), metas);
        registry.add(VariantConverter.describeType(GradientStop.class), metas);
        registry.add(VariantConverter.describeType(RadialGradientBrush.class), metas);
        registry.add(VariantConverter.describeType(SolidColorBrush.class), metas);
        registry.add(VariantConverter.describeType(VisualBrush.class), metas);

        registry.add(VariantConverter.describeType(Visual.class), metas);

        registry.add(VariantConverter.describeType(Glyphs.class), metas);
        registry.add(VariantConverter.describeType(Path.class), metas);

        metas = new XmlAttributes();
        return registry;
    }

    /**
     * Registers each type that can sit in a resource dictionary, first plainly and then with a
     * "Key" attribute.
     */
    private TypeRegistry3 buildResourceRegistry() {
        TypeRegistry3 registry = new TypeRegistry3();

        XmlAttributes metas = new XmlAttributes();
        registry.add(VariantConverter.describeType(ResourceDictionary.class), metas);
        registry.add(VariantConverter.describeType(Canvas.class), metas);
        registry.add(VariantConverter.describeType(Glyphs.class), metas);
        registry.add(VariantConverter.describeType(ImageBrush.class), metas);
        registry.add(VariantConverter.describeType(LinearGradientBrush.class), metas);
        registry.add(VariantConverter.describeType(MatrixTransform.class), metas);
        registry.add(VariantConverter.describeType(Path.class), metas);
        registry.add(VariantConverter.describeType(PathGeometry.class), metas);
        registry.add(VariantConverter.describeType(RadialGradientBrush.class), metas);
        registry.add(VariantConverter.describeType(SolidColorBrush.class), metas);
        registry.add(VariantConverter.describeType(VisualBrush.class), metas);

        metas = new XmlAttributes();

        // Add key attribute to resource collection elements
        registry.add(VariantConverter.describeType(PathGeometry.class), "Key",
                metas);
        registry.add(VariantConverter.describeType(Canvas.class), "Key", metas);
        registry.add(VariantConverter.describeType(Glyphs.class), "Key", metas);
        registry.add(VariantConverter.describeType(ImageBrush.class), "Key", metas);
        registry.add(VariantConverter.describeType(LinearGradientBrush.class), "Key",
                metas);
        registry.add(VariantConverter.describeType(MatrixTransform.class), "Key",
                metas);
        registry.add(VariantConverter.describeType(Path.class), "Key", metas);
        registry.add(VariantConverter.describeType(RadialGradientBrush.class), "Key",
                metas);
        registry.add(VariantConverter.describeType(SolidColorBrush.class), "Key", metas);
        registry.add(VariantConverter.describeType(VisualBrush.class), "Key", metas);

        return registry;
    }

    /**
     * Covers the fixed document root, its page content entries and their link targets.
     */
    private TypeRegistry3 buildLinkRegistry() {
        TypeRegistry3 registry = new TypeRegistry3();

        XmlAttributes metas = new XmlAttributes();
        registry.add(VariantConverter.describeType(FixedDocument.class), metas);
        registry.add(VariantConverter.describeType(PageContent.class), metas);
        registry.add(VariantConverter.describeType(LinkTarget.class), metas);
        return registry;
    }

    /**
     * The key must hold at least 32 hex digits. Each pair becomes one byte, so "0F" gives 15. The
     * first 32 input bytes are XORed with the 16 key bytes taken in reverse order, and the rest of
     * the input is copied unchanged.
     */
    private void deobfuscateFont(StreamBase input, StreamBase outStream,
                                 String key) {
        // Convert the key into a byte array

        byte[] bKey = new byte[16];
        for (int i = 0; i < bKey.length; i++) {
            int temp = i * 2;
            bKey[i] = Base64Encoder3.toByte(key.substring(temp, temp + 2), 16);
        }

        // Read the start of the stream into a byte array
        byte[] byteArray = new byte[32];
        input.readBytes(byteArray, 0, 32);

        // Xor with the key
        for (int i = 0; i < 32; i++) {
            // Byte i uses key[15 - i % 16]: i = 0 uses key[15], i = 15 uses key[0], and i = 16
            // starts again at key[15].
            int keyIndex = bKey.length - ((i % bKey.length) + 1);
            byteArray[i] = (byte) ((byteArray[i] & 0xff) ^ (bKey[keyIndex] & 0xff));

        }

        // Write the data that has been read and then copy the rest of the file
        outStream.write(byteArray, 0, 32);

        byteArray = new byte[4096];
        int bytesRead = 0;
        // Copies the rest in 4096-byte chunks until readBytes returns 0 or less.
        while ((bytesRead = input.readBytes(byteArray, 0, 4096)) > 0) {
            outStream.write(byteArray, 0, bytesRead);
        }
        bKey = null;
        byteArray = null;
    }


    /**
     * A link to a page of a fixed document: the page's source, the type it is read as and the
     * folder of its document, which a relative source is under.
     */
    private static final class PageEntry {
        private final String path;
        private final Class type;
        private final String root;

        PageEntry(String path, Class type, String root) {
            this.path = path;
            this.type = type;
            this.root = root;
        }

        /**
         * Is passed to describeType by loadPages to pick the type each page is deserialized as.
         */
        Class getType() {
            return type;
        }

        /** The page's part name: its source, under its document's folder when relative to it. */
        String getPartName() {
            // A null root counts as empty. With path "Pages/1.fpage" and root "/Documents/1", the
            // folder is "Documents/1" and the result is "Documents/1/Pages/1.fpage". A path that
            // already starts with "Documents/1" is returned unchanged.
            String folder = root == null ? "" : StringHelper.stripLeading(root, '/');
            if (folder.length() == 0 || path.startsWith(folder)) {
                return path;
            }
            return folder + "/" + path;
        }
    }
}
