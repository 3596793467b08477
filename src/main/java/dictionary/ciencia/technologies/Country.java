package dictionary.ciencia.technologies;

/**
 * The item type of Storage.getItems(); no caller reads a member of it.
 */
public class Country {
}
