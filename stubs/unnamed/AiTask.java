// Plain stand-in for the host game's AI task base: a task that does not act here keeps its owner only.
package unnamed;

public class AiTask
{
    protected final md owner;

    public AiTask(md owner)
    {
        this.owner = owner;
    }

    /** Acts for one tick; true when it acted. */
    boolean tick()
    {
        return false;
    }
}
