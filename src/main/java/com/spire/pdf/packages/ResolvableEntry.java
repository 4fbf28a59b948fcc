package com.spire.pdf.packages;

/**
 * Tracks one value while it is resolved. A resolver, or a constructor taking the container, fills
 * it in, and lazy values are evaluated. The result is then written into the parent entry found by
 * referenceNumber, through a member accessor or array indices. The state byte marks progress. Two
 * separate chains of LinkNode records, one threaded through next from head and one through prev
 * from tail, hold links that processLinks tries to settle.
 */
public class ResolvableEntry
{

	public boolean  isUnresolved()
	{
		return state != 3;
	}

	public boolean  isTouched()
	{
		return state != 0;
	}

	public boolean  resolve(ObjectManager scope, Node2 root, StreamingContext param)
	{
		if (container != null)
		{
			if (resolver != null)
			{
				// A non-null result from the resolver replaces the value; either way the entry
				// counts as resolved.
				Object value = resolver.resolveValue(this.value, container, param.Clone(), this.scope);
				if (value != null)
				{
					this.value = value;
				}
				state = 3;
			}
			else if (value instanceof ResolvableType)
			{
				Object[] args = { container, param };
				// Looks for a constructor taking the container and a StreamingContext; if none
				// exists, resolution fails with an exception.
				ReflectedConstructor del = VariantConverter.typeOf(value).getConstructor(52, null, new RuntimeType2[] { VariantConverter.describeType(MessageCatalogKeys.class), VariantConverter.describeType(StreamingContext.class) }, null);
				if (del != null)
				{
					if (! del.getConstructor().isAccessible())
					{
						del.getConstructor().setAccessible(true);
					}
					del.invoke(args);
				}
				else
				{
					throw new ResolveException(StringHelper.concatAll(MessageCatalog2.getMessage(""),VariantConverter.typeOf(value).getFullName(), ErrorCatalog.getMessage("")));
				}
			}
			else
			{
				throw new ResolveException(StringHelper.concatAll(MessageCatalog2.getMessage(""),VariantConverter.typeOf(value).getFullName()));
			}

			// The container is dropped once used, so this block runs at most once per entry.
			container = null;
		}

		if (value instanceof LazyValue && state != 3)
		{
			try
			{
				value = ((LazyValue)value).evaluate(param.Clone());

				// Evaluation repeats while the value is still lazy and stops when a round returns
				// the same object. After 100 rounds without settling it raises an error.
				int i = 100;
				ResolvableEntry ptr = this;
				while (ptr.value instanceof LazyValue && i > 0)
				{
					Object v = ((LazyValue)value).evaluate(param.Clone());
					if (v == value)
					{
						break;
					}
					i--;
					value = v;
					ptr = this;
				}
				if (i == 0)
				{
					throw new ResolveException(ErrorCatalog.getMessage(""));
				}
				state = 3;
			}
			catch(NullArgumentException e)
			{
				// A missing argument during evaluation reports false instead of throwing, and the
				// state is left unchanged.
				return false;
			}
		}

		// The resolved value is then pushed into the parent entry, either through a field or
		// setter, or at array indices.
		if (accessor != null)
		{
			ResolvableEntry parent = scope.getEntry(referenceNumber);
			parent.assignValue(scope, accessor, value);
		}
		else if (indices != null)
		{
			ResolvableEntry parent = scope.getEntry(referenceNumber);
			parent.assignIndexed(scope, value, indices);
		}

		return true;
	}

	public void  putValue(ObjectManager context, String name, Object value)
	{
		if (container == null)
		{
			throw new ResolveException(MessageCatalog2.getMessage(""));
		}
		container.put(name, value, VariantConverter.typeOf(value));
	}
	/**
	 * Head links are pushed on through next and tail links through prev, so the two chains never
	 * share pointers.
	 */
	public void  addLink(LinkNode link, boolean addHead)
	{
		if (addHead)
		{
			link.next = head;
			head = link;
		}
		else
		{
			link.prev = tail;
			tail = link;
		}
	}

