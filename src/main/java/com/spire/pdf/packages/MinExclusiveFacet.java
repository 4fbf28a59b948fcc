package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataRow;

public class MinExclusiveFacet extends Facet
{
    private final static String MIN_EXCLUSIVE = "minExclusive";
    
  public static MinExclusiveFacet parse(DelegatingXmlReader reader, ParentNode parent)
  {
	  MinExclusiveFacet facet = new MinExclusiveFacet();
    reader.moveToContent();
    if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace())|| !MIN_EXCLUSIVE.equals(reader.getLocalName()))
    {
      error(parent, StringHelper.concatAll(DataRow.scrambleText(""), reader.getAttributeName()), null);
      reader.skipCurrent();
      return null;
    }
    facet.setLineNumber(reader.getLineNumber());
    facet.setLinePosition(reader.getLinePosition());
    facet.setSourceUri(reader.getBaseUri());
    while (reader.hasMoreAttributes())
    {
      if ("".equals(reader.getAttributeName()))
      {
        facet.setId(reader.getValue());
        continue;
      }
      if ("fixed".equals(reader.getAttributeName()))
      {
        com.spire.ms.System.Exception[] localByRef1=new com.spire.ms.System.Exception[]{
            null
        };
        facet.setFixedValue(ElementParser.parseValue(reader, localByRef1));
        com.spire.ms.System.Exception localException = localByRef1[0];
        if (localException != null)
        {
          error(parent, StringHelper.concatAll(reader.getValue(), JpegImagePageWatcher.unscrambleText("")), localException);
        }
        continue;
      }
      if ("value".equals(reader.getAttributeName()))
      {
        facet.setValue(reader.getValue());
        continue;
      }
      if (("".equals(reader.getNamespace())&& !"".equals(reader.getAttributeName()))|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace()))
      {
        error(parent, StringHelper.concatAll(reader.getAttributeName(), DataRow.scrambleText(""), MIN_EXCLUSIVE), null);
        continue;
      }
      ElementParser.parseInto(reader, facet);
    }
    reader.moveToContent();
    if (reader.isEndOfDocument())
      return facet;
    // only one leading annotation child is accepted
    int annotationState = 1;
    while (reader.atEmptyNamespace())
    {
      if (reader.getNodeType() != 15)
      {
        if ((annotationState <= 1)&& "annotation".equals(reader.getLocalName()))
        {
          annotationState = 2;
          AnnotationNode annotationNode = AnnotationNode.parseAnnotation(reader, parent);
          if (annotationNode != null)
          {
            facet.setAnnotation(annotationNode);
          }
          continue;
        }
        reader.reportError();
        continue;
      }
      if (!MIN_EXCLUSIVE.equals(reader.getLocalName()))
      {
        error(parent, StringHelper.concatAll(JpegImagePageWatcher.unscrambleText(""), reader.getAttributeName()), null);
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
