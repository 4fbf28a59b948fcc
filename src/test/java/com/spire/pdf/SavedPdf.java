/*
 * Reads a saved file as ISO-8859-1 text, so each byte is one char, and walks it from stream to
 * stream. The text between streams is copied unchanged, and each stream's data is replaced by its
 * zlib-inflated form, or copied raw when it does not inflate. CRLF pairs become line feeds at the
 * end.
 */
package com.spire.pdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.InflaterInputStream;

/** Test helper: a saved file as text (lines ending in a line feed), with each compressed stream inflated in place. */
final class SavedPdf {
    private SavedPdf() {
    }

    static String text(Path file) throws IOException {
        String raw = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        int position = 0;
        while (true) {
            int keyword = raw.indexOf("stream", position);
            // With no stream left to process, the rest of the file is copied as it is.
            if (keyword < 0 || raw.indexOf("endstream", position) < 0) {
                return text.append(raw.substring(position)).toString().replace("\r\n", "\n");
            }
            // Data starts after the line feed that follows the keyword, which covers both
            // "stream\n" and "stream\r\n".
            int start = raw.indexOf('\n', keyword) + 1;
            int end = raw.indexOf("endstream", start);
            text.append(raw, position, start);
            byte[] data = raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            // Data that is not zlib makes the inflater throw, and the raw data is kept instead.
            try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
                text.append(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            } catch (IOException notCompressed) {
                text.append(raw, start, end);
            }
            // The data's own line feed before endstream stays in the copy, so a raw stream ends
            // with an extra line feed.
            text.append("\nendstream");
            // Continuing past endstream keeps the word "stream" inside it from being found again.
            position = end + "endstream".length();
        }
    }
}
