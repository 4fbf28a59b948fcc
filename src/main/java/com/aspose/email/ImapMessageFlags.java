package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a set of flags associated with message.
*/
public class ImapMessageFlags
{
	static final ImapMessageFlags answered = new ImapMessageFlags(2L);
	static final ImapMessageFlags deleted = new ImapMessageFlags(8L);
	static final ImapMessageFlags draft = new ImapMessageFlags(16L);
	static final ImapMessageFlags flagged = new ImapMessageFlags(4L);
	static final ImapMessageFlags recent = new ImapMessageFlags(32L);
	static final ImapMessageFlags read = new ImapMessageFlags(1L);

	//Represents a message with no flags.
	static final ImapMessageFlags empty = new ImapMessageFlags(0);

	//Represents a set of keyword flags associated with messages.
	static final Dictionary<String, ImapMessageFlags> keywords = new Dictionary<String, ImapMessageFlags>();
	static final Object lock = new Object();

	/** 
	 Represents a user-defined imap keyword flag.
	 
	 @param flag The value of flag.
	 @return Imap keyword flag.
	*/
	public static ImapMessageFlags keyword(String flag)
	{
		synchronized (lock)
		{
			if (!keywords.containsKey(flag))
			{
				keywords.addItem(flag, new ImapMessageFlags((1L << (10 + keywords.size()))));
			}

			return keywords.get_Item(flag);
		}

	}

	/** 
	 Gets flag which indicates if message is answered flag.
	 If message is answered, it is automatically marked with the answered flag.
	*/
	public static ImapMessageFlags getAnswered()
	{
		return answered;
	}

	/** 
	 Gets flag which indicates if message is deleted.
	 Message that is deleted is expected to be removed from a mailbox.
	*/
	public static ImapMessageFlags getDeleted()
	{
		return deleted;
	}

	/** 
	 Gets flag which indicates that message is in draft state.
	*/
	public static ImapMessageFlags getDraft()
	{
		return draft;
	}

	/** 
	 Gets a value that represents message's in which flagged custom property is set
	 to true.
	*/
	public static ImapMessageFlags getFlagged()
	{
		return flagged;
	}

	/** 
	 Gets value which indicates if a message is recent in a mailbox.
	*/
	public static ImapMessageFlags getRecent()
	{
		return recent;
	}

	/** 
	 Gets flag which indicates that a message is read in a mailbox.
	*/
	public static ImapMessageFlags isRead()
	{
		return read;
	}

	/** 
	 Gets value that represents message with no flags.
	*/
	public static ImapMessageFlags getEmpty()
	{
		return empty;
	}


	private final long bits;

	ImapMessageFlags(long value)
	{
		bits = value;
	}

	/** 
	 Gets value which indicates whether no flag is set.
	*/
	public final boolean isEmpty()
	{
		return (0 == bits);
	}

