package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Information about a registered client.
 */
@XmlRootElement
public class ClientDetail implements Serializable {
    /**
     * Marked as an XML root element, so JAXB builds instances through the public no-arg
     * constructor and fills them through the setters; that constructor must stay.
     */
    private String clientId;
    private String browser;
    /**
     * Each lifecycle date is its own formatted string and stays null until set, and nothing here
     * checks their order.
     */
    private String createdDate;
    private String openedDate;
    private String closedDate;
    private String deletedDate;
    /**
     * Stored as passed, with no format check.
     */
    private String remoteAddress;
    /**
     * A wrapper Boolean that may be null. Its getter is getSecure because the JavaBeans is-prefix
     * applies only to primitive boolean.
     */
    private Boolean secure;
    /**
     * State is a free string, not an enum, so nothing here limits its values.
     */
    private String state;
    /**
     * Stored as given, and its form as a URL is not checked.
     */
    private String websocketURL;

    /**
     * Ctor.
     * @param clientId client id
     * @param browser browser type
     * @param createdDate date created
     * @param openedDate date opened
     * @param closedDate date closed
     * @param deletedDate date deleted
     * @param remoteAddress remote address
     * @param secure true for secure
     * @param state current state
     * @param websocketURL url for websocket
     */
    public ClientDetail(String clientId, String browser, String createdDate, String openedDate, String closedDate, String deletedDate, String remoteAddress, Boolean secure, String state, String websocketURL) {
        // All arguments are assigned as given, with no null checks.
        this.clientId = clientId;
        this.browser = browser;
        this.createdDate = createdDate;
        this.openedDate = openedDate;
        this.closedDate = closedDate;
        this.deletedDate = deletedDate;
        this.remoteAddress = remoteAddress;
        this.secure = secure;
        this.state = state;
        this.websocketURL = websocketURL;
    }

    /**
     * Ctor.
     */
    public ClientDetail() {
    }

    /**
     * Returns client id
     * @return client id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns the browser
     * @return browser
     */
    public String getBrowser() {
        return browser;
    }

    /**
     * Returns the created date
     * @return created date
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the remote address
     * @return address
     */
    public String getRemoteAddress() {
        return remoteAddress;
    }

    /**
     * Returns true for secure
     * @return true if secure
     */
    public Boolean getSecure() {
        return secure;
    }

    /**
     * Returns state
     * @return state
     */
    public String getState() {
        return state;
    }

    /**
     * Returns the closed date
     * @return date
     */
    public String getClosedDate() {
        return closedDate;
    }

    /**
     * Returns the opened date
     * @return date
     */
    public String getOpenedDate() {
        return openedDate;
    }

    /**
     * Returns the deleted date
     * @return date
     */
    public String getDeletedDate() {
        return deletedDate;
    }

    /**
     * Set client id
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets browser type
     * @param browser to set
     */
    public void setBrowser(String browser) {
        this.browser = browser;
    }

    /**
     * Sets register date
     * @param createdDate to set
     */
    public void setCreatedDate(String createdDate) {
        // This is the date that the setter describes as the register date.
        this.createdDate = createdDate;
    }

    /**
     * Sets opened date
     * @param openedDate to set
     */
    public void setOpenedDate(String openedDate) {
        this.openedDate = openedDate;
    }

    /**
     * Sets closed date
     * @param closedDate to set
     */
    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * Sets deleted date
     * @param deletedDate to set
     */
    public void setDeletedDate(String deletedDate) {
        this.deletedDate = deletedDate;
    }

    /**
     * Sets remote address.
     * @param remoteAddress to set
     */
    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    /**
     * Sets secure
     * @param secure to set
     */
    public void setSecure(Boolean secure) {
        this.secure = secure;
    }

    /**
     * Sets state
     * @param state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns URL for websocket
     * @return URL
     */
    public String getWebsocketURL() {
        return websocketURL;
    }

    /**
     * Sets websocket URL.
     * @param websocketURL to set
     */
    public void setWebsocketURL(String websocketURL) {
        this.websocketURL = websocketURL;
    }


}
