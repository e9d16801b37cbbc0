package com.espertech.esper.server.webapp.util;

import com.espertech.esper.client.Configuration;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class for loading an EsperHA configuration or an Esper configuration.
 */
public class ConfigurationLoaderUtil {
    /** Log. */
    private static final Log log = LogFactory.getLog(ConfigurationLoaderUtil.class);

    /**
     * Returns a configuration file from the jar if found.
     * @param filename is the configuration file name
     * @param engineUri is the engine URI
     * @param destinationDir is the destination temp directory
     * @return file or null if not found
     */
    public static File getJarConfigFile(String filename, String engineUri, File destinationDir) {
        // load jar-internal configuration, then by engine uri
        File configFileEsper = new File(destinationDir, "conf/" + filename);
        // The shared "conf" folder wins over the per-engine "<engineUri>/conf" folder. With both
        // "conf/esper.xml" and "engine1/conf/esper.xml" present, the first is returned.
        if (configFileEsper.exists()) {
            return configFileEsper;
        }
        configFileEsper = new File(destinationDir, engineUri + "/conf/" + filename);
        if (configFileEsper.exists()) {
            return configFileEsper;
        }

        // Null means the file is in neither location.
        return null;
    }

    /**
     * Returns a configuration.
     * @param engineURI is the engine URI
     * @param configFile is the Esper configuration file to load
     * @param configFileHA is the EsperHA configuration file to load
     * @return configuration
     */
    public static Configuration loadConfiguration(String engineURI, File configFile, File configFileHA) {
        Configuration configuration;
        try {
            if (configFileHA != null) {
                // The HA class is loaded by name, so EsperHA is needed at run time only when an HA
                // file is given. If it is absent, the failure is reported as a
                // ClassNotFoundException below.
                Class cHA = Class.forName("com.espertech.esperha.client.ConfigurationHA");
                configuration = (Configuration) cHA.newInstance();
                configuration.configure(configFileHA);
                log.info("For engine URI '" + engineURI + "' HA configuration loaded from '" + configFileHA + "'");
            }
            else {
                // With no HA file a plain Configuration is used. If neither file is given, it
                // keeps its defaults.
                configuration = new Configuration();
            }

            // When both files are given, the plain file is applied to the same object after the HA
            // file.
            if (configFile != null) {
                configuration.configure(configFile);
                log.info("For engine URI '" + engineURI + "' configuration loaded from '" + configFile + "'");
            }
        }
        catch (ClassNotFoundException t) {
            String message = "Failed to configure engine URI '" + engineURI + "', an EsperHA class is not found: " + t.getMessage();
            log.error(message, t);
            throw new RuntimeException(message, t);
        }
        catch (Throwable t) {
            String message = "Failed to configure engine URI '" + engineURI + "': " + t.getMessage();
            log.error(message, t);
            throw new RuntimeException(message, t);
        }
        return configuration;
    }
}
