package com.aspose.email;

/**
 * Represents an access control rule of a Google calendar: who (the scope) has which role.
 */
public class AccessControlRule
{
    /** The kind of an access control rule. */
    public static final String ACCESS_CONTROL_RULE_KIND = "calendar#aclRule";

    /**
     * Null until set.
     */
    private String id;
    /**
     * Null when the no-argument constructor is used.
     */
    private AclScope scope;
    /**
     * Holds an AccessRole value. It defaults to 0, AccessRole.None, when the no-argument
     * constructor is used.
     */
    private int role;

    /**
     * Initializes a new rule.
     */
    public AccessControlRule()
    {
    }

    /**
     * Initializes a new rule giving the scope the role.
     * @param role The role, one of {@link AccessRole}.
     * @param scope The scope the rule applies to.
     */
    public AccessControlRule(int role, AclScope scope)
    {
        this.role = role;
        this.scope = scope;
    }

    /** Gets the identifier of the rule. */
    public String getId()
    {
        return id;
    }

    /** Sets the identifier of the rule. */
    public void setId(String value)
    {
        id = value;
    }

    /** Gets the scope the rule applies to. */
    public AclScope getScope()
    {
        return scope;
    }

    /** Sets the scope the rule applies to. */
    public void setScope(AclScope value)
    {
        scope = value;
    }

    /** Gets the role the rule gives, one of {@link AccessRole}. */
    public int getRole()
    {
        return role;
    }

    /** Sets the role the rule gives, one of {@link AccessRole}. */
    public void setRole(int value)
    {
        role = value;
    }
}
