/*
 * Mutable counter for one key, which starts at one when it is created.
 */
package app.camera;

public class CountEntry {

	public int count;
	public String key;

	CountEntry(String key) {
		this.key = key;
		count = 1;
	}

}
