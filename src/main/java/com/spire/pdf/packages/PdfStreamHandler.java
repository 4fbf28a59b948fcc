package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.NameValueCollection;

/**
 * The header fields of an HTTP message: names that ignore case, each with its values. The chunked
 * body decoder hands it the trailer lines after the last chunk, one "name: value" line at a time.
 */
public class PdfStreamHandler extends NameValueCollection {

    /**
     * Adds the header field of one line: the name before the first colon and the value after it,
     * both without surrounding white space. A line without a colon is a name with an empty value.
     */
    public void processLine(String line) {
        // Only the first colon splits: "Host: a:b" gives the name "Host" and the value "a:b". A
        // null line throws.
        int colon = line.indexOf(':');
        if (colon < 0) {
            add(line.trim(), "");
        } else {
            add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
    }
}
