// Plain stand-in for the host game's potion effect on a living entity.
package unnamed;

public class lm
{
    public final int id, duration, amplifier;

    public lm(int id, int duration, int amplifier)
    {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String toString()
    {
        return ll.byId[id].name + " " + duration + " ticks";
    }
}
