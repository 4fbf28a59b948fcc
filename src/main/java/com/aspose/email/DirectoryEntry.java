package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.binary.BinaryDataWriter;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Class representing a directory entry in the OLE file format.
*/
class DirectoryEntry
{
	/** 
	 Directory information block.
	*/
	private DirectoryEntryInfo data = new DirectoryEntryInfo();

	/** 
	 Initializes a new instance of the DirectoryEntry class.
	 
	 @param info Directory entry information block.
	*/
	protected DirectoryEntry(DirectoryEntryInfo info)
	{
		this();
		info.copyTo(data);
		this.name = data.name;
		this.objectType = data.type;
		this.size = data.size;
	}

	/** 
	 Returns the name of the property.
	*/
	public String getName()
	{
		return data.name;
	}

	/** 
	 Returns the size of the stream in bytes.
	*/
	public long getSize()
	{
		return data.size;
	}

    /**
     * Name of entry.
     */
    String name;

    /**
     * Object type.
     */
    int objectType;

    /**
     * Color flag. 0 - red, 1 - black.
     */
    int colorFlag;

    /**
     * Left sibling directory entry.
     */
    long leftSiblingId;

    /**
     * Right sibling directory entry.
     */
    long rightSiblingId;

    /**
     * Child directory entry.
     */
    long childId;

    /**
     * The CLSID.
     */
    Guid clsid = new Guid();

    /**
     * The state bits.
     */
    long stateBits;

    /**
     * The date and time creation stamp
     */
    long creationTime;

    /**
     * The date and time of last modification
     */
    long modifiedTime;

    /**
     * The sector identifier.
     */
    long startSector;

    /**
     * The size.
     */
    long size;

    /**
     * The flagged.
     */
    boolean flagged;

    /**
     * Initializes a new instance of the {@link DirectoryEntry} class.
     *
     * @param name          The name.
     * @param isStorage     if set to <c>true</c> the entry is the root storage.
     * @param classIdentity The class Id.
     */
    DirectoryEntry(String name, boolean isStorage, Guid classIdentity)
    {
	    this();
        this.name = name;
        objectType = isStorage ? 5 : 1;
        classIdentity.copyTo(clsid);
        startSector = isStorage ? 0xFFFFFFFFL : 0;
    }

    /**
     * Initializes a new instance of the {@link DirectoryEntry} class.
     *
     * @param name       The name.
     * @param objectType Type of the object.
     * @param size       The size.
     */
    DirectoryEntry(String name, int objectType, long size)
    {
	    this();
		this.name = name;
        this.objectType = objectType;
        this.size = size;
        startSector = 0xFFFFFFFFL;
    }

    /**
     * Initializes a new instance of the {@link DirectoryEntry} class.
     *
     * @param reader The reader.
     */
    DirectoryEntry(MapiStreamReader reader)
    {
        int position = (int) reader.getBaseStream().getPosition();

        // Parse name.
        byte[] content = reader.readBytes(64);
        int length = reader.readInt16() & 0xFFFF;

        if (length > 0)
            name = length > content.length ? null : EncodingProvider.getUnicode().getString(content, 0, length - 2);
        else
            name = null;

        // Parse entry type.
        objectType = reader.readByte() & 0xFF;
        if (objectType == 0)
        {
            // Go to next entry (1 block = 128 bytes).
            reader.getBaseStream().setPosition(position + 1 * 128);
            return;
        }

        // Parse additional properties.
        colorFlag = reader.readByte() & 0xFF;
        leftSiblingId = reader.readUInt32();
        rightSiblingId = reader.readUInt32();
        childId = reader.readUInt32();
        clsid = new Guid(reader.readBytes(16));
        stateBits = reader.readUInt32();
        creationTime = reader.readInt64();
        modifiedTime = reader.readInt64();
        startSector = reader.readUInt32();
        size = reader.readUInt32() & 0xFFFFFFFFL;

        // Reserved for future use. Skip 4 bytes.
        reader.readInt32();
    }

    /**
     * Initializes a new instance of the {@link DirectoryEntry} class.
     */
    DirectoryEntry()
    {
        objectType = 0;
        colorFlag = 1;
        leftSiblingId = 0xFFFFFFFFL;
        rightSiblingId = 0xFFFFFFFFL;
        childId = 0xFFFFFFFFL;
        Guid.EMPTY.copyTo(clsid);
    }

    /**
     * Writes the specified memory block.
     *
     * @param writer The writer.
     */
    final void write(BinaryDataWriter writer)
    {
        byte[] bufferName = new byte[64];
        int lengthName = 0;

        if (!StringHelper.isNullOrEmpty(name))
        {
            byte[] n = EncodingProvider.getUnicode().getBytes(name);
            if (n.length > 62)
                throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[]{name}));

            Array.copy(Array.boxing(n), 0, Array.boxing(bufferName), 0, n.length);
            lengthName = n.length + 2;
        }

        writer.write(bufferName);
        writer.writeUInt16(lengthName);

        writer.writeByte((byte) objectType);
        writer.writeByte((byte) colorFlag);
        writer.writeUInt32(leftSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(rightSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(childId & 0xFFFFFFFFL);
        writer.write(clsid.toByteArray());
        writer.writeUInt32(stateBits & 0xFFFFFFFFL);
        writer.writeInt64(creationTime);
        writer.writeInt64(modifiedTime);
        writer.writeUInt32(startSector & 0xFFFFFFFFL);
        writer.writeUInt32(size);
        writer.writeInt32(0);
    }
}
