/*
 * Runs the game by hand inside Robolectric, taking its steps from system properties rather than
 * from assertions. Each step either idles for some seconds, clicks a view on the front screen, or
 * reflectively calls a method on IUnityGamer.currentGamer. After every step, afterStep keeps the
 * screens deque in line with what the app did: finished activities are popped, and started ones
 * are built and pushed. An activity that finishes at once hands its result back to its caller
 * instead of being pushed.
 */
package com.talvevio.basketBall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.talvevio.IUnityGamer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: Android's host is Robolectric, and Unity's scripts are played from -Dcalls
 * ("method arg...", "click VIEW_ID", "wait SECONDS", separated by ";"). -Dimsi sets the SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Activity stack with the front screen at the head, so peek gives the screen that clicks are
     * made on and whose started intents are read.
     */
    private final Deque<Activity> screens = new ArrayDeque<Activity>();
    /**
     * The last toast and dialog already printed, kept so afterStep prints each only once when
     * nothing new appeared.
     */
    private Toast lastToast;
    private AlertDialog lastDialog;

    @Test
    public void start() throws Exception {
        // Sends Android log output to stdout so the game's log lines appear between the printed
        // steps.
        ShadowLog.stream = System.out;
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the SIM subscriber id from -Dimsi before the activity is built, so anything it
        // reads while starting up already sees it.
        shadowOf(tm).setSubscriberId(System.getProperty("imsi"));
        screens.push(Robolectric.buildActivity(GameActivity.class).setup().get());
        afterStep();
        // An unset or empty property gives one empty call, which the isEmpty check skips; "wait 2;
        // click b_start" gives the two calls "wait 2" and "click b_start".
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            if (words[0].isEmpty()) continue;
            System.out.println("> " + call.trim());
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            if (words[0].equals("wait")) {
                // Each second sleeps in real time and then runs the main-looper tasks that are
                // due, so "wait 3" idles three times.
                for (int i = 0; i < Integer.parseInt(args[0]); i++) {
                    Thread.sleep(1000);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } else if (words[0].equals("click")) {
                Activity front = screens.peek();
                // The id is looked up by its resource name in the front screen's package, so
                // "click b_start" targets the view with R.id.b_start.
                View v = front.findViewById(front.getResources().getIdentifier(args[0], "id", front.getPackageName()));
                v.performClick();
            } else {
                // Any other first word is taken as a method name on the current gamer; its return
                // value is printed after "=", which is null for a void method.
                System.out.println("= " + invoke(words[0], args));
            }
            afterStep();
        }
    }

    /**
     * Picks the first public method, inherited ones included, whose name and parameter count
     * match. Each word is converted to its parameter's type: int, double, float and boolean are
     * parsed, and any other type gets the word as a String. Boolean.valueOf gives false for
     * anything but "true", and a bad number throws NumberFormatException out of start.
     */
    private Object invoke(String name, String[] args) throws Exception {
        for (Method m : IUnityGamer.currentGamer.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                values[i] = t == int.class ? Integer.valueOf(args[i]) : t == double.class ? Double.valueOf(args[i])
                        : t == float.class ? Float.valueOf(args[i]) : t == boolean.class ? Boolean.valueOf(args[i]) : args[i];
            }
            return m.invoke(IUnityGamer.currentGamer, values);
        }
        // Reached only when no method matched both the name and the argument count.
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    /** Runs the main looper, starts the activities the app asked for and prints new toasts and dialogs. */
    private void afterStep() {
        // Queued main-looper work runs first, so activities started by the step are recorded
        // before they are read below.
        shadowOf(Looper.getMainLooper()).idle();
        while (screens.peek().isFinishing()) screens.pop();
        // Each pending start is consumed once. The loop reads the next one from whichever screen
        // is now on top, so starts made by a newly pushed activity are handled in the same pass.
        ShadowActivity.IntentForResult next = shadowOf(screens.peek()).getNextStartedActivityForResult();
        while (next != null) {
            Activity caller = screens.peek();
            Intent intent = next.intent;
            System.out.println("started: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            // An intent with no component is only printed; no activity is built for it.
            if (intent.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity started = Robolectric.buildActivity(cls, intent).setup().get();
                    // Idles so that work posted during setup runs before the finishing check.
                    shadowOf(Looper.getMainLooper()).idle();
                    if (started.isFinishing()) {
                        // Robolectric records a plain startActivity with a negative request code,
                        // so only starts made for a result send anything back.
                        if (next.requestCode >= 0) {
                            ShadowActivity s = shadowOf(started);
                            // Passes the finished activity's result code and data to the caller as
                            // if Android had returned them, then idles so the caller's result
                            // handling runs.
                            shadowOf(caller).receiveResult(intent, s.getResultCode(), s.getResultIntent());
                            shadowOf(Looper.getMainLooper()).idle();
                        }
                    } else {
                        screens.push(started);
                    }
                } catch (ClassNotFoundException e) {
                    // A component whose class can't be loaded is reported and skipped, and the
                    // loop still moves on to the next start.
                    System.out.println("no such activity: " + e.getMessage());
                }
            }
            next = shadowOf(screens.peek()).getNextStartedActivityForResult();
        }
        Toast toast = ShadowToast.getLatestToast();
        // Toasts are compared by identity, so the same toast is not printed again in a later step.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog != lastDialog) {
            lastDialog = dialog;
            ShadowAlertDialog s = shadowOf(dialog);
            // The dialog is only printed, with its title, message and positive button label; it is
            // never answered.
            System.out.println("dialog: " + s.getTitle() + " / " + s.getMessage() + " / "
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        }
    }
}
