/*
 * Lays a grid's header and data rows onto one or more PDF pages, starting a new page when a row
 * does not fit below the previous one. When horizontal overflow is enabled, the columns are first
 * split into groups that each fit the page width, and every group is laid out on its own run of
 * pages. layoutElement sets up the shared state (page, canvas, bounds, page size, column groups)
 * and then calls layoutRows, which walks each group and passes every row to layoutGridRow.
 * layoutGridRow chooses between drawing the row in place, drawing it across pages, or leaving it
 * for a new page obtained from createNextPage. The fields hold mutable state for a single layout
 * pass, so the private helpers depend on layoutElement having set them first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfSection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.grid.PdfGrid;
import com.spire.pdf.grid.PdfGridCell;
import com.spire.pdf.grid.PdfGridLayoutFormat;
import com.spire.pdf.grid.PdfGridRow;

/**
 * Grid layouter.
 */
public class GridLayouter extends GridLayoutBase {

    /**
     * Page that rows are currently drawn on; it is replaced by createNextPage and by the page
     * recorded in a row's layout result.
     */
    private PdfPageBase currentPage;
    /**
     * Region still open for drawing; its Y grows by each placed row's height, so Y marks where the
     * next row starts.
     */
    private FloatRect currentBounds;
    /**
     * Top-left corner of the area reported by buildLayoutResult; it is moved to each placed row's
     * location.
     */
    private FloatPoint cursorLocation;
    /**
     * Row index passed to the row layout event, which may replace it.
     */
    private int currentRow;
    /**
     * Column groups as inclusive {first, last} column index pairs, each laid out in its own pass
     * by layoutRows.
     */
    private List<int[]> columnSpans = new List<int[]>();
    /**
     * Height used for a cross-page row that has a span height: the full page height, or 0 when the
     * row has none.
     */
    private float carriedHeight;
    /**
     * First column index of the group being laid out; the row drawing loops start here.
     */
    private int firstColumn;
    /**
     * Last column index, inclusive, of the group being laid out.
     */
    private int lastColumn;
    /**
     * Canvas that cell content and borders are drawn on; it follows the current page.
     */
    private PdfCanvas canvas;
    /**
     * Client size of the current page (or of the canvas when there is no page); row heights are
     * checked against its height.
     */
    private FloatSize pageSize;

    /**
     * Returns the format unchanged when it already is a grid layout format, and wraps any other
     * non-null text layout in a new grid format so grid-specific settings are available.
     */
    private PdfGridLayoutFormat resolveLayoutFormat(PdfTextLayout format) {
        PdfGridLayoutFormat gridFormat = VariantConverter.castTo(format, PdfGridLayoutFormat.class);
        if (format != null && gridFormat == null) {
            gridFormat = new PdfGridLayoutFormat(format);
        }
        return gridFormat;
    }

    private PageLayoutResult2 buildLayoutResult() {
        // The height runs from the cursor down to the current bounds' Y; for example, a cursor at
        // Y 50 and bounds at Y 300 give a 250-high area as wide as the bounds.
        FloatRect result = new FloatRect(cursorLocation, new FloatSize(currentBounds.getWidth(), currentBounds.getY() - cursorLocation.getY()));
        return new PageLayoutResult2(currentPage, FloatRect.toRectangle2D(result));
    }

    /**
     * Rebuilds the page order after horizontal overflow, so that pages from different column
     * groups are interleaved instead of each group's pages following one another.
     */
    private void reorderPages(Dictionary<PdfPageBase, int[]> layoutedPages) throws Exception {
        PdfDocumentBase document = currentPage.getDocument();
        List<PdfPageBase> pages = new List<PdfPageBase>();

        // Detach the pages from their section and the document.
        for (PdfPageBase page : layoutedPages.getKeys()) {
            page.setSection(null);
            pages.add(page);
            // Removing every laid-out page first lets the loop below add them back in a new order.
            document.getPages().remove(page);
        }

        // Add pages to the document in proper order.
        for (int i = 0; i < layoutedPages.size(); i++) {
            // k is the number of pages per column group; for example, 4 pages and 2 groups give k
            // = 2, and the loop re-adds pages 0, 2, then 1, 3.
            int k =  layoutedPages.size() / columnSpans.size();
            for (int j = i, s = k; j < layoutedPages.size(); j = j + s) {
                PdfPageBase page = pages.get_Item(j);
                // A page is added only once, even though later values of i revisit indexes already
                // added; pages that are not PdfNewPage instances are not added back.
                if (document.getPages().indexOf(page) == -1 && page instanceof PdfNewPage) {
                    document.getPages().addNewPage(VariantConverter.castTo(page, PdfNewPage.class));
                }
            }
        }
    }

