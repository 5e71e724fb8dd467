// Plain stand-in for the host game's model part: drawing it counts its boxes.
package unnamed;

public class ayf
{
    private final axa model;
    private int boxes;
    /** Rotation about x, y and z in radians, and the mirror flag. */
    public float f, g, h;
    public boolean i;
    public float pivotX, pivotY, pivotZ;

    public ayf(axa model, int textureX, int textureY)
    {
        this.model = model;
    }

    /** Adds a box: offset, size and inflation. */
    public void a(float x, float y, float z, int width, int height, int depth, float inflate)
    {
        boxes++;
    }

    /** Sets the pivot point. */
    public void a(float x, float y, float z)
    {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    /** Draws the part at a scale. */
    public void a(float scale)
    {
        model.partsDrawn++;
        model.boxesDrawn += boxes;
    }
}
