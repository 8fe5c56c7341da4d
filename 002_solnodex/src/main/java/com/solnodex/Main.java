/*
 * Runs a small 2D game in a Swing window. A loop on its own thread advances game logic sixty times
 * a second and renders on every pass, and a single State value selects which screen is active.
 * update() advances the level and keyboard and handles muting, pausing, the countdown and game
 * over. render() draws the level through Screen into a pixel buffer, scales it to the canvas, then
 * paints text and mouse-driven buttons; those buttons change state, load levels and reset static
 * counters from inside render(). Construction builds the window, images, level, player and
 * listeners, and only then should start() launch the loop.
 */
package com.solnodex;

import com.solnodex.entity.mob.Player;
import com.solnodex.graphics.Screen;
import com.solnodex.input.Keyboard;
import com.solnodex.input.Mouse;
import com.solnodex.level.Level;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * The canvas the game draws on and the Runnable its loop thread executes; the constructor stores
 * the instance so getInstance() can reach it.
 */
public class Main extends Canvas implements Runnable{

	/**
	 * Each update() and render() call branches on the current value, so adding a screen means
	 * handling it in both methods.
	 */
	public enum State {
		MENU, HELP, GAME, TIME_OUT, GAMEOVER, WIN, PAUSED;
	}

	/**
	 * The logical resolution is width by height, and the window is that times scale: 266×3 by
	 * 200×3 gives 798×600. Mouse hit tests in render() use these window-scale coordinates.
	 */
	public static int width = 266;
	public static int height = 200;
	public static int scale = 3;
	private String title = "Celestial Impact v1.2.1";
	/**
	 * Bounds random.nextInt when choosing a subtitle, so it has to match the length of titles,
	 * which is 2 here.
	 */
	private int titles_i = 2;
	private String[] titles = new String[]{
			"Connected!",
			"Clash of Worlds!"
	};
	
	public Random random = new Random();

	public JFrame frame;
	public Screen screen;
	public Level level;
	public Player player;
	public Keyboard keyboard;
	public Mouse mouse;
	
	/**
	 * Counts update ticks. Mute flips only on ticks that are multiples of 6, so at 60 updates a
	 * second a held key toggles at most ten times a second.
	 */
	private int muteDelay = 0;
	
	private Thread thread;
	private boolean running = false;
	private boolean debug = false;
	public boolean mute = false;
	
	private BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	/**
	 * The backing int array of image, so a write to pixels changes image directly without calling
	 * setRGB.
	 */
	private int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
	
	public State state = State.MENU;
	
	/**
	 * Stays null until a Main has been constructed.
	 */
	private static Main instance;
	public static Main getInstance() {
		return instance;
	}

	private BufferedImage play_on;
	private BufferedImage play_off;
	private BufferedImage help_on;
	private BufferedImage help_off;
	private BufferedImage exit_on;
	private BufferedImage exit_off;
	private BufferedImage back_on;
	private BufferedImage back_off;
	private BufferedImage menu_on;
	private BufferedImage menu_off;
	
	/**
	 * Seconds remaining. run() decrements it once per wall-clock second while the state is GAME
	 * and not paused, so 600 gives ten minutes.
	 */
	public static int time_left = 600;
	public static int level_i = 0;
	public static String level_name = "";
	
	/**
	 * Static and set together with State.PAUSED; update() stops advancing the level while it is
	 * true.
	 */
	public static boolean paused = false;
	
	public Sound backgroundmusic = new Sound("res/sounds/backgroundmusic.wav");
	
