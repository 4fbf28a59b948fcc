package com.aspose.email;

import com.aspose.email.internal.diagnostics.DiagnosticLog;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

import java.util.Date;
import java.util.UUID;

/** 
 This class contains property of message object.
*/
public final class MessageObjectProperty
{
    private final int propertyType;

    /** 
     Gets the MAPI type of the property.
    */
    public final int getPropertyType()
    {
        return this.propertyType;
    }

    private final int flags;

    /** 
     Gets MessageObjectPropertyFlags of property.
    */
    public final int getFlags()
    {
        return this.flags;
    }

    private final int id;

    /** 
     Returns id of property.
    */
    public final int getId()
    {
        return this.id;
    }

    /** 
     Returns a property tag formed by concatenating the 16-bit property ID and the 16-bit property type.
    */
    public final long getPropertyTag()
    {
        return (long)(((id << 16) | this.propertyType)) & 0xffffffffL;
    }

    private Object value;

    /**  
     Gets GUID of property. In case if property is not of GUID type, value is empty guid.
    */
    public final UUID getGuid()
    {
        return Guid.toUUID(getRawGuid());
    }

    Guid getRawGuid()
    {
        return guidHolder;
    }

    private Guid guidHolder = new Guid();

    /**  
     Sets GUID of property.
    */
    public final void setGuid(UUID value)
    {
        setRawGuid(Guid.fromUUID(value));
    }

    void setRawGuid(Guid value)
    {
        value.copyTo(guidHolder);
    }

    private int propertyKind;

    /**  
     Returns property kind of property.
    */
    public final int getPropertyKind()
    {
        return propertyKind;
    }

    /**  
     Sets property kind of property.
    */
    public final void setPropertyKind(int value)
    {
        if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(com.aspose.email.NamedPropertyKind.class), value))
        {
            throw new com.aspose.email.system.exceptions.InvalidEnumArgumentException();
        }
        propertyKind = value;
    }

    private String name;

    /**  
     Gets name of property, valid only for properties with named PropertyKind.
    */
    public final String getName()
    {
        return name;
    }

    /**  
     Sets name of property, valid only for properties with named PropertyKind.
    */
    public final void setName(String value)
    {
        name = value;
    }

    private long nameId;

    /**  
     Gets nameID of property, valid only for properties with IDs PropertyKind.
    */
    public final long getNameId()
    {
        return this.nameId;
    }

    /**  
     Sets nameID of property, valid only for properties with IDs PropertyKind.
    */
    public final void setNameId(long value)
    {
        this.nameId = value;
    }

    /** 
     Gets a value indicating whether this MessageObjectProperty is named.
    */
    public final boolean getNamed()
    {
        return this.id >= 0x8000 && this.id <= 0xfffe;
    }

    /** 
     Gets a value indicating whether this MessageObjectProperty is atomic.
    */
    public final boolean getAtomic()
    {
        return (this.getPropertyType() & 0x1000) > 0;
    }

    /** 
     Gets Value of property.
    */
    public final Object getValue()
    {
        return this.value;
    }

    /** 
     Sets Value of property.
    */
    public final void setValue(Object value)
    {
        if (value == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        if (value instanceof Date)
        {
            this.value = DateTime.fromJava((Date)value);
        }
        else if (value instanceof UUID)
        {
            this.value = Guid.fromUUID((UUID)value);
        }
        else if (value instanceof Iterable)
        {
            this.value = convertIterable(value);
        }
        else
        {
            this.value = value;
        }
    }

    // Converts a collection of dates or UUIDs; any other collection is kept as is.
    private Object convertIterable(Object value)
    {
        @SuppressWarnings("rawtypes") List collection = new List();
        @SuppressWarnings("rawtypes") Iterable iterable = (Iterable)value;
        for (Object item : iterable)
        {
            if (item instanceof Date)
            {
                collection.add(DateTime.fromJava((Date)item));
            }
            else if (item instanceof UUID)
            {
                collection.add(Guid.fromUUID((UUID)item));
            }
            else
            {
                return value;
            }
        }
        return collection;
    }

    /** 
     Creates new MessageObjectProperty with tag and flags values and value.
    */
    public MessageObjectProperty(long tag, int flags, Object value)
    {
        this((int)((tag >> 16) & 0xffff), (int)(tag & 0xffff), flags, value);
    }

    /** 
     Creates new MessageObjectProperty with id, type and flags and value.
    */
    public MessageObjectProperty(int id, int type, int flags, Object value)
    {
        if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(com.aspose.email.MapiType.class), type))
        {
            throw new com.aspose.email.system.exceptions.InvalidEnumArgumentException(MessageDecoder.decode(new byte[]{}));
        }
        if (value == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        this.id = id;
        this.propertyType = type;
        this.flags = flags;
        this.setValue(value);
    }

    /** 
     Converts property to int32 value.
    */
    public final int toInt()
    {
        try
        {
            return (Integer)this.value;
        }
        catch (ClassCastException ex)
        {
            DiagnosticLog.writeWithCategory(MessageDecoder.decode(new byte[]{}), ex.getMessage());
            return 0;
        }

    }

    /** 
     Converts property to DateTime value.
    */
    public final Date toDateTime()
    {
        return DateTime.toJava(getDateTimeValue());
    }

    DateTime getDateTimeValue()
    {
        if (value != null && this.value instanceof DateTime)
        {
            return (DateTime)this.value;
        }
        return DateTime.MinValue.Clone();
    }

    /** 
     Converts property value to string.
    */
    public final String toStringRepresentation()
    {
        String val = ArrayHelper.cast(value, String.class);
        if (val == null)
        {
            val = StringHelper.EMPTY;
        }
        return val;
    }

    /** 
     Converts property value to IList
    */
    public IList toList()
    {
        @SuppressWarnings("rawtypes") IGenericList v = ArrayHelper.cast(this.value, IGenericList.class);
        if (v != null)
        {
            return ((Collection<Object>)new Collection(v)).getIList();
        }
        return ArrayHelper.coalesce(ArrayHelper.cast(this.value, IList.class), new ArrayList());
    }

    /** 
     Converts property to GUID value.
    */
    public final UUID toGuid()
    {
        return Guid.toUUID(getGuidValue());
    }

    Guid getGuidValue()
    {
        if (value != null && this.value instanceof Guid)
        {
            return (Guid)this.value;
        }
        return Guid.EMPTY;
    }

    /** 
     Converts property to byte[] value.
    */
     final byte[] getBytesValue()
    {
        byte[] bytes = ArrayHelper.cast(this.value, byte[].class);
        if (bytes == null)
        {
            bytes = new byte[0];
        }
        return bytes;
    }
}
