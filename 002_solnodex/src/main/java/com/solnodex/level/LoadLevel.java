/*
 * Loads a level from two image resources, copying each pixel of the base image into tiles and each
 * pixel of the overlay image into tiles_overlay as one int per tile. The base image also sets the
 * level's width and height.
 */
package com.solnodex.level;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class LoadLevel extends Level
{
    public LoadLevel(String path, String overlay)
    {
        super(path, overlay);
    }

    @Override
    public void loadLevel(String path, String overlay)
    {
        try
        {
            BufferedImage image = ImageIO.read(LoadLevel.class.getResource(path));
            int w = width = image.getWidth();
            int h = height = image.getHeight();

            tiles = new int[w * h];
            // getRGB fills row by row with scan width w, so pixel (x,y) lands at index x + y*w; in
            // a 64-pixel-wide image, (3,2) is at 131.
            image.getRGB(0, 0, w, h, tiles, 0, w);

            BufferedImage imageOverlay = ImageIO.read(LoadLevel.class.getResource(overlay));
            int o_w = imageOverlay.getWidth();
            int o_h = imageOverlay.getHeight();

            tiles_overlay = new int[o_w * o_h];
            imageOverlay.getRGB(0, 0, o_w, o_h, tiles_overlay, 0, o_w);
        } catch (IOException e)
        {
            e.printStackTrace();
            System.err.println("Could not load level file!");
        }

        // check if level 1
        if ( path.equals("/levels/level_earth.png") )
        {

        }

        // check if level 2
        if ( path.equals("/levels/level_mycophla.png"))
        {

        }

        // check if level 3
        if ( path.equals("/levels/level_iclops.png"))
        {

        }

        // check if level 4
        if ( path.equals("/levels/level_nethlar.png") )
        {

        }

        // check if level 5
        if ( path.equals("/levels/level_castletopia.png"))
        {

        }
    }
}
