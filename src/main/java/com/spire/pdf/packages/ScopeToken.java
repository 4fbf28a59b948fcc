package com.spire.pdf.packages;

/**
 * What PermissionToggle.enable hands back: disposing it turns the toggle of the thread it was
 * taken on off again (kind 1 is the permission toggle).
 */
public final class ScopeToken implements Disposable
{
    private ConfigManager config;
    private final int kind;

    public ScopeToken(ConfigManager config, int kind)
    {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void dispose()
    {
        // The reference doubles as the used flag: clearing it makes a second dispose do nothing.
        if (config != null)
        {
            // Other kinds only clear the reference.
            if (kind == 1)
            {
                PermissionToggle.disable();
            }
            config = null;
        }
    }
}
