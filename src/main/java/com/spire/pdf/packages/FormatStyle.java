package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A counter style of a style sheet (an at-rule naming how list items are numbered): its name, how
 * the number is written (the display mode), the symbols written, in order, and the text put after the
 * number. A {@link StyleRegistry} holds the styles by name.
 */
public class FormatStyle {
    /** The mode a style has unless it says otherwise: numbers written with the symbols as digits. */
    public static final int DEFAULT_MODE = 0;

    private final String name;
    private int display = DEFAULT_MODE;
    private String order = "";
    private String label = "";
    /**
     * Null until a registry attaches the style; copies start unattached.
     */
    private StyleRegistry registry;

    public FormatStyle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    /** The symbols, separated by white space. */
    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        // Null is stored as the empty string, so getOrder and getAlphabet never see null.
        this.order = order == null ? "" : order;
    }

    /** The text written after the number. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /** The symbols one by one, in order. */
    public List<String> getAlphabet() {
        List<String> symbols = new List<String>();
        // Trimming first keeps split from giving an empty leading symbol. "a  b c" gives [a, b,
        // c]. An order of only spaces still splits into one empty token, and the check below skips
        // it.
        for (String symbol : order.trim().split("\\s+")) {
            if (symbol.length() != 0) {
                symbols.add(symbol);
            }
        }
        return symbols;
    }

    /** The formatter for numbers this style cannot write (zero and below): decimal digits. */
    public FormatterBase getFallback() {
        // Writes plain decimal whatever the symbols are; a negative number keeps its sign, so -3
        // gives "-3".
        return new FormatterBase(this) {
            @Override
            public String formatNumber(int number) {
                return Integer.toString(number);
            }
        };
    }

    public StyleRegistry getRegistry() {
        return registry;
    }

    /** Called by the registry that takes the style in. */
    public void attach(StyleRegistry registry) {
        this.registry = registry;
    }

    /** A copy of the style that no registry holds yet. */
    public FormatStyle copy() {
        // The registry is not copied, so the copy can be attached elsewhere; the symbol and label
        // strings are shared.
        FormatStyle copy = new FormatStyle(name);
        copy.display = display;
        copy.order = order;
        copy.label = label;
        return copy;
    }
}
