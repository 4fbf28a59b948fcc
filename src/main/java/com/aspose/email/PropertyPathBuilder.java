package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.system.collections.generic.List;

/**
 * The property paths to request for an item again: the extended properties the item came with and
 * the extra properties the caller asks for.
 */
final class PropertyPathBuilder
{
    private final BasePathToElementType[] paths;

    PropertyPathBuilder(ItemType item, Iterable<PropertyDescriptor> extendedProperties)
    {
        List<BasePathToElementType> itemPaths = new List<BasePathToElementType>();
        // An item without extended properties adds nothing, and the caller's descriptors alone
        // decide the paths.
        if (item != null && item.getExtendedProperty() != null)
        {
            for (ExtendedPropertyType property : item.getExtendedProperty())
            {
                // A property without a field URI cannot be requested again, so it is skipped.
                if (property.getExtendedFieldURI() != null)
                    itemPaths.addItem(property.getExtendedFieldURI());
            }
        }
        // Merged once here. The result may be null when neither source yields a path.
        this.paths = ExchangeClientBase2.mergePathsWithDescriptors(extendedProperties, itemPaths, null);
    }

    /**
     * The paths, or null when there are none.
     */
    BasePathToElementType[] getPaths()
    {
        return paths;
    }
}
