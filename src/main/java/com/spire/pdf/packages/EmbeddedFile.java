/*
 * Holds a named block of file bytes together with a read-only view of its certificate list. The
 * object also acts as its own source through asSelf.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmbeddedFile implements EmbeddedFileSource
{
  private String name;
  private List certificates;
  private byte[] data;
  private static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
  
  public List getCertificates()
  {
    return certificates;
  }
  
  public byte[] getData() {
    return data;
  }
  
  public EmbeddedFile(String name, byte[] data)
  {
    this(name, EMPTY_LIST, data);
  }
  
  public EmbeddedFile(String name, List certificates, byte[] data) {
    this.name = name;
    // This is a view, so later changes to the caller's list still show through, and a null list
    // makes unmodifiableList throw.
    this.certificates = Collections.unmodifiableList(certificates);
    this.data = data;
  }
  
  public String getName()
  {
    return name;
  }
  
  @Override
  public EmbeddedFile asSelf()
    throws DocumentException
  {
    return this;
  }
}
