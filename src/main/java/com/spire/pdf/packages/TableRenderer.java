package com.spire.pdf.packages;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.tables.BeginRowLayoutEventArgs;
import com.spire.pdf.tables.EndCellLayoutEventArgs;
import com.spire.pdf.tables.PdfBorderOverlapStyle;
import com.spire.pdf.tables.PdfCellStyle;
import com.spire.pdf.tables.PdfColumn;
import com.spire.pdf.tables.PdfColumnCollection;
import com.spire.pdf.tables.PdfHeaderSource;
import com.spire.pdf.tables.PdfTable;
import com.spire.pdf.tables.PdfTableLayoutFormat;
import com.spire.pdf.tables.PdfTableLayoutResult;
import com.spire.pdf.tables.PdfTableStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a {@link PdfTable} out: its rows (with the header rows first) are drawn one below the other,
 * each cell's text laid out in the cell less the padding, the cells spaced by the table style's cell
 * spacing and the column widths taken as proportions of the width the table is given. On a page the
 * layout goes on to the next page when a row does not fit, repeating the header if the style says so;
 * a row that is taller than the room left (with the table's cross-page rows allowed, or on a page with
 * no row yet) is cut where the room ends and its cells' remaining text goes on on the next page.
 */
public class TableRenderer extends GridLayoutBase {

    /** The header rows and the values of each, drawn in the header style. */
    private final List<String[]> headerRows = new ArrayList<String[]>();
    /** The data row index of each header row, -1 for the column captions. */
    private final List<Integer> headerRowIndexes = new ArrayList<Integer>();

    private int startColumn;
    private int endColumn;
    private float[] cellWidths;

    /** The next data row to lay out. */
    private int nextRow;
    private int rowCount;
    private int firstDataRow;
    /** The remaining text of a row cut at the end of a page, or null. */
    private String[] pendingValues;
    private int pendingRowIndex;
    private boolean finished;
    private boolean headerDrawn;

    private int lastRowIndex = -1;
    private PdfStringLayoutResult[] lastCellResults;

    public TableRenderer(PdfTable table) {
        super(table);
    }

    public PdfTable getTable() {
        return (PdfTable) getWidget();
    }

    /** Draws the table at the point, as wide as the canvas leaves it from there. */
    public void renderAtPoint(PdfCanvas graphics, FloatPoint location) {
        FloatSize size = FloatSize.fromDimension(graphics.getClientSize());
        // A height of 0 makes fitBounds reach down to the bottom of the canvas.
        renderInRect(graphics, new FloatRect(location.getX(), location.getY(), size.getWidth() - location.getX(), 0));
    }

    /**
     * Draws the table on the canvas in the bounds; the rows below the bounds (or below the canvas, when
     * the bounds have no height) are left out.
     */
    public void renderInRect(PdfCanvas graphics, FloatRect bounds) {
        FloatRect area = fitBounds(bounds, FloatSize.fromDimension(graphics.getClientSize()));
        prepare(null, area.getWidth());
        // With no visible column nothing is drawn, not even the border.
        if (cellWidths.length == 0) {
            return;
        }
        drawPage(graphics, area, false);
    }

