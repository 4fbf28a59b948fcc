package com.spire.pdf.grid;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.DataView;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.GridLayouter;
import com.spire.pdf.packages.TableDataView;
import com.spire.pdf.packages.DataSetSource;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PageLayoutResult2;
import com.spire.pdf.packages.RowLayoutEventArgs;
import com.spire.pdf.packages.LayoutResultWrapper;
import com.spire.ms.lang.Event;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataTable;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents a PDF grid that supports built-in pagination.
 * <p>
 * The {@link PdfGrid} class provides functionality for working with grids in a
 * Portable Document Format (PDF) that supports built-in pagination. It can render
 * a matrix object containing rows and cells arranged in columns. Another option
 * is binding the PdfGrid to a data source.
 */
public class PdfGrid extends PdfLayoutWidget {


    // Instance fields
    private PdfGridCell selectedCell;
    private PdfGridColumnCollection columns;
    private PdfGridHeaderCollection headers;
    private PdfGridRowCollection rows;
    private PdfGridStyle style;
    private boolean allowCrossPages;
    private boolean repeatHeader;

    // Nesting: a grid drawn inside a cell of another grid
    private boolean relayoutNeeded;
    private PdfGridCell currentCell;

    /** The handler of the grid's layout events. */
    public interface GridEventHandler<T> {
        void invoke(Object sender, T args);
    }

    /** Raised before rows are laid out on a page. */
    public final Event<GridEventHandler<RowLayoutEventArgs>> beginRowLayout = new Event<GridEventHandler<RowLayoutEventArgs>>();
    /** Raised when the layout of a page is done. */
    public final Event<GridEventHandler<LayoutResultWrapper>> endPageLayout2 = new Event<GridEventHandler<LayoutResultWrapper>>();

    // Data source fields
    private TableDataView tableSource;
    private Object dataSource;
    private String dataMember;

    // Sizing
    private boolean sizeToContent;
    private FloatSize cachedSize = new FloatSize();


    // ----------------------------------------------------------------
    // Construction
    // ----------------------------------------------------------------

    public PdfGrid() {
        allowCrossPages = true;
    }

    // ----------------------------------------------------------------
    // Core layout
    // ----------------------------------------------------------------

    /**
     * Draws the grid on the specified page at the specified location
     * using the specified layout format.
     *
     * @param page   The page to draw the grid onto.
     * @param x      The x-coordinate.
     * @param y      The y-coordinate.
     * @param format The layout format.
     * @return The layout result.
     */
    public PageLayoutResult2 drawWithFormat(PdfNewPage page, float x, float y, PdfGridLayoutFormat format) {
        return (PageLayoutResult2) super.drawAtPoint(page, x, y, format);
    }

    /**
     * Draws the grid on the specified page at the specified location.
     *
     * @param page The page to draw the grid onto.
     * @param x    The x-coordinate.
     * @param y    The y-coordinate.
     * @return The layout result.
     */
    public PageLayoutResult2 draw(PdfNewPage page, float x, float y) {
        return (PageLayoutResult2) super.draw(page, x, y);
    }

    /**
     * Draws the grid on the specified page using the specified layout format.
     *
     * @param page      The page to draw the grid onto.
     * @param location  The page location.
     * @param format    The layout format.
     * @return The layout result.
     */
    public PageLayoutResult2 draw(PdfNewPage page, Point2D location, PdfGridLayoutFormat format) {
        return drawAtPointWithFormat(page, FloatPoint.fromPoint2D(location), format);
    }

    /**
     * Draws the grid on the graphics object at the specified point
     * with the specified width.
     *
     * @param graphics The graphics object.
     * @param location The location.
     * @param width    The desired width.
     */
    public void drawGridAtPoint(PdfCanvas graphics, Point2D location, float width) {
        drawGridInternalAtPoint(graphics, FloatPoint.fromPoint2D(location), width);
    }

    private void drawGridInternalAtPoint(PdfCanvas graphics, FloatPoint location, float width) {
        drawGridAt(graphics, location.getX(), location.getY(), width);
    }

    /**
     * Draws the grid on the specified page
     * at the specified point with the specified width and format.
     *
     * @param page   The page to draw the grid onto.
     * @param x      The x-coordinate.
     * @param y      The y-coordinate.
     * @param width  The desired width.
     * @param format The layout format.
     * @return The layout result.
     */
    public PageLayoutResult2 drawWithWidthAndFormat(PdfNewPage page, float x, float y, float width, PdfGridLayoutFormat format) {
        FloatRect bounds = new FloatRect(x, y, width + x, 0);
        return (PageLayoutResult2) super.draw(page, FloatRect.toRectangle2D((bounds)), format);
    }

