package com.spire.pdf.packages;

/**
 * The base of the maps a type mapping keeps for the members of its type (a named field group is one).
 */
public class PdfItemBase
{
}
