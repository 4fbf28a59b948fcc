/*
 * Holds a keyed collection of MAPI properties and offers typed read and write helpers over it,
 * keyed by 32-bit tags whose low 16 bits give the property type. Readers look the tag up and
 * return null or false when it is absent, and some string readers also try the other string type
 * (30 or 31). String writes choose between a Unicode property and an 8-bit property encoded with
 * getEncoding, which depends on isStoreUnicodeOk and getCodePage. getCodePage derives its result
 * from several properties and keeps it in cachedCodePage, which later calls return while it is
 * non-zero.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;
import java.util.Iterator;

public class MapiPropertyContainer
{
    /**
     * Backing store for every accessor here; subclasses read it directly instead of going through
     * getProperties.
     */
    MapiPropertyCollection properties = new MapiPropertyCollection();

    MapiPropertyContainer() {}

    /**
     * Copies the given collection's entries into this container's own fresh collection; a null
     * argument leaves the container empty.
     */
    MapiPropertyContainer(MapiPropertyCollection properties) {
        this();
        if (properties != null) {
            properties.copyPropertiesTo(this.properties);
        }
    }

    public MapiPropertyCollection getProperties() {
        return this.properties;
    }

    public MapiProperty getProperty(PropertyDescriptor propertyDescriptor) {
        return this.getProperties().getProperty(propertyDescriptor);
    }

    public void setProperty(PropertyDescriptor propertyDescriptor, Object value) {
        this.getProperties().setProperty(propertyDescriptor, value);
    }

    /**
     * Builds a new collection holding the same property objects, not copies, for which
     * isPersistable is true, keyed by their tags.
     */
    final MapiPropertyCollection getPersistableProperties() {
        MapiPropertyCollection persistableProperties = new MapiPropertyCollection();

        Iterator<MapiProperty> iterator = ((IGenericCollection<MapiProperty>) this.properties.getValues()).iterator();
        while (iterator.hasNext())
        {
            MapiProperty prop = iterator.next();

            if (prop.isPersistable())
            {
                persistableProperties.add(prop.getTag(), prop);
            }
        }

        return persistableProperties;
    }

    /**
     * Zero means not yet computed; once getCodePage sets a non-zero value it is returned without
     * rereading properties, so later property changes do not alter it.
     */
    int cachedCodePage;

    public int getCodePage() {
        if (this.cachedCodePage != 0) {
            return this.cachedCodePage;
        }

        // tryGetPropertyInt32 writes into the array only when the tag is present, so on a miss
        // tempVar keeps the cached 0.
        int[] tempVar = new int[] { this.cachedCodePage };
        boolean fCpgNotExist = !this.tryGetPropertyInt32(0x3FDE0003, tempVar);
        this.cachedCodePage = tempVar[0];

        if (fCpgNotExist)
        {
            // With no property 0x3FDE0003 the result is 20127 (US-ASCII, per the comment below),
            // and every later check, including the support check, is skipped.
            this.cachedCodePage = 20127;
            return this.cachedCodePage;
        }

        // A UTF-8 or UTF-7 code page is kept only when isStoreUnicodeOk is true; otherwise a
        // replacement is sought from property 0x3FFD0003, then 0x3FF10003, then detection on the
        // bytes of 0x1000001E.
        if ((this.cachedCodePage == 65001/* UTF-8 */ || this.cachedCodePage == 65000/* UTF-7 */) && !isStoreUnicodeOk())
        {
            //In case if wrong code page is chosen, look for a more adequate candidate.
            int[] tempVar2 = new int[] { 0 };
            boolean gotMessageCpid = this.tryGetPropertyInt32(0x3FFD0003, tempVar2);
            int messageCpid = tempVar2[0];
            if (gotMessageCpid)
            {
                this.cachedCodePage = messageCpid;
            }
            else
            {
                int[] tempVar3 = new int[] { 0 };
                boolean gotMsgLcid = this.tryGetPropertyInt32(0x3FF10003, tempVar3);
                int msgLcid = tempVar3[0];
                if (gotMsgLcid)
                {
                    // Only locale 1031 changes the result, to 1252; any other locale value leaves
                    // the UTF-8 or UTF-7 code page in place.
                    if (msgLcid == 1031)
                    {
                        this.cachedCodePage = 1252;
                    }
                }
                else
                {
                    MapiProperty prop = getProperties().get_Item(0x1000001EL);
                    // With no such property or no data the UTF code page stays; with data,
                    // EncodingDetector's guess is used, or 1252 when it returns null.
                    if (prop != null && prop.getData() != null)
                    {
                        // try auto-detect
                        EncodingProvider materialEncoding = EncodingDetector.detect(prop.getData());
                        if (materialEncoding != null)
                        {
                            this.cachedCodePage = materialEncoding.getCodePage();
                        }
                        else
                        {
                            this.cachedCodePage = 1252;
                        }
                    }
                }
            }
            // Whatever source supplied the candidate, 1200 becomes 1252 in this branch.
            if (this.cachedCodePage == 1200)
            {
                this.cachedCodePage = 1252;
            }
        }

        //check if the code page is supported, otherwise try another property
        int[] tempVar4 = new int[] { this.cachedCodePage };
        // Short-circuit: a code page listed in HtmlNames.codePages skips the lookup; an unlisted
        // one is replaced by property 0x3FFD0003 when present, and only when that is absent does
        // the result become 20127. For example, an unlisted code page with 0x3FFD0003 set to 1252
        // yields 1252, and the replacement is not checked against the list again.
        boolean fCpgNotSupported = !HtmlNames.codePages.containsItem(tempVar4[0]) && !this.tryGetPropertyInt32(0x3FFD0003, tempVar4);
        this.cachedCodePage = tempVar4[0];
        if (fCpgNotSupported)
        {
            //no code page, fall back to US-ASCII
            this.cachedCodePage = 20127;
        }

        // Applied last, so a 50932 from any source, including the fallback property, is returned
        // as 50220.
        if (this.cachedCodePage == 50932)
        {
            this.cachedCodePage = 50220;//jis
        }
        return this.cachedCodePage;
    }

    /**
     * When the tag is missing and its low 16 bits are 30 (PT_STRING8) or 31 (PT_UNICODE), the same
     * property ID with the other string type is read instead; for example, a missing 0x0037001E
     * retries 0x0037001F. The retry uses getPropertyString, so it goes only one step.
     */
    public final String tryGetPropertyString(long tag, int codepage) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            if ((tag & 0xFFFF) == 30)
            {
                return getPropertyString((tag & 0xFFFF0000L) | 31, codepage);
            }
            else if ((tag & 0xFFFF) == 31)
            {
                return getPropertyString((tag & 0xFFFF0000L) | 30, codepage);
            }
            return null;
        }
        return prop.getString(codepage);
    }

    /**
     * Uses the same fallback between types 30 and 31 as the string overload, returning the stored
     * bytes.
     */
    public final byte[] tryGetPropertyData(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            if ((tag & 0xFFFF) == 30)
            {
                return getPropertyBytes((tag & 0xFFFF0000L) | 31);
            }
            else if ((tag & 0xFFFF) == 31)
            {
                return getPropertyBytes((tag & 0xFFFF0000L) | 30);
            }
            return null;
        }
        return prop.getData();
    }

    /**
     * Decodes with getCodePage. For 20127 the lookup happens here: a found property is decoded
     * with 20127, but the alternate-type fallback calls getPropertyString(tag) without a code
     * page. Other code pages go through the two-argument overload.
     */
    public final String tryGetPropertyString(long tag) {
        int codePage = this.getCodePage();
        if (codePage == 20127)
        {
            MapiProperty prop = this.properties.get_Item(tag);
            if (prop == null)
            {
                if ((tag & 0xFFFF) == 30)
                {
                    return getPropertyString((tag & 0xFFFF0000L) | 31);
                }
                else if ((tag & 0xFFFF) == 31)
                {
                    return getPropertyString((tag & 0xFFFF0000L) | 30);
                }
                return null;
            }
            return prop.getString(codePage);
        }

        return tryGetPropertyString(tag, codePage);
    }

    public final String getPropertyString(long tag, int codepage) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getString(codepage);
    }

    public final String getPropertyString(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getString();
    }

    public final byte[] getPropertyBytes(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getData();
    }

    /**
     * A new tag stores the given object itself; for an existing tag only the stored instance's
     * data is replaced, so the caller's object is not kept and other holders of the stored
     * instance see the new data.
     */
    public void setProperty(MapiProperty value) {
        if (value == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (value.getData() == null)
        {
            // setting null value does not make sense
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (!this.properties.containsKey(value.getTag()))
        {
            this.properties.add(value.getTag(), value);
        }
        else
        {
            this.properties.get_Item(value.getTag()).replaceData(value.getData());
        }
    }

    public final Integer getPropertyInt32(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getInt32();
    }

    public final Long getPropertyLong(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getLong();
    }

    public final Short getPropertyShort(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getShort();
    }

    public final Boolean getPropertyBoolean(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getBoolean();
    }

    public final Date getPropertyDateTime(long key) {
        return DateConverter.convert(getDateTimeProperty(key));
    }

    DateTime getDateTimeProperty(long tag) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return null;
        }
        return prop.getFileDateTime();
    }

    /**
     * With property 0x340D0003 present, its bit 0x00040000 decides. Otherwise the properties are
     * scanned and the last PT_UNICODE (true) or PT_STRING8 (false) property in iteration order
     * decides. No flags and no string properties give false.
     */
    public final boolean isStoreUnicodeOk() {
        long[] tempVar = new long[] { 0 };
        boolean gotFlags = this.tryGetPropertyLong(0x340D0003, tempVar);
        long flags = tempVar[0];
        Boolean unicodeOK = null;
        if (gotFlags)
        {
            unicodeOK = (flags & 0x00040000) == 0x00040000;
        }
        else
        {
            Iterator iterator = ((IGenericCollection<MapiProperty>) this.properties.getValues()).iterator();
            while (iterator.hasNext())
            {

                MapiProperty prop = (MapiProperty) iterator.next();
                if (prop.getDataType() == MapiPropertyType.PT_UNICODE)
                {
                    if (unicodeOK != null)
                    {
                        if (prop.getDataType() == MapiPropertyType.PT_STRING8)
                        {
                            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                        }
                    }
                    unicodeOK = true;
                }
                if (prop.getDataType() == MapiPropertyType.PT_STRING8)
                {
                    if (unicodeOK != null)
                    {
                        if (prop.getDataType() == MapiPropertyType.PT_UNICODE)
                        {
                            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                        }
                    }
                    unicodeOK = false;
                }

            }
        }

        return unicodeOK != null && unicodeOK;
    }

    /**
     * Returns false and leaves value[0] untouched when the tag is absent, so the delegate's
     * alternate-type fallback is never reached through this method.
     */
    public final boolean tryGetPropertyString(long tag, String[] value, int codepage) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return false;
        }
        value[0] = tryGetPropertyString(tag, codepage);
        return true;
    }

    public final boolean tryGetPropertyString(long tag, String[] value) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return false;
        }
        value[0] = tryGetPropertyString(tag);
        return true;
    }

    /**
     * tryGetDateTimeProperty copies into an existing object, so a fresh DateTime is supplied;
     * value[0] is set only on success.
     */
    public final boolean tryGetPropertyDateTime(long tag, Date[] value) {
        DateTime[] time = { new DateTime() };
        boolean res = tryGetDateTimeProperty(tag, time);
        if (res)
        {
            value[0] = DateConverter.convert(time[0]);
        }
        return res;
    }

    boolean tryGetDateTimeProperty(long tag, DateTime[] value) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return false;
        }
        // CloneTo writes into value[0], so callers must pass an array that already holds a
        // non-null DateTime.
        prop.getFileDateTime().CloneTo(value[0]);
        return true;
    }

    public final boolean tryGetPropertyLong(long tag, long[] value) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return false;
        }
        value[0] = prop.getLong();
        return true;
    }

    public final boolean tryGetPropertyInt32(long tag, int[] value) {
        MapiProperty prop = this.properties.get_Item(tag);
        if (prop == null)
        {
            return false;
        }
        value[0] = prop.getInt32();
        return true;
    }

    /**
     * A Unicode store always gets getUnicode. Otherwise the encoding for getCodePage is
     * canonicalized unless it is the uncanonicalized marker. If that lookup throws
     * UnsupportedOperationException, the encoding comes from property 0x3FFD0003 or, without it,
     * from the default encoding's code page.
     */
    final EncodingProvider getEncoding() {
        if (this.isStoreUnicodeOk())
        {
            return EncodingProvider.getUnicode();
        }
        else
        {
            EncodingProvider encoding;
            try
            {
                encoding = CodePageUtils.getEncodingByCodePage(getCodePage());

                if (!encoding.equals(EncodingProvider.getUncanonicalizedEncoding()))
                {
                    encoding = CodePageUtils.toCanonicalEncoding(encoding);
                }
            }
            catch (UnsupportedOperationException ex)
            {
                encoding = CodePageUtils.getEncodingByCodePage((getProperties().containsKey(0x3FFD0003L) ? getProperties().get_Item(0x3FFD0003L).getInt32() : EncodingProvider.getDefault().getCodePage()));
            }
            return encoding;
        }
    }

    public MapiPropertyParser createMapiNode(String name) {
        return MapiNodeFactory.getInstance().createFromName(name);
    }

    final void setDataProperty(long tag, byte[] value) {
        MapiProperty prop = new MapiProperty(tag);
        prop.assignData(value);
        this.setProperty(prop);
    }

    /**
     * Any flag other than 1 writes an 8-bit property.
     */
    final void setStringProperty(long tag, String value, int unicodeFlag) {
        this.setStringProperty(tag, value, unicodeFlag == 1);
    }

    final void setStringProperty(long tag, String value, boolean isUnicode) {
        EncodingProvider encoding;
        encoding = getEncoding();

        this.writeStringProperty(tag, value, isUnicode, encoding);
    }

    /**
     * Whether the result is Unicode comes from isStoreUnicodeOk, not from the tag; the given
     * encoding is used only in the 8-bit case.
     */
    final void setStringPropertyWithEncoding(long tag, String value, EncodingProvider encoding) {
        ArgumentValidator.checkNotNull(encoding, StringDecoder.decode(new byte[]{}));
        this.writeStringProperty(tag, value, isStoreUnicodeOk(), encoding);
    }

    /**
     * Rewrites the tag's low 16 bits to the chosen string type, so a 0x0037001F tag written with
     * isUnicode false becomes 0x0037001E; & binds tighter than |. The write goes through
     * setProperty, so data under the rewritten tag is replaced, while a property under the other
     * string type is left as it was.
     */
    private void writeStringProperty(long tag, String value, boolean isUnicode, EncodingProvider encoding) {
        MapiProperty prop;
        if (isUnicode)
        {
            prop = new MapiProperty(tag & 0xFFFF0000L | 31);//change the tag to unicode type
            prop.assignData(EncodingProvider.getUnicode().getBytes(value));
        }
        else
        {
            prop = new MapiProperty(tag & 0xFFFF0000L | 30);//change the tag to STRING8 type
            prop.assignData(encoding.getBytes(value));
        }

        this.setProperty(prop);
    }

    final void setStringProperty(long tag, String value) {
        this.setStringPropertyWithEncoding(tag, value, this.getEncoding());
    }

    final void setDateTimeProperty(long tag, DateTime dateTime) {
        // A DateTime with zero ticks is stored unchanged; any other value is converted to
        // universal time first. Both cases store a clone.
        this.setProperty(MapiProperty.createFromDateTime(tag, dateTime.getTicks() == 0 ? dateTime.Clone() : dateTime.toUniversalTime().Clone()));
    }

    final void setLongProperty(long tag, long value) {
        this.setProperty(MapiProperty.createMapiPropertyFromLong(tag, value));
    }
}
