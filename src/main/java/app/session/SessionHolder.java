package app.session;

/**
 * The type of the doctor home's sessionHolder field (missing; written from its one use). The
 * first-commit code declares the field and never sets or reads it, so no member is called and
 * none is written.
 */
public final class SessionHolder {
}
