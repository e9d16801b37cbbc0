/*
 * Holds the NamedWindowDesc entries that XMLMarshaller writes under a namedwindows element. The
 * list starts empty and mutable, so entries can be added without calling the setter first.
 */
package com.espertech.esper.jmx.agent.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NamedWindowCollection
{
		private List<NamedWindowDesc> namedwindows = new ArrayList<NamedWindowDesc>();



		public List<NamedWindowDesc> getNamedwindows()
		{
			if(namedwindows == null) { return Collections.emptyList();
			}return namedwindows;
		}


		public void setNamedwindows(List<NamedWindowDesc> namedwindows)
		{
			this.namedwindows = namedwindows;
		}


		public void add(NamedWindowDesc desc)
		{
			this.namedwindows.add(desc);
		}
	}
