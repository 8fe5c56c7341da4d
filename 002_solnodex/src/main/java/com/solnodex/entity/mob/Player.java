/*
 * Drives the keyboard-controlled player once per update: left and right keys become a horizontal
 * step, gravity and jumps become a vertical step, and the tiles hit by that step are checked for
 * death, level exits, checkpoints and the end lever before the player moves. Respawns and level
 * changes read and write the static level number and name on Main and the static lives and health
 * here, so these persist across levels. update sets animSprite and collidingWithLever, which
 * render and drawToScreen then read, so update has to run before them each frame.
 */
package com.solnodex.entity.mob;

import com.solnodex.Main;
import com.solnodex.graphics.AnimatedSprite;
import com.solnodex.graphics.Screen;
import com.solnodex.graphics.Sprite;
import com.solnodex.graphics.SpriteSheet;
import com.solnodex.input.Keyboard;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Player extends Mob
{
    /**
     * Set and cleared within one update; it only sends control into the jump branch.
     */
    private boolean isJumping=false;
    private Keyboard keyboard;
    private Sprite sprite;
    /**
     * Set at the end of each update to whether move was called, so the animation branch reads the
     * previous update's value.
     */
    private boolean walking = false;

    public AnimatedSprite left = new AnimatedSprite(SpriteSheet.player_left, 16, 16, 3, 8);
    public AnimatedSprite right = new AnimatedSprite(SpriteSheet.player_right, 16, 16, 3, 8);
    /**
     * animSprite points at one of the two shared animation objects, so setFrame and update change
     * that direction's own frame state.
     */
    public AnimatedSprite animSprite = right;

    /**
     * Static, so every Player shares them and they carry over when a level loads; update adds a
     * life per level advanced and removes one per death.
     */
    public static int lives = 4;
    public static int health = 100;

    /**
     * Pixel position of the last checkpoint touched; 0,0 means none, and respawn uses it only when
     * both coordinates are nonzero.
     */
    public int checkpoint_x = 0, checkpoint_y = 0;

    /**
     * Positive values move up; each update subtracts gravity, so with nothing below, the fall step
     * grows by 0.24 pixels per update: 0.24, 0.48, 0.72 and so on.
     */
    private float upwardsVelocity = 0;
    private float gravity = 0.24f;

    public Player(int x, int y, Keyboard keyboard)
    {
        super();
        // Spawn coordinates arrive in tiles; shifting left by 4 multiplies by 16 to give pixels,
        // so tile (10,14) becomes (160,224).
        this.x = x << 4;
        this.y = y << 4;
        this.keyboard = keyboard;
        sprite = right;
    }

    /**
     * This function sets the player image to be over the tile (coming from 0,0 = top left)
     *
     * @param x the tile's x coordinate
     * @param y the tile's y coordinate
     */
    public void teleport(int x, int y)
    {
        this.x = x << 4;
        this.y = y << 4;
    }

    public boolean collidingWithLever = false;

    @Override
    public void update()
    {
        // Screen y grows downwards, so a negative ya moves up.
        double xa = 0, ya = 0, speed = 2;

        // while a key is pressed, move in the desired direction
        if(keyboard.left) { animSprite = left; xa -= speed; }
        if(keyboard.right) { animSprite = right; xa += speed; }

        // Jump
        upwardsVelocity -= gravity;
        // Negating turns the upward velocity into a screen step: after a jump sets it to 4, the
        // next update gives 4 - 0.24 = 3.76 and ya = -3.76, and the rise lasts about 17 updates (4
        // / 0.24) before ya turns positive.
        ya -= upwardsVelocity;
        // Hitting a floor or ceiling cancels the velocity, but ya keeps its value, and the jump
        // test and tile checks below still use it.
        if(collision(0, ya)) { upwardsVelocity = 0; }
        // A jump starts only when the pending downward step is blocked, as when standing on
        // ground; a ceiling above does not count.
        if(keyboard.up && ya > 0 && collision(0, ya)) { isJumping = true; }

        // Animation code
        if(keyboard.left && keyboard.right)
        {
            // Opposite keys cancel out (xa is 0), so the animation holds its first frame.
            animSprite.setFrame(0);
        }
        else if(walking && keyboard.left || walking && keyboard.right)
        {
            // Advances the walk cycle only when a direction key is held and the previous update
            // moved.
            animSprite.update();
        }
        else
        {
            animSprite.setFrame(0);
        }

        // jumping code
        if(isJumping)
        {
            // The return skips the death, exit, checkpoint and lever checks and the move for this
            // update; the rise starts on the next call.
            upwardsVelocity = 4;
            isJumping = false;
            return;
        }

        // death code
        if ( lives <= 0 ) { lives = 0; }

        // A kill tile on the pending step, or health at 0 or below, respawns the player at the
        // stored checkpoint if one is set, else at the level's fixed start tile, costing one life
        // and restoring health to 100. A level_i outside 1 to 5 skips the respawn.
        if(collision_kill(xa, ya) || health <= 0)
        {
            if ( Main.level_i == 1 )
            {
                if (checkpoint_x != 0 && checkpoint_y != 0)
                {
                    // Dividing by 16 turns pixels back into tiles for teleport, dropping any
                    // remainder: checkpoint_x 173 gives tile 10, which places the player at pixel
                    // 160.
                    this.teleport(checkpoint_x / 16, checkpoint_y / 16);
                }
                else
                {
                    teleport(10, 14);
                }
                lives -= 1;
                health = 100;
            }

            if ( Main.level_i == 2 )
            {
                if (checkpoint_x != 0 && checkpoint_y != 0)
                {
                    this.teleport(checkpoint_x / 16, checkpoint_y / 16);
                }
                else
                {
                    teleport(13, 25);
                }
                lives -= 1;
                health = 100;
            }

            if ( Main.level_i == 3 )
            {
                if (checkpoint_x != 0 && checkpoint_y != 0)
                {
                    this.teleport(checkpoint_x / 16, checkpoint_y / 16);
                }
                else
                {
                    teleport(11, 31);
                }

                lives -= 1;
                health = 100;
            }

            if ( Main.level_i == 4)
            {
                if (checkpoint_x != 0 && checkpoint_y != 0)
                {
                    this.teleport(checkpoint_x / 16, checkpoint_y / 16);
                }
                else
                {
                    teleport(10, 31);
                }
                lives -= 1;
                health = 100;
            }

            if ( Main.level_i == 5 )
            {
                if (checkpoint_x != 0 && checkpoint_y != 0)
                {
                    this.teleport(checkpoint_x / 16, checkpoint_y / 16);
                }
                else
                {
                    teleport(10, 31);
                }

                lives -= 1;
                health = 100;
            }
        }

        // These ifs are not chained with else, so each branch returns after changing level_i;
        // without the return, setting level_i to 2 would let the next branch match and advance
        // again in the same update. Level 5 has no branch, so its teleporters do nothing. Each
        // advance loads the new maps, places the player at that level's start, clears the
        // checkpoint and grants one life.
        if ( collision_teleporter(xa, ya) )
        {
            if ( Main.level_i == 1 )
            {
                this.load_level("/levels/level_mycophla.png", "/levels/level_mycophla_overlay.png");
                teleport(13, 25);
                Main.level_i = 2;
                Main.level_name = "Mycophla";
                this.reset_checkpoint();
                lives += 1;
                return;
            }

            if ( Main.level_i == 2 )
            {
                this.load_level("/levels/level_iclops.png", "/levels/level_iclops_overlay.png");
                teleport(11, 31);
                Main.level_i = 3;
                Main.level_name = "Iclops";
                this.reset_checkpoint();
                lives += 1;
                return;
            }

            if ( Main.level_i == 3 )
            {
                this.load_level("/levels/level_nethlar.png", "/levels/level_nethlar_overlay.png");
                teleport(10, 31);
                Main.level_i = 4;
                Main.level_name = "Nethlar";
                this.reset_checkpoint();
                lives += 1;
                return;
            }

            if ( Main.level_i == 4 )
            {
                this.load_level("/levels/level_castletopia.png", "/levels/level_castletopia_overlay.png");
                teleport(10, 31);
                Main.level_i = 5;
                Main.level_name = "Castletopia";
                this.reset_checkpoint();
                lives += 1;
                return;
            }
        }

        if ( collision_checkpoint(xa, ya) )
        {
            // set a new checkpoint
            checkpoint_x = x;
            checkpoint_y = y;
        }

        if ( collision_endgame(xa, ya))
        {
            // drawToScreen reads this flag to show the prompt; any update without lever contact
            // clears it.
            collidingWithLever = true;
            if ( Main.getInstance().keyboard.press_lever )
            {
                // Winning needs lever contact and the lever key in the same update.
                Main.getInstance().state = Main.State.WIN;
            }
        } else {
            collidingWithLever = false;
        }


        // ya stays nonzero while gravity acts (0.24 on the update after landing), so move runs on
        // most updates.
        if ( xa == 0 && ya == 0 )
        {
            walking = false;
        } else {
            move(xa, ya);
            walking = true;
        }
    }

    public void load_level( String path, String overlay )
    {
        // Replaces the maps on Main's shared level object; the player's position is left as it is.
        Main.getInstance().level.loadLevel(path, overlay);
    }

    public void reset_checkpoint()
    {
        // Restores the 0,0 unset marker, so respawns in the new level use its start tile.
        checkpoint_x = 0;
        checkpoint_y = 0;
    }


    // draw graphics that are not subject to scrolling
    public void drawToScreen(Graphics g)
    {
        // Drawn at the fixed screen point (100,100), and only while the last update found the
        // lever.
        if ( collidingWithLever )
        {
            g.setColor( Color.WHITE );
            g.setFont( new Font("Latha", Font.BOLD, 18) );
            g.drawString( "Press \"E\" to pull the lever of faith, and save the worlds!", 100, 100 );
        }
    }

    @Override
    public void render(Screen screen)
    {
        // The sprite is refreshed from the current frame on each render, so frame changes made in
        // update show at once.
        sprite = animSprite.getSprite();
        screen.renderPlayer(x, y, sprite);
    }
}
