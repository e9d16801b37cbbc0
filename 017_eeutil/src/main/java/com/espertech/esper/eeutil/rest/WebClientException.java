/*
 * Checked failure of a web client call; ServerRequestUtil converts it into an unchecked exception.
 */
package com.espertech.esper.eeutil.rest;

public class WebClientException extends Exception {
    public WebClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
