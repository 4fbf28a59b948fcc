package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfPens;
import com.spire.pdf.grid.PdfGrid;
import com.spire.pdf.grid.PdfGridRow;
import com.spire.pdf.tables.PdfCellStyle;
import com.spire.pdf.tables.PdfHeaderSource;
import com.spire.pdf.tables.PdfTable;
import com.spire.pdf.tables.PdfTableDataSourceType;
import com.spire.pdf.tables.PdfTableLayoutFormat;
import com.spire.pdf.tables.PdfTableLayoutResult;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataRow;
import com.spire.pdf.tables.table.DataTable;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

/** P4: tables from an array or a DataTable, and grids, draw their cells and break over pages. */
class TableTest {
    /** Cells in 12 pt Helvetica: each row is 11.1 pt high. */
    private final PdfCellStyle cells = new PdfCellStyle(new PdfFont(PdfFontFamily.Helvetica, 12f), PdfBrushes.getBlack(), PdfPens.getBlack());

    @Test
    void drawsEveryCellOfAnArraySourceUnderItsHeaderRow() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfTable table = new PdfTable();
        table.setDataSource(new String[][] {{"Name", "Age"}, {"Ann", "31"}, {"Bob", "45"}});
        table.getStyle().setShowHeader(true);
        table.getStyle().setHeaderSource(PdfHeaderSource.Rows);
        table.getStyle().setHeaderRowCount(1);
        table.getStyle().setDefaultStyle(cells);

        PdfLayoutResult result = table.draw(page, new Point2D.Float(20, 20));

        assertEquals(20, result.getBounds().getY(), 0.001);
        assertEquals(3 * 11.1, result.getBounds().getHeight(), 0.01);
        String content = PageContent.of(page);
        for (String cell : new String[] {"(Name)", "(Age)", "(Ann)", "(31)", "(Bob)", "(45)"}) {
            assertTrue(content.contains(cell), cell);
        }
    }

    @Test
    void takesItsHeaderFromTheColumnsOfADataTable() throws Exception {
        DataTable data = new DataTable();
        data.getColumns().add(new DataColumn("Name"));
        data.getColumns().add(new DataColumn("Age"));
        DataRow row = data.newRow();
        row.setString(0, "Ann");
        row.setString(1, "31");
        data.getRows().add(row);
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfTable table = new PdfTable();
        table.setDataSourceType(PdfTableDataSourceType.Table_Source);
        table.setDataSource(data);
        table.getStyle().setShowHeader(true);
        table.getStyle().setDefaultStyle(cells);
        table.getStyle().setHeaderStyle(cells);

        PdfLayoutResult result = table.draw(page, new Point2D.Float(20, 20));

        assertEquals(2 * 11.1, result.getBounds().getHeight(), 0.01);
        String content = PageContent.of(page);
        assertTrue(content.indexOf("(Name)") >= 0 && content.indexOf("(Name)") < content.indexOf("(Ann)"), content);
    }

    @Test
    void breaksALongTableOverPages() {
        String[][] rows = new String[200][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[] {"row " + i, String.valueOf(i * i)};
        }
        PdfDocument doc = new PdfDocument();
        PdfNewPage page = (PdfNewPage) doc.getPages().add();
        PdfTable table = new PdfTable();
        table.setDataSource(rows);
        PdfTableLayoutFormat format = new PdfTableLayoutFormat();
        format.setLayout(PdfLayoutType.Paginate);
        format.setBreak(PdfLayoutBreakType.Fit_Page);

        PdfTableLayoutResult result = table.draw(page, new Point2D.Float(20, 20), format);

        assertEquals(199, result.getLastRowIndex());
        assertEquals(2, doc.getPages().getCount());
        assertTrue(PageContent.of(result.getPage()).contains("(row 199)"));
    }

    @Test
    void gridDrawsTheValuesOfItsCells() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfGrid grid = new PdfGrid();
        grid.getColumns().add(2);
        PdfGridRow row = grid.getRows().add();
        row.getCells().get(0).setValue("Name");
        row.getCells().get(1).setValue("Age");
        row = grid.getRows().add();
        row.getCells().get(0).setValue("Ann");
        row.getCells().get(1).setValue("31");

        PdfLayoutResult result = grid.draw(page, new Point2D.Float(20, 20));

        assertTrue(result.getBounds().getHeight() > 0);
        String content = PageContent.of(page);
        assertTrue(content.contains("(Ann)") && content.contains("(31)"), content);
    }
}
