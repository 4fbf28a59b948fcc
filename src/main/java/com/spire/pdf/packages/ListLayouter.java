/*
 * Lays out and draws a possibly nested list of text items, with bullet or numbered markers, onto
 * PDF pages, and splits items across pages when they overflow. layoutElement drives the page loop:
 * it raises the begin-layout and layout-element events and fetches the next page. layoutItems
 * walks the items depth-first and uses stateStack to save and restore each parent level's index,
 * styles and marker width as it enters or leaves a sub-list. layoutItem places one item: it sizes
 * the marker, lays out and draws the text beside it, and records any leftover text or marker in
 * the shared PageResult, which makes layoutItems return so the same item resumes on the next page.
 * Styles cascade from list to item to marker through the resolve methods, and ordered markers are
 * right-aligned in a column as wide as the widest marker of their list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.lists.PdfListBase;
import com.spire.pdf.lists.PdfListItem;
import com.spire.pdf.lists.PdfOrderedMarker;
import com.spire.pdf.lists.PdfSortedList;
import com.spire.pdf.lists.PdfUnorderedList;

import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

/**
 * The traversal position is kept in fields (currentList, itemIndex, indent, stateStack), so the
 * page loop can stop mid-list at a page break and continue from the same place on the next page.
 */
public class ListLayouter extends GridLayoutBase {

	/**
	 * Width and height still free for item text at the current nesting level. layoutItems resets
	 * it from layoutBounds minus indent, entering a sub-list narrows it by that sub-list's indent,
	 * and each layoutItem call lowers its height by the previous item's height.
	 */
	private FloatSize availableSize;

	private PdfFontBase defaultFont;
	private PdfBrush defaultBrush;
	private PdfPen defaultPen;
	private PdfStringFormat stringFormat;
	/**
	 * Sum of item heights from the layoutItems call that finishes the list; it is stored only then
	 * and becomes the height of the returned rectangle.
	 */
	private float totalHeight;
	private FloatRect layoutBounds;
	private PdfCanvas canvas;
	/**
	 * Only assigned in the constructor; used as the layout area for unordered markers and for
	 * resumed marker text.
	 */
	private Dimension2D pageSize;

    /**
     * Width of the widest marker of the current ordered list, from measureMaxMarkerWidth; every
     * ordered marker is drawn in a column this wide so the item texts line up.
     */
    private float maxMarkerWidth; 

    /**
     * Cleared once a begin-layout listener has supplied bounds, so pagination bounds from the text
     * layout do not replace them on later pages.
     */
    private boolean canPaginate;

    /**
     * Together with itemIndex, marks where traversal stands; both persist across layoutElement's
     * page loop so a continued item resumes in place.
     */
    private PdfListBase currentList; 
    private int itemIndex; 
    private boolean finished = false; 
    /**
     * Sum of the indents of the current list and every enclosing list; added to x to place each
     * row.
     */
    private float indent; 
    private PdfPageBase page; 
    /**
     * One entry per enclosing level, pushed on entering a sub-list and popped on leaving it;
     * layoutMarkerText also reads it to build hierarchical labels.
     */
    private Stack<ListLevelInfo> stateStack = new Stack<ListLevelInfo>();

	public ListLayouter(PdfListBase element) {
		super(element);
		this.itemIndex = 0;
		this.availableSize = new FloatSize();
		this.pageSize = new FloatDimension();
		this.canPaginate = true;
	}

	/**
	 * Builds and lays out the label of one ordered item, where index is the number to format and
	 * info holds the enclosing levels. With measuring true the text is fitted to availableSize so
	 * its natural width can be compared; otherwise it is confined to maxMarkerWidth with the
	 * alignment from adjustMarkerFormat.
	 */
	private PdfStringLayoutResult layoutMarkerText(PdfListBase list,
			PdfListItem item, int index, Stack<ListLevelInfo> info,
			boolean measuring) {
		String markerText = "";
		PdfSortedList orderedList = VariantConverter.castTo(list, PdfSortedList.class);
		PdfOrderedMarker marker = orderedList.getMarker();
		// The marker formats whatever level was last set, so the index must be stored before
		// formatNumber is called.
		marker.setLevel(index);
        if (orderedList.getMarker().getStyle() != PdfNumberStyle.None)
        {
        	markerText = "" + orderedList.getMarker().formatNumber() + orderedList.getMarker().getSuffix();
        }
        if (orderedList.getMarkerHierarchy())
        {
        	// Prefix the labels of the enclosing ordered levels
        	Object[] levels = info.toArray(new Object[0]);
        	// Each stacked level whose list is ordered with a visible style prepends its saved
        	// label and delimiter. The walk stops at the first level that is not ordered, uses
        	// style None, or does not show its own hierarchy. For example, parent label 1,
        	// delimiter "." and child text "2." give "1.2.".
        	for (int k = 0; k < levels.length
        			&& (orderedList = VariantConverter.castTo(((ListLevelInfo) levels[k]).getList(), PdfSortedList.class)) != null
        			&& orderedList.getMarker().getStyle() != PdfNumberStyle.None ; k++)
        	{
        		marker = orderedList.getMarker();
        		markerText = ((ListLevelInfo) levels[k]).getLabel() + marker.getDelimiter() + markerText;
        		if (!orderedList.getMarkerHierarchy())
        			break;
        	}
        }
        PdfStringLayouter layouter = new PdfStringLayouter();
        // The loop may have reassigned orderedList, so the item's own list and marker are fetched
        // again before the font and format are chosen.
        orderedList = VariantConverter.castTo(list, PdfSortedList.class);
        marker = orderedList.getMarker();
        PdfFontBase font = resolveFont(marker, item);
        
        PdfStringFormat format = resolveStringFormat(marker, item);
        // A copy, so narrowing the width for drawing leaves availableSize unchanged.
        FloatSize size = new FloatSize(availableSize.getWidth(), availableSize.getHeight());
        if (!measuring)
        {
        	size.setWidth(maxMarkerWidth);
        	format = adjustMarkerFormat(marker, format);
        }
        
		return layouter.layout(markerText, font, format, FloatSize.toFloatDimension(size));
	}

