/*
 * Stores integer-keyed attributes in an AttributeMap. The map's callback exposes a parent store:
 * the bag passed in, or else the static default bag. The default bag is filled with values for
 * keys 1 to 17. getAttribute falls back to the default bag whenever a key has no own value.
 */
package com.spire.pdf.packages;

public class AttributeBag {
	private AttributeMap attributes;
	public AttributeBag(final AttributeBag parentBag)
	{
		attributes = new AttributeMap();
		// While the static initializer runs, defaultBag is still null, so the default bag itself
		// ends up with no parent and its callback returns null.
		final AttributeBag parent = parentBag != null ? parentBag : defaultBag;

		attributes.setCallback(new ItemCallback(){
			@Override
			public ObjectStore2 getParent()
			{
				return (parent != null) ? AttributeBag.getStore(parent) : null;
			}
		});
	}
	public void setAttribute(int key, Object value)
	{
		attributes.setItem(key, value);
	}
	public static AttributeMap getStore(AttributeBag bag)
	{
		return bag.attributes;
	}
	public Object getOwnAttribute(int key)
	{
		return attributes.getItem(key);
	}
	private static AttributeBag defaultBag;
	static{
		defaultBag = new AttributeBag();
		defaultBag.setAttribute(1, false);
		defaultBag.setAttribute(2, 0);
		defaultBag.setAttribute(3, 0);
		defaultBag.setAttribute(4, null);
		defaultBag.setAttribute(5, null);
		defaultBag.setAttribute(6, ",");
		defaultBag.setAttribute(7, false);
		defaultBag.setAttribute(8, false);
		defaultBag.setAttribute(9, false);
		defaultBag.setAttribute(10, false);
		defaultBag.setAttribute(11, false);
		defaultBag.setAttribute(12, false);
		defaultBag.setAttribute(13, false);
		defaultBag.setAttribute(14, null);
		defaultBag.setAttribute(15, null);
		defaultBag.setAttribute(16, null);
		defaultBag.setAttribute(17, null);
	}
	public AttributeBag()
	{
		this(AttributeBag.defaultBag);
	}
	public Object getAttribute(int key)
	{
		Object result;
		// A null own value goes straight to the default bag's own value; the parent passed to the
		// constructor is not consulted on this path.
		if ((result = attributes.getOwnItem(key)) != null)
			return result;

		return AttributeBag.defaultBag.getOwnAttribute(key);
	}
}
