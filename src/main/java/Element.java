/** An element of Catalog's two entry arrays. */
public final class Element {
}
