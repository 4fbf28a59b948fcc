package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class VCardPropertyList extends List<VCardProperty>
    {

        public final boolean hasName(String name)
        {
            return indexOfName(name) > -1;
        }
        public final int indexOfName(String name)
        {
            for (int i = 0; i < size(); i++)
                if (StringHelper.areEqual(get_Item(i).getName(), name, (short) 5))
                    return i;
            return -1;
        }

        public final void removeByName(String name)
        {
            removeAt(indexOfName(name));
        }

        public final boolean isFixedSize()
        {
            return false;
        }

        @Override
        public final boolean isReadOnly()
        {
            return false;
        }

        /**
         Gets the first property whose name matches the name passed.
        
         @param name The property name to look for.
         @return The matching property; an ArgumentOutOfRangeException is thrown if there is none.
         */
        public final VCardProperty getByName(String name)
        {
            int index = indexOfName(name);
            if (index < 0)
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
            return get_Item(index);
        }


        /**
         Replaces the first property whose name matches the name passed.
         If there is no such property, the vCard property passed will be added to
         the end of the list.
        
         @param name The property name to look for.
         @param value The property to store; must not be null.
         */
        public final void putByName(String name, VCardProperty value)
        {
            if (value == null)
                throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
            int index = indexOfName(name);
            if (index < 0)
            {
                add(value);
            }
            else
            {
                set_Item(index, value);
            }
        }

        /**
         Finds all vCard properties whose name matches the name passed.
        
         @param name The property name to look for.
         @return The matching properties.
         */
        public final VCardProperty[] getAllByName(String name)
        {
            List<VCardProperty> result = new List<VCardProperty>();
            for (int i = 0; i < size(); i++)
                if (StringHelper.areEqual(get_Item(i).getName(), name, (short) 5))
                    result.addItem(get_Item(i));
            return result.toArray(new VCardProperty[0]);
        }

        /**
         Removes all vCard properties whose name matches the name passed
         from this list.
        
         @param name The property name to look for.
         */
        public final void removeAllByName(String name)
        {
            int index;
            while ((index = indexOfName(name)) >= 0)
                removeAt( index);
        }
    }
