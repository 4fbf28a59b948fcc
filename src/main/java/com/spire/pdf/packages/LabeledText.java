/*
 * Pairs a text, handed to TypedName2 together with TextProperties.of(""), with a separate label
 * that only getLabel reads.
 */
package com.spire.pdf.packages;

public class LabeledText extends TypedName2
{

    private String label;

    public String getLabel()
    {
        return label;
    }

    public LabeledText(String text, String label)
    {
        super(text, TextProperties.of(""));
        this.label = label;
    }
}
