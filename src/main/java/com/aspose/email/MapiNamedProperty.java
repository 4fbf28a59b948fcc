/*
 * Models a MAPI named property: a property-set GUID plus either a numeric identifier or a string
 * name, layered on the tag, data, name and multi-value entries inherited from MapiProperty. Each
 * value-taking constructor sets the kind first and then calls initialize2. initialize2 copies tag,
 * data, name and multi-value entries from a temporary MapiProperty and stores its own copy of the
 * GUID. For numeric kind it also looks the id up in a static name table that is filled on first
 * use under a lock. The remaining methods read and write an 8-byte entry (four bytes of numeric id
 * or name hash, two bytes of nameIndex shifted left with the kind in bit 0, two bytes of index),
 * and computeTag derives a tag from those same fields, so they must be set before it is called.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.UUID;

/**
 * Represents named property in Mapi message.
 */
public final class MapiNamedProperty extends MapiProperty
{
	/**
	 * Monitor used only by initialize2, so that several threads constructing the first instances
	 * at once fill wellKnownNames a single time.
	 */
	private static final Object lock = new Object();
	/**
	 * Static table shared by every instance, mapping numeric identifiers to names. It stays empty
	 * until the first initialize2 call runs formatBinary, and initialize2 afterwards only reads it
	 * with containsKey and get_Item.
	 */
	private static final Dictionary<Integer, String> wellKnownNames = new Dictionary<Integer, String>();
	/**
	 * Identifier of a named property
	 */
	private String nameId;

	/**
	 * GUID (Globally Unique Identifier) of a named property.
	 */
	private Guid propertyGuid = new Guid();

	/**
	 * Kind of identifier of a named property. 0 - numerical, 1 - string
	 */
	private int kind;

	/**
	 * The well-known Outlook Object Model property name.
	 */
	private String oom;
	
	/**
	 * Index stored in the last two bytes of the entry
	 */
	int index;
	
	/**
	 * Index stored above the kind bit of the entry
	 */
	int nameIndex;
	
	/**
	 * Numeric identifier stored in the first four bytes of the entry
	 */
	long lid;
	
	/**
	 * Returns the identifier of a named property
	 *
	 * @return String
	 */
	public final String getNameId()
	{
		// For string kind this is the caller's name or the descriptor's canonical name. For
		// numeric kind it is the id rendered as text by LongHelper.format, which initialize2
		// parses back to an int for the table lookup. On an instance from the no-argument
		// constructor it stays null until formatString assigns it.
		return nameId;
	}

	/**
	 * Returns the identifier kind id.
	 *
	 * @return int
	 */
	public final int getKind()
	{
		// The constructors set 0 for numeric and 1 for string before initialize2 runs. readEntry
		// and readHeader take it from bit 0 of the stored name-index word.
		return kind;
	}

	/**
	 * Returns the well-known Outlook Object Model property name.
	 *
	 * @return String
	 */
	public final String getOom()
	{
		// Null until initialize2 assigns it. A numeric id that is a key of the table gets that
		// entry, or the empty string if the entry is null. A numeric id that is not a key keeps
		// the previous value. String kind always ends with the empty string.
		return oom;
	}

	/**
	 * Returns the GUID (Globally Unique Identifier) of a named property.
	 *
	 * @return UUID
	 */
	public final UUID getGuid()
	{
		// Converts the internal Guid on each call; java.util.UUID is immutable, so callers cannot
		// change the stored GUID through the returned value.
		return Guid.toUuid(this.formatMultiValue());
	}

