/*
 * Plays the Android system around the app inside Robolectric. start resets the shared servers and
 * the device state, ends the previous Till's screens and services, and launches the manifest's
 * launcher. Till keeps its own back stack of activity controllers. After every user action, settle
 * runs the main looper and calls follow, which launches started activities and services, delivers
 * results, resumes the screen under a finished one, and collects toasts and printed lines. This
 * repeats until the screen stops changing and no HTTP call or pool task is running. View lookup,
 * text and the screen dump all search the showing dialog before the top activity.
 */
package com.sytadex.top.hsj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sytadex.top.hsj.base.BaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Counter;
import standin.MiyaHost;
import standin.NewlandGateway;
import standin.ShopBackend;

/**
 * The host's part, as Android would play it, for the start and the job tests: it starts the
 * stand-in servers, creates the real BaseApplication for a device model, launches the manifest's
 * launcher, and follows startActivity, startActivityForResult, setResult, finish and startService.
 * A user's actions go in through its methods; {@link #screen()} prints what the user sees.
 * Runs inside a Robolectric test with a lazily created application.
 */
public class Till {
    /** The servers live as long as the process, so the address the app stores stays valid. */
    public static ShopBackend backend;
    /**
     * Started once in startServers; its port is handed to the backend.
     */
    public static MiyaHost miya;
    /**
     * Its address is published as the newland.gateway system property.
     */
    public static NewlandGateway newland;
    /**
     * The most recent Till, whose screens and services the next start destroys.
     */
    private static Till last;

    /**
     * The app's application object, created lazily by the call in start.
     */
    public final Application app;
    /**
     * The back stack, with the top screen at peek.
     */
    private final Deque<Frame> stack = new ArrayDeque<>();
    /**
     * Intents whose target class is not on the classpath, recorded as action and data, or as
     * "service" plus class name.
     */
    private final List<String> started = new ArrayList<>();
    /**
     * Accumulates Counter.takePrinted on every follow pass and is never cleared during a run.
     */
    private final List<String> printed = new ArrayList<>();
    /**
     * Keyed by class name, so a second start of the same service reuses its controller.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Cleared at the start of each action, so it holds only a toast that action caused.
     */
    private String toast;
    /**
     * The ShadowToast count already read; a higher count means a new toast.
     */
    private int toastCount;
    /**
     * Indices up to which screen() has already printed, so each dump lists only new lines.
     */
    private int shownPrinted;
    private int shownStarted;

    /**
     * One activity on the stack, with the intent it was started by and the caller's request code.
     */
    private static class Frame {
        ActivityController<? extends Activity> controller;
        Intent intent;
        /**
         * -1 means a plain start, for which no result is delivered.
         */
        int requestCode = -1;
    }

