// Plain stand-in for the host game's player inventory: up to 36 stacks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Inventory
{
    public final List<ur> stacks = new ArrayList<>();

    /** Adds a stack; false when the inventory is full. */
    public boolean a(ur stack)
    {
        if (stacks.size() >= 36) return false;
        return stacks.add(stack);
    }
}
