/*
 * Exposes a file as a StreamBase by wrapping a FileBacking and choosing how to open it from
 * integer mode and access codes. Constructors validate those codes, delete, require or reject an
 * existing file, and set the readable and writable flags. Each operation checks the closed flag,
 * and where needed isOpen or those flags, before delegating to the backing. The asynchronous pull
 * and fetch and the transferTo and drainTo calls validate their arguments, then defer to
 * StreamBase. close releases the backing and clears every flag, after which most calls throw
 * ClosedStreamException.
 */
package com.spire.pdf.packages;

import java.io.File;

public class FileStream2 extends StreamBase
{
	/**
	 * opened and closed are tracked separately: close sets opened false and closed true, and
	 * different methods test each one.
	 */
	private boolean opened;

	private boolean closed = false;

	private boolean writable;

	private boolean readable;

	private final String filePath;

	private FileBacking backing;

	/**
	 * Opens without mode codes: write together with create deletes any existing file first, while
	 * neither flag requires the file to exist; readable is set true in every case.
	 */
	public FileStream2(String path, boolean write, boolean create)
	{

		filePath = path;

		if (!write || !create) {

			if (!write && !create && !(new File(path)).exists())

				throw new InvalidFileException((new StringBuilder(StringHelperThree.decodeLabel(""))).append(path).toString());
		} else {
			File file = new File(path);

			if (file.exists())
				file.delete();
		}
		// The access mode is replaced only when write is requested; otherwise the empty initial
		// string goes to FileBacking.
		String accessMode = "";
		if (write) {

			accessMode = PasswordEncryptorBuilder.decodeText("");
		}

		backing = new FileBacking(path, accessMode);

		writable = write;

		readable = true;

		opened = true;
	}

	public FileStream2(String path, int filemode) {
		// Mode 6 defaults to access 2 and every other mode to access 3, so mode 6 passes the
		// checks in the private constructor.
		this(path, filemode, filemode != 6 ? 3 : 2);
	}

	public FileStream2(String path, int filemode, int fileaccess) {
		// Passes the sentinel so the private constructor opens FileBacking without a buffer size.
		this(-2, path, filemode, fileaccess);

	}

	public FileStream2(String path, int filemode, int fileaccess, int share) {
		// The share argument is accepted but not used.
		this(path, filemode, fileaccess);
	}

	public FileStream2(String path, int filemode, int fileaccess, int share, int bufferSize) {
		// bufferSize moves to the first position of the private constructor, where zero or less is
		// rejected unless it equals -2.
		this(bufferSize, path, filemode, fileaccess);
	}

