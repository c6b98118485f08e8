/*
 * Gathers a device and app profile and packs it into an AnswerSubmission each time get() is
 * called. The static create factory wires platform sources into the private constructor. It wraps
 * each of the five detector checks so an exception becomes an error Result instead of escaping,
 * routes settings reads through the ContentResolver, and captures the caller's stack trace once.
 * get() then reads display metrics, a digest of installed package names, this app's signatures,
 * permissions, APK file and installer name, the Build properties and the detector outcomes, and
 * splits them between a ClientRequest and an Environment. Most lookups that can fail are carried
 * as absent Maybe values or empty strings rather than stopping the collection.
 */
package com.welrorel.protection.collect;

import static com.welrorel.protection.functional.ConcatIterator.attemptBiFunction;
import static com.welrorel.protection.functional.ConcatIterator.attemptFunction;
import static com.welrorel.protection.functional.ConcatIterator.attemptSupplier;
import static com.welrorel.protection.functional.ConcatIterator.attemptSupplierSafe;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.TransactionTooLargeException;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.devicecheck.core.runtime.detectors.EmulatorDetector;
import com.devicecheck.core.runtime.detectors.RootDetector;
import com.devicecheck.core.runtime.detectors.RuntimeDetector;
import com.devicecheck.core.runtime.detectors.TamperDetector;
import com.welrorel.protection.digest.DigestProvider;
import com.welrorel.protection.digest.Digests;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ModelRecord;
import com.welrorel.protection.auth.AnswerSubmission;
import com.welrorel.protection.auth.ClientRequest;
import com.welrorel.protection.auth.Environment;
import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.util.Maps;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import lombok.SneakyThrows;

/**
 * Each get() call re-runs every check and lookup through the stored suppliers; only the static
 * buildProperties map is computed once and reused.
 */
final class DeviceInfoCollector implements Supplier<AnswerSubmission> {

    private final Context context;
    private final Resources resources;
    final PackageManager packageManager;
    /**
     * Each check yields a successful true or false, or an error Result when its detector threw.
     */
    private final Supplier<Result<Boolean, Exception>> emulatorCheck;
    private final Supplier<Result<Boolean, Exception>> debuggerCheck;
    private final Supplier<Result<Boolean, Exception>> hookCheck;
    private final Supplier<Result<Boolean, Exception>> rootCheck;
    /**
     * create always supplies a supplier returning FALSE here, so instances built by create report
     * the adb flag as false.
     */
    private final Supplier<Boolean> adbEnabled;
    private final Function<String, String> settingsLookup;
    /**
     * create fills this from AccountHashSupplier.create(accountManager), and get() only calls it
     * when the GET_ACCOUNTS permission is not denied.
     */
    private final Supplier<String> fallbackSerial;
    /**
     * create fills this with readSerial, and get() stores its value under the SERIAL key of the
     * property map.
     */
    private final Supplier<String> serialSupplier;
    private final Supplier<Result<Boolean, Exception>> tamperCheck;
    /**
     * Holds the stack of the thread that called create, taken from a fresh Exception, not the
     * stack of whoever later calls get().
     */
    private final StackTraceElement[] stackTrace;
    /**
     * create fills this from LoadedClassCountReader.getInstance(), and get() passes its value to
     * Environment right after the installer hash.
     */
    private final Supplier<Integer> sdkVersion;

    /**
     * Built once at class initialisation because Build fields are fixed for the process; TIME is
     * converted to a decimal string so every value is a String.
     */
    private static final Map<String, String> buildProperties = Maps.toMap(
            new AbstractMap.SimpleEntry<>("BOOTLOADER", Build.BOOTLOADER), new AbstractMap.SimpleEntry<>("BOARD", Build.BOARD),
            new AbstractMap.SimpleEntry<>("BRAND", Build.BRAND), new AbstractMap.SimpleEntry<>("DEVICE", Build.DEVICE),
            new AbstractMap.SimpleEntry<>("DISPLAY", Build.DISPLAY), new AbstractMap.SimpleEntry<>("FINGERPRINT", Build.FINGERPRINT),
            new AbstractMap.SimpleEntry<>("HARDWARE", Build.HARDWARE), new AbstractMap.SimpleEntry<>("HOST", Build.HOST),
            new AbstractMap.SimpleEntry<>("ID", Build.ID), new AbstractMap.SimpleEntry<>("MANUFACTURER", Build.MANUFACTURER),
            new AbstractMap.SimpleEntry<>("MODEL", Build.MODEL), new AbstractMap.SimpleEntry<>("PRODUCT", Build.PRODUCT),
            new AbstractMap.SimpleEntry<>("TAGS", Build.TAGS), new AbstractMap.SimpleEntry<>("TIME", Long.toString(Build.TIME)),
            new AbstractMap.SimpleEntry<>("TYPE", Build.TYPE), new AbstractMap.SimpleEntry<>("USER", Build.USER));