	/**
	 * Walks the list tree depth-first from the saved position and lays out each item. It returns
	 * early with pageBox.continued set when an item does not fit, so the next call resumes that
	 * same item, and it returns with finished set once the top-level list is exhausted.
	 */
	private PageResult layoutItems(PageResult pageBox) throws Exception {
		float heightPastPage = 0;
		PdfListItem listItem;
		float itemLayoutHeight= 0;
		// y is the top of the last drawn item and itemLayoutHeight is its height; layoutItem
		// places the next item at their sum.
		float y = layoutBounds.getY();
		float x = layoutBounds.getX();
		
		availableSize = layoutBounds.getSize();
		availableSize.setWidth(availableSize.getWidth()-indent);

		while (true) {
			for (; itemIndex < currentList.getItems().getCount(); itemIndex++) {
				listItem = VariantConverter.castTo(currentList.getItems().get(itemIndex),PdfListItem.class) ;
			    
				// A continued item already raised its start event on the earlier page.
				if (this.page != null && !pageBox.continued)
			        notifyItemStart(listItem, this.page);

				// One-element arrays let layoutItem hand back the updated page result, item height
				// and top.
				PageResult[] tmpPbox = new PageResult[1];
				tmpPbox[0] = pageBox;
				float[] tmpItemLayoutHeight = new float[1];
				tmpItemLayoutHeight[0] = itemLayoutHeight;
				float[] tmpY = new float[1];
	            tmpY[0] = y;
	            layoutItem(tmpPbox, x, currentList, itemIndex, indent, stateStack, listItem, tmpItemLayoutHeight, tmpY);
	            pageBox = tmpPbox[0];
	            itemLayoutHeight = tmpItemLayoutHeight[0];
	            y = tmpY[0];
	            
				heightPastPage += itemLayoutHeight;
				
				// itemIndex is not advanced, so the same item is resumed after the page change.
				if (pageBox.continued){
					return pageBox;
				}
				
				if (page != null)
					fireItemEnd(listItem, page);
				
				// Cleared so the next item draws its own marker.
				pageBox.markerDrawn = false;
				
				// Descend into the sub-list, saving the state of the current level
				if (listItem.getSubList() != null &&
				    listItem.getSubList().getItems().getCount() > 0) {
					ListLevelInfo info0;
					// For an ordered parent, the item's formatted label is saved so nested markers
					// can prefix it, together with the current maxMarkerWidth so it can be
					// restored on return.
					if (currentList instanceof PdfSortedList) {
						PdfSortedList sl = VariantConverter.castTo(currentList, PdfSortedList.class);
						sl.getMarker().setLevel(itemIndex);
						info0 = new ListLevelInfo(currentList, itemIndex, sl.getMarker().formatNumber());
						info0.setBrush(defaultBrush);
						info0.setFont(defaultFont);
						info0.setFormat(this.stringFormat);
						info0.setPen(defaultPen);
						info0.indent = this.maxMarkerWidth;
						stateStack.push(info0);
					} else {
						info0 = new ListLevelInfo(currentList, itemIndex);
						info0.setBrush(defaultBrush);
						info0.setFont(defaultFont);
						info0.setFormat(this.stringFormat);
						info0.setPen(defaultPen);
						stateStack.push(info0);
					}
					currentList = listItem.getSubList();
					if (currentList instanceof PdfSortedList) {
						this.maxMarkerWidth = measureMaxMarkerWidth(VariantConverter.castTo(currentList, PdfSortedList.class), stateStack);
					}
					// Set to -1 because the for loop's increment moves it to 0 for the sub-list's
					// first item.
					itemIndex = -1;
					indent += currentList.getIndent();
					availableSize.setWidth(availableSize.getWidth() - currentList.getIndent());
					
					// Item style is applied first and the sub-list's own style after it, so the
					// sub-list's settings win where both are set.
					inheritItemStyle(listItem);
					inheritStyle(currentList);
				}
			}
			
			// An empty stack means the top-level list has been finished.
			if (stateStack.size() == 0){
				totalHeight = heightPastPage;
				finished = true;
				return pageBox;
			}
			 
			// Return to the parent list and restore its state
			ListLevelInfo info = stateStack.pop();
			// Resumes after the item whose sub-list was just completed. The indent and width are
			// undone with the child list's indent before currentList switches back to the parent.
			itemIndex = info.getIndex()+1;
			indent -= currentList.getIndent();
			availableSize.setWidth(availableSize.getWidth() + currentList.getIndent());
			this.maxMarkerWidth = info.indent;
			this.defaultBrush = info.getBrush();
			this.defaultPen = info.getPen();
			this.defaultFont = info.getFont();
			this.stringFormat = info.getFormat();
			currentList = info.getList();
		}
	}

