/*
 * Runs one level of a brick-breaking game: its bricks, slider, up to three balls, two laser
 * bullets, falling power-ups and blast animations. The constructor centres the slider above the
 * bottom bar, makes only the first ball live, clears both power timers and lays out the bricks for
 * the current level. Each paint is one frame: it moves the slider, balls, bullets and power-ups,
 * counts the timers down, draws, then checks whether the level ended. A ball or a bullet that
 * reaches a brick goes through break_brick, which adds score and fills a free blast or power-up
 * slot. Score, lives, levels, timers, images and storage all live on the shared main object.
 */
package GarmeRen;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <code>game</code> is the level being played: its bricks, the slider, the balls,
 * the falling power-ups and the bullets, moved and drawn one frame at each paint.
 */
public class game {

    // ball directions
    static final int UP = 0;
    static final int DOWN = 1;
    static final int LEFT = 2;
    static final int RIGHT = 3;
    // slider types
    static final int SLIDER_NORMAL = 1;
    static final int SLIDER_BIG = 2;
    static final int SLIDER_SMALL = 3;
    static final int SLIDER_LASER = 4;
    // power-ups
    static final int POW_MULTI = 0;
    static final int POW_LASER = 1;
    static final int POW_BIGBALL = 2;
    static final int POW_SMALLBALL = 3;
    static final int POW_BIGSLIDER = 4;
    static final int POW_SMALLSLIDER = 5;
    // brick colours: red, brown, yellow, green, orange, black, blue, then the power brick
    static final int POWER_BRICK = 7;
    /**
     * Indexed by brick colour, so a black brick (colour 5) scores 200; draw turns each value into
     * its picture through points_image.
     */
    static final int[] BRICK_POINTS = {50, 50, 50, 100, 100, 200, 200, 100};
    static final int COLS = 8;
    /**
     * Y of the first brick row; each later row sits one brick height plus GAP lower.
     */
    static final int TOP = 60;
    static final int GAP = 2;
    /**
     * Sub-steps per frame in move_ball, so a fast ball cannot skip over a thin brick.
     */
    static final int BALL_STEPS = 4;
    static final int MAX_ANGLE = 70;
    static final int SLIDER_STEP = 8;
    static final int BULLET_STEP = 12;
    static final int POWER_STEP = 4;
    /**
     * Frames a caught power-up lasts, counted down once per paint.
     */
    static final int POWER_FRAMES = 400;
    /**
     * Frames a blast stays up; each of its three images shows for a third of them.
     */
    static final int BLAST_FRAMES = 9;
    /**
     * Owner of the shared state: score, lives, level, timers, key flags, images and storage.
     */
    main mnu;
    /**
     * False while the live ball rides on the slider waiting to be launched.
     */
    public boolean is_start;
    /**
     * When 1, draw shows the highlighted picture of the back button.
     */
    public int rightselint2;
    public slider mslider;
    public bullet[] mbullet;
    /**
     * Fixed pool of three; is_ball 1 marks a ball in play, and a lost ball just goes idle.
     */
    ball[] mball;
    /**
     * Rebuilt by load_level with one entry per grid cell; cells the shape leaves out are never
     * set.
     */
    type[] mbrick;
    /**
     * Four slots; a drop that finds all four busy is lost, because add gives up silently.
     */
    type[] mpower;
    /**
     * Eight slots; in a blast, m counts its frames and type holds its points.
     */
    type[] mblast;
    /**
     * Its size is also every ball's hit box, so the big and small ball power-ups change collisions
     * as well as looks.
     */
    Image img_curball;
    // by brick colour, then by power-up
    Image[] img_bricks;
    Image[] img_powers;

