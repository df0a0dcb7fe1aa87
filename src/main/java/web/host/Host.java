package web.host;

/**
 * The host that web clients and handlers are bound to.
 */
public interface Host {
}
