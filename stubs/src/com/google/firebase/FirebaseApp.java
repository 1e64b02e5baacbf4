// Stand-in for Firebase's FirebaseApp: a small local implementation, not the real SDK.
package com.google.firebase;

/**
 * Only the default app exists, as on Android where it is created at start-up. Nothing in the app
 * calls initializeApp, so asking for any other name fails the way the real SDK does.
 */
public final class FirebaseApp {
    private static final String DEFAULT_NAME = "[DEFAULT]";
    private static final FirebaseApp DEFAULT = new FirebaseApp(DEFAULT_NAME);

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public static FirebaseApp getInstance(String name) {
        if (DEFAULT_NAME.equals(name)) {
            return DEFAULT;
        }
        throw new IllegalStateException(
                "FirebaseApp with name " + name + " doesn't exist. Available app names: " + DEFAULT_NAME);
    }

    public String getName() {
        return name;
    }
}
