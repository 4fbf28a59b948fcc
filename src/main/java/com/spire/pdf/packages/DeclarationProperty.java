package com.spire.pdf.packages;

/**
 * A declaration that sets every property at once (TokenType2.DECLARATION): its value is one
 * token value, "inherit" where the parent's values are taken. PropertySet makes one for an
 * important inherit of the user agent's sheet, keeping the source of the declaration it stands for.
 */
public class DeclarationProperty extends StyleDeclaration
{
    private final TokenValue value;
    private NamedEntity source;

    public DeclarationProperty(TokenValue value)
    {
        this.value = value;
        setOwner(TokenType2.DECLARATION);
        // A null value, or one without a result, is accepted and leaves the declaration not
        // inheriting.
        if (value != null && value.getResult() != null && value.getResult().getDefaults() == DefaultValues2.INHERIT)
        {
            setInherit(true);
        }
    }

    /** The token value the declaration sets. */
    public TokenValue getValue()
    {
        return value;
    }

    /** The style sheet the declaration comes from; that of its token where none was set. */
    @Override
    public NamedEntity getSource()
    {
        if (source != null)
        {
            return source;
        }
        return getToken() == null || getToken().getFormat() == null ? null : getToken().getFormat().getSource();
    }

    public void setSource(NamedEntity value)
    {
        source = value;
    }

    @Override
    public StyleValue computeValue()
    {
        return null;
    }

    @Override
    public StyleDeclaration duplicate(StyleDeclaration inherited)
    {
        // The inherited declaration's state is copied onto the fresh copy.
        return inherited != null ? inherited.copyTo(createCopy()) : createCopy();
    }

    @Override
    public StyleDeclaration createCopy()
    {
        DeclarationProperty copy = new DeclarationProperty(value);
        // The source field is copied as set, not the fallback, so a copy without its own source
        // still falls back to its token.
        copy.setSource(source);
        return copyTo(copy);
    }
}
