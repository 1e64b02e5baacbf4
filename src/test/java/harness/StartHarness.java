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
import java.util.HashSet;
import java.util.Set;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the app's launcher activity under Robolectric as Android
 * would, performs the steps of -Dsteps, and after each prints the screen and writes a PNG of it.
 * The pom leaves it out of the normal test run; see the README's "Start" section.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHarness {

    /** An activity of the back stack and the request code it was started with (-1: none). */
    private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        Activity activity() { return controller.get(); }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final File screens = new File("target/screens");
    private int toasts;
    private final List<String> pushed = new ArrayList<>(); // the notifications of a push step, printed by report

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("logcat")) ShadowLog.stream = System.out;
        local.ApiServer.ensureStarted(); // the app's HTTP API (deviceLogin), on ApiConfig's port
        // The phone's network country (-Dcountry, default Jordan), which the login screen presets.
        Shadows.shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setNetworkCountryIso(System.getProperty("country", "jo"));
        screens.mkdirs();
        for (File f : screens.listFiles()) if (f.getName().startsWith("step-")) f.delete();
        String data = System.getProperty("data"); // a deep link comes as a VIEW of the link, a launch as MAIN
        Intent launch = new Intent(System.getProperty("action", data != null ? Intent.ACTION_VIEW : Intent.ACTION_MAIN));
        launch.addCategory(data != null ? Intent.CATEGORY_BROWSABLE : Intent.CATEGORY_LAUNCHER);
        if (data != null) launch.setData(Uri.parse(data));
        for (String extra : System.getProperty("extras", "").split(",")) if (!extra.isBlank()) putExtra(launch, extra);
        launch.setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("activity", "com.solletor.tabibipatients.SplashActivity"));
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launch, -1);
        settle();
        report(0, "launch " + launch);
        int n = 0;
        for (String step : System.getProperty("steps", "").trim().split("\\s*;\\s*")) {
            if (step.isEmpty()) continue;
            if (stack.isEmpty()) throw new IllegalStateException("the app has no activity left for: " + step);
            perform(step);
            settle();
            report(++n, step);
        }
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
        switch (verb) {
            case "click" -> find(arg).performClick();
            case "type" -> {
                View v = find(arg.substring(0, arg.indexOf('=')));
                v.requestFocus();
                ((TextView) v).setText(arg.substring(arg.indexOf('=') + 1));
            }
            case "back" -> {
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
            default -> throw new IllegalArgumentException("unknown step " + step
                    + " (click:<id>, type:<id>=<text>, back, wait:<ms>, push:<key>=<value>,...)");
        }
    }

    /**
     * A push as Android delivers it: the app's service for com.google.firebase.MESSAGING_EVENT (from
     * the manifest) is started with the message's data as extras; then the notifications it posted.
     */
    private void push(String data) throws ClassNotFoundException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (String pair : data.split(",")) if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null) throw new IllegalStateException("no service for " + intent.getAction());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Set<Notification> before = new HashSet<>(shadowOf(manager).getAllNotifications());
        Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1).destroy();
        List<Notification> posted = shadowOf(manager).getAllNotifications().stream().filter(n -> !before.contains(n)).toList();
        if (posted.isEmpty()) pushed.add("notification: none");
        for (Notification n : posted) {
            Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            pushed.add("notification: [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\n  tap: " + (tap == null ? "none"
                    : tap.getComponent().getClassName() + " " + (tap.getExtras() == null ? "{}" : tap.getExtras().keySet().stream().sorted()
                    .map(k -> k + "=" + tap.getExtras().get(k)).toList())));
        }
    }

    /** The shown view of that id name, in the top dialog first, then in the resumed activity. */
    private View find(String name) {
        Activity a = stack.peek().activity();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no view id named " + name);
        List<View> all = new ArrayList<>();
        for (Dialog d : dialogs()) all.addAll(0, views(d.getWindow().getDecorView()));
        all.addAll(views(a.getWindow().getDecorView()));
        final int wanted = id;
        List<View> found = all.stream().filter(v -> v.getId() == wanted).sorted((x, y) -> Boolean.compare(y.isShown(), x.isShown())).toList();
        if (found.isEmpty()) throw new IllegalArgumentException("no view " + name + " on the screen");
        if (!found.get(0).isShown()) System.out.println("(" + name + " is not shown)");
        return found.get(0);
    }

    /** Follows activity starts and finishes until nothing changes, as Android would. */
    private void settle() throws ClassNotFoundException {
        boolean changed = true;
        for (int round = 0; changed && round < 20; round++) { // an activity that starts one on each resume stops here
            ShadowLooper.idleMainLooper();
            changed = false;
            IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(stack.peek().activity()).getNextStartedActivityForResult()) != null) {
                changed |= open(next.intent, next.requestCode);
            }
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
    private boolean open(Intent intent, int requestCode) throws ClassNotFoundException {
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
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(e -> e.activity().getClass() == cls);
        while (!stack.isEmpty() && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || clearTop)) {
            Entry e = stack.pop();
            if (e.activity().getClass() == cls) clearTop = false;
            if (!e.activity().isDestroyed()) e.controller().pause().stop().destroy();
        }
        Entry previous = stack.peek();
        if (previous != null) previous.controller().pause();
        stack.push(new Entry(Robolectric.buildActivity(cls, resolved).setup(), intent, requestCode));
        if (previous != null) previous.controller().stop();
        return true;
    }

    private static List<Dialog> dialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).toList();
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>(List.of(root));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup g) for (int c = 0; c < g.getChildCount(); c++) all.add(i + 1 + c, g.getChildAt(c));
        }
        return all;
    }

    private static void printTexts(View root) {
        List<String> clickable = new ArrayList<>();
        for (View v : views(root)) {
            if (!v.isShown()) continue;
            String id = idName(v);
            String text = !(v instanceof TextView t) ? "" : t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null && t.getHint().length() > 0 ? "(hint: " + t.getHint() + ")" : "";
            if (!text.isEmpty()) System.out.println("  " + (id != null ? "[" + id + "] " : "") + text.replace("\n", " / "));
            if (id != null && v.isClickable() && !clickable.contains(id)) clickable.add(id);
        }
        if (!clickable.isEmpty()) System.out.println("  clickable: " + String.join(" ", clickable));
    }

    private static String idName(View v) { // null for no id or an id set by code
        try { return v.getId() > 0 && v.getId() >>> 24 != 0 ? v.getResources().getResourceEntryName(v.getId()) : null; }
        catch (RuntimeException e) { return null; }
    }

    /** The resumed activity, its visible fragments, texts, dialogs and toasts; a PNG of the screen. */
    private void report(int n, String step) throws Exception {
        System.out.println("\n== step " + n + ": " + step);
        pushed.forEach(System.out::println);
        pushed.clear();
        if (stack.isEmpty()) { System.out.println("activity: none (the app finished)"); return; }
        Activity a = stack.peek().activity();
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
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(screens, String.format("step-%02d.png", n));
        try (FileOutputStream out = new FileOutputStream(png)) { screenshot(a).compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screen: " + png.getAbsolutePath());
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
