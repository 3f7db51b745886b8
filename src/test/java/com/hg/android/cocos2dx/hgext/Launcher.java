/*
 * Starts Main the way the tests do, then prints the class of the child activity Main shows, that
 * child's view tree with sizes, and each engine log line.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts Main under Robolectric and prints what it shows. Not part of the test run (see README). */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		Main main = Host.startMain();
		Activity child = main.getCurrentActivity();
		System.out.println("Main shows: " + child.getClass().getName());
		print(child.getWindow().getDecorView(), "  ");
		for (String line : Host.engineLog()) {
			System.out.println("engine: " + line);
		}
	}

	/**
	 * Recurses into every ViewGroup child, indenting each level by two more spaces, so the
	 * printout mirrors the view hierarchy.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
