package com.spire.pdf.packages;

/**
 * The one helper ConfigHolder shares among the font parsers; ConfigHolder makes it once, when the
 * class loads, and hands it out through getHelper.
 */
public class SharedHelper {
}
