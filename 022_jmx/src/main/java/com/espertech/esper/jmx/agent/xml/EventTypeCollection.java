/*
 * Wraps a list of EventTypeDesc entries that XMLMarshaller writes under an eventtypes element and
 * XStreamUtil maps back to this class.
 */
package com.espertech.esper.jmx.agent.xml;

import java.util.Collections;
import java.util.List;

public class EventTypeCollection
{
		private List<EventTypeDesc> eventtypes;

		public EventTypeCollection(List<EventTypeDesc> namedwindows)
		{
			this.eventtypes = namedwindows;
		}

		public List<EventTypeDesc> getEventtypes()
		{
			if(eventtypes == null) { return Collections.emptyList();
			}return eventtypes;
		}

		public void setEventtypes(List<EventTypeDesc> eventtypes)
		{
			this.eventtypes = eventtypes;
		}

		public void add(EventTypeDesc desc)
		{
			// Appends to the list handed to the constructor or setter itself, so that list must be
			// non-null.
			this.eventtypes.add(desc);
		}
	}
