// Stand-in for the host (a Spigot server): block data, one generic implementation answering from a block's [key=value] state.
package org.bukkit.craftbukkit.block;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.data.AnaloguePowerable;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Orientable;
import org.bukkit.block.data.type.Chest;
import org.bukkit.block.data.type.NoteBlock;
import org.bukkit.block.data.type.Repeater;
import org.bukkit.block.data.type.Stairs;

/**
 * Every BlockData here is a dynamic proxy over a key=value map, so getters are answered by name
 * and equality is by identity, unlike Bukkit, where two equal block states compare equal.
 */
public final class CraftBlockData implements InvocationHandler {

    /** The block data types of the materials that have more than plain block data. */
    private static final Map<Material, Class<?>> TYPES = Map.of(
            Material.NOTE_BLOCK, NoteBlock.class, Material.OAK_STAIRS, Stairs.class, Material.CHEST, Chest.class,
            Material.WHEAT, Ageable.class, Material.OAK_LOG, Orientable.class, Material.REPEATER, Repeater.class,
            Material.REDSTONE_WIRE, AnaloguePowerable.class);

    /** The game's defaults for the keys a placement leaves unset; a set's members are joined by |. */
    private static final Map<Material, String> DEFAULTS = Map.of(
            Material.NOTE_BLOCK, "instrument=piano,note=0,powered=false",
            Material.OAK_STAIRS, "facing=north,shape=straight",
            Material.CHEST, "facing=north,type=single",
            Material.WHEAT, "age=0,maximum_age=7",
            Material.OAK_LOG, "axis=y,axes=x|y|z",
            Material.REPEATER, "facing=north,delay=1,locked=false,powered=false",
            Material.REDSTONE_WIRE, "power=0,maximum_power=15");

    private final Map<String, String> state;

    private CraftBlockData(Map<String, String> state) {
        this.state = state;
    }

    public static BlockData create(Material type, Map<String, String> values) {
        Map<String, String> state = parse(DEFAULTS.getOrDefault(type, ""));
        state.putAll(values);
        List<Class<?>> types = new ArrayList<>(List.of(BlockData.class));
        if (TYPES.containsKey(type)) {
            types.add(TYPES.get(type));
        }
        return (BlockData) Proxy.newProxyInstance(CraftBlockData.class.getClassLoader(), types.toArray(new Class<?>[0]), new CraftBlockData(state));
    }

    /** Reads key=value pairs separated by commas. */
    public static Map<String, String> parse(String pairs) {
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs.split(",")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                map.put(keyValue[0].trim().toLowerCase(), keyValue[1].trim().toLowerCase());
            }
        }
        return map;
    }

    /** getMaximumAge reads the key maximum_age, isPowered powered, hasEye eye. */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return state.toString();
            }
        }
        // A setter maps to a key such as set_age that is never present and throws, rather than
        // changing the data as Bukkit's setters do.
        String key = method.getName().replaceFirst("^(get|is|has)", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        return convert(state.get(key), method.getGenericReturnType());
    }

    private static Object convert(String value, Type type) {
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        if (type == Note.class) {
            return new Note(Integer.parseInt(value));
        }
        if (type instanceof ParameterizedType) {
            Set<Object> set = new LinkedHashSet<>();
            for (String member : value.split("\\|")) {
                set.add(convert(member, ((ParameterizedType) type).getActualTypeArguments()[0]));
            }
            return set;
        }
        for (Object constant : ((Class<?>) type).getEnumConstants()) {
            if (((Enum<?>) constant).name().equalsIgnoreCase(value)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No " + type.getTypeName() + " named " + value);
    }
}
