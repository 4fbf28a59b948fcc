/*
 * Base for schema groups that hold child particles. The parsed children live in the subclass-owned
 * getItems collection, which readGroup fills from XML, while a separate particles list holds
 * resolved, non-empty particles that copyParticlesTo writes into a target group alongside its
 * items. isSubstitutableBy, checkCompatible and checkParticles read only the particles list, so
 * they depend on copyParticlesTo having run first. validateItems and visitIndex work on the items
 * instead. checkParticles walks this group's particles against another group's with two cursors
 * and a running occurrence count, and reports failures through error only when warningOnly is
 * true.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

import java.util.Iterator;

public abstract class SchemaGroupBase extends Particle
{
    /**
     * Filled on the target group by copyParticlesTo; readGroup adds only to getItems, so this list
     * stays empty until particles are copied in.
     */
    private XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();
    
    public SchemaGroupBase()
    {
    }

    /*
     * Checks that particles from this group are compatible with particles from group o.
     */
    public boolean checkCompatible(SchemaGroupBase o, ParentNode parentNode, CompilationContext context, boolean warningOnly)
    {
        // Both restriction and extension are false, so any required particle in o that goes
        // unmatched makes the check fail.
        return checkParticles(o, parentNode, context, false, false, warningOnly);
    }

    @Override
    public void visitIndex(int currentLevel, ParentNode parentNode, CompilationContext context)
    {
        // Each item is cast to Particle and gets the same level, parent and context.
        for (final Iterator iterator = getItems().iterator(); iterator.hasNext();)
        {
            ((Particle)iterator.next()).visitIndex(currentLevel, parentNode, context);
        }
    }

    /*
     * Checks that first group is compatible with second group.
     */
    @Override
    public boolean isSubstitutableBy(Particle p)
    {
        // Anything that is not a SchemaGroupBase, including null, is never a substitute.
        SchemaGroupBase o = p instanceof SchemaGroupBase ? (SchemaGroupBase)p : null;
        if (o == null)
        {
            return false;
        }

        if (ObjectUtils.getKind(this) != ObjectUtils.getKind(o))
        {
            return false;
        }

        // Both the plain and the effective minimum must be equal before the children are compared.
        if (FixedDecimal.isNotEqual(this.getMinValue(), o.getMinValue()) || FixedDecimal.isNotEqual(this.getEffectiveMinValue(), o.getEffectiveMinValue()))
            return false;
        if (this.getParticles().size() != o.getParticles().size())
            return false;
        // Children are compared pairwise in order, so a sequence of (a, b) matches (b, a) only if
        // a is substitutable by b and b by a.
        for (int i = 0; i < this.getParticles().size(); i++)
        {
            SchemaItem itemA = this.getParticles().get_Item(i);
            SchemaItem itemB = o.getParticles().get_Item(i);
            Particle a = itemA instanceof Particle ? (Particle)itemA : null;
            Particle b = itemB instanceof Particle ? (Particle)itemB : null;
            if (!a.isSubstitutableBy(b))
                return false;
        }
        return true;
    }

    @XmlIgnoreAttribute
    public abstract XmlSchemaObjectCollection getItems();

    public XmlSchemaObjectCollection getParticles()
    {
        return particles;
    }
    

    /**
     * Copies particles from a "virtual" group to the "real" , removing EmptyParticles.
     */
    public void copyParticlesTo(SchemaGroupBase group)
    {
        // The size is read again on each pass, and each item is resolved with
        // resolveParticle(false) before copying.
        for (int counter = 0; counter < this.getItems().size(); counter++)
        {
            SchemaItem act = this.getItems().get_Item(counter);
            Particle p = act instanceof Particle ? (Particle)act : null;
            Particle el = p.resolveParticle(false);
            // The shared empty particle is compared by reference and dropped; every other resolved
            // particle goes into both target collections, so the two stay in step.
            if (el != Particle.getEmptyParticle())
            {
                group.getItems().add(el);
                group.getParticles().add(el);
            }
        }
    }

    public boolean validateItems(SchemaValidator validator, ParentNode parentNode, CompilationContext context, boolean checkOnly)
    {
        // The first item that cannot match ends the loop with false, so validateRestriction runs
        // only after every item has passed.
        for (final Iterator iterator = getItems().iterator(); iterator.hasNext();)
        {
            if(!((Particle)iterator.next()).canMatch(validator, parentNode, context, checkOnly)){
                return false;
            }
        }

        return validateRestriction(validator, parentNode, context, checkOnly);
    }

    /*
     * This method checks that particles from this group are compatible with particles from group o. 
     */
    public boolean checkParticles(SchemaGroupBase o, ParentNode parent, CompilationContext context, boolean restriction, boolean extension, boolean warningOnly)
    {
        // outerIndex walks this group and innerIndex walks o; count adds up the effective minimums
        // matched against o's current particle until it reaches o's minimum.
        int outerIndex = 0, innerIndex = 0;
        FixedDecimal count = FixedDecimal.fromInt32(0);

        // An empty o can match nothing in a non-empty group, so this fails at once.
        if (o.getParticles().size() == 0 && this.getParticles().size() > 0 )
        {
            if (warningOnly)
                error(parent, BaseHeader.getHeaderText(""));
            return false;
        }
        // Each step consumes at most one non-empty particle of this group.
        for (int step = 0; step < this.getParticles().size(); step++)
        {
            Particle outerParticle = null;
            // skip empty particles of this group
            while (this.getParticles().size() > outerIndex)
            {
                outerParticle = (Particle)this.getParticles().get_Item(outerIndex);
                if (outerParticle != Particle.getEmptyParticle())
                    break;
                outerIndex++;
            }
            // Only empty particles were left, so this step has nothing to match.
            if (outerIndex >= this.getParticles().size())
            {
                if (warningOnly)
                    error(parent, SchemaMessages.getMessage(""));
                return false;
            }

            while (o.getParticles().size() > innerIndex)
            {
                Particle innerParticle = (Particle)o.getParticles().get_Item(innerIndex);
                if (
                    innerParticle == Particle.getEmptyParticle() &&
                    FixedDecimal.isGreaterThan(innerParticle.getMinValue(), FixedDecimal.fromInt32(0)))
                {
                    continue;
                }
                // A mismatch skips o's current particle, but in plain compatibility mode the skip
                // fails when that particle is required (its min occurs exceeds count and it is not
                // emptiable).
                if (!outerParticle.canMatch(innerParticle, parent, context, false))
                {
                    if (!restriction && !extension
                            && FixedDecimal.isGreaterThan(innerParticle.getMinOccursValue(), count)
                            && !innerParticle.isEmptiable())
                    {
                        if (warningOnly)
                            error(parent, BaseHeader.getHeaderText(""));
                        return false;
                    }

                    // Moving to a new particle of o starts its count from zero.
                    innerIndex++;	//check next particle	
                    count = FixedDecimal.fromInt32(0);
                    continue;
                }

                // Example: if o's minimum is 2 and the inner particle's effective minimum is 1,
                // the first match gives count 1 and innerIndex stays, so the next outer particle
                // tries the same inner one; the second match gives 2, and then both move on.
                if (FixedDecimal.isGreaterOrEqual(count = FixedDecimal.add(count, innerParticle.getEffectiveMinValue()), o.getMinValue())) //check count for match
                {	
                    innerIndex++;	//check next particle	
                    count = FixedDecimal.fromInt32(0);
                }
                // The outer cursor moves on after every match, whether or not the inner one does.
                outerIndex++;	//check next particle
                break;
            }
        }

        // every particle of this group must have been matched
        if (this.getParticles().size() > 0 && outerIndex != this.getParticles().size())
        {
            if (warningOnly) error(parent, SchemaMessages.getMessage(""));
            return false;
        }
        // Only in plain compatibility mode must the particles left in o be emptiable; a particle
        // partly counted (count above zero) counts as used and is skipped.
        if (!restriction && !extension)  // check the rest of the particles in second group
        {
            if (FixedDecimal.isGreaterThan(count, FixedDecimal.fromInt32(0)))
            {
                innerIndex++;
            }
            for (int i = innerIndex; i < o.getParticles().size(); i++)
            {
                SchemaItem item = o.getParticles().get_Item(i);
                Particle p = item instanceof Particle ? (Particle)item : null;

                if (!p.isEmptiable())
                {
                    if (warningOnly)
                    {
                        error(parent, BaseHeader.getHeaderText(""));
                    }
                    return false;
                }
            }//for
        }//if
        return true;
    }

    /**
     * Reads the xs:choice or xs:sequence (named by localName) at the reader into the group: its id,
     * minOccurs and maxOccurs, its annotation and its particles (elements, group references, choices
     * and sequences). The tree has no reader for wildcards (xs:any), which are passed over.
     */
    public static <T extends SchemaGroupBase> T readGroup(T group, String localName, DelegatingXmlReader reader, ParentNode parent)
    {
        // A namespace or name other than the expected one reports an error, skips the element and
        // returns null, so callers must handle a null group.
        reader.moveToElement();
        if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) || !localName.equals(reader.getLocalName()))
        {
            error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
            reader.skipToEnd();
            return null;
        }
        // Line, position and base URI are copied from the reader onto the group before any
        // attribute is read.
        group.setLineNumber(reader.getLineNumber());
        group.setLinePosition(reader.getLinePosition());
        group.setSourceUri(reader.getBaseURI());
        // Two attribute names set maxOccurs or minOccurs, and a setter failure is reported with
        // the bad value instead of thrown; other unprefixed or schema-namespace attributes are
        // errors, and attributes in foreign namespaces are kept through
        // Config.addUnhandledAttribute.
        while (reader.moveToNextAttribute())
        {
            String attribute = reader.getName();
            if ("".equals(attribute))
            {
                group.setId(reader.getValue());
            }
            else if (StringCipher.decode("").equals(attribute) || StringDecoder.decode("").equals(attribute))
            {
                try
                {
                    if (StringCipher.decode("").equals(attribute))
                    {
                        group.setMaxOccurs(reader.getValue());
                    }
                    else
                    {
                        group.setMinOccurs(reader.getValue());
                    }
                }
                catch (com.spire.ms.System.Exception e)
                {
                    error(parent, Strings.concatAll(reader.getValue(), ErrorMessages25.xorDecodeString("")), e);
                }
            }
            else if ("".equals(reader.getNamespaceURI()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
            {
                error(parent, Strings.concatAll(attribute, ErrorMessages25.xorDecodeString("")), null);
            }
            else
            {
                Config.addUnhandledAttribute(reader, group);
            }
        }
        // The loop leaves the reader on the last attribute, so it must go back to the element
        // before isEmptyElement; an empty element returns the group with no items.
        reader.moveToElement();
        if (reader.isEmptyElement())
        {
            return group;
        }
        // position is 1 until a child is read, so an annotation is accepted only as the first
        // child; a later annotation falls through to reportError.
        int position = 1;
        while (reader.readNextElement())
        {
            // node type 15 marks the end element
            if (reader.getNodeType() == 15)
            {
                // A closing tag with a different name is reported, but the group is still returned
                // with what was read.
                if (!localName.equals(reader.getLocalName()))
                {
                    error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
                }
                return group;
            }
            String child = reader.getLocalName();
            if (position <= 1 && "annotation".equals(child))
            {
                position = 2;
                SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
                if (annotation != null)
                {
                    group.setAnnotation(annotation);
                }
                continue;
            }
            Particle particle;
            if ("element".equals(child))
            {
                particle = SchemaElement.parse(reader, parent);
            }
            else if ("group".equals(child))
            {
                particle = ReferenceParticle.readFrom(reader, parent);
            }
            else if ("choice".equals(child))
            {
                particle = SchemaChoice.parseChoice(reader, parent);
            }
            else if ("sequence".equals(child))
            {
                particle = SchemaSequence.parseSequence(reader, parent);
            }
            else if ("any".equals(child))
            {
                // A wildcard is skipped entirely yet still counts as a child, which closes the
                // window for an annotation.
                position = 2;
                reader.skipToEnd();
                continue;
            }
            else
            {
                // Unknown children are reported through the reader and are not added.
                reader.reportError();
                continue;
            }
            position = 2;
            // A child parser that returns null adds nothing, but position has already moved to 2.
            if (particle != null)
            {
                group.getItems().add(particle);
            }
        }
        // If input ends before the closing tag, the group is returned as read so far.
        return group;
    }
}
