package harness;

import java.nio.file.Files;

/** Points the Firestore and Firebase stand-ins at fresh temp folders; each test class calls it once, before any store opens. */
public final class TempStores {
    public static void use() {
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
