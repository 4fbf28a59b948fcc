/*
 * Builds a minExclusive facet from an XML schema reader positioned on that element. parse checks
 * the element, records its position and reads its attributes into the facet. It then reads the
 * children up to the end of the element, accepting one leading annotation. Problems are reported
 * through the inherited error method with parent, and parsing goes on where it can.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataRow;

public class MinExclusiveFacet extends Facet
{
    private final static String MIN_EXCLUSIVE = "minExclusive";
    
  public static MinExclusiveFacet parse(DelegatingXmlReader reader, ParentNode parent)
  {
	  MinExclusiveFacet facet = new MinExclusiveFacet();
    reader.moveToElement();
    // An element that is not minExclusive in the XML Schema namespace is reported and skipped, and
    // null is returned instead of a facet.
    if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())|| !MIN_EXCLUSIVE.equals(reader.getLocalName()))
    {
      error(parent, StringHelper.concatAll(DataRow.scrambleText(""), reader.getName()), null);
      reader.skip();
      return null;
    }
    facet.setLineNumber(reader.getLineNumber());
    facet.setLinePosition(reader.getLinePosition());
    facet.setSourceUri(reader.getBaseURI());
    while (reader.moveToNextAttribute())
    {
      if ("".equals(reader.getName()))
      {
        facet.setId(reader.getValue());
        continue;
      }
      if ("fixed".equals(reader.getName()))
      {
        // readBoolean passes back any parse failure through this one-element array; the facet
        // still receives the returned value, and the failure is then reported.
        com.spire.ms.System.Exception[] localByRef1=new com.spire.ms.System.Exception[]{
            null
        };
        facet.setFixedValue(Config.readBoolean(reader, localByRef1));
        com.spire.ms.System.Exception localException = localByRef1[0];
        if (localException != null)
        {
          error(parent, StringHelper.concatAll(reader.getValue(), JpegImagePageWatcher.unscrambleText("")), localException);
        }
        continue;
      }
      if ("value".equals(reader.getName()))
      {
        facet.setValue(reader.getValue());
        continue;
      }
      // Attributes in the schema namespace, or with an empty namespace URI and a non-empty name,
      // are reported as errors; the remaining ones are kept on the facet as unhandled.
      if (("".equals(reader.getNamespaceURI())&& !"".equals(reader.getName()))|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
      {
        error(parent, StringHelper.concatAll(reader.getName(), DataRow.scrambleText(""), MIN_EXCLUSIVE), null);
        continue;
      }
      Config.addUnhandledAttribute(reader, facet);
    }
    reader.moveToElement();
    if (reader.isEmptyElement())
      return facet;
    // only one leading annotation child is accepted
    int annotationState = 1;
    while (reader.atEmptyNamespace())
    {
      // A node of type 15 ends the loop: the facet is returned in both branches, after an error
      // when its local name is not minExclusive.
      if (reader.getNodeType() != 15)
      {
        if ((annotationState <= 1)&& "annotation".equals(reader.getLocalName()))
        {
          annotationState = 2;
          SchemaAnnotation annotationNode = SchemaAnnotation.parseAnnotation(reader, parent);
          if (annotationNode != null)
          {
            facet.setAnnotation(annotationNode);
          }
          continue;
        }
        // A second annotation, or any other node, is passed to reportError.
        reader.reportError();
        continue;
      }
      if (!MIN_EXCLUSIVE.equals(reader.getLocalName()))
      {
        error(parent, StringHelper.concatAll(JpegImagePageWatcher.unscrambleText(""), reader.getName()), null);
        return facet;
      }
      return facet;
    }
    return facet;
  }

  @Override
  public int getFacetKind()
  {
    return 256;
  }
}
