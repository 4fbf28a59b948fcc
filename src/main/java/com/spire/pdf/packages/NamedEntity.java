package com.spire.pdf.packages;

public abstract class NamedEntity {
  private String name;

  /**
   * Gets the name.
   */
  public String getName() {
    return name;
  }

  public abstract String describe();

  /** What kind of source this is: a whole style sheet, a piece of another, or a reference to one. */
  public abstract SourceKind getKind();

  /** The text of the source. */
  public abstract String getContent();

  public String toString() {
    return name;
  }

  public NamedEntity(String s) {
    name = s;
  }

  public abstract EntityView createView();

  public static NamedEntity empty() {
    return new SourceRoot("", "", 0);
  }
}
