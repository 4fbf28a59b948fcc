package com.aspose.email;

/**
 * The instant messaging protocols of a contact's IM address in the contacts XML feed.
 */
final class ImProtocols
{
    private ImProtocols()
    {
    }

    /**
     * Each protocol value is this base with the protocol name appended, so a change here changes
     * all of them.
     */
    private static final String BASE = "http://schemas.google.com/g/2005#";

    static final String AIM = BASE + "AIM";
    static final String GOOGLE_TALK = BASE + "GOOGLE_TALK";
    static final String ICQ = BASE + "ICQ";
    static final String JABBER = BASE + "JABBER";
    static final String MSN = BASE + "MSN";
    static final String QQ = BASE + "QQ";
    static final String SKYPE = BASE + "SKYPE";
    static final String YAHOO = BASE + "YAHOO";
}
