package com.spire.pdf.packages;

/**
 * The font dictionary of a document written by StateMessages. StateMessages only keeps it and hands it
 * out whole, so it holds no members.
 */
public class FontDictionary
{
}