	/** 
	 Splits combination of flags encapsulated in current instance of ImapMessageFlags into array
	 of ImapMessageFlags instances representing single flags.
	 
	 @return Array of ImapMessageFlags holding single flags.
	*/
	public final ImapMessageFlags[] split()
	{
		List<ImapMessageFlags> tempVar = new List<ImapMessageFlags>();
		for (ImapMessageFlags m : ImapMessageFlags.getStandardFlags())
		{
			if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(this, m), ImapMessageFlags.to_ImapMessageFlags(0)))
			{
				tempVar.addItem(m);
			}
		}
		for (ImapMessageFlags m : ImapMessageFlags.getKeywordFlags())
		{
			if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(this, m), ImapMessageFlags.to_ImapMessageFlags(0)))
			{
				tempVar.addItem(m);
			}
		}
		return tempVar.toArray(new ImapMessageFlags[0]);
	}

	@Override
	public int hashCode()
	{
		return LongHelper.getHashCode(bits);
	}

	@Override
	public boolean equals(Object obj)
	{
		return equals(ArrayHelper.castTo(obj, ImapMessageFlags.class));
	}

	/** 
	 Implicitly casts a long to a ImapMessageFlags
	 
	 @param type The type, a long.
	 @return Created ImapMessageFlags object from the long.
	*/
	public static ImapMessageFlags to_ImapMessageFlags(long type)
	{
		return new ImapMessageFlags(type);
	}

	/** 
	 Bitwise Or of two ImapMessageFlags objects.
	 
	 @param messageFlags1 The first message flags.
	 @param messageFlags2 The second message flags.
	 @return Bitwise OR result of two ImapMessageFlags objects.
	*/
	public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits | messageFlags2.bits);
	}

	/** 
	 Bitwise Or of ImapMessageFlags with a long.
	 
	 @param messageFlags1 The first message flags.
	 @param messageFlags2 The second message flags.
	 @return Bitwise OR result of ImapMessageFlags and a long.
	*/
	public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags messageFlags1, long messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits | messageFlags2);
	}

	/** 
	 Bitwise Or of a long and ImapMessageFlags.
	 
	 @param messageFlags1 The first message flags.
	 @param messageFlags2 The second message flags.
	 @return Bitwise OR result of a long and ImapMessageFlags.
	*/
	public static ImapMessageFlags op_BitwiseOr(long messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1 | messageFlags2.bits);
	}

	/** 
	 Bitwise And of two ImapMessageFlags objects.
	 
	 @param messageFlags1 The first message flags.
	 @param messageFlags2 The second message flags.
	 @return Bitwise And result of two ImapMessageFlags objects.
	*/
	public static ImapMessageFlags op_BitwiseAnd(ImapMessageFlags messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits & messageFlags2.bits);
	}

	/** 
	 Joins flags flags set using Bitwise Or.
	 
	 @param messageFlags1 The message flags.
	 @param messageFlags2 The message flags.
	 @return Bitwise Or of flags set.
	*/
	public static ImapMessageFlags bitwiseOr(ImapMessageFlags messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits | messageFlags2.bits);
	}

	/** 
	 Joins flags flags set using Bitwise Or of a long and ImapMessageFlags
	 
	 @param messageFlags1 The first message flags.
	 @param messageFlags2 The second message flags.
	 @return Bitwise Or of flags set.
	*/
	public static ImapMessageFlags bitwiseOr(ImapMessageFlags messageFlags1, long messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits | messageFlags2);
	}

	/** 
	 Joins flags flags set using Bitwise Or.
	 
	 @param messageFlags1 The message flags.
	 @param messageFlags2 The message flags.
	 @return Bitwise Or of flags set.
	*/
	public static ImapMessageFlags bitwiseOr(long messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1 | messageFlags2.bits);
	}

	/** 
	 Joins flags flags set using Bitwise And.
	 
	 @param messageFlags1 The message flags.
	 @param messageFlags2 The message flags.
	 @return Bitwise And of flags set.
	*/
	public static ImapMessageFlags bitwiseAnd(ImapMessageFlags messageFlags1, ImapMessageFlags messageFlags2)
	{
		return new ImapMessageFlags(messageFlags1.bits & messageFlags2.bits);
	}

	/** 
	 Returns true if the passed flag is present in instance of ImapMessageFlags.
	 
	 @param what Represents a flag.
	 @return True if the specified flag in the IN parameter is present in instance of ImapMessageFlags.
	*/
	public final boolean hasFlag(ImapMessageFlags what)
	{
		if (null == what)
		{
			return false;
		}
		return (0 != (bits & what.bits));
	}

	public static boolean op_Inequality(ImapMessageFlags x, ImapMessageFlags y)
	{
		if (x == null && y == null)
		{
			return false;
		}
		if (x != null && y != null)
		{
			return x.bits != y.bits;
		}

		return true;
	}

	public static boolean op_Equality(ImapMessageFlags x, ImapMessageFlags y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		if (x != null && y != null)
		{
			return x.bits == y.bits;
		}
		return false;
	}

	/** 
	 Builds the flag string of the set flags.
	 
	 @return Flag string representation.
	*/
	final String toFlagString()
	{
		TextBuilder sb = new TextBuilder();
		// apply standard flags
		if (0 != (this.bits & answered.bits))
		{
			sb.append(StringDecoder.decode(new byte[]{}));
		}
		if (0 != (this.bits & deleted.bits))
		{
			sb.append(StringDecoder.decode(new byte[]{}));
		}
		if (0 != (this.bits & draft.bits))
		{
			sb.append(StringDecoder.decode(new byte[]{}));
		}
		if (0 != (this.bits & flagged.bits))
		{
			sb.append(StringDecoder.decode(new byte[]{}));
		}
		if (0 != (this.bits & read.bits))
		{
			sb.append(StringDecoder.decode(new byte[]{}));
		}

		// apply keyword flags
       for (KeyValuePair<String, ImapMessageFlags> kv : keywords)
       {
	      if (0 != (this.bits & kv.getValue().bits))
            sb.append(StringHelper.concatAll(new String[]{kv.getKey(), " "}));
       }
       // strip trailing character
       if (sb.getLength() > 1)
       {
           sb.setLength(sb.getLength() - 1);
       }
		return sb.toString();
	}

	/** 
	 Returns list of all standard system imap flags.
	 
	 @return Array of instances of all system flags.
	*/
	static IGenericList<ImapMessageFlags> getStandardFlags()
	{
		ImapMessageFlags [] tempVar = new ImapMessageFlags[6];
		tempVar[0] = ImapMessageFlags.getAnswered();
		tempVar[1] = ImapMessageFlags.getDeleted();
		tempVar[2] = ImapMessageFlags.getDraft();
		tempVar[3] = ImapMessageFlags.getFlagged();
		tempVar[4] = ImapMessageFlags.getRecent();
		tempVar[5] = ImapMessageFlags.isRead();
		return Array.toGenericList(tempVar);
	}

	static IGenericList<ImapMessageFlags> getKeywordFlags()
	{
		ImapMessageFlags [] tempVar = new ImapMessageFlags[keywords.size()];
		keywords.getValues().copyToTArray(tempVar, 0);
		return Array.toGenericList(tempVar);
	}

	/** 
	 Returns text representation of flags with delimiter |.
	 
	 @return String representation of imap message flags.
	*/
   @Override
	public String toString()
	{
		String s = StringHelper.EMPTY;
		// apply standard flags
		if (0 != (this.bits & answered.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		if (0 != (this.bits & deleted.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		if (0 != (this.bits & draft.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		if (0 != (this.bits & flagged.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		if (0 != (this.bits & recent.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		if (0 != (this.bits & read.bits))
		{
			s = StringHelper.concat(s, StringDecoder.decode(new byte[]{}));
		}

		// apply keyword flags
		for (KeyValuePair<String, ImapMessageFlags> kv : keywords)
		{
			if (0 != (this.bits & kv.getValue().bits))
			{
				s = StringHelper.concat(s, StringHelper.concatAll(new String[]{"| ", kv.getKey(),}));
			}
		}

		return StringHelper.trim(s, new char[]{});
	}

	public boolean equals(ImapMessageFlags other)
	{
		return other != null && LongHelper.areEqual(this.bits, other.bits);
	}
}
