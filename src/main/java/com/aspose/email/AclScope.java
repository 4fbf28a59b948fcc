package com.aspose.email;

/**
 * Represents the scope of an access control rule: its type and the user, group or domain it names.
 */
public class AclScope
{
    /**
     * Defaults to 0, AclScopeType.Default, which is the public scope.
     */
    private int type;
    /**
     * Null for the default scope and for a scope made with the no-argument constructor.
     */
    private String value;

    /**
     * Initializes a new scope.
     */
    public AclScope()
    {
    }

    /**
     * Initializes a new scope.
     * @param type The type of the scope, one of {@link AclScopeType}.
     * @param value The e-mail address of a user or group, or the domain name; none for the default scope.
     */
    public AclScope(int type, String value)
    {
        this.type = type;
        this.value = value;
    }

    /** Gets the type of the scope, one of {@link AclScopeType}. */
    public int getType()
    {
        return type;
    }

    /** Sets the type of the scope, one of {@link AclScopeType}. */
    public void setType(int value)
    {
        type = value;
    }

    /** Gets the e-mail address or domain name the scope names. */
    public String getValue()
    {
        return value;
    }

    /** Sets the e-mail address or domain name the scope names. */
    public void setValue(String value)
    {
        this.value = value;
    }
}
