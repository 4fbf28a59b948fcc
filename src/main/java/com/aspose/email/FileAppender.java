/*
 * Log appender that formats entries, encodes them and writes them to a file through one
 * LogFileWriter at a time. Each append encodes under lock and passes the bytes to writeBytes with
 * the path returned by getFileName. getFileName is evaluated on every write, so with useDate the
 * current date goes into the name, and a changed path makes writeBytes close the old writer and
 * open a new one. close clears pendingFiles and sink, then the writer. A later append initializes
 * again before writing.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.ah.ResourceWriter;
import com.aspose.email.internal.ah.WriteMode;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.DirectoryHelper;
import com.aspose.email.internal.io.LicenseFile;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.DirectoryNotFoundException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

/**
 *  Appender to log file.
 */
public final class FileAppender extends Appender
{
    /**
     * Serializes writes from append and appendHeader, and close's cleanup of pendingFiles and
     * sink.
     */
    private final Object lock = new Object();    
    /**
     * Starts as the default encoding; setEncoding replaces it for all later writes.
     */
    private EncodingProvider encoder = EncodingProvider.getDefaultInstance();

    /**
     * At most one file is open; writeBytes swaps this writer when the target path changes.
     */
    private LogFileWriter currentWriter;
    private ResourceWriter sink;
    private final Dictionary<String, String> pendingFiles = new Dictionary<String, String>();

    private String fileName;
    private boolean useDate;

    /**
     * Builds the name from today's year, month and day through a decoded format string.
     */
    private static String createDefaultFileName()
    {
        String fileFormat = StringDecoder.decode(new byte[]{});
        return StringHelper.format(fileFormat, DateTime.getNow().getYear(), DateTime.getNow().getMonth(),
                                   DateTime.getNow().getDay());
    }

    /**
     *  Constructor
     */
    public FileAppender()
    {
        this(createDefaultFileName());
    }

    /**
     *  Constructor
     *
     *  @param fileName Path to log file.
     */
    public FileAppender(String fileName)
    {
        this(fileName, false, Formatter.getDefaultFormatter());
    }

    /**
     *  Constructor
     *
     *  @param fileName Path to log file.
     *  @param useDate true to enable using date in the file name
     */
    public FileAppender(String fileName, boolean useDate)
    {
        this(fileName, useDate, Formatter.getDefaultFormatter());
    }

    /**
     *  Constructor
     *
     *  @param fileName Path to log file.
     *  @param formatter Log formatter
     */
    public FileAppender(String fileName, IFormatter formatter)
    {
        this(fileName, false, formatter != null ? formatter : Formatter.getDefaultFormatter());
    }

    /**
     *  Constructor
     *
     *  @param fileName Path to log file.
     *  @param useDate true to enable using date in the file name 
     *  @param formatter Log formatter
     */
    public FileAppender(String fileName, boolean useDate, IFormatter formatter)
    {
        super(formatter);

        // Null or empty names fail here, but setFileName does not check its value.
        if (StringHelper.isNullOrEmpty(fileName))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        this.fileName = fileName;
        this.useDate = useDate;
    }

    /**
     *  Gets or sets path to log file.
     */
    public final String getFileName()
    {
        String fullPath = this.fileName;

        if (!StringHelper.isNullOrEmpty(fullPath))
        {
            LicenseFile sourceFile = new LicenseFile(fullPath);

            // With useDate the extension is cut from the full path, and the formatted date and
            // then the extension are appended. The result is combined with the directory path.
            if (getUseDate())
            {
                DateTime now = DateTime.getNow().Clone();
                // Example: if getFullPath is 20 characters and getExtension is 4, the first 16
                // characters are kept, then the date text, then the extension.
                String fileName = StringHelper.concat(new String[]{
                                  StringHelper.substring(sourceFile.getFullPath(), 0, sourceFile.getFullPath().length() - sourceFile
                                                                                                    .getExtension()
                                                                                                    .length()),
                                  StringHelper.format(StringDecoder.decode(new byte[]{}), now.getYear(), now.getMonth(),
                                  now.getDay()), sourceFile.getExtension()});
                return PathUtils.combine(sourceFile.getDirectory().getPath(), fileName);
            }

            // Without useDate the result is the LicenseFile's getName, not the stored string.
            return sourceFile.getName();
        }

        // A null or empty stored name is returned unchanged.
        return this.fileName;
    }
    
