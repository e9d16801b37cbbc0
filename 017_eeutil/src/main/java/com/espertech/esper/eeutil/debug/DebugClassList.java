/*
 * Builds, once at class load, the fixed table of class-to-id pairs that DebugKryoFactory registers
 * with Kryo, so that writing and reading use the same ids. Ten core types get ids from OFFSET
 * upward, shard classes get ids from 1000, and query/answer class pairs get ids from 5000.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventIndexData;
import com.espertech.esper.eeutil.domain.debug.shard.DebugFilterParameter;
import com.espertech.esper.eeutil.domain.debug.shard.DebugShardEnum;

import java.util.ArrayList;
import java.util.List;

public class DebugClassList {
    /**
     * The ten core ids run from OFFSET to OFFSET+9, that is 2147383647 to 2147383656, which stays
     * below Integer.MAX_VALUE, so the additions do not overflow.
     */
    private final static int OFFSET = 2147383647;

    public static List<DebugClassEntry> CLASSES = new ArrayList<>();
    public static class DebugClassEntry {

        private final Class clazz;
        private final int id;

        public DebugClassEntry(Class clazz, int id) {
            this.clazz = clazz;
            this.id = id;
        }

        public Class getClazz() {
            return clazz;
        }

        public int getId() {
            return id;
        }
    }

    static {
        // kryo fixed classes
        CLASSES.add(new DebugClassEntry(DebugEventQWrapper.class, OFFSET));
        CLASSES.add(new DebugClassEntry(DebugEventAWrapper.class, OFFSET+1));
        CLASSES.add(new DebugClassEntry(DebugEventQAEnum.class, OFFSET+2));
        CLASSES.add(new DebugClassEntry(DebugDetail.class, OFFSET+3));
        CLASSES.add(new DebugClassEntry(DebugFileHeaderRaw.class, OFFSET+4));
        CLASSES.add(new DebugClassEntry(DebugFilterParameter.class, OFFSET+5));
        CLASSES.add(new DebugClassEntry(DebugFilterParameter[].class, OFFSET+6));
        CLASSES.add(new DebugClassEntry(DebugEventDetail.class, OFFSET+7));
        CLASSES.add(new DebugClassEntry(DebugEventDetail[].class, OFFSET+8));
        CLASSES.add(new DebugClassEntry(DebugEventIndexData.class, OFFSET+9));

        // shard classes
        int offset = 1000;
        // Ids follow enum declaration order, so reordering or inserting constants in
        // DebugShardEnum shifts the ids of every later shard class.
        for (DebugShardEnum shard : DebugShardEnum.values()) {
            CLASSES.add(new DebugClassEntry(shard.getShardClass(), offset++));
        }

        // q and a class pairs
        offset = 5000;
        // Each pair takes two consecutive ids, Q before A: the first pair gets 5000 and 5001, and
        // the second gets 5002 and 5003.
        for (DebugEventQAPairClassEnum pair : DebugEventQAPairClassEnum.values()) {
            CLASSES.add(new DebugClassEntry(pair.getQclass(), offset));
            CLASSES.add(new DebugClassEntry(pair.getAclass(), offset+1));
            offset += 2;
        }
    }
}
