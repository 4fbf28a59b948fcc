package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Class represents message store that may contain messages data.
*/
public class MessageStore
{
    /** 
     Identificator that identifies message store.
    */
    private final NodeId counter = new NodeId(0x21L);

    /** 
     Properties collection of the Message store.
    */
    private final MapiPropertyCollection properties = new MapiPropertyCollection();
    private final PstStore provider;

    /** 
     Gets the display name of message store.
    */
    public final String getDisplayName()
    {
        String displayName;
        if (properties.containsKey(0x3001001FL))
        {
            displayName = properties.get_Item(0x3001001FL).getString();
        }
        else if (properties.containsKey(0x3001001EL))
        {
            displayName = properties.get_Item(0x3001001EL).getString();
        }
        else
        {
            displayName = StringHelper.EMPTY;
        }
        return displayName == null ? StringHelper.EMPTY : displayName;
    }

    /** 
     Returns collection of the Message store's properties.
    */
    public final MapiPropertyCollection getProperties()
    {
        return this.properties;
    }

    /** 
     Checks whether current message store is password protected or not.
    */
    public final boolean isPasswordProtected()
    {
        return getProperties().containsKey(0x67FF0003L) && getProperties().get_Item(0x67FF0003L).getLong() != 0;
    }

    /** 
     Returns the binary value of property 0x0FF90102, or null if it is missing.
    */
     final byte[] getStoreKey()
    {
        if (properties.containsKey(0x0FF90102L))
        {
            return properties.get_Item(0x0FF90102L).getData();
        }
        return null;
    }

    /** 
     Returns the binary value of property 0x35E00102, or null if it is missing.
    */
     final byte[] getRecordKey()
    {
        if (properties.containsKey(0x35E00102L))
        {
            return properties.get_Item(0x35E00102L).getData();
        }
        return null;
    }

    /** 
     Checks whether specified password is valid for current message store.
     
     @param password Password string.
     
     @return Return true if specified password is valid for current message store.
    */
    public final boolean isPasswordValid(String password)
    {
        return isPasswordProtected() && getProperties().get_Item(0x67FF0003L).getLong() == (MapiPropertyUtils.computeHash(EncodingProvider.getAnsi().encode(password)) & 0xFFFFFFFFL);
    }

    /** 
     Changes display name of the message store.
     
     @param newDisplayName Display name string.
    */
    public final void changeDisplayName(String newDisplayName)
    {
        String msg = MessageDecoder.decode(new byte[]{});
        if (StringHelper.isNullOrEmpty(newDisplayName))
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        }
        if (getProperties() == null || getProperties().size() == 0)
        {
            throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }

        long dispPropTag = provider.getStoreVersion() == 0 ? 0x3001001FL : 0x3001001EL;
        if (!getProperties().containsKey(dispPropTag))
        {
            throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }
        setProperty(MapiProperty.createMapiPropertyFromBytes(dispPropTag, (dispPropTag == 0x3001001FL ? EncodingProvider.getUnicode() : EncodingProvider.getAnsi()).encode(newDisplayName)));
    }

    /** 
     Creates new MessageStore instance from PstStore.
     
     @param provider Instance of PstStore class.
    */
     MessageStore(PstStore provider)
    {
        ArgumentValidator.requireNonNull(provider, MessageDecoder.decode(new byte[]{}));
        this.provider = provider;
        IGenericEnumerator initEnumer = provider.getRecords();
        while (initEnumer.hasNext())
        {
            MapiPropertyEntry rec = (MapiPropertyEntry) initEnumer.next();
            if (rec == null)
            {
                break;
            }
            getProperties().add(rec.getPropertyTag(), rec.toDefaultProperty());
        }
    }

    /** 
     Changes message store password.
     
     @param password New password.
    */
    public final void changePassword(String password)
    {
        long hash = password == null ? 0 : MapiPropertyUtils.computeHash(EncodingProvider.getAnsi().encode(password));
        setProperty(new MapiProperty(0x67FF0003L, BitConverter.getBytesInt64(hash & 0xFFFFFFFFL)));
    }

    /** 
     Sets the property of the specified tag to the message store.
     If the property is already in the collection it rewrites it.
     
     @param mapiProp MapiProperty instance.
    */
    public final void setProperty(MapiProperty mapiProp)
    {
        ArgumentValidator.requireNonNull(mapiProp, MessageDecoder.decode(new byte[]{}));
        if (properties.containsKey(mapiProp.getTag()))
        {
            properties.get_Item(mapiProp.getTag()).setDataCopy(mapiProp.getData());
        }
        else
        {
            getProperties().add(mapiProp.getTag(), mapiProp);
        }
        MapiPropertyCollection rec = new MapiPropertyCollection();
        rec.add(mapiProp.getTag(), mapiProp);
        provider.setFolderProperties(counter, rec);
        provider.flushStore();
    }
}
