/*
 * Static helpers that mostly map small 1-based ordinals to names, date patterns, resource ids or
 * suffixes, plus reverse lookups from name to ordinal. Unknown ordinals either throw
 * NullPointerException through throw null or return the literal string "null", depending on the
 * method. Each *Type method walks ordinals from ArrayRanges.ordinals, converts each with the
 * matching *Name method and returns the first whose name equals the input, falling back to 1.
 * Other helpers cover a non-null parameter check built from the stack trace, one-element service
 * iterators, map copies and reading a remote object from a Parcel.
 */
package app.util;

import android.os.Parcel;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import enums.ArrayRanges;

import binders.Binder;

import binding.Binding;

import core.HandlerService;

import factories.Factory;

import pipeline.Receiver;

import provider.ValueProvider;

import receivers.Receivers;

import remote.RemoteObject;
import remote.RemoteObjectStub;

import runtime.StackTraceHelper;

import services.HandlerServiceImpl;
import services.InternalServiceProvider;

public abstract class EnumStrings {

    /**
     * Returns 1 to 4 unchanged; any other value, such as 0 or 5, throws NullPointerException via
     * throw null.
     */
    public static int intValueOf(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Shifts 1 to 5 down to zero-based longs, so 3 gives 2; other values throw
     * NullPointerException.
     */
    public static long longValueOf(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        throw null;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Inverse of linearGradientType: 1 is "linear", 2 "horizontal", 3 "radial"; other values
     * throw.
     */
    public static String linearGradientName(int i) {
        if (i == 1) {
            return "linear";
        }
        if (i == 2) {
            return "horizontal";
        }
        if (i == 3) {
            return "radial";
        }
        throw null;
    }

    /**
     * The value reaches target before completed is finished, so completion always follows the
     * hand-off.
     */
    public static void applyTransition(ValueProvider source, Receiver target, Receiver completed) {
        target.receive(source.provide());
        Receivers.finish(completed);
    }

    /**
     * Switching on i - 1 makes ordinal 1 hit case 0, so valid input is 1 to 14; 3 gives
     * "MM/dd/yyyy" and 14 gives "EEE. d MMM", anything else throws NullPointerException.
     */
    public static String dateFormatPattern(int i) {
        switch (i - 1) {
            case 0:
                return "dd/MM/yyyy";
            case 1:
                return "dd/yyyy/MM";
            case 2:
                return "MM/dd/yyyy";
            case 3:
                return "MM/yyyy/dd";
            case 4:
                return "yyyy/dd/MM";
            case 5:
                return "yyyy/MM/dd";
            case 6:
                return "dd/MMM/yyyy";
            case 7:
                return "dd/yyyy/MMM";
            case 8:
                return "MMM/dd/yyyy";
            case 9:
                return "MMM/yyyy/dd";
            case 10:
                return "yyyy/dd/MMM";
            case 11:
                return "yyyy/MMM/dd";
            case 12:
                return "EEE. MMM d";
            case 13:
                return "EEE. d MMM";
            default:
                throw null;
        }
    }

    /**
     * In workStateName's numbering 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED; 1, 2 and 5
     * return false.
     */
    public static final boolean isFinishedState(int i){
        return i == 3 || i == 4 || i == 6;
    }

    public static void noOp() {
    }

    /**
     * Accepts only null; passing any factory throws ClassCastException.
     */
    public static void requireNullFactory(Factory factory) {
        if (factory != null) {
            throw new ClassCastException();
        }
    }

    /**
     * A present flag of 0 means the parameter was null; any other value returns at once without
     * reading the stack.
     */
    public static void requireNonNullParameter(String parameterName, int present) {
        if (present == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String helperName = StackTraceHelper.class.getName();
            int index;
            // Skips the frames up to and through the helper to reach the calling method.
            for (index = 0; !stackTrace[index].getClassName().equals(helperName); index++) {}
            for (; stackTrace[index].getClassName().equals(helperName); index++) {}
            // The first frame past the helper's frames is reported as the method that received the
            // null.
            StackTraceElement caller = stackTrace[index];
            // The message names the caller's class and method plus parameterName, ending like
            // "method Foo.bar, parameter text".
            String message = "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                    + caller.getMethodName() + ", parameter " + parameterName;
            NullPointerException exception = new NullPointerException(message);
            StackTraceHelper.sanitizeStackTrace(StackTraceHelper.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Same rule as requireNullFactory: null passes, any binder throws ClassCastException.
     */
    public static void requireNullBinder(Binder binder) {
        if (binder != null) {
            throw new ClassCastException();
        }
    }


    /**
     * Copying first means later changes to the argument do not show through the result, and writes
     * to the result throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Returns a mutable HashMap holding the single entry, so callers can still add keys.
     */
    public static HashMap singletonMap(Class key, Binding value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Yields exactly one InternalServiceProvider; any Throwable from building it is rethrown as
     * ServiceConfigurationError keeping its message and cause.
     */
    public static Iterator serviceIterator() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.m_2[]{new InternalServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same pattern as serviceIterator, with one HandlerServiceImpl.
     */
    public static Iterator serviceIteratorAlt() {
        try {
            return Arrays.asList(new HandlerService[]{new HandlerServiceImpl()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same names as workStatusName for 1 to 6, but unknown values throw NullPointerException
     * instead of returning "null".
     */
    public static String workStateName(int i) {
        if (i == 1) {
            return "ENQUEUED";
        }
        if (i == 2) {
            return "RUNNING";
        }
        if (i == 3) {
            return "SUCCEEDED";
        }
        if (i == 4) {
            return "FAILED";
        }
        if (i == 5) {
            return "BLOCKED";
        }
        if (i == 6) {
            return "CANCELLED";
        }
        throw null;
    }

    /**
     * Inverse of blockPatternType: 1 "chess", 2 "horizontal_stripes", 3 "vertical_stripes"; other
     * values throw.
     */
    public static String blockPatternName(int i) {
        if (i == 1) {
            return "chess";
        }
        if (i == 2) {
            return "horizontal_stripes";
        }
        if (i == 3) {
            return "vertical_stripes";
        }
        throw null;
    }

    /**
     * Appends to the caller's builder, so the result keeps earlier content: a builder holding "x"
     * with 5 and "y" returns "x5y" and now holds that text.
     */
    public static String appendIntAndString(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Unknown values give the four-character string "null", not a null reference.
     */
    public static String getBackoffPolicyName(int i) {
        if (i == 1) {
            return "IDLE";
        }
        if (i == 2) {
            return "QUEUING";
        }
        if (i == 3) {
            return "QUEUED";
        }
        if (i == 4) {
            return "RUNNING";
        }
        return "null";
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not use it after this
     * call.
     */
    public static RemoteObject readRemoteObject(Parcel parcel) {
        RemoteObject remoteObject = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remoteObject;
    }

    /**
     * Out-of-range values return the text "null" rather than throwing.
     */
    public static String workStatusName(int i) {
        if (i == 1) {
            return "ENQUEUED";
        }
        if (i == 2) {
            return "RUNNING";
        }
        if (i == 3) {
            return "SUCCEEDED";
        }
        if (i == 4) {
            return "FAILED";
        }
        if (i == 5) {
            return "BLOCKED";
        }
        if (i == 6) {
            return "CANCELLED";
        }
        return "null";
    }

    /**
     * Maps 1 to 6 onto suffixes, so 5 gives "_fs"; other values throw.
     */
    public static String stageSuffix(int i) {
        if (i == 1) {
            return "_as";
        }
        if (i == 2) {
            return "_astui";
        }
        if (i == 3) {
            return "_astfd";
        }
        if (i == 4) {
            return "_asti";
        }
        if (i == 5) {
            return "_fs";
        }
        if (i == 6) {
            return "_bs";
        }
        throw null;
    }

    /**
     * 1 to 8 map to anchor names, so 4 gives "LEFT"; anything else returns "null".
     */
    public static String anchorTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }

    /**
     * Each name is "FORMAT_DATA_" plus the ordinal padded to four digits, so 7 gives
     * "FORMAT_DATA_0007"; these are the strings formatDataType matches, and values outside 1 to 14
     * throw.
     */
    public static String formatDataName(int i) {
        if (i == 1) {
            return "FORMAT_DATA_0001";
        }
        if (i == 2) {
            return "FORMAT_DATA_0002";
        }
        if (i == 3) {
            return "FORMAT_DATA_0003";
        }
        if (i == 4) {
            return "FORMAT_DATA_0004";
        }
        if (i == 5) {
            return "FORMAT_DATA_0005";
        }
        if (i == 6) {
            return "FORMAT_DATA_0006";
        }
        if (i == 7) {
            return "FORMAT_DATA_0007";
        }
        if (i == 8) {
            return "FORMAT_DATA_0008";
        }
        if (i == 9) {
            return "FORMAT_DATA_0009";
        }
        if (i == 10) {
            return "FORMAT_DATA_0010";
        }
        if (i == 11) {
            return "FORMAT_DATA_0011";
        }
        if (i == 12) {
            return "FORMAT_DATA_0012";
        }
        if (i == 13) {
            return "FORMAT_DATA_0013";
        }
        if (i == 14) {
            return "FORMAT_DATA_0014";
        }
        throw null;
    }

    /**
     * 1 is the unknown marker and 2 to 10 are HTTP verbs, so 4 gives "POST"; other values return
     * "null".
     */
    public static String httpMethodName(int i) {
        if (i == 1) {
            return "HTTP_METHOD_UNKNOWN";
        }
        if (i == 2) {
            return "GET";
        }
        if (i == 3) {
            return "PUT";
        }
        if (i == 4) {
            return "POST";
        }
        if (i == 5) {
            return "DELETE";
        }
        if (i == 6) {
            return "HEAD";
        }
        if (i == 7) {
            return "PATCH";
        }
        if (i == 8) {
            return "OPTIONS";
        }
        if (i == 9) {
            return "TRACE";
        }
        if (i == 10) {
            return "CONNECT";
        }
        return "null";
    }

    /**
     * 1 to 4 name outcomes, so 3 gives "FATAL_ERROR"; other values return "null".
     */
    public static String resultName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "TRANSIENT_ERROR";
        }
        if (i == 3) {
            return "FATAL_ERROR";
        }
        if (i == 4) {
            return "INVALID_PAYLOAD";
        }
        return "null";
    }

    /**
     * Returns the string resource id for separator data format ordinals 1 to 4; others throw.
     */
    public static int separatorDataFormatLabel(int i) {
        if (i == 1) {
            return R.string.separator_data_format_0001;
        }
        if (i == 2) {
            return R.string.separator_data_format_0002;
        }
        if (i == 3) {
            return R.string.separator_data_format_0003;
        }
        if (i == 4) {
            return R.string.separator_data_format_0004;
        }
        throw null;
    }

    /**
     * Only 1 and 2 are valid, giving the names formatTimeType matches.
     */
    public static String formatTimeName(int i) {
        if (i == 1) {
            return "FORMAT_TIME_0001";
        }
        if (i == 2) {
            return "FORMAT_TIME_0002";
        }
        throw null;
    }

    /**
     * Matching is exact and case-sensitive: "radial" gives 3, while "Radial", an unknown name or
     * null all fall back to 1.
     */
    public static int linearGradientType(String linearGradient) {
        for (int value : ArrayRanges.ordinals(3)) {
            if (linearGradientName(value).equals(linearGradient)) {
                return value;
            }
        }
        return 1;
    }

    /**
     * "vertical_stripes" gives 3; no match, including null, gives 1.
     */
    public static int blockPatternType(String blockPattern) {
        for (int value : ArrayRanges.ordinals(3)) {
            if (blockPatternName(value).equals(blockPattern)) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Resource ids for ordinals 1 to 3; other values throw.
     */
    public static int backgroundFormatLabel(int i) {
        if (i == 1) {
            return R.string.format_background_vertical;
        }
        if (i == 2) {
            return R.string.format_background_horizontal;
        }
        if (i == 3) {
            return R.string.format_background_radial;
        }
        throw null;
    }

    /**
     * Uses blockPatternName's ordinals: 1 chess, 2 horizontal stripes, 3 vertical stripes; others
     * throw.
     */
    public static int blockFormatLabel(int i) {
        if (i == 1) {
            return R.string.format_block_chess;
        }
        if (i == 2) {
            return R.string.format_block_horizontal_stripes;
        }
        if (i == 3) {
            return R.string.format_block_vertical_stripes;
        }
        throw null;
    }

    /**
     * 1 to 6 name network requirements, so 3 gives "UNMETERED"; other values return "null".
     */
    public static String networkTypeName(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        return "null";
    }

    /**
     * Requests 14 ordinals, one for each name formatDataName knows; formatDataType iterates them.
     */
    public static int[] _values() {
        return ArrayRanges.ordinals(14);
    }

    public static int[] eightOrdinals() {
        return ArrayRanges.ordinals(8);
    }

    /**
     * "FORMAT_DATA_0012" gives 12; unmatched input gives 1.
     */
    public static int formatDataType(String formatData) {
        for (int value : _values()) {
            if (formatDataName(value).equals(formatData)) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Resource ids for time format ordinals 1 and 2; others throw.
     */
    public static int formatTimeLabel(int i) {
        if (i == 1) {
            return R.string.format_time_0001;
        }
        if (i == 2) {
            return R.string.format_time_0002;
        }
        throw null;
    }

    /**
     * "SEPARATOR_DATA_0004" gives 4; unmatched input gives 1.
     */
    public static int separatorDataType(String separatorData) {
        for (int value : ArrayRanges.ordinals(4)) {
            if (separatorDataName(value).equals(separatorData)) {
                return value;
            }
        }
        return 1;
    }

    public static String separatorDataName(int i) {
        if (i == 1) {
            return "SEPARATOR_DATA_0001";
        }
        if (i == 2) {
            return "SEPARATOR_DATA_0002";
        }
        if (i == 3) {
            return "SEPARATOR_DATA_0003";
        }
        if (i == 4) {
            return "SEPARATOR_DATA_0004";
        }
        throw null;
    }

    /**
     * "FORMAT_TIME_0002" gives 2; unmatched input gives 1.
     */
    public static int formatTimeType(String formatTime) {
        for (int value : ArrayRanges.ordinals(2)) {
            if (formatTimeName(value).equals(formatTime)) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Resource ids for separator date ordinals 1 to 4; others throw.
     */
    public static int separatorDateLabel(int i) {
        if (i == 1) {
            return R.string.separator_date_0001;
        }
        if (i == 2) {
            return R.string.separator_date_0002;
        }
        if (i == 3) {
            return R.string.separator_date_0003;
        }
        if (i == 4) {
            return R.string.separator_date_0004;
        }
        throw null;
    }

    /**
     * Switching on i - 1 makes the valid range 1 to 6, so 1 gives "_fstec" and 6 gives "_fr_fzn";
     * other values throw.
     */
    public static String separatorSuffix(int i) {
        switch (i - 1) {
            case 0:
                return "_fstec";
            case 1:
                return "_fsntc";
            case 2:
                return "_tsns";
            case 3:
                return "_fr_tot";
            case 4:
                return "_fr_slo";
            case 5:
                return "_fr_fzn";
            default:
                throw null;
        }
    }
}
