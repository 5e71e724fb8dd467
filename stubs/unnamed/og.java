// Plain stand-in for the host game's hurt-by target AI task; no job needs it to act.
package unnamed;

public class og extends AiTask
{
    public final boolean flag;

    public og(md owner, boolean flag)
    {
        super(owner);
        this.flag = flag;
    }
}
