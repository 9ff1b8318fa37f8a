/*
 * Groups many small one-method callback implementations on a single stateless class, so each
 * shared instance can be handed to whatever interface a caller needs. The methods do not call each
 * other, except that l hands its argument to createBackoffPolicy. They cover a view-model factory,
 * six encoders each registered for two classes, a codec ranking, a pass-through that logs ad
 * signals, a parser that turns a serialized key record into a key object, binder-to-interface
 * conversion and a single-thread executor. No method reads or writes shared state.
 */
package app.main;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.b41;
import com.google.android.gms.internal.ads.ck1;
import com.google.android.gms.internal.ads.d41;
import com.google.android.gms.internal.ads.dk1;
import com.google.android.gms.internal.ads.e91;
import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.f21;
import com.google.android.gms.internal.ads.g21;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.h21;
import com.google.android.gms.internal.ads.iq0;
import com.google.android.gms.internal.ads.j31;
import com.google.android.gms.internal.ads.ji0;
import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.r41;
import com.google.android.gms.internal.ads.rj1;
import com.google.android.gms.internal.ads.u31;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.we1;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.x31;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.y91;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.z51;

import e4.h_2;

import i3.f0_2;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import o2.f_2;
import o2.i_2;
import o2.j_2;
import o2.k_2;
import o2.l_2;
import o2.o_2;
import o2.p;
import o2.t_2;
import o2.w_2;

import org.json.JSONException;
import org.json.JSONObject;

import p5.k1_2;

import r6.c_2;

import s5.g_2;
import s5.s_2;
import s5.u_2;
import s5.v_2;

import tasks.Continuation;
import tasks.TaskResult;

import w6.d_2;

import z2.n_2;
import z2.r_2;

/**
 * Implements a number of small callback interfaces in one class.
 */
