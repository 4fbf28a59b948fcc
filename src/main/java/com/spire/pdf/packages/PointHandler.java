/*
 * Parses duration text into a ReferenceType inside a Wrapper, and orders two durations by their
 * tick counts; createValue and createSetting build the same value.
 */
package com.spire.pdf.packages;

/**
 * The duration schema datatype: a time span, and the base of the year-month and day-time durations.
 */
public class PointHandler extends SharedSettings {
    public PointHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 17;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(ReferenceType.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<ReferenceType>(ElementFactory2.parseTimeSpan(this.formatTextDefault(value)));
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof ReferenceType && right instanceof ReferenceType) {
            long result = ((ReferenceType) left).getTicks() - ((ReferenceType) right).getTicks();
            // Taking the sign of the long difference, rather than casting it to int, keeps a large
            // gap from being truncated; a difference of 2^32 ticks still gives 1.
            return result < 0 ? -1 : (result > 0 ? 1 : 0);
        }
        // 2 is returned when either value, once unwrapped, is not a ReferenceType.
        return 2;
    }
}
