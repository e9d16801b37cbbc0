/*
 * Immutable pairing of a status message with an array of ServiceStatusException details; the
 * constructor stores both references and the getters return them as stored, without copying.
 */
package com.espertech.esper.eeutil.domain.service;

public class ServiceStatusText
{
	private final String message;
	private final ServiceStatusException[] details;

	public ServiceStatusText(String message, ServiceStatusException[] details)
	{
		this.message = message;
		this.details = details;
	}

	public String getMessage()
	{
		return message;
	}

	public ServiceStatusException[] getDetails()
	{
		return details;
	}
}
