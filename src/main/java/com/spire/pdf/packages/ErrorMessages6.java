package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutType;

public class ErrorMessages6
{

	private PdfLayoutType layout;
	private int timeout;
	private boolean toolbarHidden;
	private ActionMode actionMode;
	private DisplaySetting primary;
	private DisplaySetting secondary;
	private DisplaySetting tertiary;
	private boolean autoZoom;
	private int pageSpacing;

	public void setLayout(PdfLayoutType value)
	{

			layout = value;
	}

	public void setTimeout(int value)
	{

			timeout = value;
	}

	public boolean isToolbarHidden()
	{

			return toolbarHidden;
	}

	public void setActionMode(ActionMode value)
	{

			actionMode = value;
	}

	public DisplaySetting getPrimary()
	{

			return primary;
	}

	public void setSecondary(DisplaySetting value)
	{

			secondary = value;
	}
	public ErrorMessages6()
	{
			secondary = DisplaySetting.DEFAULT;
			primary = DisplaySetting.DEFAULT;
			tertiary = DisplaySetting.DEFAULT;
			layout = PdfLayoutType.One_Page;
			timeout = 30000;
			toolbarHidden = false;
			actionMode = ActionMode.DEFAULT;
			autoZoom = false;
			pageSpacing = 500;
	}
	public boolean isAutoZoom()
	{

			return autoZoom;
	}

	public int getPageSpacing()
	{

			return pageSpacing;
	}

	public int getTimeout()
	{

			return timeout;
	}

	public DisplaySetting getSecondary()
	{

			return secondary;
	}

	public DisplaySetting getTertiary()
	{

			return tertiary;
	}

	public void setPageSpacing(int value)
	{

			pageSpacing = value;
	}

	public void setAutoZoom(boolean value)
	{

			autoZoom = value;
	}

	public ActionMode getActionMode()
	{

			return actionMode;
	}

	public PdfLayoutType getLayout()
	{

			return layout;
	}

	public void setPrimary(DisplaySetting value)
	{

			primary = value;
	}

	public void setTertiary(DisplaySetting value)
	{

			tertiary = value;
	}

	public void setToolbarHidden(boolean value)
	{

			toolbarHidden = value;
	}


	// walks the string from the end, alternating two xor keys
	public static String decodeString(String s)
	{
		int length = s.length();
		char[] chars = new char[length];
		int key2 = 3;
		int i = length - 1;
		int key1 = 2 ^ 5;
		key1 = key1 ^ 3 << 3;
		while (i >= 0)
		{
			chars[i] = (char)(s.charAt(i--) ^ (char)key1);
			if (i<0)
			{
				break;
			}
			chars[i] = (char)(s.charAt(i--) ^ (char)key2);
		}
		return new String(chars);
	}
}
