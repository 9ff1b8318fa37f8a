/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a kind number plus an
 * owner and an argument, and run switches on kind, casts both to the types that branch expects,
 * and performs one action. Kinds 0 and 7 serve SerialExecutor: they run the queued command and
 * then call scheduleNext so the next queued task starts. Kind 12 does the heaviest work, loading a
 * picked image, cropping it to three aspect ratios and compressing each to JPEG before posting a
 * follow-up to the activity's handler. Other kinds forward a value, complete a future or task
 * source, or apply thread settings before running a task.
 */
package tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.k1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import br.com.brarolor.wallpaperclock.activity.SelectImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.wallpaper.ui.SelectImageSaveTask;

import n6.s0;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tasksource.TaskSource;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; owner and arg hold whatever that branch casts them to, so a
     * mismatched pair fails with ClassCastException only when run executes.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public TaskRunnable(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Fixes kind at 7, the branch used by SerialExecutor's non-zero mode.
     */
    public TaskRunnable(SerialExecutor owner, Runnable command) {
        this.kind = 7;
        this.arg = command;
        this.owner = owner;
    }

    // Runs the deferred task selected by kind.
    @Override
    public final void run() {
        switch (this.kind) {
            // SerialExecutor mode 0: runs the queued command, and the finally calls scheduleNext
            // even if the command throws, so active is replaced and the queue never stalls on a
            // finished task.
            case 0: {
                SerialExecutor executor = (SerialExecutor) this.owner;
                Runnable r = (Runnable) this.arg;
                // Dereferences the owner, so a null executor fails with NullPointerException
                // before the command runs.
                executor.getClass();
                try {
                    r.run();
                    // Leaving through this break still runs the finally first.
                    break;
                } finally {
                    executor.scheduleNext();
                }
            }
            // Delivers the loaded Typeface to the owner's m method.
            case 1: {
                c2.f_2 fontTarget = (c2.f_2) this.owner;
                fontTarget.m((Typeface) this.arg);
                break;
            }
            // Calls b on the transition info, then logs the completion at verbose level only when
            // r0_2.H(2) returns true.
            case 2: {
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.i_2) this.owner;
                k1_2 operation = (k1_2) this.arg;
                s0.g("$transitionInfo", transitionInfo);
                s0.g("$operation", operation);
                transitionInfo.b();
                if (androidx.fragment.app.r0_2.H(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                break;
            }
            case 4: {
                String name = (String) this.owner;
                z0.e_2 violation = (z0.e_2) this.arg;
                z0.b_2 policy = z0.c_2.a;
                s0.g("$violation", violation);
                // The owner string names where the violation happened; throwing it from run needs
                // an unchecked type, and it propagates on whichever thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                throw violation;
            }
            case 5: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.owner;
                Context context = (Context) this.arg;
                profileInstallerInitializer.getClass();
                // From API 28 the main-looper Handler comes from e1.i_2.a; older releases build a
                // plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? e1.i_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so jitter falls in 0 to 999 and the post is delayed
                // 5000 to 5999 ms; for example, a jitter of 420 gives 5420 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new e1.f_2(context, 0), jitter + 5000);
                break;
            }
            // Copies the table names with Arrays.copyOf, then walks the registry's j entries,
            // reading each observer and its wrapper.
            case 6: {
                h1.r_2 tracker = (h1.r_2) this.owner;
                String[] tables = (String[]) this.arg;
                int trackerFlag = h1.p.s;
                s0.g("this$0", tracker);
                s0.g("$tables", tables);
                h1.m_2 observerRegistry = tracker.b;
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                observerRegistry.getClass();
                s0.g("tables", tablesCopy);
                // The walk holds j's monitor throughout, so threads that also lock j cannot change
                // it mid-iteration.
                synchronized (observerRegistry.j) {
                    Iterator iterator = observerRegistry.j.iterator();
                    while (true) {
                        k.e_2 entries = (k.e_2) iterator;
                        if (!entries.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        s0.f("(observer, wrapper)", entry);
                        h1.o_2 observer = (h1.o_2) entry.getKey();
                        h1.l_2 wrapper = (h1.l_2) entry.getValue();
                        observer.getClass();
                    }
                }
                break;
            }
            // SerialExecutor's other mode: the same run-then-scheduleNext pattern as kind 0, with
            // the finally keeping the queue moving after a command that throws.
            case 7: {
                Runnable runnable = (Runnable) this.arg;
                SerialExecutor executor = (SerialExecutor) this.owner;
                s0.g("$command", runnable);
                s0.g("this$0", executor);
                try {
                    runnable.run();
                    break;
                } finally {
                    executor.scheduleNext();
                }
            }
            // Cancels the future with cancel(true) only when workerWrapper.H.r holds an e2.a_2;
            // any other state leaves the future untouched.
            case 8: {
                u1.a0_2 workerWrapper = (u1.a0_2) this.owner;
                x5.a_2 future = (x5.a_2) this.arg;
                if (workerWrapper.H.r instanceof e2.a_2) {
                    future.cancel(true);
                    break;
                }
                break;
            }
            // For each listener, the tracker's current e is stored in the listener's field d and
            // passed, with the listener's own e, to its method d; e is read again on every pass.
            case 9: {
                List list = (List) this.owner;
                a2.f_2 tracker = (a2.f_2) this.arg;
                s0.g("$listenersList", list);
                s0.g("this$0", tracker);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    z1.b_2 listener = (z1.b_2) iterator.next();
                    Object state = listener.d = tracker.e;
                    listener.d(listener.e, state);
                }
                break;
            }
            // When foregroundTask.r.r does not hold an e2.a_2, the future is given
            // getForegroundInfoAsync from the owner's u through l; when it does, the future is
            // cancelled with true instead.
            case 10: {
                d2.r_2 foregroundTask = (d2.r_2) this.owner;
                e2.j_2 future = (e2.j_2) this.arg;
                if (!(foregroundTask.r.r instanceof e2.a_2)) {
                    future.l(foregroundTask.u.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                break;
            }
            case 11: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.owner;
                x5.a_2 innerFuture = (x5.a_2) this.arg;
                s0.g("this$0", constraintTrackingWorker);
                s0.g("$innerFuture", innerFuture);
                // Under the worker's w lock, x decides the outcome: false passes innerFuture to y
                // through l, and true completes y through j with a new t1.j_2. Code that sets x
                // while holding w cannot change it between the check and the call.
                synchronized (constraintTrackingWorker.w) {
                    if (!constraintTrackingWorker.x) {
                        constraintTrackingWorker.y.l(innerFuture);
                    } else {
                        e2.j_2 future = constraintTrackingWorker.y;
                        s0.f("future", future);
                        String tag = g2.a_2.a;
                        future.j(new t1.j_2());
                    }
                }
                break;
            }
            case 12: {
                // Crops and scales the picked image into portrait, thumbnail and landscape wallpapers.
                SelectImageActivity selectImageActivity = (SelectImageActivity) this.owner;
                Intent intent = (Intent) this.arg;
                int defaultFlag = SelectImageActivity.DEFAULT_FLAG;
                selectImageActivity.getClass();
                // data is the Uri from the intent; it is used twice, once for the temporary copy
                // and once to decode the bitmap.
                Uri data = intent.getData();
                try {
                    // Waits one second on this thread; an interrupt here is caught by the outer
                    // catch and reports the load error.
                    TimeUnit.SECONDS.sleep(1L);
                    Context applicationContext = selectImageActivity.getApplicationContext();
                    // opt stays empty if notifyChange or the copy throws, so a failed copy becomes
                    // the load-error message below rather than ending the task.
                    Optional opt = Optional.empty();
                    try {
                        applicationContext.getContentResolver().notifyChange(data, null);
                        // Optional.of throws on a null result, which the same catch also turns
                        // into an empty opt.
                        opt = Optional.of(selectImageActivity.copyToTempFile(applicationContext, data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clears any earlier message; it stays null only if every step below succeeds,
                    // since each failure path sets an error string.
                    selectImageActivity.setPendingPath(null);
                    if (!opt.isPresent()) {
                        selectImageActivity.setPendingPath(selectImageActivity.getString(R.string.image_error_load));
                    } else {
                        // Converts bytes to megabytes by dividing twice by 1024; for example,
                        // 15,728,640 bytes gives 15.0, which is above the 10.0 limit, so that
                        // image is rejected and its copy deleted.
                        double length = (((File) opt.get()).length() / 1024.0) / 1024.0;
                        Log.i("LOAD_IMAGE", String.format("Image Size [ %s ] ", Double.valueOf(length)));
                        if (length > 10.0d) {
                            selectImageActivity.setPendingPath(selectImageActivity.getString(R.string.image_error_length));
                            ((File) opt.get()).delete();
                        } else {
                            // The EXIF rotation is read from the temporary copy, which is deleted
                            // right after; the bitmap is then decoded from the original Uri.
                            int exifRotation = SelectImageActivity.getExifRotation(opt);
                            ((File) opt.get()).delete();
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(selectImageActivity.getContentResolver(), data);
                            Log.i("RotateImage", "Exif orientation: " + exifRotation);
                            // Only a positive rotation builds a rotated copy; turning by 90 or 270
                            // degrees swaps width and height, so the size and ratio read next
                            // describe the upright image.
                            if (exifRotation > 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate((float) exifRotation);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                            }
                            selectImageActivity.portraitBitmap = null;
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            // getRealMetrics reports the full physical display, including system
                            // bar areas, and those pixel sizes become the portrait target.
                            selectImageActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Log.i("LOAD_IMAGE", String.format("Image Width [ %s ] ", Integer.valueOf(width)));
                            Log.i("LOAD_IMAGE", String.format("Image Height [ %s ] ", Integer.valueOf(height)));
                            double imageHeight = (double) height;
                            double imageWidth = (double) width;
                            // Ratios throughout are height over width, so a larger value means a
                            // taller shape.
                            double imageRatio = imageHeight / imageWidth;
                            Log.i("LOAD_IMAGE", String.format("Image Reason [ %s ] ", Double.valueOf(imageRatio)));
                            Log.i("LOAD_IMAGE", "Wallpaper Portrait =============================");
                            int screenWidth = displayMetrics.widthPixels;
                            int screenHeight = displayMetrics.heightPixels;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Width [ %s ] ", Integer.valueOf(screenWidth)));
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Height [ %s ] ", Integer.valueOf(screenHeight)));
                            double portraitHeight = (double) screenHeight;
                            double portraitWidth = (double) screenWidth;
                            double portraitRatio = portraitHeight / portraitWidth;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Reason [ %s ] ", Double.valueOf(portraitRatio)));
                            // An image at least as tall as the target keeps its full width and
                            // loses a centered band at top and bottom; a wider one keeps its full
                            // height and loses a centered strip on each side. For example, on a
                            // 1080x2160 screen (ratio 2.0) a 2000x5000 image (2.5) gets cropHeight
                            // 2000*2.0 = 4000 and cropTop (5000-4000)/2 = 500, while a 4000x3000
                            // image (0.75) gets cropWidth 3000/2.0 = 1500 and cropLeft
                            // (4000-1500)/2 = 1250.
                            if (imageRatio >= portraitRatio) {
                                int cropHeight = (int) (imageWidth * portraitRatio);
                                int cropTop = (height - cropHeight) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropTop)));
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropHeight)));
                                selectImageActivity.portraitBitmap = Bitmap.createBitmap(bitmap, 0, cropTop, width, cropHeight);
                            } else {
                                int cropWidth = (int) (imageHeight / portraitRatio);
                                int cropLeft = (width - cropWidth) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropLeft)));
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropWidth)));
                                selectImageActivity.portraitBitmap = Bitmap.createBitmap(bitmap, cropLeft, 0, cropWidth, height);
                            }
                            // The crop already has the screen's shape, so scaling it to exactly
                            // screenWidth by screenHeight changes its size without visible
                            // stretching, apart from the int truncation of the crop.
                            selectImageActivity.portraitBitmap = Bitmap.createScaledBitmap(selectImageActivity.portraitBitmap, screenWidth, screenHeight, true);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            selectImageActivity.portraitStream = byteArrayOutputStream;
                            // The scaled bitmap stays on the activity, and its JPEG at quality 30
                            // fills a fresh stream stored alongside it.
                            selectImageActivity.portraitBitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                            Log.i("LOAD_IMAGE", "Wallpaper Low =============================");
                            // The thumbnail target is fixed at 550 by 979, a ratio of 1.78,
                            // whatever the screen size.
                            int thumbWidth = 550;
                            int thumbHeight = 979;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Width [ %s ] ", Integer.valueOf(thumbWidth)));
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Height [ %s ] ", Integer.valueOf(thumbHeight)));
                            double thumbHeightValue = (double) thumbHeight;
                            double thumbWidthValue = (double) thumbWidth;
                            double thumbRatio = thumbHeightValue / thumbWidthValue;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Reason [ %s ] ", Double.valueOf(thumbRatio)));
                            // Same centered crop rule as the portrait, applied against the
                            // thumbnail ratio.
                            if (imageRatio >= thumbRatio) {
                                int cropHeight = (int) (imageWidth * thumbRatio);
                                int cropTop = (height - cropHeight) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropTop)));
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropHeight)));
                                selectImageActivity.thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, cropTop, width, cropHeight);
                            } else {
                                int cropWidth = (int) (imageHeight / thumbRatio);
                                int cropLeft = (width - cropWidth) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropLeft)));
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropWidth)));
                                selectImageActivity.thumbnailBitmap = Bitmap.createBitmap(bitmap, cropLeft, 0, cropWidth, height);
                            }
                            selectImageActivity.thumbnailBitmap = Bitmap.createScaledBitmap(selectImageActivity.thumbnailBitmap, thumbWidth, thumbHeight, true);
                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                            selectImageActivity.thumbnailStream = byteArrayOutputStream2;
                            selectImageActivity.thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream2);
                            Log.i("LOAD_IMAGE", "Wallpaper Landscape =============================");
                            // Landscape swaps the screen's sides, so its ratio is the portrait one
                            // inverted; on a 1080x2160 screen it is 1080/2160 = 0.5, and a
                            // 2000x5000 image gets cropHeight 2000*0.5 = 1000 and cropTop
                            // (5000-1000)/2 = 2000.
                            int landscapeWidth = displayMetrics.heightPixels;
                            int landscapeHeight = displayMetrics.widthPixels;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Width [ %s ] ", Integer.valueOf(landscapeWidth)));
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Height [ %s ] ", Integer.valueOf(landscapeHeight)));
                            double landscapeHeightValue = (double) landscapeHeight;
                            double landscapeWidthValue = (double) landscapeWidth;
                            double landscapeRatio = landscapeHeightValue / landscapeWidthValue;
                            Log.i("LOAD_IMAGE", String.format("Wallpaper Reason [ %s ] ", Double.valueOf(landscapeRatio)));
                            if (imageRatio >= landscapeRatio) {
                                int cropHeight = (int) (imageWidth * landscapeRatio);
                                int cropTop = (height - cropHeight) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropTop)));
                                Log.i("LOAD_IMAGE", String.format("Image New Height [ %s ] ", Integer.valueOf(cropHeight)));
                                selectImageActivity.landscapeBitmap = Bitmap.createBitmap(bitmap, 0, cropTop, width, cropHeight);
                            } else {
                                int cropWidth = (int) (imageHeight / landscapeRatio);
                                int cropLeft = (width - cropWidth) / 2;
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropLeft)));
                                Log.i("LOAD_IMAGE", String.format("Image New Width [ %s ] ", Integer.valueOf(cropWidth)));
                                selectImageActivity.landscapeBitmap = Bitmap.createBitmap(bitmap, cropLeft, 0, cropWidth, height);
                            }
                            // Scaled to the swapped size, for example 2160 by 1080, then
                            // compressed like the other two.
                            selectImageActivity.landscapeBitmap = Bitmap.createScaledBitmap(selectImageActivity.landscapeBitmap, landscapeWidth, landscapeHeight, true);
                            ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                            selectImageActivity.landscapeStream = byteArrayOutputStream3;
                            selectImageActivity.landscapeBitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream3);
                        }
                    }
                } catch (Exception error) {
                    // Any exception in the steps above, including the interrupted sleep, decoding,
                    // cropping or scaling, lands here and sets the load-error message; bitmaps and
                    // streams assigned before the failure keep those values.
                    error.printStackTrace();
                    Log.i("LOAD_IMAGE", "Error", error);
                    selectImageActivity.setPendingPath(selectImageActivity.getString(R.string.image_error_load));
                }
                // Runs in every outcome, success or error, so the activity's mainHandler always
                // receives a SelectImageSaveTask of kind 2 once this work ends.
                selectImageActivity.mainHandler.post(new SelectImageSaveTask(selectImageActivity, 2));
                break;
            }
            case 13: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.owner;
                JobParameters jobParameters = (JobParameters) this.arg;
                int serviceFlag = JobInfoSchedulerService.r;
                // Passing false for wantsReschedule tells the system the job finished without
                // asking for it to be scheduled again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 14: {
                f6.r_2 provider = (f6.r_2) this.owner;
                b7.c_2 delegate = (b7.c_2) this.arg;
                // A second call is rejected once b no longer equals the marker value d.
                if (provider.b != f6.r_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                b7.a_2 handler;
                // The handoff of a to null and b to the delegate happens under the owner's
                // monitor, and h is called on the taken handler after the lock is released.
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = delegate;
                }
                handler.h(delegate);
                break;
            }
            case 15: {
                f6.p lazySet = (f6.p) this.owner;
                b7.c_2 provider = (b7.c_2) this.arg;
                // While b is still null, the provider itself is queued in a and get is not called
                // yet; once b exists, the provider's value is fetched at once and added to b.
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                break;
            }
            case 17: {
                g6.a_2 threadFactory = (g6.a_2) this.owner;
                Runnable task = (Runnable) this.arg;
                // Applies the factory's priority c and, when d is set, its StrictMode thread
                // policy to the current thread before the task runs; both settings stay on that
                // thread after the task returns.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                break;
            }
            case 18: {
                Callable callable = (Callable) this.owner;
                x7.c_2 completer = (x7.c_2) this.arg;
                try {
                    Object result = callable.call();
                    g6.g_2 future = (g6.g_2) completer.s;
                    int futureFlag = g6.g_2.z;
                    future.getClass();
                    // A null result is replaced by n.h_2.x before the call to b.
                    if (result == null) {
                        result = n.h_2.x;
                    }
                    // b receives the future, null and the result; e runs only when b returns true.
                    if (n.h_2.w.b(future, null, result)) {
                        n.h_2.e(future);
                    }
                } catch (Exception e) {
                    // Exceptions from call, and from the storing steps above, go to the
                    // completer's o instead.
                    completer.o(e);
                }
                break;
            }
            case 19: {
                q6.d_2 sender = (q6.d_2) this.owner;
                CountDownLatch countDownLatch = (CountDownLatch) this.arg;
                sender.getClass();
                try {
                    p2.p transport = sender.h;
                    m2.c_2 priority = m2.c_2.HIGHEST;
                    if (transport instanceof p2.p) {
                        p2.i_2 transportContext = transport.a.c(priority);
                        p2.r_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = k4.a0_2.t("ForcedSender");
                        // Level 5 is Log.WARN, so the message is written only when warnings are
                        // enabled for this tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException unused) {
                }
                // Outside the try, so the latch opens whether the send went through or a
                // SQLException was swallowed; a thread waiting on it is released either way.
                countDownLatch.countDown();
                break;
            }
            case 20: {
                f1_2 target = (f1_2) this.owner;
                Intent intent = (Intent) this.arg;
                // Only dereferences target, so a null owner fails here; the intent goes to the
                // static f1_2.a.
                target.getClass();
                f1_2.a(intent);
                break;
            }
            case 21: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
                TaskSource taskSource = (TaskSource) this.arg;
                x7.c_2 messagingStore = FirebaseMessaging.store;
                firebaseMessaging.getClass();
                try {
                    // Completes taskSource with getToken's value, or with the exception thrown
                    // while fetching it.
                    taskSource.setResult(firebaseMessaging.getToken());
                } catch (Exception e) {
                    taskSource.setException(e);
                }
                break;
            }
            case 22: {
                h7.p source = (h7.p) this.owner;
                TaskSource taskSource = (TaskSource) this.arg;
                source.getClass();
                try {
                    // Same completion pattern as kind 21, with source.a supplying the value.
                    taskSource.setResult(source.a());
                } catch (Exception e) {
                    taskSource.setException(e);
                }
                break;
            }
            case 23: {
                l7.w_2 prefsHolder = (l7.w_2) this.owner;
                Context context = (Context) this.arg;
                // Loads the preferences only the first time a non-null context arrives; later runs
                // and null contexts leave a unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    break;
                }
                break;
            }
            case 24: {
                AppStartTrace appStartTrace = (AppStartTrace) this.owner;
                w7.w_2 builder = (w7.w_2) this.arg;
                v7.i_2 traceConstant = AppStartTrace.N;
                appStartTrace.getClass();
                appStartTrace.s.c((w7.z_2) builder.h(), w7.h_2.FOREGROUND_BACKGROUND);
                break;
            }
            // Serves every kind not matched above, including 3 and 16, and forwards the pending
            // item's a and b to the transport's d.
            default: {
                u7.f_2 transport = (u7.f_2) this.owner;
                u7.b_2 pending = (u7.b_2) this.arg;
                o7.a_2 logger = u7.f_2.I;
                transport.getClass();
                transport.d(pending.a, pending.b);
                break;
            }
        }
    }
}
