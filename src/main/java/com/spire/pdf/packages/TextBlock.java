/*
 * Holds one block of text as a list of tokens, together with style, annotation and layout
 * collections. Each collection is created when the block is built, document defaults come from
 * StyleRegistry, and the label stays null until it is set. toString rebuilds the text from the
 * tokens and appends the run style and formatter when they are not empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.HashMap;
import java.util.Map;

public class TextBlock {
    private ErrorCollection paragraphStyle;
    private RunStyle runStyle = new RunStyle();
    private IGenericList<DocumentSource> annotations;
    private Map<String, String> layoutSettings;
    private String label;
    private List<SinkHolder> tokens = new List();
    private KeyframeCollection formatter;
    private StyleRegistry documentDefaults;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int i;
        if (getTokens().size() != 0) {
            // Joins the tokens with one space between them and none after the last, e.g. tokens a,
            // b and c give "a b c".
            for (int i2 = i = 0; i2 < getTokens().size(); i2 = i) {
                TextBuilder.appendNullSafe(sb, getTokens().get_Item(i));
                if (i != getTokens().size() - 1) {
                    TextBuilder.appendText(sb, " ");
                }
                i++;
            }
        }
        // Run style text and formatter follow the tokens directly, with no separator, and only
        // when their collections are non-empty.
        if (getRunStyle().size() != 0) {
            TextBuilder.appendText(sb, getRunStyle().toString());
        }
        if (getFormatter().size() != 0) {
            TextBuilder.appendNullSafe(sb, getFormatter());
        }
        return sb.toString();
    }

    public IGenericList<DocumentSource> getAnnotations() {
        return this.annotations;
    }

    public TextBlock() {
        this.paragraphStyle = new ErrorCollection();
        this.layoutSettings = new HashMap<String, String>();
        this.formatter = new KeyframeCollection();
        this.documentDefaults = StyleRegistry.getDefaults();
        this.annotations = new List();
    }

    public ItemCollection2 getRunStyle() {
        return this.runStyle;
    }

    public Map<String, String> getLayoutSettings() {
        return this.layoutSettings;
    }

    public StyleRegistry getDocumentDefaults() {
        return this.documentDefaults;
    }

    public KeyframeCollection getFormatter() {
        return this.formatter;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public ErrorCollection getParagraphStyle() {
        return this.paragraphStyle;
    }

    public List<SinkHolder> getTokens() {
        return this.tokens;
    }

    public String getLabel() {
        return this.label;
    }
}
