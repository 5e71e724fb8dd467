// Plain stand-in for one of the host game's AI tasks; no job needs it to act.
package unnamed;

public class nv extends AiTask
{
    public nv(md owner)
    {
        super(owner);
    }
}