    /**
     * Splits the columns into consecutive groups whose total width fits the bounds width. With
     * width 100 and four 40-wide columns, the sum passes 100 at the third column; a recount from
     * the group start keeps columns 0 and 1, giving {0,1}, and the leftover columns become {2,3}.
     */
    private void computeColumnSpans() {
        int startIndex = 0, endIndex = 0;
        float columnWidth = 0;
        float pageWidth = currentBounds.getWidth();
        for (int i = 0; i < getGrid().getColumns().getCount(); i++) {
            columnWidth += getGrid().getColumns().get(i).getWidth();
            if (columnWidth > pageWidth) {
                columnWidth = 0;
                // j and l advance together from the group start, so endIndex ends at the last
                // column that still fits; a first column wider than the page leaves endIndex
                // unchanged.
                for (int j = startIndex, l = startIndex; l <= i; l++) {
                    columnWidth += getGrid().getColumns().get(j).getWidth();
                    if (columnWidth > pageWidth) {
                        break;
                    }
                    endIndex = j;
                    j = j + 1;
                }
                columnSpans.add(new int[] { startIndex, endIndex });
                startIndex = endIndex + 1;
                columnWidth = 0;
            }
        }
        // The columns left after the last break always form a final group that ends at the last
        // column.
        columnSpans.add(new int[] { startIndex, getGrid().getColumns().getCount() - 1 });
    }

