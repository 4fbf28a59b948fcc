package com.spire.pdf.packages;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

/**
 * Arabic shaping for ShapingTransformer, through ICU4J: letters take their contextual presentation
 * forms (lam-alef joined); shapeVisual also reorders the shaped text into display order.
 */
public class ShapingEngine {
    /**
     * With LENGTH_GROW_SHRINK the output may be shorter or longer than the input (a lam-alef pair
     * becomes one form), so character indexes need not match the input's.
     */
    private final ArabicShaping shaper = new ArabicShaping(
            ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL | ArabicShaping.LENGTH_GROW_SHRINK);

    /** Shapes the text and gives it in visual order, in a right-to-left paragraph when rightToLeft. */
    public String shapeVisual(String text, boolean rightToLeft) {
        // Shaping runs first, on text in logical order as TEXT_DIRECTION_LOGICAL requires; only
        // then is it reordered for display.
        String shaped = shapeLogical(text, rightToLeft);
        Bidi bidi = new Bidi(shaped, rightToLeft ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
        // DO_MIRRORING swaps mirrored characters, such as parentheses, inside right-to-left runs.
        return bidi.writeReordered(Bidi.DO_MIRRORING);
    }

    /** Shapes the text, keeping its logical order. */
    public String shapeLogical(String text, boolean rightToLeft) {
        // Null and empty text come back as given.
        if (text == null || text.length() == 0) {
            return text;
        }
        try {
            return shaper.shape(text);
        } catch (ArabicShapingException e) {
            return text;
        }
    }

    /** Whether the text holds Arabic-script letters, which take contextual forms. */
    public static boolean needsShaping(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Only characters of Arabic right-to-left directionality count; Hebrew letters, whose
            // directionality is plain right-to-left, do not.
            if (Character.getDirectionality(text.charAt(i)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
        }
        return false;
    }
}
