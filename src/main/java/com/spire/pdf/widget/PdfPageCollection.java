/*
 * Manages the pages of a PDF document through its page tree: the catalog's Pages dictionary,
 * nested Kids arrays and a Count on each node. Lookups such as get and removeAt walk the tree with
 * findInsertionNode and findLeafAtIndex to get the node that holds a position and the slot within
 * its Kids. Page dictionaries are wrapped in page objects kept in pageCache, so a cached
 * dictionary yields the same object again. Adding a page builds a PdfNewPage with its settings,
 * attaches it to a section, links the section's dictionary into a Kids array and raises Count on
 * every ancestor. Removing a page also clears bookmark destinations, and reorder, trimPages and
 * trimBookmarks rewrite Kids arrays directly.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageOrientation;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageSettings;
import com.spire.pdf.PdfPageSize;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.bookmarks.PdfBookmark;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.bookmarks.PdfBookmarkWidget;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfPageEnumerator;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringUnscrambler2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.StringUnscrambler3;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;

import java.awt.geom.Dimension2D;
import java.util.Iterator;

/**
 * Page indices used throughout are zero-based positions in tree order, counting only leaf page
 * dictionaries; iteration goes through PdfPageEnumerator.
 */
public class PdfPageCollection implements IEnumerable {
    /**
     * Owner of the catalog whose Pages entry is the root of every tree walk here.
     */
    private PdfDocumentBase document;
    /**
     * Resolves indirect references such as Pages, Kids and Count to their objects, and is handed
     * to each new page this class creates.
     */
    private PdfObjectUtil crossTable;
    private static int defaultLimit = 10;
    /**
     * Written by reorder with the size of the page-holding node's Kids at several steps; static,
     * so it is shared by all collections.
     */
    public static int arraySize;
    /**
     * Smallest position in orderArray that repeats an earlier page number, set by reorder only
     * when duplicates exist.
     */
    public static int minMovedIndex;
    /**
     * Page count at the start of the most recent reorder call.
     */
    public static int originalCount;
    /**
     * Set to 1 by reorder when pages outside the first node's Kids had to be collected, which
     * triggers the final rebuild of the root Kids array.
     */
    public static int kidsChanged;
    /**
     * The single handler onPageAdded invokes; both setPageAddedHandler and pageAddedEvent replace
     * it rather than add to it.
     */
    private PageAddedEventHandler pageAddedHandler;
    /**
     * Maps page dictionaries to their wrappers; created lazily by getPageCache.
     */
    private Dictionary<PdfDictionary, PdfPageBase> pageCache;
    /**
     * The document cast to PdfDocumentWidget, set by reorder so it can import duplicate pages.
     */
    private PdfDocumentWidget widgetDocument;
    /**
     * Becomes 1 when reorder finds a page number that occurs more than once in orderArray.
     */
    private int hasDuplicates;

    /**
     * Both arguments are required; a null one throws NullPointerException before any field is set.
     */
    public PdfPageCollection(PdfDocumentBase document, PdfObjectUtil crossTable) {
        if (document == null) throw new NullPointerException("document");
        if (crossTable == null) throw new NullPointerException(StringUnscrambler3.decode(""));
        this.document = document;
        this.crossTable = crossTable;
    }

    public PdfDocumentBase getDocument() {
        return document;
    }

    public PdfObjectUtil getCrossTable() {
        return crossTable;
    }

    private PdfDocumentWidget getWidgetDocument() {
        return widgetDocument;
    }

    public int getCount() {
        // Returns 0 when there is no document, catalog or cross table, and getCountOf also gives 0
        // when the root has no Count entry.
        if (document == null || document.getCatalog() == null || crossTable == null) return 0;
        PdfObject2 pagesObj = document.getCatalog().get("Pages");
        PdfDictionary pages = VariantConverter.castTo(crossTable.resolveObject(pagesObj), PdfDictionary.class);
        return getCountOf(pages);
    }

    /**
     * Returns the cached wrapper for the page dictionary when one exists, so repeated calls give
     * the same object.
     */
    public PdfPageBase get(int index) {
        return getPageAt(index);
    }

    public PdfPageBase add() {
        // Appends at index getCount(); insert then chooses between the document's page settings
        // and default settings.
        return insert(getCount());
    }

    /**
     * Appends with the document's margins; a zero size is turned into A4 later in createPage.
     */
    public PdfPageBase add(Dimension2D size) {
        return addPageDefault(FloatSize.fromDimension(size));
    }

    public PdfPageBase add(Dimension2D size, PdfMargins margins) {
        return addWithMargins(FloatSize.fromDimension(size), margins);
    }

    public PdfPageBase add(Dimension2D size, PdfMargins margins, PdfPageRotateAngle rotation) {
        // Orientation is derived from the size in createPageWithRotation: landscape only when
        // width exceeds height.
        return addAtEnd(FloatSize.fromDimension(size), margins, rotation);
    }

    public PdfPageBase add(Dimension2D size, PdfMargins margins, PdfPageRotateAngle rotation, int location) {
        // location is the page index the new page takes; pages from that index on shift one
        // position later.
        return addAtLocation(FloatSize.fromDimension(size), margins, rotation, location);
    }

    public PdfPageBase add(Dimension2D size, PdfMargins margins, PdfPageRotateAngle rotation, PdfPageOrientation orientation) {
        return addWithOrientation(FloatSize.fromDimension(size), margins, rotation, orientation);
    }

    /**
     * Places the given page in a fresh section with margins of 40 on every side and no rotation,
     * then links the section's dictionary, not the page's, into the page tree at the end.
     */
    public void addNewPage(PdfNewPage page) {
        if (page == null) throw new NullPointerException("page");
        PdfPageSettings settings = new PdfPageSettings(page.getSize(), page.getOrientation(), 0.0F);
        settings.setSize(page.getSize());
        PdfMargins margins = new PdfMargins();
        margins.setAll(40.0F);
        settings.setMargins(margins);
        settings.setRotate(PdfPageRotateAngle.Rotate_Angle_0);
        PdfSection section = document.getSections().add();
        section.setPageSettings(settings);
        section.resetSections();
        section.addPage(page);
        PdfDictionary sectionDictionary = VariantConverter.castTo(VariantConverter.castTo(section, IPdfWrapper.class).getElement(), PdfDictionary.class);
        int[] indexArr = new int[] {0};
        // Index getCount() with zeroValid false yields the root: position 0 when the document is
        // empty, otherwise the root's Kids size, so the section is appended after the root's last
        // kid.
        PdfDictionary parent = findInsertionNode(getCount(), indexArr, false);
        int index = indexArr[0];
        sectionDictionary.setPrimitive("Parent", new PdfReference2(parent));
        getKids(parent).insert(index, new PdfReference2(sectionDictionary));
        // Count rises by one on the parent and every ancestor, matching the single page the
        // section holds.
        incrementCounts(parent);
        PdfDictionary pageDictionary = VariantConverter.castTo(VariantConverter.castTo(page, IPdfWrapper.class).getElement(), PdfDictionary.class);
        // Caching under the page's own dictionary makes getPageFor return this object instead of
        // building a new wrapper.
        getPageCache().set_Item(pageDictionary, page);
        page.getCanvas().setColorSpace(VariantConverter.castTo(document, PdfDocumentWidget.class).getColorSpace());
        page.getCanvas().setColorSpace(VariantConverter.castTo(document, PdfDocumentWidget.class).getColorSpace());
    }

