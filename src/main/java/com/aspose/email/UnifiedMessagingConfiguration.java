package com.aspose.email;

import com.aspose.email.internal.core.Strings;

/**
 * Contains configuration of Unified Messaging for mailbox.
 */
public class UnifiedMessagingConfiguration {

    private boolean umEnabled;
    private String playOnPhoneDialString;
    private boolean playOnPhoneEnabled;

    /**
     * Creates an instance of unified messaging's configuration.
     *
     * @param umEnabled             whether unified messaging is enabled
     * @param playOnPhoneDialString the play-on-phone dial string
     * @param playOnPhoneEnabled    whether play-on-phone is enabled
     */
    UnifiedMessagingConfiguration(boolean umEnabled, String playOnPhoneDialString, boolean playOnPhoneEnabled) {
        this.umEnabled = umEnabled;
        this.playOnPhoneDialString = playOnPhoneDialString;
        this.playOnPhoneEnabled = playOnPhoneEnabled;
    }

    /**
     * Gets a value indicating whether unified messaging is enabled for this mailbox.
     *
     * @return Unified Messaging enabled flag.
     */
    public final boolean getUMEnabled() {
        return umEnabled;
    }

    /**
     * Gets a play-on-phone dial string.
     *
     * @return play-on-phone dial string
     */
    public final String getPlayOnPhoneDialString() {
        return playOnPhoneDialString;
    }

    /**
     * Gets a value indicating whether play-on-phone functionality is enabled for this mailbox.
     *
     * @return Play-on-phone enabled flag.
     */
    public final boolean getPlayOnPhoneEnabled() {
        return playOnPhoneEnabled;
    }

    /**
     * Returns a string representation of current configuration's object.
     *
     * @return a string representation of current configuration's object.
     */
    @Override
    public String toString() {
        // create a string that represents unified messaging configuration
        return Strings.format(zbit.a(new byte[]{}), new Object[] { getUMEnabled(), getPlayOnPhoneEnabled(), getPlayOnPhoneDialString() });
    }
}
