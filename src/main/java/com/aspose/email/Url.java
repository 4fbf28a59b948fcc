package com.aspose.email;

import com.aspose.email.internal.core.Strings;

/**
 * Represents MS Outlook exchange folder url.
 */
public class Url implements Comparable<Url> {
    private UrlCategory category;
    private String href;
    private boolean preferred;

    /**
     * Indicates if Url value is the preferred value among others of its Category.
     *
     * @return if Url value is the preferred value among others of its Category.
     */
    public final boolean getPrefered() {
        return preferred;
    }

    /**
     * Indicates if Url value is the preferred value among others of its Category.
     */
    public final void setPrefered(boolean value) {
        preferred = value;
    }

    /**
     * Returns the protocol category of the UrlCategory object.
     *
     * @return a value from the UrlCategory  enumeration that identifies the category for the EAS service-specific URL.
     */
    public final UrlCategory getCategory() {
        return category;
    }

    /**
     * Sets the protocol category of the UrlCategory object.
     *
     * @param value a value from the UrlCategory  enumeration that identifies the category for the EAS service-specific URL.
     */
    public final void setCategory(UrlCategory value) {
        category = value;
    }

    /**
     * Gets a fully qualified URL for a webpage.
     *
     * @return fully qualified URL for a webpage.
     */
    public final String getHref() {
        return href;
    }

    /**
     * Sets a fully qualified URL for a webpage.
     */
    public final void setHref(String value) {
        href = value;
    }

    /**
     * Returns a string representation of current object.
     *
     * @return a string representation of current object.
     */
    @Override
    public String toString() {
        // get string presentation of current object
        return Strings.format(zbit.a(new byte[]{}), new Object[] { getCategory(), getHref() });
    }

    /**
     * Returns a hash code for current object.
     *
     * @return the hash code of the current object.
     */
    @Override
    public int hashCode() {

        return (getHref() == null) ? 0 : getHref().hashCode();
    }

    /**
     * Returns hash code of the given object.
     *
     * @param obj The object to get hash code
     *
     * @return the hash code of the given object.
     */
    public int hashCode(Url obj) {

        if (obj == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        return obj.hashCode();
    }

    /**
     * Indicates whether this instance and a specified object are equal.
     *
     * @param obj the object to compare with
     *
     * @return true if obj and this instance are the same type and represent the same value; otherwise, false.
     */
    public final boolean equals(Url obj) {

        if (obj == null) {
            return false;
        }

        // return result of compare of string representations of  objects
        return (Strings.areEqual(this.toString(), obj.toString()));
    }

    /**
     * Indicates whether specified objects are equal.
     *
     * @param x the first object
     * @param y the second object
     *
     * @return true if x and y are the same type and represent the same value; otherwise, false.
     */
    public final boolean equals(Url x, Url y) {

        // if the two objects are equal
        if (op_Equality(x, y)) {
            return true;
        }

        // if both objects are not null
        if ((x != null) && (y != null)) {
            // return result of call of Equals
            return x.equals(y);
        }

        return false;
    }

    /**
     * Implements the operator ==.
     *
     * @param a the first object
     * @param b the second object
     *
     * @return true  if a and b are the same type and represent the same value; otherwise, false.
     */

    public static boolean op_Equality(Url a, Url b) {

        if ((a == null) && (b == null)) {
            return true;
        } else if (a != null && b != null) {
            return a.equals(b);
        }

        return false;
    }

    /**
     * Implements the operator !=.
     *
     * @param a the first object
     * @param b the second object
     *
     * @return true  if a and b are not the same type or not represent the same value; otherwise, false.
     */
    public static boolean op_Inequality(Url a, Url b) {
        return (!op_Equality(a, b));
    }

    @Override
    public int compareTo(Url pn) {
        if (pn == null) {
            // any instance follows null
            return 1;
        }

        // Compare two values using default rules for comparing items of its type
        return Strings.compare(this.getHref(), pn.getHref(), CodePageUtils.getDefaultSize());
    }
}