    @SuppressLint("MissingPermission")
    static Supplier<AnswerSubmission> create(
            final Context context,
            final ContentResolver contentResolver,
            final Resources resources,
            final PackageManager packageManager,
            final AccountManager accountManager
    ) {
        // The argument order must match the private constructor, where the tamper check comes
        // before the settings lookup, unlike the field order. Swapping two suppliers of the same
        // type would still compile but exchange their meaning.
        return new DeviceInfoCollector(
                context,
                resources,
                packageManager,
                attemptSupplier(() -> isEmulatorDetected(context), Exception.class),
                attemptSupplier(() -> isDebuggerDetected(context), Exception.class),
                attemptSupplier(() -> isHookDetected(context), Exception.class),
                attemptSupplier(() -> isRootDetected(context), Exception.class),
                () -> Boolean.FALSE,
                attemptSupplier(() -> isTamperDetected(context), Exception.class),
                name -> Settings.Secure.getString(contentResolver, name),
                AccountHashSupplier.create(accountManager),
                () -> readSerial(context),
                LoadedClassCountReader.getInstance(),
                new Exception().getStackTrace()
        );
    }

    private DeviceInfoCollector(
            final Context context,
            final Resources resources,
            final PackageManager packageManager,
            final Supplier<Result<Boolean, Exception>> emulatorCheck,
            final Supplier<Result<Boolean, Exception>> debuggerCheck,
            final Supplier<Result<Boolean, Exception>> hookCheck,
            final Supplier<Result<Boolean, Exception>> rootCheck,
            final Supplier<Boolean> adbEnabled,
            final Supplier<Result<Boolean, Exception>> tamperCheck,
            final Function<String, String> settingsLookup,
            final Supplier<String> fallbackSerial,
            final Supplier<String> serialSupplier,
            final Supplier<Integer> sdkVersion,
            final StackTraceElement[] stackTrace
    ) {
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.emulatorCheck = emulatorCheck;
        this.debuggerCheck = debuggerCheck;
        this.hookCheck = hookCheck;
        this.rootCheck = rootCheck;
        this.adbEnabled = adbEnabled;
        this.settingsLookup = settingsLookup;
        this.fallbackSerial = fallbackSerial;
        this.serialSupplier = serialSupplier;
        this.tamperCheck = tamperCheck;
        this.sdkVersion = sdkVersion;
        this.stackTrace = stackTrace;
    }

    // The detectors report 957534961 when nothing was found
    static Boolean isEmulatorDetected(final Context context) throws Exception {
        // Any other return value counts as a detection. Exceptions from the detector are not
        // caught here; create wraps each call with attemptSupplier so they surface as an error
        // Result.
        return EmulatorDetector.detect(context) != 957534961;
    }

    private static Boolean isDebuggerDetected(final Context context) throws Exception {
        return RuntimeDetector.detectDebugger(context) != 957534961;
    }

    private static Boolean isHookDetected(final Context context) throws Exception {
        return RuntimeDetector.detectHooks(context) != 957534961;
    }

    static Boolean isRootDetected(final Context context) throws Exception {
        return RootDetector.detect(context) != 957534961;
    }

    static Boolean isTamperDetected(final Context context) throws Exception {
        return TamperDetector.detect(context) != 957534961;
    }