	/**
	 * Vertically centres the marker against the list font, then hands it to the ordered or bullet
	 * drawer. For example, with a 12-point list font and a marker 8 high, y moves down by 6 - 4 =
	 * 2. Always returns true.
	 */
	private boolean layoutMarker(PdfListBase list, PdfListItem item,
			PdfStringLayoutResult markerResult, float y, float x) throws Exception {
        boolean result = true;
        PdfStringLayoutResult res = null;
        if (list instanceof PdfSortedList) {
            if(list.getFont() != null && markerResult != null && list.getFont().getSize() > markerResult.layoutSize.getHeight()){
                y += list.getFont().getSize()/2 - markerResult.layoutSize.getHeight()/2;
                markerResult.layoutSize.setHeight(markerResult.layoutSize.getHeight()+y);
            }
        	res = layoutOrderedMarker(list, markerResult, item, x, y);
        }
        else {
            if(list.getFont() != null && markerResult != null && list.getFont().getSize() > markerResult.layoutSize.getHeight()){
                y += list.getFont().getSize()/2 - markerResult.layoutSize.getHeight()/2;
                markerResult.layoutSize.setHeight(markerResult.layoutSize.getHeight()+y);
            }
        	res = layoutBulletMarker(list, markerResult, item, x, y);
        }
		return result;
	}

	private void notifyItemStart(PdfListItem item, PdfPageBase page) {
		ItemStartEventArgs args = new ItemStartEventArgs(item, page);
		getElementList().raiseItemStart(args);
	}

	public PdfListBase getElementList() {
		return VariantConverter.castTo(super.getWidget(),PdfListBase.class);
	}

	/**
	 * Raises begin-layout only when listeners exist and there is a page. The listener may cancel
	 * the layout (the return value) and replace the bounds, and after that canPaginate is cleared.
	 */
	private boolean fireBeginLayout(FloatRect bounds,
			PdfPageBase pageToLayout, PdfListBase sourcePage) {
		boolean result = false;
		if (getElementList().hasBeginLayoutListeners() && pageToLayout != null) {
			ListPageLayoutEventArgs args = new ListPageLayoutEventArgs(bounds, pageToLayout, sourcePage);
			ListPageLayoutEventArgs tmpListPgLayout = args;
			
			getElementList().raiseBeginLayout(tmpListPgLayout);
			result = args.isCancelled();
			layoutBounds = FloatRect.fromRectangle2D(args.getBounds());
			canPaginate = false;
		}
		return result;
	}

	private static boolean isNullOrEmpty(String a){
        if(a == null || StringHelper.sameOrEqual(a, "")){
            return true;
        }else{
            return false;
        }
    }
	
    /**
     * Returns a copy of the format, so the shared one is not changed. A marker without its own
     * format is right-aligned, or left-aligned when right-to-left, so labels end against the text
     * column. Without a page, alignment is forced to left.
     */
    private PdfStringFormat adjustMarkerFormat(PdfOrderedMarker marker, PdfStringFormat markerFormat) 
    {
        if (markerFormat == null)
        {
        	markerFormat = new PdfStringFormat();
        }
        else
        {
            markerFormat = (PdfStringFormat)markerFormat.deepClone();
        }
        if (marker.getStringFormat() == null)
        {
        	markerFormat.setAlignment(PdfTextAlignment.Right);
        	if (marker.isRightToLeft())
        	{
        		markerFormat.setAlignment(PdfTextAlignment.Left);
        	}
        }
        if (page == null && markerFormat != null)
        {
            markerFormat = (PdfStringFormat)markerFormat.deepClone();
            markerFormat.setAlignment(PdfTextAlignment.Left);
        }
        return markerFormat;
    }

    /**
     * Draws with zero-sized bounds; layoutElement sizes such bounds from the page's client area
     * only when the parameters carry a page.
     */
    public void drawAt(PdfCanvas graphics, FloatPoint point) {
		FloatRect bounds = new FloatRect(point, new FloatSize());
		drawInBounds(graphics, bounds);
	}

