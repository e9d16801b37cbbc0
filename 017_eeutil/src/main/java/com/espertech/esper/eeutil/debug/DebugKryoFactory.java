/*
 * Creates a new Kryo instance on each call, registers every DebugClassList entry under its fixed
 * id, and adds a list serializer, so no instance is shared between callers.
 */
package com.espertech.esper.eeutil.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.serializers.CollectionSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.objenesis.strategy.StdInstantiatorStrategy;

public class DebugKryoFactory {

    public static Kryo make() {
        Kryo kryo = new Kryo();
        // Objenesis's StdInstantiatorStrategy creates objects without running their constructors.
        kryo.setInstantiatorStrategy(new StdInstantiatorStrategy());

        // Register core classes
        for (DebugClassList.DebugClassEntry entry : DebugClassList.CLASSES) {
            kryo.register(entry.getClazz(), entry.getId());
        }

        // handle collections
        kryo.register(Arrays.asList().getClass(), new CollectionSerializer() {
            protected Collection create(Kryo kryo, Input input, Class<Collection> type) {
                return new ArrayList();
            }
        });

        return kryo;
    }

}
