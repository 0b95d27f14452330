/*
 * Runs the whole screen flow of a touch-and-keypad game on one full-screen MIDP canvas, driven by
 * app_state: splash, main menu, level select, settings, help, about, high score, game over, level
 * complete and game won. Pointer and key callbacks highlight a button on press and act on release.
 * They either switch app_state at once or set next_state and app_anicount, so that paint switches
 * a few frames later. paint fills the background, draws the current state or lets the active game
 * object draw itself, and then sleeps and advances that countdown. The constructor reads stored
 * progress and loads every image and sound, and it attaches an accelerometer listener that sets
 * press_left and press_right while sensor play is on.
 */
package GarmeRen;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/**
 * The canvas is its own Runnable redraw loop, its own sensor DataListener and a CommandListener
 * whose commandAction does nothing. All screen state sits in the fields below and is shared by the
 * UI callbacks, run and dataReceived without any locking.
 */
public final class main extends Canvas implements Runnable, CommandListener, DataListener {

    /**
     * Host MIDlet, used to get the Display and handed to the ad manager when Exit is chosen.
     */
    MIDlet mid;
    /**
     * Current screen, always one of the APP_ constants below. paint, pointerPressed,
     * pointerReleased, keyPressed and keyReleased each switch on it, so a new state needs a case
     * in all of them to draw and react.
     */
    int app_state;
    /**
     * Splash timing flag: -1 at start, 0 right after paint leaves the splash, and 1 once the first
     * menu frame has held for 1500 ms or a key or touch has skipped the splash.
     */
    int splash_check = -1;
    /**
     * Values for app_state and next_state. Only their identity matters, so they can be renumbered
     * if every use goes through these names.
     */
    public static final int APP_SPLASH = 1;
    public static final int APP_MENU = 2;
    public static final int APP_FORM = 3;
    public static final int APP_GAME = 4;
    public static final int APP_SETTING = 5;
    public static final int APP_SCORE = 6;
    public static final int APP_GAMEOVER = 7;
    public static final int APP_LEVELCOM = 8;
    public static final int APP_GAME_WIN = 9;
    public static final int APP_SETTING_MENU = 10;
    public static final int APP_HELP = 11;
    public static final int APP_ABOUTUS = 12;
    /**
     * While true, run stops all three sound players instead of repainting, and paint draws the
     * resume/main-menu overlay in place of the game. pointerReleased, or soft key -6 in
     * keyPressed, sets it; the overlay buttons or another -6 clear it.
     */
    public boolean paused = false;
    /**
     * Left edge of each digit glyph in img_fontstrip, indexed by the digit. Each entry is digit *
     * 22, so digit 7 starts at pixel 154 and ends before 176.
     */
    static final int[] BIG_FONT_START = {
        0, 22, 44, 66, 88,
        110, 132, 154, 176, 198
    };
    /**
     * Width of each digit glyph, all 22, so digits are fixed width. draw_text adds these widths to
     * place each digit after the previous one.
     */
    static final int[] BIG_FONT_WIDTH = {
        22, 22, 22, 22, 22,
        22, 22, 22, 22, 22,};
    String[] image_name;
    /**
     * Steering hold flags. They are set by a touch on either half of the screen or by keypad
     * left/right when play_by_sensor is false, or by the tilt thresholds in dataReceived when it
     * is true. Releases clear them.
     */
    boolean press_left = false;
    boolean press_right = false;
    /**
     * Step in pixels for keypad steering. keyPressed sets 5 and moves mslider.x by it at once;
     * releases and the touch release reset it to 0; the sensor dead zone sets it to 5.
     */
    public int slider_move = 0;
    /**
     * First value of sensor channels 0, 1 and 2 from the most recent dataReceived call. Only sy
     * drives steering.
     */
    public double sx, sy, sz;
    /**
     * The level being played. Each level start replaces it with new game(this), so the game object
     * can read this canvas's fields through that reference. The APP_GAME branches dereference it
     * without a null check.
     */
    game mgame;
    /**
     * Artwork loaded once in load() and kept for the MIDlet's lifetime. Several fields load the
     * same file, for example the two powbrick fields and the three fields loaded from lives.png,
     * so they show identical pictures.
     */
    Image img_100pts;
    Image img_200pts;
    Image img_50pts;
    Image img_ball;
    Image img_bigball;
    Image img_bigsliderwithoutbullet;
    Image img_bullet;
    Image img_exit;
    Image img_gameover;
    Image img_highscore;
    Image img_highscoretitle;
    Image img_fontstrip;
    Image img_levelcomplete;
    Image img_mainmenu;
    Image img_mainmenu_sel;
    Image img_multiballpow;
    Image img_nextlevel;
    Image img_nextlevel_sel;
    Image img_play;
    Image img_powbrick;
    Image img_setting;
    Image img_slider;
    Image img_smallball;
    Image img_splash;
    Image img_tryagain;
    Image img_tryagain_sel;
    Image img_youscored;
    Image img_bg;
    Image img_levelset;
    Image img_manotech;
    Image img_mlaser;
    Image img_sliderlarge;
    Image img_slidersmall;
    Image img_brickpow;
    Image img_brickred;
    Image img_brickbro;
    Image img_brickyel;
    Image img_brickgre;
    Image img_bricknor;
    Image img_brickorn;
    Image img_brickbla;
    Image img_brickblu;
    Image img_powerlaser;
    Image img_powersmallball;
    Image img_powerbigball;
    Image img_powerbig;
    Image img_powersmall;
    Image img_powermulti;
    Image img_left;
    Image img_powercut;
    Image img_right;
    Image img_right_sel;
    Image img_lock;
    Image img_locksel;
    Image img_unlock;
    Image img_unlocksel;
    Image img_blast1;
    Image img_blast2;
    Image img_blast3;
    Image img_sen;
    Image img_sen_sel;
    Image img_key;
    Image img_key_sel;
    Image img_pause;
    Image img_lives;
    Image img_currlevel;
    Image img_setttingtitle;
    Image img_up;
    Image img_down;
    Image img_up_sel;
    Image img_down_sel;
    Image img_gamewin;
    Image img_base;
    Image img_LIVES;
    Image img_LEVEL;
    Image img_sound;
    Image img_setting_sel;
    Image img_sound_sel;
    Image img_play_sel;
    Image img_highscore_sel;
    Image img_exit_sel;
    Image img_soundoff;
    Image img_soundoff_sel;
    Image img_pau;
    Image img_resume;
    Image img_resume_sel;
    Image img_about;
    Image img_help;
    Image img_about_ico;
    Image img_about_ico_sel;
    Image img_help_ico;
    Image img_help_ico_sel;
    //declaration end
    int menuint = 0;
    /**
     * Highlight for the resume button on the pause overlay, following the same press-sets-1,
     * release-resets-0 pattern as menuint.
     */
    int resumeint = 0;
    /**
     * Highlight for the main-menu button on the score and game-won screens: 1 from press until
     * release.
     */
    int menuselint;
    /**
     * Top-left corners of the level tiles as last drawn. draw_text writes them during paint: level
     * n goes in slot n-1 on the first page and slot n-13 on the second. So slots 0 to 11 always
     * hold the page that is showing, and the hit tests only read those twelve. Touch selection of
     * a tile works only after a paint of that page.
     */
    private int levelmenu_x[];
    private int levelmenu_y[];
    private int mainmenu_x[];
    private int mainmenu_y[];
    /**
     * Index of the highlighted item, with a meaning that depends on app_state. On the main menu: 1
     * help, 2 settings, 3 sound, 4 play, 5 high score, 6 exit, 7 about. On level select: level
     * index 0 to 23. On the settings menu: 1 sensor, 2 keypad. Most state changes reset it to 0,
     * which highlights nothing on the menus.
     */
    public int sel_node = 0;
    /**
     * The constructor sets it to true and the settings menu changes it. When true, dataReceived
     * steers and the keypad or touch halves do not set the steering flags.
     */
    private boolean play_by_sensor = false;
    private double x = 0;
    private float y = 0;
    private float z = 0;
    private int counter = 0;
    private int sens_counter = 0;
    /**
     * Number of Data channels in the most recent sensor callback.
     */
    private int length = 0;
    public String str1 = "m";
    public String str2 = "m";
    public String str3 = "M";
    int total_images = 13;
    /**
     * Screen object that receives presses and draws itself while app_state is APP_FORM.
     */
    mform form;
    /**
     * Highlights for the level-select page arrows, up and down: 1 from press until the next
     * release on that screen.
     */
    int intup, intdown;
    /**
     * Accelerometer connection opened in the constructor. It is static, so a second canvas
     * instance would replace it. It stays null if opening fails.
     */
    private static SensorConnection mconnection;
    /**
     * Result of SensorManager.findSensors for the acceleration quantity. Only the first entry is
     * used.
     */
    SensorInfo[] asensorinfo;
    SensorInfo sensorinfo;
    String s1;
    /**
     * Highlight for the bottom-right back button: set to 1 on press and back to 0 at the start of
     * every pointer release.
     */
    int rightselint = 0;
    /**
     * One-based level to play. Level select sets it to the slot index plus 1, adding 12 on the
     * second page.
     */
    public int curr_level = 1; //highest level is 24, need a var below to specify which group is showing
    public int power_counter = 0;
    /**
     * Highest unlocked level, read from db in CheckDB. Levels numbered above it are drawn locked
     * and can't be started from level select.
     */
    public int m_lev = 1;
    /**
     * Takes the values 0 or 2. draw_levelset draws two rows of six starting at this row, so 2
     * shows levels 13 to 24.
     */
    public int level_start_line = 0; //0 indicates showing level 1-12
    public int cutter_counter = 0;
    /**
     * Slot 0 receives the stored top score when the canvas is built.
     */
    public int[] current_score1 = new int[2];
    public int current_score;
    /**
     * Lives left. Starting a level from level select sets it to 3.
     */
    public int current_lives = 0;
    /**
     * Which sound icon the main menu draws: 0 shows sound on, 1 shows sound off. It is toggled
     * together with sound.
     */
    public int soundonoff = 0;
    /**
     * Score shown on the high-score screen, re-read from db each time that screen is chosen.
     */
    public int game_score;
    public int top_score;
    private RecordStore rs = null;
    private RecordStore rs_lev = null;
    public static final String REC_STORE = "gamescore_new";
    public static final String REC_STORE_LEV = "level_new";
    Display dis;
    mfont fstrip;
    /**
     * Frame countdown for a delayed state change. Input sets it to 3 with next_state. paint lowers
     * it while it is above 1 and switches to next_state when it reaches 1, so 3 becomes 2, then 1,
     * and the third frame after the release switches, each frame having slept 20 ms.
     */
    public int app_anicount = 0;
    /**
     * State that paint switches to when app_anicount counts down to 1.
     */
    public int next_state = 0;
    /**
     * Highlighted button on the game-over and level-complete screens: 1 for the left button, 2 for
     * the right, 0 for none.
     */
    int sel_node_game = 0;
    /**
     * Persistent store for the unlocked level and the top score, read and seeded in CheckDB.
     */
    ZuluxDb db;

