package com.spire.pdf.packages;

import java.util.regex.Pattern;

/**
 * A regular expression applied to a text: apply binds the text, trim trims it, replaceWith
 * replaces every match of the expression in it (the replacement may name the expression's
 * groups, as $1), and result gives the text as it then stands.
 */
public class PatternReplacer {
    private final Pattern pattern;
    private String text;

    public PatternReplacer(String regex) {
        // An invalid expression fails here, at construction, not when it is applied.
        this.pattern = Pattern.compile(regex);
    }

    public PatternReplacer apply(String input) {
        // apply must come before trim or replaceWith, which use text. A null input reads as empty.
        this.text = input == null ? "" : input;
        return this;
    }

    public PatternReplacer trim() {
        text = text.trim();
        return this;
    }

    public PatternReplacer replaceWith(String replacement) {
        // Matcher.replaceAll treats $ and \ in the replacement as special, so a literal $ must be
        // escaped.
        text = pattern.matcher(text).replaceAll(replacement);
        return this;
    }

    public String result() {
        return text;
    }
}
