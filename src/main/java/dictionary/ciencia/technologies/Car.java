/*
 * A holder for one More row; its caller builds it and ListCarsAdapter reads it through the
 * getters, and nothing changes it after construction.
 */
package dictionary.ciencia.technologies;

/**
 * One row of the More tab's list: an icon, a title that ListViewMore dispatches on, and a line of
 * text under it.
 */
public class Car {

	/**
	 * A drawable resource id, which is passed to ImageView.setImageResource.
	 */
	private int image;
	private String model;
	private String text;

	public Car(int image, String model, String text) {
		this.image = image;
		this.model = model;
		this.text = text;
	}

	public int getImage() {
		return image;
	}

	public String getModel() {
		return model;
	}

	public String getText() {
		return text;
	}
}
