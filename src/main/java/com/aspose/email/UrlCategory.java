/*
 * Models a URL category as a value plus an optional custom description, with seven shared
 * predefined instances and a public constructor for custom ones. The constructor builds a display
 * text once and caches its hash. toString, equals, hashCode and the static
 * op_Equality/op_Inequality helpers all work from that text, so two instances with the same text
 * compare equal and hash alike.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Contains predefined URL categories.
/// </summary>
public class UrlCategory {
    public static final String PROFILE_VALUE = StringDecoder.decode(new byte[]{});
    public static final String HOME_PAGE_VALUE = StringDecoder.decode(new byte[]{});
    public static final String HOME_VALUE = StringDecoder.decode(new byte[]{});
    public static final String WORK_VALUE = StringDecoder.decode(new byte[]{});
    public static final String BLOG_VALUE = StringDecoder.decode(new byte[]{});
    public static final String FTP_VALUE = StringDecoder.decode(new byte[]{});
    public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});

    /**
     * Static fields initialize in textual order, so the value constants above must stay declared
     * before these instances. The constructor reads CUSTOM_VALUE, and moving an instance above it
     * would make CUSTOM_VALUE.equals throw NullPointerException during class initialization.
     */
    private static final UrlCategory profile = new UrlCategory(PROFILE_VALUE, StringHelper.EMPTY);

    private static final UrlCategory homePage = new UrlCategory(HOME_PAGE_VALUE, StringHelper.EMPTY);

    private static final UrlCategory home = new UrlCategory(HOME_VALUE, StringHelper.EMPTY);

    private static final UrlCategory work = new UrlCategory(WORK_VALUE, StringHelper.EMPTY);

    private static final UrlCategory blog = new UrlCategory(BLOG_VALUE, StringHelper.EMPTY);

    private static final UrlCategory ftp = new UrlCategory(FTP_VALUE, StringHelper.EMPTY);

    private static final UrlCategory custom = new UrlCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    private final String value;
    private final String description;
    private final int hash;
    private final String text;

    public static UrlCategory getProfile() {
        return profile;
    }

    public static UrlCategory getHomePage() {
        return homePage;
    }

    public static UrlCategory getHome() {
        return home;
    }

    public static UrlCategory getWork() {
        return work;
    }

    public static UrlCategory getBlog() {
        return blog;
    }

    public static UrlCategory getFtp() {
        return ftp;
    }

    public static UrlCategory getCustom() {
        return custom;
    }

    UrlCategory(String value, String description) {
        this.value = value;
        this.description = description;

        // Any value other than CUSTOM_VALUE becomes the text unchanged. A null value also takes
        // this branch and then fails at text.hashCode() with NullPointerException.
        if (!CUSTOM_VALUE.equals(value)) {
            text = value;
        } else {
            // A custom category with a null or empty description gets just CUSTOM_VALUE as text,
            // so new UrlCategory("") equals getCustom(). Otherwise the text is formatted from
            // CUSTOM_VALUE and the description, so custom categories with equal descriptions
            // compare equal.
            text = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[]{}), CUSTOM_VALUE, description);
        }
        hash = text.hashCode();
    }

    /// <param name="description">
    /// Custom category name.
    /// </param>
    public UrlCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    /// <summary>
    /// Gets a category value.
    /// </summary>
    public final String getValue() {
        return value;
    }

    /// <summary>
    /// Gets a custom category name.
    /// </summary>
    public final String getDescription() {
        return description;
    }

    /// <summary>
    /// Indicates whether the current URL category is equal to another URL category.
    /// </summary>
    /// <param name="other">
    /// A URL category to compare with this URL category.
    /// </param>
    public boolean equals(UrlCategory other) {
        // Compares the cached texts rather than value and description separately, so any two
        // instances whose texts coincide are equal.
        return other != null && StringHelper.equals(this.toString(), other.toString());
    }

    /// <summary>
    /// Returns a <see cref="System.String"/> that represents this instance.
    /// </summary>
    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the hash cached from the text, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        UrlCategory other = ArrayHelper.castTo(obj, UrlCategory.class);
        return other != null
                && equals(other);
    }

    /**
     * Two nulls are equal, a null and a non-null are not, and two non-null arguments defer to
     * equals.
     */
    public static boolean op_Equality(UrlCategory a, UrlCategory b) {
        if (a == null && b == null) return true;
        if (a != null && b != null) return a.equals(b);
        return false;
    }

    public static boolean op_Inequality(UrlCategory a, UrlCategory b) {
        return !op_Equality(a, b);
    }
}
