package com.espertech.esper.eeutil.domain.service;

/**
 * Describes one exception inside a ServiceStatusText: class name, message, stack trace and,
 * where known, the line, expression and field the problem refers to. A data class, not a
 * Throwable.
 */
public class ServiceStatusException
{
	private final String exceptionClass;
	private final String message;
	private final String stackTrace;
	private final Integer line;
	private final String expression;
	private final String fieldName;

	public ServiceStatusException(String exceptionClass, String message, String stackTrace, Integer line, String expression, String fieldName)
	{
		this.exceptionClass = exceptionClass;
		this.message = message;
		this.stackTrace = stackTrace;
		this.line = line;
		this.expression = expression;
		this.fieldName = fieldName;
	}

	public String getExceptionClass()
	{
		return exceptionClass;
	}

	public String getMessage()
	{
		return message;
	}

	public String getStackTrace()
	{
		return stackTrace;
	}

	public Integer getLine()
	{
		return line;
	}

	public String getExpression()
	{
		return expression;
	}

	public String getFieldName()
	{
		return fieldName;
	}
}
