package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * DKIM: relaxed body canonicalization (RFC 6376, 3.4.4) keeps each line with its CRLF,
 * reduces whitespace runs to one space, drops whitespace at line ends and empty lines at the end.
 */
class DkimCanonicalizerTest {
    @Test
    void relaxedBodyKeepsLinesAndReducesWhitespace() {
        assertEquals(" C\r\nD E\r\n",
                DkimCanonicalizer.canonicalizeBody(" C \r\nD \t E\r\n\r\n\r\n", 1));
        assertEquals("Hello world\r\n\r\nsecond line\r\n",
                DkimCanonicalizer.canonicalizeBody("Hello  \t world  \r\n\r\nsecond\tline \r\n", 1));
    }
}