    /** Starts the servers (once), the app on the given model, and its launcher activity. */
    public static Till start(String model) {
        if (last != null) last.services.values().forEach(ServiceController::destroy); // the last start's process ends
        for (Frame f : last == null ? new ArrayDeque<Frame>() : last.stack) { // with its screens, their timers and event subscribers
            try {
                (f == last.stack.peek() ? f.controller.pause().stop() : f.controller).destroy();
            } catch (RuntimeException e) {
                // a dialog still up has no window left to leave
            }
        }
        startServers();
        // Counter's state is cleared for the new run.
        Counter.clear();
        // The model is set before the application exists, because
        // RuntimeEnvironment.getApplication below creates it lazily.
        ShadowBuild.setModel(model);
        // On a device the model is known before the app's classes load; Robolectric loaded
        // BaseApplication while reading the manifest, so the flag its static part sets is set again.
        try {
            java.lang.reflect.Field a90 = BaseApplication.class.getField("isA90Device");
            // The field is written through Unsafe, so the write also works when the field is
            // final; true only for model "A90".
            sun.misc.Unsafe unsafe = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
            unsafe.putBoolean(unsafe.staticFieldBase(a90), unsafe.staticFieldOffset(a90), "A90".equals(model));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a terminal's storage is mounted
        // The Sunmi printer service that WoyouPrinter binds as the app starts, as the P1 family's
        // system has it.
        ReflectionHelpers.callInstanceMethod(shadowOf(ShadowInstrumentation.getInstrumentation()),
                "setComponentNameAndServiceForBindServiceForIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5")),
                ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService")),
                ReflectionHelpers.ClassParameter.from(IBinder.class, new woyou.aidlservice.jiuiv5.WoyouPrinterStandIn()));
        // Creating the application here, after the model, storage and printer binding are set,
        // lets its start-up see all three.
        return last = new Till(RuntimeEnvironment.getApplication());
    }

    /**
     * Synchronized and idempotent: the first call starts all three servers, and later calls only
     * reset the backend.
     */
    public static synchronized void startServers() {
        if (backend != null) {
            backend.reset();
            return;
        }
        // Port 0 lets the system choose free ports; the ports actually chosen are passed on below.
        miya = MiyaHost.start(0);
        newland = NewlandGateway.start(0);
        System.setProperty("newland.gateway", "http://127.0.0.1:" + newland.port());
        backend = ShopBackend.start(0);
        backend.setMiyaPort(miya.port());
    }

    private Till(Application app) {
        this.app = app;
        // The launcher comes from the manifest. settle then waits until the first screen is at
        // rest.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher, -1);
        settle();
    }

    public Activity top() {
        // null when every activity has finished.
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    // ---- a user's actions ----

    /** Touches the field, which takes the focus as it does under a finger, and types the text. */
    public Till type(String id, String text) {
        ((TextView) touch(id)).setText(text);
        // rest, not settle, so a toast raised by the focus change in touch is kept.
        return rest();
    }

    /** The soft keyboard's Done key on the field. */
    public Till done(String id) {
        ((TextView) touch(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        return rest();
    }

    /** A finger on the field gives it the focus, and the app answers that before the keyboard is used. */
    private View touch(String id) {
        // The toast is cleared here because typing never goes through settle.
        toast = null;
        View v = view(id);
        // rest runs only when the focus actually moved, letting the app's focus listener act
        // before the text arrives.
        if (!v.hasFocus() && v.requestFocus()) rest();
        return v;
    }

    /** Taps the view; a field that takes no click is touched on its end icon (the scan icon), if it has one. */
    public Till tap(String id) {
        View v = view(id);
        // performClick returns false when the view has no click listener; only then is the end
        // icon tried.
        if (!v.performClick() && !touchEndIcon(v)) {
            throw new IllegalStateException(id + " takes no tap");
        }
        return settle();
    }

    private static boolean touchEndIcon(View v) {
        // Index 2 of getCompoundDrawables is the end (right) drawable; without one the tap fails.
        if (!(v instanceof TextView) || ((TextView) v).getCompoundDrawables()[2] == null) return false;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands at the right edge, x = width - 1, halfway down, where the end icon
            // is drawn.
            MotionEvent e = MotionEvent.obtain(0, 0, action, v.getWidth() - 1, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** Picks a spinner or list item by its text, or by its position when given a number. */
    public Till pick(String id, String item) {
        AdapterView<?> list = (AdapterView<?>) view(id);
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            // The first row whose adapter item or rendered text contains the given text wins.
            if (String.valueOf(list.getItemAtPosition(i)).contains(item) || textOf(list.getAdapter().getView(i, null, list)).contains(item)) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            // When no row matches, the text must be a position; anything else throws
            // NumberFormatException.
            position = Integer.parseInt(item);
        }
        if (list instanceof android.widget.Spinner) {
            // A Spinner takes a selection; other lists get an item click with a freshly built row
            // view.
            list.setSelection(position);
        } else {
            list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        }
        return settle();
    }

    /** Answers the showing dialog with the button that bears this text. */
    public Till answer(String button) {
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            // Only a shown button whose text is exactly equal is clicked; otherwise the exception
            // below is thrown.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                TextView b = ((AlertDialog) dialog).getButton(which);
                if (b != null && b.isShown() && b.getText().toString().equals(button)) {
                    b.performClick();
                    return settle();
                }
            }
        }
        throw new IllegalStateException("no dialog button " + button);
    }

    public Till card(String text, String keyHex) {
        // keyHex may be null, as Start passes it when no key is given.
        Counter.presentCard(text, keyHex);
        return settle();
    }

    /** Presents a barcode; a camera preview on screen (the P1 scanner) is handed a frame of it. */
    public Till barcode(String code) {
        Counter.presentBarcode(code);
        previewFrame();
        return settle();
    }

    /**
     * The system's and the camera's part for an activity that shows a camera preview: its
     * SurfaceView gets a surface once (Robolectric's holder has none, so the activity's holder is
     * swapped for one that has), and the camera gives the preview callback a frame.
     */
    private void previewFrame() {
        Activity a = top();
        // Only an activity with a SurfaceView and its own Camera and SurfaceHolder fields gets a
        // frame; others return at once.
        SurfaceView view = a == null ? null : find(a.getWindow().getDecorView(), SurfaceView.class);
        Field camera = field(a, Camera.class), holder = field(a, SurfaceHolder.class);
        if (view == null || camera == null || holder == null) return;
        try {
            // A null camera means the activity has not yet had its surface; the holder is swapped
            // and the callbacks are called only this once.
            if (camera.get(a) == null) {
                ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf(view).getFakeSurfaceHolder();
                Surface surface = new Surface();
                SurfaceHolder real = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                        (p, m, args) -> m.getName().equals("getSurface") ? surface : m.invoke(fake, args));
                holder.set(a, real);
                // The callbacks are copied first, since a callback may change the holder's list
                // while it runs.
                for (SurfaceHolder.Callback c : new ArrayList<>(fake.getCallbacks())) {
                    c.surfaceCreated(real);
                    c.surfaceChanged(real, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
                }
            }
            Camera cam = (Camera) camera.get(a);
            if (cam == null) return;
            Camera.Size size = cam.getParameters().getPreviewSize();
            // A buffer of width*height*3/2 bytes, all zero, e.g. 460800 bytes for a 640x480
            // preview.
            shadowOf(cam).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first; the first view of the type found wins.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The object's own field of this type, made accessible, or null. */
    private static Field field(Object o, Class<?> type) {
        // Only fields the class itself declares are searched, not inherited ones, and the first of
        // exactly this type is taken.
        for (Field f : o == null ? new Field[0] : o.getClass().getDeclaredFields()) {
            if (f.getType() == type) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }

    /** Back closes a showing dialog first (when it is cancelable), as Android does. */
    public Till back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
        return settle();
    }

    /**
     * Lets this much of the app's time pass, for what it does on a timer: the main looper's clock,
     * and real time for the java.util.Timer that the card screens poll their reader on.
     */
    public Till waitFor(int seconds) {
        // The looper's clock is advanced without waiting; the Timer runs on its own thread, so the
        // loop below also waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
        for (long until = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < until; ) rest();
        return this;
    }

    // ---- what the user sees ----

    public View view(String id) {
        // An id the app does not define ends in the exception below.
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        Dialog dialog = dialog();
        // The dialog is searched first, so an id in both the dialog and the activity resolves to
        // the dialog's view.
        View v = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(res);
        if (v == null) {
            v = top().getWindow().getDecorView().findViewById(res);
        }
        if (v == null) {
            throw new IllegalStateException("no view " + id + " on " + top().getClass().getSimpleName());
        }
        return v;
    }

    public String text(String id) {
        return textOf(view(id));
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest, so the latest showing dialog is the one returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The text of the last toast, or null when none was shown since the last action. */
    public String toast() {
        return toast;
    }

    /** The lines printed since the app started. */
    public List<String> printed() {
        return printed;
    }

    /** Activities and services the app started that have no class here, by action. */
    public List<String> started() {
        return started;
    }

    public String screen() {
        // The dump starts with the top activity's simple name, then its shown views, any dialog,
        // the toast, and then new starts and prints.
        StringBuilder out = new StringBuilder("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        if (top() != null) {
            describe(top().getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:");
            if (dialog instanceof AlertDialog) {
                // alertTitle is the platform's id for an AlertDialog's title view.
                TextView title = dialog.findViewById(app.getResources().getIdentifier("alertTitle", "id", "android"));
                TextView message = dialog.findViewById(android.R.id.message);
                if (title != null && title.getText().length() > 0) out.append(" [").append(title.getText()).append(']');
                if (message != null) out.append(' ').append(message.getText());
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                    TextView b = ((AlertDialog) dialog).getButton(which);
                    if (b != null && b.isShown()) out.append(" <").append(b.getText()).append('>');
                }
            }
            out.append('\n');
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (toast != null) out.append("toast: ").append(toast).append('\n');
        // Only entries since the previous dump are listed; the counters move forward just below.
        for (String s : started.subList(shownStarted, started.size())) out.append("started: ").append(s).append('\n');
        for (String line : printed.subList(shownPrinted, printed.size())) out.append("printed: ").append(line).append('\n');
        shownStarted = started.size();
        shownPrinted = printed.size();
        return out.toString();
    }

    private void describe(View v, StringBuilder out) {
        if (!v.isShown()) return;
        // Only ids above 0x7f000000, the app's own, are listed; framework views are walked through
        // but not named.
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            String name = app.getResources().getResourceEntryName(v.getId());
            out.append("  ").append(name).append(": ").append(textOf(v));
            if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            out.append('\n');
            // A list's rows are already in its text, so its children are not described again.
            if (v instanceof AdapterView) return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String textOf(View v) {
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (list instanceof android.widget.Spinner) {
                // A Spinner shows just its selected row; other lists join all rows with " | ".
                View selected = list.getSelectedView();
                return selected == null ? "" : textOf(selected);
            }
            StringBuilder items = new StringBuilder();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                items.append(i == 0 ? "" : " | ").append(textOf(list.getAdapter().getView(i, null, list)));
            }
            return items.toString();
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            // An empty field shows its hint in parentheses, so a dump can tell a hint from typed
            // text.
            return text.length() == 0 && hint != null ? "(" + hint + ")" : text.toString();
        }
        if (v instanceof ViewGroup) {
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = textOf(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) all.append(all.length() == 0 ? "" : " ").append(t);
            }
            return all.toString();
        }
        return "";
    }

    // ---- the host ----

    /**
     * Runs the main looper until the app comes to rest: no message due, no HTTP call running and
     * nothing on screen changing for a while (background threads post their results to it).
     */
    public Till settle() {
        // Clearing first makes toast() report only what this action caused.
        toast = null;
        return rest();
    }

    /** {@link #settle()}, keeping a toast shown earlier in the same action. */
    private Till rest() {
        String last = null;
        int quiet = 0;
        long until = System.currentTimeMillis() + 20000;
        // Rest needs 8 consecutive quiet passes 40 ms apart, so at least about 320 ms; after 20 s
        // it returns silently even if still busy.
        while (quiet < 8 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            String now = screenState();
            // && binds tighter than ||, so the pool is checked even when no HTTP client exists
            // yet.
            boolean busy = BaseApplication.getHttpClient() != null
                    && BaseApplication.getHttpClient().dispatcher().runningCallsCount() > 0 || poolBusy();
            quiet = !busy && now.equals(last) ? quiet + 1 : 0;
            last = now;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** Whether the app's shared thread pool (ThreadPoolManager) still has a task running or queued. */
    private static boolean poolBusy() {
        // Read by reflection; false until the pool and its executor exist.
        Object pool = ReflectionHelpers.getStaticField(com.sytadex.top.hsj.thread.ThreadPoolManager.class, "instance");
        java.util.concurrent.ThreadPoolExecutor ex = pool == null ? null : ReflectionHelpers.getField(pool, "executor");
        return ex != null && ex.getActiveCount() + ex.getQueue().size() > 0;
    }

    private String screenState() {
        // The toast count and the number of printed lines are part of the state, so a new toast or
        // print counts as a change.
        StringBuilder s = new StringBuilder(String.valueOf(top())).append(dialog());
        if (top() != null) describe(top().getWindow().getDecorView(), s);
        return s.append(ShadowToast.shownToastCount()).append(printed.size()).toString();
    }

    /** Does what Android does with the starts, results, finishes, toasts and prints of a step. */
    private void follow() {
        if (ShadowToast.shownToastCount() != toastCount) {
            toastCount = ShadowToast.shownToastCount();
            Toast lastToast = ShadowToast.getLatestToast();
            // A toast with a custom view is read from its views, otherwise from its plain text.
            toast = lastToast.getView() != null ? textOf(lastToast.getView()) : ShadowToast.getTextOfLatestToast();
        }
        printed.addAll(Counter.takePrinted());
        Intent service;
        // Drains every service start queued since the last pass.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        ShadowActivity.IntentForResult next;
        // Each queued activity start is launched with its request code, so launch order follows
        // start order.
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            launch(next.intent, next.requestCode);
        }
        // A copy is iterated because finished frames are removed from the stack inside the loop.
        for (Frame done : new ArrayList<>(stack)) {
            if (!done.controller.get().isFinishing()) continue;
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            ShadowActivity shadow = shadowOf(done.controller.get());
            (wasTop ? done.controller.pause().stop() : done.controller).destroy();
            if (wasTop && !stack.isEmpty()) {
                // The result goes only to the new top, and only when the finished screen was
                // started for a result.
                if (done.requestCode >= 0) {
                    shadowOf(top()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().controller.restart().resume();
            }
        }
    }

    private void startService(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        // An intent without a component is ignored; a service already running gets another
        // onStartCommand with start id 1.
        if (name == null || services.containsKey(name)) {
            if (name != null) services.get(name).startCommand(0, 1);
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent).create();
            services.put(name, controller);
            // The running list is updated before onStartCommand, so ActivityManager already
            // reports the service while it starts.
            runningServices();
            controller.startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            // A service class that is not on the classpath is recorded instead of run.
            started.add("service " + name);
        }
    }

    /** The running instance of a service the app started, or null. */
    public Service service(Class<? extends Service> cls) {
        // null when the service was never started or has been stopped.
        return services.containsKey(cls.getName()) ? services.get(cls.getName()).get() : null;
    }

    /** Ends a running service, as the system may do. */
    public Till stopService(Class<? extends Service> cls) {
        ServiceController<? extends Service> controller = services.remove(cls.getName());
        if (controller != null) controller.destroy();
        // The running list is refreshed, so ActivityManager no longer reports the stopped service.
        runningServices();
        return settle();
    }

    /** What ActivityManager.getRunningServices reports: the services running here. */
    private void runningServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        // Replaces the whole list each time, so it always matches the services map.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        // An implicit intent has no component, and a missing class is treated the same way.
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            // Recorded as action and data, for example an install or view intent the app sends
            // outside itself.
            started.add(intent.getAction() + " " + intent.getDataString());
            return;
        }
        if (!stack.isEmpty()) {
            // The current top is paused and stopped before the new screen starts, as Android does.
            stack.peek().controller.pause().stop();
        }
        Frame frame = new Frame();
        frame.intent = intent;
        frame.requestCode = requestCode;
        frame.controller = Robolectric.buildActivity(cls, intent);
        // Pushed before setup, so top() already returns the new activity while its create, start
        // and resume run.
        stack.push(frame);
        frame.controller.setup();
        // The terminals' Android 5.1 gives a new window's first field the focus; here a scroll view may keep it.
        View decor = frame.controller.get().getWindow().getDecorView();
        if (!(decor.findFocus() instanceof TextView)) decor.requestFocus(View.FOCUS_FORWARD);
    }
}
