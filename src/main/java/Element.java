/** An element of Catalog's (id 57) two entry arrays; nothing in the tree reads it yet. */
public final class Element {
}
