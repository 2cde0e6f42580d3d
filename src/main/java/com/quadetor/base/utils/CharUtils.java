/*
 * Classifies characters and strings by plain ASCII ranges only, so accented letters, full-width
 * letters and non-ASCII digits are all rejected.
 */
package com.quadetor.base.utils;

public class CharUtils {

	public static boolean isLetterUpper(char ch) {
		return ch >= 'A' && ch <= 'Z';
	}

	public static boolean isLetterLower(char ch) {
		return ch >= 'a' && ch <= 'z';
	}

	//just Eng letter
	public static boolean isLetter(char ch) {
		return isLetterUpper(ch) || isLetterLower(ch);
	}

	/**
	 * Scans from the last char backwards; an empty string returns true and a null string throws.
	 */
	public static boolean isNumber(String chars) {
		int sz = chars.length();
		for (int i = sz; --i >= 0; ) {
			char nowChar = chars.charAt(i);
			if (nowChar < '0' || nowChar > '9') return false;
		}
		return true;
	}
}
