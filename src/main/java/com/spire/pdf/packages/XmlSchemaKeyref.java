/*
 * Models an XML Schema keyref constraint. read parses its element, attributes and ordered
 * children. compile checks that a refer name is set and resolvable, and validate looks that name
 * up among the context's named identity constraints to link the referenced key. Each step records
 * problems through error and returns the running error count instead of throwing, and
 * referencedKey is set only when validate finds a matching key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;

public class XmlSchemaKeyref extends SchemaOwner
{
  private SchemaOwner referencedKey;
  private static final String ELEMENT_NAME = "keyref";
  private QualifiedName referenceName = QualifiedName.EMPTY;

  public SchemaOwner getReferencedKey()
  {
    return this.referencedKey;
  }

  @Override
  public int validate(ParentNode parent, CompilationContext ctx)
  {
    SchemaOwner owner = null;
    // The lookup result is kept only if it is a SchemaOwner; anything else is handled as not
    // found.
    Object item = ctx.getNamedIdentities().get_Item(this.getReferenceName());
    if ((item instanceof SchemaOwner))
      owner = (SchemaOwner)item;
    // A keyref may not refer to another keyref, and the field counts must match, because each
    // field here pairs with one field of the referenced key.
    if (owner == null)
      error(parent, StringPoolD.decode(""));
    else if ((owner instanceof XmlSchemaKeyref))
    {
      error(parent, StringPoolE.decode(""));
    }
    else if (owner.getFields().size() != this.getFields().size())
    {
      error(parent, StringPoolD.decode(""));
    }
    else
    {
      this.referencedKey = owner;
    }

    return this.errorCount;
  }

  @XmlAttributeAttribute(attributeName="refer")
  public QualifiedName getReferenceName()
  {
    return this.referenceName;
  }

  @XmlAttributeAttribute(attributeName="refer")
  public void setReferenceName(QualifiedName value)
  {
    this.referenceName = value;
  }

  @Override
  public int compile(ParentNode parent, CompilationContext ctx)
  {
    super.compile(parent, ctx);
    // A missing or empty refer name is reported first, and resolvability is checked only when a
    // name exists.
    if ((this.referenceName == null) || (this.referenceName.isEmpty()))
      error(parent, StringPoolE.decode(""));
    else if (!Config.isResolvable(this.referenceName))
      error(parent, StringPoolD.decode(""));
    return this.errorCount;
  }

  public static XmlSchemaKeyref read(DelegatingXmlReader reader, ParentNode parent)
  {
    XmlSchemaKeyref key = new XmlSchemaKeyref();
    // Moves back to the element node so the namespace and name test applies to the element and not
    // to an attribute.
    reader.moveToElement();

    if (("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) && ("keyref".equals(reader.getName())))
    {
      key.setLineNumber(reader.getLineNumber());
      key.setLinePosition(reader.getLinePosition());
      key.setSourceUri(reader.getBaseURI());

      // Each attribute goes to the first test it matches; a refer value that fails to parse as a
      // qualified name is reported together with its raw text.
      while (reader.moveToNextAttribute())
      {
        if ("".equals(reader.getName()))
        {
          key.setId(reader.getValue());
          continue;
        }
        if ("name".equals(reader.getName()))
        {
          key.setName(reader.getValue());
          continue;
        }
        if (StringPoolD.decode("").equals(reader.getName()))
        {
          com.spire.ms.System.Exception[] errors = new com.spire.ms.System.Exception[] { null };

          key.referenceName = Config.readQualifiedName(reader, errors);
          com.spire.ms.System.Exception error;
          if ((error = errors[0]) != null)
            error(parent, StringHelper.concatAll(reader.getValue(), StringPoolE.decode("")), error);
          continue;
        }
        // Attributes outside the schema namespace are kept as unhandled attributes when they have
        // a namespace or an empty name; the rest that match nothing are reported as errors.
        if (((! "".equals(reader.getNamespaceURI())) || ("".equals(reader.getName()))) && (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())))
        {
          Config.addUnhandledAttribute(reader, key);
          continue;
        }
        error(parent, StringHelper.concatAll(reader.getName(), StringPoolD.decode("")), null);
      }

      reader.moveToElement();
      // When the reader reports its end here, the key is returned with only its attributes set.
      if (reader.atEnd())
      {
        return key;
      }
      // state enforces child order: annotation moves it to 2, selector to 3, and fields keep it at
      // 3, so an annotation after a selector, or a selector after a field, goes to reportError.
      int state = 1;

      while (reader.atEmptyNamespace())
      {
        // node type 15 closes the element
        if (reader.getNodeType() == 15)
        {
          if (!"keyref".equals(reader.getName()))
            error(parent, StringHelper.concatAll(StringPoolE.decode(""), reader.getName()), null);
          return key;
        }
        if ((state <= 1) && ("annotation".equals(reader.getName())))
        {
          state = 2;

          SchemaAnnotation item = SchemaAnnotation.parseAnnotation(reader, parent);
          if (item != null)
            key.setAnnotation(item);
        }
        else if ((state <= 2) && (StringPoolD.decode("").equals(reader.getName())))
        {
          state = 3;

          XPathExpression selector = XPathExpression.readFrom(reader, parent, StringPoolE.decode(""));
          if (selector != null)
            key.setSelector(selector);
        }
        else if ((state <= 3) && ("field".equals(reader.getName())))
        {
          state = 3;
          // A field that comes before any selector is reported but still added.
          if (key.getSelector() == null)
            error(parent, StringPoolD.decode(""), null);

          XPathExpression field = XPathExpression.readFrom(reader, parent, "field");
          if (field != null)
            key.getFields().add(field);
        }
        else
        {
          reader.reportError();
        }
      }
      return key;
    }
    // Not a schema keyref element: the error is reported, the element's subtree is skipped and
    // null is returned.
    error(parent, StringHelper.concatAll(StringPoolE.decode(""), reader.getName()), null);
    reader.skipElement();
    return null;
  }
}
