/*
 * Returns one fixed resource id constant.
 */
package app.biometry;

public abstract class ResourceIds {
	public static int getIconResId() {
		return 2130968841;
	}
}