    /**
     * Lays out headers and rows for each column group in turn, moving to new pages as rows
     * overflow, and returns the area used on the last page.
     */
    private PageLayoutResult2 layoutRows(LayoutParameters param) throws Exception {
        PdfGridLayoutFormat format = resolveLayoutFormat(param.getFormat());
        LayoutResultWrapper result = null;
        PageLayoutResult2 layoutResult = null;
        // Records each page the first time rows are drawn on it, with its column group;
        // reorderPages uses these keys.
        Dictionary<PdfPageBase, int[]> proceededPages = new Dictionary<PdfPageBase, int[]>();

        for (int[] columnRange : columnSpans) {
            firstColumn = columnRange[0];
            lastColumn = columnRange[1];

            // One-element arrays act as in/out parameters so the event handler can replace the
            // bounds and row index.
            FloatRect[] currentBoundsArray = new FloatRect[] { currentBounds };
            int[] currentRowArray = new int[] { currentRow };
            boolean cancel = notifyBeforeRowLayout(currentPage, currentBoundsArray, currentRowArray);
            currentBounds = currentBoundsArray[0];
            currentRow = currentRowArray[0];

            // A handler that cancels stops all remaining column groups; the result then covers the
            // current bounds.
            if (cancel) {
                layoutResult = new PageLayoutResult2(currentPage, FloatRect.toRectangle2D(currentBounds));
                break;
            }

            // Headers are laid out at the top of each column group before its data rows.
            for (PdfGridRow header : getGrid().getHeaders()) {
                layoutGridRow(header);
            }

            int i = 0;
            int totalRows = getGrid().getRows().size();
            for (PdfGridRow row : getGrid().getRows()) {
                i += 1;
                // Saved so the check below can tell whether layoutGridRow moved the bounds down,
                // that is, whether it drew the row.
                float currentRowStartY = currentBounds.getY();
                // Only the first column group seen on a page is kept for that page.
                if (currentPage != null && !proceededPages.containsKey(currentPage)) {
                    proceededPages.addItem(currentPage, columnRange);
                }
                RowState state = layoutGridRow(row);
                // The row left the bounds unchanged, so it was not placed on the current page.
                boolean rowSkipped = currentRowStartY == currentBounds.getY();

                // The loop body normally runs once and ends at the final break; the continue paths
                // repeat it with the state of a row laid out again on a new page.
                while (true) {
                    RowState rowState = state;
                    // A state without the carry flag means the row was not drawn in place, so the
                    // part already drawn on this page is closed off as a layout result.
                    if (!rowState.isCarry() && param.getPage() != null) {
                        PageLayoutResult2 pageLayoutResult = buildLayoutResult();
                        if (param.getPage() != currentPage) {
                            // With horizontal overflow enabled, borders are drawn for each cell
                            // across the full height of the part already laid out on this page,
                            // starting at the paginate bounds offset by the parameter bounds' X.
                            if (row.getGrid().getStyle().getAllowHorizontalOverflow() && row.getGrid().getStyle().getHorizontalOverflowType() != null) {
                                FloatRect bounds = new FloatRect(FloatRect.fromRectangle2D(format.getPaginateBounds()).getLocation(),
                                        new FloatSize(FloatRect.fromRectangle2D(param.getBounds()).getWidth(), (float)pageLayoutResult.getBounds().getHeight()));
                                bounds.setX(bounds.getX() + FloatRect.fromRectangle2D(param.getBounds()).getX());
                                int j = 0;
                                while (j < row.getCells().getCount())
                                {
                                    PdfGridCell cell = row.getCells().get(j);
                                    float cellWidth = Math.max(cell.getWidth(), row.getGrid().getColumns().get(j).getWidth());
                                    PdfCanvas[] canvasArray = new PdfCanvas[] { canvas };
                                    cell.drawBorders(canvasArray, FloatRect.toRectangle2D(new FloatRect(bounds.getLocation(), new FloatSize(cellWidth, bounds.getHeight()))));
                                    canvas = canvasArray[0];
                                    bounds.setX(bounds.getX() + cellWidth);
                                    // The index advances by the cell's column span, so a merged
                                    // cell's border is drawn once across its whole width.
                                    j = j + cell.getColumnSpan() + 1 - 1;
                                }
                            }
                        }
                        // The wrapped result is also handed to the grid when it has a page
                        // handler, and that handler can cancel further page breaks.
                        result = wrapResult(pageLayoutResult);
                        if (!result.isCancel()) {
                            // The page-break logic here runs only for a row that moved the bounds,
                            // so a row drawn over too much height continues on the next page.
                            if (!rowSkipped) {
                                if (getGrid().getAllowCrossPages()) {
                                    // When rows may cross pages, the row is laid out again on the
                                    // next page and the loop repeats with its new state.
                                    currentPage = createNextPage(format);
                                    currentRowStartY = currentBounds.getY();
                                    state = layoutGridRow(row);
                                    continue;
                                } else if (!getGrid().getAllowCrossPages() && i < totalRows) {
                                    currentPage = createNextPage(format);
                                } else if (i < totalRows){
                                    continue;
                                }
                            }
                        }
                    }

                    // A row that was not drawn at all is moved to a new page, unless the layout
                    // type is One_Page or no page was given.
                    if (!rowState.isCarry() && param.getPage() != null && format.getLayout() != PdfLayoutType.One_Page && rowSkipped) {
                        cursorLocation.setX(currentBounds.getX());
                        currentPage = createNextPage(format);
                        currentBoundsArray[0] = currentBounds;
                        currentRowArray[0] = currentRow;

                        notifyBeforeRowLayout(currentPage, currentBoundsArray, currentRowArray);
                        currentBounds = currentBoundsArray[0];
                        currentRow = currentRowArray[0];
                        cursorLocation.setY(currentBounds.getY());
                        // The new page's bounds are shifted right by the cursor X so the column
                        // group keeps its horizontal position.
                        currentBounds.setX(currentBounds.getX() + cursorLocation.getX());
                        // Headers are drawn again above the moved row only when the grid repeats
                        // headers.
                        if (getGrid().getRepeatHeader()) {
                            for (PdfGridRow headers : getGrid().getHeaders()) {
                                layoutGridRow(headers);
                            }
                        }
                        layoutGridRow(row);
                    }

                    // After a row is drawn, page, canvas, cursor and bounds follow the row's own
                    // layout result, because the row may end on a later page.
                    if (row.getLayoutResult() != null) {
                        currentPage = row.getLayoutResult().getPage();
                        canvas = currentPage.getCanvas();
                        cursorLocation = FloatRect.fromRectangle2D(row.getLayoutResult().getBounds()).getLocation();
                        currentBounds.setY(FloatRect.fromRectangle2D(row.getLayoutResult().getBounds()).getMaxY());
                        if (param.getPage() != currentPage) {
                            PdfSection section = currentPage.getSection();
                            // For a row that ended on a later page than the starting one, borders
                            // are drawn on each page after the starting page through the current
                            // page.
                            int startIndex = section.indexOf(param.getPage()) + 1;
                            int endIndex = section.indexOf(currentPage);
                            for (int k = startIndex; k < endIndex + 1; k++) {
                                PdfCanvas spanCanvas = section.getPageAt(k).getCanvas();
                                FloatPoint location = FloatRect.fromRectangle2D(format.getPaginateBounds()).getLocation();
                                // Every page except the last gets borders over the full bounds
                                // height; the last one gets them down to the row's bottom edge.
                                float height = k == endIndex ? FloatRect.fromRectangle2D(row.getLayoutResult().getBounds()).getMaxY() : currentBounds.getHeight();
                                if (row.getGrid().getStyle().getAllowHorizontalOverflow() && row.getGrid().getStyle().getHorizontalOverflowType() != null) {
                                    location.setX(location.getX() + FloatRect.fromRectangle2D(param.getBounds()).getX());
                                }
                                int w = 0;
                                while (w < row.getCells().getCount()) {
                                    PdfGridCell rCell = row.getCells().get(w);
                                    float cellWidth = Math.max(rCell.getWidth(), row.getGrid().getColumns().get(w).getWidth());
                                    PdfCanvas[] cellCanvas = new PdfCanvas[] { spanCanvas };
                                    rCell.drawBorders(cellCanvas, FloatRect.toRectangle2D(new FloatRect(location, new FloatSize(cellWidth, height))));
                                    spanCanvas = cellCanvas[0];
                                    location.setX(location.getX() + cellWidth);
                                    w += rCell.getColumnSpan() + 1 - 1;

                                }
                            }
                        }
                    }
                    break;
                }
            }

            // Every column group except the last is followed by a new page for the next group,
            // unless the layout type is One_Page or no page was given.
            if (columnSpans.indexOf(columnRange) < columnSpans.size() - 1 && param.getPage() != null && format.getLayout() != PdfLayoutType.One_Page) {
                currentPage = createNextPage(format);
            }
        }
        layoutResult = buildLayoutResult();
        // Pages are reordered only for the NextPage horizontal overflow type, after every group
        // has been laid out.
        if (getGrid().getStyle().getAllowHorizontalOverflow() && getGrid().getStyle().getHorizontalOverflowType() == HorizontalOverflowType.NextPage) {
            reorderPages(proceededPages);
        }
        wrapResult(layoutResult);
        return layoutResult;
    }

