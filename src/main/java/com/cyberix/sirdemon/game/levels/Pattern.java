/*
 * Holds a list of row strings that are read back one at a time: add splits text on "#", getLine
 * steps a cursor through the stored rows, and reset rewinds that cursor.
 */
package com.cyberix.sirdemon.game.levels;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Collections;

public class Pattern {
	private ArrayList<String> pattern;
	private int currentLine;
	private String eol = "#";
	public String sprite;
	public String spriteUnder;

	public boolean customBlock = false;
	public Pattern() {
		pattern = new ArrayList<String>();
		this.currentLine = 0;
	}

	public Pattern add(String micropattern) {
		String[] lines = micropattern.split(eol);
		for (String line : lines) {
			pattern.add(line);
		}

		// Reverses the whole list, including rows from earlier calls; for example, add("A#B#C")
		// stores C, B, A.
		Collections.reverse(this.pattern);
		return this;
	}
	
	public Pattern add(String micropattern, String sprite, String spriteUnder) {
	    add(micropattern);
	    this.sprite = sprite;
	    this.spriteUnder = spriteUnder;
	    
	    customBlock = true;
	    
	    return this;
	}

	public void reset() {
		this.currentLine = 0;
	}

	public String getLine() {

		String code;
		// The cursor is advanced before reading, so index 0 is skipped: after reset, rows C, B, A
		// yield B, then A, then "11111".
		currentLine++;

		if (currentLine > pattern.size() - 1) {
			code = "11111";
		} else {
			Gdx.app.log("PATTERN", "returning line");
			code = pattern.get(currentLine);
		}

		return code;
	}

	public Boolean hasEnded() {
		Boolean ret = false;
		// True once currentLine reaches size-1, that is, after the last row has been returned.
		if (currentLine > pattern.size() - 2) {
			Gdx.app.log("PATTERN", "pattern ENDED");
			ret = true;
		}
		return ret;
	}

	public ArrayList<String> get() {
		return pattern;
	}
	
	public String getFirst() {
		return pattern.get(0);
	}
	
	public String getLast() {
		return pattern.get(pattern.size()-1);
	}
}
