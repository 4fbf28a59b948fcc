package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads a licence file and checks it. A licence is an XML document with a Data element and the
 * Signature of its data, which only the product's public key verifies. No such key is built into this
 * source, so no licence passes the check: every licence is refused, and the library stays in
 * evaluation mode.
 */
class LicenseLoader
{
	/**
	 * Loads a licence from a file, or from a resource beside the calling class.
	 *
	 * @param licenseName the file name or resource name
	 * @param callerClassName the class that set the licence, whose resources are searched
	 */
	void load(String licenseName, String callerClassName)
	{
		// A file path is tried first; resources are searched only when no such file exists.
		byte[] data = readFile(licenseName);
		if (data == null)
		{
			data = readResource(licenseName, callerClassName);
		}
		if (data == null)
		{
			throw new InvalidOperationException("The licence file was not found: " + licenseName);
		}
		check(data);
	}

	/**
	 * Loads a licence from a stream, from its position to its end.
	 */
	void loadStream(Stream licenseStream)
	{
		MemoryStream memory = new MemoryStream();
		// The copy starts at the stream's current position, so a stream already read gives only
		// what is left.
		licenseStream.copyTo(memory);
		check(memory.toArray());
	}

	private static byte[] readFile(String name)
	{
		File file = new File(name);
		if (!file.isFile())
		{
			return null;
		}
		try
		{
			return Files.readAllBytes(file.toPath());
		}
		catch (IOException e)
		{
			throw new InvalidOperationException("The licence file cannot be read: " + name, e);
		}
	}

	private static byte[] readResource(String name, String callerClassName)
	{
		ClassLoader loader = LicenseLoader.class.getClassLoader();
		try
		{
			if (callerClassName != null)
			{
				// Passing false keeps the caller's static initializers from running just to find
				// its class loader.
				loader = Class.forName(callerClassName, false, loader).getClassLoader();
			}
		}
		catch (ClassNotFoundException ignored)
		{
			// the library's own loader is searched
		}
		// Only the last path segment names the resource, so any directory part is dropped. A null
		// loader finds nothing.
		InputStream input = loader == null ? null : loader.getResourceAsStream(new File(name).getName());
		if (input == null)
		{
			return null;
		}
		try
		{
			try
			{
				return input.readAllBytes();
			}
			finally
			{
				input.close();
			}
		}
		catch (IOException e)
		{
			throw new InvalidOperationException("The licence resource cannot be read: " + name, e);
		}
	}

	// reads the licence document and refuses it: its signature cannot be verified here
	private static void check(byte[] data)
	{
		Document document;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Refusing a DOCTYPE keeps entity declarations, and the expansion and external reads
			// they allow, out of the parse.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data));
		}
		catch (Exception e)
		{
			throw new InvalidOperationException("The licence is not a valid licence document.", e);
		}
		Element root = document.getDocumentElement();
		if (root.getElementsByTagName("Data").getLength() == 0 || root.getElementsByTagName("Signature").getLength() == 0)
		{
			throw new InvalidOperationException("The licence has no data or no signature.");
		}
		// Reached for every well-formed document that has both elements, so check never returns
		// normally.
		throw new InvalidOperationException("The licence signature cannot be verified: the licence is refused.");
	}
}