    @Override
    public PdfLayoutResult layoutElement(LayoutParameters param) {
        if (param == null) {
            throw new NullPointerException("param");
        }
        PdfTextLayout format = param.getFormat();
        PdfTableLayoutFormat tableFormat = VariantConverter.castTo(format, PdfTableLayoutFormat.class);
        // A plain text layout format is wrapped so its settings carry over; a null format keeps
        // every column and the defaults.
        if (format != null && tableFormat == null) {
            tableFormat = new PdfTableLayoutFormat(format);
        }
        // A one-page layout draws without pagination and leaves the loop after the first page.
        boolean onePage = format != null && format.getLayout() == PdfLayoutType.One_Page;

        PdfPageBase page = param.getPage();
        FloatRect bounds = fitBounds(FloatRect.fromRectangle2D(param.getBounds()),
                FloatSize.fromDimension(page.getCanvas().getClientSize()));
        prepare(tableFormat, bounds.getWidth());

        PdfTableLayoutResult result = null;
        while (true) {
            boolean cancel = false;
            // The begin-page handlers may cancel the page or move its bounds before anything is
            // drawn.
            if (getTable().hasBeginPageLayoutHandlers()) {
                BeginPageLayoutEventArgs args = new BeginPageLayoutEventArgs(bounds, page);
                getTable().onBeginPageLayout(args);
                cancel = args.isCancelled();
                bounds = FloatRect.fromRectangle2D(args.getBounds());
            }
            if (cancel) {
                // A cancel before any page was drawn gives an empty result at the bounds' corner;
                // a later cancel keeps the previous page's result.
                if (result == null) {
                    result = new PdfTableLayoutResult(page, FloatRect.toRectangle2D(new FloatRect(bounds.getX(), bounds.getY(), 0, 0)),
                            lastRowIndex, lastCellResults);
                }
                break;
            }
            FloatRect used = cellWidths.length == 0 ? new FloatRect(bounds.getX(), bounds.getY(), bounds.getWidth(), 0)
                    : drawPage(page.getCanvas(), bounds, !onePage);
            // Without columns there is nothing to carry over, so the layout counts as finished.
            if (cellWidths.length == 0) {
                finished = true;
            }
            result = new PdfTableLayoutResult(page, FloatRect.toRectangle2D(used), lastRowIndex, lastCellResults);

            PageLayoutResult pageResult = null;
            if (getTable().hasEndPageLayoutHandlers()) {
                pageResult = new PageLayoutResult(result);
                getTable().onEndPageLayout(pageResult);
            }
            // An end-page handler can end the layout early by marking the result complete.
            if (finished || onePage || (pageResult != null && pageResult.isComplete())) {
                break;
            }
            // A next page that an end-page handler supplies wins over the one getNextPage gives.
            page = pageResult != null && pageResult.getNextPage() != null ? pageResult.getNextPage() : getNextPage(page);
            // Later pages start again from the parameters' bounds, not from the bounds a handler
            // moved.
            bounds = fitBounds(getBounds(param), FloatSize.fromDimension(page.getCanvas().getClientSize()));
        }
        return result;
    }

    /** Bounds without a width or height reach to the right or bottom of the client area. */
    private static FloatRect fitBounds(FloatRect bounds, FloatSize clientSize) {
        // A width or height that is not positive reaches to the client edge. x 50 with client
        // width 600 gives width 550.
        float width = bounds.getWidth() > 0 ? bounds.getWidth() : clientSize.getWidth() - bounds.getX();
        float height = bounds.getHeight() > 0 ? bounds.getHeight() : clientSize.getHeight() - bounds.getY();
        return new FloatRect(bounds.getX(), bounds.getY(), width, height);
    }

    /** Reads the columns the format names, their widths in the given width, and the header rows. */
    private void prepare(PdfTableLayoutFormat format, float width) {
        PdfTable table = getTable();
        PdfTableStyle style = table.getStyle();
        PdfColumnCollection columns = table.getColumns();
        int count = columns.getCount();
        startColumn = 0;
        endColumn = count - 1;
        if (format != null) {
            // The start column is clamped into the columns. An end index that is not positive
            // means the last column.
            startColumn = Math.max(0, Math.min(format.getStartColumnIndex(), count - 1));
            if (format.getEndColumnIndex() > 0) {
                endColumn = Math.min(format.getEndColumnIndex(), count - 1);
            }
        }
        // Zero when the table has no columns or the end index lies before the start.
        int visible = Math.max(0, endColumn - startColumn + 1);
        cellWidths = new float[visible];
        float total = 0;
        for (int i = 0; i < visible; i++) {
            total += columns.get(startColumn + i).getWidth();
        }
        // The spacing takes visible + 1 gaps: before, between and after the cells. Width 500,
        // spacing 5 and 3 columns leave 480; widths 1, 1, 2 then give 120, 120, 240.
        float available = width - style.getCellSpacing() * (visible + 1);
        for (int i = 0; i < visible; i++) {
            float columnWidth = columns.get(startColumn + i).getWidth();
            // When all widths are 0, the room is split evenly.
            cellWidths[i] = total > 0 ? available * columnWidth / total : available / visible;
        }

        rowCount = table.getRows().getCount();
        firstDataRow = 0;
        headerRows.clear();
        headerRowIndexes.clear();
        if (style.getShowHeader()) {
            if (style.getHeaderSource() == PdfHeaderSource.Rows) {
                // Header rows come out of the table's own rows, at most rowCount of them; data
                // starts after them.
                firstDataRow = Math.min(style.getHeaderRowCount(), rowCount);
                for (int i = 0; i < firstDataRow; i++) {
                    headerRows.add(table.getRowValues(new int[] { i }));
                    headerRowIndexes.add(i);
                }
            } else {
                // Captions come from a bound data source's column names; else from each column's
                // name.
                String[] captions = table.getDataSource() != null ? table.getColumnNames() : null;
                if (captions == null) {
                    captions = new String[count];
                    for (int i = 0; i < count; i++) {
                        captions[i] = columns.get(i).getColumnName();
                    }
                }
                headerRows.add(captions);
                headerRowIndexes.add(-1);
            }
        }
        // The state is reset on every layout, so the same renderer can lay the table out again.
        nextRow = firstDataRow;
        pendingValues = null;
        finished = false;
        headerDrawn = false;
        lastRowIndex = -1;
        lastCellResults = null;
    }

