/*
 * Pairs a float with a DefaultValues2 setting and gives the pair value equality; BoxShorthand
 * copies its lengths from such operands. Two operands are equal when ObjectUtils.valuesEqual
 * accepts their defaults and their floats compare equal with ==. hashCode combines the defaults'
 * computeHash with the float's bit pattern, and toString formats both with the culture in
 * DEFAULT_CULTURE.
 */
package com.spire.pdf.packages;

public class Operand2
{
    private float value;
    private DefaultValues2 defaults;

    public static ContextHolder DEFAULT_CULTURE = ContextHolder.getCultureByName(Unscrambler.unscramble(""));

    public float getValue()
    {
        return this.value;
    }

    /** The number, under the name style readers give it (ModelAccessor). */
    public float value()
    {
        return this.value;
    }


    public void setValue(float value)
    {
        this.value = value;
    }


    public void setDefaults(DefaultValues2 value)
    {
        defaults = value;
    }


    @Override
    public String toString()
    {
        ValueConverter handlerFactory = TypeHandlerRegistry.getHandler(VariantConverter.typeOf(DefaultValues2.class));
        // The defaults are turned into text by the converter registered for DefaultValues2, not by
        // their own toString.
        return StringHelper.formatWith(DEFAULT_CULTURE, Messages2.xorTransform(""), this.getValue(), handlerFactory.format(this.getDefaults()));
    }

    @Override
    public int hashCode()
    {
        // With defaults hashing to 1 and a value of 0.0f, this gives 397 ^ 0 = 397.
        return this.defaults.computeHash() * 397 ^ Float.floatToIntBits(this.value);

    }

    public DefaultValues2 getDefaults()
    {
        return defaults;
    }

    public Operand2(float unitValue, DefaultValues2 defaults)
    {
        this.value = unitValue;
        this.defaults = defaults;
    }


    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.refEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.refEquals(this, obj))
        {
            return true;
        }
        // An object that castTo returns as null compares unequal.
        Operand2 operand = VariantConverter.castTo(obj, Operand2.class);
        if (ObjectUtils.refEquals(null, operand))
        {
            return false;
        }
        return this.equalsOperand(operand);
    }


    public boolean equalsOperand(Operand2 operand2)
    {
        if (ObjectUtils.refEquals(null, operand2))
        {
            return false;
        }
        if (ObjectUtils.refEquals(this, operand2))
        {
            return true;
        }
        if (ObjectUtils.valuesEqual(operand2.defaults, this.defaults) && (operand2.value == this.value))
        {
            return true;
        }
        return false;
    }
}
