package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class VCardPropertyValues
    {
        // Collects the categories and the values of a property into one list,
        // splitting each of them on commas.
        static List<String> collectValues(VCardProperty prop)
        {
            List<String> list = new List<String>();

            // If the property has categories, put them in
            if (!StringHelper.isNullOrEmpty(prop.getCategories()))
            {
                list.addRange(Array.toGenericList(StringHelper.split(prop.getCategories(), ',')));
            }

            // Now run through the values and put them in
            if (prop.getValues() != null)
            {
                for (String item : prop.getValues())
                {
                    if (StringHelper.startsWith(item, StringDecoder.decode(new byte[] {}), (short) 5))
                    {
                        // If there's an equals sign, take the part after it and split it on commas.
                        if (StringHelper.indexOf(item, '=') > 0)
                        {
                            String[] valueTokens = StringHelper.split(StringHelper.substringFrom(item, StringHelper.indexOf(item, '=') + 1), ',');
                            for (String token : valueTokens)
                            {
                                list.addItem(token);
                            }
                        }
                    }
                    else
                    {
                        list.addRange(Array.toGenericList(StringHelper.split(item, ',')));
                    }
                }
            }
            return list;
        }
    }
