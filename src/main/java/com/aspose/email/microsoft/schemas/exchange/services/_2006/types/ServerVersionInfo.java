/*
 * Holds the four version numbers of the ServerVersionInfo root element as XML attributes. The
 * fields are transient, so JAXB reads and writes them through the annotated getters and their
 * matching setters. Each value setter also raises a matching Specified flag. That flag stays true
 * until it is changed through its own flag setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ServerVersionInfo")
public class ServerVersionInfo
{
	// The numbers are read and written through their setters and getters, which mark each one as given.
	@XmlTransient
	protected int majorBuildNumber;
	@XmlTransient
	protected Integer majorVersion;
	@XmlTransient
	protected int minorBuildNumber;
	@XmlTransient
	protected Integer minorVersion;
	/**
	 * Each flag starts false and is raised by the matching value setter, so it can tell a value
	 * set to 0 or null from one never given.
	 */
	@XmlTransient
	protected boolean majorBuildNumberSpecified;
	@XmlTransient
	protected boolean majorVersionSpecified;
	@XmlTransient
	protected boolean minorBuildNumberSpecified;
	@XmlTransient
	protected boolean minorVersionSpecified;

	/**
	 * JAXB binds this getter and its setter as the MajorBuildNumber attribute; being an int, it
	 * reads 0 when never set.
	 */
	@XmlAttribute(name = "MajorBuildNumber")
	public int getMajorBuildNumber()
	{
		return majorBuildNumber;
	}

	public void setMajorBuildNumber(int value)
	{
		this.majorBuildNumber = value;
		this.majorBuildNumberSpecified = true;
	}

	@XmlAttribute(name = "MajorVersion")
	public Integer getMajorVersion()
	{
		return majorVersion;
	}

	/**
	 * Setting null still marks the version as given: setMajorVersion(null) leaves majorVersion
	 * null and majorVersionSpecified true.
	 */
	public void setMajorVersion(Integer value)
	{
		this.majorVersion = value;
		this.majorVersionSpecified = true;
	}

	@XmlAttribute(name = "MinorBuildNumber")
	public int getMinorBuildNumber()
	{
		return minorBuildNumber;
	}

	public void setMinorBuildNumber(int value)
	{
		this.minorBuildNumber = value;
		this.minorBuildNumberSpecified = true;
	}

	@XmlAttribute(name = "MinorVersion")
	public Integer getMinorVersion()
	{
		return minorVersion;
	}

	public void setMinorVersion(Integer value)
	{
		this.minorVersion = value;
		this.minorVersionSpecified = true;
	}

	/**
	 * The is and get forms return the same flag.
	 */
	public boolean isMajorBuildNumberSpecified()
	{
		return majorBuildNumberSpecified;
	}

	public boolean getMajorBuildNumberSpecified()
	{
		return majorBuildNumberSpecified;
	}

	/**
	 * Clearing the flag leaves the stored number as it is.
	 */
	public void setMajorBuildNumberSpecified(boolean value)
	{
		this.majorBuildNumberSpecified = value;
	}

	public boolean isMajorVersionSpecified()
	{
		return majorVersionSpecified;
	}

	public boolean getMajorVersionSpecified()
	{
		return majorVersionSpecified;
	}

	public void setMajorVersionSpecified(boolean value)
	{
		this.majorVersionSpecified = value;
	}

	public boolean isMinorBuildNumberSpecified()
	{
		return minorBuildNumberSpecified;
	}

	public boolean getMinorBuildNumberSpecified()
	{
		return minorBuildNumberSpecified;
	}

	public void setMinorBuildNumberSpecified(boolean value)
	{
		this.minorBuildNumberSpecified = value;
	}

	public boolean isMinorVersionSpecified()
	{
		return minorVersionSpecified;
	}

	public boolean getMinorVersionSpecified()
	{
		return minorVersionSpecified;
	}

	public void setMinorVersionSpecified(boolean value)
	{
		this.minorVersionSpecified = value;
	}
}
