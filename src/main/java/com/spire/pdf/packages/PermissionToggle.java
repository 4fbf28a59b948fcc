/*
 * Holds an enabled flag and a lazily created ContextHandle. The static helpers act on the instance
 * returned by ConfigManager.getInstance().getPermissionToggle(). enable switches that shared
 * toggle on and returns a ScopeToken, while disable switches it off or throws
 * PermissionDeniedException if it is already off. snapshotIfDisabled copies the shared toggle only
 * while it is off, and duplicate works only on such copies. Serialization is refused: the
 * serialization constructor and getObjectData both throw.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class PermissionToggle implements SelfSerializable, Disposable
{
    private boolean enabled;
    private ContextHandle state;
    /**
     * Set only by the copy constructor. duplicate throws unless it is true.
     */
    private boolean fromCopy;

    public PermissionToggle duplicate()
    {
        if(!fromCopy)
        {
            throw new PermissionDeniedException();
        }

        return new PermissionToggle(this);
    }

    public static ScopeToken enable()
    {
        ConfigManager config = ConfigManager.getInstance();
        config.getPermissionToggle().setEnabled(true);
        return new ScopeToken(config, 1);
    }

    public static void disable()
    {
        ConfigManager config = ConfigManager.getInstance();
        PermissionToggle token = config.getPermissionToggle();

        if(token.isEnabled())
        {
            token.setEnabled(false);
        } else
        {
            throw new PermissionDeniedException();
        }
    }

    public void setState(ContextHandle state)
    {
        this.state = state;
    }

    public PermissionToggle(MessageCatalogKeys messageCatalogKeys,StreamContext streamContext)
    {
        throw new NotSupportedException2();
    }

    public PermissionToggle()
    {
    }

    public static boolean isGloballyEnabled()
    {
        return ConfigManager.getInstance().getPermissionToggle().isEnabled();
    }

    @Override
    public void getObjectData(MessageCatalogKeys diagnosticInfo, StreamingContext streamContext)
    {
        if(diagnosticInfo == null)
        {
            throw new NullArgumentException(TextFormatter.format(""));
        } else
        {
            throw new NotSupportedException2();
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Returns null while the shared toggle is enabled.
     */
    public static PermissionToggle snapshotIfDisabled()
    {
        ConfigManager config = ConfigManager.getInstance();
        PermissionToggle toggle = config.getPermissionToggle();

        if(toggle.isEnabled())
        {
            return null;
        } else
        {
            return new PermissionToggle(toggle);
        }
    }

    public void setEnabled(boolean isEnabled)
    {
        enabled = isEnabled;
    }

    @Override
    public void dispose()
    {
        if(state != null)
        {
            state.dispose();
        }
    }

    /**
     * Builds a new ContextHandle from the source's handle rather than sharing it, and a null
     * handle stays null. Marking the object as a copy lets it be duplicated again.
     */
    public PermissionToggle(PermissionToggle token)
    {
        if(token.state != null)
        {
            state = new ContextHandle(token.state);
        }

        enabled = token.enabled;
        fromCopy = true;
    }

    /**
     * Created on first access, so this getter never returns null.
     */
    public ContextHandle getState()
    {
        if(state == null)
        {
            state = new ContextHandle();
        }

        return state;
    }

    /**
     * Throws for a null token. Otherwise it passes the token's state handle, created if needed, to
     * dispatch together with the callback and state.
     */
    public static void setStateValue(PermissionToggle token, ContextCallback cb, Object state)
    {
        if(token == null)
        {
            throw new PermissionDeniedException(StringUnscrambler.unscramble(""));
        }else
        {
            ContextHandle handle = token.getState();
            ContextHandle.dispatch(handle, cb, state);
        }
    }
}
