package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public abstract class Particle extends AnnotationElement implements Cloneable
{
    // Bit 0: minOccurs is set. Bit 1: maxOccurs is set.
    private int flags;
    private TimeSpanType maxOccursValue;
    private TimeSpanType cachedRange;
    public Particle parent;
    public int sequenceIndex;
    public boolean isOptional;
    private TimeSpanType effectiveMinValue;
    private TimeSpanType minOccursValue;
    private TimeSpanType minValue;
    public static Particle emptyParticle;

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
        if (TimeSpanType.isGreaterThan(getMinOccursValue(), getMaxOccursValue()) && (!TimeSpanType.isEqual(getMaxOccursValue(), TimeSpanType.ZERO) || getMinOccurs() != null))
        {
            error(parent, StringCipher.decode(""));
        }
        else
        {
            if (TextDecoder.decodeXorText("").equals(getMaxOccurs()))
            {
                minValue = TimeSpanType.MAX_VALUE.Clone();
            }
            else
            {
                minValue = maxOccursValue.Clone();
            }
            if (TimeSpanType.isEqual(minValue, TimeSpanType.ZERO))
            {
                effectiveMinValue = TimeSpanType.ZERO.Clone();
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
        super.copyInfo(particle);
        if (StringCipher.decode("").equals(getMaxOccurs()))
        {
            particle.minValue = TimeSpanType.MAX_VALUE.Clone();
            particle.maxOccursValue = TimeSpanType.MAX_VALUE.Clone();
        }
        else
        {
            particle.minValue = getMinValue();
            particle.maxOccursValue = getMinValue();
        }
        if (TimeSpanType.isEqual(getMaxOccursValue(), TimeSpanType.ZERO))
        {
            particle.effectiveMinValue = TimeSpanType.ZERO.Clone();
            particle.minOccursValue = TimeSpanType.ZERO.Clone();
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
        if (TimeSpanType.isLessThan(getEffectiveMinValue(), compared.getEffectiveMinValue()) || TimeSpanType.isNotEqual(compared.getMinValue(), TimeSpanType.MAX_VALUE) && TimeSpanType.isGreaterThan(getMinValue(), compared.getMinValue()))
        {
            if (firstRecursion)
            {
                error(parent, TextDecoder.decodeXorText(""));
            }
            return false;
        }
        return true;
    }

    public TimeSpanType getRange()
    {
        if (TimeSpanType.isGreaterOrEqual(cachedRange, TimeSpanType.ZERO))
        {
            return cachedRange.Clone();
        }
        TimeSpanType timeSpanType = TimeSpanType.ZERO.Clone();
        Iterable items;
        if (this instanceof ParticleGroup)
        {
            ParticleGroup group = (ParticleGroup)this;
            items = (XmlSchemaObjectCollection)group.getItems();
        }
        else
        {
            ParticleList sch = (ParticleList)this;
            items = (XmlSchemaObjectCollection)sch.getItems();
        }

        for (Object item : items)
        {
            Particle p = (Particle)item;
            timeSpanType = TimeSpanType.add(timeSpanType, p.getMinimumValue());
        }
        timeSpanType.CloneTo(cachedRange);
        return timeSpanType;
    }

    public TimeSpanType getMinValue()
    {
        return minValue.Clone();
    }

    @XmlIgnoreAttribute
    public void setMinOccursValue(TimeSpanType value)
    {
        if (TimeSpanType.isLessThan(value, TimeSpanType.ZERO) || TimeSpanType.isNotEqual(value, TimeSpanType.truncateValue(value)))
        {
            throw new XmlLoadException(TextDecoder.decodeXorText(""));
        }
        value.CloneTo(minOccursValue);
        flags |= 0x1;
    }

    @XmlAttributeAttribute(attributeName = "minOccurs")
    public String getMinOccurs()
    {
        return (flags & 1) != 0 ? ElementFactory2.format(minOccursValue) : null;
    }

    public TimeSpanType getEffectiveMinValue()
    {
        return effectiveMinValue.Clone();
    }

    public TimeSpanType getMinimumValue()
    {
        return getEffectiveMinValue();
    }

    @XmlAttributeAttribute(attributeName = "minOccurs")
    public void setMinOccurs(String value)
    {
        if (value == null)
        {
            TimeSpanType.ONE.CloneTo(minOccursValue);
            flags &= ~1;
        }
        else
        {
            minOccursValue = ElementFactory2.parse(value);
            if (TimeSpanType.isLessThan(minOccursValue, TimeSpanType.ZERO))
            {
                throw new XmlLoadException(StringCipher.decode(""));
            }
            flags |= 1;
        }
    }

    @XmlIgnoreAttribute
    public TimeSpanType getMinOccursValue()
    {
        return minOccursValue.Clone();
    }

    @XmlAttributeAttribute(attributeName = "maxOccurs")
    public String getMaxOccurs()
    {
        if ((flags & 2) == 0)
        {
            return null;
        }
        else if (!TimeSpanType.isEqual(maxOccursValue, TimeSpanType.MAX_VALUE))
        {
            return ElementFactory2.format(maxOccursValue);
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
            TimeSpanType.ONE.CloneTo(maxOccursValue);
            flags &= ~2;
            return;
        }
        if (StringCipher.decode("").equals(value))
        {
            TimeSpanType.MAX_VALUE.CloneTo(maxOccursValue);
        }
        else
        {
            maxOccursValue = ElementFactory2.parse(value);
            if (TimeSpanType.isLessThan(maxOccursValue, TimeSpanType.ZERO))
            {
                throw new XmlLoadException(TextDecoder.decodeXorText(""));
            }
            if (TimeSpanType.isEqual(maxOccursValue, TimeSpanType.ZERO) && (flags & 1) == 0)
            {
                TimeSpanType.ZERO.CloneTo(minOccursValue);
            }
        }
        flags |= 2;
    }

    @XmlIgnoreAttribute
    public void setMaxOccursValue(TimeSpanType value)
    {
        if (TimeSpanType.isLessThan(value, TimeSpanType.ZERO) || TimeSpanType.isNotEqual(value, TimeSpanType.truncateValue(value)))
        {
            throw new XmlLoadException(TextDecoder.decodeXorText(""));
        }
        value.CloneTo(maxOccursValue);
        if (TimeSpanType.isEqual(maxOccursValue, TimeSpanType.ZERO) && ( flags & 1 ) == 0 )
        {
            TimeSpanType.ZERO.CloneTo(minOccursValue);
        }
        flags |= 2;
    }

    @XmlIgnoreAttribute
    public TimeSpanType getMaxOccursValue()
    {
        return maxOccursValue.Clone();
    }

    public boolean isEmptiable()
    {
        if (!TimeSpanType.isEqual(effectiveMinValue, TimeSpanType.ZERO) && !TimeSpanType.isEqual(getMinimumValue(), TimeSpanType.ZERO))
        {
            return false;
        }
        return true;
    }

    public Particle()
    {
        this.minOccursValue = TimeSpanType.ONE.Clone();
        this.maxOccursValue = TimeSpanType.ONE.Clone();
        this.effectiveMinValue = TimeSpanType.ONE.Clone();
        this.minValue = TimeSpanType.ONE.Clone();
        this.sequenceIndex = -1;
        this.cachedRange = TimeSpanType.MINUS_ONE.Clone();
    }

    public static Particle getEmptyParticle()
    {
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
