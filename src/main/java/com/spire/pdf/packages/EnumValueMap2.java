/*
 * Maps numeric enum values to display labels and labels back to member names, for both
 * single-valued and flag-style (multi-valued) enums. The constructor splits the given entries into
 * three parallel arrays, so names[i], labels[i] and values[i] all describe entries[i]. formatValue
 * searches values and labels, and the multi-valued path of parseValue searches labels and names.
 * The single-valued path of parseValue reads entries directly, so the arrays and entries must keep
 * the same order and length.
 */
package com.spire.pdf.packages;

public class EnumValueMap2 extends EnumMapBase
{
    public EnumMapEntry[] entries;
    public long[] values;
    public String[] labels;
    public boolean multiValued;
    public String[] names;
    
    /**
     * entries must be non-null, and its length fixes the size of all three arrays. Duplicate
     * values or labels are kept, and every lookup returns the first match.
     */
    public EnumValueMap2(final EnumMapEntry[] entries, final boolean multiValued) {
        this.names = null;
        this.labels = null;
        this.values = null;
        this.entries = entries;
        this.multiValued = multiValued;
        this.names = new String[this.entries.length];
        this.labels = new String[this.entries.length];
        this.values = new long[this.entries.length];
        for (int i = 0; i < this.entries.length; ++i) {
            final EnumMapEntry kvi = this.entries[i];
            this.names[i] = kvi.getName();
            this.labels[i] = kvi.getLabel();
            this.values[i] = kvi.getValue();
        }
    }
    
    /**
     * value must be non-null because its class is inspected, and String values are rejected
     * outright. Enum objects supply their number through EnumValueHolder, and other objects go
     * through Base64Encoder3.toInt64. Conversion failures become EnumArgumentException or
     * EnumFormatException.
     */
    public String formatValue(final String enumTypeName, final Object value) {
        if (value instanceof String) {
            throw new EnumArgumentException();
        }
        long numVal = 0L;
        try {
            final RuntimeType2 enumType;
            if ((enumType = VariantConverter.describeType(value.getClass())).isEnum()) {
                numVal = ((EnumValueHolder)value).get_Value();
            }
            else {
                numVal = Base64Encoder3.toInt64(value);
            }
        }
        catch (FormatException2 e) {
            throw new EnumArgumentException();
        }
        catch (NotSupportedException2 e2) {
            throw new EnumFormatException();
        }
        // An exact match wins first, even in multi-valued mode: with values {1, 2, 4} and numVal
        // 2, the label at index 1 is returned.
        for (int i = 0; i < this.getValues().length; ++i) {
            if (this.getValues()[i] == numVal) {
                return this.getLabels()[i];
            }
        }
        // In multi-valued mode, zero with no exact zero entry formats as empty. Any other
        // unmatched number is built from the labels and values by flagsToStringNamed.
        if (this.isMultiValued() && numVal == 0L) {
            return StringHelper.EMPTY;
        }
        String result = StringHelper.EMPTY;
        if (this.isMultiValued()) {
            result = ValueConverter2.flagsToStringNamed(numVal, this.getLabels(), this.getValues(), enumTypeName);
        }
        // A single-valued map with no exact match ends here, as does a flag combination for which
        // flagsToStringNamed returns nothing.
        if (result.length() == 0) {
            throw new EnumFormatException(StringHelper.formatWith(ContextHolder.getThreadCulture(), ObjectSizer.decode(""), numVal, enumTypeName));
        }
        return result;
    }
    
    public String parseValue(final String enumTypeName, String label) {
        if (this.multiValued) {
            label = StringHelper.trimWhitespace(label);
            if (label.length() == 0) {
                return "";
            }
            final TextBuilder tb = new TextBuilder();
            String[] labels;
            for (int length = (labels = StringHelper.splitByChars(label, null)).length, i = 0; i < length; ++i) {
                final String aLabel;
                if (!StringHelper.sameOrEqual(aLabel = labels[i], StringHelper.EMPTY)) {
                    String valueName = null;
                    for (int n = 0; n < this.getLabels().length; ++n) {
                        if (StringHelper.sameOrEqual(this.getLabels()[n], aLabel)) {
                            valueName = this.getNames()[n];
                            break;
                        }
                    }
                    if (valueName == null) {
                        throw new EnumFormatException(StringHelper.formatWith(ContextHolder.getThreadCulture(), ResourceStrings.decode(""), aLabel, enumTypeName));
                    }
                    if (tb.length() > 0) {
                        tb.appendChar(',');
                    }
                    tb.appendString(valueName);
                }
            }
            return tb.toString();
        }
        // Single-valued lookup returns the name of the first entry whose label matches. When none
        // matches it returns null instead of throwing.
        EnumMapEntry[] entries;
        for (int length2 = (entries = this.entries).length, j = 0; j < length2; ++j) {
            final EnumMapEntry entry;
            if (StringHelper.sameOrEqual((entry = entries[j]).getLabel(), label)) {
                return entry.getName();
            }
        }
        return null;
    }
    
    public boolean isMultiValued() {
        return this.multiValued;
    }
    
    public long[] getValues() {
        return this.values;
    }
    
    public String[] getLabels() {
        return this.labels;
    }
    
    public String[] getNames() {
        return this.names;
    }
    
    public EnumMapEntry[] getEntries() {
        return this.entries;
    }
}
