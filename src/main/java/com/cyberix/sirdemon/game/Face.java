/*
 * Drives the animated face around the game. Two plates close and open like a mouth, and a logo,
 * speech bubbles, a tap marker, a shield, background effects and two fans of objects move with
 * them. Every animation runs on Core's shared tween manager, and most methods kill the running
 * tweens on their targets before starting new ones. Closing and opening are ordered by the open
 * flag. closeMouth starts the plates moving, and the end of the top plate's tween clears open and
 * shows ads. Only then can openMouth run, which hides ads and pulls the plates apart.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenEquations;

import com.cyberix.sirdemon.game.util.Bubble;

import java.util.ArrayList;

public class Face {
    
    /**
     * These mode values are instance constants, and setMode stores any int without checking it
     * against them.
     */
    public final int MAIN_MENU = 0;
    public final int GAME_OVER = 1;
    public final int GAME = 2;
    
    // State
    public boolean open = true;
    public boolean locked = false;
    private int mode = MAIN_MENU;
    
    // Dimentions
    public int plateHeight = 800;
    
    // Timer-related
    private float closeDuration = .3f;
    
    // Positioning
    public int topBaseOffset = 125;
    public int bottomBaseOffset = 42;
    public int logoDefaultTopPos = 180;
    
    // Bubbles
    public Bubble topBubble = new Bubble();
    public Bubble bottomBubble = new Bubble();
    public int bottomBubbleY = 750;
    public int topBubbleY = 520;
    
    // Objects
    public ArrayList<GameObject> pingas = new ArrayList<GameObject>();
    public ArrayList<GameObject> envy = new ArrayList<GameObject>();
    public GameObject bgMsg = new GameObject();
    public GameObject eyeLidInfo = new GameObject();
    public GameObject moustache = new GameObject();
    public GameObject topPlate = new GameObject();
    public GameObject bottomPlate = new GameObject();
    public GameObject tapMarker = new GameObject();
    public GameObject tapMarkerCircle = new GameObject();
    public GameObject gameOverScore = new GameObject();
    public GameObject bgEffects = new GameObject();
    public GameObject flash = new GameObject();
    public GameObject shield = new GameObject();
    public GameObject logo = new GameObject();
    
    // Custom animation
    public TweenEquation easing = TweenEquations.easeInOutCubic;
    
    public Face() {
        // With plateHeight 800, the top plate starts at -400 and the bottom plate at 400.
        topPlate.setXY(0, 400 - plateHeight);
        bottomPlate.setXY(0, plateHeight - 400);
        tapMarker.setX(10);
        eyeLidInfo.setY(8);
        tapMarkerCircle.setX(10);
        logo.setXY(240, logoDefaultTopPos);
        logo.scale = 1;
        bgMsg.scale = 0.2f;
        topBubble.setXY(240, topBubbleY);
        bottomBubble.setXY(240, bottomBubbleY);
        topBubble.h = 165;
        bottomBubble.h = 50;
        GameObject p;
        int i;
        // Each fan object starts invisible with its index in scale. extendPingas and extendEnvy
        // tween the objects by index and assume exactly 24 and 5 entries.
        for(i = 0; i < 24; i++) {
            p = new GameObject();
            p.scale = i;
            p.alpha = 0f;
            this.pingas.add(p);
        }
        for(i = 0; i < 5; i++) {
            p = new GameObject();
            p.scale = i;
            p.alpha = 0f;
            this.envy.add(p);
        }
        shield.alpha = 0;
        shield.scale = 0;
        flash.scale = 0;
        bgEffects.scale = 5;
    }
    
    public int getEyeY() {
        // This follows the top plate: at its starting -400 it gives -400 + 800 - 125 + 3 = 278.
        return topPlate.y + plateHeight - topBaseOffset + 3;
    }
    
    public void closeMouth() {
        // closeMouth adds 100 to this default, so its targets are built from 400.
        closeMouth(300);
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    public void extendEnvy() {
        GameObject p;
        // Offsets are (i - 2) slot widths, so index 2 targets 0 and the two ends target ±2 widths.
        int mod = BlockLauncher.blockSlotWidth;
        int scale;
        for(int i = 0; i < 5; i++) {
            p = envy.get(i);
            Core.getTweenManager().killTarget(p);
            scale = (i - 2) * mod;
            Tween.to(p, 4, 0.5f).target(scale).ease(easing).start(Core.getTweenManager());
            Tween.to(p, 5, 0.5f).target(1f).ease(easing).start(Core.getTweenManager());
        }
    }
    
    public void removeEnvy() {
        GameObject p;
        for(int i = 0; i < 5; i++) {
            p = envy.get(i);
            Core.getTweenManager().killTarget(p);
            Tween.to(p, 4, 0.5f).target(0f).ease(easing).start(Core.getTweenManager());
            Tween.to(p, 5, 0.5f).target(0f).ease(easing).start(Core.getTweenManager());
        }
    }
    
    public void extendPingas() {
        GameObject p;
        int scale;
        for(int i = 0; i < 24; i++) {
            p = this.pingas.get(i);
            Core.getTweenManager().killTarget(p);
            // Indices 0 to 11 target 25 up to 300 and indices 12 to 23 target 0 down to -275; for
            // example, i 11 gives 300 and i 12 gives 0.
            scale = (i < 12) ? ((i + 1) * 25) : ((i - 12) * -25);
            Tween.to(p, 4, 0.5f).target(scale).ease(easing).start(Core.getTweenManager());
            Tween.to(p, 5, 0.5f).target(1f).ease(easing).start(Core.getTweenManager());
        }
    }
    
    public void removePingas() {
        GameObject p;
        for(int i = 0; i < 24; i++) {
            p = this.pingas.get(i);
            Core.getTweenManager().killTarget(p);
            Tween.to(p, 4, 0.5f).target(0f).ease(easing).start(Core.getTweenManager());
            Tween.to(p, 5, 0.5f).target(0f).ease(easing).start(Core.getTweenManager());
        }
    }
    
    public void spawnShield() {
        Core.getTweenManager().killTarget(shield);
        // The type 4 tween restarts from 0.8 and yoyos to 1 forever, until destroyShield kills it.
        shield.scale = 0.8f;
        Tween.to(shield, 4, 0.2f).target(1).ease(easing).repeatYoyo(Tween.INFINITY, 0.0f).start(Core.getTweenManager());
        Tween.to(shield, 5, 0.5f).target(1f).ease(easing).start(Core.getTweenManager());
    }
    
    public void blinkShield() {
        // Only type 5 is killed, so spawnShield's endless type 4 yoyo keeps running while this one
        // yoyos between 1 and 0.
        Core.getTweenManager().killTarget(shield, 5);
        shield.alpha = 1;
        Tween.to(shield, 5, 0.2f).target(0).ease(easing).repeatYoyo(Tween.INFINITY, 0.0f).start(Core.getTweenManager());
    }
    
    public void destroyShield() {
        // Both values go to 0 in 0.1 s, and the endless yoyos from spawnShield and blinkShield end
        // here.
        Core.getTweenManager().killTarget(shield);
        Tween.to(shield, 4, 0.1f).target(0).ease(easing).start(Core.getTweenManager());
        Tween.to(shield, 5, 0.1f).target(0f).ease(easing).start(Core.getTweenManager());
    }
    
    public void startSuper() {
        Core.getTweenManager().killTarget(bgEffects);
        Core.getTweenManager().killTarget(flash);
        // Tween.from jumps flash to 1 and eases back to this 0 over 0.4 s, so the 0 must be set
        // first.
        flash.scale = 0;
        Tween.to(bgEffects, 4, 1f).target(30).ease(easing).start(Core.getTweenManager());
        Tween.from(flash, 4, 0.4f).target(1).ease(easing).start(Core.getTweenManager());
    }
    
    public void endSuper() {
        Core.getTweenManager().killTarget(bgEffects);
        // 5 is the constructor value, so this undoes startSuper's 30.
        Tween.to(bgEffects, 4, 1f).target(5).ease(easing).start(Core.getTweenManager());
    }
    
    public void lock() {
        Core.getTweenManager().killTarget(tapMarker);
        Core.getTweenManager().killTarget(tapMarkerCircle);
        // These values drop to 0 at once rather than tweening, and the locked flag keeps
        // closeMouth from bringing the marker back.
        tapMarker.scale = 0;
        tapMarkerCircle.scale = 0;
        locked = true;
    }
    
    public void unlock() {
        // This does nothing unless lock ran first, and the END callback starts the pulsing once
        // the circle has grown.
        if (locked) {
            Core.getTweenManager().killTarget(tapMarker);
            Core.getTweenManager().killTarget(tapMarkerCircle);
            Tween.to(tapMarker, 4, closeDuration).target(10).ease(easing).start(Core.getTweenManager());
            Tween.to(tapMarkerCircle, 4, closeDuration).target(10f).ease(easing).setCallbackTriggers(TweenCallback.END).setCallback(pulsateCircle).start(Core.getTweenManager());
            locked = false;
        }
    }
    
    public void updateMoustache() {
        Core.getTweenManager().killTarget(moustache);
        // No easing is set, so the library's default equation is used.
        Tween.to(moustache, 4, closeDuration).target(BlockLauncher.currentLevel.getBestScore()).start(Core.getTweenManager());
    }
    
    private TweenCallback pulsateCircle = new TweenCallback() {

        @Override
        public void onEvent(int type, BaseTween<?> source) {
            // This runs when the circle's grow tween ends. The bubbles bob 10 units in opposite
            // directions from where closeMouth put them, and the circle yoyos between 10 and 8,
            // all forever until the next kill.
            if (type == END) {
                Core.getTweenManager().killTarget(bottomBubble);
                Core.getTweenManager().killTarget(topBubble);
                Tween.to(bottomBubble, 2, 1f).target(bottomBubble.y -10).ease(easing).repeatYoyo(Tween.INFINITY, 0.0f).start(Core.getTweenManager());
                Tween.to(topBubble, 2, 1f).target(topBubble.y +10).ease(easing).repeatYoyo(Tween.INFINITY, 0.0f).start(Core.getTweenManager());
                Tween.to(tapMarkerCircle, 4, 1f).target(8f).ease(easing).repeatYoyo(Tween.INFINITY, 0.0f).start(Core.getTweenManager());
            }
        }
        
    };
    
    private TweenCallback showAds = new TweenCallback() {

        @Override
        public void onEvent(int type, BaseTween<?> source) {
            // This fires when the top plate finishes closing. open becomes false only here, which
            // is what lets openMouth run.
            if (type == END) {
                Core.face.open = false;
                Core.game.showAds();
            }
        }
        
    };
    
    public void closeMouth(int y) {
        // open stays true for the whole close animation, so another call before it ends restarts
        // the close from the current positions.
        if (open) {
            // With the default 300, y becomes 400. The top bubble goes to 400 - 82 + 290 = 608,
            // the bottom bubble to 25 + 400 + 70 = 495, and the plates head for -410 and 410.
            y += 100;
            Core.getTweenManager().killTarget(topPlate);
            Core.getTweenManager().killTarget(bottomPlate);
            topBubble.setY(y - (topBubble.h / 2) + 290);
            bottomBubble.setY((bottomBubble.h / 2) + y + 70);
            Core.getTweenManager().killTarget(tapMarker);
            Core.getTweenManager().killTarget(tapMarkerCircle);
            Core.getTweenManager().killTarget(eyeLidInfo);
            Core.getTweenManager().killTarget(bgMsg);
            Core.getTweenManager().killTarget(topBubble);
            Core.getTweenManager().killTarget(bottomBubble);
            // 400 itself takes the default logo position, so only calls below 300 move the logo to
            // 600.
            if (y < 400) {
                logo.setXY(240, 600);
            } else {
                logo.setXY(240, logoDefaultTopPos);
            }
            Core.getTweenManager().killTarget(logo);
            // The logo tween waits until the plates have finished their closeDuration.
            Tween.to(logo, 4, 0.25f).delay(closeDuration).target(1).start(Core.getTweenManager());
            Tween.to(eyeLidInfo, 2, closeDuration).target(90).start(Core.getTweenManager());
            // A locked face keeps the marker hidden, so the pulsing callback never starts on this
            // close.
            if (!locked) {
                Tween.to(tapMarker, 4, closeDuration).target(10).ease(easing).start(Core.getTweenManager());
                Tween.to(tapMarkerCircle, 4, closeDuration).target(10f).ease(easing).setCallbackTriggers(TweenCallback.END).setCallback(pulsateCircle).start(Core.getTweenManager());
            }
            Tween.to(topPlate, 2, closeDuration).target(y-plateHeight-10).setCallbackTriggers(TweenCallback.END).setCallback(showAds).start(Core.getTweenManager());
            Tween.to(bottomPlate, 2, closeDuration).target(y+10).start(Core.getTweenManager());
            Core.soundManager.playSound(Core.soundManager.close);
        }
    }
    
    public void flashBest() {
        Core.getTweenManager().killTarget(bgMsg);
        bgMsg.scale = 0.2f;
        // Tween.from starts at 1 and eases back to 0.2, then repeats 10 more times, alternating
        // direction.
        Tween.from(bgMsg, 4, 0.2f).target(1f).ease(easing).repeatYoyo(10, 0.0f).start(Core.getTweenManager());
    }
    
    public void openMouth() {
        // This is ignored until showAds has cleared open. open is then set at once, so a second
        // call during the opening is ignored.
        if (!open) {
            open = true;
            Core.game.hideAds();
            Core.getTweenManager().killTarget(moustache);
            Core.getTweenManager().killTarget(logo);
            Core.getTweenManager().killTarget(topPlate);
            Core.getTweenManager().killTarget(bottomPlate);
            Core.getTweenManager().killTarget(tapMarker);
            Core.getTweenManager().killTarget(tapMarkerCircle);
            Core.getTweenManager().killTarget(eyeLidInfo);
            Core.getTweenManager().killTarget(bgMsg);
            bgMsg.scale = 0.0f;
            // The moustache heads for the combo's x, replacing the best score that updateMoustache
            // set.
            Tween.to(moustache, 4, 1f).target(BlockLauncher.currentLevel.combo.x).start(Core.getTweenManager());
            Tween.to(eyeLidInfo, 2, 1f).target(0f).start(Core.getTweenManager());
            Tween.to(logo, 4, .25f).target(0).start(Core.getTweenManager());
            Tween.to(tapMarker, 4, 0.25f).target(0).ease(easing).start(Core.getTweenManager());
            Tween.to(tapMarkerCircle, 4, 0.25f).target(0f).ease(easing).start(Core.getTweenManager());
            // With offsets 125 and 42, the plates open to -675 and 758, while the logo, marker and
            // circle shrink to 0 in a quarter second.
            Tween.to(topPlate, 2, 1f).target(topBaseOffset - plateHeight).start(Core.getTweenManager());
            Tween.to(bottomPlate, 2, 1f).target(plateHeight - bottomBaseOffset).start(Core.getTweenManager());
            Core.soundManager.playSound(Core.soundManager.open);
        }
    }
    
}