    public game(main m) throws IOException {
        mnu = m;
        mslider = new slider();
        // above the bottom bar and the pause and back buttons that main draws over it
        mslider.set((mnu.getWidth() - mnu.img_slider.getWidth()) / 2,
                mnu.getHeight() - mnu.img_base.getHeight() - mnu.img_right.getHeight() - mnu.img_slider.getHeight(), SLIDER_NORMAL, 0);
        mbullet = new bullet[2];
        mbullet[0] = new bullet();
        mbullet[1] = new bullet();
        mball = new ball[3];
        for (int i = 0; i < mball.length; i++) {
            mball[i] = new ball();
        }
        // Only the first ball starts live; apply_power wakes the other two.
        mball[0].is_ball = 1;
        img_curball = mnu.img_ball;
        img_bricks = new Image[]{mnu.img_brickred, mnu.img_brickbro, mnu.img_brickyel, mnu.img_brickgre,
            mnu.img_brickorn, mnu.img_brickbla, mnu.img_brickblu, mnu.img_brickpow};
        img_powers = new Image[]{mnu.img_powermulti, mnu.img_powerlaser, mnu.img_powerbigball,
            mnu.img_powersmallball, mnu.img_powerbig, mnu.img_powersmall};
        mpower = new type[4];
        for (int i = 0; i < mpower.length; i++) {
            mpower[i] = new type();
        }
        mblast = new type[8];
        for (int i = 0; i < mblast.length; i++) {
            mblast[i] = new type();
        }
        // Both timers start at zero, so no effect runs on from a level played before.
        mnu.power_counter = 0;
        mnu.cutter_counter = 0;
        load_level(mnu.curr_level);
    }

