/*
 * A value pair for one list row. toString joins the two parts with one space: name "kitab" and
 * continent "book" give "kitab book", so a filter typed with either part matches.
 */
package dictionary.ciencia.technologies;

/**
 * One row of the word lists: a word and its meaning. The lists' filters match the typed text
 * against toString(), so it holds both.
 */
public class Country2 {

	private String name;
	private String continent;

	public Country2(String name, String continent) {
		this.name = name;
		this.continent = continent;
	}

	public String getName() {
		return name;
	}

	public String getContinent() {
		return continent;
	}

	@Override
	public String toString() {
		return name + " " + continent;
	}
}
