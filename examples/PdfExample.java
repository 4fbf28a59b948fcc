import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.tables.PdfTable;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;

/**
 * Writes a one-page PDF with a heading, a framed box and a small table to the file named on the
 * command line (default: example.pdf), and prints what it wrote.
 */
public class PdfExample {
    public static void main(String[] args) {
        // With no argument, the file is written to the working directory.
        String path = args.length > 0 ? args[0] : "example.pdf";
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 14f);

        page.getCanvas().drawString("Quarterly figures", font, PdfBrushes.getBlack(), 20, 20);
        // The box spans x 15 to 215 and y 15 to 40. It frames the heading, which starts 5 points
        // inside the box.
        page.getCanvas().drawRectangle(new PdfPen(new PdfRGBColor(0, 0, 160), 1.5f), new Rectangle2D.Float(15, 15, 200, 25));
        PdfTable table = new PdfTable();
        table.setDataSource(new String[][] {{"Quarter", "Sales"}, {"Q1", "120"}, {"Q2", "135"}});
        table.getStyle().setShowHeader(true);
        // The first row of the data source is drawn as the header.
        table.getStyle().setHeaderRowCount(1);
        // Drawn at y 60, which leaves 20 points below the box's bottom edge at 40.
        table.draw(page, new Point2D.Float(20, 60));
        doc.getDocumentInformation().setTitle("Quarterly figures");
        doc.saveToFile(path);

        // This runs after the save, so it reports the written size. File.length gives 0 if the
        // file is absent.
        System.out.println("Wrote " + doc.getPages().getCount() + " page(s), " + new File(path).length() + " bytes, to " + path);
    }
}
