package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The functions of a transform value in the order they were written (translate, scale, skew,
 * rotate, matrix, ...); its text is the functions' texts separated by spaces.
 */
public class ContentStream3 {
    private final List<ObjectHolder2> functions = new List<ObjectHolder2>();

    public void add(ObjectHolder2 function) {
        this.functions.add(function);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.functions.size(); i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(this.functions.get_Item(i));
        }
        return text.toString();
    }
}