    /**
     * Draws the rows that fit in the area and returns the area they took. With {@code paginate} the
     * rows left over stay for the next page; else the layout ends here.
     */
    private FloatRect drawPage(PdfCanvas graphics, FloatRect area, boolean paginate) {
        PdfTable table = getTable();
        PdfTableStyle style = table.getStyle();
        float spacing = style.getCellSpacing();
        float top = area.getY();
        float bottom = area.getY() + area.getHeight();
        float y = top + spacing;
        boolean rowOnPage = false;

        // The header is drawn on the first page, and on later pages only when the style repeats
        // it.
        if (!headerDrawn || style.getRepeatHeader()) {
            for (int i = 0; i < headerRows.size(); i++) {
                CellStyle cellStyle = new CellStyle(style.getHeaderStyle(), style.getDefaultStyle());
                String[] values = headerRows.get(i);
                PdfStringLayoutResult[] results = layoutCells(values, cellStyle, 0);
                float height = rowHeight(results, style.getCellPadding());
                // A header row that does not fit is still drawn when it is the first row on the
                // page, so the page never stays empty; the rest of the header is left out.
                if (y + height > bottom && rowOnPage) {
                    break;
                }
                drawRow(graphics, area.getX() + spacing, y, height, values, results, cellStyle, headerRowIndexes.get(i));
                y += height + spacing;
                rowOnPage = true;
            }
            // Set even when the header was cut short, so a non-repeating header is not tried
            // again.
            headerDrawn = true;
        }
        boolean dataOnPage = false;
        while (true) {
            String[] values;
            int rowIndex;
            // A cut or deferred row goes first on the new page, with its own index and without
            // another begin-row event.
            if (pendingValues != null) {
                values = pendingValues;
                rowIndex = pendingRowIndex;
            } else {
                if (nextRow >= rowCount) {
                    finished = true;
                    break;
                }
                BeginRowLayoutEventArgs args = new BeginRowLayoutEventArgs(nextRow);
                table.onBeginRowLayout(args);
                // A cancelled row ends the whole layout, not just this page.
                if (args.getCancel()) {
                    finished = true;
                    break;
                }
                if (args.getSkip()) {
                    nextRow++;
                    continue;
                }
                rowIndex = nextRow;
                values = table.getRowValues(new int[] { rowIndex });
            }
            // Parity counts from the first data row by row index, so skipped rows still shift the
            // alternation and the first data row uses the default style.
            boolean alternate = (rowIndex - firstDataRow) % 2 == 1;
            CellStyle cellStyle = alternate ? new CellStyle(style.getAlternateStyle(), style.getDefaultStyle())
                    : new CellStyle(style.getDefaultStyle(), null);
            PdfStringLayoutResult[] results = layoutCells(values, cellStyle, 0);
            float height = rowHeight(results, style.getCellPadding());
            String[] remainders = null;
            if (y + height > bottom) {
                // cut the row where the room ends: always with cross-page rows allowed, else
                // only a row that is the first on its page
                boolean cut = table.getAllowCrossPages() || !dataOnPage;
                // Room for the text is what is left of the page less the top and bottom padding.
                float room = bottom - y - 2 * style.getCellPadding();
                PdfStringLayoutResult[] part = cut && room > 0 ? layoutCells(values, cellStyle, room) : null;
                // A cut that lays out no text counts as nothing fitting.
                if (part != null && !isEmpty(part)) {
                    results = part;
                    // The cut row never reaches past the bottom of the area.
                    height = Math.min(rowHeight(results, style.getCellPadding()), bottom - y);
                    remainders = remainders(results);
                } else if (!paginate) {
                    finished = true;
                    break;
                } else if (dataOnPage) {
                    // the row goes on the next page
                    pendingValues = values;
                    pendingRowIndex = rowIndex;
                    break;
                }
                // else nothing of it fits on a page without data rows: it is drawn whole
            }
            drawRow(graphics, area.getX() + spacing, y, height, values, results, cellStyle, rowIndex);
            table.onRowRendered(EventArgs.Empty);
            y += height + spacing;
            rowOnPage = true;
            dataOnPage = true;
            lastRowIndex = rowIndex;
            lastCellResults = results;
            // The cut row's remaining text becomes the pending row with the same index, so on the
            // next page it keeps its style and its index in the events.
            if (remainders != null) {
                pendingValues = remainders;
                pendingRowIndex = rowIndex;
                if (!paginate) {
                    finished = true;
                }
                break;
            }
            // Cleared only after a row was drawn whole.
            pendingValues = null;
            nextRow++;
        }
        // A row drawn whole may overflow; the height taken is capped at the bottom of the area.
        float height = Math.min(y, bottom) - top;
        float width = spacing;
        for (float cellWidth : cellWidths) {
            width += cellWidth + spacing;
        }
        FloatRect used = new FloatRect(area.getX(), top, width, height);
        // The outer border is drawn only around a page that got at least one row.
        if (style.getBorderPen() != null && rowOnPage) {
            graphics.drawRectangle(style.getBorderPen(), FloatRect.toRectangle2D(used));
        }
        return used;
    }