    /**
     * Order matters here. CheckDB fills m_lev and top_score before anything is drawn, load() must
     * finish before the first paint because every draw method uses the image fields, and the
     * sensor listener is attached last, once the fields it touches exist. Any failure to find or
     * open a sensor is caught and printed, so the game still runs with touch and keypad only.
     */
    public main(MIDlet midlet) throws IOException {
        mid = midlet;
        sel_node_game = 0;
        CheckDB();
        setFullScreenMode(true);
        mainmenu_x = new int[4];
        mainmenu_y = new int[4];
        levelmenu_x = new int[24];
        levelmenu_y = new int[24];
        app_state = APP_SPLASH;
        // Sensor steering is the default until the settings menu picks the keypad.
        play_by_sensor = true;
        load();
        try {
            asensorinfo = SensorManager.findSensors("acceleration", null);
            // findSensors can return an empty array. Indexing it then throws, and the catch below
            // leaves mconnection null.
            sensorinfo = asensorinfo[0];
            mconnection = (SensorConnection) Connector.open(sensorinfo.getUrl());
            // A buffer size of 1 makes each callback carry one value per channel, which is why
            // dataReceived reads only index 0 of each channel.
            mconnection.setDataListener(this, 1);
        } catch (Exception e) {
            System.out.println("sensor not open________" + e);
        }
        fstrip = new mfont();
        dis = Display.getDisplay(mid);
        new MainClosure(this).hasPointerEvents();

    }

    /**
     * When READ_db reports 0, the store is seeded with level "1" and score "0", so a first run has
     * level 1 unlocked and a zero top score. The level and score are then read back whether or not
     * seeding happened.
     */
    public void CheckDB() {
        db = new ZuluxDb();
        if (db.READ_db() == 0) {
            db.INSERT_db("1");
            db.INSERT_LEVEL("1");
            db.INSERT_Score("0");
        }




        m_lev = db.READ_LEVEL();
        System.out.println("" + curr_level);
        top_score = db.READ_Score();
        // Keeps a copy of the stored top score alongside top_score.
        this.current_score1[0] = top_score;
        System.out.println("top_score" + top_score + "       " + db.READ_Score());

    }

    /**
     * Creates every image and the three sound players in one try block. The first resource that
     * fails to load aborts the rest, leaving every later field null, and the error is only
     * printed.
     */
    public void load() {
        try {
            img_100pts = Image.createImage("/100pts.png");
            img_200pts = Image.createImage("/200pts.png");
            img_50pts = Image.createImage("/50pts.png");
            img_ball = Image.createImage("/ball.png");
            img_bigball = Image.createImage("/bigball.png");
            img_mlaser = Image.createImage("/mlaser.png");
            img_manotech = Image.createImage("/manotech.png");
            img_bullet = Image.createImage("/bullet.png");
            img_exit = Image.createImage("/exit.png");
            img_bg = Image.createImage("/bg.png");
            img_brickpow = Image.createImage("/powbrick.png");
            img_sliderlarge = Image.createImage("/bigsilder.png");
            img_slidersmall = Image.createImage("/smallsilder.png");
            img_fontstrip = Image.createImage("/fontstrip.png");
            img_gameover = Image.createImage("/gameover.png");
            img_highscore = Image.createImage("/highscore.png");
            img_highscoretitle = Image.createImage("/highscoretitle.png");
            img_levelcomplete = Image.createImage("/levelcomplete.png");
            img_mainmenu = Image.createImage("/mainmenu.png");
            img_mainmenu_sel = Image.createImage("/mainmenuselect.png");
            img_multiballpow = Image.createImage("/multiballpow.png");
            img_nextlevel = Image.createImage("/nextlevel.png");
            img_nextlevel_sel = Image.createImage("/nextlevelselect.png");
            img_play = Image.createImage("/play.png");
            img_powbrick = Image.createImage("/powbrick.png");
            img_setting = Image.createImage("/setting.png");
            img_slider = Image.createImage("/slider.png");
            img_smallball = Image.createImage("/smallball.png");
            img_splash = Image.createImage("/splash.png");
            img_tryagain = Image.createImage("/tryagain.png");
            img_tryagain_sel = Image.createImage("/tryagainselect.png");
            img_youscored = Image.createImage("/youscored.png");
            img_levelset = Image.createImage("/levelsetting.png");
            img_powermulti = Image.createImage("/multiballpow.png");
            img_powerlaser = Image.createImage("/bulletpow.png");
            img_powersmallball = Image.createImage("/smallballpow.png");
            img_powerbigball = Image.createImage("/bigballpow.png");
            img_powerbig = Image.createImage("/bigsliderpow.png");
            img_powersmall = Image.createImage("/smallsiderpow.png");
            img_powercut = Image.createImage("/bulletpow.png");
            img_right = Image.createImage("/right.png");
            img_right_sel = Image.createImage("/rightsel.png");
            img_left = Image.createImage("/left.png");
            img_brickred = Image.createImage("/brickred.png");
            img_brickbro = Image.createImage("/brickbro.png");
            img_brickyel = Image.createImage("/brickyel.png");
            img_brickgre = Image.createImage("/brickgre.png");
            img_brickorn = Image.createImage("/brickora.png");
            img_brickbla = Image.createImage("/brickbla.png");
            img_brickblu = Image.createImage("/brickblu.png");
            img_lock = Image.createImage("/lock.png");
            img_unlock = Image.createImage("/unlock.png");
            img_locksel = Image.createImage("/lockselect.png");
            img_unlocksel = Image.createImage("/unlockselect.png");
            //blast image load
            img_blast1 = Image.createImage("/blast1.png");
            img_blast2 = Image.createImage("/blast2.png");
            img_blast3 = Image.createImage("/blast3.png");
            img_base = Image.createImage("/base.png");
            img_sen = Image.createImage("/sensor.png");
            img_sen_sel = Image.createImage("/sensorselect.png");
            img_key = Image.createImage("/keypad.png");
            img_key_sel = Image.createImage("/keypadselect.png");
            img_pause = Image.createImage("/pause.png");
            img_lives = Image.createImage("/lives.png");
            img_currlevel = Image.createImage("/lives.png");
            img_up = Image.createImage("/up.png");
            img_down = Image.createImage("/down.png");
            img_up_sel = Image.createImage("/upselect.png");
            img_down_sel = Image.createImage("/downselect.png");
            img_gamewin = Image.createImage("/gamewin.png");
            img_LEVEL = Image.createImage("/level.png");
            img_LIVES = Image.createImage("/lives.png");
            img_setttingtitle = Image.createImage("/setttingtitle.png");
            img_setting_sel = Image.createImage("/settingselect.png");
            img_play_sel = Image.createImage("/playselect.png");
            img_highscore_sel = Image.createImage("/highscoreselect.png");
            img_exit_sel = Image.createImage("/exitselect.png");
            img_about = Image.createImage("/about.png");
            img_help = Image.createImage("/help.png");
            img_help_ico = Image.createImage("/helpbt.png");
            img_help_ico_sel = Image.createImage("/helpbtselect.png");
            img_about_ico = Image.createImage("/aboutbt.png");
            img_about_ico_sel = Image.createImage("/aboutbtselect.png");
            img_sound = Image.createImage("/soundon.png");
            img_sound_sel = Image.createImage("/soundselect.png");
            img_soundoff_sel = Image.createImage("/soundoffselect.png");
            img_soundoff = Image.createImage("/soundoff.png");
            img_pau = Image.createImage("/pause.png");
            img_resume = Image.createImage("/resume.png");
            img_resume_sel = Image.createImage("/resumeselect.png");

            // Sound slots: 0 and 1 are loaded from the first two wav files, and 2 is the one
            // play_sound(2) starts when the laser fires.
            soundplay = new Player[3];
            soundplay[0] = Manager.createPlayer(getClass().getResourceAsStream("/ballcollision.wav"), "audio/x-wav");
            soundplay[1] = Manager.createPlayer(getClass().getResourceAsStream("/audio2.wav"), "audio/x-wav");
            soundplay[2] = Manager.createPlayer(getClass().getResourceAsStream("/shoot.wav"), "audio/x-wav");
        } catch (Exception e) {
            System.out.println("img not load________" + e);
        }

    }

    public void load_image() {
    }

