/*
 * Robolectric shadow that makes ActivityGroup.getCurrentActivity answer the current child of the
 * group's LocalActivityManager, so tests can read which activity Main shows.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Host part: Android's getCurrentActivity (Robolectric's own shadow answers null). */
@Implements(ActivityGroup.class)
public class ShadowActivityGroup extends org.robolectric.shadows.ShadowActivityGroup {
	/**
	 * The real ActivityGroup behind this shadow, injected by Robolectric.
	 */
	@RealObject
	private ActivityGroup group;

	@Implementation
	@Override
	protected Activity getCurrentActivity() {
		return group.getLocalActivityManager().getCurrentActivity();
	}
}
