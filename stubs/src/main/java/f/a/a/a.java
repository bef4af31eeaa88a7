// Stands in for the app's own string hider f.a.a.a (its decoder is not in the checkout and none is written here).
// a(id) hands back the value a run-time setting gives for that id: the Java system property
// "chelsea.hidden.<id>", else the key "<id>" (decimal) of the properties file named by the system property
// "chelsea.hidden.file". The project ships no values; an id with no value gives "" (empty string).
package f.a.a;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class a {
    private a() {}

    public static String a(long id) {
        String value = System.getProperty("chelsea.hidden." + id);
        if (value != null) return value;
        String file = System.getProperty("chelsea.hidden.file");
        if (file == null) return "";
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            return "";
        }
        return properties.getProperty(Long.toString(id), "");
    }
}
