/*
 * Parses a mail address string, given as a bare address, a leading quoted display name, or "name
 * <address>", into a display name, user and domain. The constructors funnel into the
 * three-argument one. It rejects a null or empty address, trims an explicit name, and then parses.
 * A name passed in takes priority over one found in the string. toString combines the name and raw
 * address, caches the result, and is also the basis of equals and hashCode.
 */
package com.spire.pdf.packages;

public class MailAddress
{
    private String user;
    private String domain;
    private String rawAddress;
    private String name;
    /**
     * Memoized toString result. It stays valid because every field is set only during
     * construction.
     */
    private String cachedString;
    
    public MailAddress(String address)
    {
        this(address, null);
    }
    
    public MailAddress(String address, String name)
    {
        // Defaults the encoding to UTF-8.
        this(address, name, CodePage2.getUtf8Encoding());
    }

    public MailAddress(String address, String name, CodePage2 encoding)
    {
        if (address == null)
            throw new NullArgumentException(
                    MessageBundle.getMessage(""));
        if (address.length() == 0)
            throw new ArgumentException2(
                    NameTable.lookup(""));
        
        // The name is set before parse runs, so parse keeps it and discards any name written in
        // the address string.
        if (name != null)
            this.name = StringHelper.trimWhitespace(name);

        parse(address);
        
    }

    private void parse(String s)
    {
        s = StringHelper.trimWhitespace(s);
        
        // A quoted display name may only come first
        int firstQuoteIndex = StringHelper.indexOfChar(s, '\"');
        if (firstQuoteIndex != -1)
        {
            // A quote anywhere other than the first character, or a lone quote, is rejected.
            if (firstQuoteIndex != 0 || s.length() == 1)
                throw invalidAddress();
            
            int lastQuoteIndex = StringHelper.lastIndexOfChar(s, '\"');
            if (lastQuoteIndex == firstQuoteIndex)
                throw invalidAddress();
            
            if (name == null)
                name = StringHelper.trimWhitespace(
                           StringHelper.substringCount(
                               s, firstQuoteIndex + 1, 
                               lastQuoteIndex - firstQuoteIndex - 1));
            s = StringHelper.trimWhitespace(StringHelper.substringFrom(s, lastQuoteIndex + 1));
        }
        int leftArrowIndex = StringHelper.indexOfChar(s, '<');
        if (leftArrowIndex >= 0)
        {
            if (name == null)
                name = StringHelper.trimWhitespace(StringHelper.substringCount(s, 0, leftArrowIndex));
            // A '<' as the last character, or one with no '>' after it, is rejected as invalid.
            if (s.length() - 1 == leftArrowIndex)
                throw invalidAddress();
            int rightArrowIndex = StringUtils.indexOfCharFrom(s, '>', leftArrowIndex + 1);
            if (rightArrowIndex == -1)
                throw invalidAddress();
            s = StringHelper.trimWhitespace(StringHelper.substringCount(s, leftArrowIndex + 1, rightArrowIndex - 
                leftArrowIndex - 1));
        }
        // rawAddress holds the address with any name, quotes and angle brackets removed.
        rawAddress = s;
        int pos = StringHelper.indexOfChar(s, '@');
        
        // Exactly one '@', with a non-empty user and domain
        if (pos <= 0)
            throw invalidAddress();
        // pos <= 0 above covers both a missing '@' (-1) and a leading '@' (0). This check rejects
        // a second '@', as in "a@b@c".
        if (pos != StringHelper.lastIndexOfChar(s, '@'))
            throw invalidAddress();
        // Trimming means a user or domain made only of spaces, as in " @x.org", is rejected as
        // empty.
        user = StringHelper.trimWhitespace(StringHelper.substringCount(s, 0, pos));
        
        if (user.length() == 0)
            throw invalidAddress();

        domain = StringHelper.trimWhitespace(StringHelper.substringFrom(s, pos + 1));
        
        if (domain.length() == 0)
            throw invalidAddress();
    }
    
    private static FormatException2 invalidAddress()
    {
        return new FormatException2(StringHelper.concat(
                MessageBundle.getMessage(""),
                NameTable.lookup("")));
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        // Compares the toString forms using StringUtils.compareWithMode, so any object whose
        // toString compares equal under that mode is treated as equal.
        if (StringUtils.compareWithMode( 
                this.toString(), o.toString(),
                (short) 5) == 0)
            return true;
        else 
            return false;
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }
    
    public String getName()
    {
        // Returns an empty string rather than null when no name was given or found.
        if (name == null)
            return StringUtils.EMPTY_STRING;
        else
            return name;
    }
    
    public String getUser()
    {
        return user;
    }
    
    public String getDomain()
    {
        return domain;
    }

    public String getRawAddress()
    {
        return rawAddress;
    }
    
    @Override
    public String toString()
    {
        if (cachedString != null)
            return cachedString;

        // With a non-empty name, the string is formatted from the name and raw address. Otherwise
        // it is just the raw address.
        if (!StringHelper.isEmptyOrNull(name))
            cachedString = StringHelper.formatObjects(
                NameTable.lookup(""), getName(), getRawAddress());
        else
            cachedString = rawAddress;
        return cachedString;
    }
}
