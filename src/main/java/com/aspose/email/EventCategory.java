package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/**
 * Class represents a category of an event.
 *
 **/
public class EventCategory {

    // Default custom category.
    public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[] {});
    // Default birthday category.
    public static final String BIRTHDAY_VALUE = StringDecoder.decode(new byte[] {});
    // Default anniversary category.
    public static final String ANNIVERSARY_VALUE = StringDecoder.decode(new byte[] {});

    private static final EventCategory birthdayCategory = new EventCategory(BIRTHDAY_VALUE, StringHelper.EMPTY);
    private static final EventCategory anniversaryCategory = new EventCategory(ANNIVERSARY_VALUE, StringHelper.EMPTY);
    private static final EventCategory customCategory = new EventCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    /**
     * Gets a birthday category.
     *
     * @return A birthday category.
     */
    public static EventCategory getBirthday() {
        return birthdayCategory;
    }

    /**
     * Gets an anniversary category.
     *
     * @return An anniversary category.
     */
    public static EventCategory getAnniversary() {
        return anniversaryCategory;
    }

    /**
     * Gets a custom default category.
     *
     * @return Default custom category.
     */
    public static EventCategory getCustom() {
        return customCategory;
    }

    /**
     * Initializes a new instance of the EventCategory class by using the specified value and description.
     *
     * @param value The category value.
     * @param description The category description.
     */

    EventCategory(String value, String description) {
        this.value = value;
        this.description = description;

        // For the custom value, a non-empty description is combined into the name.
        if (!CUSTOM_VALUE.equals(getValue())) {
            this.name = getValue();
        } else {
            this.name = StringHelper.isNullOrEmpty(getDescription()) ? getValue() : (StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { CUSTOM_VALUE, this.description }));
        }

        this.hash = this.name.hashCode();
    }

    /**
     * Initializes a new instance of the EventCategory class with the specified description
     * and CUSTOM_VALUE as the value corresponding to the categories created by a user.
     *
     * @param description The category description.
     */
    public EventCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    /**
     * Holds a category value.
     */
    private final String value;

    /*
     * Gets a category value.
     */
    public final String getValue() {
        return this.value;
    }

    /*
     * Holds a category description.
     */
    private final String description;

    /**
     * Gets a category description.
     */
    public final String getDescription() {
        return this.description;
    }

    // Holds the name representation of the event category.
    private final String name;

    // Holds the hash code of the name representation.
    private final int hash;

    /**
     * Returns the name representation of the current object.
     *
     * @return The name representation of the current object.
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns the hash code of the current object.
     *
     * @return The hash code of the current object.
     */
    @Override
    public int hashCode() {
        return this.hash;
    }

    /**
     * Check if the compared object equals to the current object.
     *
     * @param obj The compared object.
     * @return Is equal or not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        EventCategory eventCategory = ArrayHelper.as(obj, EventCategory.class);
        return (eventCategory != null) && equals(eventCategory);
    }

    /**
     * Check if two objects are equal.
     *
     * @param c1 The first object.
     * @param c2 The second object.
     * @return Is equal or not.
     */
    public static boolean op_Equality(EventCategory c1, EventCategory c2) {
        if ((c1 == null) && (c2 == null)) {
            return true;
        }
        if ((c1 == null) || (c2 == null)) {
            return false;
        }
        return c1.equals(c2);
    }

    /**
     * Check if two objects are not equal.
     *
     * @param c1 The first object.
     * @param c2 The second object.
     * @return Is equal or not.
     */
    public static boolean op_Inequality(EventCategory c1, EventCategory c2) {
        return !op_Equality(c1, c2);
    }

    /**
     * Check if two EventCategory objects are the same.
     *
     * @param other The compared object.
     * @return Is the same
     */
    public boolean equals(EventCategory other) {
        return (other != null) && StringHelper.equals(toString(), other.toString());
    }
}
