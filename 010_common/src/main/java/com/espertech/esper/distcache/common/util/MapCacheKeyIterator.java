/*
 * Yields event beans by walking a key iterator and looking each key up in the map, skipping keys
 * with no value and values the bean getter turns into null. hasNext prefetches one bean into a
 * field that next hands out and clears, so callers may call next with or without a prior hasNext.
 */
package com.espertech.esper.distcache.common.util;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapCacheKeyIterator implements Iterator<EventBean> {

    private final BeanGetter beanGetter;
    private final Map cache;
    private final Iterator<Object> keyIterator;

    /**
     * Prefetched bean; null means nothing is buffered and getNext must run.
     */
    private EventBean next;

    public MapCacheKeyIterator(BeanGetter beanGetter, Map cache, Iterator<Object> keyIterator) {
        this.beanGetter = beanGetter;
        this.cache = cache;
        this.keyIterator = keyIterator;
    }

    @Override
    public boolean hasNext() {
        if (next != null) {
            return true;
        }
        getNext();
        return next != null;
    }

    @Override
    public EventBean next() {
        // Lets next work without a prior hasNext call.
        if (next == null) {
            getNext();
        }
        if (next == null) {
            throw new NoSuchElementException();
        }
        EventBean result = next;
        // Clearing the buffer stops the same bean being returned twice.
        next = null;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    // Advances to the next key whose cached value maps to a bean; leaves next null when keys run out.
    private void getNext() {
        while (keyIterator.hasNext()) {
            Object nextKey = keyIterator.next();
            Object nextValue = cache.get(nextKey);
            // A key missing from the map, or mapped to null, is skipped rather than ending the
            // walk.
            if (nextValue == null) {
                continue;
            }
            EventBean nextBean = beanGetter.valueToBean(nextValue);
            if (nextBean == null) {
                continue;
            }
            next = nextBean;
            return;
        }
    }
}
