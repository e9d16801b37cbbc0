package org.n52.swe.sas.bindings;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Exception for invalid XML content. It can collect the errors found during
 * XML validation, and getMessage() appends them to the message.
 * 
 */
public class InvalidXMLContentException extends Exception 
{
	private static final long serialVersionUID = -5705266650634591453L;
	private static final Logger LOGGER = Logger.getLogger(InvalidXMLContentException.class.getName());
	/**
	 * Stays empty unless the list constructor runs, so getMessage() otherwise returns the plain
	 * message.
	 */
	private String message = "";
	
	/**
	 * Creates a new InvalidXMLContentException.
	 * 
	 * @param message the XML errors
	 * @param rootCause
	 */
	public InvalidXMLContentException(String message, Throwable rootCause) 
	{
		super(message, rootCause);
	}
		
	/**
     * Create a new InvalidXMLContentException.
     * @param message the XML errors
     */
	public InvalidXMLContentException(String message) {
		super(message);
	}
	
	/**
	 * Create a new InvalidXMLContentException with a list of validation errors,
	 * each of which is appended to the message as its own line.
	 * 
	 * @param message the XML errors
	 * @param validationErrors errors from validation
	 */
	public InvalidXMLContentException(String message, List validationErrors) {
		super(message);
				
		StringBuffer sb = new StringBuffer();
		for (Iterator iter = validationErrors.iterator(); iter.hasNext();) {
			// Each error is written via its toString() and ends with a newline; an empty list adds
			// nothing.
			sb.append("[Validation-Error] "+iter.next()+"\n");			
		}
		this.message = sb.toString();
	}
	
	@Override
	public String getMessage() {
		// No separator is inserted: "bad doc" with one error "x" gives "bad doc[Validation-Error]
		// x\n".
		return super.getMessage()+message;		
	}
	
	
}
