package yash.goblin;

import java.util.Random;

import unnamed.amq;
import unnamed.yc;

/**
 * Grows a goblin tree, a trunk of logs with a crown of leaves, on grass or dirt where the space
 * above is clear.
 */
public class GOBLINWorldGenGTrees
{
    /** Whether the blocks set should tell their neighbours. */
    private final boolean notify;

    public GOBLINWorldGenGTrees(boolean notify)
    {
        this.notify = notify;
    }

    public boolean a(yc world, Random random, int x, int y, int z)
    {
        int below = world.a(x, y - 1, z);
        // Any ground but amq.x or amq.y is refused before the space is checked.
        if (below != amq.x.cm && below != amq.y.cm)
        {
            return false;
        }
        int height = 4 + random.nextInt(3);
        // The trunk and the crown around its top need clear space.
        for (int j = y; j <= y + height + 1; j++)
        {
            // From y + height − 2 upward a 5 × 5 area must be clear for the crown; below that,
            // only the trunk column. The check reaches y + height + 1, one layer above the top
            // leaves.
            int r = j < y + height - 2 ? 0 : 2;
            for (int i = x - r; i <= x + r; i++)
            {
                for (int k = z - r; k <= z + r; k++)
                {
                    if (world.a(i, j, k) != 0)
                    {
                        return false;
                    }
                }
            }
        }
        // The ground under the trunk becomes amq.y, whichever of the two it was.
        world.setBlock(x, y - 1, z, amq.y.cm, 0);
        for (int j = y + height - 3; j <= y + height; j++)
        {
            // The crown spans the top four layers: two at r = 2, then two at r = 1. With height 4
            // that is y+1 and y+2 wide, y+3 and y+4 narrow.
            int r = j < y + height - 1 ? 2 : 1;
            for (int i = x - r; i <= x + r; i++)
            {
                for (int k = z - r; k <= z + r; k++)
                {
                    // Corners are left out now and then, for a rounder crown.
                    boolean corner = Math.abs(i - x) == r && Math.abs(k - z) == r;
                    if (!corner || random.nextInt(2) == 0)
                    {
                        world.setBlock(i, j, k, amq.leaves.cm, 0);
                    }
                }
            }
        }
        // Logs go in after the leaves and overwrite those in the trunk column. The trunk tops out
        // at y + height − 1, so the layer at y + height keeps its leaf.
        for (int j = y; j < y + height; j++)
        {
            world.setBlock(x, j, z, amq.log.cm, 0);
        }
        return true;
    }
}
