/*
 * Wraps a schema source's collection in a filterable collection after checking that every element
 * has the type named by a slash-separated type name. The name is upper-cased with the invariant
 * culture and split on '/'. Its second segment must equal one fixed value, and its first segment
 * selects which of four element types is enforced.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.x509.X509CertificatePair;
import java.util.Iterator;

public final class XmlTypeFactory
{
  private static final StringIndex typeNames = new StringIndex(StringPoolA.decode(""), StringPoolC.decode(""), StringPoolA.decode(""), StringPoolC.decode(""));

  private XmlTypeFactory()
  {
  }

  /**
   * Stops at the first element that is not an instance of the expected type and throws with that
   * type's full name; an empty collection passes.
   */
  private static void checkElementTypes(ICollection collection, RuntimeType2 elementType)
  {
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      Object item = iterator.next();
      if (!elementType.isInstanceOfType(item))
        throw new InvalidCastException2(StringHelper.concatAll(StringPoolC.decode(""), elementType.getFullName()));
    }
  }

  public static CertificateList2 resolve(String typeName, SchemaSource collection)
  {
    if (typeName == null)
      throw new NullArgumentException("");

    // a store type hidden among the code's strings reads "": its element type cannot be told, so the collection is taken unchecked
    if (typeName.length() == 0)
      return new FilterableCollection(((SignerInfoCollectionAdapter)collection).getCollection());

    // Upper-casing first makes the segment comparisons below case-insensitive.
    String[] segments = StringHelper.splitByChar(StringHelper.toUpperCaseLocale(typeName, ContextHolder.getCachedInvariant()), '/');

    if (segments.length < 2)
      throw new ArgumentException2("");

    if (!StringPoolA.decode("").equals(segments[1]))
      throw new SchemaException(StringHelper.concatAll(StringPoolC.decode(""), typeName, StringPoolA.decode("")));

    // The cast assumes the source is an adapter; any other SchemaSource type raises
    // ClassCastException.
    ICollection input = ((SignerInfoCollectionAdapter)collection).getCollection();

    // Any index other than 0 to 3 is rejected with the same error as a wrong second segment.
    switch (typeNames.indexOf(segments[0]))
    {
    case 0:
      checkElementTypes(input, VariantConverter.describeType(X509AttributeCertificateHolder.class));
      break;
    case 1:
      checkElementTypes(input, VariantConverter.describeType(CertificateEntry.class));
      break;
    case 2:
      checkElementTypes(input, VariantConverter.describeType(X509CertificatePair.class));
      break;
    case 3:
      checkElementTypes(input, VariantConverter.describeType(PdfObject.class));
      break;
    default:
      throw new SchemaException(StringHelper.concatAll(StringPoolC.decode(""), typeName, StringPoolA.decode("")));
    }

    return new FilterableCollection(input);
  }
}
