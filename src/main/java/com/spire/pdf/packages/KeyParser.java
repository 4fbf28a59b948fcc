/*
 * Reads one key constraint element from an XML Schema reader into a KeyParser, recording its
 * source position, id, name, an optional annotation, a selector and field expressions. parseKey
 * checks the current element, walks its attributes and then its children. Problems are reported
 * through error against the given parent node, and parsing carries on after them. compile adds
 * nothing and defers to SchemaOwner.
 */
package com.spire.pdf.packages;

public class KeyParser extends SchemaOwner
{
  private static final String KEY_ELEMENT_NAME = "key";

  @Override
  public int compile(ParentNode paramParentNode, CompilationContext paramCompilationContext)
  {
    return super.compile(paramParentNode, paramCompilationContext);
  }

  public static KeyParser parseKey(DelegatingXmlReader paramDelegatingXmlReader, ParentNode paramParentNode)
  {
    KeyParser localKeyParser = new KeyParser();
    // Puts the reader back on the element itself, so the namespace and name checks look at the
    // element even if the reader sat on one of its attributes.
    paramDelegatingXmlReader.moveToElement();
    if ((!"http://www.w3.org/2001/XMLSchema".equals(paramDelegatingXmlReader.getNamespaceURI())) || (!"key".equals(paramDelegatingXmlReader.getLocalName())))
    {
      error(paramParentNode, StringHelper.concatAll(GraphicsUnit.unscramble(""), paramDelegatingXmlReader.getName()), null);
      // A rejected element is skipped whole and null is returned, so callers must handle a null
      // key.
      paramDelegatingXmlReader.skip();
      localKeyParser = null;
    }
    else
    {
      localKeyParser.setLineNumber(paramDelegatingXmlReader.getLineNumber());
      localKeyParser.setLinePosition(paramDelegatingXmlReader.getLinePosition());
      localKeyParser.setSourceUri(paramDelegatingXmlReader.getBaseURI());
      while (paramDelegatingXmlReader.moveToNextAttribute())
      {
        if ("".equals(paramDelegatingXmlReader.getName()))
        {
          localKeyParser.setId(paramDelegatingXmlReader.getValue());
        }
        else if ("name".equals(paramDelegatingXmlReader.getName()))
        {
          localKeyParser.setName(paramDelegatingXmlReader.getValue());
        }
        else if ((("".equals(paramDelegatingXmlReader.getNamespaceURI())) && (!"".equals(paramDelegatingXmlReader.getName()))) || (("http://www.w3.org/2001/XMLSchema".equals(paramDelegatingXmlReader.getNamespaceURI()))))
        {
          // Attributes that fall under these namespace conditions are reported, but the loop goes
          // on with the next attribute.
          error(paramParentNode, StringHelper.concatAll(paramDelegatingXmlReader.getName(), FormatSettings.xorString("")), null);
        }
        else
        {
          // Any attribute not matched above is kept on the key as unhandled rather than rejected.
          Config.addUnhandledAttribute(paramDelegatingXmlReader, localKeyParser);
        }
      }
      // Back on the element after the attribute walk, so isEmptyElement refers to the key element
      // and not its last attribute.
      paramDelegatingXmlReader.moveToElement();
      if (!paramDelegatingXmlReader.isEmptyElement())
      {
        // children are expected in order: annotation, selector, fields
        int i = 1;
        // i records how far the child sequence has got: 1 before any child, 2 after an annotation,
        // 3 after a selector or field. A child whose kind comes before that stage falls through to
        // reportError; an annotation after the selector is one example.
        while (paramDelegatingXmlReader.atEmptyNamespace())
        {
          // Node type 15 ends the loop, and a mismatch in its local name against key is reported
          // first.
          if (paramDelegatingXmlReader.getNodeType() == 15)
          {
            if (!"key".equals(paramDelegatingXmlReader.getLocalName()))
              error(paramParentNode, StringHelper.concatAll(GraphicsUnit.unscramble(""), paramDelegatingXmlReader.getName()), null);
            break;
          }
          if ((i <= 1) && ("annotation".equals(paramDelegatingXmlReader.getLocalName())))
          {
            i = 2;
            SchemaAnnotation localAnnotation = SchemaAnnotation.parseAnnotation(paramDelegatingXmlReader, paramParentNode);
            if (localAnnotation != null)
              localKeyParser.setAnnotation(localAnnotation);
          }
          else if ((i <= 2) && (FormatSettings.xorString("").equals(paramDelegatingXmlReader.getLocalName())))
          {
            i = 3;
            XPathExpression localXPathExpression1 = XPathExpression.readFrom(paramDelegatingXmlReader, paramParentNode, GraphicsUnit.unscramble(""));
            if (localXPathExpression1 != null)
              localKeyParser.setSelector(localXPathExpression1);
          }
          else if ((i <= 3) && ("field".equals(paramDelegatingXmlReader.getLocalName())))
          {
            // i stays 3, so any number of field children may follow one another.
            i = 3;
            // A field that appears before any selector is reported, but it is still read and
            // added.
            if (localKeyParser.getSelector() == null)
              error(paramParentNode, FormatSettings.xorString(""), null);
            XPathExpression localXPathExpression2 = XPathExpression.readFrom(paramDelegatingXmlReader, paramParentNode, "field");
            if (localXPathExpression2 != null)
              localKeyParser.getFields().add(localXPathExpression2);
          }
          else
          {
            paramDelegatingXmlReader.reportError();
          }
        }
      }
    }
    // Null only when the element itself was rejected; attribute and child errors still yield a
    // partly filled key.
    return localKeyParser;
  }
}