    /**
     * Draws the grid on the specified page at the specified point
     * with the default settings.
     *
     * @param page     The page to draw the grid onto.
     * @param location The page location.
     * @return The layout result.
     */
    public PageLayoutResult2 draw(PdfNewPage page, Point2D location) {
        return drawAtPointInternal(page, FloatPoint.fromPoint2D(location));
    }

    /**
     * Draws the grid on the specified page with the specified width.
     *
     * @param page  The page to draw the grid onto.
     * @param x     The x-coordinate.
     * @param y     The y-coordinate.
     * @param width The desired width.
     * @return The layout result.
     */
    public PageLayoutResult2 drawWithWidth(PdfNewPage page, float x, float y, float width) {
        return drawWithWidthAndFormat(page, x, y, width, null);
    }

    private PageLayoutResult2 drawAtPointInternal(PdfNewPage page, FloatPoint location) {
        return (PageLayoutResult2) super.draw(page, FloatPoint.toPoint2D(location));
    }

    /**
     * Lays out the grid using the specified layout parameters.
     *
     * @param param The layout parameters.
     * @return The layout result.
     */
    @Override
    public PdfLayoutResult layoutCore(LayoutParameters param) {
        if (FloatRect.fromRectangle2D(param.getBounds()).getWidth() < 0) {
            throw new IllegalArgumentException(StringDecoder.decodeText(""));
        }
        applySpans();
        return (PageLayoutResult2) new GridLayouter(this).layout(param);
    }

    /**
     * Draws the grid on the specified graphics object.
     *
     * @param graphics The graphics object.
     */
    @Override
    public void drawContent(PdfCanvas graphics) {
        applySpans();
        new GridLayouter(this).drawAt(graphics, FloatPoint.zero());
    }

    /**
     * Draws the grid on the graphics object.
     *
     * @param graphics The graphics object.
     * @param bounds   The bounds FloatRect.
     */
    public void drawGridInBounds(PdfCanvas graphics, Rectangle2D bounds) {
        drawGridInternal(graphics, FloatRect.fromRectangle2D(bounds));
    }

    // ----------------------------------------------------------------
    // Bounds-aware draw
    // ----------------------------------------------------------------

    /**
     * Draws the grid on the specified page
     * using the specified bounds and format.
     *
     * @param page   The page to draw the grid onto.
     * @param bounds The bounds FloatRect.
     * @param format The layout format.
     * @return The layout result.
     */
    public PageLayoutResult2 draw(PdfNewPage page, Rectangle2D bounds, PdfGridLayoutFormat format) {
        return drawInBounds(page, FloatRect.fromRectangle2D(bounds), format);
    }

    private PageLayoutResult2 drawInBounds(PdfNewPage page, FloatRect bounds, PdfGridLayoutFormat format) {
        return (PageLayoutResult2) super.draw(page, FloatRect.toRectangle2D(bounds), format);
    }

    /**
     * Draws the grid on the specified page using the specified bounds.
     *
     * @param page   The page to draw the grid onto.
     * @param bounds The bounds FloatRect.
     * @return The layout result.
     */
    public PageLayoutResult2 draw(PdfNewPage page, Rectangle2D bounds) {
        return drawInBoundsNoFormat(page, FloatRect.fromRectangle2D(bounds));
    }

    private PageLayoutResult2 drawInBoundsNoFormat(PdfNewPage page, FloatRect bounds) {
        return (PageLayoutResult2) super.draw(page, FloatRect.toRectangle2D(bounds));
    }

    // ----------------------------------------------------------------
    // Column width helpers
    // ----------------------------------------------------------------

    /**
     * Sets the width of every column that has no width yet from the
     * widths distributed over the specified bounds.
     *
     * @param bounds The bounds FloatRect.
     */
    public void adjustColumnWidths(Rectangle2D bounds) {
        adjustColumnWidthsToBounds(FloatRect.fromRectangle2D(bounds));
    }

    private void adjustColumnWidthsToBounds(FloatRect bounds) {
        float[] distributedWidths = getColumns().distributeWidths(bounds.getWidth() - bounds.getX());

        int i = 0;
        for (int ubound = getColumns().getCount(); i < ubound; ++i) {
            if (getColumns().get(i).getWidth() < 0) {
                getColumns().get(i).setWidth(distributedWidths[i]);
            }
        }
    }

