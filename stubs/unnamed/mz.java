// Plain stand-in for one of the host game's AI tasks; no job needs it to act.
package unnamed;

public class mz extends AiTask
{
    public mz(md owner)
    {
        super(owner);
    }
}
