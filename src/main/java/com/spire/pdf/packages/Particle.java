/*
 * Holds the minOccurs and maxOccurs bounds of an XML schema particle, both as attribute strings
 * and as FixedDecimal values. The setters validate input and record in flags which bounds were set
 * explicitly, so the getters return null for defaults. validate2 derives minValue (the resolved
 * upper bound) and effectiveMinValue (the resolved lower bound), which restriction checks and
 * copyInfo read. Until validate2 runs, those derived fields keep the constructor's value of one.
 * Structural methods are empty defaults for subclasses, and getEmptyParticle supplies one shared
 * particle that matches anything.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public abstract class Particle extends AnnotationElement implements Cloneable
{
    // Bit 0: minOccurs is set. Bit 1: maxOccurs is set.
    private int flags;
    /**
     * Raw maxOccurs; MAX_VALUE corresponds to the marker string that getMaxOccurs and setMaxOccurs
     * use.
     */
    private FixedDecimal maxOccursValue;
    /**
     * Cached sum from getRange; a negative value means it has not been computed.
     */
    private FixedDecimal cachedRange;
    public Particle parent;
    public int sequenceIndex;
    public boolean isOptional;
    /**
     * Derived by validate2: zero when minValue is zero, otherwise a copy of minOccursValue.
     */
    private FixedDecimal effectiveMinValue;
    private FixedDecimal minOccursValue;
    /**
     * Derived by validate2 as the upper bound: a copy of maxOccursValue, or MAX_VALUE when
     * getMaxOccurs matches the marker.
     */
    private FixedDecimal minValue;
    public static Particle emptyParticle;

    /**
     * Wraps CloneNotSupportedException in IllegalStateException, so callers need not handle a
     * checked exception.
     */
    public Object duplicate()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    public void validate2(ParentNode parent, CompilationContext context)
    {
        // Reports an error when minOccurs exceeds maxOccurs, unless maxOccurs is zero and
        // minOccurs was never set explicitly: min 3 with max 2 errors, while a default min of 1
        // with max 0 passes.
        if (FixedDecimal.isGreaterThan(getMinOccursValue(), getMaxOccursValue()) && (!FixedDecimal.isEqual(getMaxOccursValue(), FixedDecimal.ZERO) || getMinOccurs() != null))
        {
            error(parent, StringCipher.decode(""));
        }
        else
        {
            // The upper bound becomes MAX_VALUE when the maxOccurs string equals this decoded
            // marker, otherwise a copy of maxOccursValue.
            if (TextDecoder.decodeXorText("").equals(getMaxOccurs()))
            {
                minValue = FixedDecimal.MAX_VALUE.Clone();
            }
            else
            {
                minValue = maxOccursValue.Clone();
            }
            // A zero upper bound forces the lower bound to zero, even when minOccurs is higher.
            if (FixedDecimal.isEqual(minValue, FixedDecimal.ZERO))
            {
                effectiveMinValue = FixedDecimal.ZERO.Clone();
            }
            else
            {
                effectiveMinValue = minOccursValue.Clone();
            }
        }
    }

    @Override
    public void copyInfo(Particle particle)
    {
        // Writes this particle's derived bounds into the target, then replays only the explicitly
        // set attribute strings through the target's setters, which also set its flags.
        super.copyInfo(particle);
        if (StringCipher.decode("").equals(getMaxOccurs()))
        {
            particle.minValue = FixedDecimal.MAX_VALUE.Clone();
            particle.maxOccursValue = FixedDecimal.MAX_VALUE.Clone();
        }
        else
        {
            // Both upper-bound fields of the target receive this particle's derived upper bound,
            // not its raw maxOccursValue.
            particle.minValue = getMinValue();
            particle.maxOccursValue = getMinValue();
        }
        // A zero raw maxOccurs makes both target lower-bound fields zero; otherwise both take this
        // particle's derived lower bound.
        if (FixedDecimal.isEqual(getMaxOccursValue(), FixedDecimal.ZERO))
        {
            particle.effectiveMinValue = FixedDecimal.ZERO.Clone();
            particle.minOccursValue = FixedDecimal.ZERO.Clone();
        }
        else
        {
            particle.effectiveMinValue = getEffectiveMinValue();
            particle.minOccursValue = getEffectiveMinValue();
        }
        if (getMinOccurs() != null)
        {
            particle.setMinOccurs(getMinOccurs());
        }
        if (getMaxOccurs() != null)
        {
            particle.setMaxOccurs(getMaxOccurs());
        }
    }

    /**
     * Base answers are no substitution, no resolved particle and no match; the hooks below do
     * nothing until a subclass overrides them.
     */
    public boolean isSubstitutableBy(Particle particle)
    {
        return false;
    }

    public Particle copyParticle()
    {
        return (Particle)duplicate();
    }

    public Particle resolveParticle(boolean forSubstitutionGroup)
    {
        return null;
    }

    public boolean canMatch(Particle p, ParentNode parent, CompilationContext context, boolean firstRecursion)
    {
        return false;
    }

    public void visitIndex(int sequenceIndex, ParentNode parent, CompilationContext context)
    {
    }

    public void resolve(RegistryKeyA kind, ParentNode parent, CompilationContext context)
    {
    }

    public void collectChildren(RegistryKeyA kind, ArrayList registry, ParentNode parent, CompilationContext context)
    {
    }

    public boolean validateRestriction(Particle compared, ParentNode parent, CompilationContext context, boolean firstRecursion)
    {
        // Fails when this particle allows fewer occurrences than compared, or more than compared's
        // upper bound when that bound is not MAX_VALUE. For example, 0..1 against 1..1 fails and
        // 1..5 against 1..3 fails, while 1..5 against 1..MAX_VALUE passes. An error is reported
        // only when firstRecursion is set.
        if (FixedDecimal.isLessThan(getEffectiveMinValue(), compared.getEffectiveMinValue()) || FixedDecimal.isNotEqual(compared.getMinValue(), FixedDecimal.MAX_VALUE) && FixedDecimal.isGreaterThan(getMinValue(), compared.getMinValue()))
        {
            if (firstRecursion)
            {
                error(parent, TextDecoder.decodeXorText(""));
            }
            return false;
        }
        return true;
    }

    public FixedDecimal getRange()
    {
        // The constructor's -1 marks the cache as unset, so any value of zero or more is a
        // finished sum and is returned as a copy.
        if (FixedDecimal.isGreaterOrEqual(cachedRange, FixedDecimal.ZERO))
        {
            return cachedRange.Clone();
        }
        FixedDecimal timeSpanType = FixedDecimal.ZERO.Clone();
        Iterable items;
        // Only SchemaAllGroup and SchemaSequence instances can call this; any other particle fails
        // the cast below.
        if (this instanceof SchemaAllGroup)
        {
            SchemaAllGroup group = (SchemaAllGroup)this;
            items = (XmlSchemaObjectCollection)group.getItems();
        }
        else
        {
            SchemaSequence sch = (SchemaSequence)this;
            items = (XmlSchemaObjectCollection)sch.getItems();
        }

        for (Object item : items)
        {
            Particle p = (Particle)item;
            // Sums each item's minimum; items with minimums 1, 0 and 2 give 3.
            timeSpanType = FixedDecimal.add(timeSpanType, p.getMinimumValue());
        }
        // Copies into the existing cachedRange object so the next call takes the cached branch.
        timeSpanType.CloneTo(cachedRange);
        return timeSpanType;
    }

    public FixedDecimal getMinValue()
    {
        return minValue.Clone();
    }

    @XmlIgnoreAttribute
    public void setMinOccursValue(FixedDecimal value)
    {
        // Accepts only non-negative whole numbers: 2.5 truncates to 2, differs from it and throws,
        // as does -1.
        if (FixedDecimal.isLessThan(value, FixedDecimal.ZERO) || FixedDecimal.isNotEqual(value, FixedDecimal.truncateValue(value)))
        {
            throw new XmlLoadException(TextDecoder.decodeXorText(""));
        }
        value.CloneTo(minOccursValue);
        flags |= 0x1;
    }

    @XmlAttributeAttribute(attributeName = "minOccurs")
    public String getMinOccurs()
    {
        // Bit 0 clear means the default is in use, so no attribute string is produced.
        return (flags & 1) != 0 ? ElementFactory2.formatDecimal(minOccursValue) : null;
    }

    public FixedDecimal getEffectiveMinValue()
    {
        return effectiveMinValue.Clone();
    }

    public FixedDecimal getMinimumValue()
    {
        return getEffectiveMinValue();
    }

    @XmlAttributeAttribute(attributeName = "minOccurs")
    public void setMinOccurs(String value)
    {
        if (value == null)
        {
            // Null restores the default of one and clears the explicit flag.
            FixedDecimal.ONE.CloneTo(minOccursValue);
            flags &= ~1;
        }
        else
        {
            minOccursValue = ElementFactory2.parseDecimal(value);
            if (FixedDecimal.isLessThan(minOccursValue, FixedDecimal.ZERO))
            {
                // A negative parsed value throws before the flag is set.
                throw new XmlLoadException(StringCipher.decode(""));
            }
            flags |= 1;
        }
    }

    @XmlIgnoreAttribute
    public FixedDecimal getMinOccursValue()
    {
        return minOccursValue.Clone();
    }

    @XmlAttributeAttribute(attributeName = "maxOccurs")
    public String getMaxOccurs()
    {
        // Unset gives null, MAX_VALUE gives the decoded marker, and any other value is formatted
        // as a number.
        if ((flags & 2) == 0)
        {
            return null;
        }
        else if (!FixedDecimal.isEqual(maxOccursValue, FixedDecimal.MAX_VALUE))
        {
            return ElementFactory2.formatDecimal(maxOccursValue);
        }
        else
        {
            return StringCipher.decode("");
        }
    }

    @XmlAttributeAttribute(attributeName = "maxOccurs")
    public void setMaxOccurs(String value)
    {
        if (value == null)
        {
            // Null restores the default of one and clears bit 1; the early return keeps the last
            // line from setting it again.
            FixedDecimal.ONE.CloneTo(maxOccursValue);
            flags &= ~2;
            return;
        }
        if (StringCipher.decode("").equals(value))
        {
            // The marker maps to MAX_VALUE, which getMaxOccurs turns back into the marker.
            FixedDecimal.MAX_VALUE.CloneTo(maxOccursValue);
        }
        else
        {
            maxOccursValue = ElementFactory2.parseDecimal(value);
            if (FixedDecimal.isLessThan(maxOccursValue, FixedDecimal.ZERO))
            {
                throw new XmlLoadException(TextDecoder.decodeXorText(""));
            }
            // A zero maxOccurs with no explicit minOccurs lowers the minimum to zero, so maxOccurs
            // 0 alone gives 0..0; an explicit minOccurs is kept and left for validate2 to check.
            if (FixedDecimal.isEqual(maxOccursValue, FixedDecimal.ZERO) && (flags & 1) == 0)
            {
                FixedDecimal.ZERO.CloneTo(minOccursValue);
            }
        }
        flags |= 2;
    }

    @XmlIgnoreAttribute
    public void setMaxOccursValue(FixedDecimal value)
    {
        // Uses the same whole-number check as setMinOccursValue, followed by the zero rule from
        // setMaxOccurs.
        if (FixedDecimal.isLessThan(value, FixedDecimal.ZERO) || FixedDecimal.isNotEqual(value, FixedDecimal.truncateValue(value)))
        {
            throw new XmlLoadException(TextDecoder.decodeXorText(""));
        }
        value.CloneTo(maxOccursValue);
        if (FixedDecimal.isEqual(maxOccursValue, FixedDecimal.ZERO) && ( flags & 1 ) == 0 )
        {
            FixedDecimal.ZERO.CloneTo(minOccursValue);
        }
        flags |= 2;
    }

    @XmlIgnoreAttribute
    public FixedDecimal getMaxOccursValue()
    {
        return maxOccursValue.Clone();
    }

    public boolean isEmptiable()
    {
        // True when either the derived lower bound or getMinimumValue is zero; a subclass may
        // override getMinimumValue, so the two can differ.
        if (!FixedDecimal.isEqual(effectiveMinValue, FixedDecimal.ZERO) && !FixedDecimal.isEqual(getMinimumValue(), FixedDecimal.ZERO))
        {
            return false;
        }
        return true;
    }

    public Particle()
    {
        // Every bound defaults to one, meaning exactly one occurrence; sequenceIndex -1 and
        // cachedRange -1 mark values not yet assigned or computed.
        this.minOccursValue = FixedDecimal.ONE.Clone();
        this.maxOccursValue = FixedDecimal.ONE.Clone();
        this.effectiveMinValue = FixedDecimal.ONE.Clone();
        this.minValue = FixedDecimal.ONE.Clone();
        this.sequenceIndex = -1;
        this.cachedRange = FixedDecimal.MINUS_ONE.Clone();
    }

    public static Particle getEmptyParticle()
    {
        // Built on the first request and reused after that. It accepts only itself as a
        // substitute, resolves to itself, matches any particle and ignores the structural hooks.
        if (emptyParticle == null)
        {
            emptyParticle = (new Particle()
            {

                @Override
                public boolean isSubstitutableBy(Particle particle)
                {
                    if (particle != this && particle != Particle.getEmptyParticle())
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }

                @Override
                public Particle resolveParticle(boolean forSubstitutionGroup)
                {
                    return this;
                }

                @Override
                public boolean canMatch(Particle particle, ParentNode parent, CompilationContext context, boolean firstRecursion)
                {
                    return true;
                }

                @Override
                public void resolve(RegistryKeyA kind, ParentNode parent, CompilationContext context)
                {
                }

                @Override
                public void collectChildren(RegistryKeyA kind, ArrayList registry, ParentNode parent, CompilationContext context)
                {
                }

                @Override
                public void visitIndex(int index, ParentNode parent, CompilationContext context)
                {
                }

            });
        }
        return emptyParticle;
    }
}
