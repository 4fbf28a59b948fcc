package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.PathMatch;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.collections.EqualityComparer;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class HeaderFieldCollection implements IGenericEnumerable<HeaderField> {
	/// <summary>
	/// The separator
	/// </summary>
	private static final String separator = StringDecoder.a(new byte[]{});

	/// <summary>
	/// The items
	/// </summary>
	private final List<HeaderField> items;

	/// <summary>
	/// The index
	/// </summary>
	private final Dictionary<String, HeaderField> index;

	/// <summary>
	/// Initializes a new instance of the HeaderFieldCollection class.
	/// </summary>
	public HeaderFieldCollection() {
		this.items = new List<HeaderField>();
		this.index = new Dictionary<String, HeaderField>(new CaseInsensitiveComparer2());
	}

	/// <summary>
	/// Returns an enumerator that iterates through the collection.
	/// </summary>
	/// <returns>An <see cref="T:System.Collections.Generic.IGenericEnumerator`1"/> that can be used to iterate through the
	/// collection.</returns>
	@Override
	public final IGenericEnumerator<HeaderField> iterator() {
		return this.items.iterator();
	}

	/// <summary>
	/// Returns all header lines in text form.
	/// </summary>
	/// <returns>
	/// The concatenated header lines.
	/// </returns>
	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		{
			Iterator ie = this.items.iterator();
			while (ie.hasNext()) {
				HeaderField item = (HeaderField) ie.next();
				sb.a(item.toString());
			}
		}

		return sb.toString();
	}

	/// <summary>
	/// Gets the by name.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns>The by name.</returns>
	public final HeaderField getByName(String name) {
		HeaderField[] result = new HeaderField[]{null};
		HeaderField val = (this.index.tryGetValue(name, result)) ? result[0] : null;
		return val;
	}

	/// <summary>
	/// Adds the specified header.
	/// </summary>
	/// <param name="header">The header.</param>
	public final void add(HeaderField header) {
		ArgumentChecker.a(header, StringDecoder.a(new byte[]{}));
		this.items.addItem(header);
		this.index.set_Item(header.getName(), header);
	}

	public final int size() {
		return this.items.size();
	}

	public final HeaderField get(int index) {
		return this.items.get_Item(index);
	}

	/// <summary>
	/// Gets the fields in order as a list; removing from it removes from the collection.
	/// </summary>
	final List<HeaderField> getItems() {
		return this.items;
	}

	/// <summary>
	/// Reverses this instance.
	/// </summary>
	public final void reverse() {
		this.items.reverse();
	}

	/// <summary>
	/// Filters the fields by name.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns>The collection with filtered by name elements.</returns>
	public final HeaderFieldCollection filterByName(String name) {
		HeaderFieldCollection result = new HeaderFieldCollection();
		{
			Iterator ie = this.items.iterator();
			while (ie.hasNext()) {
				HeaderField item = (HeaderField) ie.next();
				if (StringHelper.a(item.getName(), name, true) == 0) {
					result.add(item);
				}
			}
		}

		return result;
	}

	/// <summary>
	/// Removes the field with the specified name.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns>Removed header field.</returns>
	public final HeaderField removeByName(String name) {
		int removingIndex = -1;
		HeaderField result = null;
		for (int i = 0; i < this.items.size(); i++) {
			HeaderField field = this.items.get_Item(i);
			if (StringHelper.a(field.getName(), name, true) == 0) {
				result = field;
				removingIndex = i;
				break;
			}
		}

		if (removingIndex > -1) {
			this.items.removeAt(removingIndex);
			// the index holds the last field of the name: it goes only with that field
			if (this.getByName(name) == result) {
				this.index.removeItemByKey(name);
			}
		}

		return result;
	}

	/// <summary>
	/// Parses the specified header.
	/// </summary>
	/// <param name="header">The header.</param>
	/// <returns>The collection of header fields.</returns>
	static HeaderFieldCollection parse(List<String> header) {
		HeaderFieldCollection result = new HeaderFieldCollection();
		TypeFactory factory = TypeFactory.getInstance();
		{
			Iterator ie = header.iterator();
			while (ie.hasNext()) {
				String line = (String) ie.next();
				if (StringHelper.a(line)) {
					continue;
				}

				int pos = StringHelper.d(line, ':');
				if (pos < 0) {
					continue;
				}

				int tz = -1;
				String name = StringDecoder.a(new byte[]{});
				String key = StringHelper.b(StringHelper.h(PathSplitter.a(StringHelper.b(line, 0, pos), StringDecoder.a(new byte[]{}))[0]));
				switch (parserTypes.a(key)) {
					case 13:
						if (StringHelper.a(line, name, (short) 5)) {
							PathMatch match = PathSplitter.a(line, StringHelper.a(StringDecoder.a(new byte[]{}), new Object[]{name}), 66);
							if (match.d()) {
								pos = match.b();
							}
						}

						break;
					case 8:
					case 7:
					case 10:
					case 9:
					case 5:
					case 4:
					case 3:
					case 11:
					case 6:
					case 12:
						tz = StringHelper.c(line, 'T');
						pos = StringHelper.a(line, ':', IntMath.a(tz, pos));
						break;
					case 0:
					case 1:
					case 2: {
						PathMatch match = PathSplitter.b(line.length() > 1024 ? StringHelper.b(line, 0, 1024) : line, separator);
						if (match.d()) {
							pos = match.a();
						}
					}
					break;
					default:
						break;
				}

				if (pos <= 0) {
					continue;
				}

				List<String> attrs = new List<String>(Array.toGenericList(PathSplitter.a(StringHelper.b(line, 0, pos), StringDecoder.a(new byte[]{}))));
				attrs.removeAt(0);
				ParameterCollection parameters = ParameterCollection.parse(attrs.toArray(new String[]{}));
				pos++;
				String value = (pos < line.length()) ? StringHelper.b(line, pos) : StringHelper.a;
				tz = StringHelper.f(line, StringDecoder.a(new byte[]{}), CodePageUtils.getDefaultSize());
				if (tz >= 0) {
					ByteDecoder decoder = new ByteDecoder();
					byte[] encodedValue = EncodingProvider.n().c(value);
					int convertLength = decoder.a(encodedValue, 0, encodedValue.length);
					BaseName param = parameters.findByName(StringDecoder.a(new byte[]{}));
					EncodingProvider encoding = param != null ? CodePageUtils.getEncodingByName(param.getValue()) : EncodingProvider.c(1252);
					value = encoding.b(encodedValue, 0, convertLength);
					parameters.removeByName(StringDecoder.a(new byte[]{}));

					parameters.removeByName(StringDecoder.a(new byte[]{}));

				}

				if (StringHelper.e(StringDecoder.a(new byte[]{}), key)) {
					HeaderField previousField = result.getByName(StringDecoder.a(new byte[]{}));
					if (previousField != null && StringHelper.e(StringDecoder.a(new byte[]{}), previousField.getValue())) {
						continue;
					}
				}

				HeaderField field = factory.create(key, parameters, HeaderTextUtils.decodeValue(value));
				GenericValue tt = ArrayHelper.a(parameters.findByName(BaseName.ENCODING), GenericValue.class);
				applyFlag(field, tt);
				result.add(field);
				if (StringHelper.d(line, StringDecoder.a(new byte[]{}), (short) 5)) {
					break;
				}
			}
		}

		return result;
	}

	/// <summary>
	/// Applies the flag to the header field.
	/// </summary>
	/// <param name="field">The field.</param>
	/// <param name="tt">The flag parameter.</param>
	private static void applyFlag(HeaderField field, GenericValue tt) {
		Toggleable enabledField = ArrayHelper.a(field, Toggleable.class);
		if (enabledField == null || tt == null) {
			return;
		}

		if (StringDecoder.a(new byte[]{}).equals(tt.getValue())) {
			enabledField.setEnabled(false);
		}
	}

	/// <summary>
	/// Case insensitive string comparer.
	/// </summary>
	private static class CaseInsensitiveComparer2 extends EqualityComparer {
		/// <summary>
		/// The char hash table.
		/// </summary>
		private static final char[] charHashTable = new char[128];

		/// <summary>
		/// Initializes static members of the CaseInsensitiveComparer2 class.
		/// </summary>
		static {
			for (char i = 0; i < 128; i++) {
				charHashTable[i] = CharHelper.p(i);
			}
		}

		/// <summary>
		/// Determines whether two strings are equal.
		/// </summary>
		/// <param name="x">The first string.</param>
		/// <param name="y">The second string.</param>
		/// <returns>True if the strings are equal, false otherwise.</returns>
		public final boolean equalsIgnoreCase(String x, String y) {
			return StringHelper.d(x, y, (short) 5);
		}

		/// <summary>
		/// Gets hash for the given string.
		/// </summary>
		/// <param name="s">The source string.</param>
		/// <returns>Hash code for the source string.</returns>
		public final int hashIgnoreCase(String s) {
			if (s.length() < 1) {
				return 1;
			}

			int result = 0;
			int mask = 127;
			result = charHashTable[((byte) s.charAt(0)) & mask];
			return result;
		}

		/// <summary>
		/// Determines whether two objects are equal.
		/// </summary>
		/// <param name="x">The first object.</param>
		/// <param name="y">The second object.</param>
		/// <returns>True, if objects are equal; false otherwise.</returns>
		@Override
		public boolean equalsT(Object x, Object y) {
			return this.equalsIgnoreCase((String) x, (String) y);
		}

		/// <summary>
		/// Gets hash for the given object.
		/// </summary>
		/// <param name="obj">The source object.</param>
		/// <returns>Hash code for the object.</returns>
		@Override
		public int hashCodeT(Object obj) {
			return this.hashIgnoreCase((String) obj);
		}
	}

	private static final NameTable parserTypes = new NameTable(StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}));
}
