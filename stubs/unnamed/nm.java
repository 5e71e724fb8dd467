// Plain stand-in for one of the host game's AI tasks; no job needs it to act.
package unnamed;

public class nm extends AiTask
{
    public final float speed;
    public final boolean flag;

    public nm(md owner, float speed, boolean flag)
    {
        super(owner);
        this.speed = speed;
        this.flag = flag;
    }
}
