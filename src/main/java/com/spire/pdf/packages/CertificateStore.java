/*
 * Stores certificates and raw byte blobs as files in a directory and reads them back. Each save
 * creates the directory, throwing if it cannot. It then writes the item's raw bytes under a name
 * built from the bytes of one extension, or from the hash or data when that extension is absent,
 * and leaves an existing file untouched. Delete builds the same name to find the file.
 * getCertificates loads the certificates once, skipping unreadable files, and caches them until
 * clear() drops the cache. getItems works the same way only when lazyLoad is true.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;

public class CertificateStore {
	/**
	 * Cached blob list; null until getItems loads it, and reset to null by clear().
	 */
	private ArrayList items;
	/**
	 * When false, getItems hands out a fresh empty list instead of reading any files.
	 */
	private boolean lazyLoad;
	private String path;
	/**
	 * Last path segment, computed on the first getShortName call and kept afterwards.
	 */
	private String cachedName;
	/**
	 * Null until the first getCertificates call and again after clear().
	 */
	private X509CertificateCollection certificates;

	public CertificateStore(String path, boolean lazyLoad) {
		this.path = path;
		this.lazyLoad = lazyLoad;
	}

	private ArrayList loadItems(String path) {
		ArrayList items = new ArrayList();
		String dir = FileNameUtils.join(this.path, path);
		// A directory that is missing and cannot be created yields an empty list rather than an
		// exception.
		if (!ensureFileExists(dir, false))
			return items;
		String[] files = null;
		files = FileUtils.listFilesMatching(dir, ResourceStrings.decode(""));
		// A null or empty listing falls through to return the empty list.
		if (files != null && files.length > 0) {
			String[] fileList = files;
			int count = files.length;

			for (int i = 0; i < count; ++i) {
				String f = fileList[i];

				// Any failure to read one file drops just that file, so one bad file never aborts
				// the load.
				try {
					ByteBlob item = this.readBlob(f);
					items.addItem(item);
				} catch (Exception e) {
					// files that cannot be read are skipped
				}
			}
		}

		return items;
	}

	private X509CertificateCollection loadCertificates(String path) {
		X509CertificateCollection certs = new X509CertificateCollection();
		String dir = FileNameUtils.join(this.path, path);
		if (!this.ensureFileExists(dir, false))
			return certs;
		String[] files = null;
		files = FileUtils.listFilesMatching(dir, ResourceStrings.decode(""));
		if (files != null && files.length > 0) {
			String[] fileList = files;
			int count = files.length;

			for (int i = 0; i < count; ++i) {
				String f = fileList[i];

				try {
					Certificate2 ci = loadCertificate(f);
					certs.add(ci);
				} catch (Exception e) {
					// files that cannot be read are skipped
				}
			}
		}

		return certs;
	}

	public X509CertificateCollection getCertificates() {
		// An empty result is non-null, so it is cached too and disk is not read again until
		// clear().
		if (certificates == null)
			certificates = loadCertificates(path);

		return certificates;
	}

	public ArrayList getItems() {
		// With lazyLoad false, items is non-null before the check below, so loadItems is never
		// reached and each call returns a new empty list.
		if (!lazyLoad)
			items = new ArrayList();
		if (items == null)
			items = loadItems(path);
		return items;
	}

	/**
	 * Copies a private key from the certificate into a new provider bound to tag and marks it
	 * stored. An RsaProvider is tried first, then any other RSA key, then a DSA key. A key that is
	 * public-only returns without creating anything.
	 */
	private void attachKeyInfo(Certificate2 cert, BuilderTag tag) {
		RsaProvider rsa = cert.getRsaPublicKey() instanceof RsaProvider ? (RsaProvider) cert.getRsaPublicKey() : null;
		if (rsa != null) {

			if (rsa.isPublicOnly())
				return;
			RsaProvider stored = new RsaProvider(tag);
			// exportParameters(true) includes the private parts, which is why public-only keys
			// were rejected above.
			stored.setParameters(rsa.exportParameters(true).Clone());
			stored.setStored(true);
		} else {
			RSA rsaKey = cert.getRsaPublicKey();
			if (rsaKey != null) {

				if (rsaKey.isPublicOnly())
					return;
				RsaProvider stored = new RsaProvider(tag);
				stored.setParameters(rsaKey.exportParameters(true));
				stored.setStored(true);
			} else {
				DsaSignature dsa = cert.getDsaPublicKey() instanceof DsaSignature ? (DsaSignature) cert.getDsaPublicKey() : null;
				if (dsa != null) {

					if (dsa.isPublicOnly())
						return;
					DsaSignature storedDsa = new DsaSignature(tag);
					storedDsa.importParameters(dsa.exportParameters(true).Clone());
					storedDsa.setHashEnabled(true);
				}
			}
		}

	}

	private byte[] readBytes(String path) {
		FileStream2 fs = null;

		byte[] result;
		try {
			fs = FileHelper.openRead(path);
			// The buffer is sized from the stream length cast to int, and the whole file is read
			// in one call.
			byte[] data = new byte[(int) fs.getLength()];
			fs.readBytes(data, 0, data.length);
			fs.finish();
			result = data;
		} finally {
			// Runs on failure too, so the stream is released while the exception propagates to the
			// loader, which skips the file.
			if (fs != null)
				fs.dispose();

		}

		return result;
	}

	private ByteBlob readBlob(String path) {
		byte[] bytes = readBytes(path);
		ByteBlob blob = new ByteBlob(bytes);
		return blob;
	}

	private Certificate2 loadCertificate(String path) {
		byte[] bytes = readBytes(path);
		Certificate2 cert = new Certificate2(bytes);
		BuilderTag tag = new BuilderTag();
		tag.description = AlgorithmDecoder.decodeAlgorithm(cert.getHash());
		// Level 1 applies only when the store path starts with the prefix; saveCertificate applies
		// the same rule.
		if (StringHelper.startsWithPlain(this.path, StorePaths.getPrefix()))
			tag.setLevel(1);
		KeyPairStore check = new KeyPairStore(tag);
		// If the key pair store cannot be initialised, the certificate is returned with no key
		// attached.
		if (!check.init())
			return cert;
		// RSA takes precedence, and a DSA key is attached only when there is no RSA public key.
		if (cert.getRsaPublicKey() != null) {
			RsaProvider rsa = new RsaProvider(tag);
			cert.setRsaKey(rsa);
		} else if (cert.getDsaPublicKey() != null) {
			DsaSignature dsa = new DsaSignature(tag);
			cert.setDsaKey(dsa);
		}

		return cert;
	}

	public void saveCertificate(Certificate2 cert) {
		// throwOnError is true, so a directory that cannot be created aborts the save.
		this.ensureFileExists(path, true);
		// This local variable shadows the field, which still holds the store directory.
		String path = FileNameUtils.join(this.path, computeCertName(cert));
		if (!FileHelper.isExistingFile(path)) {
			FileStream2 fs = FileHelper.openWrite(path);

			try {
				byte[] bytes = cert.getRawData();
				fs.writeBytes(bytes, 0, bytes.length);
				fs.finish();
			} finally {
				if (fs != null)
					fs.dispose();

			}
		}

		BuilderTag tag = new BuilderTag();
		tag.description = AlgorithmDecoder.decodeAlgorithm(cert.getHash());
		if (StringHelper.startsWithPlain(this.path, StorePaths.getPrefix()))
			tag.setLevel(1);
		// Runs even when the file already existed, so the key info is attached on every save.
		this.attachKeyInfo(cert, tag);
	}

	public void saveBlob(ByteBlob blob) {
		ensureFileExists(path, true);
		String path = FileNameUtils.join(this.path, computeBlobName(blob));
		if (!FileHelper.isExistingFile(path)) {
			FileStream2 fs = FileHelper.openWrite(path);
			try {
				byte[] bytes = blob.getRawBytes();
				fs.writeBytes(bytes, 0, bytes.length);
			} finally {
				if (fs != null)
					fs.dispose();

			}
		}

	}

	/**
	 * The collections are emptied before being dropped, so any caller still holding one sees it
	 * empty.
	 */
	public void clear() {
		if (certificates != null)
			certificates.clear();
		certificates = null;
		if (items != null)
			items.clear();
		items = null;
	}

	private byte[] extractExtensionBytes(X509ExtensionCollection extensions) {
		Extension ext;
		// Returns null when the extension is absent, which sends the name builders to their
		// fallback branch.
		if ((ext = extensions.getExtension("")) == null)
			return null;

		return (new ExtensionReader(ext)).getData();
	}

	private String computeCertName(Certificate2 cert) {
		String suffix;
		String s;
		String p;
		byte[] b;
		// Without the extension, the certificate hash supplies the bytes, with a separate prefix
		// and suffix.
		if ((b = extractExtensionBytes(cert.getExtensions())) == null) {
			p = ResourceStrings.decode("");
			b = cert.getHash();
			suffix = ResourceStrings.decode("");
		} else {
			p = ResourceStrings.decode("");
			suffix = ResourceStrings.decode("");
		}

		s = buildContent(p, b, suffix);
		return s;
	}

	public String getShortName() {
		if (cachedName == null) {
			int i = StringHelper.lastIndexOfChar(path, FileNameUtils.SEPARATOR);
			cachedName = StringHelper.substringFrom(path, i + 1);
		}

		return cachedName;
	}

	public void deleteCertificate(Certificate2 cert) {
		String path = FileNameUtils.join(this.path, computeCertName(cert));
		// Relies on computeCertName giving the same name as at save time; a missing file is a
		// no-op.
		if (FileHelper.isExistingFile(path))
			FileHelper.deleteFile(path);
	}

	/**
	 * Emits the header, then each byte formatted with the invariant culture, then the footer; an
	 * empty array gives just header plus footer.
	 */
	private String buildContent(String header, byte[] b, String footer) {
		TextBuilder sb = new TextBuilder(header);

		sb.append("");
		byte[] bytes = b;
		int count = b.length;

		for (int i = 0; i < count; ++i) {
			byte aB = bytes[i];
			String format = ResourceStrings.decode("");
			sb.append(ByteUtils3.formatByteWith(aB, format, ContextHolder.getCachedInvariant()));
		}

		sb.append(footer);
		return sb.toString();
	}

	private String computeBlobName(ByteBlob blob) {
		String suffix;
		String s;
		String p;
		byte[] b;
		// Mirrors computeCertName, with the blob's data standing in for the hash.
		if ((b = extractExtensionBytes(blob.getExtensions())) == null) {
			p = ResourceStrings.decode("");
			b = blob.getData();
			suffix = ResourceStrings.decode("");
		} else {
			p = ResourceStrings.decode("");
			suffix = ResourceStrings.decode("");
		}

		s = buildContent(p, b, suffix);
		return s;
	}

	public void deleteBlob(ByteBlob blob) {
		String path = FileNameUtils.join(this.path, computeBlobName(blob));
		if (FileHelper.isExistingFile(path))
			FileHelper.deleteFile(path);
	}

	/**
	 * Returns true when the directory exists or was created and verified; a library exception is
	 * rethrown or turned into false, depending on throwOnError.
	 */
	private boolean ensureFileExists(String path, boolean throwOnError) {
		try {
			if (FileUtils.isDirectory2(path))
				return true;
			FileUtils.createDirectory(path);
			return FileUtils.isDirectory2(path);
		} catch (com.spire.ms.System.Exception e) {
			if (throwOnError)
				throw e;
			else
				return false;
		}
	}

	// Decodes the string from its end, XOR-ing characters alternately with two keys.
	public static String xorSwapChars(String str) {
		int fx = (5 << 4) ^ (2 << 1);
		int length = str.length();
		char[] chars = new char[length];
		int fy = ((2 << 3) ^ (2 ^ 5));
		// Length is preserved. The last character always takes key j, and keys alternate
		// backwards, so for length 3 indices 2 and 0 use j and index 1 uses fy. An empty string
		// returns empty.
		int i = length - 1;
		for (int j = ((4 << 4) ^ (2 << 1)); i >= 0;) {
			chars[i] = (char) (str.charAt(i) ^ j);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (str.charAt(i) ^ fy);
			i--;
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
