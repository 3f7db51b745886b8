package com.hg.android.cocos2dx.hgext;

import android.view.View;
import android.view.ViewGroup;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Host part: prepares Robolectric for Main's children, starts Main and reads the engine's log. */
public class Host {

	public static Main startMain() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** The view that Main shows. */
	public static View content(Main main) {
		return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** What the engine stand-in received, in order. */
	public static List<String> engineLog() {
		return log("engine");
	}

	/** The messages logged under the tag, in order. */
	public static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
