// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 21.x). A stand-in: Firebase
// can't be had here. fetchAndActivate reads the "remote" values from the properties file that the system property
// chelsea.remoteconfig names; without it the fetch fails. Each call answers with a complete play-services Task.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "chelsea.remoteconfig";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * In this stub the fetch reads the properties file named by that system property, ignores the
     * minimum fetch interval and yields true on every success, unlike the library, which fetches
     * from the server, throttles by the interval and yields false when the fetched values were
     * already activated.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("fetch failed: system property " + FILE_PROPERTY + " is not set"));
        }
        Properties remote = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            remote.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        activated.clear();
        for (String key : remote.stringPropertyNames()) {
            activated.put(key, remote.getProperty(key).trim());
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    /** The activated value, else the default, else false. */
    public boolean getBoolean(String key) {
        Boolean value = asBoolean(activated.get(key));
        if (value == null) {
            value = asBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    /** The activated value, else the default, else 0. */
    public long getLong(String key) {
        Long value = asLong(activated.get(key));
        if (value == null) {
            value = asLong(defaults.get(key));
        }
        return value == null ? 0L : value;
    }

    private static Boolean asBoolean(String s) {
        if (s == null) {
            return null;
        }
        switch (s.toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return Boolean.TRUE;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    private static Long asLong(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
