// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps raw Java values by key and prints them as tag text; set here takes any Object, where the
 * server's takes only NBTBase tags.
 */
public class NBTTagCompound {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public void set(String key, Object value) {
        map.put(key, value);
    }

    public Object get(String key) {
        return map.get(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /** The tag as text, e.g. {id:"minecraft:pig",Pos:[0.5d,64.0d,3.5d],Delay:20s}. */
    @Override
    public String toString() {
        return write(this);
    }

    private static String write(Object value) {
        if (value instanceof NBTTagCompound) {
            return ((NBTTagCompound) value).map.entrySet().stream().map(e -> e.getKey() + ":" + write(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().map(NBTTagCompound::write).collect(Collectors.joining(",", "[", "]"));
        }
        if (value instanceof String) {
            return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        if (value instanceof Double) {
            return value + "d";
        }
        if (value instanceof Short) {
            return value + "s";
        }
        return String.valueOf(value);
    }
}
