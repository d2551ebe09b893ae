/*
 * Game object whose only added state is a 300 by 200 width and height.
 */
package com.cyberix.sirdemon.game.util;

import com.cyberix.sirdemon.game.GameObject;

public class Bubble extends GameObject {
  public int h = 200;
  public int w = 300;

  public Bubble() {

  }
}
