package com.espertech.esper.eeutil.license;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * A licence file: lines of name=value (Java properties). "Expiration" holds the date
 * (yyyy-MM-dd) and "Signature" the hexadecimal signature of the formatted text, which is every
 * other entry as "name=value" lines sorted by name. The file is the one the system property
 * "esperee.license" names, else "esperee.license" in the directory of the system property
 * "esperee.base", else in the working directory.
 */
public class License
{
    public final static String FILE_NAME = "esperee.license";
    private final static String SIGNATURE = "Signature";
    private final static String EXPIRATION = "Expiration";

    private final String licenseFileFullPath;
    private final Map<String, String> features;

    private License(String licenseFileFullPath, Map<String, String> features)
    {
        this.licenseFileFullPath = licenseFileFullPath;
        this.features = features;
    }

    public static License loadLicense() throws LicenseNotFoundException
    {
        String path = System.getProperty(FILE_NAME);
        File file;
        if (path != null)
        {
            file = new File(path);
        }
        else
        {
            file = new File(System.getProperty("esperee.base", "."), FILE_NAME);
        }
        if (!file.isFile())
        {
            throw new LicenseNotFoundException("License Not Found: no license file at " + file.getAbsolutePath());
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            properties.load(in);
        }
        catch (IOException ex)
        {
            throw new LicenseNotFoundException("License file " + file.getAbsolutePath() + " could not be read: " + ex.getMessage());
        }
        Map<String, String> features = new TreeMap<String, String>();
        for (String name : properties.stringPropertyNames())
        {
            features.put(name, properties.getProperty(name));
        }
        return new License(file.getAbsolutePath(), features);
    }

    public String getSignature()
    {
        return features.get(SIGNATURE);
    }

    public String getExpiration()
    {
        return features.get(EXPIRATION);
    }

    public String getFeature(String name)
    {
        return features.get(name);
    }

    public String getLicenseFileFullPath()
    {
        return licenseFileFullPath;
    }

    /**
     * The text the signature covers.
     */
    public String format()
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : features.entrySet())
        {
            if (!entry.getKey().equals(SIGNATURE))
            {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
            }
        }
        return text.toString();
    }
}
