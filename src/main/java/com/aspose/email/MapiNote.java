package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

public final class MapiNote extends MapiMessageItemBase {
	private final static String messageClass = MessageDecoder.decode(new byte[] {});

	private DateTime creationDateTime = new DateTime();
	private int color;
	private int width;
	private int height;
	private int xPosition;
	private int yPosition;

	/// <summary>
	/// Initializes a new instance of the MapiNote class.
	/// </summary>
	public MapiNote() {
		DateTime.getNow().CloneTo(creationDateTime);
		color = 3;
		setWidth(200);
		height = 166;
		setXPosition(500);
		setYPosition(300);
		setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
		setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, 9L));
		setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(805765184L, DateTime.getNow().Clone()));
		setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(805830720L, DateTime.getNow().Clone()));
		setsIMapiMessageItemMembers(messageClass, StringHelper.emptyString, StringHelper.emptyString);

		if (LicenseChecker.isLicensed())
			Metered.reportOperation();
	}

	/// <summary>
	/// Initializes a new instance of the MapiNote class.
	/// <param key="subject">Sticky note subject</param>
	/// <param key="body">Sticky note body</param>
	/// </summary>
	public MapiNote(String subject, String body) {
		this();
		setBody(body);
		setSubject(subject);
	}

	/**
	Initializes a new instance of the <see cref="MapiNote"/> class.
	@param msg MapiMessage class must not be NULL.
	*/
	MapiNote(MapiMessage msg) {
		super(msg == null ? null : msg.getProperties());
		ArgumentGuard.requireNonNull(msg, MessageDecoder.decode(new byte[] {}));

		if (StringHelper.areEqual(msg.getMessageClass(), MessageDecoder.decode(new byte[] {}))) {
			setNamedPropertyMapping(msg.getNamedPropertyMapping());
			msg.readClientSubmitTime().CloneTo(creationDateTime);
			color = readInt32Property(35584, msg);
			width = readInt32Property(35586, msg);
			height = readInt32Property(35587, msg);
			xPosition = readInt32Property(35588, msg);
			yPosition = readInt32Property(35589, msg);
		} else
			throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
	}

	/// <summary>
	/// Gets or sets creation date of the note.
	/// </summary>
	public final Date getCreationDate() {
		return DateConverter2.toJavaDate(getCreationDateTime());
	}

	DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public final void setCreationDate(Date value) {
		setCreationDateTime(DateTime.fromJava(value));
	}

	void setCreationDateTime(DateTime value) {
		value.CloneTo(creationDateTime);
	}

	/// <summary>
	/// Returns or sets the color of the sticky note.
	/// </summary>
	public final int getColor() {
		return color;
	}

	public final void setColor(int value) {
		color = value;
	}

	/// <summary>
	/// Gets or sets the width of the note.
	/// </summary>
	public final int getWidth() {
		return width;
	}

	public final void setWidth(int value) {
		if (value < 0)
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));

		width = value;
	}

	/// <summary>
	/// Gets or sets the height of the note.
	/// </summary>
	public final int getHeight() {
		return height;
	}

	public final void setHeight(int value) {
		if (value < 0)
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));

		height = value;
	}

	/// <summary>
	/// Gets or sets X-Position of the note.
	/// </summary>
	public final int getXPosition() {
		return xPosition;
	}

	public final void setXPosition(int value) {
		xPosition = value;
	}

	/// <summary>
	/// Gets or sets Y-Position of the note.
	/// </summary>
	public final int getYPosition() {
		return yPosition;
	}

	public final void setYPosition(int value) {
		yPosition = value;
	}

	/**
	Reads int32 property from the Mapi message.
	@param id Property id.
	@param message <see cref="MapiMessage"/> class instance.
	@return Returns int type property.
	*/
	private int readInt32Property(int id, MapiMessage message) {
		int[] valueOut = new int[1];

		message.tryGetPropertyInt32(message.getNamedPropertyTag(id), valueOut);

		return valueOut[0];
	}

	/// <summary>
	/// Saves the note to output stream in given format.
	/// <param key="stream">Target stream.</param>
	/// <param key="saveFormat">Save format.</param>
	/// </summary>
	public final void save(OutputStream stream, int saveFormat) {
		{
			StreamAction action = new StreamAction(stream) {
				@Override
				public void invoke(Stream stream) {
					MapiNote.this.saveToStream(stream, saveFormat);
				}

			};
			ActionHelper.run(action);
		}
	}

	void saveToStream(Stream stream, int options) {
		if (stream == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

		if (!stream.canWrite())
			throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));

		switch (options) {
			case 0:
				toMapiMessage().saveMsgStream(stream);

				return;
		}

		throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
	}

	/**
	Saves current message to the disk file.
	@param filePath File path.
	@param saveFormat Format of the file to save the message to.
	*/
	public final void save(String filePath, int saveFormat) {
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));

		switch (saveFormat) {
			case 0:
				toMapiMessage().save(filePath);

				return;
		}

		throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
	}

	/**
	Converts the <see cref="MapiNote"/> class to <see cref="MapiMessage"/>class instance.
	@return Returns the instance of the <see cref="MapiMessage"/> class.
	*/
	@Override
	MapiMessage toMapiMessage() {
		MapiMessage message = super.toMapiMessage();
		message.setDateTimeProperty(3735616L, creationDateTime.Clone());
		message.setNamedInt32Property(color, 35584, EmptyBinaryValues.emptyValue9.Clone());
		message.setNamedInt32Property(width, 35586, EmptyBinaryValues.emptyValue9.Clone());
		message.setNamedInt32Property(height, 35587, EmptyBinaryValues.emptyValue9.Clone());
		message.setNamedInt32Property(xPosition, 35588, EmptyBinaryValues.emptyValue9.Clone());
		message.setNamedInt32Property(yPosition, 35589, EmptyBinaryValues.emptyValue9.Clone());

		return message;
	}

}
