/*
 * A modal message game object. show starts a scale tween toward 1 on Core.alert, update hides it
 * on the back key or a fresh touch, and hide tweens it back to 0 and shows ads. The timer, reset
 * by show and hide, blocks a new show until fadeIn seconds pass.
 */
package com.cyberix.sirdemon.game.util;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.cyberix.sirdemon.game.Core;
import com.cyberix.sirdemon.game.GameObject;

public class Alert extends GameObject {
  public boolean active = false;
  public boolean credits = false;
  public String message = "";
  public float fadeIn = .2f;
  public double timer = 0f;
  public boolean pressed = false;
  public int size = 1;

  public Alert() {
    this.scale = 0f;
    this.active = false;
  }

  public void show(String m) {
    this.credits = false;
    this.size = 1;
    if (this.timer > this.fadeIn) {
      // Marks the opening touch as still held, so update won't close the alert until that touch is
      // released.
      this.pressed = true;
      this.timer = 0f;
      this.message = m;
      this.active = true;
      this.scale = 0f;
      Core.getTweenManager().killTarget(Core.alert);
      Tween.to(Core.alert, 4, this.fadeIn).target(1f).start(Core.getTweenManager());
    }
  }

  public void show(Boolean credits) {
    // Read before show resets the timer, so it records whether show actually opened the alert.
    boolean shown = this.timer > this.fadeIn;
    this.show("");
    if (shown) {
      this.credits = true;
      Core.game.hideAds();
    }
  }

  public void show(String m, int size) {
    this.show(m);
    this.size = size;
  }

  @Override
  public void update(float delta) {
    this.timer += delta;

    if (this.active) {
      if (Gdx.input.isKeyPressed(Keys.BACK)) {
        this.hide();
        Core.backWasReleased = false;
      }
      if (Core.touch && this.timer > this.fadeIn && !this.pressed) {
        this.hide();
      }

      if (Core.touch == false) {
        this.pressed = false;
      }

      // Consumes the touch so nothing else handles it while the alert is open.
      Core.touch = false;
    }
  }

  public void hide() {
    this.timer = 0f;
    this.scale = 1f;
    this.active = false;
    Core.getTweenManager().killTarget(Core.alert);
    Core.game.showAds();

    Tween.to(Core.alert, 4, this.fadeIn).target(0f).start(Core.getTweenManager());
  }

}
