/*
 * Reads and writes the sound-related entries of a PDF sound annotation dictionary. The constructor
 * resolves the Sound entry, copies an embedded stream to a file when a name is present and the
 * path stays under the working directory, and keeps the dictionary and cross table. getSound,
 * getSoundFileName and getIcon rebuild their results from the dictionary on every call, and
 * setSound and setIcon write new entries back. Icon and effect names are matched through one
 * shared StringIndex.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfStyledAnnotationWidget;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.awt.geom.Rectangle2D;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 The class represents a PDF sound annotation.
*/

public class SoundAnnotationWidget extends PdfStyledAnnotationWidget
{
	/**
	 Writes the embedded sound data to its file when the sound entry names one.
	*/

	private SoundAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect bounds)
	{
		super(dictionary, crossTable);
		PdfString name;
		name = VariantConverter.castTo(PdfObjectUtil.dereference(VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("Sound")), PdfDictionary.class).get("")), PdfString.class);
		// In both branches the Sound entry must be an indirect reference; a direct object throws
		// NullPointerException.
		if (name != null)
		{
			String path = name.getStringValue();
			PdfReference2 reference1 = VariantConverter.castTo(dictionary.get("Sound"), PdfReference2.class);
			if (reference1 == null)
				throw new NullPointerException();
			byte[] data = (VariantConverter.castTo(reference1.getObject(), PdfStream.class)).getBytes();
			String targetPath = FileNameUtils.normalizePath(path);
			// Only a path that resolves strictly below the working directory is written; the
			// widget is set up either way.
			if (isInsideWorkingFolder(targetPath))
			{
				FileStream2 stream = FileHelper.openWrite(targetPath);
				stream.writeBytes(data, 0, data.length);
				stream.finish();
			}
			soundDictionary = dictionary;
			this.crossTable = crossTable;
			sound = new PdfDocumentWriter(path, true);
		}
		else
		{
			PdfReference2 reference1 = VariantConverter.castTo(dictionary.get("Sound"), PdfReference2.class);
			if (reference1 == null)
				throw new NullPointerException();
			soundDictionary = dictionary;
			this.crossTable = crossTable;
			sound = new PdfDocumentWriter();
		}
	}

	/**
	 Initializes a new instance of the class with the specified bounds.
	*/

	public SoundAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D bounds)
	{
		this(dictionary, crossTable, FloatRect.fromRectangle2D(bounds));
	}

	private static boolean isInsideWorkingFolder(String path)
	{
		try
		{
			Path base = Paths.get("").toAbsolutePath().normalize();
			Path target = base.resolve(path).normalize();
			// Normalizing removes "." and ".." segments: "a/b.wav" is accepted, while "../b.wav"
			// leaves the base and "" equals it, so both are rejected; an absolute path replaces
			// the base and passes only if it lies under it.
			return target.startsWith(base) && !target.equals(base);
		}
		catch (InvalidPathException e)
		{
			return false;
		}
	}

	private PageOrientation2 parseEffect(String name)
	{
		PageOrientation2 style = PageOrientation2.DEFAULT;
		// Effect names sit at indices 2 to 5 of nameTable; an unknown name, or an icon name at
		// index 0 or 1, falls to the default.
		switch(nameTable.indexOf(name))
		{
			case 2:
				return PageOrientation2.DEFAULT;
			case 3:
				return PageOrientation2.EFFECT_A;
			case 4:
				return PageOrientation2.EFFECT_B;
			case 5:
				style = PageOrientation2.EFFECT_C;
				break;
			default:
				break;
		}
		return style;
	}

	/**
	 Specifies a sound descriptor data object for sound based annotation.
	*/

	public PdfDocumentWriter getSound()
	{
		return readSound();
	}

	private PdfDocumentWriter readSound()
	{
		String path = getSoundFileName();
		PdfDocumentWriter data = new PdfDocumentWriter(path);
		PdfDictionary soundDic;
		// Each entry is copied only when present; the file name comes from readSoundFileName, so
		// it is empty when there is no Sound entry.
		if (getDictionary().hasKey("Sound"))
		{
			soundDic = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("Sound")), PdfDictionary.class);
			if (soundDic.hasKey(""))
			{
				int n1 = VariantConverter.castTo(soundDic.get(""), PdfNumber.class).getValue();
				data.setFontSize(n1);
			}
			if (soundDic.hasKey(""))
			{
				int n2 = VariantConverter.castTo(soundDic.get(""), PdfNumber.class).getValue();
				data.setSampleRate(n2);
			}
			if (soundDic.hasKey(""))
			{
				int n3 = VariantConverter.castTo(soundDic.get(""), PdfNumber.class).getValue();
				// Exactly 1 selects FORMAT_5; any other number selects FORMAT_3.
				if (n3 == 1)
					data.setMargins(MarginSetting.FORMAT_5);
				else
					data.setMargins(MarginSetting.FORMAT_3);
			}
			if (soundDic.hasKey(""))
			{
				PdfName2 encodeName = VariantConverter.castTo(soundDic.get(""), PdfName2.class);
				// The name goes through parseEffect, and the result's numeric value goes back
				// through fromValue.
				data.setPageOrientation(PageOrientation2.fromValue(parseEffect(encodeName.getName().toString()).getValue()));
			}
		}
		return data;
	}

	public void setSound(PdfDocumentWriter value)
	{
		sound = value;
		// The old Sound entry is replaced by a reference that wraps the new value, and the
		// dictionary is marked modified; getSound still rebuilds from the dictionary instead of
		// returning this field.
		getDictionary().remove("Sound");
		PdfReference2 reference = new PdfReference2(VariantConverter.castTo(sound, IPdfWrapper.class));
		getDictionary().setItem("Sound", reference);
		getDictionary().markModified();
	}

	/**
	 Parse SoundIcon.
	*/

	private SoundIcon parseIconType(String str)
	{
		SoundIcon style = SoundIcon.DEFAULT;
		// Icon names sit at indices 0 and 1; any other index yields DEFAULT.
		switch(nameTable.indexOf(str))
		{
			case 0:
				return SoundIcon.DEFAULT;
			case 1:
				style = SoundIcon.ALTERNATE;
				break;
			default:
				break;
		}
		return style;
	}

	public String getSoundFileName()
	{
		return readSoundFileName();
	}

	private String readSoundFileName()
	{
		String name = "";
		PdfString nameString;
		PdfDictionary soundDic;
		if (getDictionary().hasKey("Sound"))
		{
			soundDic = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("Sound")), PdfDictionary.class);
			nameString = VariantConverter.castTo(soundDic.get(""), PdfString.class);
			name = nameString.getStringValue().toString();
		}
		return name;
	}

	private SoundIcon readIcon()
	{
		SoundIcon style = SoundIcon.DEFAULT;
		PdfName2 name;
		if (getDictionary().hasKey("Name"))
		{
			name = VariantConverter.castTo(getDictionary().get("Name"), PdfName2.class);
			style = parseIconType(name.getName().toString());
		}
		return style;
	}

	/**
	 Indicates an icon to represent the sound annotation
	*/

	public SoundIcon getIcon()
	{
		return readIcon();
	}

	public void setIcon(SoundIcon value)
	{
		icon = value;
		// readIcon later maps the name written here back through parseIconType.
		getDictionary().setNameValue("Name", icon.getName());
	}

	private SoundIcon icon;
	private PdfObjectUtil crossTable;
	private PdfDictionary soundDictionary;
	private PdfAppearance appearance;
	private PdfDocumentWriter sound;
	/*
	 Lookup table for icon and effect names.
	*/

	private static final StringIndex nameTable = 
		new StringIndex(
			KeyLookup.lookup(""),
			ResourceStrings.decode(""),
			KeyLookup.lookup(""),
			ResourceStrings.decode(""),
			KeyLookup.lookup(""),
			ResourceStrings.decode(""));
}
