// Stand-in: the Word binary paragraph parser, not rebuilt; parseParagraph adds nothing to the paragraph and steps past its text to the next paragraph mark.
package com.spire.pdf.packages;

/**
 * The state a conversion of a Word binary document to a word-processing file parses paragraphs
 * under: the document read and the writer the result goes to.
 */
public class ConversionContext
{
    private DocxWriter writer;
    private Document2 document;

    public void setWriter(DocxWriter value)
    {
        this.writer = value;
    }

    public DocxWriter getWriter()
    {
        return writer;
    }

    public void setDocument(Document2 value)
    {
        this.document = value;
    }

    public Document2 getDocument()
    {
        return document;
    }

    /**
     * Parses the paragraph that starts at the given character position, no further than the end
     * given when it lies ahead; returns the position after the paragraph's mark.
     */
    public int parseParagraph(ParagraphNode paragraph, int position, long end, boolean inCell)
    {
        String text = document.getTextBuffer().getText();
        int limit = text.length();
        // An end at or before the start, or past the text, is ignored, and the whole text bounds
        // the search.
        if (end > position && end < limit)
        {
            limit = (int) end;
        }
        // A carriage return in the document text is the paragraph mark.
        int mark = text.indexOf('\r', position);
        if (mark < 0 || mark >= limit)
        {
            // With no mark before the limit, the paragraph runs to the limit. At least one
            // character is always stepped past, so a caller's loop advances: position 10 with
            // limit 5 returns 11.
            return Math.max(limit, position + 1);
        }
        return mark + 1;
    }
}
