package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Analyzes messages for spam.
 */
public class SpamAnalyzer
{
	private final BayesianClassifier filter;

	public SpamAnalyzer()
	{
		filter = new BayesianClassifier();
	}

	public SpamAnalyzer(InputStream stream)
	{
		this(Stream.fromJava(stream));
	}

	SpamAnalyzer(Stream stream)
	{
		this();

		loadFromStream(stream);
	}

	/**
	 * Create SpamAnalyzer object based on database in file
	 * @param filePath path of the database file
	 */
	public SpamAnalyzer(String filePath)
	{
		this();

		loadDatabase(filePath);
	}

	/**
	 * Update SpamAnalyzer object with more large databases of messages ham & spam
	 * @param ham
	 * @param spam
	 */
	public final void trainFilter(MailMessage[] ham, MailMessage[] spam)
	{
		boolean testVersion = LicenseChecker.getLicenseState() == 0;
		int maxMessages = 10;

		if (ham == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (spam == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		for (int i = 0; i < ham.length; i++)
		{
			if (testVersion && i > maxMessages)
				break;
			filter.getHamTokens().addWords(ham[i].getBody());

		}

		for (int i = 0; i < spam.length; i++)
		{
			if (testVersion && i > maxMessages)
				break;
			filter.getSpamTokens().addWords(spam[i].getBody());
		}

		filter.recalculate();
	}

	/**
	 * Update SpamAnalyzer object with more messages ham/spam
	 * @param message - message to train filter update
	 * @param isSpam - true if message is spam message, false - if message is ham message
	 */
	public final void trainFilter(MailMessage message, boolean isSpam)
	{
		if (message == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		if (isSpam)
			filter.getSpamTokens().addWords(message.getBody());
		else
			filter.getHamTokens().addWords(message.getBody());

		filter.recalculate();
	}

	/**
	 * Update SpamAnalyzer object with more messages ham/spam
	 * @param text - text to train filter update
	 * @param isSpam - true if text is spam, false - if text is ham
	 */
	public final void trainFilter(String text, boolean isSpam)
	{
		if (text == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		if (isSpam)
			filter.getSpamTokens().addWords(text);
		else
			filter.getHamTokens().addWords(text);

		filter.recalculate();
	}
	/**
	 * Runs spam filter and returns message's spam degree (0 - 1)
	 * @param message
	 * @return the spam degree of the message
	 */
	public final double test(MailMessage message)
	{
		if (message == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		return filter.classify(message.getBody());
	}

	/**
	 * Load database based on messages ham & spam
	 * @param filePath
	 */
	public final void loadDatabase(String filePath)
	{
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));

		// mode 3: open an existing file
		FileStream database = new FileStream(filePath, 3);
		try
		{
			if (LicenseChecker.isLicensed())
			{
				Metered.reportStreamLength(database);
			}
			filter.load(database);
		}
		finally
		{
			if (database != null)
			{
				database.dispose();
			}
		}
	}

	/**
	 * Save database based on messages ham & spam
	 * @param filePath
	 */
	public final void saveDatabase(String filePath)
	{
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));

		// mode 2: create or overwrite the file
		FileStream database = new FileStream(filePath, 2);
		try
		{
			filter.save(database);
		}
		finally
		{
			if (database != null)
			{
				database.dispose();
			}
		}
	}

	/**
	 * Load database based on messages ham & spam
	 * @param stream the input stream.
	 */
	public final void loadDatabase(InputStream stream)
	{
		loadFromStream(Stream.fromJava(stream));
	}

	void loadFromStream(Stream sourceStream)
	{
		if (sourceStream == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		filter.load(sourceStream);
	}

	/**
	 * Save database based on messages ham & spam
	 * @param stream the output stream.
	 */
	public final void saveDatabase(final OutputStream stream)
	{
		com.aspose.email.internal.streams.ActionRunner.run(new com.aspose.email.internal.streams.StreamAction(stream)
		{
			@Override
			public void write(Stream stream)
			{
				saveToStream(stream);
			}
		});
	}
	void saveToStream(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		filter.save(stream);
	}

	/**
	 * Clear database
	 */
	public final void reset()
	{
		filter.reset();
	}
}