    /**
     * Draws a row taller than the page across pages: each cell in the column group gets a full
     * page height, and the part that does not fit is stored as the row break height.
     */
    private void layoutRowCrossPages(RowState[] result, PdfGridRow row, float crossedHeight) throws Exception {
        FloatPoint location = currentBounds.getLocation();

        result[0].setBounds(new FloatRect(location, new FloatSize()));

        // A row with a span height is drawn one full page at a time and keeps its undrawn text for
        // the next part.
        carriedHeight = row.getSpanHeight() > 0 ? pageSize.getHeight() : 0;
        // The break height is the part below the page; for example, Y 100, a crossed height of 900
        // and a page height of 800 give 200.
        row.setRowBreakHeight(((currentBounds.getY() + crossedHeight) - pageSize.getHeight()));

        for(PdfGridCell cell: row.getCells()) {
            float height = cell.calculateHeight();
            // A cell whose own height equals the crossed height resets the break height: to 0 when
            // it holds a nested grid, or to the same overflow amount otherwise.
            if (height == crossedHeight && cell.getValue() instanceof PdfGrid) {
                row.setRowBreakHeight(0);
            } else if (height == crossedHeight && VariantConverter.castTo(cell.getValue(), PdfGrid.class) == null) {
                row.setRowBreakHeight(((currentBounds.getY() + crossedHeight) - pageSize.getHeight()));
            }
        }

        int index = firstColumn;

        while (index <= lastColumn) {
            // A merged cell that extends past the group's last column is drawn cropped; otherwise
            // the cells it covers are flagged as merge continuations so they are not drawn on
            // their own.
            boolean cropColSpanWidth = index + row.getCells().get(index).getColumnSpan() > lastColumn + 1 && row.getCells().get(index).getColumnSpan() > 1;
            if (!cropColSpanWidth) {
                int j = 1;
                while (j < row.getCells().get(index).getColumnSpan()) {
                    row.getCells().get(index + j++).setCellMergeContinue(true);
                }
            }

            // The cell's height is the carried height when set, otherwise the page height.
            FloatSize size = new FloatSize(getGrid().getColumns().get(index).getWidth(), (carriedHeight > 0) ? carriedHeight : pageSize.getHeight());
            // A column format applies only when the cell still has the default string format, so a
            // format set on the cell keeps priority.
            if (!isDefaultFormat(getGrid().getColumns().get(index).getFormat()) && isDefaultFormat(row.getCells().get(index).getStringFormat())) {
                row.getCells().get(index).setStringFormat(getGrid().getColumns().get(index).getFormat());
            }

            PdfStringLayoutResult stringResult = row.getCells().get(index).drawContent(canvas, FloatRect.toRectangle2D(new FloatRect(location, size)), cropColSpanWidth);

            // The text that did not fit replaces the cell text, or an empty string when nothing
            // remains, so the next part of the row shows only the rest.
            if (row.getSpanHeight() > 0 && stringResult != null) {
                row.getCells().get(index).setUseStringValue(false);
                row.getCells().get(index).setText(((stringResult.getRemainder() == null)? "" : stringResult.getRemainder()));

            }

            // Once the carry flag is false it stays false; while it is true it becomes the cell's
            // use-string-value flag.
            result[0].setCarry(!result[0].isCarry() ? result[0].isCarry(): row.getCells().get(index).isUseStringValue());
            location.setX(location.getX() + getGrid().getColumns().get(index++).getWidth());
        }

        // The bounds move down by the carried height when set, otherwise by the row's full crossed
        // height.
        currentBounds.setY(currentBounds.getY() + (carriedHeight > 0 ? carriedHeight : crossedHeight));
        // The bounds size is taken from the final drawing location's coordinates.
        result[0].setBounds(new FloatRect(result[0].getBounds().getLocation(), new FloatSize(location.getX(), location.getY())));
    }

