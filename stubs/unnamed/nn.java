// Plain stand-in for one of the host game's AI tasks; no job needs it to act.
package unnamed;

public class nn extends AiTask
{
    public final float speed;

    public nn(md owner, float speed)
    {
        super(owner);
        this.speed = speed;
    }
}
