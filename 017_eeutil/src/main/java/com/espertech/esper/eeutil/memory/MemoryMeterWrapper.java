/*
 * Builds a memory meter only if reporting is requested and a probe measurement succeeds. When
 * disabled, both measure methods return null without touching the meter. Deep measurements share
 * one identity set across calls, unlike the probe meter, which gets a new set each call.
 */
package com.espertech.esper.eeutil.memory;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class MemoryMeterWrapper {

	private final MemoryMeterEsper memoryMeterSharedTracking;
	private final Set<Object> identityHashSet;
	private final boolean enabled;
	
	public MemoryMeterWrapper(boolean isReportMemory, boolean measureMemoryForEvents) {

		boolean memoryMeterEnabled = isReportMemory;
		MemoryMeterEsper memMeter = new MemoryMeterEsper(new Callable<Set<Object>>() {
			public Set<Object> call() throws Exception {
				return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
			}
		}, true);
		// probe the meter once; disable measuring if it is not supported at runtime
		if (memoryMeterEnabled) {
			try {
				memMeter.measure(new Object());
			} catch (RuntimeException ex) {
				memoryMeterEnabled = false;
			}
		}
		enabled = memoryMeterEnabled;
		if (enabled) {
			// The tracker callable returns this same set every time, so every measureDeepTracked
			// call works against one shared set rather than a fresh one.
			identityHashSet = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
			Callable<Set<Object>> identityTracker = new Callable<Set<Object>>() {
				public Set<Object> call() throws Exception {
					return identityHashSet;
				}
			};
			memoryMeterSharedTracking = new MemoryMeterEsper(identityTracker, measureMemoryForEvents);
		} else {
			identityHashSet = null;
			memoryMeterSharedTracking = null;
		}
	}
	
	public Long measureFlat(Object object) {
		// Null means "not measured", which ByteCount.add(Long) skips rather than counting as zero.
		if (!enabled || object == null) {
			return null;
		}
		return memoryMeterSharedTracking.measure(object);
	}
	
	public Long measureDeepTracked(Object object) {
		if (!enabled || object == null) {
			return null;
		}
		return memoryMeterSharedTracking.measureDeep(object);
	}

	public boolean isEnabled() {
		return enabled;
	}
}