    /**
     * Draws the cells of the column group in one band whose height is the larger of the given
     * height and the tallest cell with text, and moves the bounds down by that height.
     */
    private void layoutRowFit(RowState[] result, PdfGridRow row, float height) throws Exception {
        FloatPoint location = currentBounds.getLocation();
        result[0].setBounds(new FloatRect(location, new FloatSize()));
        // The row grows to fit its content but never shrinks below the requested height.
        height = adjustRowHeight(row, height);
        int index = firstColumn;

        while (index <= lastColumn) {
            boolean cropColSpanWidth = index > lastColumn + 1 && row.getCells().get(index).getColumnSpan() > 1;
            if (!cropColSpanWidth) {
                int j = 1;
                while (j < row.getCells().get(index).getColumnSpan()) {
                    row.getCells().get(index + j++).setCellMergeContinue(true);
                }
            }

            FloatSize rowSizes = new FloatSize(getGrid().getColumns().get(index).getWidth(), height);
            if (!isDefaultFormat(getGrid().getColumns().get(index).getFormat())
                    && isDefaultFormat(row.getCells().get(index).getStringFormat()))
            {
                row.getCells().get(index).setStringFormat(getGrid().getColumns().get(index).getFormat());
            }

            // With horizontal overflow, a cell whose column span is greater than the group's last
            // index records that index as the row's split point.
            if (row.getGrid().getStyle().getAllowHorizontalOverflow() && row.getCells().get(index).getColumnSpan() > lastColumn && lastColumn < row.getCells().getCount() - 1)
            {
                row.setSplitIndex(lastColumn);
            }

            PdfStringLayoutResult stringResult = row.getCells().get(index)
                    .drawContent(canvas, FloatRect.toRectangle2D(new FloatRect(location, rowSizes)), cropColSpanWidth);

            // The text that did not fit is moved into the cell just after the split point, along
            // with the cell's string format and style, so it appears in the next column group.
            if (row.getGrid().getStyle().getAllowHorizontalOverflow() && row.getSplitIndex() > 0 && row.getCells().get(index).getColumnSpan() > lastColumn )
            {
                if (stringResult != null && stringResult.remainder != null) {
                    row.getCells().get(row.getSplitIndex() + 1).setValue(stringResult.remainder);
                    row.getCells().get(row.getSplitIndex() + 1).setStringFormat(row.getCells().get(index).getStringFormat());
                    row.getCells().get(row.getSplitIndex() + 1).setStyle(row.getCells().get(index).getStyle());
                }
            }
            location.setX(location.getX() + getGrid().getColumns().get(index++).getWidth());
        }

        // The next row starts directly below this one.
        currentBounds.setY(currentBounds.getY() + height);
         result[0].setBounds(new FloatRect(result[0].getBounds().getLocation(), new FloatSize(location.getX(), location.getY())));

    }

    /**
     * Draws the grid to the specified position on the page.
     *
     * @param graphics The PdfCanvas
     * @param location The location.
     */
    public void drawAt(PdfCanvas graphics, FloatPoint location)
    {
        // A zero-size bounds makes layoutElement use the canvas's full client width, because only
        // a positive width from the bounds replaces it.
        FloatRect bounds = new FloatRect(location, new FloatSize());
        drawInBounds(graphics, bounds);
    }