    /**
     *  Gets or sets path to log file.
     */
    public final void setFileName(String value)
    {
        this.fileName = value;
    }

    /**
     *  Gets or sets use date
     */
	public final boolean getUseDate()
	{
		return useDate;
	}
	public final void setUseDate(boolean value)
	{
		useDate = value;
	}

    /**
     *  Gets encoding name.
     */
    public final String getEncoding()
    {
        return encoder.getName();
    }
    
    /**
     *  Sets encoding by it's name.
     */
    public final void setEncoding(String value)
    {
        // Looks the name up through CodePageUtils; entries already written keep their old
        // encoding.
        encoder = CodePageUtils.getEncodingByName(value);
    }

    private byte[] encodeEntry(LogEntry entry)
    {
        // The formatter's text for the entry is encoded with the current encoder.
        return encoder.getBytes(getFormatter().format(entry));
    }

    /**
     *  Appends log entry to log file.
     *
     *  @param logEntry Entry to append.
     */
    @Override
    public void append(LogEntry logEntry)
    {
        // Reinitializes when not yet initialized or already closed, so appending after close works
        // again.
        if (!getInitialized() || getClosed())
        {
            initialize();
        }

        synchronized (lock)
        {
            byte[] data = encodeEntry(logEntry);
            // The path is resolved on every append, which is what moves output to a new dated file
            // when the day changes.
            writeBytes(getFileName(), data, false);
        }
    }

    /**
     * Appends the header to appender object
     *
     */
    @Override
    public void appendHeader()
    {
        // Writes only when a formatter exists and its header is non-empty; unlike append, it does
        // not initialize first.
        if (getFormatter() != null && !(StringHelper.isNullOrEmpty(getFormatter().getLogHeader())))
        {
            synchronized (lock)
            {
                byte[] data = encoder.getBytes(getFormatter().getLogHeader());
                writeBytes(getFileName(), data, false);
            }
        }
    }
    
    /**
     *  Appends log entries to log file.
     *
     *  @param logEntries Entries to append.
     */
    public final void append(LogEntry[] logEntries)
    {
        if (!getInitialized() || getClosed())
        {
            initialize();
        }

        synchronized (lock)
        {
            // The whole batch goes into one buffer, giving one write and one flush. An empty array
            // still opens the writer for the current path and writes zero bytes.
            MemoryStream buffer = new MemoryStream();

            for (int i = 0; i < logEntries.length; i++)
            {
                byte[] data = encodeEntry(logEntries[i]);
                buffer.write(data, 0, data.length);
            }

            writeBytes(getFileName(), buffer.toArray(), false);
        }
    }

    private void writeBytes(String filePath, byte[] data, boolean clearLog)
    {
        LicenseFile file = new LicenseFile(filePath);

        // When clearLog is set, an existing file is deleted before writing; a RuntimeException
        // from the delete is ignored so the write still happens.
        if (clearLog && file.exists())
        {
            try
            {
                file.delete();
            }
            catch (RuntimeException ee)
            {
            }
        }

        // A different path closes the old writer before a new one is created, so only one stream
        // stays open.
        if (currentWriter != null && !StringHelper.areEqual(currentWriter.getFilePath(), filePath))
        {
            currentWriter.close();
            currentWriter = null;
        }

        if (currentWriter == null)
        {
            currentWriter = new LogFileWriter(filePath);
        }

        currentWriter.write(data);

        // Flushes after every write, so each call's bytes are pushed from the stream before it
        // returns.
        currentWriter.flush();
    }

