/*
 * Applies a license from one of three sources and turns any runtime failure during that work into
 * an InvalidOperationException. A name goes straight to LicenseLoader.load along with the caller's
 * class name. An InputStream is wrapped as a Stream, and a File becomes a LicenseFile that is
 * opened; both then reach loadLicenseStream, which passes the data to LicenseLoader.loadStream.
 * Each call builds a fresh LicenseLoader, and License keeps no fields between calls.
 */
package com.aspose.email;

import com.aspose.email.internal.io.LicenseFile;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

/**
* Provides control over Aspose.Email licensing.
*/
public class License {
/**
        Sets the license by name; the name of the calling class is passed on to the loader.
*/
public final void setLicense(String licenseName)
	{
		switch (0)
		{
			case 0:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			case 1:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		String decoded;
		switch (0)
		{
			case 0:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			case 1:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		String decodedCopy = decoded;
		// A null name is rejected before any loader is created.
		if (licenseName == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		LicenseLoader provider = new LicenseLoader();

		try
		{
			// Element 0 of the trace is Thread.getStackTrace and element 1 is this setLicense, so
			// element 2 is the frame that called it; a wrapper method in between would shift which
			// class is reported.
			provider.load(licenseName, Thread.currentThread().getStackTrace()[2].getClassName());
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException from the loader is replaced without attaching the original as a
			// cause, so callers see only InvalidOperationException.
			throw new InvalidOperationException(StringHelper.concat(new String[] {}));
		}
	}

	/**
	 Sets the license from a stream.
	 @param licenseStream
	*/
	public final void setLicense(java.io.InputStream licenseStream)
	{
		Stream stream = Stream.fromJava(licenseStream);
		loadLicenseStream(stream);
	}

	/**
	 * Shared end point of the stream and file overloads; this method does not dispose the stream,
	 * while loadLicenseFile disposes the ones it opens.
	 */
	void loadLicenseStream(Stream licenseStream)
	{
		switch (0)
		{
			case 0:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			case 1:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		String decoded;
		switch (0)
		{
			case 0:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			case 1:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		if (licenseStream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		try
		{
			LicenseLoader provider = new LicenseLoader();
			provider.loadStream(licenseStream);
		}
		catch (RuntimeException e)
		{
			throw new InvalidOperationException(StringHelper.concat(new String[] {}));
		}
		String decodedCopy = decoded;
	}

	/**
	 Sets the license from a file.
	 @param licenseFile
	*/
	public final void setLicense(java.io.File licenseFile)
	{
		// A null File throws NullPointerException from getAbsolutePath before loadLicenseFile's
		// null check is reached.
		loadLicenseFile(new LicenseFile(licenseFile.getAbsolutePath()));
	}

	void loadLicenseFile(LicenseFile filename)
	{
		switch (0)
		{
			case 0:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			case 1:
			{
				StringDecoder.decode(new byte[] {});
				break;
			}
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		String decoded;
		switch (0)
		{
			case 0:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			case 1:
				decoded = StringDecoder.decode(new byte[] {});
				break;
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
		if (filename == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		try
		{
			FileStream stream = filename.open(3);
			try
			{
				loadLicenseStream(stream);
			}
			finally
			{
				// The finally block disposes the opened stream whether loading succeeds or throws.
				if (stream != null)
					stream.dispose();
			}
		}
		catch (RuntimeException e)
		{
			throw new InvalidOperationException(StringHelper.concat(new String[] {}));
		}
		String decodedCopy = decoded;
	}

}
