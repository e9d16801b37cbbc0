/*
 * Checks the license held by the `LicenseManager` singleton and throws `EPException` when it is
 * invalid, has a blocked id, has expired, or covers neither required product. When fewer than 120
 * days remain it prints a warning. Every failure is logged before it is thrown.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPException;
import com.espertech.esper.eeutil.license.LicenseManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Inline license check.
 */
public class LicenseCheckUtil
{
    private static Log log = LogFactory.getLog(LicenseCheckUtil.class);

    public static void checkLicense() {
        try {
            LicenseManager lm = LicenseManager.getInstance();

            // Check validity
            String licenseFilePath = lm.getLicenseFileFullPath() == null ? "license file not found" : lm.getLicenseFileFullPath();
            // The path string is computed first so every error message can name the license file,
            // or say it was not found.
            if (!lm.isValid())
            {
                throw new EPException("License file is not valid or has expired, " + licenseFilePath);
            }

            // Check blacklist
            String licenseId = lm.getFeature("LicenseID");
            // A specific license id is rejected even when the license is otherwise valid.
            // Surrounding whitespace in the feature value is ignored by the trim.
            if (licenseId != null && licenseId.trim().equals("1367319422681"))
            {
                throw new EPException("License file has been blacklisted, please contact Northwind Software, " + licenseFilePath);
            }

            // Check license allows
            if (lm.daysLeft() < 1)
            {
                // Reached when fewer than one full day remains, which catches expiry even if
                // `isValid` passed.
                throw new EPException("License file has expired, " + licenseFilePath);
            }
            // Either product alone is enough; the check fails only when both are absent.
            if (!lm.hasLicensorProduct("EsperHA") && !lm.hasLicensorProduct("EEE"))
            {
                throw new EPException("License file does not license Enterprise Edition or EsperHA, " + licenseFilePath);
            }

            // The warning goes to standard output and to the log, so it is visible even without
            // logging set up. For example, 30 days left prints "* License expires in 30 days".
            if (lm.daysLeft() < 120)
            {
                System.out.println("***************************************");
                System.out.println("* License expires in " + lm.daysLeft() + " days");
                System.out.println("***************************************");
                log.warn("***************************************");
                log.warn("* License expires in " + lm.daysLeft() + " days");
                log.warn("***************************************");
            }
        }
        catch (EPException ex)
        {
            String text = "License file error: " + ex.getMessage();
            log.error(text, ex);
            // The license error is rethrown unchanged after logging, so callers see the original
            // message and type.
            throw ex;
        }
        catch (Throwable t)
        {
            String text = "Unexpected license management error: " + t.getMessage();
            log.error(text, t);
            // Any other failure is wrapped in a new `EPException` that carries only the text, so
            // the original stack trace is kept only in the log.
            throw new EPException(text);
        }
    }

}