    /**
     * Copies a page's appearance into a new page at the end of this collection: the source content
     * is taken as a template, a page of the same size and rotation with zero margins is created,
     * the template is drawn at its origin and annotations are copied.
     */
    public PdfPageBase importPage(PdfDocumentWidget ldDoc, PdfPageBase page) {
        if (ldDoc == null) throw new NullPointerException(StringUnscrambler3.decode(""));
        if (page == null) throw new NullPointerException("page");

        PdfTemplate template = page.getTemplate2();
        PdfNewPage newPage;
        // A PdfPageWidget source goes through createPageFromSize, which passes existsPage true so
        // insertPage adds a new section and links it with insertIntoSection; other pages use
        // addAtEnd with existsPage false.
        if (page instanceof PdfPageWidget) {
            newPage = VariantConverter.castTo(createPageFromSize(FloatSize.fromDimension(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
        } else {
            newPage = VariantConverter.castTo(addAtEnd(FloatSize.fromDimension(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
        }

        // A source without a template still gets its annotations copied onto the blank new page.
        if (template != null)
            newPage.getCanvas().drawTemplate(template, FloatPoint.toPoint2D(FloatPoint.zero()));

        newPage.copyAnnotations(ldDoc, page);

        return newPage;
    }

    /**
     * Works like importPage but hands destinations to copyAnnotations and can carry the source
     * page's origin and CropBox over.
     */
    public PdfPageBase importPageWithDestinations(PdfDocumentBase ldDoc, PdfPageBase page, java.util.List<PdfArray> destinations) {
        if (ldDoc == null) throw new NullPointerException(StringUnscrambler2.decode(""));
        if (page == null) throw new NullPointerException("page");

        PdfTemplate template = page.getTemplate2();
        PdfNewPage newPage;
        // Only when this collection's document is a PdfDocumentWidget is the origin test made;
        // other documents append through addAtEnd.
        if (this.document instanceof PdfDocumentWidget) {
            if (FloatPoint.isSamePoint(page.getOrigin(), FloatPoint.zero()))
                newPage = VariantConverter.castTo(createPageAtLocation(page.getOrigin(), FloatSize.fromDimension(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
            else
                newPage = VariantConverter.castTo(createPageFromSize(FloatSize.fromDimension(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
        } else {
            newPage = VariantConverter.castTo(addAtEnd(FloatSize.fromDimension(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
        }

        if (template != null)
            newPage.getCanvas().drawTemplate(template, FloatPoint.toPoint2D(FloatPoint.zero()));

        newPage.copyAnnotations(ldDoc, page, destinations);

        // When the source page has non-empty bounds, the new page's dictionary gets the CropBox
        // found by findInherited along the Parent key, so an inherited box becomes explicit on the
        // copy.
        if (!FloatRect.areEqual(FloatRect.fromRectangle2D(page.getBounds2()), FloatRect.EMPTY))
            newPage.getPageDictionary().setPrimitive("CropBox", VariantConverter.castTo(page.getPageDictionary().findInherited(getCrossTable(), "CropBox", "Parent"), PdfArray.class));

        return newPage;
    }

    public PdfPageBase insert(int index) {

        // With document page settings present, insertWithSettings may reuse the last section when
        // its page size matches; otherwise createPageAt starts from an empty size that createPage
        // replaces with A4.
        return document.getPageSettings() != null ? insertWithSettings(index, document.getPageSettings(), false)
                : createPageAt(index, new FloatSize());

    }

    public PdfPageBase insert(int index, Dimension2D size) {
        return createPageAt(index, FloatSize.fromDimension(size));
    }

    public PdfPageBase insert(int index, Dimension2D size, PdfMargins margins) {
        return insertWithMargins(index, FloatSize.fromDimension(size), margins);
    }

    public PdfPageBase insert(int index, Dimension2D size, PdfMargins margins, PdfPageRotateAngle rotation) {
        return createPageWithRotation(index, FloatSize.fromDimension(size), margins, rotation);
    }

    public PdfPageBase insert(int index, Dimension2D size, PdfMargins margins, PdfPageRotateAngle rotation,
                 PdfPageOrientation orientation,boolean existsPage){
        // existsPage decides how insertPage links the section: true uses insertIntoSection, false
        // uses insertPageInSection, which skips a section already in the Kids array.
        return createPage(index, FloatSize.fromDimension(size), margins, rotation, orientation, existsPage);
    }

    public void appendToSection(PdfSection section, PdfPageBase page) {
        // Appends through insertIntoSection, so for documents other than PdfNewDocument the
        // section reference is inserted even if already present.
        insertIntoSection(section, getCount(), page);
    }

    public void appendToSectionAt(PdfSection section, PdfPageBase page) {
        // Appends through insertPageInSection, which inserts the section reference only once but
        // still raises Count.
        insertPageInSection(section, getCount(), page);
    }

    public void setCount(int value) {
        // Writes only when PdfDocumentBase.isFreeVersion is set and the document, catalog and
        // cross table exist; otherwise the call has no effect.
        if (PdfDocumentBase.isFreeVersion && document != null && document.getCatalog() != null && crossTable != null) {
            PdfObject2 pagesObj = document.getCatalog().get("Pages");
            PdfDictionary page = VariantConverter.castTo(crossTable.resolveObject(pagesObj), PdfDictionary.class);
            // Only the root's Count is overwritten; Kids arrays and the Counts of inner nodes are
            // left as they are.
            page.setPrimitive("Count", new PdfNumber(value));
        }
    }


    /**
     * Searches sections in order, adding each earlier section's page count as an offset; for
     * sections of 2 and 3 pages, a page at position 1 of the second gives 2 + 1 = 3.
     */
    public int indexOf(PdfPageBase page) {
        if (page == null) throw new NullPointerException("page");

        int pageIndex = -1;
        int currentIndex = 0;
        
        int i = 0;
        int count = document.getSections().size();
        while (i < count) {
            PdfSection section = document.getSections().get(i);
            if ((pageIndex = section.indexOf(page)) >= 0) {
                pageIndex += currentIndex;
                break;
            }
            i++;
            currentIndex += section.getCount();
        }

        // fall back to comparing page labels with every page of the document
        if (pageIndex == -1){
            // An empty document returns -1 without comparing labels.
            if (document.getPages().getCount() <= 0) return pageIndex;

            int pageIndexTemp;
            for (pageIndexTemp =0; pageIndexTemp<document.getPages().getCount(); pageIndexTemp++)
            {
                // The first page whose label matches wins, so pages sharing a label all resolve to
                // the lowest such index.
                if (StringHelper.sameOrEqual(page.getPageLabel(),document.getPages().get(pageIndexTemp).getPageLabel())){
                    pageIndex= pageIndexTemp;
                    break;
                }
            }
        }
        return pageIndex;
    }

    /**
     * Clears bookmark destinations that point at the page, unlinks its reference from its parent
     * node's Kids and lowers Count along the ancestor chain by one.
     */
    public void remove(PdfPageBase page) {
        int pageIndex = indexOf(page);
        int index = 0;
        // Bookmark reloading and the OpenAction cleanup happen only for PdfDocumentWidget
        // documents.
        boolean removeBM = document instanceof PdfDocumentWidget;
        Dictionary map = document.getPageBookmarkMap();
        if (map != null) {
            List list = null;
            // The bookmark map is keyed by page object, so only bookmarks recorded for this exact
            // instance are cleared.
            if (map.containsKey(page))
                list = VariantConverter.castTo(map.get_Item(page), List.class);
            if (list != null) {
                int i = 0;
                while (i < list.size()) {
                    PdfBookmarkCollection bookmark = VariantConverter.castTo(list.get_Item(i), PdfBookmarkWidget.class);
                    PdfDestination destination = null;
                    if (bookmark.getDictionary().get("") != null)
                        bookmark.getDictionary().setValue("", destination);
                    // Dest is set to a null destination so the bookmark no longer targets the
                    // removed page.
                    bookmark.getDictionary().setValue("Dest", destination);
                    i++;
                }
            }
            if (removeBM) document.getBookmarks().loadChildren();
        }
        PdfDictionary obj = VariantConverter.castTo(VariantConverter.castTo(page, IPdfWrapper.class).getElement(), PdfDictionary.class);
        int[] indexTemp = new int[] {index};
        // zeroValid true makes index 0 go through the leaf search, returning the node that
        // actually holds the first page rather than the root.
        PdfDictionary parent = findInsertionNode(pageIndex, indexTemp, true);
        index = indexTemp[0];
        obj.setPrimitive("Parent", new PdfReference2(parent));
        PdfArray kids = getKids(parent);
        // Removing the first page also drops its reference from the trailer's OpenAction, whether
        // that entry is an array itself or a reference to a dictionary holding one.
        if (pageIndex == 0 && removeBM) {
            PdfArray obj1 = VariantConverter.castTo(crossTable.getTrailer().get("OpenAction"), PdfArray.class);
            if (obj1 != null)
                obj1.remove(new PdfReference2(obj));
            else {
                PdfReference2 obj2 = VariantConverter.castTo(crossTable.getTrailer().get("OpenAction"), PdfReference2.class);
                if (obj2 != null && (obj1 = VariantConverter.castTo(VariantConverter.castTo(obj2.getTarget(), PdfDictionary.class).get(""), PdfArray.class)) != null) {
                    obj1.remove(new PdfReference2(obj));
                }
            }
        }
        kids.remove(new PdfReference2(obj));
        // Every ancestor's Count drops by one, keeping the totals equal to the number of leaf
        // pages below each node.
        decrementCounts(parent);
    }

    public void removeAt(int index) {
        // An index that yields no page leaves the document unchanged.
        PdfPageBase page = getPageAt(index);
        if (page != null)
            removePageInternal(index, page);
    }

    /**
     * Same steps as remove but with the index already known, so indexOf is not called; map entries
     * that are not PdfBookmark instances are skipped.
     */
    private void removePageInternal(int pageIndex, PdfPageBase page) {
        int index = 0;
        boolean removeBM = document instanceof PdfDocumentWidget;      
        Dictionary map = document.getPageBookmarkMap();
        if (map != null) {
            List list = null;
            if (map.containsKey(page))
                list = VariantConverter.castTo(map.get_Item(page), List.class);
            if (list != null) {
                int i = 0;
                while (i < list.size()) {
                    PdfBookmark current = VariantConverter.castTo(list.get_Item(i), PdfBookmark.class);
                    if (current != null) {
                        PdfBookmarkCollection bookmark = current;
                        PdfDestination destination = null;
                        if (bookmark.getDictionary().get("") != null)
                            bookmark.getDictionary().setValue("", destination);
                        bookmark.getDictionary().setValue("Dest", destination);
                    }
                    i++;
                }
            }
            if (removeBM) document.getBookmarks().loadChildren();        
        }
        PdfDictionary obj = VariantConverter.castTo(VariantConverter.castTo(page, IPdfWrapper.class).getElement(), PdfDictionary.class);
        int[] indexTemp = new int[] {index};
        PdfDictionary parent = findInsertionNode(pageIndex, indexTemp, true);
        index = indexTemp[0];
        obj.setPrimitive("Parent", new PdfReference2(parent));
        PdfArray kids = getKids(parent);
        if (pageIndex == 0 && removeBM) {
        	PdfArray obj1 = VariantConverter.castTo(crossTable.getTrailer().get("OpenAction"), PdfArray.class);
            if (obj1 != null)
                obj1.remove(new PdfReference2(obj));
            else {
                PdfReference2 obj2 = VariantConverter.castTo(crossTable.getTrailer().get("OpenAction"), PdfReference2.class);
                if (obj2 != null && (obj1 = VariantConverter.castTo(VariantConverter.castTo(obj2.getTarget(), PdfDictionary.class).get(""), PdfArray.class)) != null) {
                    obj1.remove(new PdfReference2(obj));
                }
            }
        }
        kids.remove(new PdfReference2(obj));
        decrementCounts(parent);
    }

    /**
     * Rearranges pages so that position k holds the page whose current zero-based index is
     * orderArray[k]; a page index may repeat, and each repetition is realized by importing copies
     * at the end before the Kids array is rearranged.
     */
    public void reorder(int[] orderArray) {
    		int[] duplicateFlags = new int[orderArray.length];
    		int[] duplicateIndexes = new int[orderArray.length];
    		int[] importedFlags = new int[orderArray.length];
    		int duplicatePosition = 0;
    		int i = 0;
    		int j = 0;
    		int maxNum = orderArray.length;
    		int mid = getCount();
    		int minMoved = 0;
    		int dupNum = 0;
    		// Each entry must be below the current page count, otherwise IllegalArgumentException
    		// is thrown before anything changes.
    		for(i = 0; i < orderArray.length; i++)
    		{
    			if(orderArray[i] >=  getCount())
    				throw new IllegalArgumentException(StringUnscrambler3.decode(""));
    		}
    		PdfObject2 pagesObj = document.getCatalog().get("Pages");
    		PdfDictionary topDict = VariantConverter.castTo(crossTable.resolveObject(pagesObj), PdfDictionary.class);
    		// Root Kids captured before any import; the end of the method uses its first entry to
    		// find the common Parent.
    		PdfArray kids = VariantConverter.castTo(topDict.get("Kids"), PdfArray.class);
    		widgetDocument = VariantConverter.castTo(document, PdfDocumentWidget.class);
    		originalCount = getCount();
    		// mark every later repetition of a page number
    		i = 0;
    		// Pairwise scan that marks every later repetition once: for [0,1,0,2,1], positions 2
    		// and 4 are marked, dupNum is 2 and duplicateIndexes starts [2,4,0,0,0].
    		while(i<maxNum)
    		{
    			for(j=i+1;j<maxNum;j++)
    			{
    				if(orderArray[i] == orderArray[j])
    				{
    					hasDuplicates = 1;
    					if(duplicateFlags[j] == 0)
    					{
    						dupNum++;
    						duplicateFlags[j] = 1;
    						duplicateIndexes[duplicatePosition++] = j;
    					}
    				}
    			}
    	    	i++;
    		}
    	
    		int tmp = 0;
    		// Marks only go to j > i, so position 0 is never a duplicate and 0 can mark an unused
    		// slot, which the sort skips as a comparand.
    		if(hasDuplicates == 1)
    		{
    			//sorting
        		for(i=0;i<duplicateIndexes.length;i++)
        		{
        			for(j=i+1;j<duplicateIndexes.length;j++)
        			{	if(duplicateIndexes[j]==0) continue;
        				if(duplicateIndexes[i] > duplicateIndexes[j])
        				{
        					tmp = duplicateIndexes[i];
        					duplicateIndexes[i] = duplicateIndexes[j];
            				duplicateIndexes[j] = tmp;
        				}
        			}
        		}
        		// For [0,1,1,0], duplicateIndexes [3,2,0,0] sorts to [2,3,0,0], giving minMoved 2.
        		minMovedIndex = minMoved = duplicateIndexes[0];
    			int movingIndex = minMoved;
    			// Both branches import the same entries: dupNum consecutive positions starting at
    			// minMoved, each copied to the end and flagged.
    			if(maxNum > mid)
        		{
        			for(i=0;i<dupNum;i++)
        			{
        				mid = getCount();
            			PdfPageBase page1 = getPageAt(orderArray[movingIndex]);
        				widgetDocument.getPages().importPage(widgetDocument, page1);
        				importedFlags[movingIndex++] = 1;
        			}
        		}
        		else
        		{
        			for(i=0;i<dupNum;i++)
        			{
        				mid = getCount();
            			PdfPageBase page = getPageAt(orderArray[movingIndex]);
            			widgetDocument.getPages().importPage(widgetDocument, page);
            			movingIndex++;
            			importedFlags[movingIndex-1] = 1;
            			mid = getCount();
        			}
        		}
        		
             	// Every unflagged position from minMoved onward is imported too, so each such
             	// position gets a fresh copy; for [0,1,0,2,1] on 3 pages, positions 2 and 3 come
             	// from the first loop and 4 from this one, leaving 6 pages.
             	for(i=minMoved;i<maxNum;i++)
        		{
        			if(importedFlags[i] == 0)
        			{
        				mid = getCount();
        				PdfPageBase pageMovedAtBefore = getPageAt(orderArray[i]);
        				widgetDocument.getPages().importPage(widgetDocument, pageMovedAtBefore);
        			}
        		}
    		}

    		int dictionaryIndex = 0;
    		XrefEntry2 kidEntry = null;
    		List<Long> allRefs = new List<Long>();
    		int[] testIndex = new int[] {dictionaryIndex};
    		// The node holding page 0 and its Kids; allRefs records the object numbers already
    		// present so no page is added twice.
    		PdfDictionary rootNode = findInsertionNode(0, testIndex, true);
    		dictionaryIndex = testIndex[0];
    		PdfArray nodeKids = getKids(rootNode);
    		arraySize = nodeKids.size();
    		int pageIndexToProcess = nodeKids.size();
    		for(i=0;i<nodeKids.size();i++)
    		{
    			kidEntry = VariantConverter.castTo(VariantConverter.castTo(nodeKids.get(i), PdfReference2.class).getEntry(),XrefEntry2.class);
    			allRefs.add(Long.valueOf(kidEntry.objectNumber));
    		}
    		// append pages that are not yet referenced by the first node's kids
    		    while(pageIndexToProcess < getCount())
    			{
    				// Each pass finds the node holding page pageIndexToProcess and, depending on
    				// each kid's Type, checks either the kid's own Kids or the kid itself against
    				// allRefs, inserting the kid reference and advancing pageIndexToProcess for
    				// each new object number.
    				kidsChanged = 1;
    				testIndex[0] = dictionaryIndex;
    				PdfDictionary addingPage = findInsertionNode(pageIndexToProcess, testIndex, true);
    				dictionaryIndex = testIndex[0];
    				PdfArray intermediateArr = VariantConverter.castTo(addingPage.get("Kids"), PdfArray.class);
        			for(i=0;i<getKids(addingPage).size();i++)
        			{
        				PdfDictionary addingPagesKids = VariantConverter.castTo(VariantConverter.castTo(intermediateArr.get(i), PdfReference2.class).getTarget(), PdfDictionary.class);
        				kidEntry = VariantConverter.castTo(VariantConverter.castTo(intermediateArr.get(i), PdfReference2.class).getEntry(),XrefEntry2.class);
        				if(StringUnscrambler2.decode("").equals(addingPagesKids.get("Type").toString()))
        				{
        					PdfArray childKids = getKids(addingPagesKids);
        					for(j=0;j<childKids.size();j++)
        					{
        						kidEntry = VariantConverter.castTo(VariantConverter.castTo(childKids.get(j), PdfReference2.class).getEntry(),XrefEntry2.class);
        						if(!allRefs.contains(kidEntry.objectNumber))
        						{
        							allRefs.add(Long.valueOf(kidEntry.objectNumber));
        							nodeKids.insert(pageIndexToProcess++, getKids(addingPage).get(i));
        						}
        					}

        				}
        				if(StringUnscrambler3.decode("").equals(addingPagesKids.get("Type").toString())
        						&& !allRefs.contains(kidEntry.objectNumber))
        				{
        					allRefs.add(Long.valueOf(kidEntry.objectNumber));
        					nodeKids.insert(pageIndexToProcess++, getKids(addingPage).get(i));
        				}
        			}
        		}  
    		arraySize = nodeKids.size();
			// orderArray is handed to PdfArray.reorder on the collected Kids, whose size includes
			// the imported copies.
			nodeKids.reorder(orderArray);
        	int difference = 0;
        	// Positive differences lower Count on rootNode and its ancestors once per extra entry:
        	// 6 collected kids and 5 order entries lower it by one; zero or negative differences
        	// change nothing.
        	if((difference = (pageIndexToProcess - orderArray.length)) != 0)
        	{
        		i=0;
        		while(i<difference)
        		{
        			decrementCounts(rootNode);
        			i++;
        		}
        	}
    		// Rebuild path, taken only when the collection loop ran: every kid of rootNode is
    		// re-parented under one node and becomes the root's Kids.
    		if(kidsChanged == 1)
    		{
    			PdfReference2 first = VariantConverter.castTo(kids.get(0), PdfReference2.class);
    			XrefEntry2 kidEntry2 = first.getEntry();
    			long firstVal = kidEntry2.objectNumber;
        		int[] pageStart = new int[pageIndexToProcess];
        		int[] lengthArray = new int[pageIndexToProcess];
        		long[] entryArray = new long[pageIndexToProcess];
        		long tmpVal = 0;

        		int kind = 0;
        		PdfArray rootKids = VariantConverter.castTo(rootNode.get("Kids"), PdfArray.class);
        		PdfReference2[] arr = new PdfReference2[rootKids.size()];
        		PdfReference2[] indirects = new PdfReference2[rootKids.size()];
        		// The Parent of the first original root kid becomes the Parent of every kid placed
        		// in cle.
        		PdfReference2 parent = VariantConverter.castTo(VariantConverter.castTo(first.getTarget(), PdfDictionary.class).get("Parent"), PdfReference2.class);
        		PdfArray cle = new PdfArray();
        		PdfDictionary tempDic;
        		PdfArray cropBox;
        		PdfArray mediaBox;
        		for(kind=0;kind<rootKids.size();kind++)
        		{
        			cropBox = new PdfArray();
        			mediaBox = new PdfArray();
        			arr[kind] = VariantConverter.castTo(rootKids.get(kind), PdfReference2.class);
        			tempDic = VariantConverter.castTo(arr[kind].getTarget(), PdfDictionary.class);
        			// copy the boxes onto the page itself, inherited from the parent when needed
        			PdfDictionary par = VariantConverter.castTo(VariantConverter.castTo(tempDic.get("Parent"), PdfReference2.class).getTarget(), PdfDictionary.class);
        			if(StringUnscrambler2.decode("").equals(tempDic.get("Type").toString()))
        			{
            			if(tempDic.hasKey("CropBox"))
            			{
            				cropBox = VariantConverter.castTo(tempDic.get("CropBox"), PdfArray.class);
                			tempDic.setItem("CropBox", cropBox);
            			}
            			if(tempDic.hasKey("MediaBox"))
            			{
            				mediaBox = VariantConverter.castTo(tempDic.get("MediaBox"), PdfArray.class);
            				tempDic.setItem("MediaBox", mediaBox);
            			}
        			}
        			else {
            			if(par.hasKey("CropBox"))
            			{
            				cropBox = VariantConverter.castTo(par.get("CropBox"), PdfArray.class);
            				tempDic.setItem("CropBox", cropBox);
            			}
            			if(par.hasKey("MediaBox"))
            			{
            				mediaBox = VariantConverter.castTo(par.get("MediaBox"), PdfArray.class);
            				tempDic.setItem("MediaBox", mediaBox);
            			}
        			}
        			// Boxes are copied before Parent is replaced, because after that the old
        			// parent's inherited CropBox and MediaBox would no longer apply to the kid.
        			tempDic.setItem("Parent", parent);
        			indirects[kind] = VariantConverter.castTo(tempDic.get("Parent"), PdfReference2.class);
        			cle.add(arr[kind]);
        		}
        		arraySize = cle.size();
        		
        		// The root's Kids are replaced with the rebuilt array and its Count set to
        		// orderArray.length; an empty array also zeroes rootNode's Count.
        		topDict.setItem("Kids", cle);
        		topDict.setInt("Count", orderArray.length);
        		if(cle.size() == 0) rootNode.setInt("Count", 0);
    		}
    }

    private PdfArray getKids(PdfDictionary node) {
        PdfObject2 kidsObj = node.get("Kids");
        // Resolving through the cross table lets Kids be stored either directly or as an indirect
        // reference.
        PdfArray kids = VariantConverter.castTo(crossTable.resolveObject(kidsObj), PdfArray.class);
        return kids;
    }

    /**
     * Links the section's dictionary into the tree at index, adding the reference only if it is
     * not already in that Kids array; Count still rises by one each time, so adding several pages
     * to one section raises Count once per page.
     */
    public void insertPageInSection(PdfSection sec, int index, PdfPageBase page) {
        PdfDictionary pageDictionary = VariantConverter.castTo(VariantConverter.castTo(sec, IPdfWrapper.class).getElement(), PdfDictionary.class);
        int[] indexArr = new int[] {index};
        PdfDictionary parent = findInsertionNode(index, indexArr, false);
        index = indexArr[0];
        pageDictionary.setPrimitive("Parent", new PdfReference2(parent));
        PdfArray kids = getKids(parent);
        if (kids.contains(new PdfReference2(pageDictionary)) == false) {
            kids.insert(index, new PdfReference2(pageDictionary));
        }
        incrementCounts(parent);
        pageDictionary = VariantConverter.castTo(VariantConverter.castTo(page, IPdfWrapper.class).getElement(), PdfDictionary.class);
        getPageCache().set_Item(pageDictionary, page);
        page.getCanvas().setColorSpace(document.getColorSpace());
        page.getCanvas().setColorSpace(document.getColorSpace());
    }


    /** Installs the handler the page-added event dispatches through. */
    public static PageAddedEventHandler setPageAddedHandler(PdfPageCollection collection, PageAddedEventHandler handler) {
        // Replaces any previous handler and returns the new one.
        collection.pageAddedHandler = handler;
        return handler;
    }

    public void onPageAdded(PageAddedEventArgs e) {
        // With no handler set the event is silently dropped.
        if (pageAddedHandler != null) {
            pageAddedHandler.invoke(this, e);
        }
    }
    public Event<PageAddedEventHandler> pageAddedEvent = new Event<PageAddedEventHandler>() {
        @Override
        public void add(PageAddedEventHandler value) {
            // Assigning here replaces the current handler, so at most one listener receives
            // page-added events.
            pageAddedHandler = value;
        }
    };

    /**
     * Returns the node whose Kids contain position index and writes the slot into localIndex[0].
     * Index 0 with zeroValid false gives the root and slot 0; an index below the count runs the
     * leaf search; any other index gives the root and its Kids size, which appends.
     */
    private PdfDictionary findInsertionNode(int index, int[] localIndex, boolean zeroValid) {
        if (index < 0 && index > getCount())
            throw new IllegalArgumentException(StringUnscrambler2.decode(""));
        PdfObject2 pagesObj = document.getCatalog().get("Pages");
        PdfReference2 pagesRef = VariantConverter.castTo(new PdfReference2(pagesObj), PdfReference2.class);
        PdfDictionary parent = VariantConverter.castTo(crossTable.resolveObject(pagesObj), PdfDictionary.class);
        localIndex[0] = getCountOf(parent);
        if (index == 0 && zeroValid == false) {
            localIndex[0] = 0;
            return parent;
        }
        // For root Kids [p0,p1,p2] and index 1 the result is the root with slot 1, so an insertion
        // there lands before p1.
        if (index < getCount()) {
            int[] currentIndex = new int[] {0};
            parent = findLeafAtIndex(parent, index, currentIndex, localIndex);
            return parent;
        } else {
            localIndex[0] = getKids(parent).size();
            return parent;
        }
    }

    /**
     * Depth-first search in which currentIndex counts leaf pages seen across all recursion levels;
     * returns the node whose Kids hold the leaf with that number and sets its slot, or null when
     * the subtree ends first.
     */
    private PdfDictionary findLeafAtIndex(PdfDictionary node, int index, int[] currentIndex, int[] localIndex) {
        localIndex[0] = 0;
        PdfArray kids = getKids(node);
        PdfDictionary result = null;
        int itemIndex = 0;
        while (itemIndex < kids.size()) {
            PdfDictionary child = VariantConverter.castTo(crossTable.resolveObject(kids.get(itemIndex)), PdfDictionary.class);
            // Empty inner nodes also count as leaves, so those typed Pages or carrying Kids or
            // Count are skipped without advancing currentIndex.
            if (isLeaf(child)) {
                if (child.hasKey("Type")) {
                    PdfName2 pdfType = VariantConverter.castTo(child.get("Type"), PdfName2.class);
                    if (PdfName2.sameName(pdfType, new PdfName2("Pages")) == true) {
                        itemIndex++;
                        continue;
                    }
                }
                if (child.hasKey("Kids") || child.hasKey("Count")) {
                    itemIndex++;
                    continue;
                }

                if (currentIndex[0] == index) {
                    localIndex[0] = itemIndex;
                    return node;
                }
                ++currentIndex[0];
            } else {
                // For root Kids [A with p0,p1; p2] and index 2, recursion into A counts p0 and p1
                // and returns null; back at the root p2 matches, giving the root with slot 1.
                int nodeCount = getCountOf(child);
                if (nodeCount > 0) {
                    result = findLeafAtIndex(child, index, currentIndex, localIndex);
                    // Only a non-null, non-empty dictionary ends the search; otherwise the next
                    // sibling is examined.
                    if (result != null && result.size() > 0) {
                        break;
                    }
                }
            }
            ++itemIndex;
        }
        return result;
    }

    private boolean isLeaf(PdfDictionary node) {
        // A node with Count 0 or no Count at all is treated as a leaf.
        if (getCountOf(node) == 0) return true;
        return false;
    }

    private int getCountOf(PdfDictionary node) {
        PdfObject2 countObj = node.getItem("Count");
        // Count may be indirect, so it is resolved first; a missing or non-number value counts as
        // 0.
        PdfNumber countPdfNumber = VariantConverter.castTo(crossTable.resolveObject(countObj), PdfNumber.class);
        int count = countPdfNumber == null ? 0 : countPdfNumber.intValue();
        return count;
    }

    public PdfPageBase addWithMargins(FloatSize size, PdfMargins margins) {
        return insertWithMargins(getCount(), size, margins);
    }

    private PdfPageBase addAtEnd(FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation) {
        return createPageWithRotation(getCount(), size, margins, rotation);
    }

    private PdfPageBase addAtLocation(FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation, int location) {
        return createPageWithRotation(location, size, margins, rotation);
    }

    private PdfPageBase addWithOrientation(FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation, PdfPageOrientation orientation) {
        return createPage(getCount(), size, margins, rotation, orientation, false);
    }

    /**
     * Follows Parent references until a node has none, so every ancestor up to the root gains one:
     * a page under A under the root raises A from 2 to 3 and the root from 5 to 6.
     */
    public void incrementCounts(PdfDictionary parent) {
        // walk up the page tree, raising each node's count
        while (parent != null) {
            int count = getCountOf(parent);
            count = count + 1;
            parent.setInt("Count", count);
            parent = VariantConverter.castTo(PdfObjectUtil.dereference(parent.get("Parent")), PdfDictionary.class);
        }
    }

    /**
     * Mirror of incrementCounts, lowering the node and each ancestor by one.
     */
    private void decrementCounts(PdfDictionary parent) {
        // walk up the page tree, lowering each node's count
        while (parent != null) {
            int count = getCountOf(parent);
            count = count - 1;
            parent.setInt("Count", count);
            parent = VariantConverter.castTo(PdfObjectUtil.dereference(parent.get("Parent")), PdfDictionary.class);
        }
    }

    private PdfPageBase insertWithMargins(int index, FloatSize size, PdfMargins margins) {
        return createPageWithRotation(index, size, margins, PdfPageRotateAngle.Rotate_Angle_0);
    }

    private PdfPageBase addPageDefault(FloatSize size) {
        return createPageAt(getCount(), size);
    }

    private PdfPageBase createPageWithRotation(int index, FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation) {
        // Width greater than height gives Landscape, so 842 by 595 is Landscape while a square
        // size is Portrait.
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        return createPage(index, size, margins, rotation, orientation, false);
    }

    /**
     * Appends at the end with existsPage true, so insertPage creates a fresh section and links it
     * with insertIntoSection.
     */
    private PdfPageBase createPageFromSize(FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation) {
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        return createPage(getCount(), size, margins, rotation, orientation, true);
    }

    private PdfPageBase createPageAt(int index, FloatSize size) {
        PdfMargins margins = null;
        // Without a document the margins stay null and createPage substitutes 40 on every side.
        if (document!=null) margins = document.getPageSettings().getMargins();
        return insertWithMargins(index, size, margins);
    }

    private PdfPageBase createPageAtLocation(FloatPoint location, FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation) {
        // Orientation is computed before an empty size is replaced by A4, so an empty size always
        // yields Portrait.
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        if (FloatSize.areEqual(size, new FloatSize())) size = FloatSize.fromDimension(PdfPageSize.A4);
        if (margins == null) {
            margins = new PdfMargins();
            margins.setAll(40);
        }
        PdfNewPage page = new PdfNewPage();
        PdfPageSettings pageSettings = new PdfPageSettings(FloatSize.toDimension(size), orientation, 0);
        page.crossTable = this.crossTable;
        pageSettings.setSize(FloatSize.toDimension(size));
        pageSettings.setMargins(margins);
        pageSettings.setRotate(rotation);
        // The origin point is carried in the page settings; the page is appended with existsPage
        // true.
        pageSettings.setOriginPoint(FloatPoint.toPoint2D(location));
        return insertPage(getCount(), page, pageSettings, true);
    }

    private PdfPageBase createPage(int index, FloatSize size, PdfMargins margins, PdfPageRotateAngle rotation, PdfPageOrientation orientation, boolean existsPage) {
        // Zero size falls back to A4 and null margins to 40 on every side; the orientation
        // argument is used as given.
        if (FloatSize.areEqual(size, FloatSize.ZERO)) size = FloatSize.fromDimension(PdfPageSize.A4);
        if (margins == null) {
            margins = new PdfMargins();
            margins.setAll(40);
        }
        PdfNewPage page = new PdfNewPage();
        PdfPageSettings settings = new PdfPageSettings(FloatSize.toDimension(size), orientation, 0);
        page.crossTable = this.crossTable;
        settings.setSize(FloatSize.toDimension(size));
        settings.setMargins(margins);
        settings.setRotate(rotation);
        return insertPage(index, page, settings, existsPage);
    }

    /**
     * Each call adds a new section holding the settings, and only the existsPage branch also calls
     * resetSections; the page gets the settings' rotation and is attached before the section is
     * linked into the tree at index.
     */
    public PdfPageBase insertPage(int index, PdfNewPage page, PdfPageSettings settings, boolean existsPage) {
        PdfSection section = null;
        if (existsPage) {
            section = document.getSections().add(settings);
            section.resetSections();
        } else {
            if (section == null || !FloatSize.areEqual(FloatSize.fromDimension(section.getPageSettings().getSize()), FloatSize.fromDimension(settings.getSize()))) {
                section = document.getSections().add(settings);
            }
        }
        section.setPageSettings(settings);
        page.setRotation(settings.getRotate());
        section.attachPage(page, false);
        if (existsPage == false) {
            insertPageInSection(section, index, page);
        } else {
            insertIntoSection(section, index, page);
        }
        return page;
    }

    public PdfPageBase insertWithSettings(int index, PdfPageSettings settings, boolean existsPage) {
        PdfSection section = null;
        // Reuses the last section when its page size equals the settings' size, so consecutive
        // pages of one size share a section and insertPageInSection only raises Count.
        if (document.getSections().size() > 0) {
            section = document.getSections().get(document.getSections().size() - 1);
        }
        if (section == null || !FloatSize.areEqual(FloatSize.fromDimension(section.getPageSettings().getSize()), FloatSize.fromDimension(settings.getSize()))) {
            section = document.getSections().add(settings);
        }
        PdfNewPage page = new PdfNewPage();
        page.crossTable = this.crossTable;
        section.setPageSettings(settings);
        section.attachPage(page, false);
        if (existsPage == false) {
            insertPageInSection(section, index, page);
        } else {
            insertIntoSection(section, index, page);
        }
        return page;
    }

    private PdfPageBase resolvePage(PdfSection sec, PdfNewPage page) {
        int pageCount = 0;
        Iterator iterator = sec.getParent().iterator();
        while (iterator.hasNext()) {
            PdfSection section = (PdfSection) iterator.next();
            pageCount += section.getCount();
        }
        int documentPageCount;
        if ((sec.pageSettings != null) && ((documentPageCount = document.getPages().getCount()) > pageCount)) {
            pageCount = documentPageCount;
        }
        return page;
    }

    /**
     * Links the section's dictionary at index and caches the page; a PdfNewDocument skips a
     * reference already present, while other documents insert unconditionally.
     */
    public void insertIntoSection(PdfSection sec, int index, PdfPageBase page) {
        PdfDictionary pageDictionary = VariantConverter.castTo(VariantConverter.castTo(sec, IPdfWrapper.class).getElement(), PdfDictionary.class);
        int[] indexArr = new int[] {index};
        // zeroValid false means index 0 inserts at the front of the root's Kids without a leaf
        // search.
        PdfDictionary parent = findInsertionNode(index, indexArr, false);
        index = indexArr[0];
        pageDictionary.setPrimitive("Parent", new PdfReference2(parent));
        PdfArray kids = getKids(parent);

        if (getDocument() instanceof PdfNewDocument) {
            if (kids.contains(new PdfReference2(pageDictionary)) == false) {
                kids.insert(index, new PdfReference2(pageDictionary));
            }
        } else {
            kids.insert(index, new PdfReference2(pageDictionary));
        }

        incrementCounts(parent);
        pageDictionary = VariantConverter.castTo(VariantConverter.castTo(page, IPdfWrapper.class).getElement(), PdfDictionary.class);
        getPageCache().set_Item(pageDictionary, page);
        page.getCanvas().setColorSpace(document.getColorSpace());
        page.getCanvas().setColorSpace(document.getColorSpace());
    }

    private PdfPageBase getPageAt(int index) {
        int nextIndexArr[] = new int[] {0};
        // zeroValid true, so index 0 is resolved by the leaf search like any other index.
        PdfDictionary parent = findInsertionNode(index, nextIndexArr, true);
        int nextIndex = nextIndexArr[0];
        PdfArray kids = getKids(parent);
        int itemIndex = nextIndex;
        int ii = 0;
        while (true) {
            parent = VariantConverter.castTo(crossTable.resolveObject(kids.get(nextIndex)), PdfDictionary.class);

            // A kid without a Type entry is treated as a page.
            String typeStr = "Page";
            if (parent.hasKey("Type")) {
                PdfName2 tempName = VariantConverter.castTo(parent.get("Type"), PdfName2.class);
                typeStr = tempName.getValue();
            }
            // When the slot holds a Pages node, the following sibling is tried: an empty Pages
            // sibling makes the loop advance further, a non-empty one yields its first child, and
            // one for which getKids gives null is used as is.
            if ("Pages".equals(typeStr)) {
                parent = VariantConverter.castTo(crossTable.resolveObject(kids.get(++itemIndex)), PdfDictionary.class);
                PdfArray childKids = getKids(parent);
                if (childKids != null) {
                    if (childKids.size() <= 0)
                        continue;
                    PdfObject2 obj = crossTable.resolveObject(childKids.get(ii++));
                    parent = VariantConverter.castTo(obj, PdfDictionary.class);
                }
            }
            return getPageFor(parent);
        }
    }

    /**
     * Dictionaries not yet cached are wrapped in a new PdfPageWidget and stored, so each later
     * lookup returns that same wrapper.
     */
    public PdfPageBase getPageFor(PdfDictionary dic) {
        Dictionary<PdfDictionary, PdfPageBase> cache = getPageCache();
        PdfPageBase page = null;
        if (cache.containsKey(dic)) {
            page = VariantConverter.castTo(cache.get_Item(dic), PdfPageBase.class);
        }
        if (page == null) {
            page = new PdfPageWidget(document, crossTable, dic);
            cache.set_Item(dic, page);
        }
        return page;
    }

    public Dictionary<PdfDictionary, PdfPageBase> getPageCache() {
        // Created on first use; addition paths fill it through this getter.
        if (pageCache == null) {
            pageCache = new Dictionary<>();
        }
        return pageCache;
    }

    /**
     * Number of direct kids of the root, which can hold inner nodes as well as pages, so it can
     * differ from getCount.
     */
    public int getKidsCount() {
        PdfObject2 pages = document.getCatalog().get("Pages");
        PdfDictionary pageDic = VariantConverter.castTo(crossTable.resolveObject(pages), PdfDictionary.class);
        PdfArray kids = VariantConverter.castTo(pageDic.get("Kids"), PdfArray.class);
        return kids.size();
    }

    /**
     * Keeps bookmarks whose destination page index is at most delMaxPages; at the first bookmark
     * pointing beyond that or to a page indexOf cannot find, that bookmark and every following
     * sibling are removed, so for targets 0,2,5,1 and delMaxPages 3 only the first two remain.
     * Bookmarks without a destination are kept.
     */
    public void trimBookmarks(int delMaxPages,PdfBookmarkCollection poParent)  {
        // A null parent means the document's top-level bookmarks; if those are absent too nothing
        // is done.
        if(poParent == null) poParent = document.getBookmarks();
        if(poParent==null) return;
        int del = 0;
        for (int i = 0; i < poParent.getChildren().size(); i++) {
            PdfBookmark poCurrent = VariantConverter.castTo(poParent.get(i), PdfBookmark.class);
            PdfDestination poDst = poCurrent.getDestination();
            if (poDst != null) {
                int pageIndex = document.getPages().indexOf(poDst.getPage());
                if (pageIndex > delMaxPages || pageIndex == -1) {
                    del = poParent.getChildren().size();
                    // Removes from the end size minus i times, leaving exactly the first i
                    // children.
                    for (int j = del; j > i; j--) {
                        poParent.getChildren().removeAt(poParent.getChildren().size() - 1);
                        del--;
                    }

                    if (i > 0) {
                        if (poParent.get(i - 1).getCount() > 0) {
                            // The last kept sibling's nested bookmarks are trimmed too, since they
                            // may point at later pages.
                            trimBookmarks(delMaxPages, poParent.get(i - 1));
                        }
                    }

                    // removeNext is called on the new last sibling now that its following siblings
                    // are gone.
                    if (i > 0) poParent.get(i - 1).removeNext();
                    break;
                }
            }
        }
        poParent.refreshDictionary();
    }

    /**
     * Keeps the first delMaxPages pages in tree order by cutting Kids arrays, and sets Count to
     * delMaxPages on each node it trims; a null node means the root.
     */
    public void trimPages(int delMaxPages,PdfDictionary poParent)
    {
        if (poParent == null) {
            PdfObject2 poPagesObj = document.getCatalog().get("Pages");
            PdfReference2 poPagesRef = VariantConverter.castTo(new PdfReference2(poPagesObj), PdfReference2.class);
            poParent = VariantConverter.castTo(crossTable.resolveObject(poPagesObj), PdfDictionary.class);
        }
        PdfArray kidsArray = getKids(poParent);

        int count = 0;
        for (int i = 0; i < kidsArray.size(); i++) {
            PdfDictionary child = VariantConverter.castTo(crossTable.resolveObject(kidsArray.get(i)), PdfDictionary.class);
            if (isLeaf(child)) {
                // For leaves [p0,p1,p2,p3] and delMaxPages 3, p0 and p1 raise count to 2 and p2
                // fails 2 + 1 < 3, so kids after it are removed, leaving [p0,p1,p2].
                if (count + 1 < delMaxPages) {
                    count++;
                    continue;
                }
                // keep the kids up to and including this one
                for (int j = kidsArray.size() - 1; j > i; j--) {
                    kidsArray.removeAt(kidsArray.size() - 1);
                }
                break;
            } else {
                int childCount = getCountOf(child);
                // A subtree that fits entirely is kept and counted; one that would pass the limit
                // is cut after it and trimmed recursively with the remaining allowance.
                if (count + childCount < delMaxPages) {
                    count += childCount;
                    continue;
                }
                // For kids [A with 4 pages, p] and delMaxPages 3, p is removed and A is trimmed to
                // 3 pages; an exact fit only removes later siblings.
                if (count + childCount != delMaxPages) {
                    for (int j = kidsArray.size() - 1; j > i; j--) {
                        kidsArray.removeAt(kidsArray.size() - 1);
                    }
                    trimPages(delMaxPages - count, child);
                    break;
                } else {
                    for (int j = kidsArray.size() - 1; j > i; j--) {
                        kidsArray.removeAt(kidsArray.size() - 1);
                    }
                    break;
                }
            }
        }

        poParent.setInt("Count", delMaxPages);
    }

    @Override
    public IEnumerator iterator() {
        // A new enumerator over this collection on each call, so separate iterations do not share
        // a position.
        return new PdfPageEnumerator(this);
    }
}
