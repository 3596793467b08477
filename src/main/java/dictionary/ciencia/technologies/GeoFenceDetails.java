/*
 * Declares an empty public class with no fields or methods.
 */
package dictionary.ciencia.technologies;

public class GeoFenceDetails {
}
