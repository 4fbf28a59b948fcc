/*
 * Parses access-control JSON from a StreamReader into AclScope and AccessControlRule objects. Each
 * method passes readObject a Predicate whose handleKey maps every key to an index through the
 * shared keyTable and sets the value on a lazily created object; readRule calls readScope for its
 * nested scope. Results go out through one-element arrays, because the anonymous handlers can only
 * write through final locals.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class AccessControlParser extends JsonStreamParser
{
	public final void readScope(final StreamReader reader, AclScope[] scope)
	{
		// Created only on the first key, so an object with no keys leaves scope[0] null.
		final AclScope[] result = {null};
		readObject(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				String[] value = {null};
				if (result[0] == null)
				{
					result[0] = new AclScope();
				}
				// The value is read as a string before the switch, so keys the switch ignores
				// still have their value consumed.
				readString(reader, value);
				switch (keyTable.indexOf(key))
				{
				case 0:
					// A null or empty value, or one matching the decoded string, gives type 0; any
					// other text is parsed as an AclScopeType name.
					result[0].setType(StringHelper.isNullOrEmpty(value[0]) || StringHelper.equalsWithComparison(value[0], StringDecoder.decode(new byte[]{}), (short)1) ? 
							0 : (int)com.aspose.email.system.Enum.parse(AclScopeType.class, value[0]));
					break;
				case 1:
					result[0].setValue(value[0]);
					break;
				default:
					break;
				}
				return true;
			}

			@Override
			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});

		scope[0] = result[0];
	}

	public final void readRule(final StreamReader reader, AccessControlRule[] rule)
	{
		final AccessControlRule[] result = {null};
		readObject(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				String[] value = {null};
				if (result[0] == null)
				{
					result[0] = new AccessControlRule();
				}
				// Here each case reads its own value, because case 5 holds a nested object that
				// readScope must consume.
				switch (keyTable.indexOf(key))
				{
				case 2:
					readString(reader, value);
					if (!AccessControlRule.ACCESS_CONTROL_RULE_KIND.equals(value[0]))
					{
						// Any kind other than ACCESS_CONTROL_RULE_KIND, null included, stops
						// parsing with a GoogleClientException.
						throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{value[0], AccessControlRule.ACCESS_CONTROL_RULE_KIND}));
					}
					break;
				case 3:
					readString(reader, value);
					break;
				case 4:
					readString(reader, value);
					result[0].setId(value[0]);
					break;
				case 6:
					readString(reader, value);
					result[0].setRole(StringHelper.isNullOrEmpty(value[0])
						? 0
						: (int)com.aspose.email.system.Enum.parse(ArrayHelper.typeOf(AccessRole.class), value[0]));
					break;
				case 5:
					AclScope[] scope = {null};
					readScope(reader, scope);
					result[0].setScope(scope[0]);
					break;
				default:
					break;
				}
				return true;
			}

			@Override
			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});

		rule[0] = result[0];
	}

	public final void readRules(StreamReader reader, AccessControlRule[][] items, String[] nextPageToken, String[] etag)
	{
		final ArrayList[] rules = {new ArrayList()};
		final String[] token = {null};
		final String[] value = {null};
		final String[] result = {};
		// The rule list starts empty and the token and etag start null; whatever the handler
		// leaves in these arrays is copied out, so a missing token or etag comes back null.
		readObject(reader, new ZjClosure3(this, reader, result, token, value, rules));

		items[0] = ArrayHelper.castArray(rules[0].toArray(ArrayHelper.typeOf(AccessControlRule.class)), AccessControlRule[].class);
		nextPageToken[0] = token[0];
		etag[0] = value[0];
	}
	
	static final NameTable keyTable = new NameTable(
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			"",
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));
}
