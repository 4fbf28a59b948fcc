/*
 * Turns text into escaped character codes for a font subset, and writes that subset's CMap header
 * and font name to a destination stream; the constructor builds the subset and its CMapWriter,
 * which encode and writeTo then share.
 */
package com.spire.pdf.packages;

public class GlyphTextEncoder
{
    private CMapWriter encoder;
    private StringBuilder buffer = new StringBuilder();
    private CharIndexMapper font;

    public GlyphTextEncoder(Font2 font)
    {
        this.font = font.createSubset(false, true, false);
        this.encoder = new CMapWriter(this.font);
        // Looks up the space code point (32) in the subset up front; the returned index is not
        // kept.
        this.font.lookupIndex(32);
    }

    public void writeTo(DestinationStream dstStream)
    {
        font.addListener(dstStream);
        PdfContentWriter3 writer=new PdfContentWriter3(dstStream);
        encoder.writeHeader(writer, StringHelper.formatObjects(ResourceStrings.decode(""), this.getFontName()));
        writer.writeFormatted2(ContentStrings.getLiteral(""), this.getFontName());
    }

    public String getFontName()
    {
        String name = font.getOwner().getPostScriptName();

        if (StringUtils2.isNotEmpty(name))
        {
            return name;
        }
        else
        {
            return font.getOwner().getFullName();
        }
    }

    public String encode(String text)
    {
        // The buffer is shared per instance, so each call clears it first and calls on one
        // instance must not overlap.
        buffer.setLength(0);

        for (int codepoint : new CodePointIterable(text))
        {
            // Code points that get a negative index from the subset are left out of the output.
            if (font.lookupIndex(codepoint)>=0)
            {
                int code = CharEscaper.escape(codepoint);

                TextBuilder.appendEscapedChar(buffer, code);
            }
        }

        return buffer.toString();
    }
}