	public Main() {
		
		instance = this;
		
		// Images come from the classpath. An IOException is ignored, so the failing image and
		// every one read after it stay null.
		try {
			play_on = ImageIO.read(getClass().getResource("/textures/menu/play_on.png"));
			play_off = ImageIO.read(getClass().getResource("/textures/menu/play_off.png"));
			help_on = ImageIO.read(getClass().getResource("/textures/menu/help_on.png"));
			help_off = ImageIO.read(getClass().getResource("/textures/menu/help_off.png"));
			exit_on = ImageIO.read(getClass().getResource("/textures/menu/exit_on.png"));
			exit_off = ImageIO.read(getClass().getResource("/textures/menu/exit_off.png"));
			back_on = ImageIO.read(getClass().getResource("/textures/menu/back_on.png"));
			back_off = ImageIO.read(getClass().getResource("/textures/menu/back_off.png"));
			menu_on = ImageIO.read(getClass().getResource("/textures/menu/menu_on.png"));
			menu_off = ImageIO.read(getClass().getResource("/textures/menu/menu_off.png"));
		} catch (IOException e) {
			
		}
		
		createWindow();
		initialize();
		
		// mute starts false, so the music loop begins as soon as construction ends.
		if(!mute){
			backgroundmusic.loop();
		}
		
		title += " - " + titles[random.nextInt(titles_i)];
		frame.setTitle(title);
		
	}
	
	private void createWindow() {
		frame = new JFrame();
		frame.setTitle(title);
		// setSize sizes the outer frame, borders included. render() scales to
		// getWidth()/getHeight(), so drawing still fills whatever canvas area remains.
		frame.pack();
		frame.setSize(width * scale, height * scale);
		frame.add(this);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// A null reference component centres the window on the screen.
		frame.setLocationRelativeTo(null);
		frame.setResizable(false);
		frame.setVisible(true);
	}
	
	private void initialize() {
		
		// The Screen is built with the same width and height as image, so render() can copy its
		// pixels one to one.
		screen = new Screen(width, height);
		// The game starts on the shared title level with the player at tile 1,7, the same spot the
		// paused-screen Menu button returns it to.
		level = Level.title_level;
		keyboard = new Keyboard();
		mouse = new Mouse();
		player = new Player(1, 7, keyboard);
		
		level.add(player);

		// Key events arrive only while the canvas has focus, which run() requests before looping.
		addKeyListener(keyboard);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		
	}
	
	/**
	 * Starts the "Main" thread, which executes run() until running becomes false.
	 */
	public synchronized void start() {
		running = true;
		thread = new Thread(this, "Main");
		thread.start();
	}
	
