/*
 * Keeps an ordered list of elements in a Vector and gives it value semantics. Hashing and
 * comparison walk the elements in order, toDer and getCanonical wrap the same Vector in an
 * EncodedArray, and newIterator streams the elements one at a time. The static cast and
 * fromContent methods turn bytes, sources, holders and tagged values into an array, or fail with
 * IllegalArgumentException. Encoding is left to subclasses through writeTo, which encodeTo calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base class for ordered collections of elements, each held as a
 * <tt>PropertyHolder2</tt>.
 */
public abstract class PdfArray7 extends AsnPrimitive
{
	/**
	 * Public, and shared by reference with the EncodedArray copies made by toDer and getCanonical,
	 * so a change made through either is seen by both.
	 */
	public Vector elements = new Vector();

	public PdfArray7(ElementList elementList)
	{
		for (int index = 0, size = elementList.size(); index != size; ++index)
		{
			this.elements.addElement(elementList.get(index));
		}
	}

	public PdfArray7(PropertyHolder2 element)
	{
		this.elements.addElement(element);
	}

	public PdfArray7(PropertyHolder2[] array)
	{
		for (int index = 0, size = array.length; index != size; ++index)
		{
			this.elements.addElement(array[index]);
		}
	}

	public PdfArray7()
	{
	}

	public int size()
	{
		return this.elements.size();
	}

	public Enumeration getEnumeration()
	{
		return this.elements.elements();
	}

	public PropertyHolder2 get(int index)
	{
		return (PropertyHolder2) this.elements.elementAt(index);
	}

	private PropertyHolder2 nextElement(Enumeration e)
	{
		return (PropertyHolder2) e.nextElement();
	}

	@Override
	public int hashCode()
	{
		Enumeration e = this.getEnumeration();
		// Starts from the size and folds in each element as h * 17 ^ hash; for two elements
		// hashing 3 and 5, the value 2 becomes 33, then 564.
		int hashCode = size();
		while (e.hasMoreElements())
		{
			PropertyHolder2 o = nextElement(e);
			hashCode = hashCode * 17 ^ o.hashCode();
		}
		return hashCode;
	}

	/*
	 * Compares the arrays element by element through the primitives the
	 * elements resolve to.
	 */
	@Override
	public boolean equalsValue(AsnPrimitive other)
	{
		if (!(other instanceof PdfArray7))
		{
			return false;
		}
		PdfArray7 that = (PdfArray7) other;

		// Sizes are checked first so the second enumeration cannot run out inside the loop;
		// identical primitives skip the equals call.
		if (this.size() != that.size())
		{
			return false;
		}
		Enumeration e1 = this.getEnumeration();
		Enumeration e2 = that.getEnumeration();
		while (e1.hasMoreElements())
		{
			PropertyHolder2 o1 = nextElement(e1);
			PropertyHolder2 o2 = nextElement(e2);
			AsnPrimitive pdfObject1 = o1.getResources();
			AsnPrimitive pdfObject2 = o2.getResources();
			if (pdfObject1 == pdfObject2)
			{
				continue;
			}
			if (!pdfObject1.equals(pdfObject2))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public AsnPrimitive toDer()
	{
		EncodedArray copy = new EncodedArray();
		copy.elements = this.elements;
		return copy;
	}

	@Override
	public AsnPrimitive getCanonical()
	{
		EncodedArray copy = new EncodedArray();
		copy.elements = this.elements;
		return copy;
	}

	@Override
	public boolean isConstructed()
	{
		return true;
	}

	public abstract void writeTo(DataSink sink) throws IOException;

	@Override
	public void encodeTo(DataSink sink) throws IOException
	{
		writeTo(sink);
	}

	@Override
	public String toString()
	{
		return this.elements.toString();
	}

	public PropertyHolder2[] toArray()
	{
		PropertyHolder2[] values = new PropertyHolder2[size()];

		for (int i = 0; i != size(); i++)
		{
			values[i] = get(i);
		}

		return values;
	}

	/*
	 * Returns a source that yields the elements in turn; nested arrays come
	 * back as sources of their own.
	 */
	public DataSource newIterator()
	{
		return new DataSource()
		{
			// The count is fixed when the source is made, so elements added later are not
			// returned; open yields null once the count is reached.
			private final int count = PdfArray7.this.size();
			private int index;

			@Override
			public AsnPrimitive openStream()
			{
				return PdfArray7.this;
			}

			@Override
			public AsnPrimitive getResources()
			{
				return PdfArray7.this;
			}

			@Override
			public PropertyHolder2 open() throws IOException
			{
				if (index == count)
				{
					return null;
				}

				PropertyHolder2 object = PdfArray7.this.get(index++);
				if (object instanceof PdfArray7)
				{
					return ((PdfArray7) object).newIterator();
				}
				if (object instanceof ArrayDecoder)
				{
					return ((ArrayDecoder) object).iterator();
				}

				return object;
			}
		};
	}

	public static PdfArray7 cast(Object obj)
	{
		// A null input comes back as null. DataSource is tested before PropertyHolder2, which
		// matters because the sources from newIterator are themselves returned as holders. A
		// holder whose resources are not an array falls through to the exception.
		if (obj == null || obj instanceof PdfArray7)
		{
			return (PdfArray7) obj;
		}
		if (obj instanceof DataSource)
		{
			return cast(((DataSource) obj).getResources());
		}
		if (obj instanceof byte[])
		{
			try
			{
				return cast(fromBytes((byte[]) obj));
			}
			catch (IOException e)
			{
				throw new IllegalArgumentException(MessageCatalog2.lookup("") + e.getMessage());
			}
		}
		if (obj instanceof PropertyHolder2)
		{
			AsnPrimitive primitive = ((PropertyHolder2) obj).getResources();

			if (primitive instanceof PdfArray7)
			{
				return (PdfArray7) primitive;
			}
		}

		throw new IllegalArgumentException(MessageCatalog.lookup("") + obj.getClass().getName());
	}

	public static PdfArray7 fromContent(PdfValueBase bits, boolean explicit)
	{
		if (explicit)
		{
			// Explicit content must be direct, and its resolved object's resources are then cast,
			// so they must already be an array.
			if (!bits.isDirect())
			{
				throw new IllegalArgumentException(MessageCatalog2.lookup(""));
			}

			return cast(bits.getResolved().getResources());
		}
		if (bits.isDirect())
		{
			// an explicitly tagged single object, read as the sequence holding it (tags here are DER)
			return new EncodedArray(bits.getResolved());
		}
		if (bits.getResolved() instanceof PdfArray7)
		{
			return (PdfArray7) bits.getResolved();
		}
		else
		{
			throw new IllegalArgumentException(MessageCatalog.lookup("") + bits.getClass().getName());
		}
	}
}
