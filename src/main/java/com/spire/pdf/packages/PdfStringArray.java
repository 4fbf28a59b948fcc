/*
 * Writes the list as a bracketed array, emitting each string unchanged followed by a space, so an
 * empty list gives [].
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public class PdfStringArray extends ArrayList<String>
{
    public void writeTo(WriterBase pdfWriter)
    {
        pdfWriter.write("[");

        for (int i = 0; i < size(); i++)
        {
            pdfWriter.write(get(i));

            pdfWriter.write(" ");
        }

        pdfWriter.write("]");
    }
}
