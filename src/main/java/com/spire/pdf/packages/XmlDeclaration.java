/*
 * Models an XML declaration node with version, encoding and standalone fields. The constructor
 * stores null encoding and standalone as empty strings. getValue, and getInnerText through it,
 * rebuilds the declaration text from the version plus the encoding and standalone parts, each only
 * when non-empty; writeTo emits that text as an "xml" processing instruction. setValue and
 * setInnerText both run parseDeclaration, which checks the text and updates encoding and
 * standalone but never the version.
 */
package com.spire.pdf.packages;

public class XmlDeclaration extends AbstractDomNode
{

  @Override
  public String getInnerText()
  {
    return getValue();
  }
  
  private String version;
  
  private String encoding = "";
  
  private String standalone;

  public String getStandalone()
  {
    return standalone;
  }
  
  /**
   * version is stored exactly as passed. Only encoding and standalone are normalised from null to
   * an empty string.
   */
  public XmlDeclaration(String version, String encoding, String standalone, XmlDocument ownerDocument)
  {
    super(ownerDocument);
    if (encoding == null)
      encoding = "";
    if (standalone == null)
      standalone = "";
    this.version = version;
    this.encoding = encoding;
    this.standalone = standalone;
  }

  /**
   * Reads, in order: a 7-character keyword, '=', then a quoted 3-character value. An 8-character
   * encoding part and a 10-character standalone part may follow, each optional and in that order.
   * Anything else raises DecodeFormatException, and the scan must end exactly at the text's end.
   */
  private void parseDeclaration(String innerText)
  {
    int cur = 0, pos;

    cur = skipWhitespace(innerText, cur);
    if (cur + 7 > innerText.length() || !("".equals(innerText.substring(cur, cur + 7))))
      throw new DecodeFormatException(TextPool.decode(""));

    cur = skipWhitespace(innerText, cur + 7);
    if ((innerText.charAt(cur)) != '=')
      throw new DecodeFormatException(StringPool.decode(""));

    cur++;
    cur = skipWhitespace(innerText, cur);

    char startC;
    if (((startC = innerText.charAt(cur)) != '"') && (startC != '\''))
      throw new DecodeFormatException(TextPool.decode(""));

    cur++;
    if ((pos = innerText.indexOf(startC, cur)) >= 0 && "".equals(innerText.substring(cur, cur + 3)))
    {
      // skip the three-character version value and its closing quote
      cur += 4;

      // Text that ends right after the first value is accepted, and neither encoding nor
      // standalone is changed.
      if (cur == innerText.length())
        return;

      // A whitespace character must separate the first value from any later part.
      if (!StringUtils2.isWhitespace(innerText.charAt(cur)))
        throw new DecodeFormatException(TextPool.decode(""));

      cur = skipWhitespace(innerText, cur + 1);

      if (cur == innerText.length())
        return;

      // The strict > needs at least one character after the 8-character keyword before this branch
      // is taken.
      if ((innerText.length() > cur + 8) && "".equals(innerText.substring(cur, cur + 8)))
      {
        cur = skipWhitespace(innerText, cur + 8);

        if ((innerText.charAt(cur)) != '=')
          throw new DecodeFormatException(StringPool.decode(""));

        cur++;
        cur = skipWhitespace(innerText, cur);

        if (((startC = innerText.charAt(cur)) != '"') && (startC != '\''))
          throw new DecodeFormatException(TextPool.decode(""));

        pos = innerText.indexOf(startC, cur + 1);
        if (pos < 0)
          throw new DecodeFormatException(StringPool.decode(""));

        // pos - cur - 1 counts the characters between the quotes. With the opening quote at 10 and
        // the closing one at 16, it takes 5 characters starting at 11.
        setEncoding(StringHelper.substring(innerText, cur + 1, pos - cur - 1));
        cur = pos + 1;

        if (cur == innerText.length())
          return;

        // A character after the encoding's closing quote must be whitespace. After standalone,
        // though, trailing whitespace is just skipped.
        if (!StringUtils2.isWhitespace(innerText.charAt(cur)))
          throw new DecodeFormatException(TextPool.decode(""));

        cur = skipWhitespace(innerText, cur + 1);
      }

      if ((innerText.length() > cur + 10) && StringPool.decode("").equals(innerText.substring(cur, cur + 10)))
      {
        cur = skipWhitespace(innerText, cur + 10);

        if ((innerText.charAt(cur)) != '=')
          throw new DecodeFormatException(TextPool.decode(""));

        cur++;
        cur = skipWhitespace(innerText, cur);

        if (((startC = innerText.charAt(cur)) != '"') && (startC != '\''))
          throw new DecodeFormatException(StringPool.decode(""));

        pos = innerText.indexOf(startC, cur + 1);
        if (pos < 0)
          throw new DecodeFormatException(TextPool.decode(""));

        String s = StringHelper.substring(innerText, cur + 1, pos - cur - 1);
        // Only "yes" or the empty string get past this check. setStandalone then lowercases the
        // value.
        if (!("yes".equals(s) || "".equals(s)))
          throw new DecodeFormatException(StringPool.decode(""));
        setStandalone(s);
        cur = skipWhitespace(innerText, pos + 1);
      }

      // Any character left after the recognised parts makes the whole declaration invalid.
      if (cur != innerText.length())
        throw new DecodeFormatException(TextPool.decode(""));
      return;
    }
    throw new DecodeFormatException(StringPool.decode(""));
  } // parseDeclaration

