/*
 * Static helper that writes debug messages to the Android log under tag "Func".
 */
package free.tools;

import android.util.Log;

public class Func {

	/** debug log line */
	public static void DeBugSword(String msg) {
		Log.d("Func", msg);
	}
	
}
