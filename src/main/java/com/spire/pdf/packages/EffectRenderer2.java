/*
 * Holds two unrelated static helpers: one rebuilds a string by XOR-ing its chars with two
 * alternating values, the other turns a list of effects into rendered blocks on an image.
 * applyEffects filters the effects, asks each survivor for a color pattern using the context's
 * modifier, and hands all results to the image in one array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class EffectRenderer2 {

    // Decodes an obfuscated string by XOR-ing its characters from the end, alternating two keys.
    public static String descramble(String str) {
        int len = str.length();
        char[] temp = new char[len];
        // step1 is 80 ^ 8 = 88 and step2 is 96 ^ 10 = 106. Working from the end, a 3-char input
        // has indexes 2, 1 and 0 XOR-ed with 88, 106 and 88.
        int step1 = (5 << 4) ^ (4 << 1);
        int step2 = ((3 ^ 5) << 4) ^ (5 << 1);
        int step3 = step1;
        for (int i = len - 1; i >= 0;) {
            char temp1 = str.charAt(i--);
            temp[i + 1] = (char) (temp1 ^ step3);
            // Stops after index 0 on odd-length input so charAt(-1) is never reached.
            if (i < 0) {
                break;
            }
            char temp2 = str.charAt(i--);
            temp[i + 1] = (char) (temp2 ^ step2);
        }
        return new String(temp);
    }

    public static void applyEffects(Image2 image, ArrayList effects, RenderingContext brushRenderingContext) {
        ICollection filter = EffectFilter.filter(effects);
        // When nothing passes the filter, the image's data blocks are left untouched.
        if (filter.size() == 0) {
            return;
        }
        ArrayList list2 = new ArrayList(filter.size());
        Iterator itr = filter.iterator();
        while (itr.hasNext()) {
            AbstractPaint effect = (AbstractPaint) itr.next();
            ColorPattern result = effect.createColorPattern(brushRenderingContext.getModifier());
            msArrayList.add(list2, result);
        }
        RenderedEffect[] result_1 = new RenderedEffect[list2.size()];
        for (int i = 0; i < list2.size(); i++) {
            // Throws ClassCastException if createColorPattern returned an object that is not a
            // RenderedEffect.
            result_1[i] = (RenderedEffect) list2.get_Item(i);
        }
        // The array keeps filter order, one entry per filtered effect.
        image.setDataBlocks(result_1);
    }
}