public final class AppModules implements
        ViewModelProvider.Factory,
        e_2,
        ms,
        m_2,
        g40,
        n_2,
        qk,
        iq0,
        j31,
        x31,
        wv0,
        ck1,
        p5.n_2,
        g_2,
        s_2,
        Continuation,
        c_2 {
    /**
     * The class has no instance fields, so these fourteen instances differ only in identity and
     * behave the same.
     */
    public static final AppModules firstInstance = new AppModules();
    public static final AppModules secondInstance = new AppModules();
    public static final AppModules thirdInstance = new AppModules();
    public static final AppModules fourthInstance = new AppModules();
    public static final AppModules fifthInstance = new AppModules();
    public static final AppModules sixthInstance = new AppModules();
    public static final AppModules seventhInstance = new AppModules();
    public static final AppModules eighthInstance = new AppModules();
    public static final AppModules ninthInstance =
            new AppModules();
    public static final AppModules tenthInstance = new AppModules();
    public static final AppModules eleventhInstance = new AppModules();
    public static final AppModules twelfthInstance = new AppModules();
    public static final AppModules thirteenthInstance = new AppModules();
    public static final AppModules fourteenthInstance = new AppModules();

    @Override
    public ViewModel create(Class type) {
        // The requested class is ignored, so a ScopedViewModel comes back whatever type is asked
        // for.
        return new ScopedViewModel();
    }

    public void c(v6.a_2 registry) {
        // The registry must be a d_2, or the cast throws ClassCastException; each of the six
        // encoders below is registered for exactly two classes.
        d_2 config = (d_2) registry;
        config.a(
                p.class,
                o2.c_2.a);
        config.a(
                j_2.class,
                o2.c_2.a);
        config.a(
                t_2.class, f_2.a);
        config.a(
                o2.m_2.class,
                f_2.a);
        config.a(
                o2.r_2.class, o2.d_2.a);
        config.a(
                k_2.class, o2.d_2.a);
        config.a(
                o2.a_2.class, o2.b_2.a);
        config.a(
                i_2.class, o2.b_2.a);
        config.a(
                o2.s_2.class, o2.e_2.a);
        config.a(
                l_2.class, o2.e_2.a);
        config.a(
                w_2.class, o2.g_2.a);
        config.a(
                o_2.class, o2.g_2.a);
    }

    @Override
    public void h() {
    }

    @Override
    public void e(Object handle) {
        ((l10) handle).b();
    }

    @Override
    public int e_5(Object codecInfo) {
        // The value is unused; the read only touches the class.
        Pattern pattern = dk1.a;
        // Ranks a codec 1 when its name starts with "OMX.google" and 0 otherwise; the match is
        // case-sensitive.
        return ((rj1) codecInfo).a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object a_3() {
        return new we1();
    }


    @Override
    public Object then(TaskResult task) {
        // A failure is logged with its exception but not rethrown, and null is returned either
        // way, so the result carries no value.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.",
                    task.getException());
        }
        return null;
    }

    @Override
    public void k() {
    }

    @Override
    public Object e_4(Object signals) throws JSONException {
        JSONObject jsonObject = (JSONObject) signals;
        f0_2.a("Ad request signals:");
        // toString(2) pretty-prints with two-space indentation and can throw JSONException; the
        // same object is then returned, so this step only logs.
        f0_2.a(jsonObject.toString(2));
        return signals;
    }

    @Override
    public com.google.android.gms.internal.ads.i_2[] s(Uri uri, Map map) {
        // The values are unused; the reads only touch the classes.
        int i = com.google.android.gms.internal.ads.l_2.a;
        AtomicInteger counter = mu.L;
        // Each call builds a new array holding two new instances, so callers never share them.
        return new com.google.android.gms.internal.ads.i_2[]
                {
                        new y2_2(),
                        new z1_2()
                };

    }

    @Override
    public r6.a_2 l(AppModules object, JSONObject settingsJson) {
        // The settings JSON is ignored; only the object is used, to build a fixed policy.
        return createBackoffPolicy(object);
    }

    @Override
    public f.a_2 j(d41 serialization) throws GeneralSecurityException {
        // The value is unused; the read only touches the class.
        u31 serializer = h21.a;
        // A wrong type URL is reported as IllegalArgumentException rather than
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (!((b41) serialization).r.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            if (false) {
                throw (y91) null;
            }
            z51 key = z51.z(((b41) serialization).t, e91.b);
            // Only version 0 is accepted; any other version stops here before the sizes are
            // checked.
            if (key.w() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            yn0 builder = new yn0();
            int keySize = key.B().n();
            // The key length must be 16, 24 or 32 bytes, the AES-128, AES-192 and AES-256 sizes; a
            // 20-byte key, for example, throws.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize)));
            }
            builder.r = keySize;
            int ivSize = key.A().w();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize)));
            }
            builder.s = ivSize;
            // This fixed 16 is set whatever the serialized record holds.
            builder.t = 16;
            int outputPrefixType = ((b41) serialization).v;
            // Ordinals map as 1 to f21.b, 2 and 4 both to f21.c, and 3 to f21.d; any other ordinal
            // throws, and the message names the raw prefix type.
            int prefixOrdinal = o.h_2.c(outputPrefixType);
            f21 variant;
            if (prefixOrdinal != 1) {
                if (prefixOrdinal != 2) {
                    if (prefixOrdinal == 3) {
                        variant = f21.d;
                    } else {
                        if (prefixOrdinal != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                                    + androidx.activity.f_2.b(outputPrefixType));
                        }
                        variant = f21.c;
                    }
                } else {
                    variant = f21.c;
                }
            } else {
                variant = f21.b;
            }
            builder.u = variant;
            g21 parameters = builder.Y();
            uv keyBuilder = new uv(14);
            keyBuilder.s = parameters;
            // The new key is built from the checked parameters, the key bytes and the
            // serialization's w field.
            keyBuilder.t = ji0.f(key.B().f());
            keyBuilder.u = ((b41) serialization).w;
            return keyBuilder.c();
        } catch (y91 e) {
            // A y91 raised while parsing becomes a GeneralSecurityException; the original
            // exception is not attached as its cause.
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException when this class is not on the classpath,
        // ClassCastException from asSubclass when it is not an i_2, and NoSuchMethodException when
        // it has no public no-argument constructor.
        return Class.forName(
                        "androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(com.google.android.gms.internal.ads.i_2.class)
                .getConstructor();
    }

    @Override
    public int b(int value) {
        return value;
    }

    @Override
    public Object r(JSONObject signals) {
        return new xo(signals);
    }

    @Override
    public Object g(IBinder binder) {
        // The value is unused; the read only touches the class.
        int ignored = v_2.s;
        // A null binder gives null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // When the service lives in the same process, this returns the local object directly;
        // otherwise u_2 wraps the binder as a remote proxy.
        IInterface queryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        return queryLocalInterface instanceof s5.w_2 ? (s5.w_2) queryLocalInterface :
                new u_2(binder);
    }

    @Override
    public Object d() {
        // The thread factory k1_2.a creates the one worker thread; the executor goes to h_2.e
        // before it is returned to the caller.
        ExecutorService singleThreadExecutor =
                Executors.newSingleThreadExecutor(k1_2.a);
        h_2.e(singleThreadExecutor);
        return singleThreadExecutor;
    }

    @Override
    public Object f(f.a_2 param) throws GeneralSecurityException {
        // The argument must be an r41, or the cast throws ClassCastException.
        return new ji0((r41) param);
    }

    public static r6.a_2 createBackoffPolicy(AppModules object) {
        j0.s_2 limits = new j0.s_2(8, 4);
        r_2 flags = new r_2(true, false, false);
        // getClass() dereferences the argument, so a null object throws NullPointerException
        // before anything is built.
        object.getClass();
        // 3600000 ms is one hour, so the first time field is one hour after the current time, e.g.
        // 1,000,000 becomes 4,600,000.
        return new r6.a_2(System.currentTimeMillis() + 3600000, limits, flags, 10, 1.2, 60);
    }



}
