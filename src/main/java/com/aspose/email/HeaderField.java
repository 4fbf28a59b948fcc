/*
 * Holds a header line made of a name, a parameter collection and a value that each subclass
 * supplies through getValue and setValue. toString joins the name, the parameters, a colon, the
 * value and defaultText, then folds the line. The value is escaped with
 * HeaderTextUtils.encodeValue only when the field is Toggleable and enabled;
 * HeaderFieldCollection.parse can turn that flag off through applyFlag. The static names serve as
 * shared keys for other classes, such as IdentityInfo, which reads keyUpperE and keyUpperH.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;

abstract class HeaderField {
	/// <summary>
	/// Gets the name.
	/// </summary>
	public String getName() {
		// The name is fixed at construction, and HeaderFieldCollection indexes and filters fields
		// by it without regard to case.
		return this.name;
	}

	/// <summary>
	/// Name of the end date-time property of a calendar component.
	/// </summary>
	static final String endTimeKey = "DTEND";
	// the names of the event properties AppointmentConverter reads by name
	static final String EXCLUDED_DATES = ExceptionItem.NAME;
	static final String CATEGORIES = "CATEGORIES";
	static final String TIME_STAMP = DateTimeStampHeader.NAME;
	/**
	 * INTEGER_KIND repeats this literal instead of referring to it, so the two must be changed
	 * together.
	 */
	static final String SEQUENCE = "SEQUENCE";
	static final String ALTERNATE_DESCRIPTION = NotesProperty.NAME;
	static final String BUSY_STATUS = BusyStatusProperty.NAME;
	static final String INTENDED_STATUS = IntendedStatusProperty.NAME;
	static final String TRANSPARENCY = TransparencyProperty.NAME;
	static final String STATUS = "STATUS";

	/// <summary>
	/// Names of the creation, last change, priority and unique id properties of a calendar component.
	/// </summary>
	static final String senderKey = DateHeader.KEY;

	static final String subjectKey = SubjectHeader.KEY;

	static final String priorityKey = PriorityField.KEY;

	static final String messageIdKey = "UID";

	/// <summary>
	/// Names of further properties of a calendar component, as the component getters and the
	/// formatters read them; names the code does not show stay hidden strings.
	/// </summary>
	static final String recipientsKey = DescriptionProperty.DESCRIPTION_KEY;

	/**
	 * Holds the same value as recipientsKey, so a lookup under either name finds the same
	 * property.
	 */
	static final String descriptionKey = DescriptionProperty.DESCRIPTION_KEY;

	static final String replyToKey = DateTimeField.DATE_KIND;

	/**
	 * Aliases endTimeKey, so it is "DTEND".
	 */
	static final String dateKey = endTimeKey;

	static final String sizeKey = "ORGANIZER";

	static final String methodHeaderKey = "METHOD";

	static final String htmlDescriptionKey = "X-ALT-DESC";

	static final String toKey = StringDecoder.a(new byte[]{});

	static final String charsetKey = StringDecoder.a(new byte[]{});

	static final String extensionsKey = StringDecoder.a(new byte[]{});

	static final String contentTypeKey = StringDecoder.a(new byte[]{});

	static final String showTimeAsKey = StringDecoder.a(new byte[]{});

	/// <summary>
	/// Names of the attachment, organizer and sequence number properties of a calendar component.
	/// </summary>
	static final String ATTACHMENT_TYPE = "ATTACH";

	/**
	 * Aliases sizeKey, so it is "ORGANIZER" and follows any change to sizeKey.
	 */
	static final String ADDRESS_KIND = sizeKey;

	static final String INTEGER_KIND = "SEQUENCE";

	static final String INTEGER_KEY = StringDecoder.a(new byte[]{});

	static final String FLAGGED_TEXT_KIND = StringDecoder.a(new byte[]{});

	static final String keyF = StringDecoder.a(new byte[]{});

	static final String keyG = StringDecoder.a(new byte[]{});

	static final String keyH = StringDecoder.a(new byte[]{});

	static final String keyI = StringDecoder.a(new byte[]{});

	static final String keyJ = StringDecoder.a(new byte[]{});

	static final String keyK = StringDecoder.a(new byte[]{});

	static final String keyL = StringDecoder.a(new byte[]{});

	static final String keyM = StringDecoder.a(new byte[]{});

	static final String keyN = StringDecoder.a(new byte[]{});

	static final String keyO = StringDecoder.a(new byte[]{});

	static final String keyP = StringDecoder.a(new byte[]{});

	static final String keyQ = StringDecoder.a(new byte[]{});

	static final String keyR = StringDecoder.a(new byte[]{});

	static final String keyS = StringDecoder.a(new byte[]{});

	static final String keyT = StringDecoder.a(new byte[]{});

	static final String keyU = StringDecoder.a(new byte[]{});

	static final String keyV = StringDecoder.a(new byte[]{});

	static final String keyW = StringDecoder.a(new byte[]{});

	static final String keyX = StringDecoder.a(new byte[]{});

	static final String keyY = StringDecoder.a(new byte[]{});

	static final String keyZ = StringDecoder.a(new byte[]{});

	static final String keyUpperA = StringDecoder.a(new byte[]{});

	static final String keyUpperB = StringDecoder.a(new byte[]{});

	static final String keyUpperC = StringDecoder.a(new byte[]{});

	static final String keyUpperD = StringDecoder.a(new byte[]{});

	/**
	 * IdentityInfo's public constructor reads the entry of this name from its TimeZoneEntry as a
	 * KeyProperty to get its unique id.
	 */
	static final String keyUpperE = StringDecoder.a(new byte[]{});

	static final String keyUpperF = StringDecoder.a(new byte[]{});

	static final String keyUpperG = StringDecoder.a(new byte[]{});

	/**
	 * IdentityInfo.getCount reads the entry of this name as a TypeProperty and returns its offset
	 * in milliseconds cast to int, or 0 when the entry is absent.
	 */
	static final String keyUpperH = StringDecoder.a(new byte[]{});

	static final String keyUpperI = StringDecoder.a(new byte[]{});

	static final String keyUpperJ = StringDecoder.a(new byte[]{});

	static final String keyUpperK = StringDecoder.a(new byte[]{});

	static final String keyUpperL = StringDecoder.a(new byte[]{});

	static final String keyUpperM = StringDecoder.a(new byte[]{});

	static final String keyUpperN = StringDecoder.a(new byte[]{});

	static final String keyUpperO = StringDecoder.a(new byte[]{});

	static final String keyUpperP = StringDecoder.a(new byte[]{});

	static final String keyUpperQ = StringDecoder.a(new byte[]{});

	static final String keyUpperR = StringDecoder.a(new byte[]{});

	static final String keyUpperS = StringDecoder.a(new byte[]{});

	static final String keyUpperT = StringDecoder.a(new byte[]{});

	static final String keyUpperU = StringDecoder.a(new byte[]{});

	static final String keyUpperV = StringDecoder.a(new byte[]{});

	static final String keyUpperW = StringDecoder.a(new byte[]{});

	static final String keyUpperX = StringDecoder.a(new byte[]{});

	static final String keyUpperY = StringDecoder.a(new byte[]{});

	static final String keyUpperZ = StringDecoder.a(new byte[]{});

	static final String keyAa = StringDecoder.a(new byte[]{});

	static final String keyAb = StringDecoder.a(new byte[]{});

	static final String keyAc = StringDecoder.a(new byte[]{});

	static final String keyAd = StringDecoder.a(new byte[]{});

	static final String keyAe = StringDecoder.a(new byte[]{});

	static final String keyAf = StringDecoder.a(new byte[]{});

	static final String keyAg = StringDecoder.a(new byte[]{});

	static final String keyAh = StringDecoder.a(new byte[]{});

	static final String keyAi = StringDecoder.a(new byte[]{});

	static final String keyAj = StringDecoder.a(new byte[]{});

	static final String keyAk = StringDecoder.a(new byte[]{});

	static final String keyAl = StringDecoder.a(new byte[]{});

	static final String keyAm = StringDecoder.a(new byte[]{});

	static final String keyAn = StringDecoder.a(new byte[]{});

	static final String keyAo = StringDecoder.a(new byte[]{});

	static final String OPTIONAL_TEXT_KEY = StringDecoder.a(new byte[]{});

	static final String OPTIONAL_VALUE_KEY = StringDecoder.a(new byte[]{});

	static final String TEXT_VALUE_TYPE = StringDecoder.a(new byte[]{});

	static final String TYPED_TEXT_KIND = StringDecoder.a(new byte[]{});

	static final String TEXT_SETTING_KEY = StringDecoder.a(new byte[]{});

	static final String MIME_TYPE_FIELD = StringDecoder.a(new byte[]{});

	static final String triggerKey = StringDecoder.a(new byte[]{});

	static final String fieldKey = StringDecoder.a(new byte[]{});

	static final String itemKey = StringDecoder.a(new byte[]{});

	private final String name;
	/**
	 * Final and never null, because the only assigning constructor swaps null for a new
	 * collection; a collection passed in is stored by reference, not copied.
	 */
	private final ParameterCollection parameters;

	/// <summary>
	/// Initializes a new instance of the HeaderField class.
	/// </summary>
	/// <param name="name">The name.</param>
	protected HeaderField(String name) {
		// A field built from its name alone starts with an empty parameter collection.
		this(name, new ParameterCollection());
	}

	/// <summary>
	/// Initializes a new instance of the HeaderField class.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <param name="parameters">The parameters.</param>
	protected HeaderField(String name, ParameterCollection parameters) {
		this.name = name;
		// This null guard lets getParameter and addParameter use the collection without checking
		// it.
		this.parameters = parameters != null ? parameters : new ParameterCollection();
	}

	/// <summary>
	/// Returns the header line in text form.
	/// </summary>
	/// <returns>
	/// The folded header line.
	/// </returns>
	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		sb.a(this.getName());
		if (this.getParameters() != null) {
			// The parameters go straight after the name and before the colon.
			sb.a(this.getParameters());
		}

		sb.a(':');
		// Yields null when the field does not implement Toggleable, as the null check below relies
		// on.
		Toggleable toggleable = ArrayHelper.<Toggleable>a(this, Toggleable.class);
		if (toggleable == null || !toggleable.isEnabled()) {
			// Fields that are not Toggleable, or are disabled, write their value unescaped; a null
			// value becomes an empty string through toStringOrEmpty.
			sb.a(HeaderTextUtils.toStringOrEmpty(this.getValue()));
		} else {
			// Only enabled Toggleable fields are escaped, so characters such as ";", ",", newline
			// and double quote are replaced before output.
			sb.a(HeaderTextUtils.encodeValue((HeaderTextUtils.toStringOrEmpty(this.getValue()))));
		}

		// defaultText is appended before folding, so foldLine sees it as part of the line.
		sb.a(HeaderTextUtils.defaultText);
		// Folding runs only once the whole line is built, so the insertion points depend on the
		// name, the parameters and the value together.
		this.foldLine(sb);
		return sb.toString();
	}

	private void foldLine(TextBuilder sb) {
		// Nothing is inserted unless sb.b() exceeds 77. The first insertion point is 75, and the
		// loop then steps by 78. sb.b() is read again on every pass, so any text an insertion adds
		// pushes the loop's bound further. For example, if sb.b() is 100, the loop makes one call
		// at 75 and then tests 153 against the new sb.b().
		if (sb.b() > 77) {
			for (int i = 75; i < sb.b(); i += 78) {
				sb.a(i, StringDecoder.a(new byte[]{}));
			}
		}
	}

	/// <summary>
	/// Sets the value.
	/// </summary>
	/// <param name="value">The value.</param>
	protected abstract void setValue(String value);

	/// <summary>
	/// Gets the value.
	/// </summary>
	/// <returns>The value.</returns>
	protected abstract String getValue();

	/// <summary>
	/// Gets the parameters.
	/// </summary>
	public final ParameterCollection getParameters() {
		return this.parameters;
	}

	/// <summary>
	/// Gets the parameter.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns>The parameter.</returns>
	public final BaseName getParameter(String name) {
		// The lookup goes through the same collection that toString writes out, so the parameters
		// a caller can find are exactly the ones that are written.
		return this.getParameters().findByName(name);
	}

	/// <summary>
	/// Adds the parameter.
	/// </summary>
	/// <param name="parameter">The parameter.</param>
	public final void addParameter(BaseName parameter) {
		// Adds to the stored collection; when a caller passed that collection in, the caller sees
		// the new parameter too.
		this.parameters.add(parameter);
	}
}
