/*
 * Computes an explosion in two calls. doExplosionA casts rays from the centre and collects into
 * destroyedBlocks each block coordinate a ray breaks, then hits and pushes the entities in a box
 * around the centre. doExplosionB plays the sound, shows particles if asked, sets every collected
 * block to 0 and, when isFlaming is true, may put fire on the cleared cells. destroyedBlocks is
 * the only state passed from A to B, so B clears nothing unless A ran first. isFlaming is read
 * only in B, so it can be set any time before that call.
 */
package yash.goblin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.amq;
import unnamed.aoe;
import unnamed.lh;
import unnamed.lq;
import unnamed.yc;

/**
 * The goblins' explosion. A works out the blocks it breaks and hurts and pushes the entities in
 * reach; B breaks those blocks, with sound, particles and, when flaming, fire.
 */
public class GOBLINExplosionG
{
    /** Strength a ray spends on each block it crosses, besides the distance. */
    private static final float BLOCK_COST = (1.0F + 0.3F) * 0.3F;

    /**
     * Read only by doExplosionB; it is false until set.
     */
    public boolean isFlaming;
    private final yc world;
    private final lq exploder;
    private final double explosionX;
    private final double explosionY;
    private final double explosionZ;
    private final float explosionSize;
    /**
     * The one source for ray strength, sound pitch and the fire chance.
     */
    private final Random random = new Random();
    /**
     * Coordinates are keyed as List.of(x, y, z), so two rays breaking the same cell leave one
     * entry, kept in the order it was first reached.
     */
    private final Set<List<Integer>> destroyedBlocks = new LinkedHashSet<>();

    public GOBLINExplosionG(yc world, lq exploder, double x, double y, double z, float size)
    {
        this.world = world;
        this.exploder = exploder;
        explosionX = x;
        explosionY = y;
        explosionZ = z;
        explosionSize = size;
    }

    /**
     * Of the 16 × 16 × 16 = 4096 grid points, only the 4096 − 14³ = 1352 on the cube's faces cast
     * a ray.
     */
    public void doExplosionA()
    {
        // Rays go out from the centre toward each cell on the surface of a 16-cube; each starts
        // with the power, give or take 30 percent, and loses it with distance and on blocks.
        for (int i = 0; i < 16; i++)
        {
            for (int j = 0; j < 16; j++)
            {
                for (int k = 0; k < 16; k++)
                {
                    // A point is skipped only if none of its three indices is 0 or 15, that is, it
                    // lies strictly inside the cube.
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15)
                    {
                        continue;
                    }
                    // Maps an index of 0..15 onto −1..1: 0 gives −1, 15 gives 1 and 7 gives about
                    // −0.067.
                    double dx = i / 15.0 * 2.0 - 1.0;
                    double dy = j / 15.0 * 2.0 - 1.0;
                    double dz = k / 15.0 * 2.0 - 1.0;
                    // Normalising makes each step move 0.3 blocks whatever the direction. Length
                    // is never 0, because every face point has one coordinate of ±1.
                    double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= length;
                    dy /= length;
                    dz /= length;
                    // Strength lies in [0.7, 1.3) times the size; for size 2.2 that is 1.54 up to
                    // 2.86.
                    float strength = explosionSize * (0.7F + random.nextFloat() * 0.6F);
                    double px = explosionX, py = explosionY, pz = explosionZ;
                    // Each point visited costs 0.225 after it is checked. A ray of 2.86 through
                    // empty cells alone visits 13 points, out to 3.6 blocks from the centre.
                    for (float step = 0.3F; strength > 0.0F; strength -= step * 0.75F)
                    {
                        // Math.floor rather than a cast keeps negative coordinates in the right
                        // cell: −0.2 gives −1, not 0.
                        int bx = (int)Math.floor(px), by = (int)Math.floor(py), bz = (int)Math.floor(pz);
                        // Any non-zero value here costs BLOCK_COST, 0.39. The cell is kept only if
                        // strength is still above zero after that cost.
                        if (world.a(bx, by, bz) != 0)
                        {
                            strength -= BLOCK_COST;
                            if (strength > 0.0F)
                            {
                                destroyedBlocks.add(List.of(bx, by, bz));
                            }
                        }
                        px += dx * step;
                        py += dy * step;
                        pz += dz * step;
                    }
                }
            }
        }

        // Entities within twice the power are hurt and pushed, more the nearer they are.
        double reach = explosionSize * 2.0;
        // The box reaches out by twice the size on each axis; size 2.2 gives 4.4.
        aoe area = new aoe(explosionX - reach, explosionY - reach, explosionZ - reach, explosionX + reach, explosionY + reach, explosionZ + reach);
        // Copying into a new ArrayList means the loop does not walk the collection that world.b
        // returned.
        for (lq entity : new ArrayList<lq>(world.b(exploder, area)))
        {
            // entity.f is divided by reach. A ratio above 1 or exactly 0 skips the entity.
            double distance = entity.f(explosionX, explosionY, explosionZ) / reach;
            if (distance > 1.0 || distance == 0.0)
            {
                continue;
            }
            double impact = 1.0 - distance;
            double dx = entity.t - explosionX, dy = entity.u - explosionY, dz = entity.v - explosionZ;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The amount is (impact² + impact) / 2 × 8 × size + 1, truncated. For size 2.2 and a
            // ratio of 0.5 it is 0.375 × 8 × 2.2 + 1 = 7.6, so 7. Near the centre it approaches 8
            // × 2.2 + 1, giving 18.
            entity.a(lh.explosion, (int)((impact * impact + impact) / 2.0 * 8.0 * explosionSize + 1.0));
            // The push points from the centre toward the entity's t, u, v and has length impact.
            entity.g(dx / length * impact, dy / length * impact, dz / length * impact);
        }
    }

    public void doExplosionB(boolean particles)
    {
        // The pitch is (1 ± up to 0.2) × 0.7, which lies between 0.56 and 0.84.
        world.playSound(explosionX, explosionY, explosionZ, "random.explode", 4.0F, (1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F) * 0.7F);
        if (particles)
        {
            world.a("hugeexplosion", explosionX, explosionY, explosionZ, 0.0, 0.0, 0.0);
        }
        for (List<Integer> block : destroyedBlocks)
        {
            // Every collected cell is cleared before the fire pass, so that pass finds them at 0.
            world.setBlock(block.get(0), block.get(1), block.get(2), 0, 0);
        }
        if (isFlaming)
        {
            for (List<Integer> block : destroyedBlocks)
            {
                int x = block.get(0), y = block.get(1), z = block.get(2);
                // The value world.a returns for the cell below indexes amq.p. A null entry is
                // ruled out before solid is read.
                amq below = amq.p[world.a(x, y - 1, z)];
                // The conditions run left to right, so a random number is drawn only for cleared
                // cells on a solid block. Each such cell then has a one-in-three chance of fire.
                if (world.a(x, y, z) == 0 && below != null && below.solid && random.nextInt(3) == 0)
                {
                    world.setBlock(x, y, z, amq.fire.cm, 0);
                }
            }
        }
    }
}
