// Stand-in for Firebase Auth's FirebaseAuth: a small local implementation, not the real SDK.
// Accounts, the signed-in user and the codes sent (with their time) are kept in auth.json under the
// folder of the system property firebase.dir (default target/firebase), so they survive restarts; a
// new folder starts with the accounts of stubs/auth-seed.json (beside the seed file), as a backend
// holds its accounts.
package com.google.firebase.auth;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.internal.LocalFiles;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in methods:
 * <ul>
 * <li>phone: PhoneAuthProvider.verifyPhoneNumber prints a code; a PhoneAuthProvider.getCredential
 * with that code signs in the account of that number, creating it the first time;</li>
 * <li>Google: the id token's JWT claims "sub", "email" and "name" name the account (a token that is
 * not a JWT is itself taken as the Google account id);</li>
 * <li>custom token: a JWT (it may be unsigned) whose payload has a "uid" claim, as a server mints
 * it; that uid is signed in, and created if new.</li>
 * </ul>
 * Tasks complete at once; their listeners run on the main looper, as Play services Tasks do.
 */
public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    /** Codes one number may be sent in an hour before requests are refused. */
    private static final int MAX_CODES_PER_HOUR = 10;
    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    private final File file;
    private final JsonObject users;
    private String currentUid;
    private final Map<String, String[]> pendingCodes = new HashMap<>(); // id -> {phone, code, time sent}
    private final Map<String, Deque<Long>> codeTimes = new HashMap<>();

    private FirebaseAuth(File file) {
        this.file = file;
        JsonObject stored = LocalFiles.readObject(file.isFile() ? file : new File(LocalFiles.seedFile().getParentFile(), "auth-seed.json"));
        this.users = stored.has("users") ? stored.getAsJsonObject("users") : new JsonObject();
        if (stored.has("codes")) {
            for (Map.Entry<String, JsonElement> e : stored.getAsJsonObject("codes").entrySet()) {
                JsonObject sent = e.getValue().getAsJsonObject();
                pendingCodes.put(e.getKey(), new String[] {sent.get("phone").getAsString(), sent.get("code").getAsString(), sent.get("time").getAsString()});
            }
        }
        JsonElement current = stored.get("currentUid");
        this.currentUid = current != null && !current.isJsonNull() ? current.getAsString() : null;
        if (currentUid != null && !users.has(currentUid)) {
            currentUid = null;
        }
    }

    /** The accounts of the folder that firebase.dir names now (a new folder starts anew). */
    public static synchronized FirebaseAuth getInstance() {
        File file = new File(LocalFiles.dir(), "auth.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseAuth(file);
        }
        return instance;
    }

    /** The signed-in account, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUid == null ? null : userOf(currentUid);
    }

    /** Signs the current account out (the account itself stays). */
    public synchronized void signOut() {
        currentUid = null;
        save();
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            return signInWithPhone((PhoneAuthCredential) credential);
        }
        if (credential instanceof GoogleAuthProvider.Credential) {
            return signInWithGoogle((GoogleAuthProvider.Credential) credential);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        JsonObject claims = token == null ? null : jwtClaims(token);
        JsonElement uid = claims == null ? null : claims.get("uid");
        if (uid == null || !uid.isJsonPrimitive() || uid.getAsString().isEmpty() || uid.getAsString().length() > 128) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect. Please check the documentation."));
        }
        String id = uid.getAsString();
        boolean isNew = !users.has(id);
        if (isNew) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", id);
            users.add(id, user);
        }
        return signedIn(id, isNew);
    }

    // --- phone verification -------------------------------------------------------------------

    synchronized void startPhoneVerification(PhoneAuthOptions options) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+[1-9]\\d{6,14}")) {
            fail(callbacks, new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect. Please enter the phone number in "
                            + "E.164 format, e.g. +16505550101. [ " + options.phoneNumber + " ]"));
            return;
        }
        long now = System.currentTimeMillis();
        Deque<Long> times = codeTimes.computeIfAbsent(phone, k -> new ArrayDeque<>());
        while (!times.isEmpty() && now - times.peekFirst() > 3_600_000L) {
            times.removeFirst();
        }
        if (times.size() >= MAX_CODES_PER_HOUR) {
            fail(callbacks, new FirebaseTooManyRequestsException(
                    "We have blocked all requests from this device due to unusual activity. Try again later."));
            return;
        }
        times.addLast(now);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        pendingCodes.put(verificationId, new String[] {phone, code, Long.toString(now)});
        save();
        String sms = "SMS to " + phone + ": verification code " + code;
        System.out.println("[FirebaseAuth] " + sms);
        Log.i(TAG, sms);
        PhoneAuthProvider.ForceResendingToken token = new PhoneAuthProvider.ForceResendingToken(phone);
        LocalFiles.postToMain(() -> callbacks.onCodeSent(verificationId, token));
    }

    /** The code of the last SMS sent that is not used yet, or null: what the phone's user reads. */
    public synchronized String lastCodeSent() {
        String[] last = null;
        for (String[] pending : pendingCodes.values()) {
            if (last == null || Long.parseLong(pending[2]) >= Long.parseLong(last[2])) {
                last = pending;
            }
        }
        return last == null ? null : last[1];
    }

    /**
     * For the deviceLogin server (stubs/src/local/ApiServer.java): if code is a code sent to a number
     * ending in mobile's digits, it is used up and the uid of that number's account is returned
     * (created the first time, as a phone sign-in does); otherwise null.
     */
    public synchronized String uidForCode(String mobile, String code) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "").replaceFirst("^0+", "");
        for (Map.Entry<String, String[]> e : pendingCodes.entrySet()) {
            String[] pending = e.getValue();
            if (!digits.isEmpty() && pending[0].endsWith(digits) && pending[1].equals(code)) {
                pendingCodes.remove(e.getKey());
                String uid = findUser("phoneNumber", pending[0]);
                if (uid == null) {
                    uid = newUser();
                    users.getAsJsonObject(uid).addProperty("phoneNumber", pending[0]);
                }
                save();
                return uid;
            }
        }
        return null;
    }

    private static void fail(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, FirebaseException e) {
        LocalFiles.postToMain(() -> callbacks.onVerificationFailed(e));
    }

    private Task<AuthResult> signInWithPhone(PhoneAuthCredential credential) {
        String[] pending = pendingCodes.get(credential.verificationId);
        if (pending == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!pending[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid. Please resend "
                            + "the verification code sms and be sure to use the verification code provided by the user."));
        }
        pendingCodes.remove(credential.verificationId);
        String uid = findUser("phoneNumber", pending[0]);
        boolean isNew = uid == null;
        if (isNew) {
            uid = newUser();
            users.getAsJsonObject(uid).addProperty("phoneNumber", pending[0]);
        }
        return signedIn(uid, isNew);
    }

    // --- Google -------------------------------------------------------------------------------

    private Task<AuthResult> signInWithGoogle(GoogleAuthProvider.Credential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        JsonObject claims = jwtClaims(credential.idToken);
        String googleId = claims != null && claims.has("sub") ? claims.get("sub").getAsString() : credential.idToken;
        String uid = findUser("googleId", googleId);
        boolean isNew = uid == null;
        if (isNew) {
            uid = newUser();
            users.getAsJsonObject(uid).addProperty("googleId", googleId);
        }
        JsonObject user = users.getAsJsonObject(uid);
        if (claims != null && claims.has("email")) {
            user.addProperty("email", claims.get("email").getAsString());
        }
        if (claims != null && claims.has("name")) {
            user.addProperty("displayName", claims.get("name").getAsString());
        }
        return signedIn(uid, isNew);
    }

    // --- store ----------------------------------------------------------------------------------

    synchronized Task<Void> deleteUser(String uid) {
        if (!users.has(uid)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        users.remove(uid);
        if (uid.equals(currentUid)) {
            currentUid = null;
        }
        save();
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(String uid, boolean isNew) {
        currentUid = uid;
        save();
        FirebaseUser user = userOf(uid);
        AdditionalUserInfo info = () -> isNew;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return info;
            }
        });
    }

    private FirebaseUser userOf(String uid) {
        JsonObject user = users.getAsJsonObject(uid);
        JsonElement email = user.get("email");
        return new FirebaseUser(this, uid, email == null || email.isJsonNull() ? null : email.getAsString());
    }

    private String findUser(String field, String value) {
        for (Map.Entry<String, JsonElement> e : users.entrySet()) {
            JsonElement v = e.getValue().getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getKey();
            }
        }
        return null;
    }

    private String newUser() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        do {
            uid.setLength(0);
            for (int i = 0; i < 28; i++) {
                uid.append(chars.charAt(random.nextInt(chars.length())));
            }
        } while (users.has(uid.toString()));
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid.toString());
        users.add(uid.toString(), user);
        return uid.toString();
    }

    private void save() {
        JsonObject json = new JsonObject();
        json.add("users", users);
        json.addProperty("currentUid", currentUid);
        JsonObject codes = new JsonObject();
        for (Map.Entry<String, String[]> e : pendingCodes.entrySet()) {
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", e.getValue()[0]);
            sent.addProperty("code", e.getValue()[1]);
            sent.addProperty("time", Long.parseLong(e.getValue()[2]));
            codes.add(e.getKey(), sent);
        }
        json.add("codes", codes);
        LocalFiles.writeJson(file, json);
    }

    /** The payload of a JWT (header.payload.signature, signature possibly empty), or null. */
    private static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] bytes = java.util.Base64.getUrlDecoder().decode(parts[1]);
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
