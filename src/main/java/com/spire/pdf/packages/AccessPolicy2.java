/*
 * Represents a token-backed policy in one of three forms: auto, none, or a URL with an optional
 * integer level. The static factories build the auto and none forms with a null URL. The
 * constructors build the URL form with both flags false, and toText turns whichever form is set
 * back into text.
 */
package com.spire.pdf.packages;

public class AccessPolicy2 extends TokenBase
{

    private boolean auto;

    private boolean none;

    private String url;

    private Integer level;

    public static AccessPolicy2 createDefault()
    {
        return createDefaultAuto();
    }

    public static AccessPolicy2 createDefaultAuto()
    {
        return createAuto(Token.createEmpty());
    }

    public static AccessPolicy2 createAuto(Token token)
    {
        AccessPolicy2 policy = new AccessPolicy2(token, null);
        policy.auto = true;
        return policy;
    }

    public static AccessPolicy2 createDefaultNone()
    {
        return createNone(Token.createEmpty());
    }

    public static AccessPolicy2 createNone(Token token)
    {
        AccessPolicy2 policy = new AccessPolicy2(token, null);
        policy.none = true;
        return policy;
    }

    public boolean isAuto()
    {
        return auto;
    }

    public boolean isNone()
    {
        return none;
    }

    @Override
    public String toText()
    {
        // None is tested before auto, so an object with both flags set would render as none; the
        // factories only ever set one of them.
        if (isNone())
            return "none";

        if (isAuto())
            return "auto";

        StringBuilder sb = new StringBuilder();
        ArgumentBuilder.appendNullSafe(sb, getUrl());

        if (level != null)
        {
            // The level is formatted by the handler registered for Integer and joined to the URL
            // with a single space.
            ArgumentBuilder.appendNullSafe(sb, " " + TypeHandlerRegistry.getHandler(VariantConverter.typeOf(Integer.class)).format(level));
        }

        return sb.toString();
    }

    public Integer getLevel()
    {
        return level;
    }

    public String getUrl()
    {
        return url;
    }

    public AccessPolicy2(Token value, String url)
    {
        this(value, url, null);
    }

    public AccessPolicy2(Token value, String url, Integer level)
    {
        super(value);
        this.url = url;
        this.level = level;
    }
}
