/*
 * Tracks one authentication exchange for a PoolRequest, either with the origin server or with a
 * proxy, as chosen by the proxy flag. tryAuthenticate reads the challenge headers of a 401 or 407
 * response and asks ProviderRegistry for a handler through the owner's resolver. It stores the
 * handler's credential in the owner's stream handler and records whether more attempts are
 * pending. reset clears the counters and removes that stored credential again. Clone copies all
 * four fields, and equality compares them field by field.
 */
package com.spire.pdf.packages;

public class AuthState extends AbstractNumeric<AuthState>
{

	@Override
	public void CloneTo(AuthState __dst)
	{
		// The owner reference is shared between source and copy, not duplicated.
		__dst.owner = owner;
		__dst.proxy = proxy;
		__dst.pending = pending;
		__dst.attemptCount = attemptCount;
	}

	@Override
	public AuthState Clone()
	{
		AuthState __dst = new AuthState();
		CloneTo(__dst);
		return __dst;
	}

	private boolean sameState(AuthState obj)
	{
		return ObjectUtils.isEqual(obj.owner, owner)
				&& obj.proxy == proxy
				&& obj.pending == pending
				&& obj.attemptCount == attemptCount;
	}

	public AuthState()
	{
	}

	public AuthState(PoolRequest owner, boolean proxy)
	{
		this.owner = owner;
		this.proxy = proxy;
		pending = false;
		attemptCount = 0;
	}

	public boolean hasPendingAttempts()
	{
		// True only while the last handler reported a stale result and at least one counted
		// attempt has been made, so a fresh or reset state always answers false.
		return pending && attemptCount != 0;
	}

	public boolean tryAuthenticate(CertificateInfo3 response,
			int status)
	{
		// Cleared first so that every early false return below leaves the state not pending.
		pending = false;
		// A 401 challenge cannot be answered without the owner's default resolver.
		if (status == 401 && owner.getDefaultResolver() == null)
			return false;
		// a proxy state only handles status 407, any other state only the rest
		if (proxy != (status == 407))
			return false;
		// A proxy state needs both an override source and its resolver; these checks guard the
		// dereference in the handler choice below.
		if (proxy
				&& (owner.getOverrideSource() == null || owner
						.getOverrideSource().getResolver() == null))
			return false;
		String headers[];
		// The header name depends on the proxy flag; a missing or empty header list means there is
		// no challenge to answer.
		if ((headers = response.getHeaders().getValues(
				proxy ? StringTable.get("") : TextResources.get(""), false)) == null
				|| headers.length == 0)
			return false;
		FontResolver handler;
		if (!proxy)
			handler = owner.getDefaultResolver();
		else
			handler = owner.getOverrideSource().getResolver();
		Handler a = null;
		String as[] = headers;
		// The first header that ProviderRegistry resolves wins and later headers are ignored; with
		// headers [X, Y], if X yields null and Y yields a handler, Y's handler is used.
		int i = 0;
		for (int j = headers.length; i < j; i++)
		{
			if ((a = ProviderRegistry.lookup(as[i], owner, handler)) != null)
				break;
		}

		if (a == null)
			return false;
		// The credential is stored under the same proxy-dependent key that reset removes, so reset
		// undoes exactly this entry.
		PoolRequest.getStreamHandler(owner).set_Item(
				proxy ? StringTable.get("") : TextResources.get(""), a.getCredential());
		// The handler's stale flag decides whether hasPendingAttempts can report true afterwards.
		pending = a.isStale();
		if ("".equals(a.getProvider().getName()))
			attemptCount++;
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!$assertionsDisabled && obj == null)
			throw new AssertionError();
		if (ObjectUtils.isSameReference(null, obj))
			return false;
		if (ObjectUtils.isSameReference(this, obj))
			return true;
		if (!(obj instanceof AuthState))
			return false;
		else
			return sameState((AuthState) obj);
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	public static boolean areEqual(AuthState left, AuthState right)
	{
		return left.equals(right);
	}

	public int getAttemptCount()
	{
		return attemptCount;
	}

	public void reset()
	{
		// Returns the state to its freshly constructed values and drops the credential written by
		// tryAuthenticate.
		pending = false;
		attemptCount = 0;
		PoolRequest.getStreamHandler(owner).remove(
				proxy ? StringTable.get("") : TextResources.get(""));
	}

	@Override
	public String toString()
	{
		return StringHelper.formatObjects(StringTable.get(""), proxy ? TextResources.get("") : "",
				VariantConverter.cloneIfCopyable(pending), VariantConverter.cloneIfCopyable(attemptCount));
	}

	public boolean isPending()
	{
		return pending;
	}

	public PoolRequest owner;

	public boolean proxy;

	private boolean pending;

	private int attemptCount;

	private static final boolean $assertionsDisabled = !PoolRequest.class
			.desiredAssertionStatus();

}
