/*
 * Loads a license once at construction and answers validity, expiry and feature queries against
 * it. isValid passes only if three checks pass in order: the signature is non-blank, it verifies
 * over lic.format() with the embedded hex key, and daysLeft() is not negative.
 */
package com.espertech.esper.eeutil.license;

import com.espertech.esper.eeutil.license.util.ByteHex;

import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * License manager that loads the license and verifies its signature and expiration.
 */
public class LicenseManagerImpl extends LicenseManager {
    
    private static final String PUBLIC_KEY = "30819F300D06092A864886F70D010101050003818D0030818902818100C1FD9A434803047BCEC6C3ECF9D2A975C9312393EE39B8F5FCF993120B8C30E48CA0D691C376E6C6B12BD60D1CD83AC94E75228CE0871D4946300417D9FBE38C13C58FD90F0140D3D76A6B9D2ECBA632E78BD757116EEBC33F7A4F75499D4619E180CF79B09083391C29A28CE08D6200D7343C7E578CC6BE0F4AA258D5CC5DE50203010001";
    /**
     * Pattern used to parse the license expiration, for example "2030-01-31".
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final int MS_A_DAY = 24 * 60 * 60 * 1000;
    
    private byte key[];
    private License lic;

    protected LicenseManagerImpl()
    {
        try {
            lic = License.loadLicense();
        }
        catch (LicenseNotFoundException e) {
            // Rethrows as an unchecked exception carrying only the message, so getInstance() fails
            // outright when no license is found.
            throw new RuntimeException(e.getMessage());
        }
        try {
            key = ByteHex.convert(PUBLIC_KEY);
        }
        catch (Exception e) {
            e.printStackTrace();
        }        
    }


    public boolean isValid()
        throws GeneralSecurityException
    {
        String signature = lic.getSignature();
        if (signature == null || signature.trim().length() == 0) {
            return false;
        }

        boolean valid = SignatureUtil.verify(lic.format(), ByteHex.convert(signature), key);
        if (!valid) {
            return false;
        }

        if (daysLeft() < 0) {
            return false;
        }

        return true;
    }

    public int daysLeft()
    {
        String expiration = lic.getExpiration();
        if (expiration == null)
        {
            return -1;
        }
        // Any expiration containing "n/a", or a blank one, means no expiry; the 0 it returns
        // passes the isValid check.
        if ((expiration.trim().length() == 0) || (expiration.indexOf("n/a") != -1))
        {
            return 0;
        }
        try
        {
            Date licDate = DATE_FORMAT.parse(expiration);
            long time = licDate.getTime() - System.currentTimeMillis();
            // Integer division truncates toward zero before adding 1. An expiry 2.5 days ahead
            // gives 1+2=3, one 1.5 days past gives 1+(-1)=0, and one 2.5 days past gives
            // 1+(-2)=-1, so isValid rejects the license only from about two days past expiry.
            int days = 1 + (int) (time / MS_A_DAY);
            return days;
        }
        catch (ParseException e)
        {
            return -1;
        }
    }

    public String getFeature(String name)
    {
        return lic.getFeature(name);
    }

    public boolean hasLicensorProduct(String productPartName)
    {
        String feature = getFeature("LicensorProduct");
        // Substring match, so a part name matches anywhere in the feature value; a missing feature
        // yields false.
        if ((feature != null) && (feature.indexOf(productPartName) >= 0)) {
            return true;
        }
        return false;
    }

    public String getLicenseFileFullPath() {
        return lic.getLicenseFileFullPath();
    }

}