    /**
     * Adjusts the width of the columns to match the contents.
     */
    public void autoFitColumns() {
        float[] colWidths = new float[getColumns().getCount()];
        float maxWidth = 0;

        // Start with header cells in each column
        if (getHeaders().getCount() > 0) {
            int i = 0;
            for (int ubound = getHeaders().get(0).getCells().getCount(); i < ubound; ++i) {
                int j = 0;
                for (int ubound2 = getHeaders().getCount(); j < ubound2; ++j) {
                    PdfGridCell cell = getHeaders().get(j).getCells().get(i);
                    maxWidth = Math.max(maxWidth, cell.getWidth());
                }
                colWidths[i] = maxWidth;
                maxWidth = 0;
            }
        }

        int j;
        // Check row cells in each column
        int i = 0;
        for (int ubound = getColumns().getCount(); i < ubound; ++i) {
            j = 0;
            for (int ubound2 = getRows().size(); j < ubound2; ++j) {
                float maxWidth1 = Math.max(colWidths[i], Math.max(maxWidth, getRows().get_Item(j).getCells().get(i).getWidth()));
                float maxWidth2 = getColumns().get(i).getWidth();
                maxWidth = Math.max(maxWidth2, maxWidth1);
            }
            colWidths[i] = maxWidth;
            maxWidth = 0;
        }

        // Put up the widths
        i = 0;
        for (int ubound = getColumns().getCount(); i < ubound; ++i) {
            if (getColumns().get(i).getWidth() < 0) {
                getColumns().get(i).setWidth(colWidths[i]);
            }
        }
    }

    // ----------------------------------------------------------------
    // Span rules
    // ----------------------------------------------------------------

    private void applySpans() {
        for (int j = 0, ubound2 = getRows().size(); j < ubound2; ++j) {
            PdfGridRow row = getRows().get_Item(j);
            for (int i = 0, ubound = row.getCells().getCount(); i < ubound; ++i) {
                PdfGridCell currentCell = row.getCells().get(i);
                if (currentCell.isCellMergeContinue()) continue;
                if (currentCell.isRowMergeContinue()) continue;
                // Rule 1: either columnSpan or rowSpan > 1; the span must stay in bounds
                if (currentCell.getColumnSpan() > 1 || currentCell.getRowSpan() > 1) {
                    if (i + currentCell.getColumnSpan() > row.getCells().getCount()) {
                        throw new IllegalArgumentException(
                            StringHelper.formatObjects(
                                MessageDecoder.decodeMessage(""),
                                Integer.toString(i),
                                Integer.toString(j)
                            )
                        );
                    }
                    if (j + currentCell.getRowSpan() > getRows().size()) {
                        throw new IllegalArgumentException(
                            StringHelper.formatObjects(
                                StringDecoder.decodeText(""),
                                Integer.toString(i),
                                Integer.toString(j)
                            )
                        );
                    }
                    // Rule 2: both spans greater than one
                    int colSpan;
                    int rowSpan;
                    int colIndex;
                    int rowIndex;
                    if (currentCell.getColumnSpan() > 1 && currentCell.getRowSpan() > 1) {
                        colSpan = currentCell.getColumnSpan();
                        rowSpan = currentCell.getRowSpan();
                        colIndex = i;
                        rowIndex = j;
                        currentCell.setVisible(true);
                        currentCell.setHeader(true);
                        // Join columns
                        while (colSpan > 1) {
                            PdfGridCell nextCell = row.getCells().get(++colIndex);
                            --colSpan;
                            nextCell.setCellMergeContinue(true);
                        }
                        // Join rows
                        colSpan = currentCell.getColumnSpan();
                        colIndex = i;
                        while (rowSpan > 1) {
                            PdfGridRow spannedRow = getRows().get_Item(++rowIndex);
                            --rowSpan;
                            PdfGridCell nextCell = spannedRow.getCells().get(i);
                            nextCell.setRowMergeContinue(true);
                            // Join columns
                            while (colSpan > 1) {
                                nextCell = getRows().get_Item(rowIndex).getCells().get(++colIndex);
                                --colSpan;
                                nextCell.setCellMergeContinue(true);
                            }
                            colSpan = currentCell.getColumnSpan();
                            colIndex = i;
                        }
                    } else if (currentCell.getColumnSpan() > 1 && currentCell.getRowSpan() == 1) {
                        // Rule 3: columns only
                        colSpan = currentCell.getColumnSpan();
                        colIndex = i;
                        currentCell.setVisible(true);
                        while (colSpan > 1) {
                            PdfGridCell nextCell = row.getCells().get(++colIndex);
                            --colSpan;
                            nextCell.setCellMergeContinue(true);
                        }
                    } else if (currentCell.getColumnSpan() == 1 && currentCell.getRowSpan() > 1) {
                        // Rule 4: rows only
                        rowSpan = currentCell.getRowSpan();
                        rowIndex = j;
                        while (rowSpan > 1) {
                            PdfGridRow spannedRow = getRows().get_Item(++rowIndex);
                            --rowSpan;
                            PdfGridCell nextCell = spannedRow.getCells().get(i);
                            nextCell.setRowMergeContinue(true);
                        }
                    }
                }
            }
        }
    }

