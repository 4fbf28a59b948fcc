/*
 * Turns an extended-property descriptor into a typed comparison field for building Exchange
 * queries. get_Item derives a field id from the descriptor's string form and picks a
 * ComparisonField subclass from its data-type code. It caches that field per descriptor in
 * fieldCache and hands back a fresh ComparisonFieldAdapter around it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 *  Base class for extended properties fields comparisons
 */
public class ExtendedPropertiesComparisonField extends ComparisonField
{
    /**
     * Prepended to every field id that get_Item builds.
     */
    final static String prefix = StringDecoder.decode(new byte[]{});
    
    /**
     * Keyed by descriptor, so repeated lookups of an equal descriptor reuse one field object.
     */
    private final Dictionary<PropertyDescriptor, ComparisonField> fieldCache = new Dictionary<PropertyDescriptor, ComparisonField>();

    /**
     *  Constructor
     *
     *  @param queryBuilder Holds high-level search parameters.
     */
    ExtendedPropertiesComparisonField(ExchangeQueryBuilder queryBuilder) 
    {
        super(StringDecoder.decode(new byte[]{}), queryBuilder);
    }

    /**
     *  Gets extended property descriptor access
     *
     *  @param descriptor Extended property descriptor.
     */
    public final ComparisonFieldAdapter get_Item(PropertyDescriptor descriptor)
    {
        if (descriptor == null)
        {
            // Null is rejected before descriptor.toString() is called.
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                                     StringDecoder.decode(new byte[]{}));
        }

        String s = descriptor.toString();
        // The id is the descriptor string, encoded to bytes with the default encoding, then
        // Base64, then entity-encoded, with prefix in front.
        String id = Base64Utils.encode(EncodingProvider.getDefault().getBytes(s));
        id = StringHelper.concat(new String[]{prefix, WebEncoder.encodeEntities(id)});
        ComparisonField field = null;

        // On a cache hit the id built above goes unused.
        if (fieldCache.containsKey(descriptor))
        {
            field = fieldCache.get_Item(descriptor);
        }
        else
        {
            // The data-type code alone selects the field class; any code not listed throws
            // AsposeNotSupportedException and caches nothing.
            switch (descriptor.getDataType())
            {
                case 2:
                case 3:
                case 20:
                    field = new IntComparisonField(id, owner);
                    break;
                case 4:
                case 5:
                    field = new DoubleComparisonField(id, owner);
                    break;
                case 64:
                    field = new DateComparisonField(id, owner);
                    break;
                case 11:
                    field = new BoolComparisonField(id, owner);
                    break;
                case 30:
                case 31:
                    field = new StringComparisonField(id, owner);
                    break;
                case 258:
                    field = new BinaryComparisonField(id, owner);
                    break;
                default:
                    throw new AsposeNotSupportedException();
            }
        }

        // Runs on both paths, so a hit stores the same field again.
        fieldCache.set_Item(descriptor, field);

        // Each call returns a new adapter, even when the field is shared.
        return new ComparisonFieldAdapter(field);
    }
}
