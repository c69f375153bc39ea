/*
 * Turns a resource type and name into the numeric id Android assigned, so callers such as
 * GridAdapter can pick resources by string.
 */
package com.lenovo.share.tool;

import android.content.Context;

/**
 * Looks up the app's resources by type and name at runtime.
 */
public class ResContainer {
	public enum ResType {
		LAYOUT("layout"), ID("id"), STYLE("style"), DRAWABLE("drawable");

		private final String typeName;

		ResType(String typeName) {
			this.typeName = typeName;
		}
	}

	/**
	 * Returns 0 when the app has no resource of that type and name.
	 */
	public static int getResourceId(Context context, ResType type, String name) {
		// The lookup runs only against the context's own package. typeName is the resource type
		// string getIdentifier expects, for example drawable.
		return context.getResources().getIdentifier(name, type.typeName, context.getPackageName());
	}
}
