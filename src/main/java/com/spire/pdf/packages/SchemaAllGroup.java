/*
 * Models an XML Schema all group whose children are element declarations. parseAll builds one from
 * a reader and checks the element name, its attributes and the order of its children. compile
 * checks the occurrence bounds, compiles every child and stores the context. validate rebuilds the
 * particle list and recomputes whether the group can match nothing. resolveParticle then reduces
 * the group to an empty particle, a one-item sequence or a copy, and caches the result in the
 * parent field; compile must run first, because resolveParticle hands the stored context to the
 * sequence it compiles.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

import java.util.Iterator;

public class SchemaAllGroup extends SchemaGroupBase
{
  /**
   * Child declarations in parse order; the getter's annotation serializes them as element entries.
   */
  private XmlSchemaObjectCollection items;

  /**
   * Set by updateAllowsEmpty: true only when no child has an effective minimum above zero.
   */
  private boolean allowsEmpty;

  private static final String ALL_KEYWORD = "all";

  /**
   * Context from the latest compile call; it is null until then, and resolveParticle passes it to
   * the compile of a one-item sequence.
   */
  private CompilationContext context;

  public SchemaAllGroup()
  {
    this.items = new XmlSchemaObjectCollection();
    this.allowsEmpty = false;
    this.context = null;
  }

  /**
   * Returns the cached reduction when one exists, so later changes to the items are not reflected.
   */
  @Override
  public Particle resolveParticle(boolean paramBoolean)
  {
    Object localObject;
    if (this.parent != null)
      return this.parent;
    // A group with no children, or with a minimum of zero, reduces to the shared empty particle.
    if ((getItems().size() == 0) || (FixedDecimal.isEqual(getMinValue(), FixedDecimal.fromInt32(0))))
    {
      this.parent = Particle.getEmptyParticle();
      return this.parent;
    }
    // A single child with both minimum values equal to 1 becomes a sequence holding that child's
    // own reduction; for example, one element that reduces to a particle P yields a compiled
    // sequence containing just P.
    if ((getItems().size() == 1) && (FixedDecimal.isEqual(getEffectiveMinValue(), FixedDecimal.fromInt32(1))) && 
      (FixedDecimal.isEqual(getMinValue(), FixedDecimal.fromInt32(1))))
    {
      SchemaSequence localSchemaSequence = new SchemaSequence();
      copyInfo(localSchemaSequence);
      Particle localParticle1 = (Particle)getItems().get_Item(0);
      Particle localParticle2 = localParticle1.resolveParticle(false);
      // If the lone child reduces to nothing, the group reduces to nothing too, and the sequence
      // built above is discarded.
      if (localParticle2 == Particle.getEmptyParticle())
      {
        this.parent = localParticle2;
      }
      else
      {
        localSchemaSequence.getItems().addItem(localParticle2);
        localSchemaSequence.getParticles().addItem(localParticle2);
        // Compiles with the context stored by compile, so the result depends on compile having
        // run.
        localSchemaSequence.compile(null, this.context);
        this.parent = localSchemaSequence;
      }
    }
    else
    {
      // In every other case the result is a fresh copy carrying the same particles, with its own
      // allowsEmpty computed from them.
      localObject = new SchemaAllGroup();
      copyInfo((SchemaGroupBase)localObject);
      copyParticlesTo((SchemaGroupBase)localObject);
      this.parent = ((SchemaAllGroup)localObject);
      ((SchemaAllGroup)localObject).updateAllowsEmpty();
    }
    return this.parent;
  }

  @Override
  public void collectChildren(RegistryKeyA paramRegistryKeyA, ArrayList paramArrayList, ParentNode paramParentNode, CompilationContext paramCompilationContext)
  {

    // Forwards to each child in order, casting each item to SchemaElement.
    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) {
      ((SchemaElement)iterator.next()).collectChildren(paramRegistryKeyA, paramArrayList, paramParentNode, paramCompilationContext);
    }
  }

  @Override
  @XmlElementAttribute(elementName="element", type=SchemaElement.class)
  public XmlSchemaObjectCollection getItems()
  {
    return this.items;
  }

  @Override
  public void setParent(SchemaItem paramSchemaItem)
  {
    super.setParent(paramSchemaItem);

    // Points every child back at this group after the group's own parent has been set.
    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) {
      ((SchemaItem)iterator.next()).setParent(this);
    }
  }

  /**
   * Checks this group as a restriction of another particle. A SchemaValidator base is handed to
   * validateItems. An all-group base must pass the group-typed check and then checkCompatible. Any
   * other base fails, and an error is reported only when the flag is set.
   */
  @Override
  public boolean validateRestriction(Particle paramParticle, ParentNode paramParentNode, CompilationContext paramCompilationContext, boolean paramBoolean)
  {
    boolean bool = false;
    SchemaValidator localSchemaValidator = (paramParticle instanceof SchemaValidator) ? (SchemaValidator)paramParticle : null;
    SchemaAllGroup localSchemaAllGroup = (paramParticle instanceof SchemaAllGroup) ? (SchemaAllGroup)paramParticle : null;
    if (localSchemaValidator != null)
      return validateItems(localSchemaValidator, paramParentNode, paramCompilationContext, paramBoolean);
    if (localSchemaAllGroup != null)
    {
      // Calls the overload that takes a SchemaAllGroup, not this method, so there is no recursion;
      // a failure there returns false before the compatibility check.
      if (!validateRestriction(localSchemaAllGroup, paramParentNode, paramCompilationContext, paramBoolean))
        return bool;
      return checkCompatible(localSchemaAllGroup, paramParentNode, paramCompilationContext, paramBoolean);
    }
    if (paramBoolean)
      error(paramParentNode, XfaNames.getMessage(""));
    return bool;
  }

  @Override
  public void resolve(RegistryKeyA paramRegistryKeyA, ParentNode paramParentNode, CompilationContext paramCompilationContext)
  {

    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) {
      ((SchemaElement)iterator.next()).resolve(paramRegistryKeyA, paramParentNode, paramCompilationContext);
    }
  }

  @Override
  public int compile(ParentNode paramParentNode, CompilationContext paramCompilationContext)
  {
    // When the group was already compiled in this context, returns 0 rather than the stored error
    // count, so errors are counted once per compilation.
    if (Guid.sameValue(getCompilationId(), paramCompilationContext.getCompilationId()))
      return 0;
    this.context = paramCompilationContext;
    // The group's maximum must be 1 and its minimum 0 or 1; violations are reported, but
    // compilation continues.
    if (FixedDecimal.isNotEqual(getMaxOccursValue(), FixedDecimal.ONE))
      error(paramParentNode, ShapeTransformPair.decodeString(""));
    if ((FixedDecimal.isNotEqual(getMinOccursValue(), FixedDecimal.ONE)) && (FixedDecimal.isNotEqual(getMinOccursValue(), FixedDecimal.ZERO)))
      error(paramParentNode, XfaNames.getMessage(""));
    Config.register(getId(), this, paramCompilationContext.getRegistry(), paramParentNode);
    validate2(paramParentNode, paramCompilationContext);

    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) { SchemaItem localSchemaItem = (SchemaItem)iterator.next();
      SchemaElement localSchemaElement = (localSchemaItem instanceof SchemaElement) ? (SchemaElement)localSchemaItem : null;
      if (localSchemaElement != null)
      {
        // Each child element's minimum must be 0 or 1, and the child's compile errors add to this
        // group's count.
        if ((FixedDecimal.isNotEqual(localSchemaElement.getMinValue(), FixedDecimal.ONE)) && (FixedDecimal.isNotEqual(localSchemaElement.getMinValue(), FixedDecimal.ZERO)))
          localSchemaElement.error(paramParentNode, ShapeTransformPair.decodeString(""));
        this.errorCount += localSchemaElement.compile(paramParentNode, paramCompilationContext);
      }
      else
      {
        // Children that are not elements are reported and not compiled.
        error(paramParentNode, XfaNames.getMessage(""));
      }
    }
    // The id is stamped last, so if compile throws before this point, the next call with the same
    // context runs again.
    setCompilationId(paramCompilationContext.getCompilationId().Clone());
    return this.errorCount;
  }

  /**
   * Reads an all element from the reader. If the current element is not an unprefixed all, it
   * reports an error, skips the element and returns null. Otherwise it returns a group with its
   * position, source, attributes, annotation and child elements filled in.
   */
  public static SchemaAllGroup parseAll(DelegatingXmlReader paramDelegatingXmlReader, ParentNode paramParentNode)
  {
    SchemaAllGroup localSchemaAllGroup = new SchemaAllGroup();
    paramDelegatingXmlReader.moveToElement();
    if ((!"".equals(paramDelegatingXmlReader.getPrefix())) || (!"all".equals(paramDelegatingXmlReader.getLocalName())))
    {
      error(paramParentNode, StringHelper.concatAll(ShapeTransformPair.decodeString(""), paramDelegatingXmlReader.getName()), null);
      paramDelegatingXmlReader.skipToEnd();
      return null;
    }
    // Records the line, column and base URI while the reader is still on the element, before the
    // attribute loop moves it.
    localSchemaAllGroup.setLineNumber(paramDelegatingXmlReader.getLineNumber());
    localSchemaAllGroup.setLinePosition(paramDelegatingXmlReader.getLinePosition());
    localSchemaAllGroup.setSourceUri(paramDelegatingXmlReader.getBaseURI());
    while (paramDelegatingXmlReader.readNextElement())
    {
      if ("".equals(paramDelegatingXmlReader.getName())) {
        localSchemaAllGroup.setId(paramDelegatingXmlReader.getValue());
      } else if (XfaNames.getMessage("").equals(paramDelegatingXmlReader.getName())) {
        // A malformed occurrence value is reported together with the offending text instead of
        // being thrown, so parsing goes on.
        try
        {
          localSchemaAllGroup.setMaxOccurs(paramDelegatingXmlReader.getValue());
        }
        catch (com.spire.ms.System.Exception localException) {
          error(paramParentNode, StringHelper.concatAll(paramDelegatingXmlReader.getValue(), ShapeTransformPair.decodeString("")), localException);
        }
      } else if (XfaNames.getMessage("").equals(paramDelegatingXmlReader.getName())) {
        try
        {
          localSchemaAllGroup.setMinOccurs(paramDelegatingXmlReader.getValue());
        }
        catch (com.spire.ms.System.Exception localException) {
          error(paramParentNode, StringHelper.concatAll(paramDelegatingXmlReader.getValue(), ShapeTransformPair.decodeString("")), localException);
        }
      } else if (("".equals(paramDelegatingXmlReader.getPrefix())) && (!"".equals(paramDelegatingXmlReader.getName())) || ("".equals(paramDelegatingXmlReader.getPrefix())))
      {
        error(paramParentNode, StringHelper.concatAll(paramDelegatingXmlReader.getName(), XfaNames.getMessage("")), null);
      }
      else
      {
        Config.addUnhandledAttribute(paramDelegatingXmlReader, localSchemaAllGroup);
      }
    }
    // Moves back to the element so that isEmptyElement describes the element and not its last
    // attribute; a self-closing element yields a group with no children.
    paramDelegatingXmlReader.moveToElement();
    if (paramDelegatingXmlReader.isEmptyElement())
      return localSchemaAllGroup;

    // j tracks the order of children: it is 1 until the first accepted child and 2 afterwards. The
    // annotation branch runs only while j is 1, the element branch while j is at most 2, and
    // anything else goes to reportError.
    int j = 1;
    while (paramDelegatingXmlReader.atEmptyNamespace()) {
      // node type 15 marks the closing tag
      if (paramDelegatingXmlReader.getNodeType() == 15) {
        // A closing tag other than all is reported, but the loop ends either way.
        if (!"all".equals(paramDelegatingXmlReader.getLocalName())) {
          error(paramParentNode, StringHelper.concatAll(ShapeTransformPair.decodeString(""), paramDelegatingXmlReader.getName()), null);
        }
        break;
      }
      if ((j <= 1) && ("".equals(paramDelegatingXmlReader.getLocalName()))) {
        j = 2;
        SchemaAnnotation localSchemaAnnotation = SchemaAnnotation.parseAnnotation(paramDelegatingXmlReader, paramParentNode);
        if (localSchemaAnnotation != null) {
          localSchemaAllGroup.setAnnotation(localSchemaAnnotation);
        }
        continue;
      }
      if ((j <= 2) && ("".equals(paramDelegatingXmlReader.getLocalName()))) {
        j = 2;
        SchemaElement localSchemaElement = SchemaElement.parse(paramDelegatingXmlReader, paramParentNode);
        if (localSchemaElement != null) {
          localSchemaAllGroup.items.addItem(localSchemaElement);
        }
        continue;
      }
      paramDelegatingXmlReader.reportError();
    }
    return localSchemaAllGroup;
  }

  public boolean getAllowsEmpty()
  {
    return this.allowsEmpty;
  }

  @Override
  public FixedDecimal getRange()
  {
    return super.getRange();
  }

  /**
   * Starts from true and stops at the first child whose effective minimum exceeds 0. For example,
   * children with effective minimums 0, 1, 0 stop at the second and give false, while an empty
   * group stays true.
   */
  private void updateAllowsEmpty()
  {
     this.allowsEmpty = true;
    int i = 0;
    while (i < getItems().size())
    {
      if (FixedDecimal.isGreaterThan(((Particle)getItems().get_Item(i)).getEffectiveMinValue(), FixedDecimal.fromInt32(0)))
      {
        this.allowsEmpty = false;
        return;
      }
      i++;
    }
  }

  @Override
  public int validate(ParentNode paramParentNode, CompilationContext paramCompilationContext)
  {
    // Returns the stored count when the group was already validated in this context.
    if (isValidated(paramCompilationContext.getCompilationId().Clone()))
      return this.errorCount;
    // A group that is not optional must have a minimum of exactly 1.
    if ((!this.isOptional) && (FixedDecimal.isNotEqual(getMinValue(), FixedDecimal.fromInt32(1))))
      error(paramParentNode, XfaNames.getMessage(""));
    // Clearing first makes repeated validations rebuild the particle list instead of appending to
    // it.
    getParticles().clear();

    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) { Particle localParticle = (Particle)iterator.next();
      this.errorCount += localParticle.validate(paramParentNode, paramCompilationContext);
      // After its own validation, each child's minimum must be 0 or 1; the child is added to the
      // particles either way.
      if ((FixedDecimal.isNotEqual(localParticle.getMinValue(), FixedDecimal.fromInt32(0))) && (FixedDecimal.isNotEqual(localParticle.getMinValue(), FixedDecimal.fromInt32(1))))
        error(paramParentNode, ShapeTransformPair.decodeString(""));
      getParticles().addItem(localParticle);
    }

    updateAllowsEmpty();
    // Copies the context's validation id into this group, which isValidated checks on the next
    // call.
    paramCompilationContext.validationId.CloneTo(this.validationId);
    return this.errorCount;
  }
}