	/**
	 * Draws an ordered label in a box maxMarkerWidth wide that ends at x, so right-aligned labels
	 * of different widths all end at the text column. For example, with x 100 and maxMarkerWidth
	 * 20 the box spans 80 to 100.
	 */
	private PdfStringLayoutResult layoutOrderedMarker(PdfListBase list,
			PdfStringLayoutResult markerResult, PdfListItem item, float x,
			float y) throws Exception{
		PdfOrderedMarker marker = VariantConverter.castTo(list, PdfSortedList.class).getMarker();
		PdfFontBase font = resolveFont(marker, item);
		PdfStringFormat format = resolveStringFormat(marker, item);
		PdfPen pen = resolvePen(marker, item);
        PdfBrush brush = resolveBrush(marker, item);
        FloatPoint point = new FloatPoint(x - maxMarkerWidth, y);
        FloatRect bounds = new FloatRect(point, FloatSize.fromDimension(markerResult.getActualSize()));
        bounds.setWidth(maxMarkerWidth);

        format = adjustMarkerFormat(marker, format);
        canvas.drawStringLayout(markerResult, font, pen, brush, FloatRect.toRectangle2D(bounds), format);
		return markerResult;
	}

	/**
	 * Lays out the label of every item, numbered from the marker's start number, and returns the
	 * widest; an empty list gives -1. For example, start number 9 and two items measure the labels
	 * for 9 and 10, and the wider one wins.
	 */
	private float measureMaxMarkerWidth(PdfSortedList orderedList,
			Stack<ListLevelInfo> info) {
		float maximum = -1;
		for (int i = 0; i < orderedList.getItems().getCount(); i++) {
			PdfStringLayoutResult res = layoutMarkerText(orderedList, orderedList.getItems().get(i), i
					+ orderedList.getMarker().getStartNumber(), info, true);
            if(maximum < res.getActualSize().getWidth()){
                maximum = (float) res.getActualSize().getWidth();
            } 
		}
		return maximum;
	}

	/**
	 * Ordered lists get a label confined to maxMarkerWidth. Unordered lists get a text or symbol
	 * layout, or null for template and image markers, which then rely on the bounds set on the
	 * marker.
	 */
	private PdfStringLayoutResult layoutMarkerForItem(int index,
			PdfListBase list, Stack<ListLevelInfo> info, PdfListItem item) {
		PdfStringLayoutResult markerResult = null;
		if (list instanceof PdfSortedList)
		{
			markerResult = layoutMarkerText(list, item, index, info, false);
		}
		else
		{
	    	FloatSize markerSize = new FloatSize();
			markerResult = layoutUnorderedMarker(list, item, new FloatSize[] { markerSize });
		}
		return markerResult;
	}

	/**
	 * TEXT markers lay out their text, and TEMPLATE and IMAGE markers get a square of the font
	 * size with no layout result. Any other kind lays out its suffix in Zapf Dingbats at the font
	 * size. When a pen is set, the layout size grows by the pen width on each side, so a 6 by 7
	 * glyph with a 1-point pen gives 8 by 9.
	 */
	private PdfStringLayoutResult layoutUnorderedMarker(PdfListBase list,
			PdfListItem item, FloatSize[] markerSize) {
		PdfStringLayoutResult markerResult = null;
		PdfDrawableElement marker = VariantConverter.castTo(list,PdfUnorderedList.class).getMarker();
		PdfFontBase font = resolveFont(marker, item);
		PdfStringFormat markerFormat = resolveStringFormat(marker, item);
		PdfStringLayouter layouter = new PdfStringLayouter();
		switch (marker.getKind()) {
		case TEXT: {
			markerResult = layouter.layout(marker.getText(), font, markerFormat, pageSize);
			break;
		}
		default: {
			PdfFont symbolFont = new PdfFont(PdfFontFamily.Zapf_Dingbats, font
					.getSize());
			markerResult = layouter.layout(marker.getSuffix(), symbolFont, null, pageSize);
			marker.setBounds(FloatSize.fromDimension(markerResult.getActualSize()));
			if (marker.getPen() != null){
				markerResult.layoutSize = new FloatSize((float)markerResult.getActualSize().getWidth() + 2
										* marker.getPen().getWidth(), (float)(markerResult.getActualSize().getHeight() + 2
												* marker.getPen().getWidth()));
			}
			break;
		}
		case TEMPLATE: {
			markerSize[0] = new FloatSize(font.getSize(), font.getSize());
			marker.setBounds(markerSize[0]);
			break;
		}
		case IMAGE: {
			markerSize[0] = new FloatSize(font.getSize(), font.getSize());
			marker.setBounds(markerSize[0]);
			break;
		}
		}
		return markerResult;
	}

	/**
	 * Copies only the item's non-null style settings onto the defaults and leaves the rest
	 * inherited.
	 */
	private void inheritItemStyle(PdfListItem listItem) {
        if(listItem.getBrush() != null){
            defaultBrush = listItem.getBrush();
        }
        if(listItem.getPen() != null){
            defaultPen = listItem.getPen();
        }
        if(listItem.getFont() != null){
            defaultFont = listItem.getFont();
        }
        if(listItem.getStringFormat() != null){
            stringFormat = listItem.getStringFormat();
        }
	}