    /**
     * Release is where touches take effect; pointerPressed only sets highlights. Each branch
     * hit-tests the same rectangles its draw method uses, so moving a button on screen means
     * changing both places.
     */
    public void pointerReleased(final int x, final int y) {
        // Clearing the back-button highlight first means it never stays lit after the finger
        // lifts, whatever the state.
        rightselint = 0;
        switch (app_state) {
            case APP_SPLASH:
                break;
            case APP_MENU:
                try {
                    handle_menu_release(x, y);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            // While playing, the two half-screen tests cover the whole canvas, so every release
            // ends keypad-style steering and may fire the laser. The back and pause buttons are
            // then tested on top of that.
            case APP_GAME: {

                if (!paused) {
                    // Clears the game's own back-button highlight set in pointerPressed.
                    mgame.rightselint2 = 0;
                    if (check_touch(x, y, 0, 0, getWidth() / 2, getHeight())) {
                        press_left = false;
                        press_right = false;
                        slider_move = 0;
                        if (mgame.mslider.type == game.SLIDER_LASER) {
                            // Fires only when both bullets are idle (is == 0), so holding a shot
                            // in flight blocks the next one. Bullet 0 starts at the slider's x and
                            // bullet 1 one laser-image width to the right, both at the slider's y.
                            if (mgame.mbullet[0].is == 0 && mgame.mbullet[1].is == 0) {
                                mgame.mbullet[0].is = 1;
                                mgame.mbullet[1].is = 1;
                                mgame.mbullet[0].x = mgame.mslider.x;
                                mgame.mbullet[1].x = mgame.mslider.x + img_mlaser.getWidth();
                                mgame.mbullet[0].y = mgame.mslider.y;
                                mgame.mbullet[1].y = mgame.mslider.y;
                                try {
                                    // A MediaException from the player is swallowed, so a sound
                                    // failure never stops the shot.
                                    play_sound(2);
                                } catch (Exception e) {
                                }

                            }
                        }
                    } else if (check_touch(x, y, getWidth() / 2, 0, getWidth() / 2, getHeight())) {
                        press_left = false;
                        press_right = false;
                        slider_move = 0;
                        if (mgame.mslider.type == game.SLIDER_LASER) {
                            if (mgame.mbullet[0].is == 0 && mgame.mbullet[1].is == 0) {
                                mgame.mbullet[0].is = 1;
                                mgame.mbullet[1].is = 1;
                                mgame.mbullet[0].x = mgame.mslider.x;
                                mgame.mbullet[1].x = mgame.mslider.x + img_mlaser.getWidth();
                                mgame.mbullet[0].y = mgame.mslider.y;
                                mgame.mbullet[1].y = mgame.mslider.y;
                                try {
                                    play_sound(2);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    // Back button sits at the right edge, just above the base strip that the game
                    // draws along the bottom.
                    if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - (img_right.getHeight() + img_base.getHeight()), img_right.getWidth(), img_right.getHeight())) {
                        mgame.rightselint2 = 0;

                        app_state = APP_MENU;
                        sel_node = 0;
                    }
                    // Pause button sits at the bottom-left, above the base strip, where paint
                    // draws img_pau.
                    if (check_touch(x, y, 0, getHeight() - img_pau.getHeight() - img_base.getHeight(), img_pau.getWidth(), img_pau.getHeight())) {
                        if (!paused) {
                            paused = true;
                        }
                    }
                } else {
                    // Any release while paused drops both overlay highlights before the buttons
                    // are tested.
                    resumeint = 0;
                    menuint = 0;

                    // Left overlay button resumes. Its hit box is built from img_sen's size at the
                    // quarter-width centre.
                    if (check_touch(x, y, getWidth() / 4 - img_sen.getWidth() / 2, getHeight() / 2 - img_sen.getHeight() / 2, img_sen.getWidth(), img_sen.getHeight())) {
                        this.paused = false;
                        this.resumeint = 0;
                        repaint();

                    } else if (check_touch(x, y, getWidth() * 3 / 4 - img_key.getWidth() / 2, getHeight() / 2 - img_key.getHeight() / 2, img_key.getWidth(), img_key.getHeight())) {
                        this.paused = false;
                        repaint();

                        mgame.rightselint2 = 0;
                        app_state = APP_MENU;
                        sel_node = 0;

                    }
                }
                break;
            }

            case APP_HELP:
                rightselint = 0;

                // Back button here has no base strip below it, so it sits flush with the
                // bottom-right corner.
                if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;

            case APP_ABOUTUS:
                rightselint = 0;
                if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;

            case APP_FORM:
                break;
            case APP_SETTING:
                intup = 0;
                intdown = 0;
                rightselint = 0;
                // Tests the twelve tile rectangles of the visible page. i must be below m_lev, and
                // after adding 12 on the second page curr_level must also be at most m_lev.
                // Example: m_lev 15 on page 2, slot 1 gives level 14 and starts it, while slot 5
                // gives 18 and starts nothing. Lives and score are reset before that second check.
                for (int i = 0; i < 12; i++) {
                    if (check_touch(x, y, levelmenu_x[i], levelmenu_y[i], img_unlock.getWidth(), img_unlock.getHeight())) {
                        System.out.println("_m_lev______________" + m_lev);
                        System.out.println("11 curr_level__________" + curr_level);
                        System.out.println("i______________" + i);
                        if (i < m_lev) {
                           current_lives=3;
                           current_score=0;
                            curr_level = i + 1;
                            if ( level_start_line>1)
                                curr_level =curr_level +12;

                            System.out.println("22_m_lev__________" + m_lev);
                            System.out.println("22 curr_level__________" + curr_level);
                            if (curr_level <= m_lev) {
                                try {
                                    // A fresh game object per start; an IOException is only
                                    // printed.
                                    mgame = new game(this);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                                // The new game waits until the first press in APP_GAME sets
                                // is_start.
                                mgame.is_start = false;
                                sel_node = 0;
                                app_state = APP_GAME;
                            }
                        }
                    }
                }
                // Up arrow returns to the first page (levels 1 to 12) and clears the selection.
                if (check_touch(x, y, getWidth() / 2 - 40, (getHeight() - (img_up.getHeight())), img_up.getWidth(), img_down.getHeight())) {
                    intup = 0;
                    if (level_start_line > 1) {

                        level_start_line = 0;
                        sel_node = 0;
                    }
                }
                // Down arrow shows the second page and selects index 12, level 13. It is chained
                // with the back-button test, so one release can't trigger both.
                if (check_touch(x, y, getWidth() / 2 + 20, (getHeight() - (img_up.getHeight())), img_up.getWidth(), img_down.getHeight())) {
                    intdown = 0;
                    if (level_start_line < 2) {
                        level_start_line = 2;
                        sel_node = 12;
                    }
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 0;
                    app_state = APP_MENU;
                    sel_node = 0;
                }

                break;
            // Main-menu button goes back through the frame countdown; the corner back button
            // switches immediately.
            case APP_SCORE: {
                menuselint = 0;
                rightselint = 0;
                if (check_touch(x, y, getWidth() / 2
                        - img_mainmenu.getWidth() / 2,
                        getHeight() - 2 * img_mainmenu.getHeight(), img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    sel_node = 1;
                    menuselint = 0;
                    next_state = APP_MENU;
                    app_anicount = 3;
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 0;

                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            }

            // Try again returns to level select and main menu returns home, both through the
            // countdown. Both hit boxes use img_tryagain's size.
            case APP_GAMEOVER:
                if (check_touch(x, y, getWidth()
                        / 4 - img_tryagain.getWidth() / 2,
                        getHeight() / 2, img_tryagain.getWidth(), img_tryagain.getHeight())) {
                    sel_node_game = 0;
                    next_state = APP_SETTING;
                    app_anicount = 3;

                } else if (check_touch(x, y, getWidth()
                        * 3 / 4 - img_mainmenu.getWidth() / 2,
                        getHeight() / 2, img_tryagain.getWidth(), img_tryagain.getHeight())) {
                    sel_node_game = 0;

                    next_state = APP_MENU;
                    app_anicount = 3;
                }
                break;
            // Next level builds a new game without changing curr_level here. Main menu uses the
            // countdown and pre-sets sel_node, which paint then resets to 0 on the switch.
            case APP_LEVELCOM:
                sel_node_game = 0;

                if (check_touch(x, y, getWidth()
                        / 4 - img_nextlevel.getWidth() / 2,
                        getHeight() * 2 / 3, img_nextlevel.getWidth(), img_nextlevel.getHeight())) {
                    sel_node_game = 0;
                    try {
                        mgame = new game(this);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    app_state = APP_GAME;
                    sel_node = 0;
                } else if (check_touch(x, y, getWidth()
                        * 3 / 4 - img_mainmenu.getWidth() / 2,
                        getHeight() * 2 / 3, img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    sel_node_game = 0;
                    next_state = APP_MENU;
                    app_anicount = 3;
                    sel_node = 1;
                }
                break;
            // Only the main-menu button is active on the game-won screen on release.
            case APP_GAME_WIN:
                menuselint = 0;
                if (check_touch(x, y, getWidth() / 2
                        - img_mainmenu.getWidth() / 2,
                        getHeight() - 2 * img_mainmenu.getHeight(), img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    sel_node = 1;
                    menuselint = 0;
                    next_state = APP_MENU;
                    app_anicount = 3;
                }
                break;
            // Choosing sensor or keypad stores the mode and returns to the menu through the
            // countdown. The back button leaves the mode unchanged.
            case APP_SETTING_MENU:

                rightselint = 0;
                sel_node = 0;
                if (check_touch(x, y, getWidth() / 4 - img_sen.getWidth() / 2, getHeight() / 2 - img_sen.getHeight() / 2, img_sen.getWidth(), img_sen.getHeight())) {
                    sel_node = 0;
                    play_by_sensor = true;
                    next_state = APP_MENU;
                    app_anicount = 3;


                } else if (check_touch(x, y, getWidth() * 3 / 4 - img_key.getWidth() / 2, getHeight() / 2 - img_key.getHeight() / 2, img_key.getWidth(), img_key.getHeight())) {
                    play_by_sensor = false;
                    sel_node = 0;

                    next_state = APP_MENU;
                    app_anicount = 3;

                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 0;
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            default:
                break;

        }

    }

    /**
     * Press only records which button is held so paint can draw its selected image. Actions happen
     * in pointerReleased, except that a press skips the splash and the first press in a game
     * starts play.
     */
    public void pointerPressed(final int x, final int y) {
        switch (app_state) {

            case APP_SPLASH:
                app_state = APP_MENU;
                sel_node = 0;
                // Marks the splash as done so paint skips the 1500 ms hold on the first menu
                // frame.
                splash_check = 1;
                break;
            case APP_MENU:
                try {
                    handle_menu_press(x, y);
                } catch (IOException ex) {
                }
                break;
            case APP_FORM:
                form.pointerPressed(x, y);
                repaint();
                break;
            case APP_GAME: {
                if (!paused) {
                    // The press that starts the game is still checked for steering below.
                    if (!mgame.is_start) {
                        mgame.is_start = true;
                    }
                    if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - (img_right.getHeight() + img_base.getHeight()), img_right.getWidth(), img_right.getHeight())) {
                        mgame.rightselint2 = 1;
                    } else {
                        // In sensor mode, touches never set the steering flags; only dataReceived
                        // does.
                        if (!play_by_sensor) {
                            if (check_touch(x, y, 0, 0, getWidth() / 2, getHeight())) {
                                press_left = true;
                                press_right = false;
                            } else if (check_touch(x, y, getWidth() / 2, 0, getWidth() / 2, getHeight())) {
                                press_right = true;
                                press_left = false;
                            }
                        }
                    }
                } else {
                    // Paused: highlight whichever overlay button is under the finger; the release
                    // performs it.
                    if (check_touch(x, y, getWidth() / 4 - img_sen.getWidth() / 2,
                            getHeight() / 2 - img_sen.getHeight() / 2, img_sen.getWidth(), img_sen.getHeight())) {
                        resumeint = 1;

                        repaint();

                    } else if (check_touch(x, y, getWidth() * 3 / 4 - img_key.getWidth() / 2,
                            getHeight() / 2 - img_key.getHeight() / 2, img_key.getWidth(), img_key.getHeight())) {
                        menuint = 1;
                        repaint();

                    }

                }
                break;
            }
            case APP_HELP:
                if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }
                break;

            case APP_ABOUTUS:
                if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }
                break;

            // Highlights an unlocked tile under the finger. sel_node gets the on-screen slot index
            // 0 to 11 on either page.
            case APP_SETTING:
                for (int i = 0; i < 12; i++) {
                    if (check_touch(x, y, levelmenu_x[i], levelmenu_y[i], img_unlock.getWidth(), img_unlock.getHeight())) {
                        {
                            if (i < m_lev) {
                                sel_node = i;
                                System.out.println("_curr_leve__________" + curr_level);
                            }
                        }
                    }
                }
                // Up and down arrow highlights; the down test is chained with the back-button
                // test.
                if (check_touch(x, y, getWidth() / 2 - 40, (getHeight() - (img_up.getHeight())), img_up.getWidth(), img_down.getHeight())) {
                    intup = 1;
                }
                if (check_touch(x, y, getWidth() / 2 + 20, (getHeight() - (img_up.getHeight())), img_up.getWidth(), img_down.getHeight())) {
                    intdown = 1;
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }

                break;
            case APP_SCORE:
                if (check_touch(x, y, getWidth() / 2
                        - img_mainmenu.getWidth() / 2,
                        getHeight() - 2 * img_mainmenu.getHeight(), img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    menuselint = 1;
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }
                break;
            // Highlights try again (1) or main menu (2); the release clears it back to 0.
            case APP_GAMEOVER:
                if (check_touch(x, y, getWidth()
                        / 4 - img_tryagain.getWidth() / 2,
                        getHeight() / 2, img_tryagain.getWidth(), img_tryagain.getHeight())) {
                    sel_node_game = 1;
                } else if (check_touch(x, y, getWidth()
                        * 3 / 4 - img_mainmenu.getWidth() / 2,
                        getHeight() / 2, img_tryagain.getWidth(), img_tryagain.getHeight())) {
                    sel_node_game = 2;
                }
                break;
            case APP_LEVELCOM:
                if (check_touch(x, y, getWidth()
                        / 4 - img_nextlevel.getWidth() / 2,
                        getHeight() * 2 / 3, img_nextlevel.getWidth(), img_nextlevel.getHeight())) {
                    sel_node_game = 1;
                } else if (check_touch(x, y, getWidth()
                        * 3 / 4 - img_mainmenu.getWidth() / 2,
                        getHeight() * 2 / 3, img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    sel_node_game = 2;
                }
                break;
            case APP_GAME_WIN:
                if (check_touch(x, y, getWidth() / 2
                        - img_mainmenu.getWidth() / 2,
                        getHeight() - 2 * img_mainmenu.getHeight(), img_mainmenu.getWidth(), img_mainmenu.getHeight())) {
                    menuselint = 1;
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }
                break;
            // Highlights sensor (1) or keypad (2), matching the selected images draw_setting_menu
            // overlays.
            case APP_SETTING_MENU:
                if (check_touch(x, y, getWidth() / 4 - img_sen.getWidth() / 2,
                        getHeight() / 2 - img_sen.getHeight() / 2, img_sen.getWidth(), img_sen.getHeight())) {
                    sel_node = 1;
                } else if (check_touch(x, y, getWidth() * 3 / 4 - img_key.getWidth() / 2,
                        getHeight() / 2 - img_key.getHeight() / 2, img_key.getWidth(), img_key.getHeight())) {
                    sel_node = 2;
                } else if (check_touch(x, y, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), img_right.getWidth(), img_right.getHeight())) {
                    rightselint = 1;
                }
                break;
            default:
                break;
        }

    }

    /**
     * When not paused, it requests a repaint and then blocks the calling thread for one second;
     * while paused, it returns at once.
     */
    public void public_late() throws InterruptedException {
        if (!paused) {
            repaint();
            Thread.sleep(1000);

        }
    }

    /**
     * Acts on a release over a main-menu button. The rectangles mirror draw_mainmenu's positions.
     * Help and about are tested independently, while settings, sound, play, high score and exit
     * form one chain where the first hit wins.
     */
    public void handle_menu_release(final int x, final int y) throws IOException {
        switch (app_state) {
            case APP_SPLASH:
                break;
            case APP_MENU:
                sel_node = 0;
                if (check_touch(x, y, img_help_ico.getWidth() / 3, getHeight() - img_help_ico.getHeight() * 3 + 20, img_help_ico.getWidth(), img_help_ico.getHeight())) {
                    app_state = APP_HELP;
                    sel_node = 0;
                }
                if (check_touch(x, y, getWidth() - img_about_ico.getWidth() - img_about_ico.getWidth() / 2 + 4, getHeight() - img_help_ico.getHeight() * 3 + 20, img_about_ico.getWidth(), img_about_ico.getHeight())) {
                    app_state = APP_ABOUTUS;
                    sel_node = 0;

                }
                if (check_touch(x, y, img_setting_sel.getWidth() + 20, getHeight() - img_setting_sel.getHeight() * 2 + 6, img_setting_sel.getWidth(), img_setting_sel.getHeight())) {
                    sel_node = 0;

                    next_state = APP_SETTING_MENU;
                    app_anicount = 3;

                } else if (check_touch(x, y, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, img_sound.getWidth(), img_sound.getHeight())) {
                    sel_node = 0;
                    // Sound toggle flips sound and soundonoff together, so play_sound mutes while
                    // the menu shows the off icon.
                    if (soundonoff == 0) {
                        sound = 1;
                        soundonoff = 1;
                    } else {
                        sound = 0;
                        soundonoff = 0;
                    }
                } else if (check_touch(x, y, getWidth() / 2
                        - img_play.getWidth() / 2, getHeight() - img_play.getHeight() - 3, img_play.getWidth(), img_play.getHeight())) {

                    sel_node = 0;
                    // Play opens level select at once, with no countdown.
                    app_state = APP_SETTING;
                    sel_node = 0;
                } else if (check_touch(x, y, getWidth() - img_highscore.getWidth() * 3 - 8, getHeight() - img_highscore.getHeight() - img_highscore.getHeight() / 2 + 15, img_highscore.getWidth(), img_highscore.getHeight())) {
                    sel_node = 0;

                    // The score is re-read from the store so the screen shows the latest saved
                    // value.
                    game_score = db.READ_Score();
                    next_state = APP_SCORE;
                    app_anicount = 3;


                } else if (check_touch(x, y, getWidth() - img_exit.getWidth() * 2 - 22, getHeight() - img_exit.getHeight() * 2 - 2, img_exit.getWidth(), img_exit.getHeight())) {
                    sel_node = 0;

                    // Exit fills the shared static configHashTable with string settings. It passes
                    // the table and the MIDlet to a new manager's showAtEnd, and nothing further
                    // happens here.
                    configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                    new VservManager(mid, configHashTable).showAtEnd();



                }
                break;
            default:
                break;
        }

    }

    /**
     * Maps the finger to a sel_node value so draw_mainmenu overlays the selected image: 1 help, 7
     * about, 2 settings, 3 sound, 4 play, 5 high score, 6 exit. It uses the same rectangles as
     * handle_menu_release.
     */
    public void handle_menu_press(final int x, final int y) throws IOException {
        switch (app_state) {
            case APP_SPLASH:
                break;
            case APP_MENU:
                if (check_touch(x, y, img_help_ico.getWidth() / 3, getHeight() - img_help_ico.getHeight() * 3 + 20, img_help_ico.getWidth(), img_help_ico.getHeight())) {
                    sel_node = 1;
                }
                if (check_touch(x, y, getWidth() - img_about_ico.getWidth() - img_about_ico.getWidth() / 2 + 4, getHeight() - img_help_ico.getHeight() * 3 + 20, img_about_ico.getWidth(), img_about_ico.getHeight())) {
                    sel_node = 7;

                }
                if (check_touch(x, y, img_setting_sel.getWidth() + 20, getHeight() - img_setting_sel.getHeight() * 2 + 6, img_setting_sel.getWidth(), img_setting_sel.getHeight())) {
                    sel_node = 2;
                } else if (check_touch(x, y, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, img_sound.getWidth(), img_sound.getHeight())) {
                    sel_node = 3;
                } else if (check_touch(x, y, getWidth() / 2
                        - img_play.getWidth() / 2, getHeight() - img_play.getHeight() - 3, img_play.getWidth(), img_play.getHeight())) {
                    sel_node = 4;
                } else if (check_touch(x, y, getWidth() - img_highscore.getWidth() * 3 - 8, getHeight() - img_highscore.getHeight() - img_highscore.getHeight() / 2 + 15, img_highscore.getWidth(), img_highscore.getHeight())) {
                    sel_node = 5;
                } else if (check_touch(x, y, getWidth() - img_exit.getWidth() * 2 - 22, getHeight() - img_exit.getHeight() * 2 - 2, img_exit.getWidth(), img_exit.getHeight())) {
                    sel_node = 6;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Strict inequalities, so a point on any edge is a miss. Example: left 10, width 20 accepts x
     * from 11 to 29, while x 10 or 30 is rejected. The same holds for y.
     */
    public boolean check_touch(int x, int y, int left, int top, int width, int height) {
        if (x > left && x < left + width) {
            if (y > top && y < top + height) {
                return true;
            }
            return false;

        }
        return false;

    }

    protected void keyReleased(int keyCode) {
        // Computed before remapping, so gameKey comes from the device's raw code.
        int gameKey = getGameAction(keyCode);

        // The guard holds only when none of the characters '0' to '9' has a game action. A fixed
        // set of raw codes is then rewritten to the standard KEY_POUND, KEY_STAR and KEY_NUM
        // constants, so the checks below can test KEY_NUM4, 5 and 6. keyPressed repeats the same
        // table, so a change must go in both.
        if (((getGameAction('0')) == 0) && ((getGameAction('1')) == 0) && ((getGameAction('2')) == 0) && ((getGameAction('3')) == 0)
                && ((getGameAction('4')) == 0) && ((getGameAction('5')) == 0) && ((getGameAction('6')) == 0) && ((getGameAction('7')) == 0)
                && ((getGameAction('8')) == 0) && ((getGameAction('9')) == 0)) {
            if (keyCode == 106) {
                keyCode = KEY_POUND;
            } else if (keyCode == 117) {
                keyCode = KEY_STAR;
            } else if (keyCode == 109) {
                keyCode = KEY_NUM0;
            } else if (keyCode == 114) {
                keyCode = KEY_NUM1;
            } else if (keyCode == 116) {
                keyCode = KEY_NUM2;
            } else if (keyCode == 121) {
                keyCode = KEY_NUM3;
            } else if (keyCode == 102) {
                keyCode = KEY_NUM4;
            } else if (keyCode == 103) {
                keyCode = KEY_NUM5;
            } else if (keyCode == 104) {
                keyCode = KEY_NUM6;
            } else if (keyCode == 118) {
                keyCode = KEY_NUM7;
            } else if (keyCode == 98) {
                keyCode = KEY_NUM8;
            } else if (keyCode == 110) {
                keyCode = KEY_NUM9;
            }
        }

        // Releases matter only on the splash, which they skip, and in the game.
        switch (app_state) {
            case APP_SPLASH:
                app_state = APP_MENU;
                splash_check = 1;
                break;
            case APP_GAME: {
                // Releasing left or right stops holding; slider_move ends at 0 either way.
                if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {
                    slider_move = 5;
                    press_left = false;
                    press_right = false;
                    slider_move = 0;
                } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                    slider_move = 5;
                    press_left = false;
                    press_right = false;
                    slider_move = 0;
                } else if ((keyCode == Canvas.KEY_NUM5 || keyCode == 8) && (mgame.mslider.type == game.SLIDER_LASER)) {
                    if (mgame.mbullet[0].is == 0 && mgame.mbullet[1].is == 0) {
                        mgame.mbullet[0].is = 1;
                        mgame.mbullet[1].is = 1;
                        mgame.mbullet[0].x = mgame.mslider.x;
                        mgame.mbullet[1].x = mgame.mslider.x + img_mlaser.getWidth();
                        mgame.mbullet[0].y = mgame.mslider.y;
                        mgame.mbullet[1].y = mgame.mslider.y;
                    }
                }
                break;
            }
            default:
                break;

        }

    }

    /**
     * Drives every screen from the keypad. Digits and the game-action keys are treated alike, and
     * the soft key codes -7 (back) and -6 (pause) are tested directly.
     */
    protected void keyPressed(int keyCode) {
        int gameKey = getGameAction(keyCode);

        // Same remapping as keyReleased, applied before any state logic.
        if (((getGameAction('0')) == 0) && ((getGameAction('1')) == 0) && ((getGameAction('2')) == 0) && ((getGameAction('3')) == 0)
                && ((getGameAction('4')) == 0) && ((getGameAction('5')) == 0) && ((getGameAction('6')) == 0) && ((getGameAction('7')) == 0)
                && ((getGameAction('8')) == 0) && ((getGameAction('9')) == 0)) {
            if (keyCode == 106) {
                keyCode = KEY_POUND;
            } else if (keyCode == 117) {
                keyCode = KEY_STAR;
            } else if (keyCode == 109) {
                keyCode = KEY_NUM0;
            } else if (keyCode == 114) {
                keyCode = KEY_NUM1;
            } else if (keyCode == 116) {
                keyCode = KEY_NUM2;
            } else if (keyCode == 121) {
                keyCode = KEY_NUM3;
            } else if (keyCode == 102) {
                keyCode = KEY_NUM4;
            } else if (keyCode == 103) {
                keyCode = KEY_NUM5;
            } else if (keyCode == 104) {
                keyCode = KEY_NUM6;
            } else if (keyCode == 118) {
                keyCode = KEY_NUM7;
            } else if (keyCode == 98) {
                keyCode = KEY_NUM8;
            } else if (keyCode == 110) {
                keyCode = KEY_NUM9;
            }
        }

        switch (app_state) {
            case APP_SPLASH:
                app_state = APP_MENU;
                splash_check = 1;
                break;
            case APP_MENU:
                // Left stops at 1 and right stops at 7, the help and about ends of the menu order.
                if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {
                    if (sel_node != 1) {
                        sel_node--;
                    }
                    System.out.println("sel node             " + sel_node);
                } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                    if (sel_node != 7) {
                        sel_node++;
                    }
                    System.out.println("sel node             " + sel_node);
                } else if ((keyCode == Canvas.KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    System.out.println("sel node             " + sel_node);
                    // Fire acts on the highlighted item at once, without the frame countdown that
                    // touch release uses.
                    switch (sel_node) {
                        case 1://help
                            app_state = APP_HELP;
                            break;
                        case 2://settings
                            app_state = APP_SETTING_MENU;
                            sel_node = 0;
                            break;
                        case 3://sound
                            if (soundonoff == 0) {
                                sound = 1;
                                soundonoff = 1;
                            } else {
                                sound = 0;
                                soundonoff = 0;
                            }
                            break;
                        case 4://play
                            app_state = APP_SETTING;
                            sel_node = 0;
                            break;
                        case 5:
                            //response for highscore 
                            app_state = APP_SCORE;
                            // Re-reads the stored score before the screen is drawn.
                            game_score = db.READ_Score();
                            sel_node = 1;
                            break;
                        case 6:// vserv

                            // Same ad call as the touch Exit path.
                            configHashTable = new Hashtable();
                            configHashTable.put("staticAdOnlyOnFailure", "false");
                            configHashTable.put("zoneId", "YOUR_ZONE_ID");
                            configHashTable.put("viewMandatory", "true");
                            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                            configHashTable.put("staticAdPosition", "0");
                            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                            configHashTable.put("showAds", "true");
                            new VservManager(mid, configHashTable).showAtEnd();

                            break;
                        case 7:
                            app_state = APP_ABOUTUS;
                            break;
                        default:
                            break;
                    }

                }
                break;
            case APP_FORM:
                if ((keyCode == Canvas.KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    app_state = APP_MENU;
                }
                break;
            case APP_SETTING:
                // Navigates 24 slots laid out as four rows of six, wrapping from 0 to 23 and back.
                // level_start_line follows the selection so its page is visible. Example: sel_node
                // 10 with down becomes 16, which is above 11, so page 2 is shown.
                if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {

                    if (sel_node > 0) {
                        sel_node--;
                        if (sel_node < 12) {
                            level_start_line = 0;
                        }
                    } else {
                        sel_node = 23;
                        level_start_line = 2;
                    }
                } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                    if (sel_node < 23) {
                        sel_node++;
                        if (sel_node > 11) {
                            level_start_line = 2;
                        }
                    } else {
                        sel_node = 0;
                        level_start_line = 0;
                    }
                } else if ((keyCode == KEY_NUM2) || (gameKey == Canvas.UP)) {
                    if (sel_node > 5) {
                        sel_node = sel_node - 6;
                        if (sel_node < 12) {
                            level_start_line = 0;
                        }
                    } else {
                        sel_node = 23;
                        level_start_line = 2;
                    }
                } else if ((keyCode == KEY_NUM8) || (gameKey == Canvas.DOWN)) {
                    // Down moves one row on; from the last row (18 to 23) it wraps to 0 on the
                    // first page.
                    if (sel_node < 18) {
                        sel_node = sel_node + 6;
                        if (sel_node > 11) {
                            level_start_line = 2;
                        }

                    } else {
                        sel_node = 0;
                        level_start_line = 0;
                    }
                } else if ((keyCode == Canvas.KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    // Starts level sel_node + 1 only when it is unlocked. Example: m_lev 3 lets
                    // indices 0 to 2 start levels 1 to 3.
                    if (sel_node < m_lev) {
                        curr_level = sel_node + 1;
                        current_lives=3;
                        current_score=0;
                        try {
                            mgame = new game(this);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        mgame.is_start = false;
                        app_state = APP_GAME;
                    }
                }
                // -7: soft key back to the menu
                if (keyCode == -7 || gameKey == -7) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            case APP_GAME: {
                // The first key after a level is built only starts play and is otherwise ignored.
                if (!mgame.is_start) {
                    mgame.is_start = true;
                } else {
                    if (play_by_sensor == false) {
                        if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {
                            press_right = false;
                            press_left = true;
                            slider_move = 5;
                            // Keypad steering moves the slider 5 pixels per press immediately, as
                            // well as setting the hold flags.
                            mgame.mslider.x -= slider_move;

                        } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                            press_left = false;
                            press_right = true;
                            slider_move = 5;
                            mgame.mslider.x += slider_move;
                        }
                    }
                    if (keyCode == -7 || gameKey == -7) {
                        paused = false;
                        app_state = APP_MENU;
                        sel_node = 0;
                    }
                    // -6: soft key toggles pause
                    if ((keyCode == -6)) {
                        if (!paused) {
                            paused = true;
                        } else {
                            paused = false;

                        }
                    }
                    // After start, any key press, steering included, fires the laser when the
                    // slider is the laser type and both bullets are idle.
                    if (mgame.mslider.type == game.SLIDER_LASER) {
                        if (mgame.mbullet[0].is == 0 && mgame.mbullet[1].is == 0) {
                            mgame.mbullet[0].is = 1;
                            mgame.mbullet[1].is = 1;
                            mgame.mbullet[0].x = mgame.mslider.x;
                            mgame.mbullet[1].x = mgame.mslider.x + img_mlaser.getWidth();
                            mgame.mbullet[0].y = mgame.mslider.y;
                            mgame.mbullet[1].y = mgame.mslider.y;
                        }
                    }
                }
                break;
            }
            case APP_HELP:
            case APP_ABOUTUS:
                if (keyCode == -7 || gameKey == -7) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            case APP_SCORE:
                if ((keyCode == Canvas.KEY_NUM5 || gameKey == Canvas.FIRE)) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                if (keyCode == -7 || gameKey == -7) {

                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            case APP_GAMEOVER:
                // Fire acts on the highlighted button and then highlights try again. Up or down
                // swaps between 1 and 2, and 0 is left unchanged.
                if ((keyCode == KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    if (sel_node_game == 1) {
                        app_state = APP_SETTING;
                    } else if (sel_node_game == 2) {
                        app_state = APP_MENU;
                    }
                    sel_node_game = 1;
                } else if (keyCode == KEY_NUM2 || gameKey == Canvas.UP || keyCode == KEY_NUM8 || gameKey == Canvas.DOWN) {
                    if (sel_node_game == 1) {
                        sel_node_game = 2;
                    } else if (sel_node_game == 2) {
                        sel_node_game = 1;
                    }
                }
                if (keyCode == -7 || gameKey == -7) {

                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;

            case APP_LEVELCOM:
                // Left, right, up and down all swap between next level (1) and main menu (2), and
                // 0 is left unchanged.
                if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {
                    if (sel_node_game == 2) {
                        sel_node_game = 1;
                    } else if (sel_node_game == 1) {
                        sel_node_game = 2;
                    }
                } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                    if (sel_node_game == 2) {
                        sel_node_game = 1;
                    } else if (sel_node_game == 1) {
                        sel_node_game = 2;
                    }
                } else if (keyCode == KEY_NUM4 || gameKey == Canvas.UP || keyCode == KEY_NUM6 || gameKey == Canvas.DOWN) {
                    if (sel_node_game == 2) {
                        sel_node_game = 1;
                    } else if (sel_node_game == 1) {
                        sel_node_game = 2;
                    }
                } else if ((keyCode == KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    if (sel_node_game == 1) {
                        try {
                            mgame = new game(this);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        app_state = APP_GAME;

                        sel_node = 0;
                    } else if (sel_node_game == 2) {
                        sel_node = 0;
                        app_state = APP_MENU;
                    }
                }
                if (keyCode == -7 || gameKey == -7) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            case APP_GAME_WIN:
                if (keyCode == KEY_NUM5 || gameKey == Canvas.FIRE) {

                    app_state = APP_MENU;
                    sel_node = 0;
                }
                if (keyCode == -7 || gameKey == -7) {
                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            case APP_SETTING_MENU:
                // Fire applies the highlighted control mode; with nothing highlighted (0) it does
                // nothing.
                if ((keyCode == KEY_NUM5) || (gameKey == Canvas.FIRE)) {
                    if (sel_node == 1) {
                        play_by_sensor = true;
                        app_state = APP_MENU;
                        sel_node = 0;
                    } else if (sel_node == 2) {
                        play_by_sensor = false;
                        app_state = APP_MENU;
                        sel_node = 0;
                    }
                } else if ((keyCode == KEY_NUM4) || (gameKey == Canvas.LEFT)) {
                    if (sel_node == 2) {
                        sel_node = 1;
                    } else if (sel_node == 0) {
                        sel_node = 1;
                    }
                } else if ((keyCode == KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
                    if (sel_node == 1) {
                        sel_node = 2;
                    } else if (sel_node == 0) {
                        sel_node = 1;
                    }
                }

                if (keyCode == -7 || gameKey == -7) {

                    app_state = APP_MENU;
                    sel_node = 0;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Finds the first occurrence of str anywhere in serverString, skips it and one separator
     * character, and returns everything up to the next '#'. Example: key "b" in "a=5#b=7#" finds
     * index 4, starts at 6, ends at 7 and returns "7". If no '#' follows, substring throws.
     */
    public String parseString(String serverString, String str) {

        int initialLocation = serverString.indexOf(str);

        // skip past the key and its separator; the value ends at the next '#'
        initialLocation = initialLocation + (str.length()) + 1;
        int endLocation = serverString.indexOf("#", initialLocation);
        return serverString.substring(initialLocation, endLocation);

    }

    /**
     * Returns the pieces that follow each delimiter. Text before the first delimiter is dropped,
     * so the array length equals the number of delimiters. Example, with counter starting at 0:
     * ",a,b" split on "," counts 2 and yields "a" then "b".
     */
    public String[] split(String str, String delimiter) {
        int delimiterCount = 0;
        String tmpStr = str;
        int index;
        // First pass only counts delimiters, to size the array.
        while ((index = tmpStr.indexOf(delimiter)) != -1) {
            tmpStr = tmpStr.substring(index + delimiter.length());
            delimiterCount++;
        }

        String[] splittedList = new String[delimiterCount];

        index = 0;
        tmpStr = str;
        // Second pass takes the text between each delimiter and the next, then continues from that
        // next delimiter.
        while ((index = tmpStr.indexOf(delimiter)) != -1) {
            int nextIndex = tmpStr.indexOf(delimiter, index + 1);
            if (nextIndex != -1) {
                splittedList[counter++] = tmpStr.substring(index + delimiter.length(), nextIndex);
                tmpStr = tmpStr.substring(nextIndex);
            } else {
                splittedList[counter++] = tmpStr.substring(index + delimiter.length());
                tmpStr = tmpStr.substring(index + 1);
            }
        }

        return splittedList;
    }

    /**
     * Draws a number with the strip font in one of three ways. On level select, 1 to 9 become a
     * centred single digit and 10 to 29 a centred pair, each on a lock or unlock tile whose corner
     * is recorded for touch hit tests. Anything else gets up to five digits, left to right. The
     * locked flag only matters on level select.
     */
    public void draw_text(Graphics g, int num, int x, int y, boolean locked) {
        boolean drawing = false;
        int ten_thousands = num % 100000 / 10000;
        int thousands = num % 10000 / 1000;
        int tens = num % 100 / 10;
        int hundreds = num % 1000 / 100;
        int units = num % 10;
        int num_width, ind_width;

        // Level tile with a one-digit number. Example: level 7 selects glyph 7 (start 154, width
        // 22), drawn centred at x - 11, with the hit box and tile at (x - 20, y - 20).
        if ((num >= 1 && num < 10) && app_state == APP_SETTING) {
            levelmenu_x[num - 1] = x - 20;
            levelmenu_y[num - 1] = y - 20;
            if (!locked) {
                g.drawImage(img_unlock, x - 20, y - 20, 0);
            } else {
                g.drawImage(img_lock, x - 20, y - 20, 0);
            }
            // The selected overlay is drawn over the plain tile, in its locked or unlocked form.
            if (sel_node + 1 == num) {
                if (!locked) {
                    g.drawImage(img_unlocksel, x - 20, y - 20, 0);
                } else {
                    g.drawImage(img_locksel, x - 20, y - 20, 0);
                }
            }

            g.drawRegion(img_fontstrip, BIG_FONT_START[num], 0, BIG_FONT_WIDTH[num], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - (BIG_FONT_WIDTH[num] / 2)), y - (img_fontstrip.getHeight() / 2), 0);

        } else if (num < 30 && app_state == APP_SETTING) {
            // Two-digit levels fold into the same twelve hit-box slots: 10 to 12 use slots 9 to
            // 11, and 13 to 24 use slots 0 to 11. Their hit box starts at x - 30 while the tile is
            // drawn at x - 20.
            if (num <= 12) {
                levelmenu_x[num - 1] = x - 30;
                levelmenu_y[num - 1] = y - 20;
            } else {
                levelmenu_x[num - 1 - 12] = x - 30;
                levelmenu_y[num - 1 - 12] = y - 20;
            }
            if (!locked) {
                g.drawImage(img_unlock, x - 20, y - 20, 0);
            } else {
                g.drawImage(img_lock, x - 20, y - 20, 0);
            }
            // Two-digit tiles show the selected overlay only when unlocked.
            if (sel_node + 1 == num && !locked) {
                g.drawImage(img_unlocksel, x - 20, y - 20, 0);
            }
            // Each case draws the tens glyph at x - 22 and the units glyph at x, since all widths
            // are 22, centring the pair on x. Example: 21 draws glyph 2 at x - 22 and glyph 1 at
            // x.
            switch (num) {
                case 10:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[0];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[0], 0, BIG_FONT_WIDTH[0], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 11:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[1];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 12:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[2];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 13:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[4];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[3], 0, BIG_FONT_WIDTH[4], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[3]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 14:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[4];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[4], 0, BIG_FONT_WIDTH[4], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[4]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 15:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[5];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[5], 0, BIG_FONT_WIDTH[5], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[5]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 16:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[6];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[6], 0, BIG_FONT_WIDTH[6], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[6]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 17:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[7];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[7], 0, BIG_FONT_WIDTH[7], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[7]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;

                case 18:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[8];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[8], 0, BIG_FONT_WIDTH[8], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[8]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 19:
                    ind_width = BIG_FONT_WIDTH[1];
                    num_width = BIG_FONT_WIDTH[9];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);
                    g.drawRegion(img_fontstrip, BIG_FONT_START[9], 0, BIG_FONT_WIDTH[9], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + BIG_FONT_WIDTH[9]) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 20:
                    ind_width = BIG_FONT_WIDTH[2];
                    num_width = BIG_FONT_WIDTH[0];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);


                    g.drawRegion(img_fontstrip, BIG_FONT_START[0], 0, BIG_FONT_WIDTH[0], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 21:
                    ind_width = BIG_FONT_WIDTH[2];
                    num_width = BIG_FONT_WIDTH[1];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);


                    g.drawRegion(img_fontstrip, BIG_FONT_START[1], 0, BIG_FONT_WIDTH[1], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 22:
                    ind_width = BIG_FONT_WIDTH[2];
                    num_width = BIG_FONT_WIDTH[2];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);


                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 23:
                    ind_width = BIG_FONT_WIDTH[2];
                    num_width = BIG_FONT_WIDTH[3];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + ind_width) / 2)), y - (img_fontstrip.getHeight() / 2), 0);


                    g.drawRegion(img_fontstrip, BIG_FONT_START[3], 0, BIG_FONT_WIDTH[3], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
                case 24:
                    ind_width = BIG_FONT_WIDTH[2];
                    num_width = BIG_FONT_WIDTH[4];

                    g.drawRegion(img_fontstrip, BIG_FONT_START[2], 0, BIG_FONT_WIDTH[2], img_fontstrip.getHeight(), Sprite.TRANS_NONE, (x - ((ind_width + BIG_FONT_WIDTH[1]) / 2)), y - (img_fontstrip.getHeight() / 2), 0);


                    g.drawRegion(img_fontstrip, BIG_FONT_START[4], 0, BIG_FONT_WIDTH[4], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x - ((ind_width + num_width) / 2) + (ind_width + ind_width - ind_width), y - (img_fontstrip.getHeight() / 2), 0);
                    break;
            }

        } else {

            // draw up to five digits, skipping leading zeros
            for (int i = 0; i < 5; i++) {
                // Digits sit in five fixed 22-pixel cells starting at x, because each offset adds
                // the widths of every higher place even when that digit was skipped. Example: 305
                // leaves the first two cells empty and draws 3 at x+44, 0 at x+66 and 5 at x+88. A
                // value of 0 draws nothing, and values of 100000 or more lose their higher digits
                // to the % 100000.
                switch (i) {
                    case 0:
                        if (ten_thousands != 0 && !drawing) {
                            drawing = true;
                        }

                        if (drawing) {
                            g.drawRegion(img_fontstrip, BIG_FONT_START[ten_thousands], 0, BIG_FONT_WIDTH[ten_thousands], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x, y - img_fontstrip.getHeight() / 2, 0);
                        }
                        break;
                    case 1:
                        if (drawing) {
                            g.drawRegion(img_fontstrip, BIG_FONT_START[thousands], 0, BIG_FONT_WIDTH[thousands], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x + BIG_FONT_WIDTH[ten_thousands], y - img_fontstrip.getHeight() / 2, 0);
                        } else if (thousands != 0) {
                            if (!drawing) {
                                drawing = true;
                            }
                            g.drawRegion(img_fontstrip, BIG_FONT_START[thousands], 0, BIG_FONT_WIDTH[thousands], img_fontstrip.getHeight(), Sprite.TRANS_NONE, x + BIG_FONT_WIDTH[ten_thousands], y - img_fontstrip.getHeight() / 2, 0);
                        }
                        break;
                    case 2:
                        if (drawing) {
                            g.drawRegion(img_fontstrip, BIG_FONT_START[hundreds], 0,
                                    BIG_FONT_WIDTH[hundreds], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        } else if (hundreds != 0) {
                            if (!drawing) {
                                drawing = true;
                            }
                            g.drawRegion(img_fontstrip, BIG_FONT_START[hundreds], 0,
                                    BIG_FONT_WIDTH[hundreds], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        }
                        break;
                    case 3:
                        if (drawing) {
                            g.drawRegion(img_fontstrip, BIG_FONT_START[tens], 0,
                                    BIG_FONT_WIDTH[tens], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands] + BIG_FONT_WIDTH[hundreds],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        } else if (tens != 0) {
                            if (!drawing) {
                                drawing = true;
                            }
                            g.drawRegion(img_fontstrip, BIG_FONT_START[tens], 0,
                                    BIG_FONT_WIDTH[tens], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands] + BIG_FONT_WIDTH[hundreds],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        }
                        break;
                    case 4:
                        if (drawing) {
                            g.drawRegion(img_fontstrip, BIG_FONT_START[units], 0,
                                    BIG_FONT_WIDTH[units], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands] + BIG_FONT_WIDTH[hundreds] + BIG_FONT_WIDTH[tens],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        } else if (units != 0) {
                            if (!drawing) {
                                drawing = true;
                            }
                            g.drawRegion(img_fontstrip, BIG_FONT_START[units], 0,
                                    BIG_FONT_WIDTH[units], img_fontstrip.getHeight(), Sprite.TRANS_NONE,
                                    x + BIG_FONT_WIDTH[ten_thousands] + BIG_FONT_WIDTH[thousands] + BIG_FONT_WIDTH[hundreds] + BIG_FONT_WIDTH[tens],
                                    y - img_fontstrip.getHeight() / 2, 0);
                        }
                        break;
                }
            }

        }

    }

    /**
     * Draws one frame and then sleeps on the painting thread, so these sleeps set the frame pace
     * and delay input handling. The fill colour only shows where a screen's images leave gaps.
     */
    public void paint(Graphics g) {
        g.setColor(254, 5, 181);
        g.fillRect(0, 0, getWidth(), getHeight());
        switch (app_state) {
            case APP_SPLASH:
                draw_splash(g);
                break;
            case APP_MENU:
                draw_mainmenu(g);

                break;
            case APP_FORM:
                form.paint(g);
                break;
            case APP_GAME:
                // The game draws itself, then the pause button is layered over it at the
                // bottom-left, above the base strip.
                if (!paused) {
                    mgame.paint(g);
                    g.drawImage(img_pau, 0, (getHeight() - img_pau.getHeight() - img_base.getHeight()), 0);
                } else {

                    g.drawImage(img_bg, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                    if (resumeint == 0) {
                        g.drawImage(img_resume, getWidth() / 4 - img_resume.getWidth() / 2, getHeight() / 2 - img_resume.getHeight() / 2,
                                Graphics.TOP | Graphics.LEFT);
                    } else if (resumeint == 1) {
                        g.drawImage(img_resume_sel, getWidth() / 4 - img_resume.getWidth() / 2, getHeight() / 2 - img_resume.getHeight() / 2,
                                Graphics.TOP | Graphics.LEFT);
                    }
                    if (menuint == 0) {
                        g.drawImage(img_mainmenu, getWidth() * 3 / 4 - img_mainmenu.getWidth() / 2, getHeight() / 2 - img_mainmenu.getHeight() / 2,
                                Graphics.TOP | Graphics.LEFT);
                    } else if (menuint == 1) {
                        g.drawImage(img_mainmenu_sel, getWidth() * 3 / 4 - img_mainmenu.getWidth() / 2, getHeight() / 2 - img_mainmenu.getHeight() / 2,
                                Graphics.TOP | Graphics.LEFT);
                    }

                }
                break;
            case APP_HELP:
                g.drawImage(img_bg, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                g.drawImage(img_help, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                if (rightselint == 0) {
                    g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
                } else {
                    g.drawImage(img_right_sel, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
                }
                break;
            case APP_ABOUTUS:
                g.drawImage(img_bg, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                g.drawImage(img_about, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                if (rightselint == 0) {
                    g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
                } else {
                    g.drawImage(img_right_sel, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
                }
                break;
            case APP_GAMEOVER:
                draw_gameover(g);
                break;

            case APP_LEVELCOM:
                draw_levelcom(g);
                break;

            case APP_SETTING:
                draw_levelset(g);
                break;

            case APP_SCORE:
                draw_score(g);
                break;

            case APP_GAME_WIN:
                draw_win(g);
                break;

            case APP_SETTING_MENU:
                draw_setting_menu(g);
                break;
        }

        // Timing after drawing. The splash frame holds 50 ms and then switches to the menu. The
        // first menu frame then holds 1500 ms unless a press already set splash_check to 1. Every
        // later frame sleeps 20 ms and advances app_anicount, switching to next_state and clearing
        // sel_node when it reaches 1.
        try {
            if (app_state == APP_SPLASH) {
                Thread.sleep(50);
                splash_check = 0;
                app_state = APP_MENU;
            } else if (splash_check == 0) {
                Thread.sleep(1500);
                splash_check = 1;
            } else {
                Thread.sleep(20);
                if (app_anicount > 1) {
                    app_anicount--;
                } else if (app_anicount == 1) {
                    app_state = next_state;
                    app_anicount = 0;
                    sel_node = 0;
                }

            }
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Game-won screen: title, the "you scored" label placed by img_levelcomplete's height, the
     * current score, and a main-menu button that swaps to its selected image while held.
     */
    public void draw_win(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);


        g.drawImage(img_gamewin, (getWidth() - img_gamewin.getWidth()) / 2, ((img_gamewin.getHeight())) / 2, Graphics.TOP | Graphics.LEFT);


        g.drawImage(img_youscored, getWidth() / 2 - img_youscored.getWidth() / 2,
                img_levelcomplete.getHeight() * 2, Graphics.TOP | Graphics.LEFT);

        draw_text(g, current_score, getWidth() / 2 - 70, img_gamewin.getHeight() * 3, false);

        if (menuselint == 0) {
            g.drawImage(img_mainmenu, getWidth() / 2 - img_mainmenu.getWidth() / 2,
                    getHeight() - 2 * img_mainmenu.getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_mainmenu_sel, getWidth() / 2 - img_mainmenu.getWidth() / 2,
                    getHeight() - 2 * img_mainmenu_sel.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

    }

    /**
     * High-score screen. Scores above 20 go through draw_text. Scores of 20 or less show a single
     * 0 glyph at the centre instead.
     */
    public void draw_score(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2,
                (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

        g.drawImage(img_highscoretitle, (getWidth() - img_highscoretitle.getWidth()) / 2,
                (img_highscoretitle.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

        if (menuselint == 0) {
            g.drawImage(img_mainmenu, getWidth() / 2 - img_mainmenu.getWidth() / 2,
                    getHeight() - 2 * img_mainmenu.getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_mainmenu_sel, getWidth() / 2 - img_mainmenu.getWidth() / 2,
                    getHeight() - 2 * img_mainmenu_sel.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

        if (game_score > 20) {
            draw_text(g, game_score, getWidth() / 2 - 70, getHeight() / 2, false);
        } else {

            g.drawRegion(img_fontstrip, BIG_FONT_START[0],
                    0, BIG_FONT_WIDTH[0], img_fontstrip.getHeight(),
                    Sprite.TRANS_NONE, getWidth() / 2, getHeight() / 2 - 10, 0);

        }
        if (rightselint == 0) {
            g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        } else {
            g.drawImage(img_right_sel, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        }

    }

    /**
     * Settings screen: both mode buttons are drawn plain, then the one matching sel_node (1
     * sensor, 2 keypad) is overdrawn with its selected image.
     */
    public void draw_setting_menu(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_setttingtitle, (getWidth() - img_setttingtitle.getWidth()) / 2, (img_setttingtitle.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_sen, getWidth() / 4 - img_sen.getWidth() / 2, getHeight() / 2 - img_sen.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_key, getWidth() * 3 / 4 - img_key.getWidth() / 2, getHeight() / 2 - img_key.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        if (rightselint == 0) {
            g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        } else {
            g.drawImage(img_right_sel, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        }
        switch (sel_node) {
            case 1:
                g.drawImage(img_sen_sel, getWidth() / 4 - img_sen_sel.getWidth() / 2, getHeight() / 2 - img_sen.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                break;

            case 2:
                g.drawImage(img_key_sel, getWidth() * 3 / 4 - img_key_sel.getWidth() / 2, getHeight() / 2 - img_key.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                break;


        }
    }

    /**
     * Level-complete screen. The selected overlay for sel_node_game is drawn over the matching
     * plain button, and the score is drawn last, below the "you scored" label.
     */
    public void draw_levelcom(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_levelcomplete, (getWidth() - img_levelcomplete.getWidth()) / 2, ((img_levelcomplete.getHeight() ) )/ 2, Graphics.TOP | Graphics.LEFT);

        g.drawImage(img_youscored, getWidth() / 2 - img_youscored.getWidth() / 2, img_levelcomplete.getHeight() * 2, Graphics.TOP | Graphics.LEFT);

        g.drawImage(img_nextlevel, getWidth() / 4 - img_nextlevel.getWidth() / 2, getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_mainmenu, getWidth() * 3 / 4 - img_mainmenu.getWidth() / 2, getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
        switch (sel_node_game) {
            case 1:
                g.drawImage(img_nextlevel_sel, getWidth() / 4 - img_nextlevel_sel.getWidth() / 2, getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
                break;

            case 2:
                g.drawImage(img_mainmenu_sel, getWidth() * 3 / 4 - img_mainmenu.getWidth() / 2, getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
                break;
        }

        draw_text(g, current_score, getWidth() / 2 - 50, img_levelcomplete.getHeight() * 3, false);

    }

    /**
     * Draws the two rows of the current page, numbering levels i * 6 + j + 1 and locking any above
     * m_lev. Columns sit at width / 7 * (j + 1) and rows at mid-height and three-quarter height,
     * less 20. Example: width 240 puts level 8 (row 1, column 1) at x 68. Because draw_text
     * records tile positions, this paint is what keeps the touch hit boxes current.
     */
    public void draw_levelset(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_levelset, (getWidth() - img_levelset.getWidth()) / 2, ((img_levelset.getHeight()) ) / 2, Graphics.TOP | Graphics.LEFT);
        // level_start_line is 0 or 2, so the loop covers rows 0 and 1 or rows 2 and 3; the inner
        // switches pick the vertical position per row.
        for (int i = level_start_line; i < (level_start_line + 2); i++) {
            for (int j = 0; j < 6; j++) {
                boolean locked;
                if (i * 6 + j + 1 <= m_lev) {
                    locked = false;
                } else {
                    locked = true;
                }
                if (level_start_line < 2) {
                    switch (i) {
                        case 0:
                            draw_text(g, j + 1 + i * 6, ((getWidth() / 7) * (j + 1)), getHeight() / 2 - 20, locked);
                            break;
                        case 1:
                            draw_text(g, j + 1 + i * 6, ((getWidth() / 7) * (j + 1)), (getHeight() * 3 / 4 - 20), locked);
                            break;

                    }
                } else {
                    switch (i) {
                        case 2:
                            draw_text(g, j + 1 + i * 6, ((getWidth() / 7) * (j + 1)), getHeight() / 2 - 20, locked);
                            break;

                        case 3:
                            draw_text(g, j + 1 + i * 6, ((getWidth() / 7) * (j + 1)), (getHeight() * 3 / 4 - 20), locked);
                            break;
                    }
                }
            }
        }
        // The back button is drawn plain here and then again below in its plain or selected form.
        g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        if (intup == 0) {
            g.drawImage(img_up, getWidth() / 2 - 40, (getHeight() - (img_up.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_up_sel, getWidth() / 2 - 40, (getHeight() - (img_up.getHeight())), Graphics.TOP | Graphics.LEFT);
        }
        if (intdown == 0) {
            g.drawImage(img_down, getWidth() / 2 + 20, (getHeight() - (img_up.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_down_sel, getWidth() / 2 + 20, (getHeight() - (img_up.getHeight())), Graphics.TOP | Graphics.LEFT);
        }
        if (rightselint == 0) {
            g.drawImage(img_right, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        } else {
            g.drawImage(img_right_sel, getWidth() - img_right.getWidth(), getHeight() - img_right.getHeight(), 0);
        }
    }

    /**
     * Game-over screen: try again on the left quarter and main menu on the right, with the
     * selected image overdrawn for sel_node_game 1 or 2.
     */
    public void draw_gameover(Graphics g) {
        g.drawImage(img_bg, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_gameover, (getWidth() - img_gameover.getWidth()) / 2, ((img_gameover.getHeight())) / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_tryagain, getWidth() / 4 - img_tryagain.getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_mainmenu, getWidth() * 3 / 4 - img_mainmenu.getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        switch (sel_node_game) {
            case 1:
                g.drawImage(img_tryagain_sel, getWidth() / 4 - img_tryagain_sel.getWidth() / 2 - 1, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                break;

            case 2:
                g.drawImage(img_mainmenu_sel, getWidth() * 3 / 4 - img_mainmenu_sel.getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                break;
        }

    }

    public void draw_highscore(Graphics g) {
    }

    public void draw_button(Graphics g) {
        switch (app_state) {
            case APP_GAME:

                break;
        }
    }

    /**
     * On the main menu, moves the highlight from sound (3) up to help (1); any other selection is
     * left alone.
     */
    public void move_up() {
        switch (app_state) {
            case APP_MENU:
                if (sel_node == 3) {
                    sel_node = 1;
                }
                break;
        }
    }

    /**
     * On the main menu, always highlights sound (3).
     */
    public void move_down() {
        switch (app_state) {
            case APP_MENU:
                sel_node = 3;
                break;
        }
    }

    /**
     * Draws the menu buttons at fixed offsets from the bottom and sides. handle_menu_press and
     * handle_menu_release repeat these same expressions for their hit boxes, so a layout change
     * must be made in all three. The background image is placed using img_bg's size.
     */
    public void draw_mainmenu(Graphics g) {
        g.drawImage(img_splash, (getWidth() - img_bg.getWidth()) / 2, (getHeight() - img_bg.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

        g.drawImage(img_play, getWidth() / 2 - img_play.getWidth() / 2, getHeight() - img_play.getHeight() - 3, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_highscore, getWidth() - img_highscore.getWidth() * 3 - 8, getHeight() - img_highscore.getHeight() - img_highscore.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_setting, img_setting.getWidth() + 20, getHeight() - img_exit.getHeight() * 2 + 7, Graphics.TOP | Graphics.LEFT);
        if (soundonoff == 0) {
            g.drawImage(img_sound, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_soundoff, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(img_exit, getWidth() - img_exit.getWidth() * 2 - 22, getHeight() - img_exit.getHeight() * 2 - 2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_help_ico, img_help_ico.getWidth() / 3, getHeight() - img_help_ico.getHeight() * 3 + 20, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_about_ico, getWidth() - img_about_ico.getWidth() - img_about_ico.getWidth() / 2 + 4, getHeight() - img_help_ico.getHeight() * 3 + 20, 0);

        // Overdraws the selected image for the item sel_node names; the sound item picks the on or
        // off variant to match soundonoff.
        switch (sel_node) {
            case 1:
                g.drawImage(img_help_ico_sel, img_help_ico_sel.getWidth() / 3, getHeight() - img_help_ico_sel.getHeight() * 3 + 20, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawImage(img_setting_sel, img_setting_sel.getWidth() + 20, getHeight() - img_setting_sel.getHeight() * 2 + 6, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                if (soundonoff == 0) {
                    g.drawImage(img_sound_sel, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(img_soundoff_sel, img_sound.getWidth() * 2, getHeight() - img_sound.getHeight() - img_sound.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 4:
                g.drawImage(img_play_sel, getWidth() / 2 - img_play_sel.getWidth() / 2 - 1, getHeight() - img_play_sel.getHeight() - 3, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                g.drawImage(img_highscore_sel, getWidth() - img_highscore.getWidth() * 3 - 7, getHeight() - img_highscore.getHeight() - img_highscore.getHeight() / 2 + 15, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                g.drawImage(img_exit_sel, getWidth() - img_exit.getWidth() * 2 - 22, getHeight() - img_exit.getHeight() * 2 - 2, Graphics.TOP | Graphics.LEFT);
                break;
            case 7:
                g.drawImage(img_about_ico_sel, getWidth() - img_about_ico.getWidth() - img_about_ico.getWidth() / 2 + 4, getHeight() - img_help_ico.getHeight() * 3 + 20, 0);
                break;

        }

    }

    /**
     * Splash is a white screen with one image centred on it; paint replaces it with the menu after
     * a 50 ms hold.
     */
    public void draw_splash(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(img_manotech, getWidth() / 2,
                getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Endless loop meant for its own thread. It requests repaints back to back while not paused;
     * paint's own sleeps set the actual frame rate. While paused, it stops all three players every
     * pass and ignores any failure, and interrupts are swallowed, so the loop never exits.
     */
    public void run() {
        while (true) {
            try {
                if (!paused) {
                    Thread.sleep(0);
                    repaint();
                } else {
                    try {
                        soundplay[0].stop();
                        soundplay[1].stop();
                        soundplay[2].stop();
                    }catch(Exception e){};
                }
            } catch (InterruptedException ex) {
            }
        }
    }
    /**
     * Three players indexed 0 to 2, created in load(). The run loop stops them while the game is
     * paused.
     */
    public Player[] soundplay;
    /**
     * Mute flag that mirrors soundonoff: 0 lets play_sound start a player, 1 makes it stop all
     * three.
     */
    private int sound;

    /**
     * With sound 0, starts player i, so i must be 0 to 2. With sound 1, stops every player instead
     * of playing. Any other value does nothing.
     */
    public void play_sound(int i) throws MediaException {
        if (sound == 0) {
            soundplay[i].start();
        }
        if (sound == 1) {
            soundplay[0].stop();
            soundplay[1].stop();
            soundplay[2].stop();
        }
    }

    public void commandAction(Command c, Displayable d) {
    }

    /**
     * Returns the element with the largest absolute value, keeping its sign. Earlier elements win
     * ties, and an empty array gives 0. Example: {-3, 2} returns -3.
     */
    private double getMax(final double[] values) {
        double max = 0;
        for (int i = 0; i < values.length; i++) {
            if (Math.abs(max) < Math.abs(values[i])) {
                max = values[i];
            }
        }
        return max;
    }
    /**
     * Shared settings table, rebuilt each time Exit is chosen and passed to the ad manager.
     */
    static Hashtable configHashTable;

    /**
     * Sensor callback. It reads the first value of channels 0, 1 and 2, so the data array must
     * hold at least three channels. Only sy steers, and only in sensor mode.
     */
    public void dataReceived(SensorConnection sc, Data[] data, boolean isDataLost) {
        length = data.length;
        sx = data[0].getDoubleValues()[0];
        sy = data[1].getDoubleValues()[0];
        sz = data[2].getDoubleValues()[0];

        if (play_by_sensor) {
            // sy beyond ±0.5 (2 * sy past ±1) holds right or left; anything between is a dead zone
            // that clears both flags. Example: sy 0.7 holds right, sy -0.6 holds left, and sy 0.3
            // holds neither.
            if (sy > 0) {
                if (((2 * sy) > 1)) {
                    press_right = true;
                    press_left = false;
                } else {
                    press_left = press_right = false;
                    slider_move = 5;
                }
            } else {
                if (((2 * sy) < -1)) {
                    press_right = false;
                    press_left = true;
                } else {
                    press_left = press_right = false;
                    slider_move = 5;

                }
            }
        }
    }
}
