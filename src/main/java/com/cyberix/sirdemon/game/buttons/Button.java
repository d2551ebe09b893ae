/*
 * Clickable rectangle centered on its position that, once a touch lands on it, waits a short delay
 * and then fires onPress(); subclasses supply the action, and Core supplies the touch state each
 * frame.
 */
package com.cyberix.sirdemon.game.buttons;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.cyberix.sirdemon.game.Core;
import com.cyberix.sirdemon.game.GameObject;

public class Button extends GameObject {
	public String text = "button";
	public Rectangle body;
	public boolean active = true;
	public boolean pressed = false;
	public float timeToActivate = 0.2f;
	public float timer = 0f;
	
	public Button(String text, int x, int y, int w, int h) {
		// Offsets by half the size so that x, y is the center; integer halving drops the odd
		// pixel.
		body = new Rectangle(x - w/2, y - h/2, w, h);
		this.y = y;
		this.x = x;
		this.text = text;
	}
	
	public void deactivate() {
		active = false;
	}
	
	public void activate() {
		active = true;
	}

	
	public void onPress() {
		
	}
	
	public void tick() {
		
	}
	
	public void update(float delta) {
		if(active) {
			tick();
			if(pressed) {
				timer += delta;
			}
			if(Core.touch) {
				Circle t = new Circle(Core.x, Core.y, 10f);
				if( Intersector.overlaps(t, body) ) {
					pressed = true;
				}
			}
			if(timer > timeToActivate) {
				onPress();
				timer = 0f;
				pressed = false;
			}
		}
	}
}
