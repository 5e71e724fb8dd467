// Plain stand-in for the host game's NBT tag compound: named numbers and strings kept in a map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bq
{
    private final Map<String, Object> values = new HashMap<>();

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

    public void a(String key, String value)
    {
        values.put(key, value);
    }

    public boolean b(String key)
    {
        return values.containsKey(key);
    }

    public byte c(String key)
    {
        return ((Number)values.getOrDefault(key, 0)).byteValue();
    }

    public short d(String key)
    {
        return ((Number)values.getOrDefault(key, 0)).shortValue();
    }

    public double h(String key)
    {
        return ((Number)values.getOrDefault(key, 0)).doubleValue();
    }

    public boolean n(String key)
    {
        return c(key) != 0;
    }

    public String i(String key)
    {
        return (String)values.getOrDefault(key, "");
    }
}
