/*
 * Makes falling fragments from one sprite. The factories lay the pieces out in a fan or a grid,
 * each with its own sideways drift and start speed. update then moves each piece every frame under
 * the current level's speed until it leaves the screen and is flagged for deletion.
 */
package com.cyberix.sirdemon.game;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Debris extends GameObject {
    
    static public int hRange = 300;
    
    public float hAcc = 0;
    public float speedMultiplier = 1;
    public int speed = -25;
    public Sprite sprite;
    
    public Debris(int x, int y, float hAcc, Sprite sprite) {
        this.x = x;
        this.y = y;
        this.hAcc = hAcc;
        this.sprite = sprite;
    }
    
    static public Debris[] spawnDebris(int x, int y, int num, Sprite sprite) {
        Debris[] debris = new Debris[num];
        // Acceleration/deviation
        for(int i=0; i<num; i++) {
            // Integer division comes first, so num 4 gives a step of 75 and drifts of -150, -75, 0
            // and 75.
            float h = (float)(hRange / num) * (float)i - (float)(hRange / 2);
            debris[i] = new Debris(x, y, h, sprite);
        }
        return debris;
    }
    
    static public Debris[] spawnDebris(int x, int y, int num, Sprite sprite, int xrows, int yrows) {
        Debris[] debris = new Debris[num];
        int xrow = 0;
        int yrow = 1;
        for(int i=0; i<num; i++) {
            // xrow cycles from 1 to xrows, and yrow also rises at i 0, so the first row uses yrow
            // 2.
            xrow = (xrow + 1 > xrows) ? 1 : xrow + 1;
            if (i % xrows == 0) {
                yrow++;
            }
            // xrows 3 gives 100*xrow - 200, so the drifts are -100, 0 and 100.
            float hmod = (float)(hRange / xrows) * (float)xrow - (float)(hRange / 2) - (float)(hRange / (xrows * 2));
            int w = (int)(sprite.getWidth() / xrows);
            int h = (int)(sprite.getHeight() / yrows);
            debris[i] = new Debris(w * xrow + x - (w / 2), h * yrow + y - (h / 2), hmod, sprite);
            debris[i].speed = (debris[i].speed / yrows) * yrow;
        }
        return debris;
    }
    
    @Override
    public void update(float delta) {
        // Rounded, so left and right headings move alike; a step under half a pixel gives no
        // sideways motion.
        x = Math.round(x + (hAcc * delta));
        // The int cast truncates toward zero, so -25 plus 0.4 becomes -24.
        speed = (int)((float)speed + (BlockLauncher.currentLevel.speed * delta * speedMultiplier));
        y = y + Math.round(speed);
        if (y - sprite.getHeight() > DEMON.VIRTUAL_HEIGHT || x - sprite.getWidth() > DEMON.VIRTUAL_WIDTH || x + sprite.getWidth() < 0) {
            delete = true;
        }
    }
    
}
