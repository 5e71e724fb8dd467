// Plain stand-in for the host game's entity data watcher: numbered data slots.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher
{
    private final Map<Integer, Object> slots = new HashMap<>();

    /** Registers a slot with its first value. */
    public void a(int slot, Object value)
    {
        slots.put(slot, value);
    }

    /** Updates a slot. */
    public void b(int slot, Object value)
    {
        slots.put(slot, value);
    }

    public byte a(int slot)
    {
        return (Byte)slots.get(slot);
    }
}
