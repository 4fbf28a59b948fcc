package com.aspose.email;

import com.aspose.email.internal.collections.KeyedCollection;
import com.aspose.email.internal.diagnostics.DiagnosticLog;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Collection type for MessageObjectProperty elements.
*/
public final class MessageObjectPropertiesCollection extends KeyedCollection<Long, MessageObjectProperty>
{
    /** 
     Returns the key to the specified element MessageObjectProperty. The key is a unique unsigned integer value which identifies property.
     This method is used internally to locate a specified element in the MessageObjectPropertiesCollection using it's key value as parameter.
    */
    @Override
    protected Long getKeyForItem(MessageObjectProperty item)
    {
        if (item == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        return item.getPropertyTag();
    }

    /** 
     Tries to get the Value for the given key. If property value not found returns null.
     
     @return MessageObjectProperty instance or null.
    */
    public final MessageObjectProperty tryGetValue(long key)
    {
        try
        {
            return this.get_Item(key);
        }
        catch (RuntimeException ex)
        {
            DiagnosticLog.write(ex.getMessage());
            return null;
        }

    }

    /** 
     Adds an element to the MessageObjectPropertiesCollection.
    */
    public void add(MessageObjectProperty item)
    {
        addItem(item);
    }
}
