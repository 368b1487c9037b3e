package com.finance.investing.pritatec.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import com.finance.investing.pritatec.core.App;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.AccessibilityAction;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.RawHttpKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

/**
 * The start command (README): Robolectric builds App from the manifest and starts the launcher activity, follows
 * the activities it routes to, then takes the steps of -Dsteps (separated by ';'):
 * tap:TEXT, tap:#id_name, type:#id_name=TEXT, sms (types the code the stand-in last texted), finger (a recognised
 * finger on the shown biometric prompt, BiometricFinger.kt), back, wait:MILLIS. After
 * the start and after each step it writes the screen to target/screens/NN.png and prints the texts that are shown
 * (of the top dialog window, if one shows).
 * The backend stand-in runs for the start and the app is pointed at it (its KEY_API_URL setting); -Duser=EMAIL:PASSWORD
 * registers that user there first (with a 1000 EUR deposit), so that the login can go through
 * (-Duser=EMAIL:PASSWORD:PHONE also turns the user's SMS two-factor on). With -Dpin=NNNN a returning user with that
 * PIN is stored first instead (ReturningUser.kt), so the launcher routes to the PIN login. -Dverified=true leaves
 * either user with the e-mail confirmed and the verification done; -Dassessment=OPTION,OPTION,... with the suitability
 * assessment answered (the option picked for each question, in order) and locked.
 * The services that the app starts run as Android runs them: created once, then handed each intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class, qualifiers = "w360dp-h760dp-xhdpi")
public class StartLauncher {
    private Activity current;
    private int shot;
    private int dialogsBefore;
    private BackendServer texted;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** The code of the stand-in's last text message ("SMS to PHONE: your code is NNNNNN"). */
    private static String textedCode(BackendServer server) {
        List<String> outbox = server.getState().getOutbox();
        String last = outbox.get(outbox.size() - 1);
        return last.substring(last.lastIndexOf(' ') + 1);
    }

    @Test
    public void start() throws Exception {
        // Frames come only as the clock moves (as in the job tests): drawn as soon as asked for, an endless animation
        // (a loading indicator) would keep the main looper busy for good and a step would never settle.
        ShadowChoreographer.setPaused(true);
        // Android installs the manifest's content providers at process start (lifecycle-process's initializer among them)
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
        // -Dpin=NNNN: a returning user (ReturningUser.kt) with that PIN, against the backend stand-in it starts
        String pin = System.getProperty("pin", "");
        // The device's key store, where the app keeps the biometric key once biometry is on
        AndroidKeyStoreStandIn.INSTANCE.install();
        BackendServer server = null;
        // -Dverified=true: the user's e-mail confirmed and verification done (as the e-mail's link and the ID-verification provider would leave them)
        boolean verified = Boolean.getBoolean("verified");
        // -Dassessment=b,a,a: the suitability assessment answered and locked, as its web page (which Robolectric's WebView doesn't draw) leaves it
        List<String> assessment = List.of(System.getProperty("assessment", "").split(","));
        boolean assessed = !assessment.get(0).isEmpty();
        if (!pin.isEmpty()) {
            BackendServer backend = ReturningUserKt.returningUser(app, pin).getServer();
            if (verified) RawHttpKt.verified(backend, "ann@example.com");
            if (assessed) RawHttpKt.assessed(backend, "ann@example.com", assessment);
            System.out.println("== returning user ann@example.com, backend " + backend.getPort());
        } else {
            server = new BackendServer().start();
            app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                // localhost: TrustKit, which the app's HTTP client asks for the host's trust manager, takes no IP address
                .putString(api.ApiUrlProvider.KEY_API_URL, "http://localhost:" + server.getPort() + "/").commit();
            // -Duser=EMAIL:PASSWORD[:PHONE]: with a phone, the user turns SMS two-factor on first (code texted, then confirmed)
            String[] user = System.getProperty("user", "").split(":", 3);
            if (user.length >= 2) {
                String token = RawHttpKt.registerWithDeposit(server, user[0], user[1], 1000.0);
                if (verified) RawHttpKt.verified(server, user[0]);
                if (assessed) RawHttpKt.assessed(server, user[0], assessment);
                if (user.length == 3) {
                    RawHttpKt.call(server, "PUT", "v1/user/two-factor-authentication", Map.of("enable", true, "phoneNumber", user[2]), token);
                    RawHttpKt.call(server, "POST", "v1/user/two-factor-authentication", Map.of("oneTimePassword", textedCode(server)), token);
                }
            }
            texted = server;
        }
        try {
            run();
        } finally {
            if (server != null) server.stop();
        }
    }

    private void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        show(launch);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step: " + step);
            act(step);
            settle();
            runStartedServices();
            followStarted();
            report();
        }
    }

    private void show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        current = controller.get();
        dialogsBefore = ShadowDialog.getShownDialogs().size();
        settle();
        System.out.println("== activity: " + cls.getName());
        report();
        followStarted();
    }

    private void followStarted() throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) show(next);
    }

    /** Android creates each service that the app started (once), then hands it the intent. */
    private void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++startId);
            settle();
        }
    }

    /** The window on top: the latest dialog of this activity that still shows (a sheet, a dialog destination), else the activity's. */
    private View top() {
        Dialog dialog = topDialog();
        return (dialog != null ? dialog.getWindow() : current.getWindow()).getDecorView();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= dialogsBefore; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    private void act(String step) throws InterruptedException {
        View root = top();
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                // the back key goes to the window on top, as on a device
                dialog.onBackPressed();
            } else if (current instanceof androidx.activity.ComponentActivity) {
                ((androidx.activity.ComponentActivity) current).getOnBackPressedDispatcher().onBackPressed();
            } else {
                current.onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            // the clock and real time move on together, so that background work (server calls) can post back meanwhile
            for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                Thread.sleep(Math.min(50, left));
            }
        } else if (step.startsWith("flag:")) {
            // flag:NAME=true|false: a local feature flag, as the dev features screen writes it (signup_local turns the
            // sign-up on, which the stand-in remote config, holding no values, leaves off).
            String[] kv = step.substring(5).split("=", 2);
            current.getSharedPreferences(current.getPackageName() + "_preferences", 0).edit().putBoolean(kv[0], Boolean.parseBoolean(kv[1])).commit();
        } else if (step.equals("sms")) {
            // sms: types the code that the stand-in last texted into the input on top (the SMS code screen's)
            EditText input = firstEditText(root);
            if (input == null) throw new IllegalArgumentException("no input shows");
            input.setText(textedCode(texted));
        } else if (step.equals("finger")) {
            BiometricFingerKt.touchSensor((androidx.fragment.app.FragmentActivity) current);
        } else if (step.startsWith("type:#")) {
            String[] kv = step.substring(6).split("=", 2);
            // the field itself, or the first field in the view with that id (an amount view's text field)
            firstEditText(byId(kv[0])).setText(kv[1]);
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            if (!composeAction(root, kv[0], kv[1])) throw new IllegalArgumentException("no field shows the text: " + kv[0]);
        } else if (step.startsWith("tap:#")) {
            // a finger's tap on the middle of the view: the view under it that takes the touch handles it
            View v = byId(step.substring(5));
            int[] at = new int[2], origin = new int[2];
            v.getLocationOnScreen(at);
            root.getLocationOnScreen(origin);
            float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                root.dispatchTouchEvent(event);
                event.recycle();
            }
        } else if (step.startsWith("tap:")) {
            String text = step.substring(4);
            View v = findText(root, text);
            if (v != null) { clickable(v).performClick(); return; }
            if (!composeAction(root, text, null)) throw new IllegalArgumentException("nothing shows the text: " + text);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    private View byId(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View v = id == 0 ? null : top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + name);
        return v;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(plain(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text as a step gives it: no-break spaces (an amount's, "€ 50.00") as plain ones. */
    private static String plain(CharSequence shown) {
        return shown.toString().replace('\u00a0', ' ').replace('\u202f', ' ');
    }

    /** Runs the click (or, with [typed], the set-text) action of the Compose node that shows TEXT, or of the nearest node above it that has one. */
    @SuppressWarnings("unchecked")
    private static boolean composeAction(View v, String text, String typed) {
        if (v instanceof RootForTest) {
            SemanticsNode node = findNode(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            SemanticsPropertyKey<?> key = typed == null ? SemanticsActions.INSTANCE.getOnClick() : SemanticsActions.INSTANCE.getSetText();
            while (node != null) {
                for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
                    if (e.getKey() != key) continue;
                    Object action = ((AccessibilityAction<?>) e.getValue()).getAction();
                    if (action == null) continue;
                    if (typed == null) ((Function0<Boolean>) action).invoke();
                    else ((Function1<AnnotatedString, Boolean>) action).invoke(new AnnotatedString(typed, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                    return true;
                }
                node = node.getParent();
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (composeAction(g.getChildAt(i), text, typed)) return true;
        }
        return false;
    }

    private static SemanticsNode findNode(SemanticsNode node, String text) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals("Text") && plain(String.valueOf(e.getValue())).equals("[" + text + "]")) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper for 500 ms of app time, giving background work (server calls) real time to post back. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        // the frames that the last answers asked for (a screen that just showed binds its views on its next frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void report() throws Exception {
        View decor = top();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("texts: " + texts);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(String.format("target/screens/%02d-%s.png", shot++, current.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewRootForTest) {
            // measured and laid out first, as in the job tests: a node that a recomposition adds is only measured on the next draw
            ((ViewRootForTest) v).measureAndLayoutForTest();
            collectNodes(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static void collectNodes(SemanticsNode node, List<String> out) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            String key = e.getKey().getName();
            if (key.equals("Text") || key.equals("EditableText")) out.add(String.valueOf(e.getValue()));
        }
        for (SemanticsNode child : node.getChildren()) collectNodes(child, out);
    }
}
