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

  public String toString() {
    return name;
  }

  public NamedEntity(String s) {
    name = s;
  }

  public abstract EntityView createView();

  public static NamedEntity empty() {
    return new EmptyName("");
  }
}
