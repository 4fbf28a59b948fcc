package com.spire.pdf.packages;

public abstract interface Provider2 {
	public abstract boolean isEnabled();

	public abstract String getName();

	public abstract Handler createHandler(ContextInfo context,
			Resolver resolver);

	public abstract Handler createHandler(String name,
			ContextInfo context, Resolver resolver);
}