    @SuppressLint("MissingPermission")
    static String readSerial(final Context context) {
        // Build.getSerial needs API 26 and READ_PHONE_STATE. checkCallingOrSelfPermission returns
        // either PERMISSION_GRANTED or PERMISSION_DENIED, so the first test amounts to a granted
        // check.
        if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_DENIED
                && Build.VERSION.SDK_INT >= 26) {
            try {
                return Build.getSerial();
            } catch (SecurityException e) {
                return Build.SERIAL;
            }
        }
        return Build.SERIAL;
    }

    private String hashInstalledPackages() throws TransactionTooLargeException {
        // Flag 0 requests no extra fields because only packageName is read. A very large package
        // list can make this binder call throw TransactionTooLargeException, which get() turns
        // into an empty uid.
        final List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        final byte[] digest = Digests.digestStrings(DigestProvider.MD5,
                Digests.toList(TransformingIterable.transform(DeviceInfoCollector::readPackageName, installedPackages)));
        // The MD5 bytes become Base64 text through commons-codec. Base64 output is ASCII, so the
        // default charset used by new String does not change the result.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(digest));
    }

    static String readPackageName(final PackageInfo info) {
        return info.packageName;
    }

    @SuppressLint("PackageManagerGetSignatures")
    PackageInfo loadPackageInfo(final String packageName) throws PackageManager.NameNotFoundException {
        // Both flags are needed. Without GET_SIGNATURES, signatures stays null and readSignatures
        // gives absent; without GET_PERMISSIONS, requestedPermissions stays null and
        // hashRequestedPermissions gives an empty string.
        return packageManager.getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
    }

    static Maybe<Signature[]> readSignatures(final PackageInfo info) {
        // Absent when the PackageInfo carries no signature data, in which case no digest list is
        // sent.
        return Maybe.ofNullable(info.signatures);
    }

    static Iterable<ModelRecord> hashSignatures(final Signature[] signatures) {
        return TransformingIterable.transform(DeviceInfoCollector::hashSignature, signatures);
    }

    @SneakyThrows
    static ModelRecord hashSignature(final Signature signature) {
        return new ModelRecord(org.apache.commons.codec.binary.Hex.encodeHexString(
                DigestProvider.signatureDigester().apply(signature.toByteArray())));
    }

    private static String hashRequestedPermissions(final PackageInfo info) {
        // A package that declares no permissions has a null array here, which yields an empty
        // string instead of a digest.
        if (info.requestedPermissions == null) {
            return "";
        }
        // The TreeSet sorts and deduplicates the names, so manifest order and repeated entries do
        // not change the digest input; for example [B, A, B] is digested as [A, B].
        final byte[] digest = Digests.digestStrings(DigestProvider.MD5,
                new TreeSet<>(Arrays.asList(info.requestedPermissions)));
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(digest));
    }

    static Long readFirstInstallTime(final PackageInfo info) {
        return info.firstInstallTime;
    }

    static Long readLastUpdateTime(final PackageInfo info) {
        return info.lastUpdateTime;
    }

    static Integer readVersionCode(final PackageInfo info) {
        return info.versionCode;
    }

    static Maybe<String> readVersionName(final PackageInfo info) {
        return Maybe.ofNullable(info.versionName);
    }

    ApplicationInfo loadApplicationInfo(final String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, 0);
    }

    @SneakyThrows
    static Maybe<String> hashApk(final ApplicationInfo info) {
        final Function<File, Maybe<byte[]>> fileHasher = DeviceInfoCollector::hashFile;
        // Absent when sourceDir is null or hashFile could not read that file.
        Maybe<byte[]> digest = Maybe.ofNullable(info.sourceDir).map(File::new).flatMap(fileHasher);
        // Kept as a supplier so the public source path is only read when the first attempt
        // produced nothing.
        final Supplier<Maybe<byte[]>> publicSourceDigest = () -> hashPublicSource(info, fileHasher);
        // Fall back to the public source dir when the APK in sourceDir could not be hashed
        if (!digest.isPresent()) {
            digest = publicSourceDigest.get();
        }
        // Whichever digest succeeded is encoded by Base64Encoder; if both paths fail, the result
        // stays absent.
        return digest.map(Base64Encoder.getInstance());
    }

    static Maybe<byte[]> hashFile(final File file) {
        // An IOException while reading the file becomes an error Result and then an absent Maybe.
        return attemptBiFunction(FileHashFunction.getInstance(), IOException.class)
                .apply(DigestProvider.MD5, file)
                .toOption();
    }

    static Maybe<byte[]> hashPublicSource(final ApplicationInfo info,
            final Function<File, Maybe<byte[]>> fileHasher) {
        return Maybe.ofNullable(info.publicSourceDir).map(File::new).flatMap(fileHasher);
    }

    static byte[] toBytes(final String value) {
        // UTF-8 is fixed so the installer digest does not depend on the device's default charset.
        return value.getBytes(Charsets.UTF_8);
    }

    @SneakyThrows
    @SuppressLint("PackageManagerGetSignatures")
    @Override
    public final AnswerSubmission get() {
        // Width and height come from the current Resources' display metrics, in pixels.
        final DisplayMetrics dm = resources.getDisplayMetrics();
        // A TransactionTooLargeException from the package query yields an empty uid instead of a
        // digest.
        String uid = attemptSupplierSafe(this::hashInstalledPackages, TransactionTooLargeException.class)
                .get()
                .orElse("");

        final Maybe<String> serial;
        // When GET_ACCOUNTS is denied, serial is absent and the account-based supplier is never
        // called.
        if (context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS")
                == PackageManager.PERMISSION_DENIED) {
            serial = Maybe.absent();
        } else {
            serial = Maybe.of(fallbackSerial.get());
        }
        String packageName = context.getPackageName();
        // A NameNotFoundException for this app's own package name becomes absent. Every value
        // derived from packageInfo below is then absent as well.
        Maybe<PackageInfo> packageInfo = Result.just(packageName)
                .flatMap(attemptFunction(this::loadPackageInfo, PackageManager.NameNotFoundException.class))
                .toOption();
        Maybe<Iterable<ModelRecord>> signatureDigests = packageInfo
                .flatMap(DeviceInfoCollector::readSignatures)
                .map(DeviceInfoCollector::hashSignatures);

        Maybe<String> packageNameMaybe = packageInfo.map(DeviceInfoCollector::hashRequestedPermissions);
        Maybe<Long> installTime = packageInfo.map(DeviceInfoCollector::readFirstInstallTime);
        Maybe<Long> updateTime = packageInfo.map(DeviceInfoCollector::readLastUpdateTime);
        Maybe<Integer> versionCode = packageInfo.map(DeviceInfoCollector::readVersionCode);
        Maybe<String> pathMaybe = packageInfo.flatMap(DeviceInfoCollector::readVersionName);

        // ApplicationInfo is loaded separately with flag 0 because the APK hash needs only
        // sourceDir and publicSourceDir.
        Maybe<String> hash = Result.just(packageName)
                .flatMap(attemptFunction(this::loadApplicationInfo, PackageManager.NameNotFoundException.class))
                .toOption()
                .flatMap(DeviceInfoCollector::hashApk);

        // getInstallerPackageName returns null when the installer is not recorded, which gives an
        // absent installer hash.
        final Maybe<String> installerPackageHash = Maybe.ofNullable(packageManager.getInstallerPackageName(packageName))
                .map(DeviceInfoCollector::toBytes)
                .map(DigestProvider.digester())
                .map(InstallerHashEncoder.getInstance());
        // The map is copied so that adding SERIAL never changes the shared static map between
        // calls.
        final Map<String, String> props = new HashMap<>(buildProperties);
        props.put("SERIAL", serialSupplier.get());
        // All five checks run here, once per get(), each inside its own wrapper, so one detector
        // throwing does not stop the others.
        final Result<Boolean, Exception> rooted = rootCheck.get();
        final Result<Boolean, Exception> debug = debuggerCheck.get();
        final Result<Boolean, Exception> hook = hookCheck.get();
        final Result<Boolean, Exception> emulator = emulatorCheck.get();
        final Result<Boolean, Exception> tamper = tamperCheck.get();
        // inaccurate is true when at least one check ended in an error. Error cases are still
        // reported as false below through orElse(false), so this flag is what separates them from
        // a real negative.
        final boolean inaccurate = rooted.isErr()
                || (emulator.isErr() && emulator.isErr())
                || debug.isErr()
                || hook.isErr()
                || tamper.isErr();

        // Network details that fail with SocketException are sent as absent, and android_id is
        // read through the injected Settings.Secure lookup.
        final AnswerSubmission submission = new AnswerSubmission(
                new ClientRequest(
                        dm.widthPixels,
                        dm.heightPixels,
                        rooted.orElse(false),
                        adbEnabled.get(),
                        attemptSupplierSafe(NetworkInfoCollector.getInstance(), SocketException.class)
                                .get()
                                .toOption(),
                        settingsLookup.apply("android_id"),
                        props,
                        serial,
                        uid
                ),
                new Environment(
                        debug.orElse(false),
                        hook.orElse(false),
                        emulator.orElse(false),
                        tamper.orElse(false),
                        inaccurate,
                        signatureDigests,
                        installerPackageHash,
                        sdkVersion.get(),
                        packageNameMaybe,
                        stackTrace,
                        versionCode,
                        pathMaybe,
                        installTime,
                        updateTime,
                        hash,
                        Locale.getDefault()
                )
        );
        return submission;
    }
}