	/**
	 * Same cascade for a list; it is called for the root list and, after inheritItemStyle, for
	 * each sub-list entered.
	 */
	private void inheritStyle(PdfListBase list) {
		if (list.getBrush() != null)
		{
			defaultBrush = list.getBrush();
		}
		if (list.getPen() != null)
		{
			defaultPen = list.getPen();
		}
		if (list.getFont() != null)
		{
			defaultFont = list.getFont();
		}
		if (list.getStringFormat() != null)
		{
			stringFormat = list.getStringFormat();
		}
	}

	/**
	 * Each resolve method takes the marker's own setting first, then the item's, then the
	 * inherited default.
	 */
	private PdfBrush resolveBrush(GraphicsState6 marker, PdfListItem item) {
		PdfBrush markerBrush = marker.getBrush();
		if (marker.getBrush() == null)
			if (item.getBrush() == null)
				markerBrush = defaultBrush;
			else
				markerBrush = item.getBrush();
		return markerBrush;
	}

	private PdfStringFormat resolveStringFormat(GraphicsState6 marker,
			PdfListItem item) {
		PdfStringFormat markerFormat = marker.getStringFormat();
		if (marker.getStringFormat() == null)
			if (item.getStringFormat() == null)
				markerFormat = stringFormat;
			else
				markerFormat = item.getStringFormat();
		return markerFormat;
	}

	private PdfPen resolvePen(GraphicsState6 marker,
			PdfListItem item) {
		PdfPen markerPen = marker.getPen();
		if (marker.getPen() == null)
			if (item.getPen() == null)
				markerPen = defaultPen;
			else
				markerPen = item.getPen();
		return markerPen;
	}

	private PdfFontBase resolveFont(GraphicsState6 marker, PdfListItem item) {
		PdfFontBase markerFont = marker.getFont();
		if (marker.getFont() == null)
			if (item.getFont() == null)
				markerFont = defaultFont;
			else
				markerFont = item.getFont();
		// The chosen font is written back onto the marker, so later calls for any item find it
		// already set on the marker.
		marker.setFont(markerFont);
		return markerFont;
	}

	/**
	 * Places a bullet so it ends at x. A text bullet is drawn as the laid-out string, and a symbol
	 * bullet is drawn by the marker itself in Zapf Dingbats. With no layout result, as for
	 * template and image markers, the marker is drawn in a square of the font size. Always returns
	 * null.
	 */
	private PdfStringLayoutResult layoutBulletMarker(PdfListBase list,
			PdfStringLayoutResult markerResult, PdfListItem item, float x,
			float y) throws Exception {
		PdfDrawableElement marker = VariantConverter.castTo(list,PdfUnorderedList.class).getMarker();
		PdfFontBase font = resolveFont(marker, item);
		PdfPen pen = resolvePen(marker, item);
		PdfBrush brush = resolveBrush(marker, item);
		PdfStringFormat format = resolveStringFormat(marker, item);
		if(markerResult != null){
			FloatPoint point = new FloatPoint((float) (x-markerResult.getActualSize().getWidth()), y);
	        marker.setBounds(FloatSize.fromDimension(markerResult.getActualSize()));
			if (marker.getKind() == DrawableKind.TEXT ){
				FloatRect bounds = new FloatRect(point, FloatSize.fromDimension(markerResult.getActualSize()));
				canvas.drawStringLayout(markerResult, font, pen, brush, FloatRect.toRectangle2D(bounds), format);
			}else{
				marker.setFont2(new PdfFont(PdfFontFamily.Zapf_Dingbats,font.getSize()));				
				marker.draw(canvas, point, brush, pen);
			}
		}else{
	        marker.setBounds(new FloatSize(font.getSize(),font.getSize()));	        

	        FloatPoint point = new FloatPoint((x-font.getSize()), y);
			marker.draw(canvas, point, brush, pen);
		}
		return null;
	}

	private void fireItemEnd(PdfListItem listItem, PdfPageBase page2) {
		ItemEndEventArgs args = new ItemEndEventArgs(listItem, page2);
		getElementList().raiseItemEnd(args);		
	}

	/**
	 * Raises layout-element only when there are listeners and a page, and otherwise returns null.
	 * A handled result stops the page loop, and a page in the result replaces the next page.
	 */
	private LayoutElementResult fireLayoutElement(FloatRect bounds,
			PdfPageBase pageToLayout, PdfListBase sourcePage) {
		LayoutElementResult result = null;
		if (getElementList().hasLayoutElementListeners()
				&& pageToLayout != null) {
			PdfLayoutResult layoutResult = new PdfLayoutResult(
					pageToLayout, FloatRect.toRectangle2D(bounds));
			result = new LayoutElementResult(layoutResult, sourcePage);
			getElementList().raiseLayoutElement(result);
		}
		return result;
	}

