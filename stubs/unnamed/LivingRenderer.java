// Plain stand-in for the host game's living renderer: it loads the texture and poses and draws the model.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class LivingRenderer
{
    public final axa model;

    public LivingRenderer(axa model)
    {
        this.model = model;
    }

    /** Renders the entity once and tells what was drawn. */
    public String render(md entity) throws IOException
    {
        BufferedImage texture;
        try (InputStream in = LivingRenderer.class.getResourceAsStream(entity.aG))
        {
            if (in == null) throw new IOException("missing texture " + entity.aG);
            texture = ImageIO.read(in);
        }
        model.q = entity.o != null;
        model.partsDrawn = model.boxesDrawn = 0;
        model.a(entity, entity.limbSwing, entity.limbSwingAmount, entity.age, entity.z - entity.ax, entity.A, 0.0625F);
        return model.getClass().getSimpleName() + " with " + entity.aG + " (" + texture.getWidth() + "x" + texture.getHeight()
                + "): " + model.partsDrawn + " parts, " + model.boxesDrawn + " boxes";
    }
}
