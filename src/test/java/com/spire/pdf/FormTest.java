package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.fields.PdfCheckBoxField;
import com.spire.pdf.fields.PdfComboBoxField;
import com.spire.pdf.fields.PdfListFieldItem;
import com.spire.pdf.fields.PdfTextBoxField;
import java.awt.geom.Rectangle2D;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** P8: form fields are saved in the form with their widgets and appearances, or flattened onto the page. */
class FormTest {
    @TempDir
    Path dir;

    @Test
    void savesFieldsWithTheirWidgetsAndOptions() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfTextBoxField name = new PdfTextBoxField(page, "name");
        name.setBounds(new Rectangle2D.Float(50, 50, 200, 20));
        name.setText("John");
        doc.getForm().getFields().add(name);
        PdfCheckBoxField agree = new PdfCheckBoxField(page, "agree");
        agree.setBounds(new Rectangle2D.Float(50, 80, 15, 15));
        agree.setChecked(true);
        doc.getForm().getFields().add(agree);
        PdfComboBoxField color = new PdfComboBoxField(page, "color");
        color.setBounds(new Rectangle2D.Float(50, 110, 100, 20));
        color.getItems().add(new PdfListFieldItem("Red", "r"));
        color.getItems().add(new PdfListFieldItem("Green", "g"));
        color.setSelectedIndex(1);
        doc.getForm().getFields().add(color);
        Path file = dir.resolve("form.pdf");

        doc.saveToFile(file.toString());

        assertEquals(1, color.getSelectedIndex());
        String text = SavedPdf.text(file);
        assertTrue(Pattern.compile("/AcroForm \\d+ 0 R").matcher(text).find(), text);
        assertTrue(Pattern.compile("/Fields \\d+ 0 R \\d+ 0 R \\d+ 0 R").matcher(text).find(), text);
        assertTrue(text.contains("/T (name)") && text.contains("/Rect 50 772 250 792"), text);
        assertTrue(text.contains("/T (color)") && text.contains("/Opt (r) (Red) (g) (Green)"), text);
        assertTrue(Pattern.compile("/AP <<\n/N <<\n/Yes \\d+ 0 R\n/Off \\d+ 0 R").matcher(text).find(), text);
    }

    @Test
    void flatteningDrawsTheFieldOntoThePageInsteadOfTheForm() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfTextBoxField name = new PdfTextBoxField(page, "name");
        name.setBounds(new Rectangle2D.Float(50, 50, 200, 20));
        name.setText("John");
        name.setFlatten(true);
        doc.getForm().getFields().add(name);
        Path file = dir.resolve("flat.pdf");

        doc.saveToFile(file.toString());

        String text = SavedPdf.text(file);
        assertTrue(text.contains("(John) Tj"), text);
        assertFalse(text.contains("/T (name)"), text);
    }
}
