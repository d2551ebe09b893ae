/*
 * Collects row strings in order through chainable add calls; get returns the list itself, not a
 * copy.
 */
package com.cyberix.sirdemon.game;

import java.util.ArrayList;

public class BlockPattern {
	private ArrayList<String> pattern = new ArrayList<String>();
	
	public BlockPattern add(String micropattern) {
		this.pattern.add(micropattern);
		return this;
	}
	
	public BlockPattern add(String micropattern, int times) {
		for (int i = 0; i < times; i++)
			this.pattern.add(micropattern);
		return this;
	}
	
	public ArrayList<String> get() {
		return this.pattern;
	}
}