	private void  unlinkNode(LinkNode node, LinkNode parent, boolean unlinkHead)
	{
		// A null parent means the node is first in its chain, so the chain's start moves past it.
		if (parent == null)
		{
			if (unlinkHead)
			{
				head = node.next;
			}
			else
			{
				tail = node.prev;
			}
		}
		else
		{
			if (unlinkHead)
			{
				parent.next = node.next;
			}
			else
			{
				parent.prev = node.prev;
			}
		}
	}

	public void  assignIndexed(ObjectManager context, Object value, int[] indices)
	{
		((ArrayUtil)this.value).setIndexed(value, indices);
	}

	public void  removeLink(LinkNode node, boolean fromHead)
	{
		LinkNode parent = null;
		LinkNode ptr = fromHead ? head : tail;

		// Only the first node identical to the given one is unlinked; an absent node leaves the
		// chain unchanged.
		while (ptr != null)
		{
			if (ptr == node)
			{
				unlinkNode(ptr, parent, fromHead);
				break;
			}

			parent = ptr;
			ptr = fromHead ? ptr.next : ptr.prev;
		}
	}

	public boolean  isReadyToResolve()
	{
		if (! isTouched())
		{
			return false;
		}

		if (isUnresolved())
		{
			return false;
		}

		// Ready means touched and resolved; a value-type value that still has head links or an
		// unused container keeps waiting.
		if (VariantConverter.typeOf(value).isValueType() && (hasLinks() || container != null))
		{
			return false;
		}

		return true;
	}

	public void  assignValue(ObjectManager context, MemberAccessor accessor, Object value)
	{
		if (VariantConverter.typeOf(value).isArray())
		{
			value = ArrayUtil.cloneArray((ArrayUtil)value);
		}

		if (accessor instanceof FieldInfo)
		{
			FieldInfo field = (FieldInfo)accessor;
			{
				((FieldEntry) field).getRef().setAccessible(true);
			}
			{
				field.setValue(this.value, value);
			}
		}
		else if (accessor instanceof MethodAccessor)
		{
			MethodAccessor method = (MethodAccessor)accessor;
			method.set(this.value, value,null);
		}
		else
		{
			throw new ResolveException(ErrorCatalog.getMessage(""));
		}

		// After the member is set, the updated value is passed on to this entry's own parent, but
		// only if that parent is touched, so changes travel up the chain.
		if (this.accessor != null)
		{
			ResolvableEntry parent = context.getEntry(referenceNumber);
			if (parent.isTouched())
			{
				parent.assignValue(context, this.accessor, this.value);
			}
		}
		else if (this.indices != null)
		{
			ResolvableEntry parent = context.getEntry(referenceNumber);
			if (parent.isTouched())
			{
				parent.assignIndexed(context, this.value, this.indices);
			}
		}
	}

	public boolean  processLinks(boolean visitHead, ObjectManager context, boolean forced)
	{
		boolean sealed = true;

		LinkNode parent = null;
		LinkNode ptr = visitHead ? head : tail;

		while (ptr != null)
		{
			// A matched link is removed from this chain and from the opposite chain of its other
			// marker. The result is true only when every visited link matched.
			if (ptr.tryMatch(context, forced))
			{
				unlinkNode(ptr, parent, visitHead);
				if (visitHead)
				{
					ptr.endMarker.removeLink(ptr, false);
				}
				else
				{
					ptr.startMarker.removeLink(ptr, true);
				}
			}
			else
			{
				parent = ptr;
				sealed = false;
			}

			ptr = visitHead ? ptr.next : ptr.prev;
		}

		return sealed;
	}

	public boolean  hasLinks()
	{
		return head != null;
	}

	/**
	 * 0 means untouched and 3 means resolved; any other value counts as touched but unresolved.
	 */
	public byte state = 0;

	public ReferenceResolver resolver;

	public Object value;

	public int[] indices;

	public MemberAccessor accessor;

	public MessageCatalogKeys container;

	public long referenceNumber;

	public Node2 scope;

	public long sequence;

	public ResolvableEntry nextNode;

	public Object source;

	public LinkNode head;

	public LinkNode tail;
}
