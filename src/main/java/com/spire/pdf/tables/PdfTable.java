/*
 * Table widget that turns a data source into a TableDataView and hands layout and painting to
 * TableRenderer. setDataSource builds the view; getColumns and getRows then build cached
 * collections sized by that view or, when there is no view, by counts that listeners return
 * through the column-count and row-count events, while row values come from the data-request
 * event. Page draw overloads go through the base widget's draw, and layoutCore delegates to
 * TableRenderer; canvas draw overloads call TableRenderer directly. Each public Event installs a
 * private dispatcher handler that the on… and request methods invoke.
 */
package com.spire.pdf.tables;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.lang.Event;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.packages.AsyncOperation2;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.ColumnCountEventArgs;
import com.spire.pdf.packages.DataRequestEventHandler;
import com.spire.pdf.packages.DataSetSource;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.MessageResources;
import com.spire.pdf.packages.DataView;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfRuntimeException;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.RowCountEventArgs;
import com.spire.pdf.packages.RowCountEventHandler;
import com.spire.pdf.packages.RowRenderedEventHandler;
import com.spire.pdf.packages.RowValuesEventArgs;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.SortingEventHandler;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringResources;
import com.spire.pdf.packages.TableCellLayoutArgs;
import com.spire.pdf.packages.TableDataView;
import com.spire.pdf.packages.TableRenderer;
import com.spire.pdf.packages.TableRow;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataTable;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfTable extends PdfLayoutWidget {
    /**
     * Selects the data supply mode; Table_Direct makes each draw entry replace the data source
     * with createDefaultDataSource() first, and stops setDataSource from discarding the cached
     * columns.
     */
    private PdfTableDataSourceType dataSourceType;
    private boolean allowCrossPages = true;
    /**
     * Built once by getRows and kept afterwards, even when setDataSource installs a new view.
     */
    private PdfRowCollection rows;
    private Object dataSource;
    /**
     * Adapter over the current data source; null when createDataAdapter recognises none of its
     * types, in which case counts and row values come from events.
     */
    private TableDataView dataView;
    /**
     * Read only when a DataSetSource view is built, so it must be set before setDataSource to take
     * effect.
     */
    private String dataMember;
    /**
     * Invoked by requestColumnCount; installed through setColumnCountRequestHandler.
     */
    private AsyncOperation2 columnCountRequestHandler;
    private RowCountEventHandler rowCountHandler;
    private DataRequestEventHandler dataRequestHandler;

    public Event<DataRequestEventHandler> dataRequested;

    public Event<RowCountEventHandler> rowCountRequested;

    /**
     * Its null check gates both requestColumnCount and requestRowCount.
     */
    public Event<AsyncOperation2> columnCountRequested;


    private SortingEventHandler sortingHandler;

    /**
     * Cached by getColumns, which rebuilds it whenever it is null or empty; setDataSource clears
     * it unless the type is Table_Direct.
     */
    private PdfColumnCollection columns;

    public Event<RowRenderedEventHandler> rowRendered;

    /**
     * Created by a field initializer, so its dispatcher is installed before the constructor body
     * runs.
     */
    public Event<BeginRowLayoutEventHandler> beginRowLayout = new PdfTable$5(this);

    public Event<SortingEventHandler> sorting;

    public Event<EndCellLayoutEventHandler> endCellLayout;

    /**
     * Lazily defaulted by getStyle; setStyle rejects null.
     */
    private PdfTableStyle style;
    private BeginRowLayoutEventHandler beginRowLayoutHandler;
    private RowRenderedEventHandler rowRenderedHandler;
    private EndCellLayoutEventHandler endCellLayoutHandler;

    public PdfTableLayoutResult drawInWidth(PdfNewPage page, float x, float y, float width) {
        return this.drawWithLayout(page, x, y, width, null);
    }

    @Override
    public void drawAt(PdfCanvas graphics, float x, float y) {
        // Width is what remains right of x, e.g. a client width of 595 drawn at x = 45 leaves 550,
        // the width passed to renderAt.
        FloatSize size = FloatSize.fromDimension(graphics.getClientSize());
        size.setWidth(size.getWidth() - x);
        size.setHeight(size.getHeight() - y);
        this.renderAt(graphics, x, y, size.getWidth());
    }

    public PdfTableLayoutResult draw(PdfNewPage page, Rectangle2D bounds, PdfTableLayoutFormat format) {
        return this.drawPageInBounds(page, FloatRect.fromRectangle2D(bounds), format);
    }

    public String[] getRowValues(int[] index) {
        // With a view the whole index array goes to getNextRow; otherwise only index[0] serves as
        // the row number of a dataRequested event, giving null when that event field is null.
        String[] values = this.dataView != null ? this.dataView.getNextRow(index) : this.requestRowValues(index[0]);
        return values;
    }

    private PdfTableLayoutResult drawPageAtPoint(PdfNewPage page, FloatPoint location) {
        // Table_Direct tables get a fresh data source on every draw, which also rebuilds the view
        // and keeps the cached columns.
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        return (PdfTableLayoutResult)super.draw(page, FloatPoint.toPoint2D(location));
    }

    /**
     * The flag lives on the current view, stored inverted as cacheRows; without a view it is
     * dropped, and setDataSource replaces the view, so call this afterwards.
     */
    public void setIgnoreSorting(boolean value) {
        if (this.dataView != null)
            this.dataView.setCacheRows(!value);
    }

    public PdfTableLayoutResult draw(PdfNewPage page, Point2D location, PdfTableLayoutFormat format) {
        return this.drawAtLocation(page, FloatPoint.fromPoint2D(location), format);
    }

    public void setDataSourceType(PdfTableDataSourceType value) {
        dataSourceType = value;
    }

    /**
     * Returns 0 when columnCountRequested is null; listeners report the count by writing into the
     * shared args.
     */
    private int requestColumnCount() {
        int count = 0;
        if(this.columnCountRequested != null) {
            ColumnCountEventArgs args = new ColumnCountEventArgs();
            this.columnCountRequestHandler.execute(this, args);
            count = args.getCount();
        }
        // A negative count from listeners is rejected; zero is allowed and yields an empty
        // collection.
        if(count < 0)
            throw new PdfRuntimeException(StringResources.getString(""));
        return count;
    }

    public PdfTableLayoutResult drawAtPosition(PdfNewPage page, float x, float y, PdfTableLayoutFormat format) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        // Unlike the other page overloads, this one goes through the base drawAtPoint.
        return (PdfTableLayoutResult)super.drawAtPoint(page, x, y, format);
    }

    private PdfTableLayoutResult drawPageInBounds(PdfNewPage page, FloatRect bounds, PdfTableLayoutFormat format) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        return (PdfTableLayoutResult)super.draw(page, FloatRect.toRectangle2D(bounds), format);
    }

    /**
     * Checks only that the event object exists, not that listeners are registered; the constructor
     * creates it, so the result is true unless the public field has been set to null.
     */
    public boolean hasSortingListeners() {
        if (this.sorting != null)
            return true;
        return false;
    }

    public void setDataMember(String m_dataMember) {
        dataMember = m_dataMember;
    }

    public void onSorting(TableCellLayoutArgs args) {
        // sortingHandler is the PdfTable$3$1 dispatcher, which forwards to each registered
        // listener.
        if(this.hasSortingListeners())
            this.sortingHandler.invoke(this, args);
    }

    // Accessors used by the event classes to install their dispatching handlers.
    public static DataRequestEventHandler setDataRequestHandler(PdfTable table, DataRequestEventHandler handler) {
        table.dataRequestHandler = handler;
        return handler;
    }

    public void draw(PdfCanvas graphics, Rectangle2D bounds) {
        this.renderInBounds(graphics, FloatRect.fromRectangle2D(bounds));
    }

    public PdfColumnCollection getColumns() {
        // An empty collection counts as missing, so a zero-column source is recounted on every
        // call.
        if (this.columns == null || this.columns.getCount() <= 0)
            this.columns = this.createColumns();
        return this.columns;
    }

    public static RowCountEventHandler setRowCountHandler(PdfTable table, RowCountEventHandler handler) {
        table.rowCountHandler = handler;
        return handler;
    }

    public PdfRowCollection getRows() {
        // Only null triggers a rebuild, so an empty or stale collection is kept.
        if (this.rows == null)
            this.rows = this.createRows();
        return this.rows;
    }

    public String getDataMember() {
        return dataMember;
    }

    private TableDataView createDataAdapter(Object value) {
        String[][] converted = (String[][])null;
        String[][] stringTable;
        // A String[][] is also an Object[][], so every two-dimensional object array, String[][]
        // included, is copied by toStringArray2D; other values leave stringTable null.
        if (value instanceof Object[][]) {
            converted = toStringArray2D((Object[][])value);
            stringTable = converted;
        } else {
            if (value instanceof String[][])
                converted = (String[][])value;
            stringTable = converted;
        }
        ArrayUtil arrayAccess  = VariantConverter.castTo(stringTable, ArrayUtil.class);
        DataSetSource dataSetTable = VariantConverter.castTo(value, DataSetSource.class);
        DataColumn dataColumn = VariantConverter.castTo(value, DataColumn.class);
        DataTable dataTable = VariantConverter.castTo(value, DataTable.class);
        DataView messageTable = VariantConverter.castTo(value, DataView.class);
        IEnumerable enumerable = VariantConverter.castTo(value, IEnumerable.class);
        // The first non-null candidate in the order array, DataColumn, DataTable, DataView,
        // DataSetSource wins; if none matches the result is null and the table falls back to
        // events.
        TableDataView view = null;

        if(arrayAccess != null) {return view = new TableDataView(arrayAccess);}
        if (dataColumn != null) {return view = new TableDataView(dataColumn);}
        if (dataTable != null) {return view = new TableDataView(dataTable);}
        if (messageTable != null) {return view = new TableDataView(messageTable);}
        // dataMember is read now, so later setDataMember calls do not affect this view.
        if(dataSetTable != null) { return view = new TableDataView(dataSetTable, dataMember);}
        return view;
    }

    public void setStyle(PdfTableStyle value) {
        if ((value == null))
            throw new NullPointerException("");
        this.style = value;
    }

    public void setDataSource(Object value) {
        // Null is rejected before any state changes, so the previous source and view stay intact.
        if (value == null)
            throw new NullPointerException(MessageResources.getMessage(""));
        dataSource = value;
        // Each call builds a new view, discarding settings such as ignore-sorting held by the old
        // one.
        dataView = this.createDataAdapter(value);
        if (!(dataSource instanceof Object))
            this.dataMember = null;
        // Dropping columns makes the next getColumns size them from the new view; rows are not
        // dropped.
        if (this.getDataSourceType() != PdfTableDataSourceType.Table_Direct)
            columns = null;
    }

    /**
     * Starts from the view's names and overrides each position whose column has its own name, e.g.
     * view names [Id, Name, Price] with column 2 named Cost give [Id, Name, Cost]; a data view
     * must be set because the loop bound reads it.
     */
    public String[] getColumnNames() {
        PdfColumnCollection columnCollection = this.getColumns();
        String[] names = this.dataView != null ? this.dataView.getColumnNames() : null;
        int index;
        for (int i = index = 0; i < this.dataView.getColumnCount(); i = index) {
            if (columnCollection.get(index).getColumnName() != null) {
                // If the view supplied no names, an array sized to its column count is created,
                // leaving unnamed positions null.
                if (names == null)
                    names = new String[this.dataView.getColumnCount()];
                names[index] = columnCollection.get(index).getColumnName();
            }
            index++;
        }
        return names;
    }

    public void onRowRendered(EventArgs args) {
        // Goes to the installed rowRenderedHandler through onEvent rather than invoke.
        if (this.hasRowRenderedListeners())
            this.rowRenderedHandler.onEvent(this,args);
    }

    private PdfTableLayoutResult drawInRect(PdfNewPage page, FloatRect bounds) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        return (PdfTableLayoutResult)super.draw(page, FloatRect.toRectangle2D(bounds));
    }

    public static EndCellLayoutEventHandler setEndCellLayoutHandler(PdfTable table, EndCellLayoutEventHandler handler) {
        table.endCellLayoutHandler = handler;
        return handler;
    }

    public PdfTableDataSourceType getDataSourceType() {
        return dataSourceType;
    }

    public void setAllowCrossPages(boolean value) {
        allowCrossPages = value;
    }

    /**
     * Bounds have zero height, e.g. (10, 20, 300) becomes a 300 by 0 rectangle at (10, 20);
     * drawInWidth uses this with a null format.
     */
    public PdfTableLayoutResult drawWithLayout(PdfNewPage page, float x, float y, float width, PdfTableLayoutFormat format) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        FloatRect bounds = new FloatRect(x, y, width, 0);
        return (PdfTableLayoutResult)super.draw(page, FloatRect.toRectangle2D(bounds),format);
    }

    public PdfTableStyle getStyle() {
        if ((style == null))
            style = new PdfTableStyle();
        return style;
    }

    public PdfTableLayoutResult draw(PdfNewPage page, Rectangle2D bounds) {
        return this.drawInRect(page, FloatRect.fromRectangle2D(bounds));
    }

    private PdfColumnCollection createColumns() {
        PdfColumnCollection collection = new PdfColumnCollection();
        // Without a view the count comes from columnCountRequested listeners, and is 0 when that
        // event is null.
        int count = this.dataView != null ? this.dataView.getColumnCount() : requestColumnCount();
        int index;
        for (int i = index = 0;i < count;i = index) {
            // Every column is built with the same constructor argument.
            PdfColumn column = new PdfColumn(10);
            index++;
            collection.add(column);
        }
        return collection;
    }

    public boolean hasBeginRowLayoutListeners() {
        if (this.beginRowLayout != null)
            return true;
        return false;
    }

    public void onBeginRowLayout(BeginRowLayoutEventArgs args) {
        // Dispatches through beginRowLayoutHandler, installed by PdfTable$5 during field
        // initialization.
        if (this.hasBeginRowLayoutListeners())
            this.beginRowLayoutHandler.invoke(this, args);
    }

    public PdfTableLayoutResult draw(PdfNewPage page, Point2D location) {
        return this.drawPageAtPoint(page, FloatPoint.fromPoint2D(location));
    }

    /**
     * Canvas drawing bypasses layoutCore and renders directly with a new TableRenderer.
     */
    private void renderInBounds(PdfCanvas graphics, FloatRect bounds) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        new TableRenderer(this).renderInRect(graphics, bounds);
    }

    private int requestRowCount() {
        int count = 0;
        // Gated on columnCountRequested, then asks rowCountHandler, the PdfTable$1 dispatcher,
        // which fans out to the rowCountRequested listeners.
        if (this.columnCountRequested != null) {
            RowCountEventArgs args = new RowCountEventArgs();
            this.rowCountHandler.invoke(this, args);
            count = args.getCount();
        }
        // Same rule as requestColumnCount: a negative count throws, zero gives no rows.
        if (count < 0)
            throw new PdfRuntimeException(StringResources.getString(""));
        return count;
    }

    public static AsyncOperation2 setColumnCountRequestHandler(PdfTable table, AsyncOperation2 handler) {
        table.columnCountRequestHandler = handler;
        return handler;
    }

    public static BeginRowLayoutEventHandler setBeginRowLayoutHandler(PdfTable table, BeginRowLayoutEventHandler handler) {
        table.beginRowLayoutHandler = handler;
        return handler;
    }

    public boolean hasRowRenderedListeners() {
        if (this.rowRendered != null)
            return true;
        return false;
    }

    /**
     * Builds each output row with its input row's length, so jagged arrays keep their shape.
     */
    public static String[][] toStringArray2D(Object[][] input) {
        String[][] result = new String[input.length][];
        int row;
        for(int i = row = 0;i < input.length;i = row) {
                result[row] = new String[input[row].length];
                int col;
                for(int j = col = 0;j< input[row].length;j = col) {
                    // String concatenation formats each cell, e.g. Integer 42 gives "42" and a
                    // null element gives "null".
                    result[row][col] = "" + input[row][col];
                    col++;

                }
                row++;

        }
        return result;
    }

    private String[] requestRowValues(int rowIndex) {
        String[] values = null;
        if (this.dataRequested != null) {
            // Args are sized by the column count, so this call builds the columns first if they
            // are missing or empty.
            RowValuesEventArgs args = new RowValuesEventArgs(this.getColumns().getCount(), rowIndex);
            this.dataRequestHandler.invoke(this, args);
            values = args.getValues();
        }
        return values;
    }

    public void onEndCellLayout(EndCellLayoutEventArgs args) {
        if(this.hasEndCellLayoutListeners())
            this.endCellLayoutHandler.invoke(this, args);
    }

    public static RowRenderedEventHandler setRowRenderedHandler(PdfTable table, RowRenderedEventHandler handler) {
        table.rowRenderedHandler = handler;
        return handler;
    }

    public void renderAt(PdfCanvas graphics, float x, float y, float width) {
        // Height 0 is passed, as in drawWithLayout.
        FloatRect bounds = new FloatRect(x, y, width, 0);
        this.renderInBounds(graphics, bounds);
    }

    public void draw(PdfCanvas graphics, Point2D location, float width) {
        this.renderAtLocation(graphics, FloatPoint.fromPoint2D(location), width);
    }

    private PdfTableLayoutResult drawAtLocation(PdfNewPage page, FloatPoint location, PdfTableLayoutFormat format) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        return (PdfTableLayoutResult)super.draw(page, FloatPoint.toPoint2D(location), format);
    }

    public static SortingEventHandler setSortingHandler(PdfTable table, SortingEventHandler handler) {
        table.sortingHandler = handler;
        return handler;
    }

    public boolean getIgnoreSorting() {
        // Reports true when no view exists; otherwise mirrors the view's cacheRows flag.
        int ignore = 1;
        if (this.dataView != null)
            ignore = this.dataView.isCacheRows() ? 1 : 0;
        return ignore != 0;
    }

    public PdfTableLayoutResult drawAtCoordinates(PdfNewPage page, float x, float y) {
        if (this.dataSourceType == PdfTableDataSourceType.Table_Direct)
            this.setDataSource(this.createDefaultDataSource());
        return (PdfTableLayoutResult)super.draw(page, x, y);
    }

    public boolean getAllowCrossPages() {
        return allowCrossPages;
    }

    private PdfRowCollection createRows() {
        PdfRowCollection collection = new PdfRowCollection();
        // Row count comes from the view or, without one, from requestRowCount; each position gets
        // a new TableRow.
        int count = this.dataView != null ? this.dataView.getRowCount() : this.requestRowCount();
        int index;
        for (int i = index = 0;i < count;i = index) {
            TableRow row = new TableRow();
            index++;
            collection.add(row);
        }
        return collection;
    }

    private Object createDefaultDataSource() {
        return null;
    }

    public Object getDataSource() {
        return dataSource;
    }

    public boolean hasEndCellLayoutListeners() {
        if (this.endCellLayout != null) return true;
        return false;
    }

    @Override
    public PdfLayoutResult layoutCore(LayoutParameters param) {
        // Negative widths are rejected and zero passes, e.g. a bounds width of -1 throws
        // IllegalArgumentException before any renderer is made.
        if (FloatRect.fromRectangle2D(param.getBounds()).getWidth() < 0)
            throw new IllegalArgumentException(MessageResources.getMessage(""));
        // A new renderer per call keeps no layout state between calls.
        return (PdfTableLayoutResult)new TableRenderer(this).layout(param);
    }

    private void renderAtLocation(PdfCanvas graphics, FloatPoint location, float width) {
        this.renderAt(graphics, location.getX(), location.getY(), width);
    }

    public PdfTable() {
        // For PdfTable$1 to $4, each event's constructor installs its dispatcher into the matching
        // private handler field, so those fields are set by the time this constructor returns.
        this.rowRendered = new PdfTableClosure7(this);
        this.sorting = new PdfTable$3(this);
        this.endCellLayout = new PdfTable$4(this);
        this.dataRequested = new PdfTable$2(this);
        this.columnCountRequested = new PdfTableClosure6(this);
        this.rowCountRequested = new PdfTable$1(this);
    }

    @Override
    public void drawContent(PdfCanvas graphics) {
        // Renders at (0, 0) of the given canvas with a fresh TableRenderer.
        new TableRenderer(this).renderAtPoint(graphics, FloatPoint.zero());
    }

}
