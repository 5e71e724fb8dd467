// Plain stand-in for the host game's NBT tag compound: named values kept in a map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bq
{
    private final Map<String, Number> values = new HashMap<>();

    /** Booleans are kept as bytes. */
    public void a(String key, boolean value)
    {
        values.put(key, (byte)(value ? 1 : 0));
    }

    public void a(String key, byte value)
    {
        values.put(key, value);
    }

    public void a(String key, short value)
    {
        values.put(key, value);
    }

    public void a(String key, double value)
    {
        values.put(key, value);
    }

    public boolean b(String key)
    {
        return values.containsKey(key);
    }

    public byte c(String key)
    {
        return values.getOrDefault(key, 0).byteValue();
    }

    public short d(String key)
    {
        return values.getOrDefault(key, 0).shortValue();
    }

    public double h(String key)
    {
        return values.getOrDefault(key, 0).doubleValue();
    }

    public boolean n(String key)
    {
        return c(key) != 0;
    }
}
