/*
 * Holds a context's pinned and active flags, a holder value and a lazily captured stack trace. The
 * static helpers all act on the one context reached through
 * ConfigManager.getInstance().getState().getContext(). beginContext sets both flags and
 * enterContext sets only active, and each returns a ContextScope. verifyAndReset requires at least
 * one flag to be set and then clears both. tryCreate returns null while that context is pinned.
 * Otherwise it returns a handle marked as copied, which is the only kind copy accepts.
 */
package com.spire.pdf.packages;

public final class ContextHandle implements Disposable {
    private boolean active;
    /**
     * Set by tryCreate and by the copy constructor but never by the no-argument constructor, so
     * copy() throws on a plain new handle.
     */
    private boolean copied;
    private StackSnapshot trace;
    private HandleValue holder;
    private boolean pinned;

    public void setHolder(HandleValue handleValue) {
        this.holder = handleValue;
    }

    public HandleValue getHolder() {
        return this.holder;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public StackSnapshot getTrace() {
        // The trace is captured on the first call, so it records that first caller's stack, and
        // later calls return the same snapshot.
        if (this.trace == null) {
            this.trace = new StackSnapshot(Thread.currentThread().getStackTrace());
        }
        return this.trace;
    }

    public static void verifyAndReset() {
        ContextHandle tokenContext = ConfigManager.getInstance().getState().getContext();
        // Throws only when both flags are false. After enterContext, where only active is set, the
        // check passes and pinned is cleared as well.
        if (!tokenContext.isPinned() && !tokenContext.isActive()) {
            throw new ContextStateException();
        }
        tokenContext.setPinned(false);
        tokenContext.setActive(false);
    }

    public void setPinned(boolean z) {
        this.pinned = z;
    }

    @Override // com.spire.pdf.packages.Disposable
    public void dispose() {
    }

    public void setActive(boolean z) {
        this.active = z;
    }

    public static void dispatch(ContextHandle tokenContext, ContextCallback contextCallback, Object t) {
        if (tokenContext == null) {
            throw new ContextStateException(ContextMessages.unscramble(""));
        }
        contextCallback.execute(t);
    }

    public static ContextScope beginContext() {
        ConfigManager tokenStorage = ConfigManager.getInstance();
        ConfigManager tokenStateManager = tokenStorage;
        // Both flags are set on the shared context, not on a new handle.
        tokenStorage.getState().getContext().setPinned(true);
        tokenStorage.getState().getContext().setActive(true);
        return new ContextScope(tokenStateManager, 2);
    }

    public ContextHandle() {
    }

    public static ContextHandle tryCreate() {
        // A pinned shared context blocks creation, so callers must handle a null result.
        if (ConfigManager.getInstance().getState().getContext().isPinned()) {
            return null;
        }
        ContextHandle tokenContext = new ContextHandle();
        tokenContext.copied = true;
        return tokenContext;
    }

    public ContextHandle(ContextHandle tokenContext) {
        this.copied = true;
        // The holder reference is shared with the source, while the trace is duplicated, and a
        // null trace stays null.
        this.holder = tokenContext.holder;
        if (tokenContext.trace != null) {
            this.trace = tokenContext.trace.duplicate();
        }
    }

    public void setTrace(StackSnapshot stackSnapshot) {
        this.trace = stackSnapshot;
    }

    public static boolean hasActiveContext() {
        return ConfigManager.getInstance().getState().getContext().isActive();
    }

    public static boolean isPinnedContext() {
        return ConfigManager.getInstance().getState().getContext().isPinned();
    }

    public boolean isActive() {
        return this.active;
    }

    public static ContextScope enterContext() {
        ConfigManager tokenStateManager;
        ConfigManager tokenStorage = ConfigManager.getInstance();
        tokenStateManager = tokenStorage;
        // Unlike beginContext, this leaves the pinned flag as it was.
        tokenStorage.getState().getContext().setActive(true);
        return new ContextScope(tokenStateManager, 2);
    }

    public ContextHandle copy() {
        // Copies are themselves marked copied, so a copy can be copied again.
        if (!this.copied) {
            throw new ContextStateException();
        }
        return new ContextHandle(this);
    }
}
