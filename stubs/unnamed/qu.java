// Plain stand-in for the host game's creature type that goblins hunt; none lives in this world.
package unnamed;

public abstract class qu extends qj
{
    public qu(yc world)
    {
        super(world);
    }
}
