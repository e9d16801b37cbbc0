package com.espertech.esper.eeutil.license;

import java.security.GeneralSecurityException;

/**
 * Abstract base for accessing license information.
 *
 */
public abstract class LicenseManager
{
	/**
	 * Returns the license manager instance
	 * @return license manager
	 */
    public static LicenseManager getInstance()
    {
        // Each call builds a new LicenseManagerImpl, which loads the license right away. If no
        // license is found, a RuntimeException is thrown here rather than a checked exception, so
        // callers get no LicenseNotFoundException to catch.
        return new LicenseManagerImpl();
    }

    /**
     * Returns true if license valid
     * @return true if valid
     * @throws java.security.GeneralSecurityException if the validation fails
     */
    public abstract boolean isValid()
        throws GeneralSecurityException;

    /**
     * Returns number of days left a license remains valid. Returns 0 when no expiration date applies
     * and -1 when the expiration is missing or cannot be parsed.
     * @return number of days left
     */
    public abstract int daysLeft();

    /**
     * Returns license feature values
     * @param featurename is the feature names
     * @return feature value of the feature
     */
    public abstract String getFeature(String featurename);

    /**
     * Returns true or false to indicate whether the licensor product exists.
     * @param productPartname is part of the product name to check
     * @return true if exists
     */
    public abstract boolean hasLicensorProduct(String productPartname);

    /**
     * Returns license file full path
     * @return license file full path
     */
    public abstract String getLicenseFileFullPath();
}
