/*
 * Holds the description of a font: its family name and PostScript name, each kept both as a
 * ResourceDict and as a plain string, plus its type and the sources of its font files. The
 * constructors chain into the two four-argument forms. Those taking a single FontFileSource wrap
 * it in a one-element array, those given only one name use it for both names, and those given no
 * names pass empty strings for both. The fields are public, so assigning a dictionary directly
 * does not update the matching string field that the getters return.
 */
package com.spire.pdf.packages;

public class FontDefinition implements DataItem
{
  public ResourceDict fontNames;
  public ResourceDict postscriptNames;
  public String postscriptName;
  public String fontName;
  public Context2 fontType;
  public FontFileSource[] fileDefinitions;

  public ResourceDict getFontNames()
  {
    return this.fontNames;
  }

  public FontDefinition(ResourceDict fontNames, ResourceDict postscriptNames, Context2 fontType, FontFileSource fileDefinition)
  {
    this(fontNames, postscriptNames, fontType, new FontFileSource[] { fileDefinition });
  }

  public FontFileSource[] getFileDefinitions()
  {
    return this.fileDefinitions;
  }

  /**
   * Leaves every field null; the getters then return null until the public fields are assigned.
   */
  public FontDefinition()
  {
  }

  public ResourceDict getPostScriptNames()
  {
    return this.postscriptNames;
  }

  /**
   * The string names are read from the dictionaries here, so passing a null dictionary throws
   * NullPointerException.
   */
  public FontDefinition(ResourceDict fontNames, ResourceDict postscriptNames, Context2 fontType, FontFileSource[] fileDefinitions)
  {
    this.fontNames = fontNames;
    this.postscriptNames = postscriptNames;
    this.fontName = fontNames.getName();
    this.postscriptName = postscriptNames.getName();
    this.fontType = fontType;
    this.fileDefinitions = fileDefinitions;
  }

  /**
   * Builds a fresh ResourceDict for each name so that both the dictionary and string forms are
   * set.
   */
  public FontDefinition(String fontName, String postscriptName, Context2 fontType, FontFileSource[] fileDefinitions)
  {
    this.fontNames = new ResourceDict(fontName);
    this.fontName = fontName;
    this.postscriptNames = new ResourceDict(postscriptName);
    this.postscriptName = postscriptName;
    this.fontType = fontType;
    this.fileDefinitions = fileDefinitions;
  }

  public FontDefinition(String fontName, String postscriptName, Context2 fontType, FontFileSource fileDefinition)
  {
    this(fontName, postscriptName, fontType, new FontFileSource[] { fileDefinition });
  }

  public FontDefinition(String fontName, Context2 fontType, FontFileSource fileDefinition)
  {
    // The single name serves as both the family name and the PostScript name.
    this(fontName, fontName, fontType, new FontFileSource[] { fileDefinition });
  }

  public FontDefinition(Context2 fontType, FontFileSource fileDefinition)
  {
    this(fontType, new FontFileSource[] { fileDefinition });
  }

  public String getFontName()
  {
    return this.fontName;
  }

  public String getPostScriptName()
  {
    return this.postscriptName;
  }

  public Context2 getFontType()
  {
    return this.fontType;
  }

  /**
   * Wraps the extension and stream in one FontFileSource, and that source becomes the only file
   * definition.
   */
  public FontDefinition(Context2 fontType, String fileExtension, FontStreamSource streamSource)
  {
    this(fontType, new FontFileSource(fileExtension, streamSource));
  }

  public FontDefinition(Context2 fontType, FontStreamSource streamSource)
  {
    this(fontType, new FontFileSource(streamSource));
  }

  public FontDefinition(Context2 fontType, FontFileSource[] fileDefinitions)
  {
    this("", "", fontType, fileDefinitions);
  }

  public FontDefinition(String fontName, Context2 fontType, String fileExtension, FontStreamSource streamSource)
  {
    this(fontName, fontType, new FontFileSource(fileExtension, streamSource));
  }
}