	/**
	 * Runs the page loop: it lays out as much as fits on the current page, then moves to the next
	 * page unless layout is one-page, cancelled or handled, and repeats until every item is
	 * placed. Returns the last page with a rectangle whose height is totalHeight.
	 */
	@Override
	public PdfLayoutResult layoutElement(final LayoutParameters param) {

		page = param.getPage();
		layoutBounds = FloatRect.fromRectangle2D(param.getBounds()).Clone();
		
		
		// Zero-sized bounds mean filling the page client area from the given origin; for example,
		// a 600 by 800 client area with origin (50, 40) gives 550 by 760.
		if(FloatRect.fromRectangle2D(param.getBounds()).getSize().equals(new FloatSize())){
			if(page != null){
				layoutBounds.setSize(FloatSize.fromDimension(page.getClientSize()));
				layoutBounds.setWidth(layoutBounds.getWidth()-layoutBounds.getX());
				layoutBounds.setHeight(layoutBounds.getHeight()-layoutBounds.getY());
			}
		}
		
		if(page!=null){
            canvas = page.getCanvas();
        }
		

		PageResult pbox = new PageResult();
		pbox.continued = false;
		pbox.y = layoutBounds.getY();
        currentList = getElementList();
        indent = currentList.getIndent();
		
		inheritStyle(currentList);
		
		// Fallbacks for a root list without its own brush or font; the pen and format may stay
		// null.
		if (currentList.getBrush() == null)
		{
			defaultBrush = PdfBrushes.getBlack();
		}
		if (currentList.getFont() == null)
		{
			defaultFont = PdfNewDocument.getDefaultFont();
		}
		
		// The root's marker column width must be known before any ordered item is drawn.
		if (currentList instanceof PdfSortedList)
		{
			maxMarkerWidth = measureMaxMarkerWidth(VariantConverter.castTo(currentList,PdfSortedList.class), stateStack);
		}
		boolean isOnePageLayout = param.getTextLayout().getLayout() == PdfLayoutType.One_Page;
		boolean stop;
		while (!finished)
		{
			
			stop = fireBeginLayout(layoutBounds, page, currentList);
			// Reset on each pass because a page break sets pbox.y to 0.
			pbox.y = layoutBounds.getY();
			LayoutElementResult getResult = null;
			if (!stop) {
				try {
					// Exceptions from layout, such as the width checks in layoutItem, are printed
					// rather than propagated.
					pbox = layoutItems(pbox);
				} catch (Exception e) {
					e.printStackTrace();
				}
				getResult = fireLayoutElement(layoutBounds, page,
							currentList);
				stop = getResult != null && getResult.isHandled();
			}

			if(isOnePageLayout)
				break;
			else if(stop)
				break;
			else if (page != null && !finished) {
				// A page supplied by a layout-element listener takes precedence over getNextPage.
				if (getResult != null && getResult.getPage() != null) {
					page = getResult.getPage();
				} else {
					try {
						page = getNextPage(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				canvas = page.getCanvas();
				// Zero-sized bounds are recomputed from each new page's client area, and explicit
				// paginate bounds replace them unless a begin-layout listener has set its own.
				if(FloatRect.fromRectangle2D(param.getBounds()).getSize().equals(new FloatSize())){
					layoutBounds.setSize(FloatSize.fromDimension(page.getClientSize()));
					layoutBounds.setWidth(layoutBounds.getWidth()-layoutBounds.getX());
					layoutBounds.setHeight(layoutBounds.getHeight()-layoutBounds.getY());
				}
				if(param.getTextLayout() != null && param.getTextLayout().hasPaginateBounds() && canPaginate){
					layoutBounds = FloatRect.fromRectangle2D(param.getTextLayout().getPaginateBounds());
				}
			}
		}
        // Emptied so the layouter keeps no levels from this run.
        stateStack.clear();
        Rectangle2D rect = new Rectangle2D.Float(layoutBounds.getX(),
                pbox.y, layoutBounds.getWidth(), totalHeight);
        PdfLayoutResult result;
        return result = new PdfLayoutResult(this.page, rect);
    
	}

	public void draw(PdfCanvas graphics, float x, float y) {
		FloatPoint point = new FloatPoint(x, y);
		FloatRect bounds = new FloatRect(point, new FloatSize());
		drawInBounds(graphics, bounds);
	}

	/**
	 * Lays the list out once on the given canvas in one-page mode, so nothing moves on to another
	 * page.
	 */
	public void drawInBounds(PdfCanvas graphics, FloatRect boundaries) {
		if (graphics == null)
			throw new NullPointerException(Messages.get(""));
		this.canvas = graphics;
		LayoutParameters param = new LayoutParameters();
		param.setBounds(FloatRect.toRectangle2D(boundaries));
		param.setTextLayout(new PdfTextLayout());
		param.getTextLayout().setLayout(PdfLayoutType.One_Page);
		layoutElement(param);
	}

	/**
	 * Lays out and draws one item at the top given by y plus the previous item's height. It writes
	 * back the new top and the item height, and through pbox the remainders, the marker width and
	 * the x where the marker ends. Throws when the width left for text is non-positive or narrower
	 * than the font size while a page is set.
	 */
	private void layoutItem(PageResult[] pbox, float x,
			PdfListBase listsSource, int index, float listIndent,
			Stack<ListLevelInfo> info, PdfListItem currentItem,
			float[] itemLayoutHeight, float[] y) throws Exception {
        PdfStringLayouter layouter = new PdfStringLayouter();
		PdfStringLayoutResult markerResult = null;
		PdfStringLayoutResult result = null;
		boolean done;
		float listTextIndent = listsSource.getTextIndent();
		float top = itemLayoutHeight[0] + y[0];
		float rowLeft = listIndent + x;
		
		float drawingHeight = 0; 
		float markerHeight = 0; 
		FloatSize adjustedSize = availableSize.Clone();
		
        String text = currentItem.getText();
        String markerText = null;
		
		PdfBrush brush = this.defaultBrush;
		if (currentItem.getBrush() != null){
			brush = currentItem.getBrush();
        }
		
		PdfPen pen = this.defaultPen;
		if (currentItem.getPen() != null){
			pen = currentItem.getPen();
        }
		
		PdfFontBase font = this.defaultFont;
		if (currentItem.getFont() != null){
			font = currentItem.getFont();
        }
		
		PdfStringFormat format = this.stringFormat;
		if (currentItem.getStringFormat() != null){
			format = currentItem.getStringFormat();
        }
		
		if ((availableSize.getWidth() <= 0 || availableSize.getWidth() < font.getSize()) && page != null){
            throw new Exception(Messages.get(""));
        }
		
        // availableSize is shared by all items, so each call lowers its height by the previous
        // item's height.
        availableSize.setHeight(availableSize.getHeight()-itemLayoutHeight[0]);
		
		GraphicsState6 marker = null;
		if (listsSource instanceof PdfUnorderedList)
			marker = VariantConverter.castTo(listsSource,PdfUnorderedList.class).getMarker();
		else
			marker = VariantConverter.castTo(listsSource,PdfSortedList.class).getMarker();

		// Resume the text left over from the previous page
		if (pbox[0].continued){
			text = pbox[0].itemRemainder;
			markerText = pbox[0].markerRemainder;
		}
		
		boolean fits = true;

		// When resuming, a text marker's leftover is laid out again, and rowLeft moves right by
		// its width.
		if (markerText != null && marker instanceof PdfDrawableElement && VariantConverter.castTo(marker,PdfDrawableElement.class).getKind() == DrawableKind.TEXT) {
			markerResult = layouter.layout(markerText, resolveFont(marker, currentItem), resolveStringFormat(marker, currentItem), pageSize);
			rowLeft += markerResult.getActualSize().getWidth();
            pbox[0].markerWidth = (float) markerResult.getActualSize().getWidth(); 

            markerHeight = (float) markerResult.getActualSize().getHeight();
		} else if((markerResult = layoutMarkerForItem(index, listsSource, info, currentItem)) != null){
			if(listsSource instanceof PdfSortedList){
                rowLeft += maxMarkerWidth;
                pbox[0].markerWidth = maxMarkerWidth; 

            }else{
                rowLeft += markerResult.getActualSize().getWidth();
                pbox[0].markerWidth = (float) markerResult.getActualSize().getWidth(); 

            }
			markerHeight = (float) markerResult.getActualSize().getHeight();
        
			if(page!=null){
                fits = markerHeight < availableSize.getHeight();
            }
			// An empty marker layout means nothing fitted.
			if (markerResult.isEmpty()) {
				fits = false;
			}
		} else {
			// Template and image markers have no layout result; their bounds were set by
			// layoutUnorderedMarker.
			rowLeft += VariantConverter.castTo(marker,PdfDrawableElement.class).getBounds().getWidth();
			pbox[0].markerWidth = VariantConverter.castTo(marker,PdfDrawableElement.class).getBounds().getWidth(); 

			markerHeight = VariantConverter.castTo(marker,PdfDrawableElement.class).getBounds().getHeight();
			
			if(page!=null){
                fits = markerHeight < availableSize.getHeight();
            }
		}

        // For a fresh item markerText is null, so the fit failures above only count when a marker
        // remainder is being resumed.
        if(markerText==null||StringHelper.sameOrEqual(markerText, "")){
           fits = true; 
        }
		if (text != null && fits) {
			adjustedSize = availableSize.Clone();
			adjustedSize.setWidth(adjustedSize.getWidth() - pbox[0].markerWidth); 

			// An item text indent of exactly 0 falls back to the list's text indent; any other
			// value, positive or negative, is used as it is.
			if(currentItem.getTextIndent() > 0 ? false : (currentItem.getTextIndent() == 0 ? true : false))
                adjustedSize.setWidth(adjustedSize.getWidth() - listTextIndent);
            else
                adjustedSize.setWidth(adjustedSize.getWidth() - currentItem.getTextIndent());
			if ((adjustedSize.getWidth() <= 0 || adjustedSize.getWidth() < font
					.getSize())) {
				if (page != null) {
					throw new Exception(ExceptionMessages.get(""));
				}
			}

			float textLeft = rowLeft;
            // Left-to-right text starts after the text indent. Right-to-left text moves back by
            // the marker width, and further by listIndent for right or centre alignment.
            if(!marker.isRightToLeft()){
                if(currentItem.getTextIndent() > 0 ? false : (currentItem.getTextIndent() == 0 ? true : false))
                    textLeft += listTextIndent;
                else
                    textLeft += currentItem.getTextIndent();
            }else{
            	textLeft -= pbox[0].markerWidth;
            	if(format != null && (format.getAlignment() == PdfTextAlignment.Right||format.getAlignment() == PdfTextAlignment.Center)){
            		textLeft -= listIndent;
            	}
            }
            
            // Without a page the format is copied before left alignment is forced, so the shared
            // format is not changed.
            if (page == null && format != null){
                format = (PdfStringFormat)format.deepClone();
                format.setAlignment(PdfTextAlignment.Left);
            }

			result = layouter.layout(text, font, format, FloatSize.toFloatDimension(adjustedSize));
					
			FloatRect b = new FloatRect(textLeft, top,
					adjustedSize.getWidth(), adjustedSize.getHeight());
            canvas.drawStringLayout(result,font,pen,brush, FloatRect.toRectangle2D(b),format);
			y[0] = top;
			drawingHeight = (float) result.getActualSize().getHeight();
		}
        // The row is as tall as the taller of the text and the marker.
        itemLayoutHeight[0] = drawingHeight < markerHeight ? markerHeight : drawingHeight;
		
        // Leftover text, leftover marker text or a marker that did not fit ends the page. The
        // remainders are kept in pbox, and y, the item height and layoutBounds' top are zeroed so
        // the resumed item starts at the top of the next page.
        if ((result != null && !isNullOrEmpty(result.getRemainder())) ||
                (markerResult != null && !isNullOrEmpty(markerResult.getRemainder())) || !fits) {
			y[0] = 0;
			itemLayoutHeight[0] = 0;
			if (result != null) {
                pbox[0].itemRemainder = result.getRemainder();
                // If none of the text fitted, fits is cleared so no non-text marker is drawn
                // beside an empty row.
                if(StringHelper.sameOrEqual(result.getRemainder(),currentItem.getText())){
                    fits = false;
                }
            } else if(!fits) {
				pbox[0].itemRemainder = currentItem.getText();
			}else{
                pbox[0].itemRemainder = null;
            }
			
			if (markerResult != null)
				pbox[0].markerRemainder = markerResult.getRemainder();
			else
                pbox[0].markerRemainder = null;
			pbox[0].continued = true;
            pbox[0].y = 0;
			layoutBounds.setY(0); 

		} else {
			pbox[0].continued = false;
		}
		// pbox.x becomes where the text starts, which is where the marker ends. For rowLeft 50,
		// width 200 and text 80 wide, right alignment gives 170 and centre alignment gives 110.
		if (result != null) {
			pbox[0].x = rowLeft; 

			if(format != null){
                switch(format.getAlignment()){
                case Right :
                    pbox[0].x = (float) (rowLeft + adjustedSize.getWidth() - result.getActualSize().getWidth());
                    break;
                case Center :
                    pbox[0].x = (float) (rowLeft + adjustedSize.getWidth()/2 - result.getActualSize().getWidth()/2.0);
                    break;
                }
            }
			// For right-to-left the marker goes after the text, so x moves past the text width and
			// the text indent.
			if(marker.isRightToLeft()){
				pbox[0].x += result.getActualSize().getWidth();

				if(currentItem.getTextIndent() > 0 ? false : (currentItem.getTextIndent() == 0 ? true : false))
                    pbox[0].x += listTextIndent;
                else
                    pbox[0].x += currentItem.getTextIndent();
				
	            if(format != null && (format.getAlignment() == PdfTextAlignment.Right||format.getAlignment() == PdfTextAlignment.Center)){
	        		pbox[0].x -= listIndent;
	        	}
			}
		}
		// Text markers are drawn whenever a marker layout exists, including resumed remainders.
		// Other markers are drawn once per item, guarded by markerDrawn, which layoutItems clears
		// when the item completes.
		if (marker instanceof PdfDrawableElement && VariantConverter.castTo(marker,PdfDrawableElement.class).getKind() == DrawableKind.TEXT)
		{
			if (markerResult != null)
			{
				done = layoutMarker(listsSource, currentItem, markerResult, top, pbox[0].x);
				pbox[0].markerDrawn = true;
				pbox[0].markerWidth = (float) markerResult.getActualSize().getWidth(); 

			}
		}
		else if (fits && !pbox[0].markerDrawn)
		{
			done = layoutMarker(listsSource, currentItem, markerResult, top, pbox[0].x);
			pbox[0].markerDrawn = done;
			if (listsSource instanceof PdfSortedList)
				pbox[0].markerWidth = (float) markerResult.getActualSize().getWidth(); 

			else
				pbox[0].markerWidth = VariantConverter.castTo(marker,PdfDrawableElement.class).getBounds().getWidth(); 

		}
	}
}
