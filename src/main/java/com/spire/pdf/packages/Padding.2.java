package com.spire.pdf.packages;

public class Padding
{
	private int top;

	public int getTop()
	{
		return top;
	}

	private int bottom;

	public int getBottom()
	{
		return bottom;
	}

	private int left;

	public int getLeft()
	{
		return left;
	}

	private int right;

	public void notifyChanged()
	{
		if (this.listener != null)
			this.listener.handle(this, new ChangedEventArgs());
	}

	public void setLeft(int value)
	{
		this.left = value;
	}

	public void setBottom(int value)
	{
		this.bottom = value;
	}

    public int getRight()
    {
        return this.right;
    }

	public void setTop(int value)
	{
		this.top = value;
	}

	public void setRight(int value)
	{
		this.right = value;
	}

	public ChangedHandler listener;
}
