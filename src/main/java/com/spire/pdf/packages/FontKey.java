/*
 * Mutable key made of a font name, an integer code and an embedded flag; equals and hashCode both
 * compare all three fields, so equal keys hash alike.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class FontKey
{
  private String name;

  private int code;
  public boolean embedded;

  public String getName()
  {
    return this.name; }

  public int getCode() {
    return this.code; }

  public boolean isEmbedded() {
    return this.embedded; }

  public void setEmbedded(boolean embedded) {
    this.embedded = embedded;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setCode(int code) {
    this.code = code;
  }

  @Override
  public int hashCode() {
    int i = this.code;
    // A null name contributes 0, and the code, name and flag are mixed by repeated multiplication
    // by 31.
    i = 31 * i + (this.name != null ? this.name.hashCode() : 0);
    i = 31 * i + (this.embedded ? 1 : 0);
    return i;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if ((obj == null) || (getClass() != obj.getClass())) return false;

    FontKey other = (FontKey)obj;

    if (this.embedded != other.embedded) return false;
    if (this.code != other.code) return false;
    if (this.name != null ? !this.name.equals(other.name) : other.name != null) return false;

    return true;
  }

  @Override
  public String toString() {
    // The text uses the normalized code while equality uses the raw one, so keys with codes 300
    // and 400 print alike but are not equal.
    return StringHelper.formatObjects(ErrorMessages22.getMessage(""), getName(), getNormalizedCode());
  }

  public FontKey(String name, int code) {
    this.name = name;
    this.code = code;
  }

  // codes of 256 and above are all reported as 257
  public int getNormalizedCode()
  {
    return this.code >= 256 ? 257 : this.code;
  }

  /**
   * Default key: empty name, code 257 and embedded false.
   */
  public FontKey()
  {
    this.code = 257;
    this.name = StringHelper.EMPTY;
  }

  public FontKey(String name, int code, boolean embedded) {
    this.name = name;
    this.code = code;
    this.embedded = embedded;
  }
}