	private FileStream2(int bufferSize, String path, int filemode, int fileaccess) {
		// -2 means no explicit buffer size was given
		if (bufferSize != -2 && bufferSize <= 0)

			throw new ArgumentOutOfRangeException2(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		// A positive size selects the buffered FileBacking overload; the -2 sentinel leaves this
		// false.
		boolean hasBufferSize = bufferSize > 0;

		filePath = path;

		if (path == null) {

			throw new NullArgumentException("", StringHelperThree.decodeLabel(""));
		}

		if (StringHelper.trimWhitespace(path).length() == 0) {

			throw new ArgumentException2(PasswordEncryptorBuilder.decodeText(""));
		}

		// Mode codes run from 1 to 6 and access codes from 1 to 3; anything outside throws before
		// the file is touched.
		if (filemode < 1 || filemode > 6) {

			throw new ArgumentOutOfRangeException2("", StringHelperThree.decodeLabel(""));
		}

		if (fileaccess < 1 || fileaccess > 3)

			throw new ArgumentOutOfRangeException2(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		String accessMode;

		// Access 1 is read-only, 2 write-only and 3 read-write; each branch sets both capability
		// flags and an access-mode string for FileBacking.
		if (fileaccess == 1) {

			writable = false;

			readable = true;

			accessMode = "";
		} else {

			if (fileaccess == 2) {

				writable = true;

				readable = false;

				accessMode = PasswordEncryptorBuilder.decodeText("");
			} else {
				writable = true;

				readable = true;

				accessMode = StringHelperThree.decodeLabel("");
			}
		}

		File file = new File(path);

		// Mode 6 accepts only write-only access, since access 3 and 1 are both rejected here.
		if (filemode == 6) {

			if (fileaccess == 3)

				throw new ArgumentException2(PasswordEncryptorBuilder.decodeText(""));

			if (fileaccess == 1)

				throw new ArgumentException2(StringHelper.formatObjects(StringHelperThree.decodeLabel(""), EnumBase.getName(FileMode.class, filemode), EnumBase.getName(FileAccess.class, fileaccess)));
		}

		// Modes 1, 2 and 5 also refuse read-only access.
		if ((filemode == 2 || filemode == 1 || filemode == 5) && fileaccess == 1) {

			throw new ArgumentException2(StringHelper.formatObjects(PasswordEncryptorBuilder.decodeText(""), EnumBase.getName(FileMode.class, filemode), EnumBase.getName(FileAccess.class, fileaccess)));
		}

		// Existing file: mode 1 fails, modes 2 and 5 delete the file before it is reopened, and
		// mode 6 seeks to the current length so writes land at the end.
		if (file.exists()) {

			if (filemode == 1)

				throw new FileOperationException((new StringBuilder(StringHelperThree.decodeLabel(""))).append(path).append(PasswordEncryptorBuilder.decodeText("")).toString());

			if (filemode == 2 || filemode == 5) {

				file.delete();
			}
			if (hasBufferSize)
				backing = new FileBacking(file, accessMode, bufferSize);
			else
				backing = new FileBacking(file, accessMode);

			if (filemode == 6)

				backing.seek(backing.getLength());
		} else {
			// Missing file: modes 3 and 5 require the file and throw here, while the other modes
			// open it through FileBacking.
			if (filemode == 3 || filemode == 5)

				throw new InvalidFileException((new StringBuilder(StringHelperThree.decodeLabel(""))).append(path).append("").toString(), path);

			if (hasBufferSize)

				backing = new FileBacking(file, accessMode, bufferSize);
			else if (accessMode.equals("") && filemode == 4) {

				// Mode 4 with an empty accessMode, as set for read-only access, and no buffer size
				// opens under a different access mode and marks the file for deletion on exit.
				String tempAccessMode = PasswordEncryptorBuilder.decodeText("");

				backing = new FileBacking(file, tempAccessMode);

				backing.setDeleteOnExit(true);
			} else {
				backing = new FileBacking(file, accessMode);
			}
		}

		opened = true;
	}

	public int available()

	{
		// Requires readable, so a write-only stream throws UnsupportedFeatureException rather than
		// reporting a count.
		if (closed)

			throw new ClosedStreamException(PasswordEncryptorBuilder.decodeText(""));

		if (readable)

			return backing.available();

		else

			throw new UnsupportedFeatureException(StringHelperThree.decodeLabel(""));
	}

	@Override
	public boolean canRead() {
		return readable;
	}

	@Override
	public boolean canWrite() {
		return writable;
	}

	@Override
	public void close(boolean disposing)

	{
		// The finally block clears the flags and runs StreamBase.close even if backing.close
		// throws; isClosed keeps the backing from being closed twice.
		try {
			if (backing != null && !backing.isClosed()) {
				backing.close();
			}

		} finally {
			opened = false;

			readable = false;

			writable = false;

			super.close(disposing);

			closed = true;
		}
	}

	@Override
	public void transferTo(PdfFuture result) {
		// Only a null check is added here; the asynchronous result is handled by StreamBase.
		if (result == null)

			throw new NullArgumentException(PasswordEncryptorBuilder.decodeText(""));

		else {
			super.transferTo(result);
			return;
		}
	}

	@Override
	public void flush()

	{
		// Flushes the backing without checking writable, so an open read-only stream also reaches
		// FileBacking.flush.
		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		else {

			backing.flush();
			return;
		}
	}

	@Override
	public int drainTo(PdfFuture result) {
		if (result == null)

			throw new NullArgumentException(PasswordEncryptorBuilder.decodeText(""));
		else

			return super.drainTo(result);
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public long remaining()

	{
		// Returns the whole file length from the backing, not the bytes left after the current
		// position.
		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		if (!isOpen())

			throw new UnsupportedFeatureException(PasswordEncryptorBuilder.decodeText(""));

		else

			return backing.getLength();
	}

	@Override
	public long getPosition()

	{
		if (closed)

			throw new ClosedStreamException(PasswordEncryptorBuilder.decodeText(""));

		if (!isOpen())

			throw new UnsupportedFeatureException(StringHelperThree.decodeLabel(""));

		else

			return backing.getPosition();
	}

	@Override
	public boolean isOpen() {
		return opened;
	}

	/** The file can seek while it is open. */
	@Override
	public boolean canSeek() {
		return isOpen();
	}

	@Override
	public PdfFuture pull(byte buffer[], int offset, int count, AsyncCallback2 callback, Object state) {
		// Argument checks come before the closed check, so a bad range is reported even on a
		// closed stream; buffer.length - offset < count catches a range past the end, e.g. length
		// 10, offset 8, count 3 gives 2 < 3.
		if (buffer == null)

			throw new NullArgumentException(StringHelperThree.decodeLabel(""));

		if (offset < 0)

			throw new ArgumentOutOfRangeException2(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		if (count < 0)

			throw new ArgumentOutOfRangeException2(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		if (buffer.length - offset < count)

			throw new ArgumentException2(PasswordEncryptorBuilder.decodeText(""));

		if (closed) {

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));
		}
		else
		{
			return super.pull(buffer, offset, count, callback, state);
		}
	}

	@Override
	public int readBytes(byte buffer[], int offset, int count)

	{
		// Same argument checks as pull, but reads synchronously from the backing and also requires
		// readable.
		if (buffer == null)

			throw new NullArgumentException(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		if (offset < 0)

			throw new ArgumentOutOfRangeException2(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		if (count < 0)

			throw new ArgumentOutOfRangeException2(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		if (buffer.length - offset < count)

			throw new ArgumentException2(StringHelperThree.decodeLabel(""));

		if (closed)

			throw new ClosedStreamException(PasswordEncryptorBuilder.decodeText(""));

		else {

			if (readable) {

				int bytesRead;
				// A -1 end-of-file result from the backing is reported as 0 bytes read.
				if ((bytesRead = backing.read(buffer, offset, count)) == -1)

					return 0;
				else

					return bytesRead;
			} else {
				throw new UnsupportedFeatureException(StringHelperThree.decodeLabel(""));
			}
		}
	}

	@Override
	public long seek(long offset, int origin)

	{
		// Origin codes 0, 1 and 2 mean start, current position and end; others throw here, so the
		// default label shares case 0 but is never reached on its own.
		if (origin < 0 || origin > 2)

			throw new ArgumentException2(StringHelperThree.decodeLabel(""));

		if (closed)

			throw new ClosedStreamException(PasswordEncryptorBuilder.decodeText(""));

		if (!isOpen())

			throw new UnsupportedFeatureException(StringHelperThree.decodeLabel(""));

		switch (origin) {

			case 0:
			default:

				backing.seek(offset);

				return backing.getPosition();

			case 1:
				backing.seek(backing.getPosition() + offset);

				return backing.getPosition();

			// The offset is added to the file length: with length 100, seek(-10, 2) moves to 90;
			// this case falls through to the shared return.
			case 2:
				backing.seek(backing.getLength() + offset);
				break;
		}

		return backing.getPosition();
	}

	@Override
	public void setLength(long length)

	{
		// Negative lengths and Long.MAX_VALUE are rejected, then the stream must also be open and
		// writable.
		if (length < 0L)

			throw new ArgumentOutOfRangeException2("", StringHelperThree.decodeLabel(""));

		if (length == 0x7fffffffffffffffL)

			throw new ArgumentOutOfRangeException2("", PasswordEncryptorBuilder.decodeText(""));

		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		if (!isOpen())

			throw new UnsupportedFeatureException(PasswordEncryptorBuilder.decodeText(""));

		if (!writable) {
			throw new UnsupportedFeatureException(StringHelperThree.decodeLabel(""));
		} else {

			backing.setLength(length);
			return;
		}
	}

	@Override
	public void setPosition(long position)

	{
		// Unlike setLength there is no writable check, so any open stream can reposition; the
		// position is passed straight to the backing.
		if (position < 0L)

			throw new ArgumentOutOfRangeException2("", PasswordEncryptorBuilder.decodeText(""));

		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		if (!isOpen())

			throw new UnsupportedFeatureException(PasswordEncryptorBuilder.decodeText(""));

		else {

			backing.seek(position);

			return;
		}
	}

	@Override
	public PdfFuture fetch(byte buffer[], int offset, int count, AsyncCallback2 callback, Object state) {
		// Mirrors the argument and closed checks of pull before deferring to StreamBase.fetch.
		if (buffer == null)

			throw new NullArgumentException(PasswordEncryptorBuilder.decodeText(""));

		if (offset < 0)

			throw new ArgumentOutOfRangeException2(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		if (count < 0)

			throw new ArgumentOutOfRangeException2(StringHelperThree.decodeLabel(""), PasswordEncryptorBuilder.decodeText(""));

		if (buffer.length - offset < count)

			throw new ArgumentException2(StringHelperThree.decodeLabel(""));

		if (closed)

			throw new ClosedStreamException(PasswordEncryptorBuilder.decodeText(""));

		else

			return super.fetch(buffer, offset, count, callback, state);
	}

	@Override
	public void writeByte(byte value)

	{
		// Requires writable; a read-only stream throws UnsupportedFeatureException.
		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		if (writable)

			backing.write(value);

		else
			throw new UnsupportedFeatureException(PasswordEncryptorBuilder.decodeText(""));
	}

	@Override
	public void write(byte buffer[], int offset, int count) {
		if (buffer == null)

			throw new NullArgumentException(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		// count is checked before offset here, so when both are negative the count error is the
		// one raised.
		if (count < 0)

			throw new ArgumentOutOfRangeException2(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		if (offset < 0)

			throw new ArgumentOutOfRangeException2(PasswordEncryptorBuilder.decodeText(""), StringHelperThree.decodeLabel(""));

		if (buffer.length - offset < count)

			throw new ArgumentException2(PasswordEncryptorBuilder.decodeText(""));

		if (closed)

			throw new ClosedStreamException(StringHelperThree.decodeLabel(""));

		if (writable)

			backing.write(buffer, offset, count);

		else
			throw new UnsupportedFeatureException(PasswordEncryptorBuilder.decodeText(""));
	}

}
