/*
 * Node test that accepts a navigator node when its type, local name and namespace all agree with a
 * stored qualified name. The namespace part is either a URI, when namespaceIsUri is set, or a
 * prefix resolved through an INamespaceResolver. A prefix that cannot be resolved throws
 * NamespaceResolutionException. getParts reports the same parts through one-element output arrays.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class QualifiedNameTest extends NodeTestBase
{
  public QualifiedName qualifiedName;
  /**
   * True when the namespace part of the name is already a URI and needs no lookup.
   */
  public boolean namespaceIsUri = false;

  @Override
  public String toString()
  {
    return StringHelper.concatAll(this.axisSpecifier.toString(), NamespaceStrings.getText(""), this.qualifiedName.toString());
  }

  @Override
  public boolean matches(INamespaceResolver paramIXsltContextInfo, XPathNavigator paramXPathNavigator)
  {
    if (paramXPathNavigator.getNodeType() != this.axisSpecifier.getNodeType())
      return false;
    // An empty local part acts as a wildcard, so only the type and the namespace are checked.
    if (!"".equals(this.qualifiedName.getLocalPart()))
    {
      if (!StringHelper.sameOrEqual(this.qualifiedName.getLocalPart(), paramXPathNavigator.getLocalName()))
        return false;
    }
    String str;
    if (!"".equals(this.qualifiedName.getNamespaceUri()))
    {
      str = "";
      if (this.namespaceIsUri)
      {
        str = this.qualifiedName.getNamespaceUri();
      } else
      {
        // Without a resolver, the expected namespace stays the empty string.
        if (paramIXsltContextInfo != null)
          str = paramIXsltContextInfo.lookupNamespace(this.qualifiedName.getNamespaceUri());
      }
      if (str == null)
        throw new NamespaceResolutionException(StringHelper.concatAll(MessageDecoder.decode(""), this.qualifiedName.getNamespaceUri()));
    }
    else
    {
      // An empty namespace part expects an empty namespace URI on the node.
      str = "";
    }
    return StringHelper.sameOrEqual(str, paramXPathNavigator.getNamespaceURI());
  }

  @Override
  public void getParts(String[] paramArrayOfString1, String[] paramArrayOfString2, int[] paramArrayOfInt, INamespaceResolver paramIXsltContextInfo)
  {
    paramArrayOfInt[0] = this.axisSpecifier.getNodeType();
    if (!"".equals(this.qualifiedName.getLocalPart()))
      paramArrayOfString1[0] = this.qualifiedName.getLocalPart();
    else
      paramArrayOfString1[0] = null;
    paramArrayOfString2[0] = "";
    // The namespace is resolved only when there is a resolver and the namespace part is non-empty;
    // otherwise the output stays empty. matches differs here: it uses the stored URI even without
    // a resolver.
    if ((paramIXsltContextInfo != null) && (!"".equals(this.qualifiedName.getNamespaceUri())))
    {
      if (this.namespaceIsUri)
      {
        paramArrayOfString2[0] = this.qualifiedName.getNamespaceUri();
      } else
      {
        paramArrayOfString2[0] = paramIXsltContextInfo.lookupNamespace(this.qualifiedName.getNamespaceUri());
      }
      if (paramArrayOfString2[0] == null)
        throw new NamespaceResolutionException(StringHelper.concatAll(NamespaceStrings.getText(""), this.qualifiedName.getNamespaceUri()));
    }
  }

  public QualifiedName getQualifiedName()
  {
    return this.qualifiedName;
  }

  public QualifiedNameTest(int paramInt, QualifiedName paramQualifiedName, boolean paramBoolean)
  {
    super(paramInt);
    this.qualifiedName = paramQualifiedName;
    this.namespaceIsUri = paramBoolean;
  }

  /**
   * Copies the name and the URI flag from another test but takes a new node-type argument. Both
   * tests share the same QualifiedName object.
   */
  public QualifiedNameTest(QualifiedNameTest paramQualifiedNameTest, int paramInt)
  {
    super(paramInt);
    this.qualifiedName = paramQualifiedNameTest.qualifiedName;
    this.namespaceIsUri = paramQualifiedNameTest.namespaceIsUri;
  }

  public QualifiedNameTest(int paramInt, QualifiedName paramQualifiedName, ValueResolver paramNameMapper)
  {
    super(paramInt);
    // With a mapper, the name is rebuilt from its string form and treated as URI-qualified.
    // Without one, the name is kept as given and namespaceIsUri stays false.
    if (paramNameMapper != null)
    {
      paramQualifiedName = paramNameMapper.parseName(paramQualifiedName.toString());
      this.namespaceIsUri = true;
    }
    this.qualifiedName = paramQualifiedName;
  }
}