    // ----------------------------------------------------------------
    // Sizing
    // ----------------------------------------------------------------

    /**
     * Gets the grid size.
     *
     * @return The grid size.
     */
    public Dimension2D getGridSize() {
        return FloatSize.toDimension(getCachedSize());
    }

    private FloatSize getCachedSize() {
        if (FloatSize.areEqual(cachedSize, new FloatSize())) {
            cachedSize = this.computeSize();
        }
        return this.cachedSize;
    }

    private FloatSize computeSize() {
        float height = 0;
        float width = getColumns().getTotalWidth();
        for (PdfGridRow row : getHeaders()) {
            height += row.getHeight();
        }
        for (PdfGridRow row : getRows()) {
            height += row.getHeight();
        }
        return new FloatSize(width, height);
    }

    private void drawGridInternal(PdfCanvas graphics, FloatRect bounds) {
        applySpans();
        new GridLayouter(this).drawInBounds(graphics, bounds);
    }

    /**
     * Draws the grid on the graphics object at the specified position
     * with the specified width.
     *
     * @param graphics The graphics object.
     * @param x        The x-coordinate.
     * @param y        The y-coordinate.
     * @param width    The desired width.
     */
    public void drawGridAt(PdfCanvas graphics, float x, float y, float width) {
        FloatRect bounds = new FloatRect(x, y, width, 0);
        drawGridInternal(graphics, bounds);
    }

    // ----------------------------------------------------------------
    // Internal draw helpers
    // ----------------------------------------------------------------

    private PageLayoutResult2 drawAtPointWithFormat(PdfNewPage page, FloatPoint location, PdfGridLayoutFormat format) {
        return (PageLayoutResult2) super.draw(page, FloatPoint.toPoint2D(location), format);
    }

    // ----------------------------------------------------------------
    // Properties
    // ----------------------------------------------------------------

    /**
     * Gets or sets a value indicating whether the grid will only use the size
     * required by the content.
     *
     * @return The size to content.
     */
    public boolean getSizeToContent() {
        return sizeToContent;
    }

    public void setSizeToContent(boolean value) {
        sizeToContent = value;
    }

    /**
     * Gets or sets a value indicating whether the header should be repeated
     * on subsequent pages if the grid spans multiple pages.
     *
     * @return The repeat header.
     */
    public boolean getRepeatHeader() {
        return repeatHeader;
    }

    public void setRepeatHeader(boolean value) {
        repeatHeader = value;
    }

    /**
     * Gets or sets a value indicating whether the grid can span multiple pages.
     *
     * @return The allow cross pages.
     */
    public boolean getAllowCrossPages() {
        return allowCrossPages;
    }

    public void setAllowCrossPages(boolean value) {
        allowCrossPages = value;
    }

    /**
     * Gets the style of the grid.
     *
     * @return The style.
     */
    public PdfGridStyle getStyle() {
        if (style == null) {
            style = new PdfGridStyle();
        }
        return this.style;
    }

    public void setStyle(PdfGridStyle value) {
        style = value;
    }

    /**
     * Gets the collection of columns.
     *
     * @return The columns.
     */
    public PdfGridColumnCollection getColumns() {
        if (columns == null) {
            columns = new PdfGridColumnCollection(this);
        }
        return columns;
    }

    /**
     * Gets the collection of headers.
     *
     * @return The headers.
     */
    public PdfGridHeaderCollection getHeaders() {
        if (headers == null) {
            headers = new PdfGridHeaderCollection(this);
        }
        return headers;
    }

    /**
     * Gets the collection of rows.
     *
     * @return The rows.
     */
    public PdfGridRowCollection getRows() {
        if (rows == null) {
            rows = new PdfGridRowCollection(this);
        }
        return rows;
    }

    /**
     * Gets the last row in the collection of rows.
     *
     * @return The last row.
     */
    public PdfGridRow getLastRow() {
        if (getRows().size() > 0) {
            return getRows().get_Item(getRows().size() - 1);
        } else return null;
    }

    /**
     * Gets or sets the selected cell on the grid.
     *
     * @return The selected cell.
     */
    public PdfGridCell getSelectedCell() {
        return selectedCell;
    }

