// Plain stand-in for another host game creature type that goblins hunt; none lives in this world.
package unnamed;

public abstract class pa extends qj
{
    public pa(yc world)
    {
        super(world);
    }
}
