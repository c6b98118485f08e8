// Stand-in for Hawk 1.x HawkBuilder (com.orhanobut.hawk): sets up the store with its password. In the
// 1.x chain the app uses, setCallback comes last, so it also builds the store and reports to the callback.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public class HawkBuilder {
    private final Context context;
    private EncryptionMethod encryptionMethod = EncryptionMethod.HIGHEST;
    private String password;
    private SharedPreferences storage;
    private LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The stand-in keeps every store in SharedPreferences. */
    public static SharedPreferences newSqliteStorage(Context context) {
        return context.getSharedPreferences("HawkSqlite", Context.MODE_PRIVATE);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public HawkBuilder setStorage(SharedPreferences storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public HawkBuilder setCallback(Callback callback) {
        try {
            // The store is built on the caller's thread, so the callback has already run when
            // setCallback returns.
            Hawk.build(storage != null ? storage : newSqliteStorage(context), password);
        } catch (Exception e) {
            callback.onFail(e);
            return this;
        }
        callback.onSuccess();
        return this;
    }

    public enum EncryptionMethod {
        HIGHEST
    }

    public interface Callback {
        void onSuccess();

        void onFail(Exception e);
    }
}