    /** Lays each visible cell's text out in the cell width less the padding, up to the height if it is positive. */
    private PdfStringLayoutResult[] layoutCells(String[] values, CellStyle cellStyle, float height) {
        PdfTableStyle style = getTable().getStyle();
        PdfStringLayoutResult[] results = new PdfStringLayoutResult[cellWidths.length];
        PdfStringLayouter layouter = new PdfStringLayouter();
        for (int i = 0; i < cellWidths.length; i++) {
            String text = cellValue(values, startColumn + i);
            // The width is kept non-negative; a height of 0 leaves the layout unbounded in height.
            float width = Math.max(0, cellWidths[i] - 2 * style.getCellPadding());
            results[i] = layouter.layout(text, cellStyle.getFont(), cellFormat(startColumn + i, cellStyle),
                    FloatSize.toDimension(new FloatSize(width, Math.max(0, height))));
        }
        return results;
    }

    private float rowHeight(PdfStringLayoutResult[] results, float padding) {
        float height = 0;
        for (PdfStringLayoutResult result : results) {
            height = Math.max(height, (float) result.getActualSize().getHeight());
        }
        return height + 2 * padding;
    }

    private static boolean isEmpty(PdfStringLayoutResult[] results) {
        for (PdfStringLayoutResult result : results) {
            if (!result.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The text each cell has left after a cut, or null when every cell's text was laid out whole. */
    private String[] remainders(PdfStringLayoutResult[] results) {
        // Sized by all the columns and indexed by column, like row values; cells of columns not
        // shown stay null and read as empty.
        String[] remainders = new String[getTable().getColumns().getCount()];
        boolean any = false;
        for (int i = 0; i < results.length; i++) {
            String remainder = results[i].getRemainder();
            if (remainder != null && remainder.length() > 0) {
                any = true;
                remainders[startColumn + i] = remainder;
            } else {
                remainders[startColumn + i] = "";
            }
        }
        // Null when every cell fitted whole, so the row is not repeated on the next page.
        return any ? remainders : null;
    }

    private static String cellValue(String[] values, int column) {
        if (values == null || column >= values.length || values[column] == null) {
            return "";
        }
        return values[column];
    }

    private PdfStringFormat cellFormat(int column, CellStyle cellStyle) {
        PdfColumn pdfColumn = getTable().getColumns().get(column);
        // A column's own string format wins over the cell style's.
        return pdfColumn.getStringFormat() != null ? pdfColumn.getStringFormat() : cellStyle.getStringFormat();
    }

    private void drawRow(PdfCanvas graphics, float x, float y, float height, String[] values,
            PdfStringLayoutResult[] results, CellStyle cellStyle, int rowIndex) {
        PdfTable table = getTable();
        PdfTableStyle style = table.getStyle();
        float padding = style.getCellPadding();
        for (int i = 0; i < cellWidths.length; i++) {
            float width = cellWidths[i];
            FloatRect cell = new FloatRect(x, y, width, height);
            if (cellStyle.getBackgroundBrush() != null) {
                graphics.drawRectangle(cellStyle.getBackgroundBrush(), FloatRect.toRectangle2D(cell));
            }
            FloatRect textBounds = new FloatRect(x + padding, y + padding, Math.max(0, width - 2 * padding),
                    Math.max(0, height - 2 * padding));
            graphics.drawStringLayout(results[i], cellStyle.getFont(), cellStyle.getTextPen(), cellStyle.getTextBrush(),
                    FloatRect.toRectangle2D(textBounds), cellFormat(startColumn + i, cellStyle));
            PdfPen pen = cellStyle.getBorderPen();
            if (pen != null) {
                FloatRect border = cell;
                // With Inside overlap the border is inset by half the pen width, so the stroke
                // stays inside the cell.
                if (style.getBorderOverlapStyle() == PdfBorderOverlapStyle.Inside) {
                    float inset = pen.getWidth() / 2;
                    border = new FloatRect(x + inset, y + inset, Math.max(0, width - pen.getWidth()),
                            Math.max(0, height - pen.getWidth()));
                }
                graphics.drawRectangle(pen, FloatRect.toRectangle2D(border));
            }
            if (table.hasEndCellLayoutListeners()) {
                table.onEndCellLayout(new EndCellLayoutEventArgs(graphics, rowIndex, startColumn + i,
                        FloatRect.toRectangle2D(cell), cellValue(values, startColumn + i)));
            }
            x += width + style.getCellSpacing();
        }
    }

    /** A cell style whose unset parts are taken from a fallback style (the table's default style). */
    private static class CellStyle {
        private final PdfCellStyle style;
        private final PdfCellStyle fallback;

        CellStyle(PdfCellStyle style, PdfCellStyle fallback) {
            // A null style falls back to the fallback; the default style is passed with no
            // fallback.
            this.style = style != null ? style : fallback;
            this.fallback = fallback;
        }

        PdfFontBase getFont() {
            PdfFontBase font = style != null ? style.getFont() : null;
            if (font == null && fallback != null) {
                font = fallback.getFont();
            }
            // The font is never null; the document's default font is the last fallback.
            return font != null ? font : PdfNewDocument.getDefaultFont();
        }

        PdfStringFormat getStringFormat() {
            PdfStringFormat format = style != null ? style.getStringFormat() : null;
            return format == null && fallback != null ? fallback.getStringFormat() : format;
        }

        PdfPen getTextPen() {
            PdfPen pen = style != null ? style.getTextPen() : null;
            return pen == null && fallback != null ? fallback.getTextPen() : pen;
        }

        PdfBrush getTextBrush() {
            PdfBrush brush = style != null ? style.getTextBrush() : null;
            return brush == null && fallback != null ? fallback.getTextBrush() : brush;
        }

        PdfPen getBorderPen() {
            PdfPen pen = style != null ? style.getBorderPen() : null;
            return pen == null && fallback != null ? fallback.getBorderPen() : pen;
        }

        PdfBrush getBackgroundBrush() {
            PdfBrush brush = style != null ? style.getBackgroundBrush() : null;
            return brush == null && fallback != null ? fallback.getBackgroundBrush() : brush;
        }
    }
}
