package com.spire.pdf.packages;

/**
 * Formats the key text of an object of the second PDF writer (its number and generation, as
 * NodeBase.computeKey builds it): a composite format with no arguments, so only its doubled
 * braces are read, each as one.
 */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    public static String format(String text) {
        // Doubled braces are replaced before single ones are looked at, so "{{1 0}}" becomes "{1
        // 0}" and a lone brace is kept.
        return text.replace("{{", "{").replace("}}", "}");
    }
}
