package app.collect;

/** A source of items. */
public interface ItemSource<E> extends Iterable<E> {
}
