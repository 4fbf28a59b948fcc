package com.spire.pdf.packages;

public class MailAddress
{
    private String user;
    private String domain;
    private String rawAddress;
    private String name;
    private String cachedString;
    
    public MailAddress(String address)
    {
        this(address, null);
    }
    
    public MailAddress(String address, String name)
    {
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
        
        if (name != null)
            this.name = StringUtils.trimWhitespace(name);

        parse(address);
        
    }

    private void parse(String s)
    {
        s = StringUtils.trimWhitespace(s);
        
        // A quoted display name may only come first
        int firstQuoteIndex = StringUtils.indexOfChar(s, '\"');
        if (firstQuoteIndex != -1)
        {
            if (firstQuoteIndex != 0 || s.length() == 1)
                throw invalidAddress();
            
            int lastQuoteIndex = StringUtils.lastIndexOfChar(s, '\"');
            if (lastQuoteIndex == firstQuoteIndex)
                throw invalidAddress();
            
            if (name == null)
                name = StringUtils.trimWhitespace(
                           StringUtils.substringCount(
                               s, firstQuoteIndex + 1, 
                               lastQuoteIndex - firstQuoteIndex - 1));
            s = StringUtils.trimWhitespace(StringUtils.substringFrom(s, lastQuoteIndex + 1));
        }
        int leftArrowIndex = StringUtils.indexOfChar(s, '<');
        if (leftArrowIndex >= 0)
        {
            if (name == null)
                name = StringUtils.trimWhitespace(StringUtils.substringCount(s, 0, leftArrowIndex));
            if (s.length() - 1 == leftArrowIndex)
                throw invalidAddress();
            int rightArrowIndex = StringUtils.indexOfCharFrom(s, '>', leftArrowIndex + 1);
            if (rightArrowIndex == -1)
                throw invalidAddress();
            s = StringUtils.trimWhitespace(StringUtils.substringCount(s, leftArrowIndex + 1, rightArrowIndex - 
                leftArrowIndex - 1));
        }
        rawAddress = s;
        int pos = StringUtils.indexOfChar(s, '@');
        
        // Exactly one '@', with a non-empty user and domain
        if (pos <= 0)
            throw invalidAddress();
        if (pos != StringUtils.lastIndexOfChar(s, '@'))
            throw invalidAddress();
        user = StringUtils.trimWhitespace(StringUtils.substringCount(s, 0, pos));
        
        if (user.length() == 0)
            throw invalidAddress();

        domain = StringUtils.trimWhitespace(StringUtils.substringFrom(s, pos + 1));
        
        if (domain.length() == 0)
            throw invalidAddress();
    }
    
    private static FormatException2 invalidAddress()
    {
        return new FormatException2(StringUtils.concat(
                MessageBundle.getMessage(""),
                NameTable.lookup("")));
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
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

        if (!StringUtils.isEmptyOrNull(name))
            cachedString = StringUtils.formatObjects(
                NameTable.lookup(""), getName(), getRawAddress());
        else
            cachedString = rawAddress;
        return cachedString;
    }
}
