/*
 * Holds a theme provider, a font provider, a record sink and a PdfElement, each set through its
 * own setter and null until then. The getters read them back under other names, so callers must
 * know the pairing.
 */
package com.spire.pdf.packages;

public class LayoutContextBuilder implements ResourceProvider3
{
    private ThemeProvider themeProvider;

    private FontProvider dataProvider;

    private RecordSink warningCallback;

    private PdfElement optionsProvider;

    /**
     * getHeader returns the warning callback, getBody the options provider, getFooter the data
     * provider and getMetadata the theme provider.
     */
    public RecordSink getHeader() {
        return this.warningCallback;
    }

    public PdfElement getBody() {
        return this.optionsProvider;
    }

    public FontProvider getFooter() {
        return this.dataProvider;
    }

    public ThemeProvider getMetadata() {
        return this.themeProvider;
    }

    public void setThemeProvider(ThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
    }

    public void setDataProvider(FontProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setWarningCallback(RecordSink warningCallback) {
        this.warningCallback = warningCallback;
    }

    public void setOptionsProvider(PdfElement optionsProvider) {
        this.optionsProvider = optionsProvider;
    }
}
