/*
 * Runs the game: a canvas in a window with one thread that updates 60 times a second and redraws
 * as often as it can. Play moves through six water levels and an end level held as static
 * instances; updateLevel swaps in the next one when the current level's counter reaches 2, adds a
 * time bonus to Player.score and spawns a new Player. Public static flags (theTitle, theHelp,
 * pause, gameOver, win, plus the stage and timer flags) decide what update runs and which overlays
 * render paints. Once a second the run loop lowers the active level's static time, and any level
 * time at 0 or below ends the game.
 */
package com.solnodex;

import com.solnodex.entity.mob.Player;
import com.solnodex.graphics.Screen;
import com.solnodex.input.Keyboard;
import com.solnodex.input.Mouse;
import com.solnodex.level.End;
import com.solnodex.level.Level;
import com.solnodex.level.WaterLevel1;
import com.solnodex.level.WaterLevel2;
import com.solnodex.level.WaterLevel3;
import com.solnodex.level.WaterLevel4;
import com.solnodex.level.WaterLevel5;
import com.solnodex.level.WaterLevel6;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Game extends Canvas implements Runnable {

	/**
	 * Internal resolution in pixels; scale stretches it to a 750 by 600 window.
	 */
	public static int width = 250;
	public static int height = 200;
	public static int scale = 3;

	public static String title = "Ludum Dare 29 \"Beneath the Surface\" - Scuba Sam";

	/**
	 * Set in createWindow and read once in run to print how long loading took.
	 */
	private static long startTimer = 0;

	private Thread thread;
	private boolean running = false;
	
	public Screen screen;

	public static Keyboard keyboard;
	public static Mouse mouse;
	
	
	private Level level;
	private static Player player;
	
	/**
	 * Level number shown in the HUD and on the lose screen; updateLevel sets it from 1 to 7.
	 */
	public static int theLevel = 0;
	
	public static boolean gameOver = false;
	/**
	 * Stage flags: at most one is true, and it names the transition updateLevel performs next;
	 * each branch clears its own flag and sets the following one.
	 */
	public static boolean levelOne = true;
	public static boolean levelTwo = false;
	public static boolean levelThree = false;
	public static boolean levelFour = false;
	public static boolean levelFive = false;
	public static boolean levelSix = false;
	public static boolean end = false;
	
	/**
	 * Timer flags: which level's time the run loop counts down and render prints; each branch
	 * turns the previous one off and its own on.
	 */
	public static boolean levelOneTimer = false;
	public static boolean levelTwoTimer = false;
	public static boolean levelThreeTimer = false;
	public static boolean levelFourTimer = false;
	public static boolean levelFiveTimer = false;
	public static boolean levelSixTimer = false;
	public static boolean levelEndTimer = false;
	
	public static boolean win = false;
	
	/**
	 * Built once when the class loads; their time fields are static, so each level class has one
	 * shared countdown.
	 */
	private static WaterLevel1 waterLevel1 = new WaterLevel1("/textures/maps/waterLevel1.png");
	private static WaterLevel2 waterLevel2 = new WaterLevel2("/textures/maps/waterLevel2.png");
	private static WaterLevel3 waterLevel3 = new WaterLevel3("/textures/maps/waterLevel3.png");
	private static WaterLevel4 waterLevel4 = new WaterLevel4("/textures/maps/waterLevel4.png");
	private static WaterLevel5 waterLevel5 = new WaterLevel5("/textures/maps/waterLevel5.png");
	private static WaterLevel6 waterLevel6 = new WaterLevel6("/textures/maps/waterLevel6.png");
	private static End endLevel = new End("/textures/maps/end.png");
	
	public static boolean playMusic = true;
	public static boolean pause = false;
	public static boolean theTitle = true;
	public static boolean theHelp = false;

	private BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	/**
	 * Backing array of image, so writing into it changes what drawImage paints without any further
	 * call.
	 */
	private int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();

	public Game() {
		init();		
	}
	
	Sound background = new Sound("res/sounds/background2.wav");
	Sound bubble = new Sound("res/sounds/bubbles.wav");
	
	public void init() {
		screen = new Screen(width, height);
		keyboard = new Keyboard();
		mouse = new Mouse();
		
		// level must be set before updateLevel reads level.level; the first branch fires the first
		// time it sees waterLevel1's counter at 1.
		level = waterLevel1;
		updateLevel();
		// Created after updateLevel because the first branch, unlike the others, spawns no player.
		player = new Player(32, 32, keyboard);
		level.add(player);
		bubble.play();
		
		// The canvas only receives these events while focused, which run requests at start.
		addKeyListener(keyboard);
		addFocusListener(keyboard);
		
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public static int getWindowWidth() {
		return width * scale;
	}

	public static int getWindowHeight() {
		return height * scale;
	}

	/**
	 * Called every tick; only acts when the current level's counter matches a branch and that
	 * branch's stage flag is set, so one call advances at most one stage.
	 */
	public void updateLevel() {
		if(level.level == 1 && levelOne) {
			levelOne = false;
			levelTwo = true;
			levelOneTimer = true;
			theLevel = 1;
			level = waterLevel1;
		} else if (level.level == 2 && levelTwo) {
			levelTwo = false;
			levelThree = true;
			levelOneTimer = false;
			levelTwoTimer = true;
			
			// More time left earns more points: 8 seconds left gives +15, 3 gives +10.
			if(WaterLevel1.time <= 5) {
				Player.score += 10;
			} else if (WaterLevel1.time <= 12 && WaterLevel1.time >= 6) {
				Player.score += 15;
			} else if (WaterLevel1.time >= 13) {
				Player.score += 30;
			}
			
			level = waterLevel2;
			theLevel = 2;
			// Each stage gets a fresh Player at its own spawn point, added to the new level.
			player = new Player(32, 32, keyboard);
			level.add(player);
		} else if (level.level == 2 && levelThree) {
			levelThree = false;
			levelFour = true;
			levelTwoTimer = false;
			levelThreeTimer = true;
			level = waterLevel3;
			
			if (WaterLevel2.time <= 20) {
				Player.score += 20;
			} else if (WaterLevel2.time <= 59 && WaterLevel2.time >= 21) {
				Player.score += 40;
			} else if (WaterLevel2.time >= 60) {
				Player.score += 55;
			}
			
			theLevel = 3;
			player = new Player(16, 64, keyboard);
			level.add(player);
		} else if (level.level == 2 && levelFour) {
			levelFour = false;
			levelFive = true;
			levelThreeTimer = false;
			levelFourTimer = true;
			level = waterLevel4;
			
			// Separate ifs, but the ranges do not overlap, so only one bonus applies; 120 seconds
			// left gives +70.
			if (WaterLevel3.time <= 50) {
				Player.score += 30;
			}
			
			if (WaterLevel3.time <= 100 && WaterLevel3.time >= 51) {
				Player.score += 50;
			}
			
			if (WaterLevel3.time <= 149 && WaterLevel3.time >= 101) {
				Player.score += 70;
			}
			
			if (WaterLevel3.time >= 150) {
				Player.score += 90;
			}
			
			theLevel = 4;
			player = new Player(32, 32, keyboard);
			level.add(player);
		} else if (level.level == 2 && levelFive) {
			levelFive = false;
			levelSix = true;
			levelFourTimer = false;
			levelFiveTimer = true;
			level = waterLevel5;
			
			if (WaterLevel4.time <= 40) {
				Player.score += 30;
			} else if (WaterLevel4.time <= 100 && WaterLevel4.time >= 41) {
				Player.score += 50;
			} else if (WaterLevel4.time <= 160 && WaterLevel4.time >= 101) {
				Player.score += 70;
			} else if (WaterLevel4.time >= 161) {
				Player.score += 95;
			}
			
			theLevel = 5;
			player = new Player(32, 32, keyboard);
			level.add(player);
		} else if (level.level == 2 && levelSix) {
			levelSix = false;
			end = true;
			levelFiveTimer = false;
			levelSixTimer = true;
			level = waterLevel6;
			
			// Lowest bonuses across all six levels sum to 10+20+30+30+35+40 = 165, the value
			// render treats as "At least you finished".
			if (WaterLevel5.time <= 50) {
				Player.score += 35;
			} else if (WaterLevel5.time <= 100 && WaterLevel5.time >= 51) {
				Player.score += 50;
			} else if (WaterLevel5.time <= 160 && WaterLevel5.time >= 101) {
				Player.score += 75;
			} else if (WaterLevel5.time <= 199 && WaterLevel5.time >= 161) {
				Player.score += 90;
			} else if (WaterLevel5.time >= 200) {
				Player.score += 110;
			}
			
			theLevel = 6;
			
			player = new Player(112, 16, keyboard);
			level.add(player);
		} else if (level.level == 2 && end) {
			end = false;
			levelSixTimer = false;
			levelEndTimer = true;
			// win is set on reaching the end level; gameOver comes later from update when a time
			// runs out.
			win = true;
			level = endLevel;
			
			if (WaterLevel6.time <= 5) {
				Player.score += 40;
			} else if (WaterLevel6.time <= 9 && WaterLevel6.time >= 6) {
				Player.score += 60;
			} else if (WaterLevel6.time >= 10) {
				Player.score += 100;
			}
			
			theLevel = 7;
			
			player = new Player(64, 64, keyboard);
			level.add(player);
		}
	}

	public static void createWindow() {
		// Start of the load measurement printed at the top of run.
		startTimer = System.currentTimeMillis();
		JFrame frame = new JFrame();
		
		Game game = new Game();

		frame.setIconImage(new ImageIcon("res/textures/icon.png").getImage());
		frame.setTitle(title);
		// The final size is fixed by setSize below, not by pack.
		frame.pack();
		
		frame.add(game);
		frame.setSize(width * scale, height * scale);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.setVisible(true);
		
		// The loop thread starts only after the frame is visible.
		game.start();
	}

	/**
	 * run polls running on every iteration, so it is set before the thread starts.
	 */
	public synchronized void start() {
		running = true;
		thread = new Thread(this, "Main");
		thread.start();
	}

	/**
	 * join blocks until run sees running false and returns.
	 */
	public synchronized void stop() {
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		requestFocus();

		long lastTime = System.nanoTime();
		double delta = 0.0;
		// Nanoseconds per tick at 60 updates a second, about 16,666,667.
		double ns = 1000000000.0 / 60.0;

		long timer = System.currentTimeMillis();
		int frames = 0;
		int updates = 0;

		System.out.println("Took " + (System.currentTimeMillis() - startTimer) / 1000.0 + " seconds to load!");

		while (running) {
			long now = System.nanoTime();
			delta += (now - lastTime) / ns;
			lastTime = now;
			// At most one update per iteration; if delta reaches 2.5 after a stall, the next
			// iterations use up the rest.
			if (delta >= 1) {
				update();
				updates++;
				delta--;
			}

			render();
			frames++;

			// Once per second: report rates and count down the active level's air timer
			if (System.currentTimeMillis() - timer > 1000) {
				// Adding 1000 rather than resetting to now keeps the one-second ticks from
				// drifting.
				timer += 1000;
				System.out.println(updates + " ups, " + frames + " fps");
				// Only the active level's time, and not while paused, when it stays put.
				if (!pause && (levelOneTimer && WaterLevel1.time == 10
						|| levelTwoTimer && WaterLevel2.time == 10
						|| levelThreeTimer && WaterLevel3.time == 10
						|| levelFourTimer && WaterLevel4.time == 10
						|| levelFiveTimer && WaterLevel5.time == 10
						|| levelSixTimer && WaterLevel6.time == 5)) {
					// Sounds a warning as the active level's time passes 10, or 5 on level six.
					bubble.play();
				}
				if(!theTitle && !theHelp && !pause) {
					// Counts down only while the current level's counter is 1.
					if(level.level == 1 && levelOneTimer) {
						WaterLevel1.time--;
					} else if(level.level == 1 && levelTwoTimer) {
						WaterLevel2.time--;
					} else if(level.level == 1 && levelThreeTimer) {
						WaterLevel3.time--;
					} else if (level.level == 1 && levelFourTimer) {
						WaterLevel4.time--;
					} else if (level.level == 1 && levelFiveTimer) {
						WaterLevel5.time--;
					} else if (level.level == 1 && levelSixTimer) {
						WaterLevel6.time--;
					} else if (level.level == 1 && levelEndTimer) {
						End.time--;
					}
				}

				updates = 0;
				frames = 0;
			}
		}
	}

	/**
	 * Key handling runs before game logic, so a key seen this tick acts on the same tick's state.
	 */
	public void update() {
		keyboard.update();

		if (keyboard.play) {
			theTitle = false;
		}

		// Exit is honoured on the game-over, title and pause screens, not during play.
		if(gameOver && keyboard.exit) {
			System.exit(0);
		}
		if (theHelp && keyboard.back) {
			theHelp = false;
			theTitle = true;
		}

		if(theTitle || pause) {
			if(keyboard.exit) {
				System.exit(0);
			}
		}

		if (theTitle) {
			if (keyboard.help) {
				theHelp = true;
			}
		}

		if (!theTitle) {
			if (keyboard.pause) {
				pause = true;
			}
			if (keyboard.unpause) {
				pause = false;
			}
		}
		
		// Runs every tick after game over, stopping and draining the music.
		if (gameOver) {
			background.stop();
			background.drain();
		}
		
		if (!theTitle && !theHelp && !pause && !gameOver) {
			
			// Every level's time is checked, not only the active one, so any countdown reaching 0
			// ends the game.
			if(WaterLevel1.time <= 0 || WaterLevel2.time <= 0 || WaterLevel3.time <= 0
					|| WaterLevel4.time <= 0 || WaterLevel5.time <= 0 || WaterLevel6.time <= 0
					|| End.time <= 0) {
				gameOver = true;
			}
			
			level.update();
			
			// Values of 2 or more are reset to 0; each tick advanceCollision returns true adds
			// one, so 1 plus a hit gives 2 and updateLevel advances.
			if(level.level >= 2) {
				level.level = 0;
			}
			
			if(player.advanceCollision(player.xa, player.ya)) {
				level.level++;
			}
			
			// Called every unmuted tick, so music resumes once mute is released.
			if (playMusic) {
				if(keyboard.mute) {
					background.stop();
				} else {
					background.loop();
				}
			}
			updateLevel();
		}
	}

	public void render() {
		// The first call only creates a triple buffer and skips drawing; later frames draw into
		// it.
		BufferStrategy bs = getBufferStrategy();
		if (bs == null) {
			createBufferStrategy(3);
			return;
		}

		screen.clear();

		// Offsets the view so the player sits at the screen centre: x minus 125, y minus 100.
		double xScroll = player.x - screen.width / 2;
		double yScroll = player.y - screen.height / 2;
		
		level.render((int) xScroll, (int) yScroll, screen);

		// Copies the Screen pixels into the image; Screen is built with the same width and height,
		// so both arrays hold 50,000 ints.
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = screen.pixels[i];
		}

		Graphics g = bs.getDrawGraphics();

		// Stretches the 250 by 200 image over the whole canvas.
		g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		
		g.setColor(Color.BLACK);
		g.setFont(new Font("Arial", Font.BOLD, 6 * scale));
		
		// The time only shows while the current level's counter is 1, matching when the run loop
		// counts it down.
		if(level.level == 1 && levelOneTimer) {
			g.drawString("Time Left: " + WaterLevel1.time, 2, 15);
		}
		if(level.level == 1 && levelTwoTimer) {
			g.drawString("Time Left: " + WaterLevel2.time, 2, 15);
		}
		if(level.level == 1 && levelThreeTimer) {
			g.drawString("Time Left: " + WaterLevel3.time, 2, 15);
		}
		if(level.level == 1 && levelFourTimer) {
			g.drawString("Time Left: " + WaterLevel4.time, 2, 15);
		}
		if(level.level == 1 && levelFiveTimer) {
			g.drawString("Time Left: " + WaterLevel5.time, 2, 15);
		}
		if(level.level == 1 && levelSixTimer) {
			g.drawString("Time Left: " + WaterLevel6.time, 2, 15);
		}
		
		g.drawString("Score: " + Player.score, 2, 32);
		g.drawString("Level: " + theLevel, 2, 49);
		
		if(!pause) {
			g.drawString("Press Esc to pause", 2, getWindowHeight() - 40);
		}

		// Overlays are painted in order (game over, pause, title, help, win, tint), so later ones
		// cover earlier ones.
		if(gameOver) {
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.WHITE);
			g.setFont(new Font("Arial", Font.BOLD, 8 * scale));
			if(!win) {
				g.drawString("You Lose!", (getWindowWidth() / 2) - 61, 50);
			}
			if (win) {
				g.drawString("You Win!", (getWindowWidth() / 2) - 53, 50);
			}
			g.setFont(new Font("Arial", Font.BOLD, 6 * scale));
			g.drawString("Your Score: " + Player.score, (getWindowWidth() / 2) - 65, 125);
			
			if(!win) {
				g.drawString("Level You Got To: " + theLevel, (getWindowWidth()
						/ 2) - 92, 150);
			}
			g.drawString("Press Z to quit!", (getWindowWidth() / 2) - 72, (getWindowHeight() / 2) + 80);
			g.setColor(Color.ORANGE);
			// Score bands choose the ranking line; the top band starts at 405 and 165 is the
			// all-lowest-bonus total.
			if (win && Player.score >= 405) {
				g.drawString("Perfect Score!", (getWindowWidth()
						/ 2) - 102, 150);
			}
			if (win && Player.score <= 404 && Player.score >= 261) {
				g.drawString("Awesome!", (getWindowWidth()
						/ 2) - 49, 150);
			}
			if (win && Player.score <= 260 && Player.score >= 201) {
				g.drawString("My dog could finish faster than you!", (getWindowWidth()
						/ 2) - 173, 150);
			}
			if (win && Player.score <= 200 && Player.score >= 166) {
				g.drawString("You finished slower than Molasses in January in Canada!", 
						(getWindowWidth()/2) - 300, 150);
			}
			if (win && Player.score == 165) {
				g.drawString("At least you finished...", (getWindowWidth()
						/ 2) - 65, 150);
			}
			if (win && Player.score == 0) {
				g.drawString("Cheaters never prosper!", 
						(getWindowWidth()/2) - 105, 150);
			}
		}
		// Translucent black with alpha 220 dims the game behind the pause text.
		if (pause) {
			g.setColor(new Color(0, 0, 0, 220));
			g.fillRect(0, 0, getWindowWidth(), getWindowHeight());
			g.setColor(Color.WHITE);
			g.setFont(new Font("Arial", Font.BOLD, 6 * scale));
			g.drawString("Paused", getWindowWidth() / 2 - 36, 100);
			g.drawString("Press Q to unpause!", (getWindowWidth() / 2) - 90, (getWindowHeight() / 2));
			g.drawString("Press Z to quit!", (getWindowWidth() / 2) - 72, (getWindowHeight() / 2) + 40);
		}
		if(theTitle) {
			g.setColor(new Color(0, 0, 0));
			g.fillRect(0, 0, getWindowWidth(), getWindowHeight());
			g.setColor(new Color(255, 255, 255));
			g.setFont(new Font("Arial", Font.BOLD, 10 * scale));
			g.drawString("Scuba Sam", (getWindowWidth() / 2) - 75, 200);
			g.setFont(new Font("Arial", Font.BOLD, 7 * scale));
			g.drawString("Press E to play!", (getWindowWidth() / 2) - 74, (getWindowHeight() / 2));
			g.drawString("Press X for help!", (getWindowWidth() / 2) - 77, (getWindowHeight() / 2) + 40);
			g.drawString("Press Z to quit!", (getWindowWidth() / 2) - 72, (getWindowHeight() / 2) + 80);
		}

		if (theHelp) {
			// render clears theTitle here, so help replaces the title screen until C sets theTitle
			// back in update.
			theTitle = false;
			g.setColor(new Color(0, 0, 0));
			g.fillRect(0, 0, getWindowWidth(), getWindowHeight());
			g.setColor(new Color(255, 255, 255));
			g.setFont(new Font("Arial", Font.BOLD, 10 * scale));
			g.drawString("Help", (getWindowWidth() / 2) - 28, 100);
			g.setFont(new Font("Arial", Font.BOLD, 7 * scale));
			
			g.drawString("Move with WASD or the arrow keys. Find the sinkhole to get to the", 30, 175);
			g.drawString("next level. Avoid the dark slow sand, and try to walk in the bright", 30, 200);
			g.drawString("fast sand. If the sinkhole is inaccessible, then find the teleporter (the", 30, 225);
			g.drawString("green sand) Make sure you finish the maze before the time limit, or", 30, 250);
			g.drawString("you'll drown, because your air is running low! Finish the level", 30, 275);
			g.drawString("faster to get a better score!", 30, 300);
			g.drawString("Make sure you have fun!", 30, 375);
			g.drawString("Press C to go back", 30, getWindowHeight() - 70);
		}

		// The green banner shows while the end level runs; once gameOver is set the summary above
		// shows instead.
		if (win) {
			g.setColor(Color.GREEN);
			g.setFont(new Font("Helvetica", Font.BOLD, 32));
			if (!gameOver) {
				g.drawString("You Win!", (getWindowWidth()
						/ 2) - 40, 100);
			}
		}

		// Faint blue wash with alpha 10 drawn over everything, overlays included.
		g.setColor(new Color(0, 148, 255, 10)); // RGBA
		g.fillRect(0, 0, getWidth(), getHeight());
		g.dispose();
		bs.show();
	}

	public static void main(String[] args) {
		createWindow();
	}
}
