package com.espertech.esper.ceppushsvc.client;

import com.espertech.esper.core.service.EPServiceProviderSPI;

/**
 * Version information of the push services.
 */
public class VersionPushServices
{
    /**
     * Tells whether the engine runs with HA, that is, whether the HA configuration class is present.
     * @param engine the engine
     * @return true for HA
     */
    public static boolean isEsperHAEnabled(EPServiceProviderSPI engine)
    {
        try
        {
            Class.forName("com.espertech.esperha.client.ConfigurationHA");
            return true;
        }
        catch (ClassNotFoundException ex)
        {
            return false;
        }
    }
}