	/**
	 * Hands out the stored Guid object itself, not a copy, so whoever holds the reference sees the
	 * write that initialize2 makes into it with copyTo.
	 */
	Guid formatMultiValue()
	{
		return this.propertyGuid;
	}
// Fills the table of well-known Outlook Object Model names keyed by numeric identifier.
static void formatBinary() {
	// Each call keys one name by a numeric identifier taken from StringDecoder.decode's result,
	// which is stored unchanged. initialize2 turns a null value into the empty string when it
	// reads an entry back.
	wellKnownNames.addItem(Integer.valueOf(1),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(2),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(3),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(4),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(5),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(6),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(7),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(8),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(9),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(10),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(11),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(12),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(17),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(18),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(19),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(20),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(26),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(28),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(29),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(36),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(38),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(40),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(41),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(42),(StringDecoder.decode(new byte[]{})));
	// From here the keys start at 32770 (0x8002) and continue upward, after the small keys 1 to 42
	// above.
	wellKnownNames.addItem(Integer.valueOf(32770),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32773),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32774),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32775),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32782),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32784),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32789),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32794),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32795),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32796),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32802),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32803),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32805),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32806),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32807),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32808),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32809),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32811),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32812),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32813),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32832),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32833),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32837),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32838),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32839),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32840),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32841),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32842),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32844),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32845),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32846),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32847),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32848),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32849),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32850),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32851),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32852),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32853),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32866),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32896),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32898),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32899),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32900),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32901),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32903),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32912),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32913),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32914),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32915),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32916),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32917),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32928),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32929),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32930),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32931),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32932),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32933),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32946),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32947),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32948),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32949),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32962),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32963),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32964),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32965),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32978),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32979),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32980),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32981),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32984),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32986),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32987),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32988),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(32989),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33025),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33026),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33027),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33028),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33029),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33031),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33032),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33033),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33039),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33040),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33041),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33042),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33043),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33045),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33046),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33047),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33049),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33050),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33051),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33052),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33054),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33055),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33056),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33057),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33058),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33059),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33060),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33061),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33062),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33063),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33065),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33066),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33068),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33280),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33281),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33282),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33283),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33284),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33285),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33286),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33287),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33288),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33289),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33290),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33292),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33293),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33294),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33299),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33300),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33301),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33302),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33303),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33304),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33312),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33315),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33316),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33320),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33321),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33323),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33328),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33329),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33330),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33331),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33332),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33333),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33334),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33335),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33336),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33338),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33339),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33340),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33341),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33344),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33345),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33346),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33347),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33348),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33349),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33350),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33351),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33352),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33353),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33360),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33361),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33366),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33367),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33369),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33370),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33374),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33375),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(33376),(StringDecoder.decode(new byte[]{})));
	// Keys stay in ascending order through this block; a parsed numeric nameId finds its entry
	// only on an exact key match.
	wellKnownNames.addItem(Integer.valueOf(34049),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34050),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34051),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34054),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34062),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34064),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34068),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34070),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34071),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34072),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34073),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34074),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34076),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34077),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34078),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34079),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34080),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34084),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34096),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34100),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34101),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34102),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34103),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34104),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34105),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34106),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34115),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34116),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34117),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34130),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34132),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34144),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34176),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34177),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34178),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34180),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34181),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34182),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34204),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34208),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34209),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34212),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34225),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34229),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34230),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34231),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34232),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34234),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34237),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34239),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34240),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34560),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34566),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34567),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34568),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34572),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34574),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34575),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34576),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34577),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(34578),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35072),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35073),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35074),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35075),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35076),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35077),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35078),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35328),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35329),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35330),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35331),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35332),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35333),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35334),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35335),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35336),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35337),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35338),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35339),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35340),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35341),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35342),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35343),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35344),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35347),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35348),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35349),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35351),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35352),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35353),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35354),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35355),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35356),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35357),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35358),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35359),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35361),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35362),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35363),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35364),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35365),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35366),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35367),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35368),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35369),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35370),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35371),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35372),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35373),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35374),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35375),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35392),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35393),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35394),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35395),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35396),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35397),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35398),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35399),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35400),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35401),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35403),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35404),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35405),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35406),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35407),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35409),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35413),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35414),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35419),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35420),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35424),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35584),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35586),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35587),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35588),(StringDecoder.decode(new byte[]{})));
	wellKnownNames.addItem(Integer.valueOf(35589),(StringDecoder.decode(new byte[]{})));
	// This key breaks the ascending order of the ones before it. Order has no effect because
	// initialize2 looks entries up by key alone.
	wellKnownNames.addItem(Integer.valueOf(9000),(StringDecoder.decode(new byte[]{})));
}

	/**
	 * No initialize2 call happens here: kind stays 0, nameId and oom stay null, and the GUID stays
	 * a freshly constructed Guid. The fields must be filled through readEntry or readHeader,
	 * formatString and setNameIndex.
	 */
	public MapiNamedProperty()
	{
	}

	/** 
	 Initializes a new instance of the MapiNamedProperty class with the specified tag, native MAPI name identifier and property data.
	 
	 @param propertyTag The native MAPI property tag.
	 @param nameIdentifier The string name identifier of the property.
	 @param propertyGuid Property guid
	 @param propertyValue Property value in byte[] representation
	*/
	public MapiNamedProperty(long propertyTag, String nameIdentifier, UUID propertyGuid, byte[] propertyValue)
	{
		// Converts the public UUID to the internal Guid and delegates to the package-private
		// overload, which carries the name check.
		this(propertyTag, nameIdentifier,Guid.fromUuid(propertyGuid) , propertyValue);
	}
	MapiNamedProperty(long propertyTag, String nameIdentifier, Guid propertyGuid, byte[] propertyValue)
	{
		// Null and empty names both throw ArgumentNullException before any field is set, so a
		// string-kind instance built here always has a non-empty nameId.
		if(StringHelper.isNullOrEmpty(nameIdentifier))
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		// kind must be assigned before initialize2, because initialize2 branches on it. With 1 the
		// table lookup is skipped and oom becomes the empty string.
		this.kind = 1;
		// The GUID is copied here and then copied again into the existing field by copyTo inside
		// initialize2, so the caller's Guid never becomes the stored object. The temporary
		// MapiProperty only carries tag and bytes; initialize2 takes over its data, tag, name and
		// multi-value entries.
		this.initialize2(propertyGuid.copy(), nameIdentifier, new MapiProperty(propertyTag, propertyValue));
	}
	
	/** 
	 Initializes a new instance of the MapiNamedProperty class with the specified tag, native MAPI long identifier and property data.
	 
	 @param propertyTag The native MAPI property tag.
	 @param nameIdentifier Property Lid in long representation
	 @param propertyGuid Property guid
	 @param propertyValue Property value in byte[] representation
	*/
	public MapiNamedProperty(long propertyTag, long nameIdentifier, UUID propertyGuid, byte[] propertyValue)
	{
		// Same UUID conversion as the string overload, for a numeric id; the id's value is not
		// checked.
		this(propertyTag, nameIdentifier, Guid.fromUuid(propertyGuid), propertyValue);
	}
	MapiNamedProperty(long propertyTag, long nameIdentifier, Guid propertyGuid, byte[] propertyValue)
	{
		// Numeric kind, set first so that initialize2 tries the table lookup for this id.
		this.kind = 0;
		// The id is kept only as text produced by LongHelper.format with an empty format, and
		// initialize2 parses that text back for the lookup. The lid field used by toBytes and
		// computeTag is not assigned on this path.
		this.initialize2(propertyGuid.copy(), LongHelper.format(nameIdentifier, ""), new MapiProperty(propertyTag, propertyValue));
	}
	
	/** 
	 Initializes a new instance of the MapiNamedProperty class with the specified tag provider, named property descriptor, and the value of the named property.
	 
	 @param tagProvider The named property tag provider.
	 @param pd The property descriptor used to describe the actual property and to control data serialization process.
	 @param data Property value.
	*/
	public MapiNamedProperty(INamedPropertyTagProvider tagProvider, PidLidPropertyDescriptor pd, Object data)
	{
		// Asks the provider for the tag already assigned to this long id.
		long tagFromNamedProperty = tagProvider.getTagFromNamedProperty(pd.getLongId());
		// A returned value of 1 makes the provider generate a new tag from the descriptor's data
		// type instead, so the property always gets its tag from the provider.
		if (tagFromNamedProperty == 0x1) tagFromNamedProperty = tagProvider.generateNamedPropertyTag(pd.getDataType());

		// Numeric kind, set before initialize2 so that the long id is looked up in the table.
		this.kind = 0x0;

		// The descriptor controls how data becomes bytes; those bytes become the data of the
		// temporary MapiProperty.
		byte[] propertyData = PropertyDescriptor.serializeValue(pd, data);
		// The GUID comes from the descriptor's property set and is copied before use. nameId is
		// the formatted long id, the same form the numeric constructor stores.
		this.initialize2(pd.getPropertySetInternal().copy(), LongHelper.format(pd.getLongId(), ""), new MapiProperty(tagFromNamedProperty, propertyData));
	
	}
	
	/** 
	 Initializes a new instance of the MapiNamedProperty class with the specified tag provider, named property descriptor, and the value of the named property.
	 
	 @param tagProvider The named property tag provider.
	 @param pd The property descriptor used to describe the actual property and control data serialization process.
	 @param data Property value.
	*/
	public MapiNamedProperty(INamedPropertyTagProvider tagProvider, PidNamePropertyDescriptor pd, Object data)
	{
		// Look up the tag or generate a new one if it does not exist yet.
		long tagFromNamedProperty = tagProvider.getTagFromNamedProperty(pd.getName());
		// Same handling of the returned value 1 as in the long-id constructor, but the lookup is
		// keyed by the descriptor's name.
		if (tagFromNamedProperty == 0x1) tagFromNamedProperty = tagProvider.generateNamedPropertyTag(pd.getDataType());

		// String kind, so initialize2 sets oom to the empty string without consulting the table.
		this.kind = 0x1;

		byte[] propertyData = PropertyDescriptor.serializeValue(pd, data);
		// nameId comes from getCanonicalName, while the tag lookup above used getName.
		this.initialize2(pd.getPropertySetHandle().copy(), pd.getCanonicalName(), new MapiProperty(tagFromNamedProperty, propertyData));
	
	}

	/**
	 * Gives the same field values as readEntry for the same bytes. The buffer must hold at least 8
	 * bytes starting at offset.
	 */
	final void readHeader(byte[] buffer, int offset)
	{
		// Bytes 0 to 3 of the entry as an unsigned 32-bit value. For a string-kind entry this slot
		// holds whatever the writer stored, for example the name hash written by toResolvedBytes.
		this.lid = BitConverter.toUInt32(buffer, offset);
		int nameIdentifier = BitConverter.toUInt16(buffer, offset + 4);
		// The word's upper 15 bits form nameIndex. Example: word 0x000B gives nameIndex 5.
		this.nameIndex = (nameIdentifier & 0xFFFF) >> 1;
		// Bit 0 of the same word is the kind, so 0x000B gives kind 1 (string).
		this.kind = nameIdentifier & 0xFFFF & 0x1;
		// The last two bytes of the entry are read into index.
		this.index = BitConverter.toUInt16(buffer, offset + 6);
	}
	
	/**
	 * Gives the property a new tag (the next free named property id of the mapping).
	 */
	final void setNameIndex(long tag)
	{
		// Only the inherited tag changes; the index, nameIndex and lid fields keep their current
		// values.
		this.setTag(tag);
	}

	/**
	 * Sets the name that computeTag and toResolvedBytes hash when kind is 1; kind and oom are left
	 * unchanged.
	 */
	final void formatString(String name)
	{
		this.nameId = name;
	}

	/**
	 * The low word of the result is always 0x102. The high word lies between 0x1000 and 0x101E,
	 * because the remainder modulo 0x1F (31) is between 0 and 30 and is added to 0x1000 before the
	 * shift by 16.
	 */
	final long computeTag()
	{
		if (this.getKind() == 0)
		{
			// Numeric kind: lid, masked to 32 bits, is XORed with nameIndex shifted left by one,
			// with bit 0 left clear. Example: lid 0x8005 and nameIndex 3 give 0x8005 ^ 6 = 0x8003
			// = 32771; 32771 % 31 = 4, so the high word is 0x1004 and the tag is 0x10040102.
			return (Base64Utils.toUInt16(Long.valueOf(0x1000L + ((lid & 0xFFFFFFFFL) ^ (this.nameIndex << 1)) % 0x1FL)) & 0xFFFF) << 16 | 0x102;
		}
		else
		{
			// String kind: nameId is encoded with EncodingProvider's Unicode encoding, hashed by
			// StringHashHelper, masked to 32 bits and XORed with nameIndex shifted left with bit 0
			// set. Example: if that XOR yields 100, then 100 % 31 = 7 and the tag is 0x10070102.
			// nameId must be set first.
			return (Base64Utils.toUInt16(Long.valueOf(0x1000L + ((StringHashHelper.computeHash(EncodingProvider.getUnicode().getBytes(this.nameId)) & 0xFFFFFFFFL) ^ ((this.nameIndex << 1) | 0x1)) % 0x1FL)) & 0xFFFF) << 16 | 0x102;
		}
	}
	
	/**
	 * Differs from toBytes only in the first four bytes. For string kind they hold the hash of
	 * nameId, the same hash computeTag uses, so the written entry and the derived tag agree.
	 */
	final byte[] toResolvedBytes()
	{
		// The three copies below fill disjoint ranges (bytes 0-3, 6-7 and 4-5), so their order
		// does not matter.
		byte[] buffer = new byte[8];

		// Numeric kind writes lid; string kind ignores lid and writes the hash of the name's
		// Unicode bytes.
		ArrayCopier.copy(Array.boxing(this.getKind() == 0 ? BitConverter.getBytesUInt32(this.lid) : BitConverter.getBytesUInt32(StringHashHelper.computeHash(com.aspose.email.internal.text.EncodingProvider.getUnicode().getBytes(this.nameId)))), 0, Array.boxing(buffer), 0, 4);
		// Bytes 6 and 7 carry index unchanged.
		ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt16(this.index)), 0, Array.boxing(buffer), 6, 2);
		// Packs kind into bit 0 below the shifted nameIndex. Example: nameIndex 5 and kind 1 give
		// 11 (0x000B). nameIndex must be below 0x8000 for the shifted value to fit in 16 bits.
		ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt16(this.nameIndex << 1 | this.kind)), 0, Array.boxing(buffer), 4, 2);

		return buffer;
	}
	
	/**
	 * Reads the fields of an 8-byte entry of the name-to-id map at the offset: the numeric
	 * identifier (or string offset), the name index with the kind bit, and the index; the
	 * reverse of {@link #toBytes()}.
	 */
	final void readEntry(byte[] data, int offset)
	{
		// The first four bytes are read as an unsigned 32-bit value, whichever kind the entry has.
		this.lid = BitConverter.toUInt32(data, offset);
		int indexAndKind = BitConverter.toUInt16(data, offset + 4);
		// Bit 0 of the middle word gives the kind.
		this.kind = indexAndKind & 0x1;
		// The remaining 15 bits give nameIndex, so an entry read here and written back with
		// toBytes is unchanged as long as nameIndex stays below 0x8000.
		this.nameIndex = indexAndKind >> 1;
		// Bytes 6 and 7 give index.
		this.index = BitConverter.toUInt16(data, offset + 6);
	}

	/**
	 * Writes lid as stored, whatever the kind. For a string-kind entry the first four bytes are
	 * therefore what lid holds, for example the value readEntry read, not the name hash that
	 * toResolvedBytes writes.
	 */
	final byte[] toBytes()
	{
		byte[] buffer = new byte[8];

		// Bytes 0 to 3 come from lid, which stays 0 on instances built by the value constructors
		// unless it is assigned afterwards.
		ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt32(this.lid)), 0, Array.boxing(buffer), 0, 4);
		ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt16(this.index)), 0, Array.boxing(buffer), 6, 2);
		// Same packing as toResolvedBytes: nameIndex shifted left by one, with kind in bit 0.
		ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt16(this.nameIndex << 1 | this.kind)), 0, Array.boxing(buffer), 4, 2);

		return buffer;
	}

	/**
	 * Common tail of the value constructors. The caller must set kind beforehand, because both the
	 * oom lookup and the empty-string assignment depend on it.
	 */
	final void initialize2(Guid symGuid, String name, MapiProperty property)
	{
		// A null property is rejected before any field of this instance changes.
		ArgumentValidator.requireNonNull(property, StringDecoder.decode(new byte[]{}));

		// Data, tag and name are taken over from the temporary property, so this instance matches
		// what the constructor passed in.
		this.setData(property.getData());
		this.setTag(property.getTag());
		this.setName(property.getName());
		// Stored as given; for numeric kind it must be text that IntegerHelper.parseInt32 can
		// read, as the formatted long id is.
		this.nameId = name;
		// Writes into the existing propertyGuid object rather than replacing it, so the argument
		// and the field remain distinct objects.
		symGuid.copyTo(this.propertyGuid);
		
		//try to map name to well-known name in OOM
		if (wellKnownNames.size() == 0)
		{
			// The unlocked size check lets later constructions skip the lock once the table is
			// filled.
			synchronized (lock)
			{
				// The second check inside the lock stops a thread that was waiting here from
				// calling formatBinary again after another thread has already filled the table.
				if (wellKnownNames.size() == 0)
				{
					formatBinary();
				}
			}
		}
		
		// Only numeric ids are looked up; a string name never consults the table.
		if (this.kind == 0)
		{
			// nameId is parsed with IntegerHelper.parseInt32 and used as the key. The same parse
			// runs again on the next line to fetch the value.
			if (wellKnownNames.containsKey(IntegerHelper.parseInt32(this.nameId, 0x200)))
			{
				String wellKnownName = wellKnownNames.get_Item(IntegerHelper.parseInt32(this.nameId, 0x200));
				// A null table entry becomes the empty string, so a matched id never leaves oom
				// null.
				if (wellKnownName == null) wellKnownName = StringHelper.EMPTY;
				this.oom = wellKnownName;
			}
		}
		else
		{
			// String kind always gets the empty string, replacing any earlier value.
			this.oom = StringHelper.EMPTY;
		}

		// Multi-value entries are copied last, after data and tag are in place, from the same
		// temporary property.
		this.addMultiValues(property.getMVEntries());
	}
}
