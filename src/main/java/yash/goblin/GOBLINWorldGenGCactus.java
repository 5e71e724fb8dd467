package yash.goblin;

import java.util.Random;

import unnamed.amq;
import unnamed.yc;

/**
 * Stands a cactus one to three blocks high on a free spot.
 */
public class GOBLINWorldGenGCactus
{
    public boolean a(yc world, Random random, int x, int y, int z)
    {
        if (world.a(x, y, z) != 0)
        {
            return false;
        }
        int height = 1 + random.nextInt(3);
        // Growth stops at the first occupied cell, so the cactus can be shorter than height. True
        // is still returned once the base is free.
        for (int i = 0; i < height && world.a(x, y + i, z) == 0; i++)
        {
            world.setBlock(x, y + i, z, amq.cactus.cm, 0);
        }
        return true;
    }
}
