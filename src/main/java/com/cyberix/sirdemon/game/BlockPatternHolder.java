/*
 * Holds six fixed sequences of five-character rows, one character per slot, and hands them out one
 * at a time. getPattern returns the list chosen by currentPattern and picks the next index at
 * random from 0 to 5. The first call therefore returns x, and later ones are random, with repeats
 * possible.
 */
package com.cyberix.sirdemon.game;

import java.util.ArrayList;
import java.util.Random;

public class BlockPatternHolder {
	public static int currentPattern = 0;
	public static Random rand = new Random();

	
	/**
	 * Built once when the class loads, and shared by every caller; leftrow, for example, holds
	 * 3+3+3+10+3+3+3 = 28 rows.
	 */
	public final static ArrayList<String>
	  x = (new BlockPattern())
		  .add("00000", 5)
	 	  .add("10001", 3)
		  .add("11011", 2)
		  .add("10001", 3)
		  .add("11100", 3)
		  .add("00000", 3)
		  .add("00111", 3)
		  .get(),
	  leftrow = (new BlockPattern())
		  .add("10000", 3)
		  .add("11000", 3)
		  .add("00100", 3)
		  .add("00010", 10)
		  .add("00100", 3)
		  .add("11000", 3)
		  .add("10000", 3)
		  .get(),
	  narrow = (new BlockPattern())
		  .add("10001", 3)
		  .add("11011", 1)
		  .add("10001", 2)
		  .get(),
	  left = (new BlockPattern())
		  .add("00001", 1)
		  .add("00011", 1)
		  .add("00111", 1)
		  .add("01111", 5)
		  .get(),
	  wide = (new BlockPattern())
		  .add("00001", 1)
		  .add("01011", 1)
		  .add("10001", 1)
		  .add("01001", 1)
		  .get(),
	  pillar = (new BlockPattern())
		  .add("00100", 5)
		  .add("00000", 2)
		  .get();
	
	public static ArrayList<String> getPattern() {
		ArrayList<String> arr = new ArrayList<String>();
		
		// If currentPattern lies outside 0 to 5, no case matches: the empty list is returned and
		// currentPattern stays as it was.
		switch (currentPattern) {
		case 0:
			currentPattern = rand.nextInt(6);
			arr = x;
			break;
		case 1:
			currentPattern = rand.nextInt(6);
			arr = leftrow;
			break;
		case 2:
			currentPattern = rand.nextInt(6);
			arr = left;
			break;
		case 3:
			currentPattern = rand.nextInt(6);
			arr = wide;
			break;
		case 4:
			currentPattern = rand.nextInt(6);
			arr = pillar;
			break;
		case 5:
			currentPattern = rand.nextInt(6);
			arr = narrow;
			break;
		}
		
		return arr;
	}
}
