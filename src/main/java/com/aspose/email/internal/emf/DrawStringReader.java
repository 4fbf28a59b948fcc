/*
 * Reads a draw-string record: flags, unit and a float width, then font data whose optional fields
 * are chosen by those same flags, so the record length varies.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.DrawString;
import com.aspose.email.internal.io.MapiStreamReader;

class DrawStringReader {

    public static DrawString readDrawString(MapiStreamReader reader) {
        DrawString drawString = new DrawString();
        drawString.setFlags(reader.readInt32());
        drawString.setUnit(reader.readInt32());
        drawString.setWidth(reader.readSingle());
        drawString.setFontData(new FontDataReader(drawString.getFlags()).read(reader));
        return drawString;
    }
}
