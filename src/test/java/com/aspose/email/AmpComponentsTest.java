package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A carousel's AMP HTML holds each image's, trimmed and indented, and an image's holds its placeholder's. The
 * tags, attributes and scripts are hidden strings, so only the start tags' closing '>', the nesting and the text
 * are left.
 */
class AmpComponentsTest {
    @Test
    void carouselWritesItsImagesWithTheirPlaceholders() {
        AmpImage image = new AmpImage(320, 200);
        image.setSrc("images/a.png");
        image.setPlaceholder(new AmpFitText("Loading"));
        AmpCarousel carousel = new AmpCarousel(320, 200);
        carousel.getImages().add(image);

        // Lines end in CRLF and each nesting level adds one tab. The placeholder's text "Loading"
        // follows its start tag directly.
        assertEquals("\r\n>\r\n\t>\r\n\r\n>Loading\r\n\r\n", carousel.toAmpHtml());
    }
}
