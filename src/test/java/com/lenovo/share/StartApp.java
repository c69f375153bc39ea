/*
 * Builds MainActivity under Robolectric and walks its view tree depth first from the content root.
 * For each view it prints the class, the resource entry name and any text, indented two spaces per
 * level.
 */
package com.lenovo.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.share.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: runs MainActivity in Robolectric, Android's host here, and prints what the screen
 * shows, one line a view. Not part of the test suite; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Views without an id print a dash, because getResourceEntryName throws for NO_ID.
		String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		// Buttons and other TextView subclasses also print their text, in quotes.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
