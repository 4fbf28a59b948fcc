package com.spire.pdf.packages;

/**
 * What a document loaded from a file keeps of that file; a loaded document makes one when it reads
 * its file. Nothing reads it yet.
 */
public class FileContext
{
}
