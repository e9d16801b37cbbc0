package com.espertech.esper.eeutil.license;

/**
 * Exception when loading license files but not locating any license files.
 */
public class LicenseNotFoundException extends Exception
{
    private static final String MSG = "License Not Found";
	private static final long serialVersionUID = -2565292427496427158L;

	public LicenseNotFoundException(String msg)
    {
        super(msg);
    }

	public LicenseNotFoundException()
    {
        // The fixed message is used when none is given.
        this(MSG);
    }
}
