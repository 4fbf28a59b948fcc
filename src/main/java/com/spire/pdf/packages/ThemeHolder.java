/*
 * Pairs an AbstractPaint built from a ThemeProvider with a ThemeInfo that is stored and returned
 * unchanged.
 */
package com.spire.pdf.packages;

public class ThemeHolder extends AbstractPaint {
  private ThemeInfo theme;

  public ThemeHolder(ThemeProvider themeProvider) {
    super(themeProvider);
  }

  public void setTheme(ThemeInfo value) {
    this.theme = value;
  }

  public ThemeInfo getTheme() {
    return this.theme;
  }
}
