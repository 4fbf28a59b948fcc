/*
 * Holds a manifest entry either as a single text string or as three parts: namespace, title and
 * optional language. It converts lazily between the two forms. The text form is built once by
 * compose and then cached. The parts form is split out by parse on the first getter call that
 * finds the namespace still null.
 */
package com.spire.pdf.packages;

public class ManifestReader$1 {
    public String getNamespace() {
        if (this.namespace == null && this.cachedText != null) {
            this.parse();
        }
        return this.namespace;
    }

    public String toString() {
        return this.compose();
    }

    /**
     * Like the other getters, this parses only when the namespace is null and text exists. If the
     * text lacks the first delimiter, parse leaves every part null and re-runs on each later
     * getter call.
     */
    public String getTitle() {
        if (this.namespace == null && this.cachedText != null) {
            this.parse();
        }
        return this.title;
    }

    public String cachedText;
    public String namespace;
    public String title;
    public String language;

    public ManifestReader$1(ManifestReader $type, String namespace, String title, String language) {
        super();
        this.reader = $type;
        this.namespace = namespace;
        this.title = title;
        this.language = language;
    }

    /**
     * The first call builds and caches the text. Later calls return the cache even if the fields
     * have changed. A null title or language adds nothing, but a null namespace becomes the
     * literal "null" through StringBuilder.insert.
     */
    public String compose() {
        if (this.cachedText != null) {
            return this.cachedText;
        }
        this.cachedText = new StringBuilder().insert(0, this.namespace).append(StringPool.get(""))
                .append((this.title != null) ? this.title : "").append((this.language != null) ? new StringBuilder().insert(0, StringCache.get("")).append(this.language).toString() : "").toString();
        return this.cachedText;
    }

    public String getLanguage() {
        if (this.namespace == null && this.cachedText != null) {
            this.parse();
        }
        return this.language;
    }

    /**
     * An entry built this way keeps only the raw text. Its parts stay null until a getter triggers
     * parse.
     */
    public ManifestReader$1(ManifestReader $type, String text) {
        super();
        this.reader = $type;
        this.cachedText = text;
    }

    /**
     * The namespace is everything before the first delimiter. The title starts six characters
     * after it and ends at the second delimiter, or at the end of the text if that delimiter is
     * missing. The language starts twelve characters after the second delimiter. An empty title or
     * language is stored as null.
     */
    public void parse() {
        int index;
        String titleSection;
        int delimiter2;
        int length = this.cachedText.length();
        if ((index = this.cachedText.indexOf(StringPool.get(""))) < 0) return;
        this.namespace = this.cachedText.substring(0, index);
        if ((delimiter2 = this.cachedText.indexOf(StringCache.get(""), index + 6)) < 0) {
            titleSection = this.cachedText.substring(index + 6);
        } else {
            titleSection = this.cachedText.substring(index + 6, delimiter2);
        }
        this.title = (titleSection.length() == 0) ? null : titleSection;
        String languageSection = (delimiter2 < 0) ? null : this.cachedText.substring(delimiter2 + 12);
        this.language = (languageSection == null || languageSection.length() == 0) ? null : languageSection;
    }

    public final ManifestReader reader;
}