    public void setSelectedCell(PdfGridCell value) {
        selectedCell = value;
    }

    /**
     * Gets or sets the data source for this grid.
     *
     * @return The data source.
     */
    public Object getDataSource() {
        return dataSource;
    }

    public void setDataSource(Object value) {
        if (value == null) { // nothing to do
            return;
        }

        if (value == dataSource) { // this is the same data source do nothing
            return;
        }

        dataSource = value;
        getColumns().clear();
        rebuildFromDataSource();
    }

    /**
     * Gets or sets the data source data member.
     *
     * @return The data member.
     */
    public String getDataMember() {
        return dataMember;
    }

    public void setDataMember(String value) {
        if (value != null || !StringHelper.sameOrEqual(dataMember, value)) {
            dataMember = value;
            rebuildFromDataSource();
        }
    }

    /**
     * Rebuilds the headers, rows and columns from the data source.
     */
    private void rebuildFromDataSource() {
        ArrayUtil ary = null;
        if (dataSource instanceof ArrayUtil || dataSource instanceof Object[][]) {
            ary = ArrayUtil.wrapArray(dataSource);
        }
        DataSetSource tab = VariantConverter.castTo(dataSource, DataSetSource.class);
        DataColumn cl = VariantConverter.castTo(dataSource, DataColumn.class);
        DataTable dtTable = VariantConverter.castTo(dataSource, DataTable.class);
        DataView str = VariantConverter.castTo(dataSource, DataView.class);

        TableDataView tableDataView = null;
        if (ary != null) {
            tableDataView = new TableDataView(ary);
        } else if (cl != null) {
            tableDataView = new TableDataView(cl);
        } else if (dtTable != null) {
            tableDataView = new TableDataView(dtTable);
        } else if (str != null) {
            tableDataView = new TableDataView(str);
        } else if (tab != null) {
            tableDataView = new TableDataView(tab, dataMember);
        }

        tableSource = tableDataView;

        loadHeaders();
        loadRowsAndColumns();
    }

    /**
     * Loads the table headers.
     */
    private void loadHeaders() {
        //Re-set the headers
        getHeaders().clear();
        //Get the column names
        String[] columns = tableSource.getColumnNames();
        if (columns == null) {
            return;
        }

        PdfGridRow header = new PdfGridRow(this);
        for (int i = 0; i < tableSource.getColumnCount(); ++i) {
            PdfGridCell cell = new PdfGridCell(header);
            cell.setValue(columns[i]);
            header.getCells().add(cell);
        }
        getHeaders().add(header);
    }

    /**
     * Loads rows and columns from the data source.
     */
    private void loadRowsAndColumns() {
        if (tableSource != null) {
            getRows().clear();
            // getNextRow advances the row index
            for (int r = 0; r < tableSource.getRowCount(); ) {
                PdfGridRow row = new PdfGridRow(this);
                int[] nRow = new int[1];
                nRow[0] = r;
                String[] data = tableSource.getNextRow(nRow);
                r = nRow[0];
                for (int c = 0; c < tableSource.getColumnCount(); ++c) {
                    PdfGridCell cell = new PdfGridCell(row);
                    cell.setValue(data[c]);
                    row.getCells().add(cell);
                }
                getRows().add(row);
            }
        }

        // Add columns
        for (int c = 0; c < tableSource.getColumnCount(); ++c) {
            getColumns().add(new PdfGridColumn(this));
        }
    }

    /** True when the grid is laid out anew inside a cell of another grid. */
    public boolean isRelayoutNeeded() {
        return relayoutNeeded;
    }

    public void setRelayoutNeeded(boolean value) {
        relayoutNeeded = value;
    }

    /** The cell of the parent grid this grid is drawn in; null for a grid that stands alone. */
    public PdfGridCell getCurrentCell() {
        return currentCell;
    }

    public void setCurrentCell(PdfGridCell value) {
        currentCell = value;
    }

    public boolean hasRowLayoutHandler() {
        return !beginRowLayout.isEmpty();
    }

    public void fireRowLayoutEvent(RowLayoutEventArgs args) {
        for (GridEventHandler<RowLayoutEventArgs> handler : beginRowLayout.getInvocationList()) {
            handler.invoke(this, args);
        }
    }

    public boolean hasPageHandler() {
        return !endPageLayout2.isEmpty();
    }

    /** Tells the page handlers what was laid out on a page. */
    public void addLayoutResult(LayoutResultWrapper args) {
        for (GridEventHandler<LayoutResultWrapper> handler : endPageLayout2.getInvocationList()) {
            handler.invoke(this, args);
        }
    }
}
