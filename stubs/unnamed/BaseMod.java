// Plain stand-in for the mod loader's mod base.
package unnamed;

import java.util.Map;

public abstract class BaseMod
{
    /** The loader that loads this mod. */
    protected ModLoader loader;

    public abstract void load();

    /** Adds the mod's renderers: entity class to renderer. */
    public void addRenderer(Map map)
    {
    }
}
