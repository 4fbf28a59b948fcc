package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;
import java.util.Iterator;

/**
* 
* Contains methods for working with flags, categories and voting
* buttons.
*/
public class FollowUpManager
{
    private static final String categoryPropertyName = zbit.a(new byte[]{});
    private static final Guid flagPropertySet = new Guid(zbit.a(new byte[]{}));
    private static final Guid reminderPropertySet = new Guid(zbit.a(new byte[]{}));
    private static final Guid categoryPropertySet = new Guid(zbit.a(new byte[]{}));

    /**
    * 
    * Sets flag on the specified message.
    *
    * @param message The message to set the flag.
    * @param flagRequest A string describing the user-visible flag. May be null or empty.
    */
    public static void setFlag(MapiMessage message, String flagRequest)
    {
        setOptions(message, new FollowUpOptions(flagRequest));
    }

    /**
    * 
    * Sets flag on the specified message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param flagRequest A string describing the user-visible flag. May be null or empty.
    * @param startDate A start date of the follow-up item. Set to DateTime.MinValue to remove the start date.
    * @param dueDate A due date of the follow-up item. Set to DateTime.MinValue to remove the due date.
    */
    public static void setFlag(MapiMessage message, String flagRequest, Date startDate,
            Date dueDate)
    {
        applyFlagWithDates(message, flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
    }

    static void applyFlagWithDates(MapiMessage message, String flagRequest, DateTime startDate,
            DateTime dueDate)
    {
        setOptions(message, new FollowUpOptions(flagRequest, startDate.Clone(),
                dueDate.Clone()));
    }

    /**
    * 
    * Sets FlagForRecipients flag on the specified message.
    *
    * @param message The message to set the flag.
    * @param flagRequest A string describing the user-visible flag. Must not be null or empty.
    */
    public static void setFlagForRecipients(MapiMessage message, String flagRequest)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(flagRequest))
            throw new ArgumentException(zbit.a(new byte[]{}));

