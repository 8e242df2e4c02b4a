/*
 * Draws an endless snowfall over its own area by redrawing itself every frame: onDraw paints the
 * live particles, spawns new ones at random spots, then advances them through updateParticles and
 * calls invalidate to schedule the next frame. Expired particles go back into a free pool, so
 * steady snowfall mostly reuses objects. The mode comes from Preferences via setType: 0 stops
 * drawing, 1 gives sparse, short-lived flakes that fade over their whole life, and any other value
 * gives denser, longer-lived flakes. updateColors picks the color from the light or dark theme.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.util.Screen;

import java.security.SecureRandom;
import java.util.ArrayList;

public class SnowView extends View
{

    /**
     * Particles currently alive, drawn and advanced each frame; expired ones are removed in
     * updateParticles.
     */
    private final ArrayList<Particle> particles = new ArrayList<>();
    /**
     * Recycled particles ready for reuse; each constructor seeds it with 20, and expired particles
     * are returned only while it holds fewer than 40.
     */
    private final ArrayList<Particle> freeParticles = new ArrayList<>();
    private final Paint bitmapPaint = new Paint();
    private final Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thin stroke used only to paint the cached flake bitmap.
     */
    private final Paint particleThinPaint;
    /**
     * Sixty degrees between flake rays, so six steps of the drawing loop make a full turn.
     */
    private static final float angleDiff = (float) (Math.PI / 3.0f);
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final SecureRandom random = new SecureRandom();
    /**
     * Snow mode from Preferences; onDraw copies it into a local at the start of each frame.
     */
    private int viewType;
    /**
     * Wall-clock time of the previous frame; it is 0 before the first frame, which the 17 ms clamp
     * in onDraw absorbs.
     */
    private long lastAnimationTime;
    /**
     * Flake image, built on the first bitmap draw and shared by every particle.
     */
    private Bitmap particleBitmap;
    /**
     * Last applied color; it starts at 0, so the first updateColors call always sets the paints
     * because both theme colors are opaque.
     */
    private int color;

    public SnowView(Context context)
    {
        super(context);
        // A round cap on a 1.5dp stroke makes drawPoint render each dot as a small circle.
        particlePaint.setStrokeWidth(Screen.dp(1.5f));
        particlePaint.setStrokeCap(Paint.Cap.ROUND);
        particlePaint.setStyle(Paint.Style.STROKE);

        particleThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleThinPaint.setStrokeWidth(Screen.dp(0.5f));
        particleThinPaint.setStrokeCap(Paint.Cap.ROUND);
        particleThinPaint.setStyle(Paint.Style.STROKE);

        updateColors();

        // Pre-fills the pool so the first spawns reuse particles instead of allocating.
        for (int a = 0; a < 20; a++)
        {
            freeParticles.add(new Particle());
        }

        setType();
    }

    public SnowView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor with no default style attribute.
        this(context, attrs, 0);
    }

    /**
     * Same paint, color, pool and mode setup as the one-argument constructor.
     */
    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        particlePaint.setStrokeWidth(Screen.dp(1.5f));
        particlePaint.setStrokeCap(Paint.Cap.ROUND);
        particlePaint.setStyle(Paint.Style.STROKE);

        particleThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleThinPaint.setStrokeWidth(Screen.dp(0.5f));
        particleThinPaint.setStrokeCap(Paint.Cap.ROUND);
        particleThinPaint.setStyle(Paint.Style.STROKE);

        updateColors();

        for (int a = 0; a < 20; a++)
        {
            freeParticles.add(new Particle());
        }

        setType();
    }

    /**
     * Same paint, color, pool and mode setup as the one-argument constructor.
     */
    public SnowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        particlePaint.setStrokeWidth(Screen.dp(1.5f));
        particlePaint.setStrokeCap(Paint.Cap.ROUND);
        particlePaint.setStyle(Paint.Style.STROKE);

        particleThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleThinPaint.setStrokeWidth(Screen.dp(0.5f));
        particleThinPaint.setStrokeCap(Paint.Cap.ROUND);
        particleThinPaint.setStyle(Paint.Style.STROKE);

        updateColors();

        for (int a = 0; a < 20; a++)
        {
            freeParticles.add(new Particle());
        }

        setType();
    }

    /**
     * Advances every live particle by dt milliseconds: drops expired ones, recomputes alpha for
     * the mode, then moves along the unit direction (vx, vy) scaled by velocity. With velocity 20,
     * a straight-down direction and dt 17, the step is 20 * 17 / 500 = 0.68 pixels.
     */
    private void updateParticles(long dt, int moveType)
    {
        for (int i = 0, size = particles.size(); i < size; i++)
        {
            Particle particle = particles.get(i);

            // Removing in place needs size and i both stepped back so the element that slid into
            // slot i is not skipped; particles past a pool of 40 are simply dropped.
            if (particle.currentTime >= particle.lifeTime)
            {
                if (freeParticles.size() < 40)
                {
                    freeParticles.add(particle);
                }
                particles.remove(i);
                size--;
                i--;
                continue;
            }

            // Mode 1 fades in as t squared over 200 ms, then fades out over the rest of its life;
            // lifeTime 2000 at currentTime 1100 gives 900 / 1800 = 0.5, decelerated to 0.75, so
            // alpha 0.25.
            if (moveType == 1)
            {
                if (particle.currentTime < 200)
                {
                    particle.alpha = accelerateInterpolator.getInterpolation(particle.currentTime / 200f);
                }
                else
                {
                    particle.alpha = 1.0f - decelerateInterpolator.getInterpolation((particle.currentTime - 200f) / (particle.lifeTime - 200f));
                }
            }
            else
            {
                // Other modes fade in the same way, keep the last alpha through the middle, and
                // fade out over the final 2000 ms; lifeTime 4000 at currentTime 3000 gives 1000 /
                // 2000 = 0.5, so alpha 0.75.
                if (particle.currentTime < 200)
                {
                    particle.alpha = accelerateInterpolator.getInterpolation(particle.currentTime / 200f);
                }
                else if (particle.lifeTime - particle.currentTime < 2000)
                {
                    particle.alpha = decelerateInterpolator.getInterpolation((particle.lifeTime - particle.currentTime) / 2000f);
                }
            }

            particle.x += (particle.vx * particle.velocity) * dt / 500.0f;
            particle.y += (particle.vy * particle.velocity) * dt / 500.0f;
            particle.currentTime += dt;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas)
    {
        int moveType = viewType;
        // Returning here skips invalidate, which ends the frame loop until setType invalidates
        // again.
        if (getParent() == null || moveType == 0)
        {
            return;
        }

        // Drawing comes before spawning and updating, so each frame shows positions from the
        // previous update.
        for (int i = 0, size = particles.size(); i < size; i++)
        {
            particles.get(i).draw(canvas);
        }

        // Mode 1 caps at 100 particles with one spawn attempt per frame; other modes cap at 300
        // with ten attempts, each attempt succeeding 30% of the time.
        int maxCount = moveType == 1 ? 100 : 300;
        int iter = moveType == 1 ? 1 : 10;

        if (particles.size() < maxCount)
        {
            for (int i = 0; i < iter; i++)
            {
                // Checked again inside the loop because spawns in this frame can reach the cap.
                if (particles.size() < maxCount)
                {
                    if (random.nextFloat() > 0.7f)
                    {
                        float x = random.nextFloat() * getMeasuredWidth();
                        // The bottom 20dp of the view is never a start point.
                        float y = random.nextFloat() * (getMeasuredHeight() - Screen.dp(20));
                        // A whole-degree angle from 70 to 109, converted to radians; sin is
                        // positive over that range, so flakes move downward with a slight drift to
                        // the right or left.
                        double angle = (random.nextInt(40) + 70) * 0.017453292519943295;
                        float vx = (float) Math.cos(angle);
                        float vy = (float) Math.sin(angle);
                        Particle particle = null;



                        // Takes the front of the free pool when possible, else allocates.
                        if (!freeParticles.isEmpty())
                        {
                            particle = freeParticles.get(0);
                            freeParticles.remove(0);
                        }
                        else
                        {
                            particle = new Particle();
                        }

                        // Every field is reset because a pooled particle still holds its previous
                        // state.
                        particle.x = x;
                        particle.y = y;
                        particle.vx = vx;
                        particle.vy = vy;
                        particle.alpha = 0;
                        particle.currentTime = 0;
                        // Scale runs from 0 to 1.2; type 0 draws a dot, 1 the flake bitmap.
                        particle.scale = random.nextFloat() * 1.2f;
                        particle.type = random.nextInt(2);
                        // Mode 1 lives 2000 to 2099 ms, other modes 3000 to 4999 ms.
                        if(moveType == 1)
                        {
                            particle.lifeTime = 2000 + random.nextInt(100);
                        }
                        else
                        {
                            particle.lifeTime = 3000 + random.nextInt(2000);
                        }
                        particle.velocity = 20.0f + random.nextFloat() * 4;
                        particles.add(particle);
                    }
                }
            }
        }

        long newTime = System.currentTimeMillis();
        // Clamping to 17 ms means the first frame, or a late one, advances particles by at most
        // one normal step instead of jumping.
        long dt = Math.min(17, newTime - lastAnimationTime);
        updateParticles(dt, moveType);
        lastAnimationTime = newTime;

        // Requests the next frame, which keeps the animation running while attached and enabled.
        invalidate();
    }

    public void setType()
    {
        // A new stored mode takes effect only when this method is called.
        this.viewType = Preferences.getSnowType();
        invalidate();
    }

    public void updateColors()
    {
        int color = Preferences.isCurrentThemeLight(getContext()) ? 0xff0093cb : 0xffffffff;

        // Masking lowers the color channels: white becomes 0xffe6e6e6 and 0xff0093cb becomes
        // 0xff0082c2.
        color = color & 0xffe6e6e6;
        if (this.color != color)
        {
            this.color = color;
            particlePaint.setColor(color);
            particleThinPaint.setColor(color);
        }
    }

    /**
     * One flake's position, unit direction, speed, fade and age in milliseconds, reused through
     * the free pool.
     */
    private class Particle
    {
        float x;
        float y;

        float vx;
        float vy;

        float velocity;

        float alpha;

        float currentTime;
        float lifeTime;
        float scale;

        /**
         * 0 draws a round dot; any other value draws the flake bitmap.
         */
        int type;

        public void draw(Canvas canvas)
        {
            if (type != 0)
            {
                // The bitmap is built once on a 16dp square with the thin paint at full alpha;
                // each particle's fade is then applied through bitmapPaint.
                if (particleBitmap == null)
                {
                    particleThinPaint.setAlpha(255);
                    particleBitmap = Bitmap.createBitmap(Screen.dp(16), Screen.dp(16), Bitmap.Config.ARGB_8888);
                    Canvas newCanvas = new Canvas(particleBitmap);
                    float r1 = Screen.dpf2(2.0f) * 2.0f;
                    float r2 = -Screen.dpf2(0.57f) * 2.0f;
                    float r3 = Screen.dpf2(1.55f) * 2.0f;
                    float ang = (float) (-Math.PI / 2);
                    // Six rays from the center at 8dp, starting straight up and turning 60 degrees
                    // each step.
                    for (int a = 0; a < 6; a++)
                    {
                        float x = Screen.dp(8);
                        float y = Screen.dp(8);
                        float dx = (float) Math.cos(ang) * r1;
                        float dy = (float) Math.sin(ang) * r1;
                        newCanvas.drawLine(x, y, x + dx, y + dy, particleThinPaint);
                        // side branches start at two thirds of the ray
                        double side = (float) (ang - Math.PI / 2);
                        float midX = x + dx * 0.66f;
                        float midY = y + dy * 0.66f;
                        // Each branch end is the offset (r2, r3) rotated by side; the next line
                        // negates r2 to mirror the branch across the ray.
                        newCanvas.drawLine(midX, midY, x + (float) (Math.cos(side) * r2 - Math.sin(side) * r3), y + (float) (Math.sin(side) * r2 + Math.cos(side) * r3), particleThinPaint);
                        newCanvas.drawLine(midX, midY, x + (float) (-Math.cos(side) * r2 - Math.sin(side) * r3), y + (float) (-Math.sin(side) * r2 + Math.cos(side) * r3), particleThinPaint);
                        ang += angleDiff;
                    }
                }
                bitmapPaint.setAlpha((int) (255 * alpha));
                canvas.save();
                // Scaling about (x, y) resizes the bitmap while keeping its top-left corner at the
                // particle position.
                canvas.scale(scale, scale, x, y);
                canvas.drawBitmap(particleBitmap, x, y, bitmapPaint);
                canvas.restore();
            }
            else
            {
                // Dots carry their fade through the paint's alpha.
                particlePaint.setAlpha((int) (255 * alpha));
                canvas.drawPoint(x, y, particlePaint);
            }
        }
    }
}
