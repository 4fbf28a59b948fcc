package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The styles part of a document written as WordprocessingML: one style element per style of the
 * Word binary document's style sheet (the empty slots of the sheet left out), each a WordStyle read
 * from its style definition.
 */
public class HeaderWriter implements ItemSource2 {
    private final ArrayList<WordStyle> styles = new ArrayList<WordStyle>();

    /** The same as {@link #initialize}. */
    public void build(Document2 document) throws Exception {
        initialize(document);
    }

    /** Reads the styles of the document's style sheet. */
    public void initialize(Document2 document) throws Exception {
        // Clearing first keeps a second call to initialize from adding the styles twice.
        styles.clear();
        WordStyleSheet sheet = document.getStyleSheet();
        for (Iterator it = sheet.getStyles().iterator(); it.hasNext(); ) {
            LengthPrefixedBlock lpStd = (LengthPrefixedBlock) it.next();
            // Empty slots are skipped, so a style's index in the list need not equal its slot in
            // the sheet.
            if (lpStd.isEmpty()) {
                continue;
            }
            WordStyle style = new WordStyle();
            style.load(document, sheet, lpStd);
            msArrayList.add(styles, style);
        }
    }

    /** The styles read, in style sheet order. */
    public ArrayList<WordStyle> getStyles() {
        return styles;
    }

    @Override
    public Attribute2[] getSegments() {
        // There are no attributes; the styles come out only through getLabels.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList<NamedProperty> result = new ArrayList<NamedProperty>();
        for (WordStyle style : styles) {
            // One label per style read, in sheet order, each under the same name.
            msArrayList.add(result, new NamedProperty("style", style));
        }
        return (NamedProperty[]) msArrayList.toArray(result, NamedProperty.class);
    }
}
