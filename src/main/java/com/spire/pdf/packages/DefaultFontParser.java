/*
 * Builds a FontDefinition from a font stream by reading the whole stream as ASCII text and taking
 * the name from the first fontDirectory regex match. parse records the source, runs the empty
 * prepare step and then parseFontFile, and returns the resulting definition.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class DefaultFontParser implements FontParser
{
    private FontStreamSource fontStream;
    private static FontDirectory fontDirectory = new FontDirectory(Event.resolveString(""), 0);
    private FontDefinition font;

    private void prepare() {
    }

    private void parseFontFile() throws Exception {
        String name = "";
        {
            StreamBase inputStream = (fontStream).openStream();
            try {
                inputStream.seek(0);
                byte[] buffer;
                // The stream is read from position 0 into one buffer whose size is the stream
                // length cast to int.
                inputStream.read(buffer = new byte[(int) inputStream.length()], 0, (int) inputStream.length());
                String text = CodePage2.getAsciiEncoding().decodeToString(buffer);
                RegexMatches records = fontDirectory.findAll(text);

                // With no match the name stays empty, and that empty name is still passed as both
                // name arguments.
                if (records.count() > 0) {
                    name = records.get(0).getGroups().get("name").getValue();
                }

                font = new FontDefinition(name, name, ConfigHolder2.getSettings(), new FontFileSource(this.fontStream));
            }
            finally {
                // Only temporary sources own the opened stream.
                if (fontStream == null || !(fontStream).isTemporary()) {
                } else {
                    inputStream.close();
                }
            }

        }
    }

    @Override
    public FontDefinition parse(FontStreamSource fontStream) {
        try {
            this.fontStream = fontStream;
            this.prepare();
            this.parseFontFile();
            return font;
        }
        catch (FontFormatException fmtEx) {
            throw fmtEx;
        }
        catch (Exception ex) {
            throw new FontParseException2("Font parsing exception", ex);
        }
    }
}
