/*
 * Mutable holder for two strings exposed as the public fields first and second.
 */
package app.unlock.data;

public final class StringPair {

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String first;
	public String second;

}