  /**
   * Returns the index of the first non-whitespace character at or after cur, or the text length.
   * For example, "  a" from 0 returns 2.
   */
  private int skipWhitespace(String innerText, int cur)
  {
    int pre = cur;
    while ((cur < innerText.length()) && (StringUtils2.isWhitespace(innerText.charAt(cur))))
    {
      cur++;
      pre = cur;
    }
    return pre;
  } // skipWhitespace
  
  @Override
  public ItemType2 getNodeType()
  {
    return ItemType2.XML_DECLARATION;
  } 

  @Override
  public String getNodeTypeName()
  {
    return "xml";
  } 
  
  @Override
  public String getLocalName()
  {
    return "xml";
  } 

  @Override
  public String getName()
  {
    return "xml";
  } 
  
  public String getEncoding()
  {
    return encoding;
  } 
  
  @Override
  public XmlNode2 cloneNode(boolean deep)
  {
    // The deep flag is ignored because a declaration has no children. The clone copies the three
    // fields and shares the owner document.
    return new XmlDeclaration(getVersion(), getEncoding(), standalone, getOwnerDocument());
  }
  
  public void setEncoding(String encoding)
  {
    this.encoding = (encoding == null) ? StringHelper.EMPTY : encoding;
  }
  
  @Override
  public String getValue()
  {
    // Parts whose field is empty stay empty strings, so they drop out of the concatenated result.
    String encoding_ver = "";
    String standalone_ver = "";
    if (!(StringHelper.areEqual(encoding,  StringHelper.EMPTY)))
      encoding_ver = StringHelper.concat(StringPool.decode("")   ,   encoding);
    if (!(StringHelper.areEqual(standalone,  StringHelper.EMPTY)))
      standalone_ver = StringHelper.concat(TextPool.decode("")  ,   standalone);
    
    return StringHelper.concat(StringPool.decode("") , getVersion() , encoding_ver , standalone_ver);
  }
  
  
  @Override
  public void setValue(String value)
  {
    // Changes encoding and standalone only when parsing reaches them. A DecodeFormatException
    // thrown partway leaves any field already set in place.
    parseDeclaration(value);
  }

  @Override
  public void setInnerText(String innerText)
  {
    parseDeclaration(innerText);
  }
  
  public void setStandalone(String standalone)
  {
    // Lowercases first, so "YES" is stored as "yes". Any other value, such as "no", or null
    // becomes StringHelper.EMPTY.
    if (standalone != null)
    {
      standalone = standalone.toLowerCase();
      this.standalone = "yes".equals(standalone) || "".equals(standalone) ? standalone : StringHelper.EMPTY;
    }
    else
    {
      this.standalone =  StringHelper.EMPTY;
    }
  }
 
  
  @Override
  public void writeTo(XmlWriter xmlWriter)
  {
    xmlWriter.writeProcessingInstruction("xml", getValue());
  } 
  
  /**
   * Left empty because a declaration writes no child content; writeTo emits the whole node.
   */
  @Override
  public void writeContentTo(XmlWriter xmlWriter)
  {
  } 

  /**
   * The version comes only from the constructor; no setter or parse step changes it.
   */
  public String getVersion()
  {
    return version;
  }


}