        if ((message.getFlags() & 8L) != 8L)
            throw new InvalidOperationException(zbit.a(new byte[]{}));
        applyFlagRequest(message, flagRequest, 8L, false);
    }

    /**
    * 
    * Sets FlagForRecipients flag on the specified message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param flagRequest A string describing the user-visible flag. Must not be null or empty.
    * @param reminderTime A reminder date of the follow-up item. Set to DateTime.MinValue to remove the reminder.
    */
    public static void setFlagForRecipients(MapiMessage message, String flagRequest,
            Date reminderTime)
    {
        setFlagForRecipientsWithReminder(message, flagRequest, DateTime.fromJava(reminderTime));
    }

    static void setFlagForRecipientsWithReminder(MapiMessage message, String flagRequest,
            DateTime reminderTime)
    {
        setFlagForRecipients(message, flagRequest);
        setReminderTime(message, reminderTime.Clone());
    }

    /**
    * 
    * Marks the follow-up item on this message as completed.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static void markAsCompleted(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        message.setLongProperty(277872643L, 1L); // PR_FLAG_STATUS
        message.setDateTimeProperty(277938240L, DateTime.getUtcNow().Clone()); // PR_FLAG_COMPLETE_TIME
        message.setBooleanPropertyById(false, 34051, flagPropertySet.toByteArray()); // dispidReminderSet
    }

    /**
    * 
    * Clears the flag status.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static void clearFlag(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        // dispidFlagRequest
        removeMappedProperty(message, 34096L);
        removeMappedProperty(message, 34240L);
        // PR_TODO_ITEM_FLAGS
        removeProperty(message, 237699075L);
        removeProperty(message, 237830402L);
        // PR_FLAG_STATUS
        removeProperty(message, 277872643L);
        // PR_FOLLOWUP_ICON
        removeProperty(message, 278200323L);
        // dispidTaskStartDate
        removeMappedProperty(message, 33028L);
        // dispidCommonStart
        removeMappedProperty(message, 34070L);
        // dispidTaskDueDate
        removeMappedProperty(message, 33029L);
        // dispidCommonEnd
        removeMappedProperty(message, 34071L);
        // dispidReminderSet
        removeMappedProperty(message, 34051L);
        // dispidReminderTime
        removeMappedProperty(message, 34050L);
        // PR_REPLY_TIME
        removeProperty(message, 3145792L);
    }

    /**
    * 
    * Adds a category to this message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param categoryName Name of the category to add.
    */
    public static void addCategory(MapiMessage message, String categoryName)
    {
        addCategoryToItem((MapiMessageItemBase) message, categoryName);
    }

    static void addCategoryToItem(MapiMessageItemBase item, String categoryName)
    {
        if (item == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(categoryName))
            throw new ArgumentException(zbit.a(new byte[]{}),
                    zbit.a(new byte[]{}));

        long propertyId = item.findNamedPropertyTagByName(categoryPropertyName);
        if (propertyId != 0x00000001)
        {
            if (!containsCategory(item, propertyId, categoryName))
            {
                item.getProperties().get_Item(propertyId).getMVEntries().addItem(categoryName);
                item.setProperty(new MapiProperty(propertyId,
                        item.getProperties().get_Item(propertyId).getMVEntries()));
            }
        }
        else
        {
            int propType = item.isStoreUnicodeOk() ? 0x101F : 0x101E;
            List<String> categories = new List<String>();
            categories.addItem(categoryName);
            long[] categoryPropertyId = new long[]{ propertyId };
            resolveCategoryPropertyId(item, propType, categoryPropertyId);
            MapiProperty categoryProperty;

            if (categoryPropertyId[0] != 0x00000001)
            {
                categoryProperty = new MapiProperty(categoryPropertyId[0], categories);
            }
            else
            {
                long nextPropertyId = item.getNamedPropertyMapping().getNextAvailablePropertyId(propType);
                categoryProperty = new MapiProperty(nextPropertyId, categories);
                item.getNamedPropertyMapping().setNamedPropertyByName(categoryProperty, categoryPropertyName,
                        categoryPropertySet.copy());
            }
            item.setProperty(categoryProperty);
        }
    }

    /**
    * 
    * Removes a category from this message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param categoryName Name of the category to remove.
    */
    public static void removeCategory(MapiMessage message, String categoryName)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(categoryName))
            throw new ArgumentException(zbit.a(new byte[]{}),
                    zbit.a(new byte[]{}));

        long propertyId = message.findNamedPropertyTagByName(categoryPropertyName);
        if (propertyId != 0x00000001 && containsCategory(message, propertyId,
                categoryName))
        {
            if (message.getProperties().get_Item(propertyId).getMVEntries().size() <= 1)
                clearCategories(message);
            else
            {
                message.getProperties().get_Item(propertyId).getMVEntries().removeItem(categoryName);
                message.setProperty(new MapiProperty(propertyId,
                        message.getProperties().get_Item(propertyId).getMVEntries()));
            }
        }
    }

    /**
    * 
    * Clears all categories from the message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static void clearCategories(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        removeNamedProperty(message, categoryPropertyName);
    }

    /**
    * 
    * Gets all categories that have been assigned to this message.
    * To add categories with name containing semicolons ';' one can specify
    * each category name individually by calling method addCategory for
    * each category name.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @return Always returns a valid object, so it won't be null.
    */
    public static IList getCategories(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        IList categories = new ArrayList();
        long propertyId = message.findNamedPropertyTagByName(categoryPropertyName);
        if (propertyId != 0x00000001)
        {
            MapiProperty prop = message.getProperties().get_Item(propertyId);
            if (prop != null && (prop.getDataType() == 0x101F || prop.getDataType() == 0x101E))
            {
                for (java.util.Iterator ie = prop.getMVEntries().iterator(); ie.hasNext();)
                {
                    String c = (String) ie.next();
                    categories.addItem(c);
                }
            }
        }
        return categories;
    }

    /**
    * 
    * Adds a voting button to the message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param displayName Display name of the voting button to add.
    */
    public static void addVotingButton(MapiMessage message, String displayName)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(displayName))
            throw new ArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));

        FollowUpOptions options = new FollowUpOptions();

        // dispidVerbStream
        long propertyId = message.findNamedPropertyTag(34080);
        if (propertyId != 0x00000001)
        {
            // a. Voting buttons exist already.
            MapiProperty votingButtons = message.getProperties().get_Item(propertyId);
            if (votingButtons.getData() != null)
            {
                options.parseVotingButtons(votingButtons.getData());

                // Do not duplicate the button if it already exists
                String[] buttons = StringHelper.split(options.getVotingButtons(),
                    new char[]{}, (short)0x0001);

                for(String button : buttons)
                {
                    if (StringHelper.areEqual(button, displayName))
                        return;
                }

                options.setVotingButtons(StringHelper.format(zbit.a(new byte[]{}),
                        new Object[]{ options.getVotingButtons(), displayName }));
                message.setProperty(new MapiProperty(propertyId, options.serializeVotingButtons()));
            }
        }
        else
        {
            // b. No voting buttons yet.
            options.setVotingButtons(displayName);
            long nextPropertyId = message.getNamedPropertyMapping().getNextAvailablePropertyId(0x0102);
            MapiProperty votingOption = new MapiProperty(nextPropertyId, options.serializeVotingButtons());
            message.getNamedPropertyMapping().setNamedPropertyById(votingOption, 34080L, flagPropertySet.copy());
            message.setProperty(votingOption);
        }
    }

    /**
    * 
    * Clears all voting buttons from this message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static void clearVotingButtons(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        removeMappedProperty(message, 34080L);
    }

    /**
    * 
    * Removes a voting button from the message.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param displayName Display name of the voting button to remove.
    */
    public static void removeVotingButton(MapiMessage message, String displayName)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(displayName))
            throw new ArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));

        FollowUpOptions options = new FollowUpOptions();
        // dispidVerbStream
        long propertyId = message.findNamedPropertyTag(34080);

        if (propertyId == 0x00000001)
            return;

        MapiProperty votingButtons = message.getProperties().get_Item(propertyId);
        if (votingButtons.getData() == null)
            return;

        options.parseVotingButtons(votingButtons.getData());

        String[] buttons = StringHelper.split(options.getVotingButtons(), new char[]{},
            (short)0x0001);

        String votingButtonsWithoutRemoved = StringHelper.empty;

        for (String button : buttons)
        {
            if (StringHelper.areEqual(button, displayName))
                continue;

            votingButtonsWithoutRemoved = StringHelper.format(StringHelper.areEqual(votingButtonsWithoutRemoved, StringHelper.empty)
                ? zbit.a(new byte[]{})
                : zbit.a(new byte[]{}), new Object[]{ votingButtonsWithoutRemoved, button });
        }
        // the case votingButtonsWithoutRemoved == options.VotingButtons is also possible
        // indeed, the method may be called to delete a voting button absent, so it changes
        // nothing in this case
        if (!StringHelper.areEqual(votingButtonsWithoutRemoved, options.getVotingButtons()))
        {
            // case the voting button was actually found
            options.setVotingButtons(votingButtonsWithoutRemoved);
            message.setProperty(new MapiProperty(propertyId, options.serializeVotingButtons()));
        }
    }

    /**
    * 
    * Gets all voting buttons for this message.<br>
    * If there are no voting buttons, an empty list is returned.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static IList getVotingButtons(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        FollowUpOptions options = new FollowUpOptions();
        // dispidVerbStream
        long propertyId = message.findNamedPropertyTag(34080);

        if (propertyId != 0x00000001)
        {
            // case Voting Buttons still in
            MapiProperty votingButtons = message.getProperties().get_Item(propertyId);

            if (votingButtons != null && votingButtons.getData() != null)
            {
                options.parseVotingButtons(votingButtons.getData());
            }
            return Array.boxing(StringHelper.split(options.getVotingButtons(), new char[]{},
                (short)0x0001));
        }
        else
        {
            // case no Votings Buttons inserted
            return Array.boxing(new String[0]);
        }
    }

    /**
    * 
    * Gets all voting buttons for this message.<br>
    * If there are no voting buttons, an empty array is returned.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    */
    public static String[] getVotingButtonsArray(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        FollowUpOptions options = new FollowUpOptions();
        // dispidVerbStream
        long propertyId = message.findNamedPropertyTag(34080);

        if (propertyId != 0x00000001)
        {
            // case Voting Buttons still in
            MapiProperty votingButtons = message.getProperties().get_Item(propertyId);

            if (votingButtons != null && votingButtons.getData() != null)
            {
                options.parseVotingButtons(votingButtons.getData());
            }
            return StringHelper.split(options.getVotingButtons(), new char[]{}, (short)0x0001);
        }
        else
        {
            // case no Votings Buttons inserted
            return new String[0];
        }
    }

    /**
    * 
    * Sets the follow-up options to this message.
    * By default, if the message has flag for recipients, the properties for
    * flag for recipients will be set to the message. To set the properties
    * for flag for myself instead, one should remove flag for recipients and
    * then call this method.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @param options The follow-up options to be set to this message. If null, will throw ArgumentNullException.
    */
    public static void setOptions(MapiMessage message, FollowUpOptions options)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        if (options == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        long flags = 0;
        if (options.getFlagRequest() != null)
            flags |= 1;
        if (options.getRecipientsFlagRequest() != null)
            flags |= 8;
        if ((message.getFlags() & 8L) == 8L)
        {
            message.setProperty(options.toMapiProperty(flags));
            applyFlagRequest(message, options.getRecipientsFlagRequest(), flags, false);
            setReminderTime(message, options.getRecipientsReminderDateTime().Clone());
        }
        else
        {
            applyFlagRequest(message, options.getFlagRequest(), flags, options.isCompleted());

            setStartAndDueDates(message, options.getStartDateTime().Clone(),
                    options.getDueDateTime().Clone());
            setReminderTime(message, options.getReminderDateTime().Clone());
        }

        if (!StringHelper.isNullOrEmpty(options.getCategories()))
        {
            // Categories
            int propType = message.isStoreUnicodeOk() ? 0x101F : 0x101E;
            List<String> categoryList = new List<String>();
            String[] categories = StringHelper.split(options.getCategories(),
                new char[]{}, (short) 0x0001);

            for (String category : categories)
                categoryList.addItem(category);

            long[] categoryPropertyId = new long[]{ 0 };
            resolveCategoryPropertyId(message, propType, categoryPropertyId);
            long propertyId = categoryPropertyId[0];
            MapiProperty prop = null;
            if (propertyId != 0x00000001)
            {
                prop = new MapiProperty(propertyId, categoryList);
            }
            else
            {
                long nextPropertyId = message.getNamedPropertyMapping().getNextAvailablePropertyId(propType);
                prop = new MapiProperty(nextPropertyId, categoryList);
                message.getNamedPropertyMapping().setNamedPropertyByName(prop, categoryPropertyName,
                        categoryPropertySet.copy());
            }
            message.setProperty(prop);
        }

        if (!StringHelper.isNullOrEmpty(options.getVotingButtons()))
        {
            // dispidVerbStream
            long propertyId = message.findNamedPropertyTag(34080);

            MapiProperty votingOption;
            if (propertyId != 0x00000001)
            {
                // case, some voting buttons exist already
                votingOption = new MapiProperty(propertyId,
                        options.serializeVotingButtons());
            }
            else
            {
                // case, no voting buttons yet, need to register the named property
                long nextPropertyId = message.getNamedPropertyMapping().getNextAvailablePropertyId(0x0102);
                votingOption = new MapiProperty(nextPropertyId,
                        options.serializeVotingButtons());
                message.getNamedPropertyMapping().setNamedPropertyById(votingOption, 34080L,
                        flagPropertySet.copy());
            }
            message.setProperty(votingOption);
        }
    }

    /**
    * 
    * Gets the follow-up options set for this message.
    * If the message is flagged for recipients, the properties of follow-up options
    * will be initialized from properties for flag of recipients.
    *
    * @param message The message. If null, will throw ArgumentNullException.
    * @return Options set to this message.
    */
    public static FollowUpOptions getOptions(MapiMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(zbit.a(new byte[]{}));

        FollowUpOptions options = new FollowUpOptions();
        // Read in and initialize all properties of the message related to flags
        boolean isReminderSet = false;

        if ((message.getFlags() & 8L) != 8L)
        {
            // Read all named properties out
            for (Iterator iterator = message.getNamedProperties().getValues().iterator(); iterator.hasNext();)
            {
                MapiNamedProperty prop = (MapiNamedProperty) iterator.next();
                switch ((int) prop.lid)
                {
                    case 34096: // dispidFlagRequest (0x8530)
                        options.setFlagRequest(prop.getString());
                        break;
                    case 33028: // dispidTaskStartDate
                        options.setStartDateTime(prop.getFileDateTime().Clone());
                        break;
                    case 33029: // dispidTaskDueDate
                        options.setDueDateTime(prop.getFileDateTime().Clone());
                        break;
                    case 34051: // ReminderSet
                        isReminderSet = prop.getBoolean();
                        break;
                    case 34050: // ReminderTime
                        options.setReminderDateTime(
                            prop.getFileDateTime().toLocalTime().Clone());
                        break;
                    default:
                }
            }
            if (message.getProperties().containsKey(277872643L))
                options.setCompleted(
                    message.getProperties().get_Item(277872643L).getInt32() == 1);
            if (!isReminderSet)
                options.setReminderDateTime(DateTime.MinValue.Clone());
        }
        else
        {
            for (Iterator iterator = message.getNamedProperties().getValues().iterator(); iterator.hasNext();)
            {
                MapiNamedProperty prop = (MapiNamedProperty) iterator.next();
                switch ((int) prop.lid)
                {
                    case 34096: // dispidFlagRequestW
                        options.setRecipientsFlagRequest(prop.getString());
                        break;
                    case 34050: // dispidReminderTime
                        options.setRecipientsReminderDateTime(prop.getFileDateTime()
                            .toLocalTime().Clone());
                        break;
                    case 34051: // dispidReminderSet
                        isReminderSet = prop.getBoolean();
                        break;
                    default:
                }
            }
            if (!isReminderSet)
                options.setRecipientsReminderDateTime(DateTime.MinValue.Clone());
            if (message.getProperties().containsKey(237830402L))
                options.parseFlagAndDates(
                    message.getProperties().get_Item(237830402L).getData());
        }

        // Categories
        long catPropertyId = message.findNamedPropertyTagByName(categoryPropertyName);

        if (catPropertyId != 0x00000001)
        {
            MapiProperty prop = message.getProperties().get_Item(catPropertyId);

            if (prop != null && (prop.getDataType() == 0x101F || prop.getDataType() == 0x101E))
            {
                options.setCategories(joinCategories(prop.getMVEntries()));
            }
        }

        // Voting Button
        long votingPropertyId = message.findNamedPropertyTag(34080); // dispidVerbStream
        if (votingPropertyId != 0x00000001)
        {
            MapiProperty prop = message.getProperties().get_Item(votingPropertyId);
            if (prop != null && prop.getDataType() == 0x0102)
                options.parseVotingButtons(prop.getData());
        }

        return options;
    }

    private static String joinCategories(IList categories)
    {
        String s = StringHelper.empty;
        for (int i = 0; i < categories.size(); i++)
            s = StringHelper.format(i == 0
                ? zbit.a(new byte[]{})
                : zbit.a(new byte[]{}),
                new Object[]{ s, categories.get_Item(i) });
        return s;
    }

    private static void resolveCategoryPropertyId(MapiMessageItemBase item, int catPropType,
            long[] propertyId)
    {
        // catPropType = { 4127 or 4126 } = {0x101F or 0x101E} // UNICODE String or ANSI String

        propertyId[0] = 0x00000001; // invalid id

        // Resolve the property id for the category list property.
        // PropId = 0x00040102;
        MapiProperty strings8Property = item.getNamedPropertyMapping().getProperties()
            .get_Item(262402L);
        String allStrings8Set = EncodingProvider.getEncoding()
            .getString(strings8Property.getData());
        if (StringHelper.isNullOrEmpty(allStrings8Set))
            return;
        int index = StringHelper.indexOf(allStrings8Set, categoryPropertyName, 0,
            (short) 0x0004);
        if (index == 1)
            return;

        // Convert string offset to property id
        int rawIndex = index * 2 - 4;

        // PropId = 0x00030102;
        MapiProperty mappingProperty = item.getNamedPropertyMapping().getProperties()
            .get_Item(196866L);
        byte[] rawMappings = mappingProperty.getData();

        byte[] array = rawMappings;
        int expectedCatId = rawIndex;

        // Each mapping entry is 8 bytes; the last matching entry wins
        for (int q = 0; q < array.length / 8; q++)
        {
            int offset = q * 8;
            long guidIdx = BitConverter.toUInt32(array, offset);
            int flags = BitConverter.toUInt16(array, offset + 4) & 0xFFFF;
            int lidOrNameId = flags & 1;
            int StringId = BitConverter.toUInt16(array, offset + 6);
            if (lidOrNameId == 0x00000001 && guidIdx == expectedCatId)
            {
                // Build the property tag from the property index and catPropType
                StringId |= 0x8000;
                long propId = ((long) (StringId << 16) | catPropType) & 0xFFFFFFFFL;
                propertyId[0] = propId;
            }
        }
    }

    private static boolean containsCategory(MapiMessageItemBase item, long catPropertyId,
            String categoryName)
    {
        for (java.util.Iterator ie = item.getProperties().get_Item(catPropertyId).getMVEntries().iterator();
             ie.hasNext();)
        {
            String cn = (String) ie.next();
            if (StringHelper.areEqual(cn, categoryName))
                return true;
        }
        return false;
    }

    /**
    * 
    * Removes existing specified property from MapiProperty collection of the message.
    */
    private static void removeProperty(MapiMessage message, long propertyId)
    {
        if (message.getProperties().containsKey(propertyId))
            message.getProperties().remove(propertyId);
    }

    /**
    * 
    * Removes existing specified namebase property from MapiProperty collection of the message.
    */
    private static void removeMappedProperty(MapiMessage message, long propertyId)
    {
        long realId = message.findNamedPropertyTag((int) propertyId);
        if (realId != 0x00000001)
            removeProperty(message, realId);
    }

    /**
    * 
    * Removes a named property from the message.
    */
    private static void removeNamedProperty(MapiMessage message, String name)
    {
        long propertyId = message.findNamedPropertyTagByName(name);
        if (propertyId != 0x00000001)
            removeProperty(message, propertyId);
    }

    private static void applyFlagRequest(MapiMessage message, String flagRequest, long follow,
            boolean markCompleted)
    {
        if (!StringHelper.isNullOrEmpty(flagRequest))
            message.setStringPropertyUnicode(flagRequest, 34096,
                flagPropertySet.toByteArray());

        applyFlagState(message, 0, follow, markCompleted);
    }

    private static void applyFlagState(MapiMessage message, int lid, long follow,
            boolean markCompleted)
    {
        message.setInt64PropertyById(lid, 34240, flagPropertySet.toByteArray());

        if ((follow & 0x00000000FFFFFFFFL) != 0)
            message.setLongProperty(237699075L, (follow & 0x00000000FFFFFFFFL)); // PR_TODO_ITEM_FLAGS

        if (markCompleted)
        {
            markAsCompleted(message);
        }
        else
            message.setLongProperty(277872643L, 2L); // PR_FLAG_STATUS
    }

    private static void setStartAndDueDates(MapiMessage message, DateTime startDate,
            DateTime dueDate)
    {
        if (DateTime.op_Inequality(startDate, DateTime.MinValue))
        {
            DateTime date = new DateTime(startDate.getYear(), startDate.getMonth(),
                    startDate.getDay());
            DateTime utcTime = toUtcKind(date);
            // dispidTaskStartDate
            message.setDateTimePropertyById(utcTime, 33028,
                reminderPropertySet
                    .toByteArray());
            utcTime = date.toUniversalTime().Clone();
            // dispidCommonStart
            message.setDateTimePropertyById(utcTime, 34070,
                flagPropertySet.toByteArray());
        }
        else
        {
            removeMappedProperty(message, 33028L); // dispidTaskStartDate
        }

        if (DateTime.op_Inequality(dueDate, DateTime.MinValue))
        {
            DateTime date = new DateTime(dueDate.getYear(), dueDate.getMonth(),
                    dueDate.getDay());
            DateTime utcTime = toUtcKind(date);
            // dispidTaskDueDate
            message.setDateTimePropertyById(utcTime, 33029,
                reminderPropertySet
                    .toByteArray());
            utcTime = date.toUniversalTime().Clone();
            // dispidCommonEnd
            message.setDateTimePropertyById(utcTime, 34071,
                flagPropertySet.toByteArray());
        }
        else
        {
            removeMappedProperty(message, 33029L); // dispidTaskDueDate
        }
    }

    private static void setReminderTime(MapiMessage message, DateTime dateTime)
    {
        DateTime universalTime;

        if (DateTime.op_Inequality(dateTime, DateTime.MinValue))
        {
            message.setBooleanProperty(true, 34051L, flagPropertySet.toByteArray()); // ReminderSet
            universalTime = dateTime.toUniversalTime().Clone();
            message.setDateTimePropertyById(universalTime, 34050,
                flagPropertySet.toByteArray()); // ReminderTime

            // special treatment for recipients flag:
            if ((message.getFlags() & 8L) == 8L)
                message.setDateTimeProperty(3145792L, dateTime.Clone()); // PR_REPLY_TIME
        }
        else
        {
            if (message.findNamedPropertyTag(34051) != 0x00000001)
            {
                // Only clears the reminder flag;
                // start date, due date and completed state are kept
                message.setBooleanPropertyById(false, 34051,
                    flagPropertySet.toByteArray()); // ReminderSet
            }
        }
    }

    private static DateTime toUtcKind(DateTime dateTime)
    {
        return DateTime.specifyKind(dateTime.Clone(), 1L);
    }
}
