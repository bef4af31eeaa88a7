// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 21.x; shrunk name
// remoteconfig.j). A stand-in: Firebase can't be had here. fetchAndActivate reads the "remote" values from the
// properties file that the system property chelsea.remoteconfig names; without it the fetch fails.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.StandInTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class j_2 {
    public static final String FILE_PROPERTY = "chelsea.remoteconfig";

    private static final j_2 INSTANCE = new j_2();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private o settings;

    private j_2() {
    }

    public static j_2 getInstance() {
        return INSTANCE;
    }

    /** setConfigSettingsAsync(FirebaseRemoteConfigSettings) */
    public StandInTask<Void> s(o settings) {
        this.settings = settings;
        return StandInTask.forResult(null);
    }

    /** setDefaultsAsync(Map) */
    public StandInTask<Void> t(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return StandInTask.forResult(null);
    }

    /** fetchAndActivate() */
    public StandInTask<Boolean> c() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            return StandInTask.forException(new IOException("fetch failed: system property " + FILE_PROPERTY + " is not set"));
        }
        Properties remote = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            remote.load(in);
        } catch (IOException e) {
            return StandInTask.forException(e);
        }
        activated.clear();
        for (String key : remote.stringPropertyNames()) {
            activated.put(key, remote.getProperty(key).trim());
        }
        return StandInTask.forResult(Boolean.TRUE);
    }

    /** getBoolean(key): activated value, else default, else false */
    public boolean d(String key) {
        Boolean value = asBoolean(activated.get(key));
        if (value == null) {
            value = asBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    /** getLong(key): activated value, else default, else 0 */
    public long g(String key) {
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
