/*
 * Immutable pair of a text label and an int code; toString keeps Object's default form.
 */
package app.billing2;

public final class TaggedCode {
	public final String label;
	public final int code;

	@Override
	public final String toString() {
		return super.toString();
	}

	public TaggedCode(String message, final int code) {
		this.label = message;
		this.code = code;
	}
}
