package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the app's launcher activity under Robolectric as Android
 * would, performs the steps of -Dsteps, and after each prints the screen and writes a PNG of it.
 * The pom leaves it out of the normal test run; see the README's "Start" section.
 */
@RunWith(StartHarness.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app's kept data goes in before the Application starts
// Frames run the render thread's animators (a circular reveal) to their end and draw the windows, as a phone's do.
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartHarness.FramedAnimator.class, StartHarness.FramedWindow.class, StartHarness.Microphone.class})
public class StartHarness {
    /** Linux Arm: nativeruntime-dist-compat 1.0.19 has no native graphics for it. */
    private static final boolean NO_NATIVE_GRAPHICS = System.getProperty("os.name").startsWith("Linux")
            && System.getProperty("os.arch").matches("aarch64|arm.*");
    private static final String PACKAGE = "com.solletor.tabibipatients";

    /** Native graphics (for the screenshots) where the served native runtime has them, else the default. */
    public static class Runner extends RobolectricTestRunner {
        static {
            if (!NO_NATIVE_GRAPHICS) System.getProperties().putIfAbsent("robolectric.graphicsMode", "NATIVE");
        }

        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError { super(testClass); }
    }

    /**
     * A render-thread animator (a circular reveal): native as before, and frames end it after its
     * duration, as a phone's render thread does; here nothing draws on a render thread.
     */
    @org.robolectric.annotation.Implements(value = android.graphics.animation.RenderNodeAnimator.class, minSdk = 30,
            isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class FramedAnimator extends ShadowNativeRenderNodeAnimator {
        private static final boolean NATIVE = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
        @org.robolectric.annotation.RealObject private android.graphics.animation.RenderNodeAnimator real;
        private long start = -1;
        private boolean scheduled;
        private final android.view.Choreographer.FrameCallback frame = time -> {
            scheduled = false;
            if (start < 0) start = time;
            if ((time - start) / 1_000_000 >= real.getDuration()) finish();
            else schedule();
        };

        @org.robolectric.annotation.Implementation protected void doStart() { direct().doStart(); schedule(); }
        @org.robolectric.annotation.Implementation protected void end() {
            direct().end();
            if (scheduled) android.view.Choreographer.getInstance().removeFrameCallback(frame);
            scheduled = false;
            finish();
        }

        private void finish() { if (direct().getState() != 3) direct().onFinished(); } // 3: STATE_FINISHED
        private void schedule() {
            if (!scheduled) android.view.Choreographer.getInstance().postFrameCallback(frame);
            scheduled = true;
        }
        private Direct direct() { return org.robolectric.util.reflector.Reflector.reflector(Direct.class, real); }

        @org.robolectric.util.reflector.ForType(android.graphics.animation.RenderNodeAnimator.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct void doStart();
            @org.robolectric.util.reflector.Direct void end();
            void onFinished();
            @org.robolectric.util.reflector.Accessor("mState") int getState();
        }

        // The native animator where native graphics run; none in the default mode.
        @org.robolectric.annotation.Implementation protected static long nCreateAnimator(int p, float v) { return NATIVE ? ShadowNativeRenderNodeAnimator.nCreateAnimator(p, v) : 0; }
        @org.robolectric.annotation.Implementation protected static long nCreateCanvasPropertyFloatAnimator(long p, float v) { return NATIVE ? ShadowNativeRenderNodeAnimator.nCreateCanvasPropertyFloatAnimator(p, v) : 0; }
        @org.robolectric.annotation.Implementation protected static long nCreateCanvasPropertyPaintAnimator(long p, int f, float v) { return NATIVE ? ShadowNativeRenderNodeAnimator.nCreateCanvasPropertyPaintAnimator(p, f, v) : 0; }
        @org.robolectric.annotation.Implementation protected static long nCreateRevealAnimator(int x, int y, float r0, float r1) { return NATIVE ? ShadowNativeRenderNodeAnimator.nCreateRevealAnimator(x, y, r0, r1) : 0; }
        @org.robolectric.annotation.Implementation protected static void nSetStartValue(long a, float v) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetStartValue(a, v); }
        @org.robolectric.annotation.Implementation protected static void nSetDuration(long a, long d) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetDuration(a, d); }
        @org.robolectric.annotation.Implementation protected static long nGetDuration(long a) { return NATIVE ? ShadowNativeRenderNodeAnimator.nGetDuration(a) : 0; }
        @org.robolectric.annotation.Implementation protected static void nSetStartDelay(long a, long d) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetStartDelay(a, d); }
        @org.robolectric.annotation.Implementation protected static void nSetInterpolator(long a, long i) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetInterpolator(a, i); }
        @org.robolectric.annotation.Implementation protected static void nSetAllowRunningAsync(long a, boolean b) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetAllowRunningAsync(a, b); }
        @org.robolectric.annotation.Implementation protected static void nSetListener(long a, android.graphics.animation.RenderNodeAnimator l) { if (NATIVE) ShadowNativeRenderNodeAnimator.nSetListener(a, l); }
        @org.robolectric.annotation.Implementation protected static void nStart(long a) { if (NATIVE) ShadowNativeRenderNodeAnimator.nStart(a); }
        @org.robolectric.annotation.Implementation protected static void nEnd(long a) { if (NATIVE) ShadowNativeRenderNodeAnimator.nEnd(a); }
    }

    /**
     * A window's frame. Here a window has no surface, so ViewRootImpl's draw stops before the frame
     * sets the drawing time and draws. As a phone's frame does, this one then sets the window's
     * drawing time to the frame's time and draws what was invalidated, off the screen: a view
     * animation (View.startAnimation) starts at the frame after it was started, runs with the
     * frames and ends. The screenshot draws the windows at the last frame's time.
     */
    @org.robolectric.annotation.Implements(value = android.view.ViewRootImpl.class, isInAndroidSdk = false)
    public static class FramedWindow extends org.robolectric.shadows.ShadowViewRootImpl {
        private static Bitmap surface; // what the frames draw on; nothing reads it

        @Override @org.robolectric.annotation.Implementation(minSdk = 35)
        protected boolean draw(boolean fullRedrawNeeded, @org.robolectric.annotation.ClassName("android.window.SurfaceSyncGroup") Object sync, boolean syncBuffer) {
            boolean drawn = super.draw(fullRedrawNeeded, sync, syncBuffer);
            Root root = org.robolectric.util.reflector.Reflector.reflector(Root.class, realObject);
            if (root.getSurface().isValid() || root.getView() == null) return drawn;
            org.robolectric.util.reflector.Reflector.reflector(AttachInfo.class, root.getAttachInfo())
                    .setDrawingTime(root.getChoreographer().getFrameTimeNanos() / 1_000_000);
            android.graphics.Rect dirty = root.getDirty();
            if (fullRedrawNeeded) dirty.set(0, 0, root.getWidth(), root.getHeight());
            if (dirty.isEmpty() && !root.getIsAnimating()) return drawn;
            int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
            // The default graphics mode's bitmap keeps a record of what is drawn on it: a new one each frame there.
            if (!FramedAnimator.NATIVE || surface == null || surface.getWidth() < w || surface.getHeight() < h) {
                surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(surface);
            canvas.clipRect(dirty);
            root.getView().draw(canvas);
            dirty.setEmpty();
            root.setIsAnimating(false);
            return drawn;
        }

        @org.robolectric.util.reflector.ForType(android.view.ViewRootImpl.class)
        interface Root {
            @org.robolectric.util.reflector.Accessor("mSurface") android.view.Surface getSurface();
            @org.robolectric.util.reflector.Accessor("mView") View getView();
            @org.robolectric.util.reflector.Accessor("mAttachInfo") Object getAttachInfo();
            @org.robolectric.util.reflector.Accessor("mChoreographer") android.view.Choreographer getChoreographer();
            @org.robolectric.util.reflector.Accessor("mDirty") android.graphics.Rect getDirty();
            @org.robolectric.util.reflector.Accessor("mIsAnimating") boolean getIsAnimating();
            @org.robolectric.util.reflector.Accessor("mIsAnimating") void setIsAnimating(boolean animating);
            @org.robolectric.util.reflector.Accessor("mWidth") int getWidth();
            @org.robolectric.util.reflector.Accessor("mHeight") int getHeight();
        }

        @org.robolectric.util.reflector.ForType(className = "android.view.View$AttachInfo")
        interface AttachInfo {
            @org.robolectric.util.reflector.Accessor("mDrawingTime") void setDrawingTime(long time);
        }
    }

    /** The phone's microphone: a recording, when it stops, holds the next -Dpick file (none without one). */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends org.robolectric.shadows.ShadowMediaRecorder {
        static Deque<File> picks; // the harness's -Dpick files

        @Override @org.robolectric.annotation.Implementation protected void stop() {
            boolean recording = getState() == STATE_RECORDING;
            super.stop();
            File file = picks == null || !recording ? null : picks.poll();
            if (file == null || getOutputPath() == null) return;
            try {
                java.nio.file.Files.copy(file.toPath(), new File(getOutputPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                System.out.println("(microphone: " + file.getName() + ")");
            } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        }
    }

    /** An activity of the back stack and the request code it was started with (-1: none). */
    private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        Activity activity() { return controller.get(); }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final File screens = new File("target/screens");
    /** The app's data (shared preferences, databases, files, cache), kept between runs as a phone keeps it. */
    private final File appData = new File("target/app-data");
    /** The runtime permissions the user allowed, kept between runs as a phone keeps them. */
    private final File allowed = new File("target/app-permissions.txt");
    private File dataDir;
    private int toasts;
    private final List<String> pushed = new ArrayList<>(); // the notifications of a push step, printed by report
    /** The app's notifications in the shade, oldest first (newlyPosted). */
    private final List<Notification> shade = new ArrayList<>();
    /** -Dpick: the files that the device's pickers and camera answer with, each once, in order. */
    private final Deque<File> picks = new ArrayDeque<>();
    /** After a home step: the app is in the background until launch. */
    private boolean home;

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("logcat")) ShadowLog.stream = System.out;
        if (Boolean.getBoolean("clear")) { // a fresh phone: the app's data and the stand-ins' stores go
            for (String dir : new String[] {appData.getPath(), System.getProperty("firestore.dir", "target/firestore"),
                    System.getProperty("firebase.dir", "target/firebase"), allowed.getPath()}) deleteTree(new File(dir));
        }
        dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").toFile();
        if (appData.isDirectory()) copyTree(appData, dataDir);
        if (allowed.isFile()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions( // after the data: this starts the app
                java.nio.file.Files.readAllLines(allowed.toPath()).toArray(new String[0]));
        if (!RuntimeEnvironment.getApplication().getDataDir().getAbsoluteFile().equals(dataDir.getAbsoluteFile())) {
            System.out.println("(the app's data is not kept: its folder is " + RuntimeEnvironment.getApplication().getDataDir() + ")");
        }
        if (!FramedAnimator.NATIVE) System.out.println("(the default graphics mode" + (NO_NATIVE_GRAPHICS
                ? ", as nativeruntime-dist-compat has no native graphics for Linux Arm" : "") + ": no screenshots)");
        String google = System.getProperty("google"); // the device's Google account: email,name,photo URL
        if (google != null) {
            android.content.ComponentName picker = new android.content.ComponentName(PACKAGE, "harness.GoogleAccountPicker");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
            android.content.IntentFilter filter = new android.content.IntentFilter(com.google.android.gms.auth.api.signin.GoogleSignIn.ACTION_SIGN_IN);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, filter);
        }
        local.ApiServer.ensureStarted(); // the app's HTTP API (deviceLogin), on ApiConfig's port
        for (String pick : System.getProperty("pick", "").split(",")) {
            if (pick.isBlank()) continue;
            File f = new File(pick.trim());
            if (!f.isFile()) throw new IllegalArgumentException("-Dpick: no file " + f.getAbsolutePath());
            picks.add(f);
        }
        Microphone.picks = picks;
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // The phone's network country (-Dcountry, default Jordan), which the login screen presets.
        Shadows.shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setNetworkCountryIso(System.getProperty("country", "jo"));
        screens.mkdirs();
        for (File f : screens.listFiles()) if (f.getName().startsWith("step-")) f.delete();
        String data = System.getProperty("data"); // a deep link comes as a VIEW of the link, a launch as MAIN
        Intent launch = new Intent(System.getProperty("action", data != null ? Intent.ACTION_VIEW : Intent.ACTION_MAIN));
        launch.addCategory(data != null ? Intent.CATEGORY_BROWSABLE : Intent.CATEGORY_LAUNCHER);
        if (data != null) launch.setData(Uri.parse(data));
        for (String extra : pairs(System.getProperty("extras", ""))) if (!extra.isBlank()) putExtra(launch, extra);
        launch.setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("activity", "com.solletor.tabibipatients.SplashActivity"));
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launch, -1);
        settle();
        report(0, "launch " + launch);
        int n = 0;
        for (String step : System.getProperty("steps", "").trim().split("\\s*;\\s*")) {
            if (step.isEmpty()) continue;
            if (stack.isEmpty() && !step.equals("launch")) throw new IllegalStateException("the app has no activity left for: " + step);
            try {
                perform(step);
                settle();
                newlyPosted();
            } catch (Exception | AssertionError e) {
                report(++n, step + "\nstep failed: " + e);
                throw e;
            }
            report(++n, step);
        }
    }

    /** The pairs of a comma-separated list; a value's own comma is written \\, (as in JSON values). */
    private static List<String> pairs(String list) {
        return java.util.Arrays.stream(list.split("(?<!\\\\),")).map(p -> p.replace("\\,", ",")).toList();
    }

    /** name=value (a string), or name:int=5, name:long=5, name:bool=true. */
    private static void putExtra(Intent intent, String extra) {
        String[] key = extra.substring(0, extra.indexOf('=')).trim().split(":");
        String value = extra.substring(extra.indexOf('=') + 1);
        switch (key.length > 1 ? key[1] : "") {
            case "int" -> intent.putExtra(key[0], Integer.parseInt(value));
            case "long" -> intent.putExtra(key[0], Long.parseLong(value));
            case "bool" -> intent.putExtra(key[0], Boolean.parseBoolean(value));
            default -> intent.putExtra(key[0], value);
        }
    }

    private void perform(String step) throws Exception {
        String verb = step.split(":", 2)[0], arg = step.substring(Math.min(step.length(), verb.length() + 1));
        if (home && !List.of("wait", "push", "home", "launch", "notification").contains(verb)) {
            throw new IllegalStateException("the app is in the background (launch brings it back)");
        }
        switch (verb) {
            case "click" -> reach(find(arg)).performClick();
            case "type" -> { // a view's field by its id name, else a Compose field by its shown text or hint
                String name = arg.substring(0, arg.indexOf('=')), text = arg.substring(arg.indexOf('=') + 1);
                if (name.matches("\\w+") && idOf(name) != 0) {
                    View v = reach(find(name));
                    v.requestFocus();
                    ((TextView) v).setText(text);
                } else typeCompose(name, text);
            }
            case "swipe" -> { // a finger dragged across the view: down near one edge, moves, up at the other
                View v = find(arg.substring(0, arg.indexOf('=')));
                String way = arg.substring(arg.indexOf('=') + 1);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float w = v.getWidth(), h = v.getHeight(), x = at[0] + w / 2, y = at[1] + h / 2;
                float[] line = switch (way) {
                    case "right" -> new float[] {at[0] + w * 0.05f, y, at[0] + w - 1, y};
                    case "left" -> new float[] {at[0] + w * 0.95f, y, at[0], y};
                    case "down" -> new float[] {x, at[1] + h * 0.05f, x, at[1] + h - 1};
                    case "up" -> new float[] {x, at[1] + h * 0.95f, x, at[1]};
                    default -> throw new IllegalArgumentException("swipe: left, right, up or down, not " + way);
                };
                drag(v.getRootView(), line);
            }
            case "hold" -> { // a finger pressed on the middle of the view for that long, then lifted
                View v = reach(find(arg.substring(0, arg.indexOf('='))));
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long down = android.os.SystemClock.uptimeMillis();
                motion(v.getRootView(), down, android.view.MotionEvent.ACTION_DOWN, x, y);
                perform("wait:" + arg.substring(arg.indexOf('=') + 1));
                motion(v.getRootView(), down, android.view.MotionEvent.ACTION_UP, x, y);
            }
            case "home" -> { // the home key: the app goes to the background, its process alive
                if (!home) stack.peek().controller().pause().stop();
                home = true;
            }
            case "launch" -> { // the app's icon in the launcher: its task comes back, or it starts anew
                if (stack.isEmpty()) open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setClassName(RuntimeEnvironment.getApplication(), "com.solletor.tabibipatients.SplashActivity"), -1);
                else if (home) stack.peek().controller().restart().resume().topActivityResumed(true);
                home = false;
            }
            case "back" -> { // the key goes to the top window, as Android sends it: its focused view first (a help overlay)
                View top = roots().get(0);
                long now = android.os.SystemClock.uptimeMillis();
                boolean taken = top.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
                taken |= top.dispatchKeyEvent(new android.view.KeyEvent(now, now + 50, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
                if (taken) return;
                List<Dialog> dialogs = dialogs();
                if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
                else stack.peek().activity().onBackPressed();
            }
            case "wait" -> {
                for (long left = Long.parseLong(arg); left > 0; left -= 50) {
                    Thread.sleep(Math.min(50, left)); // background threads run in real time meanwhile
                    ShadowLooper.idleMainLooper(Math.min(50, left), TimeUnit.MILLISECONDS);
                }
            }
            case "push" -> push(arg);
            case "notification" -> { // the shade's newest notification of the app, tapped: its intent opens
                newlyPosted();
                Notification newest = shade.isEmpty() ? null : shade.get(shade.size() - 1);
                if (newest == null || newest.contentIntent == null) throw new IllegalStateException("no notification to tap");
                if ((newest.flags & Notification.FLAG_AUTO_CANCEL) != 0) { // a tapped auto-cancel notification leaves the shade
                    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
                    for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
                        if (posted.getNotification() == newest) manager.cancel(posted.getTag(), posted.getId());
                    }
                    shade.remove(newest);
                }
                open(new Intent(shadowOf(newest.contentIntent).getSavedIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                home = false;
            }
            case "sms" -> { // the last code the Auth stand-in sent: into one field, or a digit a box
                String code = com.google.firebase.auth.FirebaseAuth.getInstance().lastCodeSent();
                if (code == null) throw new IllegalStateException("no SMS code has been sent");
                String[] ids = arg.split(",");
                for (int i = 0; i < ids.length; i++) {
                    View v = find(ids[i].trim());
                    v.requestFocus();
                    ((TextView) v).setText(ids.length == 1 ? code : code.substring(i, i + 1));
                }
            }
            case "row" -> { // the n-th shown row (from 1) of the list of that id
                ViewGroup list = (ViewGroup) find(arg.substring(0, arg.indexOf('=')));
                int n = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                List<View> rows = new ArrayList<>();
                for (int c = 0; c < list.getChildCount(); c++) if (list.getChildAt(c).isShown()) rows.add(list.getChildAt(c));
                if (list instanceof androidx.recyclerview.widget.RecyclerView rv) rows.sort((x, y) -> rv.getChildLayoutPosition(x) - rv.getChildLayoutPosition(y));
                if (n < 1 || n > rows.size()) throw new IllegalArgumentException("the list shows " + rows.size() + " rows");
                View row = rows.get(n - 1);
                if (!row.hasOnClickListeners()) row = views(row).stream().filter(v -> v.isShown() && v.hasOnClickListeners()).findFirst().orElse(row);
                reach(row).performClick();
            }
            case "menu" -> { // the item of that title of the shown popup menu
                android.widget.PopupMenu popup = shownPopup();
                if (popup == null) throw new IllegalStateException("no popup menu is shown");
                android.view.MenuItem item = null;
                for (int i = 0; i < popup.getMenu().size(); i++) if (popup.getMenu().getItem(i).getTitle().toString().equals(arg)) item = popup.getMenu().getItem(i);
                if (item == null) throw new IllegalArgumentException("the popup menu has no item " + arg);
                android.widget.PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
                popup.dismiss();
                if (listener != null) listener.onMenuItemClick(item);
            }
            case "stars" -> { // a finger on the n-th star of a RatingBar (0: at its start)
                android.widget.RatingBar bar = (android.widget.RatingBar) find(arg.substring(0, arg.indexOf('=')));
                float n = Float.parseFloat(arg.substring(arg.indexOf('=') + 1));
                float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
                float x = bar.getPaddingLeft() + width * Math.max(0, n - 0.25f) / bar.getNumStars();
                if (bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) x = bar.getWidth() - x;
                int[] at = new int[2];
                bar.getLocationInWindow(at);
                touch(bar.getRootView(), at[0] + x, at[1] + bar.getHeight() / 2f);
            }
            case "tap" -> { // a finger on the shown text, a view's or a Compose node's, in the top window (a dialog covers the rest)
                for (View root : List.of(roots().get(0))) {
                    float[] place = textPlace(root, arg);
                    if (place == null) continue;
                    if (place[0] < 0 || place[1] < 0 || place[0] >= root.getWidth() || place[1] >= root.getHeight()) {
                        throw new IllegalStateException("the text " + arg + " is outside the screen");
                    }
                    touch(root, place[0], place[1]);
                    return;
                }
                View v = arg.matches("\\w+") && idOf(arg) != 0 ? views(roots().get(0)).stream().filter(x -> x.getId() == idOf(arg) && x.isShown()).findFirst().orElse(null) : null;
                if (v == null) throw new IllegalArgumentException("no shown text " + arg);
                refuseUnreachable(v, arg);
                int[] at = new int[2]; // a view's place: whatever is on top there takes the tap (a help overlay)
                v.getLocationInWindow(at);
                touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
            }
            case "done" -> { // the keyboard's action key on the focused field: a view's editor action or a Compose field's
                for (View root : roots()) {
                    View focus = root.findFocus();
                    if (focus instanceof TextView t) {
                        int action = t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
                        t.onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
                        return;
                    }
                    if (focus instanceof androidx.compose.ui.node.RootForTest compose) {
                        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(compose)) {
                            androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
                            if (c.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getFocused())
                                    && Boolean.TRUE.equals(c.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getFocused()))
                                    && c.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnImeAction())) {
                                c.get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
                                return;
                            }
                        }
                    }
                }
                throw new IllegalStateException("no field has the focus");
            }
            default -> throw new IllegalArgumentException("unknown step " + step + " (click:<id>, type:<id or field text>=<text>, sms:<id>[,<id>...],"
                    + " row:<list id>=<n>, menu:<title>, stars:<id>=<n>, tap:<text>, swipe:<id>=<way>, hold:<id>=<ms>, done, back,"
                    + " home, launch, wait:<ms>, push:<key>=<value>,..., notification)");
        }
    }

    /** A finger's tap at (x, y) of the window whose root is given: down, a moment, up. */
    private static void touch(View root, float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        motion(root, down, android.view.MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        motion(root, down, android.view.MotionEvent.ACTION_UP, x, y);
    }

    /** A finger's drag along {x0, y0, x1, y1}: down, a move every frame of at most 16 px, up at the end. */
    private static void drag(View root, float[] line) {
        long down = android.os.SystemClock.uptimeMillis();
        motion(root, down, android.view.MotionEvent.ACTION_DOWN, line[0], line[1]);
        int moves = (int) Math.max(10, Math.hypot(line[2] - line[0], line[3] - line[1]) / 16);
        for (int i = 1; i <= moves; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            motion(root, down, android.view.MotionEvent.ACTION_MOVE, line[0] + (line[2] - line[0]) * i / moves, line[1] + (line[3] - line[1]) * i / moves);
        }
        motion(root, down, android.view.MotionEvent.ACTION_UP, line[2], line[3]);
    }

    private static void motion(View root, long down, int action, float x, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Types into the shown Compose field whose text, label or hint is that name, as a finger and the keyboard would. */
    private void typeCompose(String name, String text) {
        for (View root : List.of(roots().get(0))) { // the top window's
            for (View v : views(root)) {
                if (!v.isShown() || !(v instanceof androidx.compose.ui.node.RootForTest compose)) continue;
                List<androidx.compose.ui.semantics.SemanticsNode> nodes = new ArrayList<>(List.of(compose.getSemanticsOwner().getRootSemanticsNode()));
                for (int i = 0; i < nodes.size(); i++) nodes.addAll(i + 1, nodes.get(i).getChildren()); // merged: a field with its label
                for (androidx.compose.ui.semantics.SemanticsNode node : nodes) {
                    androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
                    var props = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE;
                    var actions = androidx.compose.ui.semantics.SemanticsActions.INSTANCE;
                    if (!c.contains(actions.getSetText())) continue;
                    boolean named = c.contains(props.getText()) && c.get(props.getText()).stream().anyMatch(t -> t.toString().trim().equals(name.trim()))
                            || c.contains(props.getEditableText()) && c.get(props.getEditableText()).toString().trim().equals(name.trim());
                    if (!named) continue;
                    if (c.contains(props.getDisabled())) throw new IllegalStateException("the field " + name + " is disabled");
                    if (c.contains(actions.getRequestFocus())) c.get(actions.getRequestFocus()).getAction().invoke();
                    ShadowLooper.idleMainLooper();
                    c.get(actions.getSetText()).getAction().invoke(new androidx.compose.ui.text.AnnotatedString(text, List.of(), List.of()));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no view id named " + name + " and no shown Compose field " + name);
    }

    /** The window place of the middle of a shown view's or Compose node's text equal to that text; null for none. */
    private static float[] textPlace(View root, String text) {
        for (View v : views(root)) {
            if (!v.isShown()) continue;
            if (v instanceof TextView t && t.getText().toString().trim().equals(text.trim())) {
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to, as a user would
                ShadowLooper.idleMainLooper();
                refuseUnreachable(v, "the text " + text);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
            }
            if (v instanceof androidx.compose.ui.node.RootForTest compose) {
                for (androidx.compose.ui.semantics.SemanticsNode node : composeTexts(compose)) {
                    if (composeText(node).trim().equals(text.trim())) {
                        androidx.compose.ui.geometry.Rect r = node.getBoundsInWindow();
                        if (r.getWidth() <= 0 || r.getHeight() <= 0) throw new IllegalStateException("the text " + text + " has no width or height on the screen");
                        return new float[] {(r.getLeft() + r.getRight()) / 2, (r.getTop() + r.getBottom()) / 2};
                    }
                }
            }
        }
        return null;
    }

    /** A finger can't take a view with no width or height, or one wholly off the screen. */
    private static void refuseUnreachable(View v, String name) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new IllegalStateException(name + " has no width or height (" + v.getWidth() + "x" + v.getHeight() + ")");
        if (!v.getGlobalVisibleRect(new android.graphics.Rect())) throw new IllegalStateException(name + " is outside the screen");
    }

    /** The nodes of a Compose view, in tree order. */
    private static List<androidx.compose.ui.semantics.SemanticsNode> composeNodes(androidx.compose.ui.node.RootForTest compose) {
        List<androidx.compose.ui.semantics.SemanticsNode> all = new ArrayList<>(List.of(compose.getSemanticsOwner().getUnmergedRootSemanticsNode()));
        for (int i = 0; i < all.size(); i++) all.addAll(i + 1, all.get(i).getChildren());
        return all;
    }

    /** The nodes of a Compose view that show a text, in tree order. */
    private static List<androidx.compose.ui.semantics.SemanticsNode> composeTexts(androidx.compose.ui.node.RootForTest compose) {
        return composeNodes(compose).stream().filter(n -> !composeText(n).isEmpty()).toList();
    }

    /** The windows' roots, the top dialog's first, the resumed activity's last. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        roots.add(stack.peek().activity().getWindow().getDecorView());
        return roots;
    }

    private static String composeText(androidx.compose.ui.semantics.SemanticsNode node) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        StringBuilder text = new StringBuilder();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (Object part : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) text.append(part);
        }
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText())) {
            text.append(config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText()));
        }
        return text.toString();
    }

    /**
     * A push as Android delivers it: the app's service for com.google.firebase.MESSAGING_EVENT (from
     * the manifest) is started with the message's data as extras; then the notifications it posted.
     */
    private void push(String data) throws ClassNotFoundException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (String pair : pairs(data)) if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null) throw new IllegalStateException("no service for " + intent.getAction());
        newlyPosted();
        Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1).destroy();
        List<Notification> posted = newlyPosted();
        if (posted.isEmpty()) pushed.add("notification: none");
        for (Notification n : posted) {
            Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            pushed.add("notification: [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\n  tap: " + (tap == null ? "none"
                    : tap.getComponent().getClassName() + " " + (tap.getExtras() == null ? "{}" : tap.getExtras().keySet().stream().sorted()
                    .map(k -> k + "=" + tap.getExtras().get(k)).toList())));
        }
    }

    /**
     * The notifications posted since the last look, added to the shade's order (a notification posted
     * again under its id is a new one, the newest); those cancelled since leave it. Robolectric keeps
     * them in hash order, so the order is the harness's own, from its looks after each step.
     */
    private List<Notification> newlyPosted() {
        List<Notification> now = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        shade.removeIf(n -> now.stream().noneMatch(m -> m == n));
        List<Notification> fresh = now.stream().filter(n -> shade.stream().noneMatch(m -> m == n))
                .sorted(java.util.Comparator.comparingLong(n -> n.when)).toList();
        shade.addAll(fresh);
        return fresh;
    }

    private int idOf(String name) {
        Activity a = stack.peek().activity();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        return id != 0 ? id : a.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * The view of that id name that a finger reaches: in the top window (the top dialog, else the
     * resumed activity), shown, enabled and, scrolled to as a user would, on the screen.
     */
    private View find(String name) {
        int id = idOf(name);
        if (id == 0) throw new IllegalArgumentException("no view id named " + name);
        View top = roots().get(0);
        List<View> found = views(top).stream().filter(v -> v.getId() == id).sorted((x, y) -> Boolean.compare(y.isShown(), x.isShown())).toList();
        if (found.isEmpty()) {
            boolean under = roots().stream().skip(1).anyMatch(root -> views(root).stream().anyMatch(v -> v.getId() == id));
            throw new IllegalArgumentException("no view " + name + (under ? " on top: a dialog covers it" : " on the screen"));
        }
        View v = found.get(0);
        if (!v.isShown()) throw new IllegalStateException(name + " is not shown");
        if (!v.isEnabled()) throw new IllegalStateException(name + " is disabled");
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!v.getGlobalVisibleRect(new android.graphics.Rect())) throw new IllegalStateException(name + " is outside the screen");
        return v;
    }

    /** The view, where a finger on the middle of its shown part reaches it: no other view above takes that touch. */
    private static View reach(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(shown)) throw new IllegalStateException(idName(v) + " is outside the screen");
        View taker = taker(v.getRootView(), shown.exactCenterX(), shown.exactCenterY());
        for (View p = taker; p != null; p = p.getParent() instanceof View parent ? parent : null) if (p == v) return v;
        for (View p = v; p != null; p = p.getParent() instanceof View parent ? parent : null) if (p == taker) return v;
        if (taker == null) return v;
        throw new IllegalStateException((idName(v) != null ? idName(v) : v.getClass().getSimpleName()) + " is covered by "
                + (idName(taker) != null ? idName(taker) : taker.getClass().getSimpleName()));
    }

    /** The view that takes a touch at that window place, as dispatch finds it: the topmost child first, then the view. */
    private static View taker(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup g) for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View child = taker(g.getChildAt(i), x, y);
            if (child != null) return child;
        }
        Object listeners = org.robolectric.util.ReflectionHelpers.getField(v, "mListenerInfo");
        boolean touched = listeners != null && org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
        return v.isClickable() || v.isLongClickable() || touched ? v : null;
    }

    /** Follows activity starts and finishes until nothing changes, as Android would. */
    private void settle() throws Exception {
        boolean changed = true;
        for (int round = 0; changed && round < 20; round++) { // an activity that starts one on each resume stops here
            ShadowLooper.idleMainLooper();
            changed = false;
            IntentForResult next;
            List<IntentForResult> started = new ArrayList<>(); // Robolectric hands the newest start first: opened in the order started
            while (!stack.isEmpty() && (next = shadowOf(stack.peek().activity()).getNextStartedActivityForResult()) != null) started.add(0, next);
            for (IntentForResult start : started) changed |= open(start.intent, start.requestCode);
            for (Entry e : new ArrayList<>(stack)) {
                if (!e.activity().isFinishing() && !e.activity().isDestroyed()) continue;
                changed = true;
                boolean top = e == stack.peek();
                stack.remove(e);
                if (top) e.controller().pause();
                Entry under = stack.peek();
                if (top && under != null) {
                    if (e.requestCode() >= 0) shadowOf(under.activity()).receiveResult(e.intent(),
                            shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
                    under.controller().restart().resume().topActivityResumed(true);
                }
                if (!e.activity().isDestroyed()) e.controller().stop().destroy();
            }
        }
    }

    /** Starts an activity of the app on top of the stack; false when the intent leaves the app. */
    private boolean open(Intent intent, int requestCode) throws Exception {
        String google = System.getProperty("google"), action = String.valueOf(intent.getAction());
        if (google != null && com.google.android.gms.auth.api.signin.GoogleSignIn.ACTION_SIGN_IN.equals(action)) {
            String[] account = google.split(",", 3); // the account picker answers with the named account
            Intent result = new Intent().putExtra(com.google.android.gms.auth.api.signin.GoogleSignIn.EXTRA_EMAIL, account[0].trim());
            if (account.length > 1) result.putExtra(com.google.android.gms.auth.api.signin.GoogleSignIn.EXTRA_DISPLAY_NAME, account[1].trim());
            if (account.length > 2) result.putExtra(com.google.android.gms.auth.api.signin.GoogleSignIn.EXTRA_PHOTO_URL, account[2].trim());
            return answer(intent, result, "Google account picker: " + account[0].trim());
        }
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) { // the user taps Allow, or Deny for -Ddeny
            String[] names = intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            List<String> deny = List.of(System.getProperty("deny", "").split("\\s*,\\s*"));
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                boolean refused = deny.stream().anyMatch(d -> !d.isEmpty() && (name.equals(d) || name.endsWith("." + d)));
                results[i] = refused ? android.content.pm.PackageManager.PERMISSION_DENIED : android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (refused) shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(name);
                else shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(name);
                if (!refused) java.nio.file.Files.writeString(allowed.toPath(), name + "\n",
                        java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
            }
            return answer(intent, new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results),
                    "permissions " + String.join(", ", names) + ": " + (java.util.Arrays.stream(results).anyMatch(r -> r != 0) ? "some refused" : "allowed"));
        }
        boolean pick = List.of(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT).contains(action);
        boolean capture = List.of(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, android.provider.MediaStore.ACTION_VIDEO_CAPTURE).contains(action);
        if ((pick || capture) && !picks.isEmpty()) { // the gallery, files or camera answer with the next -Dpick file
            File file = picks.poll();
            Uri output = capture ? intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.class) : null;
            Intent result = new Intent().setData(output != null ? output : PickedFiles.uri(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (output != null) {
                try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    java.nio.file.Files.copy(file.toPath(), out);
                }
                if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) result.setData(null); // a photo comes back in the output alone
            }
            return answer(intent, result, (capture ? "camera" : "picker") + ": " + file.getName());
        }
        Intent resolved = new Intent(intent);
        if (resolved.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(resolved, 0);
            if (info == null || info.activityInfo == null) {
                System.out.println("(leaves the app: " + intent + ")");
                return false;
            }
            resolved.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(resolved.getComponent().getClassName()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        Entry existing = stack.stream().filter(e -> e.activity().getClass() == cls).findFirst().orElse(null); // the topmost
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && existing != null;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (boolean popped = false; !stack.isEmpty() && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || clearTop); popped = true) {
            if (clearTop && singleTop && stack.peek() == existing) { // CLEAR_TOP|SINGLE_TOP: the kept one gets the intent
                return newIntent(existing, resolved, !popped);
            }
            Entry e = stack.pop();
            if (e.activity().getClass() == cls) clearTop = false;
            if (!e.activity().isDestroyed()) e.controller().pause().stop().destroy();
        }
        if (!stack.isEmpty() && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            if (singleTop && stack.peek().activity().getClass() == cls) return newIntent(stack.peek(), resolved, true);
            if ((flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && existing != null) { // brought to the front
                boolean top = existing == stack.peek();
                if (!top) {
                    Entry below = stack.peek();
                    below.controller().pause();
                    stack.remove(existing);
                    stack.push(existing);
                    newIntent(existing, resolved, false);
                    below.controller().stop();
                    return true;
                }
                return newIntent(existing, resolved, true);
            }
        }
        Entry previous = home ? null : stack.peek(); // from the background the top is stopped already
        if (previous != null) previous.controller().pause();
        stack.push(new Entry(Robolectric.buildActivity(cls, resolved).setup(), intent, requestCode));
        if (previous != null) previous.controller().stop();
        return true;
    }

    /** The device's answer to a start for result (a picker, a permission dialog): the app pauses, gets it, resumes. */
    private boolean answer(Intent intent, Intent result, String what) {
        System.out.println("(" + what + ")");
        Entry top = stack.peek();
        top.controller().pause();
        shadowOf(top.activity()).receiveResult(intent, Activity.RESULT_OK, result);
        top.controller().resume().topActivityResumed(true);
        return true;
    }

    /** The files of -Dpick as the device's gallery and files app hand them out: content URIs with a name, a size and a type. */
    public static class PickedFiles extends android.content.ContentProvider {
        static final String AUTHORITY = "harness.picked";

        static Uri uri(File file) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
        }

        private static File file(Uri uri) { return new File(uri.getPath()); }

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {
                    android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file(uri).getName(), file(uri).length()});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            String type = java.net.URLConnection.guessContentTypeFromName(file(uri).getName());
            return type != null ? type : file(uri).getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Delivers an intent to an activity of the stack, now on top, as Android does: onNewIntent, then resumed. */
    private boolean newIntent(Entry e, Intent intent, boolean resumed) {
        if (resumed) e.controller().pause();
        else e.controller().restart();
        e.controller().newIntent(intent).resume().topActivityResumed(true);
        return true;
    }

    private static android.widget.PopupMenu shownPopup() {
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) return null;
        View anchor = org.robolectric.util.ReflectionHelpers.getField(popup, "mAnchor"); // its screen may have closed
        return anchor.isAttachedToWindow() && anchor.isShown() ? popup : null;
    }

    /** The top activity's shown dialogs (a dialog shown again is listed once). */
    private List<Dialog> dialogs() {
        Activity top = stack.isEmpty() ? null : stack.peek().activity();
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && ownerOf(d) == top).distinct().toList();
    }

    private Activity ownerOf(Dialog d) {
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper w && w.getBaseContext() != c) c = w.getBaseContext();
        return c instanceof Activity a ? a : stack.isEmpty() ? null : stack.peek().activity(); // an app-wide one: over whatever shows
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>(List.of(root));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup g) for (int c = 0; c < g.getChildCount(); c++) all.add(i + 1 + c, g.getChildAt(c));
        }
        return all;
    }

    private static void printTexts(View root) {
        List<String> clickable = new ArrayList<>(), lists = new ArrayList<>();
        for (View v : views(root)) {
            if (!v.isShown()) continue;
            String id = idName(v);
            if (id != null && (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AdapterView)) {
                lists.add(id + "(" + ((ViewGroup) v).getChildCount() + ")");
            }
            String text = !(v instanceof TextView t) ? "" : t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null && t.getHint().length() > 0 ? "(hint: " + t.getHint() + ")" : "";
            if (v instanceof TextView t && t.getError() != null) text += " (error: " + t.getError() + ")";
            if (v instanceof com.getkeepsafe.taptargetview.TapTargetView help) { // a help overlay draws its own texts
                Object target = org.robolectric.util.ReflectionHelpers.getField(help, "target");
                View over = target != null && target.getClass().getSimpleName().equals("ViewTapTarget") ? org.robolectric.util.ReflectionHelpers.getField(target, "view") : null;
                text = "(help over " + (over != null && idName(over) != null ? idName(over) : "the screen") + ") " + org.robolectric.util.ReflectionHelpers.getField(help, "title") + " / " + org.robolectric.util.ReflectionHelpers.getField(help, "description");
            }
            if (!text.isEmpty()) System.out.println("  " + (id != null ? "[" + id + "] " : "") + text.replace("\n", " / "));
            if (v instanceof androidx.compose.ui.node.RootForTest compose) { // a Compose view's texts
                for (androidx.compose.ui.semantics.SemanticsNode node : composeTexts(compose)) System.out.println("  " + composeText(node).replace("\n", " / "));
            }
            if (id != null && v.isClickable() && !clickable.contains(id)) clickable.add(id);
        }
        if (!clickable.isEmpty()) System.out.println("  clickable: " + String.join(" ", clickable));
        if (!lists.isEmpty()) System.out.println("  lists (shown rows): " + String.join(" ", lists));
    }

    private static String idName(View v) { // null for no id or an id set by code
        try { return v.getId() > 0 && v.getId() >>> 24 != 0 ? v.getResources().getResourceEntryName(v.getId()) : null; }
        catch (RuntimeException e) { return null; }
    }

    /** The resumed activity, its visible fragments, texts, dialogs, popup menu and toasts; a PNG of the screen. */
    private void report(int n, String step) throws Exception {
        keepAppData();
        System.out.println("\n== step " + n + ": " + step);
        pushed.forEach(System.out::println);
        pushed.clear();
        if (stack.isEmpty()) { System.out.println("activity: none (the app finished)"); return; }
        Activity a = stack.peek().activity();
        if (home) { System.out.println("activity: none (the home screen; the app is in the background, " + a.getClass().getName() + " stopped)"); return; }
        System.out.println("activity: " + a.getClass().getName());
        if (a instanceof FragmentActivity fa) {
            StringBuilder path = new StringBuilder();
            for (Fragment f = top(fa.getSupportFragmentManager().getFragments()); f != null; f = top(f.getChildFragmentManager().getFragments())) {
                path.append(path.length() > 0 ? " > " : "").append(f.getClass().getName());
            }
            if (path.length() > 0) System.out.println("fragment: " + path);
        }
        System.out.println("texts:");
        printTexts(a.getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            System.out.println("dialog: " + dialogName(a, d));
            printTexts(d.getWindow().getDecorView());
        }
        android.widget.PopupMenu popup = shownPopup();
        if (popup != null) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < popup.getMenu().size(); i++) if (popup.getMenu().getItem(i).isVisible()) items.add(popup.getMenu().getItem(i).getTitle().toString());
            System.out.println("popup menu: " + String.join(" | ", items));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (!FramedAnimator.NATIVE) return;
        File png = new File(screens, String.format("step-%02d.png", n));
        try (FileOutputStream out = new FileOutputStream(png)) { screenshot(a).compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Copies the app's data folder to target/app-data once its pending preference writes are done. */
    private void keepAppData() throws Exception {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        deleteTree(appData);
        copyTree(dataDir, appData);
    }

    private static void copyTree(File from, File to) throws java.io.IOException {
        java.nio.file.Path source = from.toPath();
        try (var paths = java.nio.file.Files.walk(source)) {
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) paths::iterator) {
                java.nio.file.Path target = to.toPath().resolve(source.relativize(p).toString());
                if (java.nio.file.Files.isDirectory(p)) target.toFile().mkdirs();
                else java.nio.file.Files.copy(p, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    private static Fragment top(List<Fragment> fragments) {
        return fragments.stream().filter(f -> f.isVisible() && !(f instanceof DialogFragment)).reduce((x, y) -> y).orElse(null);
    }

    private static String dialogName(Activity a, Dialog d) {
        if (!(a instanceof FragmentActivity fa)) return d.getClass().getName();
        List<Fragment> all = new ArrayList<>(fa.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof DialogFragment df && df.getDialog() == d) return df.getClass().getName();
            if (all.get(i).isAdded()) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return d.getClass().getName();
    }

    /** The activity's window, with the shown dialogs over it. */
    private Bitmap screenshot(Activity a) {
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(a.getWindow().getDecorView(), canvas, w, h);
        for (Dialog d : dialogs()) {
            canvas.drawARGB(0x80, 0, 0, 0);
            draw(d.getWindow().getDecorView(), canvas, w, h);
        }
        return bitmap;
    }

    private static void draw(View v, Canvas canvas, int w, int h) {
        if (v.getWidth() == 0 || v.isLayoutRequested()) { // no frame has laid it out yet: at its size, or the screen's
            int vw = v.getWidth() > 0 ? v.getWidth() : w, vh = v.getHeight() > 0 ? v.getHeight() : h;
            v.measure(View.MeasureSpec.makeMeasureSpec(vw, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(vh, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, vw, vh);
        }
        int save = canvas.save();
        canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
        v.draw(canvas);
        canvas.restoreToCount(save);
    }
}
