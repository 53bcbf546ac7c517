/*
 * Two named int constants that javac inlines into callers at compile time.
 */
package com.SeldeDor.android;

public final class AnimResources {
	
public static final int anim_dance1 = 0x7f040000;

public static final int anim_rotate = 0x7f040001;

}