    private void removeFromCache(String filePath)
    {
        pendingFiles.removeItemByKey(filePath);
    }

    /**
     *  Closes log file.
     */
    @Override
    public void close()
    {
        super.close();

        synchronized (this.lock)
        {
            // Removes every pending file key through removeFromCache.
            for (String file : pendingFiles.getKeys())
            {
                removeFromCache(file);
            }

            if (sink != null)
            {
                // The sink is finished, then disposed, then nulled so a second close skips it.
                sink.finish(WriteMode.DEFAULT, WriteMode.DEFAULT);
                sink.dispose();
                sink = null;
            }
        }
        
        // Closed outside the lock; the next writeBytes opens a fresh writer.
        if (currentWriter != null)
        {
            currentWriter.close();
            currentWriter = null;
        }
    }
    	
    /**
     * Owns one FileStream for one path, opened in the constructor, and records creation and
     * last-write times. After close, write, flush and close do nothing.
     */
    static class LogFileWriter
    {
        private final RandomSource lock = new RandomSource();

        private final String filePath;
        private final DateTime creationTime = new DateTime();
        private DateTime lastWriteTime = new  DateTime();

        private FileStream stream;

        
        final String getFilePath()
        {
            return this.filePath;
        }
        
        protected final void updateLastWriteTime()
        {
            DateTime.getNow().CloneTo(lastWriteTime);
        }

        LogFileWriter(String filePath)
        {
            this.filePath = filePath;
            DateTime.getNow().CloneTo(creationTime);
            // lastWriteTime stays at MinValue until the first write or flush. Open failures
            // surface from this constructor.
            DateTime.MinValue.CloneTo(lastWriteTime);
            this.stream = openStream(false);
        }

        void write(byte[] data)
        {

            // A closed writer ignores data silently.
            if (stream == null)
            {
                return;
            }

            stream.write(data, 0, data.length);
            updateLastWriteTime();
        }

        void flush()
        {
            if (stream == null)
            {
                return;
            }

            stream.flush();
            updateLastWriteTime();
        }

        void close()
        {
            if (stream == null)
            {
                return;
            } 
            
            stream.close();               
            // Nulling the stream lets a repeated close return early.
            stream = null;
        }
        
        private final int retryDelay = 50;
        private final int maxRetries = 3;
        private final boolean sharedAccess = true;
        private final boolean autoFlush = false;
        private final int bufferSize = 1024;

        protected final FileStream openStream(boolean delete)
        {

            // Tries up to maxRetries times, sleeping retryDelay after each IOException except the
            // last, which is rethrown. Example: fail, fail, succeed returns the stream after two
            // sleeps.
            int fails = 0;

            while (fails < maxRetries)
            {
                try
                {
                    try
                    {
                        return createStream(delete);
                    }
                    catch (DirectoryNotFoundException e)
                    {
                        // create the missing directory and try once more
                        DirectoryHelper.createDirectory(PathUtils.getDirectoryName(getFilePath()));

                        // This second try is part of the same attempt; if it throws an
                        // IOException, the outer catch counts one failure.
                        return createStream(delete);
                    }
                }
                catch (IOException e)
                {
                    fails++;
                    if (fails >= maxRetries)
                    {
                        throw e;
                    }
                    else
                    {
                        ThreadUtils.sleep(retryDelay);
                        continue;
                    }
                }
            }

            throw new AsposeException(StringDecoder.decode(new byte[]{}));
        }
        
        private FileStream createStream(boolean delete)
        {
            // The sharing mode depends on delete; the constructor always passes false.
            int sharing = 1;
            if (delete)
            {
                sharing = 3;
            }
            
            // Passes the fixed mode codes, the chosen sharing value and bufferSize.
            return new FileStream(
                getFilePath(),
                6,
                2,
                sharing,
                bufferSize);
        }
    }
}
