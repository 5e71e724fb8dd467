// Plain stand-in for the host game's model base: it counts the parts and boxes drawn.
package unnamed;

public abstract class axa
{
    /** Attack swing progress; above -9990 the swing pose applies. */
    public float p;
    /** Riding pose. */
    public boolean q;
    public int partsDrawn, boxesDrawn;

    /** Renders the model: entity, limb swing, swing amount, age, head yaw, head pitch, scale. */
    public abstract void a(lq entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale);
}