    /**
     * Lays out the bricks of a level: levels 1-6 have 4 rows, 7-12 five, 13-18 six
     * and 19-24 seven, each of the six in a group with its own shape.
     */
    void load_level(int level) {
        // Level 7 gives 4 + 6 / 6 = 5 rows and shape 0, the full wall; level 13 gives 6 rows.
        int rows = 4 + (level - 1) / 6;
        int shape = (level - 1) % 6;
        int bw = mnu.img_brickred.getWidth() + GAP;
        int bh = mnu.img_brickred.getHeight() + GAP;
        // COLS * bw counts a gap after the last brick, and adding GAP takes it back. With 40-wide
        // bricks on a 360-wide screen: (360 - 336 + 2) / 2 = 13, which leaves 13 pixels on each
        // side.
        int left = (mnu.getWidth() - COLS * bw + GAP) / 2;
        // Every cell gets a type object, so hit_brick and draw can walk the array without null
        // checks.
        mbrick = new type[rows * COLS];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < COLS; c++) {
                type k = new type();
                mbrick[r * COLS + c] = k;
                boolean is;
                switch (shape) {
                    case 1: // checkerboard
                        is = (r + c) % 2 == 0;
                        break;
                    case 2: // pyramid
                        is = Math.abs(2 * c - (COLS - 1)) < 2 * (r + 1);
                        break;
                    case 3: // stripes
                        is = r % 2 == 0;
                        break;
                    case 4: // columns
                        is = c % 3 != 2;
                        break;
                    case 5: // frame
                        is = r == 0 || r == rows - 1 || c == 0 || c == COLS - 1;
                        break;
                    default: // wall
                        is = true;
                        break;
                }
                if (is) {
                    // One cell in nine, chosen by cell index plus level, becomes a power brick; on
                    // level 1 that is index 8 (row 1, column 0). The rest take colours 0 to 6 by
                    // row, shifted by the level, so row 0 on level 1 is brown.
                    int colour = (r * COLS + c + level) % 9 == 0 ? POWER_BRICK : (r + level) % 7;
                    // Row and column go with the brick; break_brick later sums k.m and k.n with
                    // the level to pick the power-up.
                    k.set(left + c * bw, TOP + r * bh, colour, r, c);
                }
            }
        }
    }

    public void paint(Graphics g) {
        int w = mnu.getWidth();
        int h = mnu.getHeight();
        // The slider moves first, so a ball waiting on it follows it within the same frame.
        move_slider(w);
        for (int i = 0; i < mball.length; i++) {
            ball b = mball[i];
            if (b.is_ball == 1) {
                if (is_start) {
                    move_ball(b, w);
                } else {
                    // Keeps the waiting ball centred on the slider and resting on its top edge.
                    b.x = mslider.x + slider_image().getWidth() / 2 - img_curball.getWidth() / 2;
                    b.y = mslider.y - img_curball.getHeight();
                }
            }
        }
        move_bullets();
        move_powers(h);
        // The decrement runs only while the counter is positive, so zero stays idle. One timer
        // serves both the ball size and the big or small slider, and its end resets both; a laser
        // slider is left alone because it has a timer of its own.
        if (mnu.power_counter > 0 && --mnu.power_counter == 0) {
            img_curball = mnu.img_ball;
            if (mslider.type != SLIDER_LASER) {
                set_slider(SLIDER_NORMAL);
            }
        }
        // Once a big or small slider has replaced the laser, its own timer decides when it ends,
        // and this check does nothing.
        if (mnu.cutter_counter > 0 && --mnu.cutter_counter == 0 && mslider.type == SLIDER_LASER) {
            set_slider(SLIDER_NORMAL);
        }
        draw(g, w, h);
        // Runs after draw, so the last frame of a level is shown before the state changes.
        check_end();
    }

    void move_slider(int w) {
        if (mnu.press_left) {
            mslider.x -= SLIDER_STEP;
        }
        if (mnu.press_right) {
            mslider.x += SLIDER_STEP;
        }
        // Clamps with the width of the current slider image, so a big slider also stays fully on
        // screen.
        mslider.x = Math.max(0, Math.min(w - slider_image().getWidth(), mslider.x));
    }

    /**
     * Moves a ball by its speed in a few short steps, so that it meets every brick
     * on its way, and bounces it off the sides, the top, the slider and the bricks.
     */
    void move_ball(ball b, int w) {
        int bw = img_curball.getWidth();
        int bh = img_curball.getHeight();
        for (int s = 0; s < BALL_STEPS; s++) {
            // Splits the speed into integer parts that add up exactly; a speed of 10 gives 2, 3, 2
            // and 3.
            int dx = b.speed_x * (s + 1) / BALL_STEPS - b.speed_x * s / BALL_STEPS;
            int dy = b.speed_y * (s + 1) / BALL_STEPS - b.speed_y * s / BALL_STEPS;
            // Each step is added or subtracted according to the direction fields.
            b.x += b.direction_h == RIGHT ? dx : -dx;
            b.y += b.direction_v == DOWN ? dy : -dy;
            if (b.x < 0) {
                b.x = 0;
                b.direction_h = RIGHT;
            } else if (b.x + bw > w) {
                b.x = w - bw;
                b.direction_h = LEFT;
            }
            // There is no bottom wall; a ball that falls past the slider is lost further down.
            if (b.y < 0) {
                b.y = 0;
                b.direction_v = DOWN;
            }
            int sw = slider_image().getWidth();
            // Only a falling ball is caught, so a ball just bounced upward cannot hit the slider
            // again.
            if (b.direction_v == DOWN && hits(b.x, b.y, bw, bh, mslider.x, mslider.y, sw, slider_image().getHeight())) {
                // the farther from the middle it lands, the wider the angle
                int offset = b.x + bw / 2 - (mslider.x + sw / 2);
                b.y = mslider.y - bh;
                b.direction_v = UP;
                b.direction_h = offset < 0 ? LEFT : RIGHT;
                // With a 60-wide slider, landing 15 pixels off centre gives 15 * 70 * 2 / 60 = 35;
                // at the edge it reaches 70, and the cap holds it there.
                b.angle = Math.min(MAX_ANGLE, Math.abs(offset) * MAX_ANGLE * 2 / sw);
                b.reset();
            }
            // Only the first overlapping brick in array order is broken on each sub-step.
            type k = hit_brick(b.x, b.y, bw, bh);
            if (k != null) {
                int ox = Math.min(b.x + bw, k.x + mnu.img_brickred.getWidth()) - Math.max(b.x, k.x);
                int oy = Math.min(b.y + bh, k.y + mnu.img_brickred.getHeight()) - Math.max(b.y, k.y);
                // The overlap on each axis shows the side of the hit: overlaps of 3 across and 8
                // down mean a side hit, so only the horizontal direction turns.
                if (ox < oy) {
                    b.direction_h = b.direction_h == RIGHT ? LEFT : RIGHT;
                } else {
                    b.direction_v = b.direction_v == DOWN ? UP : DOWN;
                }
                break_brick(k);
            }
            // A ball below the slider's bottom edge goes idle, and its remaining sub-steps are
            // skipped.
            if (b.y > mslider.y + slider_image().getHeight()) {
                b.is_ball = 0;
                return;
            }
        }
    }

    void move_bullets() {
        for (int i = 0; i < mbullet.length; i++) {
            bullet bu = mbullet[i];
            // A live bullet rises 12 pixels a frame, breaks at most one brick and then goes idle;
            // it also goes idle once it is fully above the screen.
            if (bu.is == 1) {
                bu.y -= BULLET_STEP;
                type k = hit_brick(bu.x, bu.y, mnu.img_bullet.getWidth(), mnu.img_bullet.getHeight());
                if (k != null) {
                    break_brick(k);
                    bu.is = 0;
                } else if (bu.y + mnu.img_bullet.getHeight() < 0) {
                    bu.is = 0;
                }
            }
        }
    }

    void move_powers(int h) {
        for (int i = 0; i < mpower.length; i++) {
            type p = mpower[i];
            // p.type is a power-up index from 0 to 5 and picks its picture; a catch takes priority
            // over falling off the bottom.
            if (p.is) {
                p.y += POWER_STEP;
                Image img = img_powers[p.type];
                if (hits(p.x, p.y, img.getWidth(), img.getHeight(), mslider.x, mslider.y, slider_image().getWidth(), slider_image().getHeight())) {
                    p.is = false;
                    apply_power(p.type);
                } else if (p.y > h) {
                    p.is = false;
                }
            }
        }
    }

    void apply_power(int power) {
        switch (power) {
            case POW_MULTI:
                // New balls start where the first live ball is; with no live ball, nothing is
                // added.
                ball from = null;
                for (int i = 0; i < mball.length && from == null; i++) {
                    if (mball[i].is_ball == 1) {
                        from = mball[i];
                    }
                }
                for (int i = 0; i < mball.length && from != null; i++) {
                    ball b = mball[i];
                    // Fills every idle slot: even slots go left and odd ones right, at 20 * i
                    // degrees, so slot 1 gets 20 and slot 2 gets 40.
                    if (b.is_ball == 0) {
                        b.x = from.x;
                        b.y = from.y;
                        b.direction_v = UP;
                        b.direction_h = i % 2 == 0 ? LEFT : RIGHT;
                        b.angle = 20 * i;
                        b.reset();
                        b.is_ball = 1;
                    }
                }
                break;
            case POW_LASER:
                set_slider(SLIDER_LASER);
                // The laser has its own timer, so it can run alongside a ball-size power-up.
                mnu.cutter_counter = POWER_FRAMES;
                break;
            case POW_BIGBALL:
                img_curball = mnu.img_bigball;
                // A new catch restarts the shared timer at 400, and every effect on it ends
                // together.
                mnu.power_counter = POWER_FRAMES;
                break;
            case POW_SMALLBALL:
                img_curball = mnu.img_smallball;
                mnu.power_counter = POWER_FRAMES;
                break;
            case POW_BIGSLIDER:
                set_slider(SLIDER_BIG);
                mnu.power_counter = POWER_FRAMES;
                break;
            case POW_SMALLSLIDER:
                set_slider(SLIDER_SMALL);
                mnu.power_counter = POWER_FRAMES;
                break;
        }
    }

    /**
     * Removes a brick with a blast and its points; a power brick drops a power-up.
     */
    void break_brick(type k) {
        k.is = false;
        // Score is looked up by the brick's colour.
        mnu.current_score += BRICK_POINTS[k.type];
        // The blast stores the points, which draw shows as a picture rising above the brick.
        add(mblast, k.x, k.y, BRICK_POINTS[k.type]);
        if (k.type == POWER_BRICK) {
            // The power-up falls from the brick's top, centred across it. The brick at row 1,
            // column 0 on level 1 gives (1 + 0 + 1) % 6 = 2, a big ball.
            add(mpower, k.x + (mnu.img_brickred.getWidth() - mnu.img_powermulti.getWidth()) / 2, k.y,
                    (k.m + k.n + mnu.curr_level) % 6);
        }
        // A failed sound is ignored, so the break still counts.
        try {
            mnu.play_sound(0);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the first slot that is not in use and resets its m and n to 0, which starts a blast's
     * frame count; it writes nothing when every slot is busy.
     */
    static void add(type[] list, int x, int y, int value) {
        for (int i = 0; i < list.length; i++) {
            if (!list[i].is) {
                list[i].set(x, y, value, 0, 0);
                return;
            }
        }
    }

    /**
     * Searches in row order from the top left and returns the first live brick that overlaps;
     * every brick uses the size of the red brick image as its hit box.
     */
    type hit_brick(int x, int y, int w, int h) {
        for (int i = 0; i < mbrick.length; i++) {
            type k = mbrick[i];
            if (k.is && hits(x, y, w, h, k.x, k.y, mnu.img_brickred.getWidth(), mnu.img_brickred.getHeight())) {
                return k;
            }
        }
        return null;
    }

    /**
     * The inequalities are strict, so boxes that only touch, such as one at x 0 that is 10 wide
     * and one at x 10, do not hit.
     */
    static boolean hits(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    void set_slider(int mtype) {
        // The centre is measured with the old image before the type changes: a 60-wide slider at x
        // 100 has its centre at 130, so a 90-wide one goes to x 85, then is clamped to the screen.
        int centre = mslider.x + slider_image().getWidth() / 2;
        mslider.set(mtype);
        mslider.x = Math.max(0, Math.min(mnu.getWidth() - slider_image().getWidth(), centre - slider_image().getWidth() / 2));
    }

    Image slider_image() {
        switch (mslider.type) {
            case SLIDER_BIG:
                return mnu.img_sliderlarge;
            case SLIDER_SMALL:
                return mnu.img_slidersmall;
            case SLIDER_LASER:
                return mnu.img_mlaser;
            default:
                // Covers the normal type and any unknown one.
                return mnu.img_slider;
        }
    }

    Image points_image(int points) {
        switch (points) {
            case 50:
                return mnu.img_50pts;
            case 100:
                return mnu.img_100pts;
            default:
                // Any value other than 50 or 100 shows 200.
                return mnu.img_200pts;
        }
    }

    void draw(Graphics g, int w, int h) {
        // Later drawings cover earlier ones: background, bricks, power-ups, bullets, slider,
        // balls, blasts, then the bottom bar.
        int anchor = Graphics.TOP | Graphics.LEFT;
        g.drawImage(mnu.img_bg, w / 2, h / 2, Graphics.VCENTER | Graphics.HCENTER);
        for (int i = 0; i < mbrick.length; i++) {
            if (mbrick[i].is) {
                g.drawImage(img_bricks[mbrick[i].type], mbrick[i].x, mbrick[i].y, anchor);
            }
        }
        for (int i = 0; i < mpower.length; i++) {
            if (mpower[i].is) {
                g.drawImage(img_powers[mpower[i].type], mpower[i].x, mpower[i].y, anchor);
            }
        }
        for (int i = 0; i < mbullet.length; i++) {
            if (mbullet[i].is == 1) {
                g.drawImage(mnu.img_bullet, mbullet[i].x, mbullet[i].y, anchor);
            }
        }
        g.drawImage(slider_image(), mslider.x, mslider.y, anchor);
        for (int i = 0; i < mball.length; i++) {
            if (mball[i].is_ball == 1) {
                g.drawImage(img_curball, mball[i].x, mball[i].y, anchor);
            }
        }
        for (int i = 0; i < mblast.length; i++) {
            type k = mblast[i];
            if (k.is) {
                // With 9 frames, frames 0 to 2 show the first image, 3 to 5 the second and 6 to 8
                // the third.
                Image blast = k.m < BLAST_FRAMES / 3 ? mnu.img_blast1 : k.m < BLAST_FRAMES * 2 / 3 ? mnu.img_blast2 : mnu.img_blast3;
                g.drawImage(blast, k.x, k.y, anchor);
                // The points picture rises 2 pixels a frame.
                g.drawImage(points_image(k.type), k.x, k.y - 2 * k.m, anchor);
                // Drawing also advances the blast, so it lasts exactly nine paints.
                if (++k.m == BLAST_FRAMES) {
                    k.is = false;
                }
            }
        }
        int base_y = h - mnu.img_base.getHeight();
        int text_y = base_y + mnu.img_base.getHeight() / 2;
        // draw_text right-aligns a number in a field of five digits
        int digit = main.BIG_FONT_WIDTH[0];
        g.drawImage(mnu.img_base, 0, base_y, anchor);
        mnu.draw_text(g, mnu.current_score, 4, text_y, false);
        g.drawImage(mnu.img_LIVES, w / 2 - mnu.img_LIVES.getWidth(), text_y, Graphics.VCENTER | Graphics.LEFT);
        mnu.draw_text(g, mnu.current_lives, w / 2 - 4 * digit, text_y, false);
        g.drawImage(mnu.img_LEVEL, w - 2 * digit - mnu.img_LEVEL.getWidth(), text_y, Graphics.VCENTER | Graphics.LEFT);
        mnu.draw_text(g, mnu.curr_level, w - 5 * digit, text_y, false);
        // Sits at the right, just above the bottom bar.
        g.drawImage(rightselint2 == 1 ? mnu.img_right_sel : mnu.img_right, w - mnu.img_right.getWidth(),
                h - (mnu.img_right.getHeight() + mnu.img_base.getHeight()), anchor);
    }

    /**
     * Ends the level when its last brick is gone or its last ball is lost.
     */
    void check_end() {
        // no brick left anywhere on the screen
        if (hit_brick(0, 0, mnu.getWidth(), mnu.getHeight()) == null) {
            // Completing level 24 wins the game; any earlier level unlocks the next one.
            save_score();
            if (mnu.curr_level == 24) {
                mnu.app_state = main.APP_GAME_WIN;
            } else {
                mnu.curr_level++;
                // m_lev is the highest unlocked level and is stored only when it rises.
                if (mnu.curr_level > mnu.m_lev) {
                    mnu.m_lev = mnu.curr_level;
                    mnu.db.Update_Level("" + mnu.m_lev);
                }
                mnu.sel_node_game = 1;
                mnu.app_state = main.APP_LEVELCOM;
            }
            return;
        }
        // While any ball is still live, play goes on.
        for (int i = 0; i < mball.length; i++) {
            if (mball[i].is_ball == 1) {
                return;
            }
        }
        mnu.current_lives--;
        if (mnu.current_lives > 0) {
            // A fresh ball in slot 0 waits on the slider again; the other slots are already idle.
            // Three lives go to two and play continues; one goes to zero and the game is over.
            mball[0] = new ball();
            mball[0].is_ball = 1;
            is_start = false;
        } else {
            save_score();
            mnu.sel_node_game = 1;
            mnu.app_state = main.APP_GAMEOVER;
        }
    }

    /**
     * The stored high score changes only when it is beaten.
     */
    void save_score() {
        if (mnu.current_score > mnu.top_score) {
            mnu.top_score = mnu.current_score;
            mnu.db.Update_Score("" + mnu.top_score);
        }
    }
}
