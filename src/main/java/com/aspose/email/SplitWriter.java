package com.aspose.email;

/**
 * Writes the parts of a personal storage being split: each generation is a new storage file
 * named after a base path and the number of the part, filled up to a size limit.
 */
class SplitWriter
{
	private final long chunkSize;
	private final String basePath;
	private final PersonalStorage source;
	private PersonalStorage storage;
	private NodeId settings;
	private int generation;
	private boolean failed;

	/**
	 * Initializes a new instance of the SplitWriter class.
	 *
	 * @param chunkSize The size limit of a part in bytes; -1 for no limit.
	 * @param basePath The path of the parts without the part number and extension.
	 * @param source The storage being split.
	 */
	SplitWriter(long chunkSize, String basePath, PersonalStorage source)
	{
		this.chunkSize = chunkSize;
		this.basePath = basePath;
		this.source = source;
	}

	/**
	 * Gets the part being written.
	 */
	final PersonalStorage getStorage()
	{
		return this.storage;
	}

	/**
	 * Gets the folder of the part that messages are written to.
	 */
	final NodeId getSettings()
	{
		return this.settings;
	}

	/**
	 * Sets the folder of the part that messages are written to.
	 */
	final void setSettings(NodeId value)
	{
		this.settings = value;
	}

	/**
	 * Gets the size limit of a part; -1 for no limit.
	 */
	final long getFolderId()
	{
		// A negative size means no limit and becomes Long.MAX_VALUE, so size checks need no
		// special case.
		return this.chunkSize < 0 ? Long.MAX_VALUE : this.chunkSize;
	}

	/**
	 * Tells whether no more parts can be written, the last part having failed to be made.
	 */
	final boolean isReady()
	{
		return this.failed;
	}

	/**
	 * Closes the current part and starts the next one, a new storage holding the folders of the source.
	 */
	final void advanceGeneration()
	{
		// The previous part is disposed first, so at most one part is open at a time.
		this.releaseStorage();
		this.generation++;
		// Example: base path out gives out_1.pst for the first part, since generation starts at 0
		// and is raised before the name is built.
		String fileName = this.basePath + "_" + this.generation + ".pst";
		try
		{
			this.storage = this.source.copyTo(fileName);
		}
		catch (RuntimeException ex)
		{
			// The failure is recorded before rethrowing so isReady reports that no more parts can
			// be written.
			this.failed = true;
			throw ex;
		}
	}

	/**
	 * Writes and closes the current part.
	 */
	final void releaseStorage()
	{
		if (this.storage != null)
		{
			this.storage.dispose();
			// Cleared so a second call does nothing.
			this.storage = null;
		}
	}
}