	/**
	 * Clears the loop flag and waits for the loop thread to finish.
	 */
	public synchronized void stop() {
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A fixed-step loop. ns is one sixtieth of a second in nanoseconds, about 16,666,667, and
	 * delta holds elapsed time in those units. If 50 ms pass, delta grows by 3.0, so update() runs
	 * three times to catch up and render() once.
	 */
	@Override
	public void run() {
		long lastTime = System.nanoTime();
		double delta = 0.0;
		double ns = 1000000000.0 / 60.0;
		long timer = System.currentTimeMillis();
		int frames = 0;
		int updates = 0;
		requestFocus();
		
		while(running) {
			long now = System.nanoTime();
			delta += (now - lastTime) / ns;
			lastTime = now;
			// Runs every whole tick owed, keeping the fractional remainder in delta for the next
			// pass.
			while(delta >= 1){
				update();
				updates++;
				delta--;
			}
			
			render();
			frames++;
			
			// Adding exactly 1000 to timer, instead of resetting it to the current time, stops the
			// one-second countdown from drifting.
			if (System.currentTimeMillis() - timer > 1000) {
				timer += 1000;
				if(!paused && state == State.GAME){
					time_left--;
				}
				if(debug){
					frame.setTitle(title + " | Frames: " + frames + " | Updates: " + updates);
					System.out.println(updates + " ups, " + frames + " fps");
				}
				updates = 0;
				frames = 0;
			}
		}
		
		stop();
	}
	
	/**
	 * One logic tick. Only MENU, HELP and GAME advance the level; every other state waits for a
	 * button press handled in render().
	 */
	public void update(){
		
		muteDelay ++;
		
		// The title level keeps animating behind the menu and help screens.
		if(state == State.MENU || state == State.HELP){
			level.update();
			keyboard.update();
			if(keyboard.mute && (muteDelay % 6 == 0)){
				mute = !mute;
			}
			if(mute){
				backgroundmusic.stop();
			}else{
				backgroundmusic.loop();
			}
		}
		
		if(state == State.GAME){
			if(!paused){
				level.update();
				keyboard.update();
			}
			// The clamp keeps the displayed time at 0 after the switch to TIME_OUT.
			if(time_left <= 0){
				state = State.TIME_OUT;
				time_left = 0;
			}
			// Leaving PAUSED happens only through the Play or Menu buttons drawn in render().
			if(keyboard.pause){
				paused = true;
				state = State.PAUSED;
			}
			if(keyboard.mute && (muteDelay % 6 == 0)){
				mute = !mute;
			}
			// While paused, the else branch would call loop, so the check below stops the music
			// again on the same tick.
			if(mute && !paused){
				backgroundmusic.stop();
			}else{
				backgroundmusic.loop();
			}
			if(paused){
				backgroundmusic.stop();
			}
		}
		
		// Checked after every branch, so lives at or below zero forces GAMEOVER from any state.
		if(Player.lives <= 0){
			state = State.GAMEOVER;
		}
		
	}
	
	private String menuTitle = "Celestial Impact";
	private String helpTitle = "Help";
	private String timeOut = "You ran out of time!";
	private String gameover = "You ran out of lives!";
	private String win = "You win!";
	private String pause = "Paused";
	private String website = "www.studios.example";
	
	/**
	 * Kept as doubles so the eased camera can move by fractions of a pixel each frame; they are
	 * cast to int only when passed to level.render.
	 */
	private double xScroll = 0;
	private double yScroll = 0;
	
	/**
	 * The first call only creates a triple buffer and returns, so nothing is drawn until the next
	 * frame.
	 */
	public void render() {
		BufferStrategy bs = getBufferStrategy();
		if(bs == null) {
			createBufferStrategy(3);
			return;
		}
		
		if(state == State.GAME){
			// Eases the camera 1/144 of the way toward centring the player on each render, not
			// each update. With the player at x 300, half the screen width 133 and xScroll 0, the
			// target is 167 and xScroll becomes about 1.16.
			xScroll += ((player.getX() - screen.width / 2) - xScroll) / 144.0;
			yScroll += ((player.getY() - screen.height / 2) - yScroll) / 144.0;
			
			screen.clear();
			level.render((int) xScroll, (int) yScroll, screen);
		}
		
		// Copies the finished software frame into image. In MENU and HELP the level is rendered
		// into screen after this copy, so those screens show the level drawn on the previous
		// frame.
		for(int i = 0; i < pixels.length; i++) {
			pixels[i] = screen.pixels[i];
		}
		
		Graphics g = bs.getDrawGraphics();
		// Stretches the logical frame to the canvas size. Text and buttons drawn after this use
		// canvas pixels.
		g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		
		if(state == State.MENU){
			screen.clear();
			level.render(0, 0, screen);
			
			g.setColor(Color.WHITE);
			g.setFont(new Font("Gill Sans MT", Font.BOLD, 10));
			g.drawString("Tip: 'ESC' pauses the game!", 10, 10);
			g.drawString("Tip: 'M' mutes the music!", 11, 22);
			
			g.setColor(Color.WHITE);
			g.setFont(new Font("Gill Sans MT", Font.BOLD, 20));
			g.drawString(website, (width / 2) + (website.length() * 8), getHeight() - 15);
			
			// MouseX/MouseY, the hover position, pick the highlighted image. MousePX/MousePY plus
			// MouseButton 1 trigger the action. The Play box spans x 359 to 439 and y 130 to 160,
			// with the edges excluded because the comparisons are strict.
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 130 && Mouse.MouseY < 160)){
				g.drawImage(play_on, (width * scale) / 2 - 40, 130, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 130 && Mouse.MousePY < 160) && Mouse.MouseButton == 1){
					// Starting a game moves the player, loads the first world and resets lives,
					// health, time and world number before switching to GAME.
					player.teleport(10, 14);
					level.loadLevel("/levels/level_earth.png", "/levels/level_earth_overlay.png");
					Player.lives = 4;
					Player.health = 100;
					time_left = 600;
					level_i = 1;
					level_name = "Earth";
					state = State.GAME;
				}
			}else{
				g.drawImage(play_off, (width * scale) / 2 - 40, 130, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 170 && Mouse.MouseY < 200)){
				g.drawImage(help_on, (width * scale) / 2 - 40, 170, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 170 && Mouse.MousePY < 200) && Mouse.MouseButton == 1){
					state = State.HELP;
				}
			}else{
				g.drawImage(help_off, (width * scale) / 2 - 40, 170, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 210 && Mouse.MouseY < 240)){
				g.drawImage(exit_on, (width * scale) / 2 - 40, 210, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 210 && Mouse.MousePY < 240) && Mouse.MouseButton == 1){
					System.exit(0);
				}
			}else{
				g.drawImage(exit_off, (width * scale) / 2 - 40, 210, 80, 30, null);
			}
			
			g.setColor(Color.BLACK);
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			// The x offset is 399 − 16×3 − 115 = 236 for the sixteen-character title.
			g.drawString(menuTitle, ((width * scale) / 2 - menuTitle.length() * scale) - 115, 100);
		}
		
		if(state == State.HELP){
			screen.clear();
			level.render(0, 0, screen);

			g.setColor(Color.WHITE);
			g.setFont(new Font("Gill Sans MT", Font.BOLD, 20));
			g.drawString(website, (width / 2) + (website.length() * 8), getHeight() - 15);
			
			g.setColor(Color.BLACK);
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			g.drawString(helpTitle, ((width * scale) / 2 - helpTitle.length() * scale) - 35, 60);
			drawParagraph(g, 30, 110, new Font("Gill Sans MT", Font.PLAIN, 22), Color.BLACK, "Ah.. another peaceful day here on Earth.. NOT! Boom! Crash! Everything", "is rumbling! What's that? Another planet? On this planet? This must mean..",
					"the worlds are colliding! The hero (you) must stop it! The hero can move by", "using the WAD keys, or the arrow keys! You must get to the teleporter to",
					"get to the next world. Get to the last world and stop it all! Quickly!", "Make sure you beat the level in the time limit! Watch out for your",
					"lives too! You get another life at the end of the level.");
			
			// The Back button sits right of centre at x 494 to 574, y 330 to 360.
			if((Mouse.MouseX > ((width * scale) / 2 + 95) && Mouse.MouseX < ((width * scale) / 2) + 95 + 80) && (Mouse.MouseY > 330 && Mouse.MouseY < 360)){
				g.drawImage(back_on, (width * scale) / 2 + 95, 330, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 + 95) && Mouse.MousePX < ((width * scale) / 2) + 95 + 80) && (Mouse.MousePY > 330 && Mouse.MousePY < 360) && Mouse.MouseButton == 1){
					state = State.MENU;
				}
			}else{
				g.drawImage(back_off, (width * scale) / 2 + 95, 330, 80, 30, null);
			}
		}
		
		if(state == State.GAME){
			g.setFont(new Font("Gill Sans MT", Font.BOLD, 18));
			// The HUD text is white on world 5 and black on every other world.
			if(level_i == 5){
				g.setColor(Color.WHITE);
			}else{
				g.setColor(Color.BLACK);
			}
			g.drawString("World " + level_i + " - " + level_name, 4, 18);
			g.drawString("Time Left: " + time_left, 4, 38);
			g.drawString("Lives Left: " + Player.lives, 4, 58);
			player.drawToScreen(g);
		}
		
		// Fills the canvas black over the stretched frame. Try again also resets the checkpoint
		// and restarts the music loop.
		if(state == State.TIME_OUT){
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			g.setColor(Color.WHITE);
			// The offset uses menuTitle's length, not timeOut's: 399 − 48 − 150 = 201.
			g.drawString(timeOut, ((width * scale) / 2 - menuTitle.length() * scale) - 150, 65);
			drawParagraph(g, 120, 140, new Font("Gill Sans MT", Font.BOLD, 20), Color.WHITE, "Oh no!", 
					"The hero ran out of the time and the worlds blew up!",
					"Better luck next time!", "", "", "",
					"Try again?");
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 238 && Mouse.MouseY < 268)){
				g.drawImage(play_on, (width * scale) / 2 - 40, 238, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 238 && Mouse.MousePY < 268) && Mouse.MouseButton == 1){
					player.teleport(10, 14);
					level.loadLevel("/levels/level_earth.png", "/levels/level_earth_overlay.png");
					Player.lives = 4;
					Player.health = 100;
					player.reset_checkpoint();
					time_left = 600;
					level_i = 1;
					level_name = "Earth";
					state = State.GAME;
					backgroundmusic.loop();
				}
			}else{
				g.drawImage(play_off, (width * scale) / 2 - 40, 238, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 278 && Mouse.MouseY < 308)){
				g.drawImage(exit_on, (width * scale) / 2 - 40, 278, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 278 && Mouse.MousePY < 308) && Mouse.MouseButton == 1){
					System.exit(0);
				}
			}else{
				g.drawImage(exit_off, (width * scale) / 2 - 40, 278, 80, 30, null);
			}
		}
		
		// Nothing in this class sets WIN. Once in it, Play again resets the game the same way as
		// after a time-out, but without calling the music loop.
		if(state == State.WIN){
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.BLACK);
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			g.drawString(win, ((width * scale) / 2 - helpTitle.length() * scale) - 83, 60);
			drawParagraph(g, 120, 140, new Font("Gill Sans MT", Font.BOLD, 20), Color.BLACK, "Congratulations!", 
					"You have pulled the lever of faith and have fixed all of the",
					"worlds and have stopped them from all colliding together!", "", 
					"For now...", "", 
					"Play again?");
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 238 && Mouse.MouseY < 268)){
				g.drawImage(play_on, (width * scale) / 2 - 40, 238, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 238 && Mouse.MousePY < 268) && Mouse.MouseButton == 1){
					player.teleport(10, 14);
					level.loadLevel("/levels/level_earth.png", "/levels/level_earth_overlay.png");
					Player.lives = 4;
					Player.health = 100;
					player.reset_checkpoint();
					time_left = 600;
					level_i = 1;
					level_name = "Earth";
					state = State.GAME;
				}
			}else{
				g.drawImage(play_off, (width * scale) / 2 - 40, 238, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 278 && Mouse.MouseY < 308)){
				g.drawImage(exit_on, (width * scale) / 2 - 40, 278, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 278 && Mouse.MousePY < 308) && Mouse.MouseButton == 1){
					System.exit(0);
				}
			}else{
				g.drawImage(exit_off, (width * scale) / 2 - 40, 278, 80, 30, null);
			}
		}
		
		// A black fill at alpha 175 dims the last game frame still held in image, since screen is
		// not cleared or redrawn while paused.
		if(state == State.PAUSED){
			g.setColor(new Color(0, 0, 0, 175));
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.WHITE);
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			g.drawString(pause, ((width * scale) / 2 - helpTitle.length() * scale) - 70, 60);
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 238 && Mouse.MouseY < 268)){
				g.drawImage(play_on, (width * scale) / 2 - 40, 238, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 238 && Mouse.MousePY < 268) && Mouse.MouseButton == 1){
					state = State.GAME;
					paused = false;
					backgroundmusic.loop();
				}
			}else{
				g.drawImage(play_off, (width * scale) / 2 - 40, 238, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 278 && Mouse.MouseY < 308)){
				g.drawImage(menu_on, (width * scale) / 2 - 40, 278, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 278 && Mouse.MousePY < 308) && Mouse.MouseButton == 1){
					// Returning to the menu reloads the title level and puts the player back at
					// 1,7 facing right, matching the start-up setup.
					level.loadLevel("/levels/title_level.png", "/levels/title_level_overlay.png");
					player.teleport(1, 7);
					player.reset_checkpoint();
					player.animSprite = player.right;
					state = State.MENU;
					paused = false;
					backgroundmusic.loop();
				}
			}else{
				g.drawImage(menu_off, (width * scale) / 2 - 40, 278, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 318 && Mouse.MouseY < 348)){
				g.drawImage(exit_on, (width * scale) / 2 - 40, 318, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 318 && Mouse.MousePY < 348) && Mouse.MouseButton == 1){
					System.exit(0);
				}
			}else{
				g.drawImage(exit_off, (width * scale) / 2 - 40, 318, 80, 30, null);
			}
		}
		
		// Same layout as the time-out screen; its restart resets lives, checkpoint, time and
		// world, but not Player.health.
		if(state == State.GAMEOVER){
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setFont(new Font("Gill Sans MT", Font.PLAIN, 45));
			g.setColor(Color.WHITE);
			g.drawString(gameover, ((width * scale) / 2 - menuTitle.length() * scale) - 150, 65);
			drawParagraph(g, 120, 140, new Font("Gill Sans MT", Font.BOLD, 20), Color.WHITE, "Oh no!", 
					"The hero ran out of lives and the worlds blew up!",
					"Better luck next time!", "", "", "",
					"Try again?");
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 238 && Mouse.MouseY < 268)){
				g.drawImage(play_on, (width * scale) / 2 - 40, 238, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 238 && Mouse.MousePY < 268) && Mouse.MouseButton == 1){
					player.teleport(10, 14);
					level.loadLevel("/levels/level_earth.png", "/levels/level_earth_overlay.png");
					Player.lives = 4;
					player.reset_checkpoint();
					time_left = 600;
					level_i = 1;
					level_name = "Earth";
					state = State.GAME;
				}
			}else{
				g.drawImage(play_off, (width * scale) / 2 - 40, 238, 80, 30, null);
			}
			if((Mouse.MouseX > ((width * scale) / 2 - 40) && Mouse.MouseX < ((width * scale) / 2) - 40 + 80) && (Mouse.MouseY > 278 && Mouse.MouseY < 308)){
				g.drawImage(exit_on, (width * scale) / 2 - 40, 278, 80, 30, null);
				if((Mouse.MousePX > ((width * scale) / 2 - 40) && Mouse.MousePX < ((width * scale) / 2) - 40 + 80) && (Mouse.MousePY > 278 && Mouse.MousePY < 308) && Mouse.MouseButton == 1){
					System.exit(0);
				}
			}else{
				g.drawImage(exit_off, (width * scale) / 2 - 40, 278, 80, 30, null);
			}
		}
		
		// The graphics are released before show() flips the back buffer to the canvas.
		g.dispose();
		bs.show();
	}
	
	/**
	 * Draws seven lines, each font.getSize() below the last. With size 20 at y 140 the baselines
	 * are 140, 160, … 260, and empty strings act as blank lines.
	 */
	public void drawParagraph(Graphics g, int x, int y, Font font, Color color, String one, String two, String three, String four, String five, String six, String seven){
		g.setFont(font);
		g.setColor(color);
		g.drawString(one, x, y);
		g.drawString(two, x, y + font.getSize());
		g.drawString(three, x, y + font.getSize() + font.getSize());
		g.drawString(four, x, y + font.getSize() + font.getSize() + font.getSize());
		g.drawString(five, x, y + font.getSize() + font.getSize() + font.getSize() + font.getSize());
		g.drawString(six, x, y + font.getSize() + font.getSize() + font.getSize() + font.getSize() + font.getSize());
		g.drawString(seven, x, y + font.getSize() + font.getSize() + font.getSize() + font.getSize() + font.getSize() + font.getSize());
	}
	
	/**
	 * Construction builds the window and loads everything before start() launches the loop thread.
	 */
	public static void main(String[] args) {
		new Main().start();
	}
	
}