    /**
     * Draws the grid within the specified bounds on the page.
     *
     * @param graphics The PdfCanvas
     * @param bounds The bounds' value.
     */
    public void drawInBounds(PdfCanvas graphics, FloatRect bounds)
    {
        // The canvas is required because, with no page given, layoutElement takes all sizes from
        // it.
        if (graphics == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        float width = (float)graphics.getClientSize().getWidth() - bounds.getX();
        LayoutParameters params = new LayoutParameters();
        params.setBounds(FloatRect.toRectangle2D(bounds));
        // Must be set before layoutElement, which falls back to this field when the parameters
        // carry no page.
        this.canvas = graphics;
        try {
            // Exceptions are printed and not rethrown, so a failed draw returns normally.
            layoutElement(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves the layout state to the page after the current one in its section, appending a new
     * page when the current page is last, and resets the bounds to that page.
     */
    public PdfNewPage createNextPage(PdfTextLayout format) throws Exception {
        PdfSection section = currentPage.getSection();
        PdfNewPage page = null;
        int index = 0;
        // Appending a page happens only at the end of the section; otherwise the existing next
        // page is reused, which must be a PdfNewPage.
        if ((index = section.indexOf(currentPage)) == section.getCount() - 1) {
            page = section.appendPage();
        } else {
            page = (PdfNewPage) section.getPageAt(index + 1);
        }
        // The page size is taken before the canvas changes, so the fallback reads the previous
        // page's canvas.
        pageSize = (page != null) ? FloatSize.fromDimension(page.getClientSize()) : FloatSize.fromDimension(canvas.getClientSize());
        canvas = page.getCanvas();
        currentBounds = new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(page.getClientSize()));
        // Non-empty paginate bounds replace the new bounds' X, Y and height; the width stays the
        // page's client width.
        if (!FloatRect.areEqual(FloatRect.fromRectangle2D(format.getPaginateBounds()), FloatRect.EMPTY)) {
            currentBounds.setX((float)format.getPaginateBounds().getX());
            currentBounds.setY( (float)format.getPaginateBounds().getY());
            currentBounds.setHeight(FloatRect.fromRectangle2D(format.getPaginateBounds()).getSize().getHeight());
        }
        return page;
    }

    /**
     * Fires the grid's row layout event only when a handler is registered, copies back the bounds
     * and row index it returns, and reports whether it cancelled; without a handler it returns
     * false and changes nothing.
     */
    private boolean notifyBeforeRowLayout(PdfPageBase currentPage, FloatRect[] currentBounds, int[] currentRow) {
        boolean cancel = false;
        if (getGrid().hasRowLayoutHandler()) {
            RowLayoutEventArgs args = new RowLayoutEventArgs(FloatRect.toRectangle2D(currentBounds[0]), currentPage, currentRow[0]);
            getGrid().fireRowLayoutEvent(args);
            cancel = args.isCancel();
            currentBounds[0] = args.getBounds();
            currentRow[0] = args.getRowIndex();
        }
        return cancel;
    }

    /**
     * Compares every listed property with a newly built PdfStringFormat; any single difference
     * means the format was customised.
     */
    private boolean isDefaultFormat(PdfStringFormat format) {
        PdfStringFormat defaultFormat = new PdfStringFormat();
        if (format.getAlignment() == defaultFormat.getAlignment() && format.getCharacterSpacing() == defaultFormat.getCharacterSpacing()
            && format.getLineLimit() == defaultFormat.getLineLimit() && format.getFirstLineIndent() == defaultFormat.getFirstLineIndent()
            && format.getScaling() == defaultFormat.getScaling() && format.getLineAlignment() == defaultFormat.getLineAlignment()
            && format.isNoWrap() == defaultFormat.isNoWrap() && format.getLineSpacing() == defaultFormat.getLineSpacing()
            && format.getMeasureTrailingSpaces() == defaultFormat.getMeasureTrailingSpaces() && format.getNoClip() == defaultFormat.getNoClip()
            && format.getParagraphIndent() == defaultFormat.getParagraphIndent() && format.isRightToLeft() == defaultFormat.isRightToLeft()
            && format.getSubSuperScript() == defaultFormat.getSubSuperScript() && format.getWordSpacing() == defaultFormat.getWordSpacing()
            && format.getWordWrap() == defaultFormat.getWordWrap())
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the larger of the given height and the tallest cell with text in the column group;
     * cells with empty or null text are skipped, so an all-empty row keeps the given height.
     */
    private float adjustRowHeight(PdfGridRow row, float height) {
        float adjustHeight = 0;
        int index = firstColumn;
        while (index <= lastColumn) {
            if (!StringHelper.isEmptyOrNull(row.getCells().get(index).getText())) {
                adjustHeight = Math.max(adjustHeight, row.getCells().get(index).calculateHeight());
            }
            index++;
        }
        return Math.max(height, adjustHeight);
    }

    /**
     * Wraps a layout result and, when the grid has a page handler, passes it to the grid; callers
     * read the wrapper's cancel flag.
     */
    private LayoutResultWrapper wrapResult(PdfLayoutResult pdfLayoutResult) {
        LayoutResultWrapper result = new LayoutResultWrapper(pdfLayoutResult);
        if (getGrid().hasPageHandler()) {
            getGrid().addLayoutResult(result);
        }
        return result;
    }

    /**
     * The laid-out element, cast to a grid.
     */
    public PdfGrid getGrid() {
        return VariantConverter.castTo(getWidget(), PdfGrid.class);
    }

    /**
     * Decides how one row is placed: drawn in place (carry true), drawn across pages, or not drawn
     * so the caller can move it to a new page (carry false). It may first split row-spanned cells
     * at the page bottom.
     */
    private RowState layoutGridRow(PdfGridRow row) throws Exception {
        RowState result = new RowState();
        float rowSpanHeight = 0.0f;
        FloatPoint location = FloatPoint.zero();
        FloatSize size = new FloatSize();

        // For a row with spanned cells, the height of all rows covered by its largest row span is
        // summed first.
        if (row.hasRowSpan())
        {
            int rowSpan = 0;
            int rowIndex = getGrid().getRows().indexOf(row);
            for (PdfGridCell cell : row.getCells())
            {
                rowSpan = Math.max(rowSpan, cell.getRowSpan());
            }

            int i = rowIndex;
            while (i < rowIndex + rowSpan)
            {
                rowSpanHeight += getGrid().getRows().get_Item(i++).getHeight();
            }
            // Cells are split only when the whole spanned block is taller than the current bounds.
            if (rowSpanHeight > currentBounds.getHeight())
            {
                rowSpanHeight = 0;
                for (PdfGridCell cell : row.getCells())
                {
                    rowSpan = cell.getRowSpan();
                    i = rowIndex;
                    while (i < rowIndex + rowSpan)
                    {
                        rowSpanHeight += getGrid().getRows().get_Item(i).getHeight();
                        // Rows are added until the block would pass the page bottom. For example,
                        // with Y 100, rows 300 high and a page 800 high, the third row would reach
                        // 1000, so the cell is split after two rows.
                        if (currentBounds.getY() + rowSpanHeight > pageSize.getHeight())
                        {
                            rowSpanHeight -= getGrid().getRows().get_Item(i).getHeight();
                            for (int k = 0; k < getGrid().getRows().get_Item(rowIndex).getCells().getCount(); k++)
                            {
                                if (getGrid().getRows().get_Item(rowIndex).getCells().get(k).getRowSpan() == rowSpan)
                                {
                                    int diff = i - rowIndex;
                                    // The first part keeps the rows that fit, at least 1, and the
                                    // cell in the overflowing row takes the remaining span with
                                    // the original value, format, style and column span.
                                    getGrid().getRows().get_Item(rowIndex).getCells().get(k).setRowSpan(diff == 0 ? 1 : diff);
                                    getGrid().getRows().get_Item(i).getCells().get(k).setRowSpan(rowSpan - diff);
                                    getGrid().getRows().get_Item(i).getCells().get(k).setStringFormat(getGrid().getRows().get_Item(rowIndex).getCells().get(k).getStringFormat());
                                    getGrid().getRows().get_Item(i).getCells().get(k).setStyle(getGrid().getRows().get_Item(rowIndex).getCells().get(k).getStyle());
                                    getGrid().getRows().get_Item(i).getCells().get(k).setColumnSpan(getGrid().getRows().get_Item(rowIndex).getCells().get(k).getColumnSpan());
                                    getGrid().getRows().get_Item(i).getCells().get(k).setValue(getGrid().getRows().get_Item(rowIndex).getCells().get(k).getValue());
                                    getGrid().getRows().get_Item(i - 1).setRowMergeEnd(false);
                                    getGrid().getRows().get_Item(i).getCells().get(k).setRowMergeContinue(false);
                                    // The continued cell is marked as a header and no longer as a
                                    // merge continuation, so it is drawn as the start of a new
                                    // merged block on the next page.
                                    getGrid().getRows().get_Item(i).getCells().get(k).setHeader(true);
                                }
                            }
                            break;
                        }
                        i++;
                    }
                    // The sum restarts for each cell because each cell is checked against its own
                    // row span.
                    rowSpanHeight = 0;
                }

            }
        }
        float rowHeight;
        // A positive span height replaces the row's own height.
        rowHeight = row.getSpanHeight() > 0 ? row.getSpanHeight() : row.getHeight();
        // A row taller than a whole page can never fit, so it is drawn now: across pages when the
        // grid allows it, otherwise in one oversized band whose state still reports carry false.
        if (rowHeight > pageSize.getHeight())
        {
            result.setCarry(getGrid().getAllowCrossPages() ? true : false);
            if (result.isCarry())
            {
                RowState[] stateArray = new RowState[] { result };
                layoutRowCrossPages(stateArray, row, rowHeight);
                result = stateArray[0];
            }
            else
            {
                RowState[] stateArray = new RowState[] { result };
                layoutRowFit(stateArray, row, rowHeight);
                result = stateArray[0];
            }
        }
        else if (currentBounds.getY() + rowHeight > pageSize.getHeight() || currentBounds.getY() + rowSpanHeight > pageSize.getHeight())
        {
            // The row fits on a page but not below the rows already placed, so nothing is drawn
            // and carry false tells layoutRows to move it.
            result.setCarry(false);
        }
        else
        {
            // The row, and any spanned block, fits below the current position and is drawn in
            // place.
            result.setCarry(true);
            RowState[] stateArray = new RowState[] { result };
            layoutRowFit(stateArray, row, rowHeight);
            result = stateArray[0];
        }

        return result;
    }

    /**
     * Prepares the layout state from the parameters, sets up column widths and groups, and runs
     * the row layout; it returns null when the row layout throws.
     */
    @Override
    public PdfLayoutResult layoutElement(LayoutParameters param)
    {
        // The parameters are required because every bound and page is read from them.
        if (param == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }

        // The converted format is discarded here; layoutRows converts the format again.
        resolveLayoutFormat(param.getFormat());
        currentPage = param.getPage();

        try {
            // Without a page, the canvas set by drawInBounds gives the page size.
            pageSize = (currentPage != null) ? FloatSize.fromDimension(currentPage.getClientSize()) : FloatSize.fromDimension(canvas.getClientSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            canvas = (currentPage != null) ? currentPage.getCanvas() : canvas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bounds start at the requested location and take the canvas's client size.
        currentBounds = new FloatRect(FloatRect.fromRectangle2D(param.getBounds()).getLocation(), FloatSize.fromDimension(canvas.getClientSize()));
        // A positive requested width narrows the bounds; zero or less keeps the canvas width.
        currentBounds.setWidth((FloatRect.fromRectangle2D(param.getBounds()).getWidth() > 0) ? FloatRect.fromRectangle2D(param.getBounds()).getWidth() : currentBounds.getWidth());
        cursorLocation = FloatRect.fromRectangle2D(param.getBounds()).getLocation();
        // Without horizontal overflow, the columns are fitted to the bounds width and laid out as
        // one group covering every column.
        if (!getGrid().getStyle().getAllowHorizontalOverflow()) {
            getGrid().adjustColumnWidths(FloatRect.toRectangle2D(currentBounds));
            columnSpans.add(new int[] { 0, (getGrid().getColumns().getCount() - 1)});
        } else {
            // With overflow, columns keep their fitted widths and are split into page-wide groups.
            getGrid().autoFitColumns();
            computeColumnSpans();
        }

        PageLayoutResult2 layoutResult = null;
        try {
            // Exceptions from the row layout are printed, leaving the result null.
            layoutResult = layoutRows(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layoutResult;
    }


    /**
     * Passes the grid to the base class, which provides it through getWidget.
     */
    public GridLayouter(PdfGrid grid) {
        super(grid);
    }

    /**
     * Bounds of a laid out row and whether the row was placed.
     */
    private static class RowState {
        /**
         * Area taken by the row, from the start location to the end of the drawn cells.
         */
        private FloatRect bounds = new FloatRect();
        /**
         * True when the row was drawn in place, or across pages with every cell's use-string-value
         * flag still set; false tells layoutRows the row must move to a new page.
         */
        private boolean carry;

        public FloatRect getBounds() {
            return bounds;
        }

        public void setBounds(FloatRect value) {
            bounds = value;
        }

        public boolean isCarry() {
            return carry;
        }

        public void setCarry(boolean value) {
            carry = value;
        }
    }

}
