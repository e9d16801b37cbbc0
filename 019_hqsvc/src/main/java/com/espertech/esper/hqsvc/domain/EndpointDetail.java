package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.mgmt.EngineInstance;

import java.util.List;

/**
 * For endpoint information
 */
public class EndpointDetail {

    /**
     * The three-argument constructor sets the engines and the default flag, while the two-argument
     * one sets only the message; the remaining fields stay null.
     */
    private String endpointName;
    /**
     * The engine list is stored and returned by reference, not copied.
     */
    private List<EngineInstance> engines;
    /**
     * The field is isDefault but the accessors are getDefault and setDefault, so the bean property
     * is named default.
     */
    private Boolean isDefault;
    private String message;

    /**
     * Ctor.
     * @param endpointName endpoint name
     * @param engines engines
     * @param aDefault true for default endpoint
     */
    public EndpointDetail(String endpointName, List<EngineInstance> engines, Boolean aDefault) {
        this.endpointName = endpointName;
        this.engines = engines;
        isDefault = aDefault;
    }

    /**
     * Ctor.
     * @param endpointName endpoint name
     * @param message message for error
     */
    public EndpointDetail(String endpointName, String message) {
        this.endpointName = endpointName;
        this.message = message;
    }

    /**
     * Ctor.
     */
    public EndpointDetail() {
    }

    /**
     * Returns endpoint name
     * @return name
     */
    public String getEndpointName() {
        return endpointName;
    }

    /**
     * Returns engines
     * @return engines
     */
    public List<EngineInstance> getEngines() {
        return engines;
    }

    /**
     * Returns true if default
     * @return true for default
     */
    public Boolean getDefault() {
        return isDefault;
    }

    /**
     * Returns error message
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets endpoint name
     * @param endpointName to set
     */
    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    /**
     * Sets engines
     * @param engines to set
     */
    public void setEngines(List<EngineInstance> engines) {
        this.engines = engines;
    }

    /**
     * Set default flag
     * @param aDefault to set
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Set message
     * @param message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
