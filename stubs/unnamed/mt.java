// Plain stand-in for one of the host game's AI tasks; no job needs it to act.
package unnamed;

public class mt extends AiTask
{
    public mt(md owner)
    {
        super(owner);
    }
}
