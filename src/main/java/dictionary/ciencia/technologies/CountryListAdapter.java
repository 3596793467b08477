package dictionary.ciencia.technologies;

/**
 * Declared as a field by several screens that never use it.
 */
public class CountryListAdapter {
}
